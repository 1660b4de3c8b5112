// Stand-in for the host (1.12 EntityPotion): a thrown splash potion that falls faster than other throwables; where
// it hits, its effects reach the living entities within 4 blocks, weaker with distance (instant ones at once).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.phys.HitResult;

public class EntityPotion extends ThrowableItemProjectile {
    public EntityPotion(World world) { super(world); }
    public EntityPotion(World world, EntityLivingBase thrower) { super(world, thrower); }
    public EntityPotion(World world, EntityLivingBase thrower, ItemStack potion) {
        this(world, thrower);
        m_37446_(potion);
    }

    public void func_184541_a(ItemStack potion) { m_37446_(potion); }

    @Override protected Item getDefaultItem() { return Items.field_185155_bH; }
    @Override protected float getGravity() { return 0.05F; }

    /**
     * Has no lingering cloud and no water-bottle handling, unlike 1.12, which branches on both.
     */
    @Override protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (field_70170_p.field_72995_K) return;
        for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D))) {
            double d = func_70068_e(e);
            if (d >= 16.0D) continue;
            double factor = e == result.field_72308_g ? 1.0D : 1.0D - Math.sqrt(d) / 4.0D;
            for (PotionEffect effect : PotionUtils.func_185189_a(getItem())) {
                if (effect.func_188419_a().func_76403_b()) {
                    // Applies instant effects at full strength, unlike 1.12, which scales them by
                    // the same distance factor through affectEntity.
                    effect.func_188419_a().func_76394_a(e, effect.func_76458_c());
                } else {
                    int duration = (int) (factor * effect.func_76459_b() + 0.5D);
                    if (duration > 20) e.func_70690_d(new PotionEffect(effect.func_188419_a(), duration, effect.func_76458_c()));
                }
            }
        }
        func_70106_y();
    }
}
