// Stand-in for the host (ModelBlockRenderer): puts every quad of a baked model, tinted, into a buffer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;

public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, IBlockState state, BakedModel model, float red, float green, float blue, int packedLight, int packedOverlay) {
        for (Direction face : Direction.values()) put(pose, consumer, state, model, face, red, green, blue, packedLight, packedOverlay);
        put(pose, consumer, state, model, null, red, green, blue, packedLight, packedOverlay);
    }
    public void m_111067_(PoseStack.Pose pose, VertexConsumer consumer, IBlockState state, BakedModel model, float red, float green, float blue, int packedLight, int packedOverlay) {
        renderModel(pose, consumer, state, model, red, green, blue, packedLight, packedOverlay);
    }

    private static void put(PoseStack.Pose pose, VertexConsumer consumer, IBlockState state, BakedModel model, Direction face, float red, float green, float blue, int packedLight, int packedOverlay) {
        for (BakedQuad quad : model.getQuads(state, face)) consumer.putBulkData(pose, quad, red, green, blue, 1.0F, packedLight, packedOverlay, false);
    }
}
