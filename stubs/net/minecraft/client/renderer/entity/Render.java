// Stand-in for the host (1.12 Render): draws one entity at a position relative to the camera, then its name.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;

    protected Render(RenderManager manager) { this.field_76990_c = manager; }

    protected abstract ResourceLocation func_110775_a(T entity);

    /** The base draws only the name; there is no GPU here, so the label is not kept. */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) { }
}
