// Stand-in for the host (1.12 PotionTypes): the same vanilla potion kinds under their 1.12 names.
package net.minecraft.init;

import net.minecraft.potion.PotionType;
import net.minecraft.world.item.alchemy.Potions;

public class PotionTypes {
    public static final PotionType field_185250_v = Potions.HEALING;
    public static final PotionType field_185252_x = Potions.HARMING;
}
