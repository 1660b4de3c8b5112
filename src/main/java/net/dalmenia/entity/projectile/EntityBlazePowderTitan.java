/*
 * Titan projectile drawn as an item that damages living targets through its owning EntityTitan and
 * calls func_72876_a on a block hit before removing itself. Each tick lets the parent move it
 * first. It then sends every hittable entity inside its bounding box into onHitEntity, so contact
 * alone can deal damage. canHitEntity filters both hit paths and always skips the owner. A fixed
 * 600 damage and the block-hit arguments 3.0F and true set it apart from the other titan
 * projectiles.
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

public class EntityBlazePowderTitan extends EntityTitanHurtingProjectile implements IEntityProjectileTitan, ItemSupplier {

    public EntityBlazePowderTitan(EntityType<? extends EntityBlazePowderTitan> entityType, World level) {
        super(entityType, level);
    }

    /**
     * Looks up the registered type for this class and records the shooter as owner, which both hit
     * handlers read later.
     */
    public EntityBlazePowderTitan(World level, EntityLivingBase shooter){
        this(TheTitansNeoEntities.BLAZE_POWDER_TITAN.get(), level);
        this.setOwner(shooter);
    }

    @Override
    public ItemStack getItem() {
        return new ItemStack(Items.field_151065_br);
    }

    protected boolean shouldBurn() {
        return true;
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        return (this.getOwner() == null || (target != this.getOwner())) && super.canHitEntity(target);
    }

    /**
     * Reports every damage attempt as not taken, whatever the source or amount.
     */
    public boolean hurt(DamageSource damageSource, float amount) {
        return false;
    }

    @Override
    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;

        // Damage needs an EntityTitan owner. With any other owner, or a non-living target, only
        // the parent handler runs.
        if (entity instanceof EntityLivingBase && this.getOwner() instanceof EntityTitan) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            EntityTitan titan = (EntityTitan) this.getOwner();

            float amount = 600.0F;
            titan.attackEntity(livingEntity, amount);

            if (!field_70170_p.field_72995_K) {
                this.discard();
            }
        }

        super.onHitEntity(result);
    }

    @Override
    protected void onHitBlock(RayTraceResult result) {

        if (!field_70170_p.field_72995_K) {
            // The owner is passed when set, otherwise the projectile itself. The parent block
            // handler is never called here.
            this.field_70170_p.func_72876_a(this.getOwner() != null ? this.getOwner() : this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 3.0F, true);
            this.discard();
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Hit every entity overlapping the projectile's bounding box
        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());

        // The loop carries on after discard, so one tick can damage several overlapping targets.
        for (Entity entity : entities) {
            if (this.canHitEntity(entity)) {
                this.onHitEntity(new RayTraceResult(entity));
            }
        }

    }

}
