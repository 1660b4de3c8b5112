/*
 * Zombie titan attack animation with ID 7, lasting up to 230 ticks. It ends early when the titan
 * is stunned or unarmed, or when the block at its position fails a test that depends on the sword.
 * While it runs, the body is turned to the head's yaw.
 */
package net.dalmenia.entity.ai.zombietitan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityZombieTitan;

public class AnimationZombieTitanAttack3 extends AIAnimation
{
    private EntityZombieTitan entity;

    public AnimationZombieTitanAttack3(EntityZombieTitan entity)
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
    public int getDuration() { return 230; }

    /**
     * Determines what stops the animation.
     **/
    @Override
    public boolean func_75253_b()
    {
        BlockPos blockpos = entity.func_180425_c().func_177977_b();
        IBlockState iblockstate = entity.field_70170_p.func_180495_p(blockpos);
        float hardness = iblockstate.func_177230_c().func_149638_a(entity);

        // With a soft sword it stops on values at or below 1.5, so 1.0 stops and 3.0 continues;
        // any other sword stops above 500. The superclass check is reached only when every
        // condition passes.
        return entity.getAnimationTick() > getDuration() || entity.isStunned ||
                (entity.isSwordSoft() ? (hardness <= 1.5F) : (hardness > 500.0F)) ||
                !entity.isArmed() ? false : super.func_75253_b();
    }

    @Override
    public void func_75246_d()
    {
        entity.setYRot(entity.yHeadRot);
        entity.setYBodyRot(entity.yHeadRot);
        if(entity.func_70638_az() != null)
        {
            // After tick 10 the look call stops, so the yaw copied above no longer follows the
            // target.
            if(entity.getAnimationTick() < 10)
                entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 180.0F, 40.0F);
        }
    }

}
