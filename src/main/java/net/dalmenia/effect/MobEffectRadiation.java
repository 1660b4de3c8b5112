/*
 * Harmful green effect that plays a sound at the entity and deals magic damage of 2 per level,
 * every 20 >> amp ticks (amplifier 0 every 20, 1 every 10, from 5 every tick).
 */
package net.dalmenia.effect;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;

public class MobEffectRadiation extends Potion {

    public MobEffectRadiation() {
        super(true, (new Color(0.0f, 1.0f, 0.0f, 1.0f)).getRGB());

    }

    public boolean func_76397_a(final int duration, final int effectAmp) {
        final int k = 20 >> effectAmp;
        return (k > 0) ? (duration % k == 0) : true;
    }

    @Override
    public void func_76394_a(final EntityLivingBase livingBase, final int effectAmp) {
        // With a null player the sound is sent to all nearby players, pitched high at 2.0.
        livingBase.field_70170_p.func_184148_a(null, livingBase.field_70165_t, livingBase.field_70163_u, livingBase.field_70161_v, SoundEvents.field_187800_eb, SoundCategory.PLAYERS, 2.0f, 2.0f);

        livingBase.func_70097_a(DamageSource.field_76376_m, 2.0f * (effectAmp + 1));

    }

}
