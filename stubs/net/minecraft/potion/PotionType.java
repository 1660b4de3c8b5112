// Stand-in for the host (1.12 PotionType): a brewed potion kind, its registry name and the effects it gives.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class PotionType {
    private static final Map<ResourceLocation, PotionType> BY_NAME = new HashMap<>();

    private final List<PotionEffect> effects;
    private ResourceLocation name;

    public PotionType(PotionEffect... effects) { this.effects = List.of(effects); }

    public static <T extends PotionType> T register(ResourceLocation name, T type) {
        PotionType t = type;
        t.name = name;
        BY_NAME.put(name, t);
        return type;
    }
    /**
     * An unknown name gives null here, unlike the game, whose defaulted registry gives the empty
     * potion type.
     */
    public static PotionType func_185168_a(String name) { return BY_NAME.get(new ResourceLocation(name)); }
    public ResourceLocation getRegistryName() { return name; }

    public List<PotionEffect> func_185170_a() { return effects; }
    @Override public String toString() { return String.valueOf(name); }
}
