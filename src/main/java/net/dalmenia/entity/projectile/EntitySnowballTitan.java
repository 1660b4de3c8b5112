/*
 * A projectile fired by a titan that deals damage through its owner on contact and scatters snow
 * where it hits a block. Entity hits come from the superclass's hit handling and also from a
 * per-tick overlap check in func_70071_h_, both passing through canHitEntity first. The projectile
 * accepts no damage, and it removes itself after a block hit or a titan-owned hit when the world's
 * field_72995_K flag is false.
 */
package net.dalmenia.entity.projectile;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntitySnowballTitan extends EntityTitanHurtingProjectile implements IEntityProjectileTitan, ItemSupplier {
    public EntitySnowballTitan(EntityType<? extends EntitySnowballTitan> type, World world) {
        super(type, world);
    }

    public EntitySnowballTitan(World level, EntityLivingBase shooter) {
        this(TheTitansNeoEntities.SNOWBALL_TITAN.get(), level);
        // The owner set here is what canHitEntity excludes and what onHitEntity needs to be an
        // EntityTitan before it deals damage.
        this.setOwner(shooter);
    }

    @Override
    public ItemStack getItem() {
        return new ItemStack(Items.field_151126_ay);
    }

    protected boolean shouldBurn() {
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // The shooter is never a valid target; with no owner, the superclass decides alone.
        if (this.getOwner() != null) return entity != this.getOwner() && super.canHitEntity(entity);
        else return super.canHitEntity(entity);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        // Returns false for every source and amount, so this projectile cannot be hurt.
        return false;
    }

    @Override
    protected void onHitEntity(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        // Damage needs both a living target and a titan owner; otherwise only the superclass
        // handling runs.
        if (entity instanceof EntityLivingBase && getOwner() instanceof EntityTitan) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            EntityTitan titan = (EntityTitan) getOwner();
            float amount = 60f;
            // The fixed 60 goes through the titan's own attackEntity rather than being applied
            // directly.
            titan.attackEntity(livingEntity, amount);
            if (!field_70170_p.field_72995_K) this.discard();
        }
        super.onHitEntity(result);
    }

    @Override
    protected void onHitBlock(RayTraceResult result) {
        // Scatter snow layers on cold, empty spots around the impact point
        for (int i = 0; i < 128; ++i) {
            // Horizontal offsets span half of field_70130_N on each side; with a width of 1.0 at x
            // 10.2, samples floor to 9 or 10.
            int x = MathHelper.func_76128_c(field_70165_t + (field_70146_Z.nextFloat() - 0.5) * field_70130_N);
            // Y is not randomised, so all 128 tries land on the projectile's own floored height.
            int y = MathHelper.func_76128_c(field_70163_u);
            int z = MathHelper.func_76128_c(field_70161_v + (field_70146_Z.nextFloat() - 0.5) * field_70130_N);
            BlockPos blockpos = new BlockPos(x, y, z);
            IBlockState blockstate = field_70170_p.func_180495_p(blockpos);
            if (blockstate.func_177230_c().isAir(blockstate, field_70170_p, blockpos) && field_70170_p.func_180494_b(blockpos).func_180626_a(blockpos) < 1.3f && Blocks.field_150431_aC.func_176196_c(field_70170_p, blockpos)) {
                field_70170_p.func_175656_a(blockpos, Blocks.field_150431_aC.func_176223_P());
            }
        }
        if (!field_70170_p.field_72995_K) {
            // Falls back to the projectile itself so a non-null entity is always passed.
            field_70170_p.func_72876_a((this.getOwner() != null ? this.getOwner() : this), field_70165_t, field_70163_u, field_70161_v, 1.0f, false);
            this.discard();
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Anything overlapping the bounding box this tick is hit, even if the superclass's own hit
        // check missed it.
        List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ());
        for (Entity entity : entities)
            if (canHitEntity(entity)) onHitEntity(new RayTraceResult(entity));
    }

}
