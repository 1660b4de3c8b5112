/*
 * A food item that always renders with foil and, once eaten, spawns an XP orb, applies seven
 * potion effects and, for players, permanently raises the base of the attribute field_111267_a.
 * That rise comes in steps of up to 8, with a lifetime cap of 80 per entity. The running total is
 * kept in the entity's getEntityData under FOOD_HEALTH_BONUS, so the cap holds across later meals.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemFoodMalgrum extends ItemFood {
    /**
     * Key under which the health already added by this food is stored; read and written only on
     * the server and only for players.
     */
    private static final String FOOD_HEALTH_BONUS = "TheTitansMalgrumHealthBonus";
    private static final double MAX_HEALTH_BONUS = 80.0D;
    private static final double HEALTH_BONUS_PER_FRUIT = 8.0D;

    public ItemFoodMalgrum(Properties properties) {
        super(8, 1.2F, false);
        this.func_77848_i();
        properties.applyTo(this);
    }

    /**
     * Not an override; func_77636_d forwards to it so both names answer true.
     */
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return this.isFoil(stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World level, EntityLivingBase entity) {
        float maxHealth = entity.func_110138_aP();
        // XP value is 5, plus a random 0 to 9, plus the func_110138_aP value capped at 120 and
        // truncated. A value of 20 gives 25 to 34 XP, and 200 gives 125 to 134.
        EntityXPOrb orb = new EntityXPOrb(level, entity.field_70165_t, entity.field_70163_u + 0.5D, entity.field_70161_v,
                5 + entity.field_70170_p.field_73012_v.nextInt(10) + (int) Math.min(maxHealth, 120.0F));

        // The orb is built on both sides but only added to the world when field_72995_K is false.
        if (!level.field_72995_K) {
            level.func_72838_d(orb);
        }

        // Effects are applied on both sides; durations are in ticks, so 2400 is two minutes and
        // 300 is fifteen seconds.
        entity.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 2400, 3));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 300, 2));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 6000, 0));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1200, 0));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 6000, 0));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 1200, 0));
        entity.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 1200, 0));

        if (!level.field_72995_K && entity instanceof EntityPlayer) {
            double bonus = entity.getEntityData().func_74769_h(FOOD_HEALTH_BONUS);
            // The step is clipped to what remains under the cap. A total of 0 gives 8, stored as
            // 8; a total of 76 gives 4; a total of 80 gives 0, and nothing changes.
            double added = Math.min(HEALTH_BONUS_PER_FRUIT, MAX_HEALTH_BONUS - bonus);
            if (added > 0.0D) {
                entity.getEntityData().func_74780_a(FOOD_HEALTH_BONUS, bonus + added);
                // The step is added to the current base value rather than replacing it, so earlier
                // base changes are kept.
                entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(entity
                        .func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + added);
            }
        }

        return super.func_77654_b(stack, level, entity);
    }
}
