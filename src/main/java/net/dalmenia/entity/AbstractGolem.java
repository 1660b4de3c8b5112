/*
 * Base for golem entities that wraps the underlying entity fields and calls in named methods:
 * pitch and yaw accessors, the on-ground flag, line of sight, removal, a default scale of 1 and
 * experience-orb spawning. The type argument of the constructor is not used; only the world
 * reaches the superclass.
 */
package net.dalmenia.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public abstract class AbstractGolem extends EntityGolem {

    public AbstractGolem(final EntityType<?> type, final World world){
        super(world);
    }

    public float getScale() {
        return 1.0f;
    }

    /**
     * Returns true here; subclasses can override it to exclude some players.
     */
    protected boolean canPlayerBeSeenAsEnemy(final EntityPlayer player) {
        return true;
    }

    public boolean hasLineOfSight(final Entity entity) {
        return this.func_70685_l(entity);
    }

    public void setXRot(final float xRot){
        this.field_70125_A = xRot;
    }

    public float getXRot(){
        return this.field_70125_A;
    }

    public void setYRot(final float yRot){
        this.field_70177_z = yRot;
    }

    public float getYRot(){
        return this.field_70177_z;
    }

    public void setOnGround(final boolean onGround){
        this.field_70122_E = onGround;
    }

    /**
     * Splits the amount into orbs sized by EntityXPOrb.func_70527_a, which picks the largest fixed
     * orb value not above what is left: 100 becomes orbs of 37, 37, 17, 7, 1 and 1. Zero or
     * negative amounts spawn nothing.
     */
    public void spawnExperience(int amount) {
        while (amount > 0){
            final int split = EntityXPOrb.func_70527_a(amount);
            amount -= split;
            this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, split));
        }
    }

    public void discard() {
        this.func_70106_y();
    }

}
