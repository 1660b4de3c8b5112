// Stand-in for the host (1.17+ MobEffectInstance): the same effect instance under 1.17+ names.
package net.minecraft.world.effect;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class MobEffectInstance extends PotionEffect {
    public MobEffectInstance(Potion effect, int duration, int amplifier) { super(effect, duration, amplifier); }
    public MobEffectInstance(Potion effect, int duration) { super(effect, duration, 0); }

}
