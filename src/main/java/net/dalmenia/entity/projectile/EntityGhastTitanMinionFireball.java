/*
 * Large fireball for ghast titan minions that carries its own explosionPower. On a living target
 * with a living owner, it applies owner-based effects. It then calls func_72876_a at its position
 * with that power and a Forge mob-griefing result, and removes itself. Non-living targets and
 * non-living owners skip all of this and reach only the parent func_70227_a. There is no block-hit
 * override here, so block impacts also go only to the parent.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityGhastTitanMinionFireball extends EntityLargeFireball {

    /**
     * Set only by the four-argument constructor. It stays 1 for the one- and two-argument
     * constructors, such as a registry-spawned fireball.
     */
    private int explosionPower = 1;

    /**
     * The entity type is dropped and only the world reaches the parent.
     */
    public EntityGhastTitanMinionFireball(EntityType<? extends EntityGhastTitanMinionFireball> entityType, World world) {
        super(world);
    }

    public EntityGhastTitanMinionFireball(World world, EntityLivingBase shooter, Vec3d vec3d, int explosionPower){
        super(world, shooter, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
        this.explosionPower = explosionPower;
        this.setOwner(shooter);
    }

    public EntityGhastTitanMinionFireball(World world){
        this(TheTitansNeoEntities.GHAST_TITAN_MINION_FIREBALL.get(), world);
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
            // A minion owner's damage comes from the base value of its field_111264_e attribute,
            // as in the small minion fireball. Any other living owner deals a fixed 17 through
            // func_76362_a, with this fireball as the direct source.
            if(mob instanceof EntityGhastTitanMinion){
                float amount = (float) (mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b());
                if(!field_70170_p.field_72995_K){
                    livingEntity.field_70172_ad = 0;
                    livingEntity.func_70015_d((int) amount);
                    mob.func_70652_k(livingEntity);
                }
            }else if(!field_70170_p.field_72995_K){
                livingEntity.func_70097_a(DamageSource.func_76362_a(this, mob), 17f);
            }

            if(!field_70170_p.field_72995_K){
                // The Forge event lets handlers override the world's mob-griefing rule for this
                // owner. Its result becomes the last argument to func_72876_a.
                boolean flag = ForgeEventFactory.getMobGriefingEvent(field_70170_p, this.getOwner());
                field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.explosionPower, flag);
                this.discard();
            }
        }

        super.func_70227_a(result);
    }




}
