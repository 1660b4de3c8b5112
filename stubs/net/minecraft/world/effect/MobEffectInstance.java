// Stand-in for the host (1.17+ MobEffectInstance): the same effect instance as the 1.12 class it extends.
package net.minecraft.world.effect;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class MobEffectInstance extends PotionEffect {
    public MobEffectInstance(Potion effect, int duration, int amplifier, boolean ambient, boolean visible) { super(effect, duration, amplifier, ambient, visible); }
    public MobEffectInstance(Potion effect, int duration, int amplifier) { super(effect, duration, amplifier); }
    public MobEffectInstance(Potion effect, int duration) { super(effect, duration, 0); }

    /**
     * Typed as Potion here, where the game's method returns a MobEffect.
     */
    public Potion m_19544_() { return func_188419_a(); }
    public int m_19557_() { return func_76459_b(); }
    public int m_19564_() { return func_76458_c(); }
}
