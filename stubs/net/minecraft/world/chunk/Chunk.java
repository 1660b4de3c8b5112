// Stand-in for the host (1.12 Chunk): a 16 by 16 column of the world; its blocks are kept by the world itself.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk {
    public Chunk(World world, int x, int z) { }
}
