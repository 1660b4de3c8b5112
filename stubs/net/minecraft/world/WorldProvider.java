// Stand-in for the host (1.12 WorldProvider): which dimension a world is (0 overworld, -1 nether, 1 end, others
// registered by mods), its kind, and the generator of its ground (the flat ground: bedrock, then stone).
package net.minecraft.world;

import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldProvider {
    protected World field_76579_a;
    private int dimension;

    public WorldProvider() { }
    public WorldProvider(int dimension) { this.dimension = dimension; }

    public int getDimension() { return dimension; }
    public void setDimension(int dimension) { this.dimension = dimension; }
    public boolean func_177495_o() { return dimension == -1; }
    public DimensionType func_186058_p() { return DimensionType.func_186069_a(dimension); }

    /** The world this provider is for, set as the world is made. */
    public final void func_76558_a(World world) { this.field_76579_a = world; }
    public IChunkGenerator func_186060_c() {
        return new ChunkGeneratorFlat(field_76579_a, field_76579_a.func_72905_C(), false, "3;minecraft:bedrock," + (World.GROUND_Y - 1) + "*minecraft:stone;1");
    }
}
