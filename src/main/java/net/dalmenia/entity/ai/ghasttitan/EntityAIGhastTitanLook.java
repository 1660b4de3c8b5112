package net.dalmenia.entity.ai.ghasttitan;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.dalmenia.entity.titan.EntityGhastTitan;

/**
 * The Class EntityAIGhastTitanLook.
 */

public class EntityAIGhastTitanLook extends EntityAIBase
{
    /** The Titan Ghast. */
    private EntityGhastTitan entity;

    /**
     * Instantiates a new entity ai ghast titan look.
     *
     * @param entity the entity
     */
    public EntityAIGhastTitanLook(EntityGhastTitan entity)
    {
        this.entity = entity;
        this.func_75248_a(2);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        // Starts only when the getter returns null.
        return this.entity.func_70638_az() == null;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    public void func_75246_d()
    {
        Vec3d vec3d = this.entity.getDeltaMovement();
        // Heading from the first and third movement components, converted from radians to degrees
        // and negated. For example, a result of pi/2 gives -90.
        float f = (float)(-((float)MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c)) * (180F / (float)Math.PI));
        // The pitch goal is always 0; the yaw goal is the heading above.
        this.entity.setXRot(this.entity.rotlerp(this.entity.getXRot(), 0.0F, 180.0F));
        this.entity.setYRot(this.entity.rotlerp(this.entity.getYRot(), f, 180.0F));
        // Body yaw copies the new yaw so both stay aligned.
        this.entity.yBodyRot = this.entity.getYRot();
    }
}
