// Stand-in for the host (EntityRenderDispatcher): the debug hitbox drawing, as the outline of the entity's box.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.entity.Entity;

public class EntityRenderDispatcher {
    private static void renderHitbox(PoseStack poseStack, VertexConsumer consumer, Entity entity, float partialTick, float red, float green, float blue) {
        LevelRenderer.renderLineBox(poseStack, consumer, entity.func_174813_aQ().func_72317_d(-entity.field_70165_t, -entity.field_70163_u, -entity.field_70161_v), red, green, blue, 1.0F);
    }
}
