package net.dalmenia.entity.ai.zombietitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.util.AnimationUtils;

public class AnimationZombieTitanAntiTitanAttack extends AIAnimation
{
    private EntityZombieTitan entity;

    public AnimationZombieTitanAntiTitanAttack(EntityZombieTitan entity)
    {
        super(entity);
        this.entity = entity;
    }

    @Override
    public int getAnimationID() { return 1; }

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
    public int getDuration() { return 30; }

    /**
     * Determines what stops the animation.
     **/
    @Override
    public boolean func_75253_b()
    {
        // Stops once the tick passes 30 or as soon as the titan is stunned; otherwise the base
        // class decides.
        return entity.getAnimationTick() > getDuration() || entity.isStunned ? false : super.func_75253_b();
    }

    /**
     * Runs when the animation starts
     **/
    @Override
    public void func_75249_e()
    {
        super.func_75249_e();

        // One of four attack variants, 0 to 3, drawn once per start and sent with the attack
        // packet.
        int attackRandomizer = entity.field_70170_p.field_73012_v.nextInt(4);
        AnimationUtils.sendAttackPacket(entity, attackRandomizer);
    }

    @Override
    public void func_75246_d()
    {
        // The target can be null; the look is then skipped. Turning is capped at 5 yaw and 40
        // pitch per tick.
        if(entity.func_70638_az() != null)
            entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5.0F, 40.0F);
    }

}
