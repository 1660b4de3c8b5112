// Stand-in for the host (1.12 ChunkGeneratorFlat): flat ground from a superflat string such as
// "3;minecraft:bedrock,3*minecraft:stone;1": its layers from y 0 up, air above and below.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ChunkGeneratorFlat implements IChunkGenerator {
    private final List<IBlockState> layers = new ArrayList<>();

    public ChunkGeneratorFlat(World world, long seed, boolean generateStructures, String settings) {
        for (String layer : settings.split(";")[1].split(",")) {
            String[] countAndName = layer.split("\\*");
            Block block = Block.field_149771_c.getValue(new ResourceLocation(countAndName[countAndName.length - 1]));
            for (int i = countAndName.length > 1 ? Integer.parseInt(countAndName[0]) : 1; i > 0; i--) layers.add(block.func_176223_P());
        }
    }

    @Override public IBlockState groundState(int y) { return y >= 0 && y < layers.size() ? layers.get(y) : Blocks.field_150350_a.func_176223_P(); }
}
