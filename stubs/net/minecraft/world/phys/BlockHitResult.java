// Stand-in for the host (1.17+ BlockHitResult): a trace that hit a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;

public class BlockHitResult extends HitResult {
    /**
     * Stored but never read back here; the game's class reports it through isInside.
     */
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(RayTraceResult.Type.BLOCK, location, EnumFacing.values()[direction.ordinal()], pos);
        this.inside = inside;
    }

    public BlockPos m_82425_() { return (BlockPos) func_178782_a(); }
    public Direction m_82434_() { return Direction.values()[field_178784_b.ordinal()]; }
    public Direction getDirection() { return m_82434_(); }
}
