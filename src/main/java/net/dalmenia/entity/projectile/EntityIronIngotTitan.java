/*
 * An iron-ingot projectile is shot by a titan or spawned at a point. Each tick it treats
 * overlapping entities accepted by canHitEntity as hits. A living target of a titan owner takes
 * 10000 damage through the titan, and the ingot is removed on the server. A block hit instead
 * makes a size-12 explosion with the block-damage flag on, then removes the ingot.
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

public class EntityIronIngotTitan extends EntityTitanHurtingProjectile implements IEntityProjectileTitan, ItemSupplier {
    public EntityIronIngotTitan(EntityType<? extends EntityIronIngotTitan> entityType, World level) {
        super(entityType, level);
    }

    public EntityIronIngotTitan(World level, EntityLivingBase shooter) {
        this(TheTitansNeoEntities.IRON_INGOT_TITAN.get(), level);
        setOwner(shooter);
    }

    public EntityIronIngotTitan(World level, double x, double y, double z) {
        this(TheTitansNeoEntities.IRON_INGOT_TITAN.get(), level);
        // This constructor leaves the ingot without an owner, so its entity hits deal no titan
        // damage.
        func_70107_b(x, y, z);
    }

    public ItemStack getItem() {
        return new ItemStack(Items.field_151042_j);
    }

    protected boolean shouldBurn() {
        return false;
    }

    public boolean hurt(DamageSource damageSource, float amount) {
        // Damage is always refused, so the ingot cannot be destroyed in flight.
        return false;
    }

    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        if (entity instanceof EntityLivingBase && getOwner() instanceof EntityTitan) {
            EntityLivingBase livingEntity = (EntityLivingBase)entity;
            EntityTitan titan = (EntityTitan) getOwner();
            float amount = 10000F;
            // The damage goes through the titan's own attack so that titan rules decide the
            // effect.
            titan.attackEntity(livingEntity, amount);
            if(!field_70170_p.field_72995_K) {
                discard();
            }
        }

        super.onHitEntity(result);
    }

    protected void onHitBlock(RayTraceResult result) {
        if(!field_70170_p.field_72995_K) {
            // Without an owner, the ingot itself is the exploder.
            field_70170_p.func_72876_a(getOwner() != null ? getOwner() : this, field_70165_t, field_70163_u, field_70161_v, 12F, true);

            discard();
        }
    }

    public void tick() {
        super.tick();

        // Entities already overlapping are caught each tick in addition to ray-traced hits.
        List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ());
        for(Entity entity : entities) {
            if(canHitEntity(entity)) {
                onHitEntity(new RayTraceResult(entity));
            }
        }
    }
}
