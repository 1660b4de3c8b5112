// Stand-in for the host (VertexConsumer): takes vertices element by element; matrices and quads are applied here.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer vertex(float x, float y, float z);
    VertexConsumer color(int red, int green, int blue, int alpha);
    VertexConsumer uv(float u, float v);
    VertexConsumer overlayCoords(int overlay);
    VertexConsumer uv2(int light);
    VertexConsumer normal(float x, float y, float z);
    void endVertex();

    default VertexConsumer color(float red, float green, float blue, float alpha) {
        return color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }
    default VertexConsumer vertex(Matrix4f matrix, float x, float y, float z) {
        Vector4f position = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return vertex(position.x(), position.y(), position.z());
    }
    /** The pose is a normal matrix or a whole pose. */
    default VertexConsumer normal(Object pose, float x, float y, float z) {
        // Takes either a whole Pose, using its normal matrix, or a Matrix3f, where Minecraft's
        // method is typed to one of these. Any other type fails the cast.
        Matrix3f matrix = pose instanceof PoseStack.Pose p ? p.normal() : (Matrix3f) pose;
        Vector3f normal = matrix.transform(new Vector3f(x, y, z));
        return normal(normal.x(), normal.y(), normal.z());
    }
    default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha, int packedLight, int packedOverlay, boolean readExistingColor) {
        int[] data = quad.getVertices();
        int stride = data.length / 4;
        for (int i = 0; i < 4; i++) {
            int at = i * stride;
            float cr = 1.0F, cg = 1.0F, cb = 1.0F;
            if (readExistingColor) {
                int color = data[at + 3];
                cr = (color & 0xFF) / 255.0F;
                cg = (color >> 8 & 0xFF) / 255.0F;
                cb = (color >> 16 & 0xFF) / 255.0F;
            }
            vertex(pose.pose(), Float.intBitsToFloat(data[at]), Float.intBitsToFloat(data[at + 1]), Float.intBitsToFloat(data[at + 2]))
                    .color(cr * red, cg * green, cb * blue, alpha)
                    .uv(Float.intBitsToFloat(data[at + 4]), Float.intBitsToFloat(data[at + 5]))
                    .overlayCoords(packedOverlay).uv2(packedLight)
                    .normal(pose.normal(), quad.getDirection().getStepX(), quad.getDirection().getStepY(), quad.getDirection().getStepZ());
            endVertex();
        }
    }
}
