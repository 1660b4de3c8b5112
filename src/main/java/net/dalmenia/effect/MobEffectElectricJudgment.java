/*
 * Harmful effect that, every 60 >> amp ticks, sets the entity on fire, deals lightning damage of 5
 * per level, and calls a real lightning bolt onto it. The bolt only comes when the config option
 * is false or the world is raining.
 */
package net.dalmenia.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.dalmenia.loader.TheTitansNeoConfigs;

public class MobEffectElectricJudgment extends Potion {

    public MobEffectElectricJudgment() {
        super(true, 0xD9C043);
    }

    public boolean func_76397_a(final int duration, final int effectAmp) {
        // Amplifier 0 fires every 60 ticks, 1 every 30, 2 every 15; from 6 up the shift gives 0
        // and it fires every tick.
        final int k = 60 >> effectAmp;
        return (k > 0) ? (duration % k == 0) : true;
    }

    @Override
    public void func_76394_a(final EntityLivingBase livingBase, final int effectAmp) {
        livingBase.func_70015_d(1);
        livingBase.func_70097_a(DamageSource.field_180137_b, 5.0f * (effectAmp + 1));
        if (!TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.electricJudgmentIfStorm, true) || livingBase.field_70170_p.func_72896_J()) {
            // The bolt is offset by half a block on x and z from the entity's position.
            final EntityLightningBolt lightningBolt = new EntityLightningBolt(livingBase.field_70170_p, livingBase.field_70165_t - 0.5, livingBase.field_70163_u, livingBase.field_70161_v - 0.5, false);
            // The bolt is built on both sides but only added to the world on the server.
            if (!livingBase.field_70170_p.field_72995_K) {
                livingBase.field_70170_p.func_72942_c(lightningBolt);
            }
        }
    }

}
