// Stand-in for the host (ParticleOptions): a particle to show; there is no client here, so none is drawn.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
