// Stand-in for the host (EnderDragonRenderer): the dragon model turned to its yaw, with its glowing eyes.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.DragonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EnderDragonRenderer extends EntityRenderer<Entity> {
    private static final ResourceLocation DRAGON_LOCATION = new ResourceLocation("textures/entity/enderdragon/dragon.png");
    private static final ResourceLocation DRAGON_EYES_LOCATION = new ResourceLocation("textures/entity/enderdragon/dragon_eyes.png");
    private final DragonModel model;

    public EnderDragonRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = f_114477_ = 0.5F;
        this.model = new DragonModel(context.bakeLayer(ModelLayers.ENDER_DRAGON));
    }

    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.pushPose();
        // The game also pitches the body from its flight history; here only the yaw turns it.
        poseStack.mulPose(Axis.YP.rotationDegrees(-entity.field_70177_z));
        poseStack.translate(0.0D, 0.0D, 1.0D);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0D, -1.501F, 0.0D);
        model.setupAnim(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
        // The game's hurt tint, death dissolve, death rays and crystal beam are not drawn here.
        model.renderToBuffer(poseStack, buffers.getBuffer(RenderType.entityCutoutNoCull(DRAGON_LOCATION)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        model.renderToBuffer(poseStack, buffers.getBuffer(RenderType.eyes(DRAGON_EYES_LOCATION)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    @Override public ResourceLocation m_5478_(Entity entity) { return DRAGON_LOCATION; }
}
