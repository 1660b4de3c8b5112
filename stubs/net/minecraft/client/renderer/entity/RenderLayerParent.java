// Stand-in for the host (RenderLayerParent): what a layer asks of the renderer it belongs to.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M getModel();
    ResourceLocation getTextureLocation(T entity);
}
