// Stand-in for the host (GuiComponent): blits a region of the shader texture as one quad into the client's buffers.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;

public class GuiComponent {
    public static void blit(PoseStack poseStack, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // The quad goes into the client's buffer source here; the real class builds it with the
        // Tesselator and draws it at once.
        VertexConsumer consumer = Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(RenderType.guiTextured(RenderSystem.getShaderTexture(0)));
        float u0 = u / textureWidth, u1 = (u + width) / textureWidth, v0 = v / textureHeight, v1 = (v + height) / textureHeight;
        PoseStack.Pose pose = poseStack.last();
        consumer.vertex(pose.pose(), x, y + height, blitOffset).uv(u0, v1);
        consumer.endVertex();
        consumer.vertex(pose.pose(), x + width, y + height, blitOffset).uv(u1, v1);
        consumer.endVertex();
        consumer.vertex(pose.pose(), x + width, y, blitOffset).uv(u1, v0);
        consumer.endVertex();
        consumer.vertex(pose.pose(), x, y, blitOffset).uv(u0, v0);
        consumer.endVertex();
    }
}
