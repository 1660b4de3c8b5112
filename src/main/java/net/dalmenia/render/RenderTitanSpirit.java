/*
 * Registers a renderer for the titan spirit that adds no model or drawing of its own and leaves
 * all rendering to the base EntityRenderer; it supplies no texture.
 */
package net.dalmenia.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.titan.EntityTitanSpirit;

public class RenderTitanSpirit extends EntityRenderer<EntityTitanSpirit> {
    public RenderTitanSpirit(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityTitanSpirit entity) {
        return null;
    }
}
