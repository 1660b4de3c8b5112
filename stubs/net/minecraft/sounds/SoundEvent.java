// Stand-in for the host (1.17+ SoundEvent): the same sound as the 1.12 class it extends.
package net.minecraft.sounds;

import net.minecraft.util.ResourceLocation;

public class SoundEvent extends net.minecraft.util.SoundEvent {
    public SoundEvent(ResourceLocation location) { super(location); }

    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }
}
