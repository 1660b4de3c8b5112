// Stand-in for the host (1.12 Enchantments): the same vanilla enchantments under their 1.12 names.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    /**
     * Only these twelve are defined here, while 1.12 Enchantments holds every vanilla enchantment,
     * so any other field name fails to resolve.
     */
    public static final Enchantment field_180310_c = net.minecraft.world.item.enchantment.Enchantments.ALL_DAMAGE_PROTECTION;
    public static final Enchantment field_185302_k = net.minecraft.world.item.enchantment.Enchantments.SHARPNESS;
    public static final Enchantment field_180313_o = net.minecraft.world.item.enchantment.Enchantments.KNOCKBACK;
    public static final Enchantment field_77334_n = net.minecraft.world.item.enchantment.Enchantments.FIRE_ASPECT;
    public static final Enchantment field_185304_p = net.minecraft.world.item.enchantment.Enchantments.MOB_LOOTING;
    public static final Enchantment field_191530_r = net.minecraft.world.item.enchantment.Enchantments.SWEEPING_EDGE;
    public static final Enchantment field_185306_r = net.minecraft.world.item.enchantment.Enchantments.SILK_TOUCH;
    public static final Enchantment field_185307_s = net.minecraft.world.item.enchantment.Enchantments.UNBREAKING;
    public static final Enchantment field_185309_u = net.minecraft.world.item.enchantment.Enchantments.POWER_ARROWS;
    public static final Enchantment field_185310_v = net.minecraft.world.item.enchantment.Enchantments.PUNCH_ARROWS;
    public static final Enchantment field_185311_w = net.minecraft.world.item.enchantment.Enchantments.FLAMING_ARROWS;
    public static final Enchantment field_185312_x = net.minecraft.world.item.enchantment.Enchantments.INFINITY_ARROWS;
}
