/*
 * Harmful black status effect that deals wither damage at an interval that halves with each
 * amplifier level, clearing the entity's hurt cooldown so every hit lands.
 */
package net.dalmenia.effect;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;

public class MobEffectAdvancedWither extends Potion {

    public MobEffectAdvancedWither() {
        super(true, (new Color(0.0f, 0.0f, 0.0f, 1.0f)).getRGB());

    }

    public boolean func_76397_a(final int duration, final int effectAmp) {
        // Interval in ticks: amplifier 0 gives 20, 1 gives 10, 2 gives 5; from 5 up, 20 >> amp is
        // 0 and the effect fires every tick.
        final int k = 20 >> effectAmp;
        return (k > 0) ? (duration % k == 0) : true;
    }

    @Override
    public void func_76394_a(final EntityLivingBase livingBase, final int effectAmp) {
        // Resetting the hurt-resistance timer stops recent damage from absorbing this hit.
        livingBase.field_70172_ad = 0;
        livingBase.func_70097_a(DamageSource.field_82727_n, 2.0f * (effectAmp + 1));

    }

}
