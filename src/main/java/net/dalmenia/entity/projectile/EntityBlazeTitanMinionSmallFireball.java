/*
 * Small fireball for titan minions that keeps its owner in field_70235_a. When it strikes a living
 * target and has a living owner, it applies the owner's attribute-based value to that target and
 * then removes itself. canHitEntity rejects null, the owner, and any target whose func_70067_L()
 * is false. Every impact still passes to the parent func_70227_a, whether or not the owner-based
 * effects ran.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityBlazeTitanMinionSmallFireball extends EntitySmallFireball {

    /**
     * The entity type is not forwarded and only the world reaches the parent, so the
     * registry-based constructor below ends in the same parent call.
     */
    public EntityBlazeTitanMinionSmallFireball(EntityType<? extends EntityBlazeTitanMinionSmallFireball> entityType, World world) {
        super(world);
    }

    public EntityBlazeTitanMinionSmallFireball(World world, EntityLivingBase shooter, Vec3d vec3d){
        super(world, shooter, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
    }

    public EntityBlazeTitanMinionSmallFireball(World world){
        this(TheTitansNeoEntities.BLAZE_TITAN_MINION_SMALL_FIREBALL.get(), world);
    }

    public Entity getOwner() {
        return this.field_70235_a;
    }

    public void setOwner(EntityLivingBase mob) {
        this.field_70235_a = mob;
    }

    public void discard(){
        this.func_70106_y();
    }

    protected boolean canHitEntity(Entity target) {
        return !(this.getOwner() != null && (target == this.getOwner())) && !(target == null || !target.func_70067_L());
    }

    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;

        if(entity instanceof EntityLivingBase && this.getOwner() instanceof EntityLivingBase){
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            EntityLivingBase mob = (EntityLivingBase) this.getOwner();

            // Takes the base value of the owner's field_111264_e attribute. For example, 5.0
            // becomes 5.0F, and func_70015_d receives (int) 5.
            float amount = (float) (mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b());

            // Zeroed before the owner's func_70652_k call on the target.
            livingEntity.field_70172_ad = 0;
            livingEntity.func_70015_d((int) amount);
            mob.func_70652_k(livingEntity);

            if(!field_70170_p.field_72995_K){
                this.discard();
            }
        }

        super.func_70227_a(result);
    }




}
