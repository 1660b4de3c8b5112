// Stand-in for Forge's DimensionManager: the registered dimensions by id (the overworld, the nether and the end
// from the start) and a new provider for a registered one.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;

public class DimensionManager {
    private static final Map<Integer, DimensionType> dimensions = new HashMap<>(Map.of(0, DimensionType.OVERWORLD, -1, DimensionType.NETHER, 1, DimensionType.THE_END));

    public static void registerDimension(int id, DimensionType type) {
        dimensions.put(id, type);
    }
    public static boolean isDimensionRegistered(int dim) { return dimensions.containsKey(dim); }
    public static WorldProvider createProviderFor(int dim) {
        WorldProvider provider = dimensions.get(dim).func_186070_d();
        provider.setDimension(dim);
        return provider;
    }
}
