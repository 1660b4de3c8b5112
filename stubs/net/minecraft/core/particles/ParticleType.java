// Stand-in for the host (ParticleType): a kind of particle, known by its registry id.
package net.minecraft.core.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;

    public ParticleType(String name) { this.id = new ResourceLocation("minecraft", name); }

    @Override public String toString() { return id.toString(); }
}
