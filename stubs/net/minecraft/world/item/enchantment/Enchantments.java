// Stand-in for the host (1.17+ Enchantments): the vanilla enchantments the mod names, registered under their ids.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment ALL_DAMAGE_PROTECTION = of(0, "protection", 4);
    public static final Enchantment SHARPNESS = of(16, "sharpness", 5);
    public static final Enchantment KNOCKBACK = of(19, "knockback", 2);
    public static final Enchantment FIRE_ASPECT = of(20, "fire_aspect", 2);
    public static final Enchantment MOB_LOOTING = of(21, "looting", 3);
    public static final Enchantment SWEEPING_EDGE = of(22, "sweeping", 3);
    public static final Enchantment SILK_TOUCH = of(33, "silk_touch", 1);
    public static final Enchantment UNBREAKING = of(34, "unbreaking", 3);
    public static final Enchantment POWER_ARROWS = of(48, "power", 5);
    public static final Enchantment PUNCH_ARROWS = of(49, "punch", 2);
    public static final Enchantment FLAMING_ARROWS = of(50, "flame", 1);
    public static final Enchantment INFINITY_ARROWS = of(51, "infinity", 1);
    public static final Enchantment MENDING = of(70, "mending", 1);

    public static final Enchantment f_44985_ = SILK_TOUCH;
    public static final Enchantment f_44986_ = UNBREAKING;

    /**
     * Each is a plain Enchantment with only a max level, not the vanilla subclass with its own
     * rarity, slots and compatibility rules.
     */
    private static Enchantment of(int id, String name, int maxLevel) { return Enchantment.register(id, name, new Enchantment(maxLevel)); }
}
