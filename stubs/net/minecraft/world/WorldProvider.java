// Stand-in for the host (1.12 WorldProvider): which dimension a world is (0 overworld, -1 nether, 1 end, others
// registered by mods).
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;

    public WorldProvider(int dimension) { this.dimension = dimension; }

    public int getDimension() { return dimension; }
    public boolean func_177495_o() { return dimension == -1; }
}
