/*
 * A burning ball shot by a titan strikes living targets for 2000 damage through the titan and
 * explodes with strength 7. A block hit only removes it, and on ticks where ticksExisted is a
 * multiple of 600 it explodes and is removed on the server. Each tick it has a 1-in-30 chance to
 * spawn a colored lightning bolt at itself. When its owner is an Ender Colossus, each tick it also
 * sets fire to, damages and knocks back every living non-colossus within 8 blocks that the
 * colossus may attack.
 */
package net.dalmenia.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityLightningBall extends EntityTitanHurtingProjectile implements IEntityProjectileTitan, ItemSupplier {
    public EntityLightningBall(EntityType<? extends EntityLightningBall> entityType, World level) {
        // The registered type is always used here, whatever type is passed in.
        super(TheTitansNeoEntities.LIGHTNING_BALL.get(), level);
    }

    public EntityLightningBall(World level, EntityLivingBase shooter) {
        this(TheTitansNeoEntities.LIGHTNING_BALL.get(), level);
        setOwner(shooter);
    }

    public ItemStack getItem() {
        return new ItemStack(Items.field_151126_ay);
    }

    protected boolean shouldBurn() {
        return false;
    }

    protected boolean canHitEntity(Entity entity) {
        // The owner is excluded from entity hits.
        if (getOwner() != null && entity == getOwner()) {
            return false;
        }

        return super.canHitEntity(entity);
    }

    public boolean hurt(DamageSource damageSource, float amount) {
        return false;
    }

    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        if (entity instanceof EntityLivingBase && getOwner() instanceof EntityTitan) {
            EntityLivingBase livingEntity = (EntityLivingBase)entity;
            EntityTitan titan = (EntityTitan)getOwner();
            float amount = 2000F;
            titan.attackEntity(livingEntity, amount);

            if (!field_70170_p.field_72995_K) {
                // The explosion follows the titan damage, centered on the ball, with the
                // block-damage flag on.
                field_70170_p.func_72876_a(getOwner() != null ? getOwner() : this, field_70165_t, field_70163_u, field_70161_v, 7F, true);

                discard();
            }
        }

        super.onHitEntity(result);
    }

    protected void onHitBlock(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            // A block hit removes the ball without exploding it.
            discard();
        }
    }

    public void tick() {
        super.tick();
        // The ball is set burning for 4 seconds on every tick, so it stays lit for as long as it
        // exists.
        func_70015_d(4);

        // The expiry explosion fires on each tick where ticksExisted is divisible by 600, such as
        // tick 600.
        if (field_70173_aa % 600 == 0 && !field_70170_p.field_72995_K) {
            field_70170_p.func_72876_a(getOwner() != null ? getOwner() : this, field_70165_t, field_70163_u, field_70161_v, 7F, true);

            discard();
        }

        // Bolts are built on both sides but added to the world only by the server.
        if (field_70146_Z.nextInt(30) == 0) {
            EntityColorLightningBolt colorLightningBolt = new EntityColorLightningBolt(field_70170_p, 1.0F, 0.0F, 1.0F);
            colorLightningBolt.func_70107_b(field_70165_t, field_70163_u, field_70161_v);

            if (!field_70170_p.field_72995_K) {
                field_70170_p.func_72838_d(colorLightningBolt);
            }
        }

        // The aura reaches 8 blocks past the hitbox on each axis and excludes the ball itself.
        List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(8D, 8D, 8D));
        for (Entity entity : entities) {
            if (entity != null && entity.func_70089_S()) {
                // The aura works only for an Ender Colossus owner and skips other colossi, so
                // colossi never hit each other.
                if (entity instanceof EntityLivingBase && getOwner() instanceof EntityEnderColossus && !(entity instanceof EntityEnderColossus)) {
                    EntityLivingBase livingEntity = (EntityLivingBase)entity;
                    EntityEnderColossus titan = (EntityEnderColossus) getOwner();
                    float amount = 5F;
                    int knockbackAmount = 1;
                    // The colossus's own rules decide which entities are valid aura targets.
                    if(titan.canAttackEntity(livingEntity)) {
                        if(!field_70170_p.field_72995_K) {
                            // On the server, each target in range is set alight for 15 seconds and
                            // takes 100 damage from a fixed source, every tick it stays in range.
                            livingEntity.func_70015_d(15);
                            livingEntity.func_70097_a(DamageSource.field_180137_b, 100F);
                        }

                        // One bolt appears at the ball and one at the target.
                        EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(field_70170_p, 1.0F, 0.0F, 1.0F);
                        colorLightningBolt1.func_70107_b(field_70165_t, field_70163_u, field_70161_v);

                        EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(field_70170_p, 1.0F, 0.0F, 1.0F);
                        colorLightningBolt2.func_70107_b(livingEntity.field_70165_t, livingEntity.field_70163_u, livingEntity.field_70161_v);

                        if (!field_70170_p.field_72995_K) {
                            field_70170_p.func_72838_d(colorLightningBolt1);
                            field_70170_p.func_72838_d(colorLightningBolt2);
                        }
                        // After the server-side fire and damage, the colossus adds 5 attack damage
                        // and a knockback of 1.
                        titan.attackEntity(livingEntity, amount);
                        titan.knockbackEntity(livingEntity, knockbackAmount);
                    }
                }
            }
        }
    }
}
