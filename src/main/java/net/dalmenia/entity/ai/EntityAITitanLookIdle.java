/*
 * Points the titan's look at a random spot one block away horizontally, at the titan's height plus
 * func_70047_e(), for about 80 to 119 updates. It can only start while the titan is not waiting,
 * has animation ID 0 and has no func_70638_az() result, and then only on a 10% roll.
 */
package net.dalmenia.entity.ai;

import net.minecraft.entity.ai.EntityAIBase;
import net.dalmenia.entity.titan.EntityTitan;

public class EntityAITitanLookIdle extends EntityAIBase {
    private final EntityTitan titan;
    private double relX;
    private double relZ;
    private int lookTime;

    public EntityAITitanLookIdle(EntityTitan titan) {
        this.titan = titan;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        return !titan.getWaiting() && titan.getAnimationID() == 0 && titan.func_70638_az() == null && titan.getRandom().nextFloat() < 0.1F;
    }

    @Override
    public boolean func_75253_b() {
        return lookTime >= 0;
    }

    @Override
    public void func_75249_e() {
        // The angle spans 0 to 24 radians, several full turns, so cos and sin give a unit offset
        // in any direction.
        double angle = 24.0 * titan.getRandom().nextDouble();
        relX = Math.cos(angle);
        relZ = Math.sin(angle);
        lookTime = 80 + titan.getRandom().nextInt(40);
    }

    @Override
    public void func_75246_d() {
        lookTime--;
        titan.func_70671_ap().func_75650_a(titan.field_70165_t + relX, titan.field_70163_u + (double)titan.func_70047_e(), titan.field_70161_v + relZ, 10.0F, (float)titan.func_70646_bf());
    }
}
