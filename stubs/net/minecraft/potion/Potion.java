// Stand-in for the host (1.12 Potion): an effect kind; a ticking effect calls isReady, then performEffect.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class Potion {
    private final boolean bad;
    private final int color;
    private ResourceLocation registryName;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.bad = isBadEffect;
        this.color = liquidColor;
    }

    public boolean func_76397_a(int duration, int amplifier) { return false; }
    public void func_76394_a(EntityLivingBase entity, int amplifier) { }
    public Potion setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    @Override public String toString() { return registryName != null ? registryName.toString() : getClass().getSimpleName(); }
}
