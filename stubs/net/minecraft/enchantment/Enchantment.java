// Stand-in for the host (1.12 Enchantment): an enchantment kind with its numeric and named registry ids.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<>();
    private static final Map<ResourceLocation, Enchantment> BY_NAME = new HashMap<>();

    private final int maxLevel;
    private int id = -1;
    private ResourceLocation name;

    protected Enchantment(int maxLevel) { this.maxLevel = maxLevel; }

    /** Puts an enchantment in the registry under its numeric id and name. */
    public static <T extends Enchantment> T register(int id, String name, T enchantment) {
        Enchantment e = enchantment;
        e.id = id;
        e.name = new ResourceLocation(name);
        BY_ID.put(id, e);
        BY_NAME.put(e.name, e);
        return enchantment;
    }

    public static int func_185258_b(Enchantment enchantment) { return enchantment == null ? -1 : enchantment.id; }
    public static Enchantment func_185262_c(int id) { return BY_ID.get(id); }
    public static Enchantment func_180305_b(String name) { return BY_NAME.get(new ResourceLocation(name)); }

    public int func_77319_d() { return 1; }
    public int func_77325_b() { return maxLevel; }
    @Override public String toString() { return String.valueOf(name); }
}
