// Stand-in for the host (1.12 RenderManager): entity renderers by class, made once from the registered factories, shared
// parts, and whether hitboxes are shown.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet modelSet = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();
    private boolean field_85095_o;

    ItemRenderer itemRenderer() { return itemRenderer; }
    EntityModelSet modelSet() { return modelSet; }
    ModelManager modelManager() { return Minecraft.getInstance().m_91304_(); }
    BlockRenderDispatcher blockRenderDispatcher() { return blockRenderDispatcher; }

    /** The renderer of the nearest class up the entity's class chain that has one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        for (Class<?> type = entity.getClass(); Entity.class.isAssignableFrom(type); type = type.getSuperclass()) {
            Render<? extends Entity> render = field_78729_o.get(type);
            if (render == null) render = RenderingRegistry.createFor((Class<? extends Entity>) type, this);
            if (render != null) return (Render<T>) render;
        }
        return null;
    }

    /** Whether hitboxes are drawn (the debug key's toggle). */
    public void func_178629_b(boolean debugBoundingBox) { field_85095_o = debugBoundingBox; }

    /** Draws the entity at a position relative to the camera, then its hitbox while those are shown. */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean hideDebugBox) {
        Render<Entity> render = func_78713_a(entity);
        if (render == null) return;
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        if (field_85095_o && !entity.func_82150_aj() && !hideDebugBox) {
            PoseStack poseStack = new PoseStack();
            poseStack.translate(x, y, z);
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            EntityRenderDispatcher.renderHitbox(poseStack, buffers.getBuffer(RenderType.lines()), entity, partialTicks, 1.0F, 1.0F, 1.0F);
            buffers.endBatch();
        }
    }
}
