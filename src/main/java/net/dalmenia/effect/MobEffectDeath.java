/*
 * Harmful black effect that, while the entity is alive, sets it on fire and deals out-of-world
 * damage every 40 >> amp ticks. If the entity is already dying, each application pushes its death
 * timer forward and removes it on the server once the timer passes 20. Non-titan, non-player
 * entities with a maximum health above one billion instead have their current health halved each
 * time, with an explosion and removal once it falls to 1 or less.
 */
package net.dalmenia.effect;

import java.awt.Color;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanSpirit;

public class MobEffectDeath extends Potion {

    public MobEffectDeath() {
        super(true, (new Color(0.0f, 0.0f, 0.0f, 1.0f)).getRGB());
    }

    public boolean func_76397_a(final int duration, final int effectAmp) {
        // Amplifier 0 fires every 40 ticks, 1 every 20, 5 every tick; from 6 up the shift gives 0
        // and it also fires every tick.
        final int k = 40 >> effectAmp;
        return (k > 0) ? (duration % k == 0) : true;
    }

    @Override
    public void func_76394_a(final EntityLivingBase livingBase, final int effectAmp) {
        if (livingBase.func_70089_S()) {
            livingBase.func_70015_d(1);
            // Damage is 4 per level: amplifier 0 deals 4, amplifier 2 deals 12.
            livingBase.func_70097_a(DamageSource.field_76380_i, 4.0f * (effectAmp + 1));

            if (livingBase.field_70725_aQ > 0) {
                // This extra step adds to the normal death-timer increment, so the removal
                // threshold below is reached sooner.
                livingBase.field_70725_aQ++;

                // Status byte and removal are only done on the server, where field_72995_K is
                // false; clients follow the server.
                if (livingBase.field_70725_aQ > 20 && !livingBase.field_70170_p.field_72995_K) {
                    livingBase.field_70170_p.func_72960_a(livingBase, (byte) 60);

                    livingBase.func_70106_y();

                }

            }

            if (livingBase.func_110138_aP() > 1000000000.0f

                    && !(livingBase instanceof EntityTitan)

                    && !(livingBase instanceof EntityTitanSpirit)

                    && !(livingBase instanceof EntityPlayer)) {
                livingBase.func_184185_a(SoundEvents.field_187539_bB, 2.0f, 1.0f + livingBase.field_70170_p.field_73012_v.nextFloat());

                // Halving works even when huge health ignores the fixed damage: 2,000,000,000
                // health reaches 1 or less after about 31 applications.
                livingBase.func_70606_j(livingBase.func_110143_aJ() / 2.0f);

                if (livingBase.func_110143_aJ() <= 1.0f) {
                    livingBase.field_70170_p.func_72876_a(null, livingBase.field_70165_t, livingBase.field_70163_u, livingBase.field_70161_v, 7.0f, false);

                    if (!livingBase.field_70170_p.field_72995_K) {
                        livingBase.field_70170_p.func_72960_a(livingBase, (byte) 60);

                        livingBase.func_70106_y();

                    }

                }

            }

        }

    }

}
