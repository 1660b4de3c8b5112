// Stand-in for the host (1.12 SoundEvent): a named sound.
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }
    @Override public String toString() { return location.toString(); }
}
