/*
 * A gunpowder-looking projectile is shot by a titan; each tick it checks every entity overlapping
 * its bounding box as a hit, besides any hits the base class reports. A living target of a titan
 * owner takes 200 damage through the titan and the projectile is removed on the server. A block
 * hit instead makes a size-3 explosion with the block-damage flag off, then removes the
 * projectile.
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
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityGunpowderTitan extends EntityTitanHurtingProjectile implements IEntityProjectileTitan, ItemSupplier {
    public EntityGunpowderTitan(EntityType<? extends EntityGunpowderTitan> entityType, World level) {
        super(entityType, level);
    }

    public EntityGunpowderTitan(World level, EntityLivingBase shooter) {
        this(TheTitansNeoEntities.GUNPOWDER_TITAN.get(), level);
        setOwner(shooter);
    }

    public ItemStack getItem() {
        // The item stack is used only for display: vanilla gunpowder.
        return new ItemStack(Items.field_151016_H);
    }

    protected boolean shouldBurn() {
        return false;
    }

    protected boolean canHitEntity(Entity entity) {
        // The owner is never a valid target, so the per-tick overlap scan cannot hit the shooter.
        if (getOwner() != null && entity == getOwner()) {
            return false;
        }

        return super.canHitEntity(entity);
    }

    public boolean hurt(DamageSource damageSource, float amount) {
        // Every damage attempt is refused, so the projectile cannot be shot down.
        return false;
    }

    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        if (entity instanceof EntityLivingBase && getOwner() instanceof EntityTitan) {
            EntityLivingBase livingEntity = (EntityLivingBase)entity;
            EntityTitan titan = (EntityTitan)getOwner();
            float amount = 200F;
            titan.attackEntity(livingEntity, amount);

            // Removal happens only on the server; the client copy waits for the server's despawn.
            if (!field_70170_p.field_72995_K) {
                discard();
            }
        }

        // The base hit handling still runs, including for targets that took no titan damage.
        super.onHitEntity(result);
    }

    protected void onHitBlock(RayTraceResult result) {
        if (!field_70170_p.field_72995_K) {
            field_70170_p.func_72876_a(getOwner() != null ? getOwner() : this, field_70165_t, field_70163_u, field_70161_v, 3F, false);

            discard();
        }
    }

    public void tick() {
        super.tick();

        // The manual scan catches entities already inside the box, which a movement ray trace can
        // miss; a target overlapping for several ticks before removal can be hit each tick.
        List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ());
        for (Entity entity : entities) {
            if (canHitEntity(entity)) {
                onHitEntity(new RayTraceResult(entity));
            }
        }
    }
}
