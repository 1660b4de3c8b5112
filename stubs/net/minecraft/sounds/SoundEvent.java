// Stand-in for the host (1.17+ SoundEvent): the same sound as the 1.12 class it extends; the vanilla sounds are
// registered by id, so each has one object under both dialects' names.
package net.minecraft.sounds;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class SoundEvent extends net.minecraft.util.SoundEvent {
    private static final Map<ResourceLocation, SoundEvent> REGISTRY = new LinkedHashMap<>();

    public SoundEvent(ResourceLocation location) { super(location); }

    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    /** The registered sound with this id, registering a new one the first time. */
    public static SoundEvent register(ResourceLocation location) { return REGISTRY.computeIfAbsent(location, SoundEvent::new); }
}
