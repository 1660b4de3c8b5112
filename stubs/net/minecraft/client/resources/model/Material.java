// Stand-in for the host (Material): a texture within an atlas, and the buffer that draws from that atlas.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class Material {
    private final ResourceLocation atlasLocation, texture;

    public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
        this.atlasLocation = atlasLocation;
        this.texture = texture;
    }

    /** Missing art is a blank sprite spanning the whole atlas, so its uvs need no remapping. */
    public VertexConsumer m_119194_(MultiBufferSource buffers, Function<ResourceLocation, RenderType> renderType) { return buffers.getBuffer(renderType.apply(atlasLocation)); }
}
