// Stand-in for the host (LivingEntityRenderer): the host's draw order: rotations, scale hook, posed model, layers, name tag.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public abstract class LivingEntityRenderer<T extends EntityLivingBase, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = f_114477_ = shadowRadius;
        syncShadow();
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public final boolean m_115326_(RenderLayer<T, M> layer) { return addLayer(layer); }
    @Override public M getModel() { return model; }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        entity.syncTwins();
        poseStack.pushPose();
        // No arm swing is kept for entities here, so the attack time is 0.
        model.setFlags(0.0F, entity.func_184218_aH(), entity.func_70631_g_());
        // The host blends body and head yaw from the previous tick by partialTicks; here both are
        // used unblended.
        float bodyRot = entity.field_70761_aq;
        float netHeadYaw = entity.field_70759_as - bodyRot;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float ageInTicks = entity.field_70173_aa + partialTicks;
        setupRotations(entity, poseStack, ageInTicks, bodyRot, partialTicks);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, poseStack, partialTicks);
        poseStack.translate(0.0D, -1.501F, 0.0D);
        float limbSwingAmount = 0.0F, limbSwing = 0.0F;
        if (!entity.func_184218_aH() && entity.func_70089_S()) {
            limbSwingAmount = Math.min(1.0F, entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks);
            limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
            if (entity.func_70631_g_()) limbSwing *= 3.0F;
        }
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        boolean bodyVisible = !entity.func_82150_aj();
        // The host passes translucent for an invisible body the local player still sees, plus a
        // glowing flag; both are false here, so invisible entities draw nothing.
        RenderType renderType = getRenderType(entity, bodyVisible, false, false);
        if (renderType != null) model.renderToBuffer(poseStack, buffers.getBuffer(renderType), packedLight, getOverlayCoords(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        // The host skips layers for spectators; here every layer runs.
        for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        poseStack.popPose();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = getTextureLocation(entity);
        // The host uses a culling item-translucent type here and an outline type for hidden
        // glowing bodies; glowing is ignored here.
        if (translucent) return RenderType.entityTranslucent(texture);
        return bodyVisible ? model.renderType(texture) : null;
    }

    /** The red flash while hurt or dying: the first ten ticks of the invulnerability a hit gives, as the host's hurt time. */
    public static int getOverlayCoords(EntityLivingBase entity, float whiteOverlayProgress) {
        boolean hurt = entity.field_70725_aQ > 0 || entity.field_70172_ad > 10;
        return (int) (whiteOverlayProgress * 15.0F) | (hurt ? 3 : 10) << 16;
    }
    public static int m_115338_(EntityLivingBase entity, float whiteOverlayProgress) { return getOverlayCoords(entity, whiteOverlayProgress); }

    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTicks) {
        // The host also shakes, lays down sleepers and flips specially named entities; here only
        // yaw and the death tilt apply.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - bodyRot));
        if (entity.field_70725_aQ > 0) {
            float fall = (float) Math.sqrt((entity.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(Math.min(1.0F, fall) * getFlipDegrees(entity)));
        }
    }
    protected float getFlipDegrees(T entity) { return m_6441_(entity); }
    protected float m_6441_(T entity) { return 90.0F; }
    protected void scale(T entity, PoseStack poseStack, float partialTick) { m_7546_(entity, poseStack, partialTick); }
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { }

    @Override
    protected boolean m_6512_(T entity) {
        return super.m_6512_(entity) && !entity.func_82150_aj();
    }

    /** The entry points of the mod's 1.12 bridge (compat EntityRenderersEvent). */
    public List<RenderLayer<T, M>> legacyLayers() { return layers; }
    /** What the host sets up per entity before drawing: the twins, the model's flags and the shadow radius. */
    public void legacyBeforeRender(T entity, float entityYaw, float partialTicks) {
        entity.syncTwins();
        model.setFlags(0.0F, entity.func_184218_aH(), entity.func_70631_g_());
        syncShadow();
    }
    public void legacyScale(T entity, PoseStack poseStack, float partialTick) { scale(entity, poseStack, partialTick); }
    public void legacySetupRotations(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTicks) { setupRotations(entity, poseStack, ageInTicks, bodyRot, partialTicks); }
    public float legacyGetFlipDegrees(T entity) { return getFlipDegrees(entity); }
}
