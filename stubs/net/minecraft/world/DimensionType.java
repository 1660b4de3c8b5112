// Stand-in for the host (1.12 DimensionType, with Forge's register): each dimension kind by id, with its name and the
// provider class its worlds are made with; the overworld, the nether and the end from the start.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class DimensionType {
    private static final Map<Integer, DimensionType> BY_ID = new HashMap<>();
    public static final DimensionType OVERWORLD = register("overworld", "", 0, WorldProvider.class, true);
    public static final DimensionType NETHER = register("the_nether", "_nether", -1, WorldProvider.class, false);
    public static final DimensionType THE_END = register("the_end", "_end", 1, WorldProvider.class, false);

    private final String name;
    private final Class<? extends WorldProvider> provider;

    private DimensionType(String name, Class<? extends WorldProvider> provider) {
        this.name = name;
        this.provider = provider;
    }

    public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        DimensionType type = new DimensionType(name, provider);
        BY_ID.put(id, type);
        return type;
    }
    public static DimensionType func_186069_a(int id) {
        DimensionType type = BY_ID.get(id);
        if (type == null) throw new IllegalArgumentException("Invalid dimension id " + id);
        return type;
    }
    /** A new provider of this kind. */
    public WorldProvider func_186070_d() {
        try {
            return provider.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new Error("Could not create new dimension", e);
        }
    }

    @Override public String toString() { return name; }
}
