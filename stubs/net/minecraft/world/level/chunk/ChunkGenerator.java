// Stand-in for the host (1.17+ ChunkGenerator): what makes a world's terrain; the worlds here are flat.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
