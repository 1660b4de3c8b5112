// Stand-in for the host (BlockParticleOption): a particle made from a block state (not drawn, so not kept).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; }

    public ParticleType<BlockParticleOption> m_6012_() { return type; }
}
