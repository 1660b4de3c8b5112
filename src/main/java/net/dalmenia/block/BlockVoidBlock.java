/*
 * A hazardous block worth a fixed 12000 experience. Breaking it without f_44985_ sets off
 * explosions. Any entity inside it triggers a blast, takes damage and is slowed, and may catch
 * effects. Each m_214162_ call hums and emits dense particles outside open faces.
 */
package net.dalmenia.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.dalmenia.loader.TheTitansNeoSounds;

public class BlockVoidBlock extends DropExperienceBlock
{

    public BlockVoidBlock(BlockBehaviour.Properties properties)
    {
        // Both bounds are 12000, so the experience is always exactly 12000.
        super(properties, UniformInt.m_146622_(12000, 12000));
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player player, boolean willHarvest, FluidState fluid)
    {
        // Explosions need an f_44985_ level of zero or less on the m_21205_ item and m_5776_
        // false. The break still proceeds through super either way.
        if(EnchantmentHelper.m_44843_(Enchantments.f_44985_, player.m_21205_()) <= 0 && !world.m_5776_())
        {
            // Nine power-1 blasts at the block's minimum corner, since the position has no 0.5
            // offset.
            for(int i = 0; i < 9; i++)
            {
                world.m_46518_((Entity)null, (double)pos.m_123341_(), (double)pos.m_123342_(), (double)pos.m_123343_(), (float)1, false, Explosion.BlockInteraction.DESTROY);
            }
        }
        return super.onDestroyedByPlayer(state, world, pos, player, willHarvest, fluid);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Inset one tenth of a sixteenth on every side, just smaller than a full block.
        return Block.m_49796_(0.1f, 0.1f, 0.1f, 15.9f, 15.9f, 15.9f);
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if(entity != null)
        {
            // The power-3 blast sits at the entity and happens only where m_5776_ is false. The
            // damage, slowdown and rolls below run regardless.
            if(!world.m_5776_())
                world.m_46518_((Entity)null, (double)entity.m_20185_(), (double)entity.m_20186_(), (double)entity.m_20189_(), (float)3, false, Explosion.BlockInteraction.DESTROY);
            entity.m_6469_(DamageSource.f_19317_, (float)36);
            // Horizontal speed drops to 20% per call, e.g. 0.5 becomes 0.1. Vertical speed is
            // kept.
            entity.m_20334_(entity.m_20184_().f_82479_ * 0.2D, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_ * 0.2D);
            if(entity instanceof LivingEntity)
            {
                // One chance in ten, drawn from the entity's level random, to call m_7311_ with
                // 40.
                if(((LivingEntity) entity).f_19853_.f_46441_.m_188503_(10) == 0)
                    ((LivingEntity) entity).m_7311_(40);
                // One chance in 60, only where m_5776_ is false, to add f_19615_ for 160 ticks at
                // amplifier 1.
                if(((LivingEntity) entity).f_19853_.f_46441_.m_188503_(60) == 0 && !world.m_5776_())
                    ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19615_, 160, 1));
            }
        }
    }

    private static void spawnParticles(Level level, BlockPos pos) {
        double offset = 0.5625;
        RandomSource random = level.f_46441_;

        for(Direction direction : Direction.values()) {
            BlockPos blockpos = pos.m_121945_(direction);

            if (!level.m_8055_(blockpos).m_60804_(level, blockpos)) {
                Direction.Axis direction$axis = direction.m_122434_();
                double d1 = direction$axis == Direction.Axis.X ? (double)0.5F + offset * (double)direction.m_122429_() : (double)random.m_188501_();
                double d2 = direction$axis == Direction.Axis.Y ? (double)0.5F + offset * (double)direction.m_122430_() : (double)random.m_188501_();
                double d3 = direction$axis == Direction.Axis.Z ? (double)0.5F + offset * (double)direction.m_122431_() : (double)random.m_188501_();

                // Each of nine rounds emits one f_123762_, one f_123755_ and four f_123757_,
                // giving 54 per open face and 324 with all six open.
                for (int i = 0; i < 9; ++i) {
                    level.m_7106_(ParticleTypes.f_123762_, (double)pos.m_123341_() + d1, (double)pos.m_123342_() + d2, (double)pos.m_123343_() + d3, 0, 0, 0);
                    level.m_7106_(ParticleTypes.f_123755_, (double)pos.m_123341_() + d1, (double)pos.m_123342_() + d2, (double)pos.m_123343_() + d3, 0, 0, 0);
                    for (int d = 0; d < 4; ++d)
                        level.m_7106_(ParticleTypes.f_123757_, (double)pos.m_123341_() + d1, (double)pos.m_123342_() + d2, (double)pos.m_123343_() + d3, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // No random gate, so the hum plays on every call, at volume 2 and pitch 0.75.
        level.m_7785_((double)pos.m_123341_() + (double)0.5F, (double)pos.m_123342_() + (double)0.5F, (double)pos.m_123343_() + (double)0.5F, TheTitansNeoSounds.HARCACADIUM_BLOCK_HUM.get(), SoundSource.BLOCKS, 2, 0.75F, false);
        spawnParticles(level, pos);
    }
}
