/*
 * Ore that gives 15 to 50 experience and sparks. Each m_214162_ call rarely plays a quiet hum and
 * emits one particle outside each face whose neighbour fails the m_60804_ check.
 */
package net.dalmenia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmenia.loader.TheTitansNeoSounds;

public class BlockHarcadiumOre extends DropExperienceBlock
{

    public BlockHarcadiumOre(BlockBehaviour.Properties properties)
    {
        // UniformInt includes both bounds, so the experience lies between 15 and 50 inclusive.
        super(properties, UniformInt.m_146622_(15, 50));
    }

    private static void spawnParticles(Level level, BlockPos pos) {
        // For a face with step +1 the fixed coordinate is 0.5 + 0.5625 = 1.0625, one sixteenth
        // past the edge; step -1 gives -0.0625.
        double offset = 0.5625;
        RandomSource random = level.f_46441_;

        for(Direction direction : Direction.values()) {
            BlockPos blockpos = pos.m_121945_(direction);

            if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                // The other two coordinates are random in the block, spreading particles over the
                // face.
                double d1 = direction$axis == Direction.Axis.X ? (double)0.5F + offset * (double)direction.m_122429_() : (double)random.m_188501_();
                double d2 = direction$axis == Direction.Axis.Y ? (double)0.5F + offset * (double)direction.m_122430_() : (double)random.m_188501_();
                double d3 = direction$axis == Direction.Axis.Z ? (double)0.5F + offset * (double)direction.m_122431_() : (double)random.m_188501_();

                    // One particle per open face, so at most six per call.
                    level.m_7106_(ParticleTypes.f_123760_, (double)pos.m_123341_() + d1, (double)pos.m_123342_() + d2, (double)pos.m_123343_() + d3, 0, 0, 0);

            }
        }
    }
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // One chance in 200 per call, at volume 1.
        if (random.m_188503_(200) == 0) {
            level.m_7785_((double)pos.m_123341_() + (double)0.5F, (double)pos.m_123342_() + (double)0.5F, (double)pos.m_123343_() + (double)0.5F, TheTitansNeoSounds.HARCACADIUM_BLOCK_HUM.get(), SoundSource.BLOCKS, 1, 1F, false);
        }
        spawnParticles(level, pos);
    }
}
