// Stand-in for the host (1.17+ PotionUtils): the same potion tag handling under 1.17+ names.
package net.minecraft.world.item.alchemy;

import net.minecraft.item.ItemStack;

public class PotionUtils extends net.minecraft.potion.PotionUtils {
    public static <T extends ItemStack> T m_43549_(T stack, Potion potion) { return func_185188_a(stack, potion); }
    public static <T extends ItemStack> T setPotion(T stack, Potion potion) { return m_43549_(stack, potion); }
}
