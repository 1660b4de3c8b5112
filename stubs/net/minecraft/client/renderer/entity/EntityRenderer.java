// Stand-in for the host (EntityRenderer): draws an entity, then its name tag; hooks run 1.17+ name first, then SRG name.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius, f_114477_;
    private float syncedShadow;

    protected EntityRenderer(EntityRendererProvider.Context context) { }

    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        syncShadow();
        if (shouldShowName(entity)) renderNameTag(entity, entity.func_145748_c_(), poseStack, buffers, packedLight);
    }

    /** The texture the entity is drawn with; a renderer that draws no texture has none. */
    public ResourceLocation getTextureLocation(T entity) { return m_5478_(entity); }
    /**
     * Abstract in the game; here a renderer that does not override it gives null.
     */
    public ResourceLocation m_5478_(T entity) { return null; }

    protected boolean shouldShowName(T entity) { return m_6512_(entity); }
    protected boolean m_6512_(T entity) { return entity instanceof net.minecraft.world.entity.Entity e && e.hasCustomName() && e.m_20151_(); }

    protected float getShadowRadius(T entity) { return getShadowRadius(); }
    public float getShadowRadius() {
        syncShadow();
        return shadowRadius;
    }

    protected void renderNameTag(T entity, ITextComponent name, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && mc.player.func_70068_e(entity) > 4096.0D) return;
        poseStack.pushPose();
        poseStack.translate(0.0D, entity.field_70131_O + 0.5F, 0.0D);
        // The game first turns the label to face the camera; here it does not.
        poseStack.scale(-0.025F, -0.025F, 0.025F);
        String text = name.func_150260_c();
        // Unlike the game, no backdrop and no second, solid pass are drawn.
        mc.font.drawInBatch(text, -mc.font.width(text) / 2.0F, 0.0F, 0x20FFFFFF, false, poseStack, buffers, packedLight);
        poseStack.popPose();
    }

    /** The two names of the shadow radius: one set alone wins. */
    protected void syncShadow() {
        float radius = f_114477_ == syncedShadow ? shadowRadius : f_114477_;
        shadowRadius = f_114477_ = syncedShadow = radius;
    }
}
