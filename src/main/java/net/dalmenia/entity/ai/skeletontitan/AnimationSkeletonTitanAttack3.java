package net.dalmenia.entity.ai.skeletontitan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntitySkeletonTitan;

public class AnimationSkeletonTitanAttack3 extends AIAnimation
{
    private EntitySkeletonTitan entity;

    public AnimationSkeletonTitanAttack3(EntitySkeletonTitan entity)
    {
        super(entity);
        this.entity = entity;
    }

    @Override
    public int getAnimationID() { return 7; }

    /**
     * Allows an animation to be started from outside sources
     **/
    @Override
    public boolean isAutomatic() { return true; }

    /**
     * The duration of the animation,
     * How long it will run
     * independent from the
     * attack range or target.
     **/
    @Override
    public int getDuration() { return 260; }

    /**
     * Determines what stops the animation.
     **/
    @Override
    public boolean func_75253_b()
    {
        // Coordinates are floored, so at x = -0.5 this gives block -1, the block actually underfoot.
        BlockPos blockpos = new BlockPos((int)Math.floor(entity.field_70165_t), (int)Math.floor(entity.field_70163_u) - 1, (int)Math.floor(entity.field_70161_v));
        IBlockState iblockstate = entity.field_70170_p.func_180495_p(blockpos);
        // Hardness of the block under the feet, as this entity sees it.
        float hardness = iblockstate.func_177230_c().func_149638_a(entity);

        // Ends after 260 ticks, on stun, or when standing on a block harder than 500.
        return entity.getAnimationTick() > getDuration() || entity.isStunned || (hardness > 500.0F) ? false : super.func_75253_b();
    }

    @Override
    public void func_75246_d()
    {
        // Body and yaw are pinned to the head each tick, so the whole titan turns with its look.
        entity.setYRot(entity.yHeadRot);
        entity.setYBodyRot(entity.yHeadRot);
        if(entity.func_70638_az() != null)
        {
            // Only the first 10 ticks track the target; after that the heading is locked for the
            // rest of the attack.
            if(entity.getAnimationTick() < 10)
                entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 180.0F, 40.0F);
        }
    }

}
