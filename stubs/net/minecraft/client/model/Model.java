// Stand-in for the host (Model): draws itself into a buffer; the draw hook's two names reach each other, then the plain draw.
package net.minecraft.client.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;
    private boolean drawing;

    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType renderType(ResourceLocation texture) { return renderType.apply(texture); }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (drawing) { hostRenderToBuffer(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha); return; }
        drawing = true;
        try { m_7695_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha); } finally { drawing = false; }
    }
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (drawing) { hostRenderToBuffer(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha); return; }
        drawing = true;
        try { renderToBuffer(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha); } finally { drawing = false; }
    }
    /** The plain behaviour at the end of the chain, where the host's own models draw; a model with no parts draws nothing. */
    protected void hostRenderToBuffer(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) { }
}
