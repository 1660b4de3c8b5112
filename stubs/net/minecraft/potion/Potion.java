// Stand-in for the host (1.12 Potion): an effect kind; a ticking effect calls isReady, then performEffect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class Potion {
    /** Colour and kind only tint the HUD, which this host has none of. */
    protected Potion(boolean isBadEffect, int liquidColor) {
    }

    public boolean func_76397_a(int duration, int amplifier) { return false; }
    public void func_76394_a(EntityLivingBase entity, int amplifier) { }
}
