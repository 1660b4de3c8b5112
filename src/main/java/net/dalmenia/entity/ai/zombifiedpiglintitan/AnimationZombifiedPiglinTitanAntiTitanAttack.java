/*
 * Animation task with ID 1 that runs for at most 30 ticks and stops early if the titan is stunned.
 * When it starts, it sends an attack packet with a random variant from 0 to 3. Each tick it turns
 * the titan's look toward its current target, if it has one.
 */
package net.dalmenia.entity.ai.zombifiedpiglintitan;

import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.util.AnimationUtils;

public class AnimationZombifiedPiglinTitanAntiTitanAttack extends AIAnimation {

    private EntityZombifiedPiglinTitan entity;
    
    public AnimationZombifiedPiglinTitanAntiTitanAttack(EntityZombifiedPiglinTitan entity){
        super(entity);
        this.entity = entity;
    }
    
    @Override
    public int getAnimationID(){
        return 1;
    }
    
    @Override
    public boolean isAutomatic(){
        return true;
    }

    @Override
    public int getDuration(){
        return 30;
    }
    
    @Override
    public boolean func_75253_b(){
        // Returns false once the tick passes 30 or the titan is stunned. Otherwise the base class
        // decides whether the animation continues.
        return entity.getAnimationTick() <= getDuration() && !entity.isStunned ? super.func_75253_b() : false;        
    }

    @Override
    public void func_75249_e(){
        super.func_75249_e();
        // The nextInt(4) call picks a variant from 0 to 3 for this swing, so repeated uses can
        // differ.
        AnimationUtils.sendAttackPacket(entity, entity.field_70170_p.field_73012_v.nextInt(4));
    }
    
    @Override
    public void func_75246_d(){
        if(entity.func_70638_az() != null){
            entity.func_70671_ap().func_75651_a(entity.func_70638_az(), 5, 40);
        }
    }
}
