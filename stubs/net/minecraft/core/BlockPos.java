// Stand-in for the host (1.17+ BlockPos): the same position as the 1.12 class it extends.
package net.minecraft.core;

public class BlockPos extends net.minecraft.util.math.BlockPos {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }

    @Override public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7495_() { return func_177982_a(0, -1, 0); }
}
