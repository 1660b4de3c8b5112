// Stand-in for the host (1.17+ Potions): the vanilla potion kinds the mod names, registered under their names.
package net.minecraft.world.item.alchemy;

import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    public static final Potion HEALING = PotionType.register(new ResourceLocation("minecraft", "healing"), new Potion(new PotionEffect(MobEffects.f_19601_, 1)));
    public static final Potion HARMING = PotionType.register(new ResourceLocation("minecraft", "harming"), new Potion(new PotionEffect(MobEffects.f_19602_, 1)));
    public static final Potion f_43623_ = HEALING;
    public static final Potion f_43582_ = HARMING;
}
