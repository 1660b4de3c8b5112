// Stand-in for the host (1.12 RenderLivingBase): the 1.12 draw order into its own GL matrix; the model is drawn at once.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected EntityModel<T> field_77045_g;
    protected final List<LayerRenderer<T>> field_177097_h = new ArrayList<>();
    private PoseStack matrix = new PoseStack();

    public RenderLivingBase(RenderManager manager, EntityModel<T> model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public boolean func_177094_a(LayerRenderer<T> layer) { return field_177097_h.add(layer); }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        matrix = new PoseStack();
        matrix.translate(x, y, z);
        // The host blends body and head yaw from the previous tick by partialTicks; here both are
        // unblended.
        float bodyYaw = entity.field_70761_aq;
        float netHeadYaw = entity.field_70759_as - bodyYaw;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float ageInTicks = entity.field_70173_aa + partialTicks;
        func_77043_a(entity, ageInTicks, bodyYaw, partialTicks);
        matrix.scale(-1.0F, -1.0F, 1.0F);
        func_77041_b(entity, partialTicks);
        matrix.translate(0.0D, -1.501F, 0.0D);
        float limbSwingAmount = 0.0F, limbSwing = 0.0F;
        if (!entity.func_184218_aH()) {
            limbSwingAmount = Math.min(1.0F, entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks);
            limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
            if (entity.func_70631_g_()) limbSwing *= 3.0F;
        }
        field_77045_g.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
        field_77045_g.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The host draws an invisible body translucent if the viewing player can see it; here it
        // is skipped.
        if (!entity.func_82150_aj()) {
            boolean tinted = func_177090_c(entity, partialTicks);
            int overlay = tinted ? 3 << 16 : 10 << 16;
            MultiBufferSource.BufferSource gpu = new MultiBufferSource.BufferSource();
            // Light is fixed at full brightness rather than the world light.
            field_77045_g.renderToBuffer(matrix, gpu.getBuffer(field_77045_g.renderType(func_110775_a(entity))), 0xF000F0, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
            gpu.endBatch();
        }
        // The host tints a layer red when its func_177142_b is true; here no layer is tinted.
        for (LayerRenderer<T> layer : field_177097_h) layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, 0.0625F);
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /** Turns the body to its yaw and tips a dying entity over by the death rotation. */
    protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        matrix.mulPose(Axis.YP.rotationDegrees(180.0F - rotationYaw));
        if (entity.field_70725_aQ > 0) {
            float fall = (float) Math.sqrt((entity.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F);
            matrix.mulPose(Axis.ZP.rotationDegrees(Math.min(1.0F, fall) * func_77037_a(entity)));
        }
    }
    protected void func_77041_b(T entity, float partialTickTime) { }
    protected float func_77037_a(T entity) { return 90.0F; }
    /** Whether the red hurt tint applies: while dying, or in the first ten ticks of the invulnerability a hit gives. */
    protected boolean func_177090_c(T entity, float partialTicks) { return entity.field_70725_aQ > 0 || entity.field_70172_ad > 10; }
}
