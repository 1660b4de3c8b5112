/*
 * Draws a scrolling energy-swirl overlay on the Blaze Titan while it is armored. It uses a second
 * titan model that takes its pose from the parent model each frame. The texture offsets move with
 * the entity's tick count plus partial ticks, and the draw sits between the legacy quad helper's
 * begin and end calls.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.model.ModelBlazeTitan;
import net.dalmenia.util.RenderLegacyTexturedQuad;

@OnlyIn(Dist.CLIENT)
public class LayerBlazeTitanArmor extends RenderLayer<EntityBlazeTitan, ModelBlazeTitan> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");
    /**
     * Separate model instance, so the overlay can be posed and drawn without touching the parent
     * model.
     */
    public ModelBlazeTitan model = new ModelBlazeTitan(0.1F);

    public LayerBlazeTitanArmor(RenderLayerParent<EntityBlazeTitan, ModelBlazeTitan> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight,
            EntityBlazeTitan entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isArmored()) {
            float ticks = entity.field_70173_aa + partialTicks;
            // Prepared and given the parent's properties before setupAnim, so the overlay follows
            // the same pose.
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            ((ModelBlazeTitan) getParentModel()).copyPropertiesTo(this.model);

            // Java's % keeps the sign, so offsetU lies in (-1, 1). offsetV wraps in [0, 1) for
            // non-negative ticks: for example, ticks 150 gives 1.5 % 1 = 0.5.
            float offsetU = this.xOffset(ticks) % 1.0F;
            float offsetV = ticks * 0.01F % 1.0F;
            RenderLegacyTexturedQuad.beginEnergySwirl(TITAN_AURA, offsetU, offsetV);
            try {
                VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.energySwirl(TITAN_AURA, offsetU, offsetV));
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // Render the armor
                this.model.renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                // Placed in finally so the end call runs even when drawing throws.
                RenderLegacyTexturedQuad.endEnergySwirl();
            }
        }
    }

    /**
     * The helper's result is scaled by 5 before the caller takes its fraction.
     */
    protected float xOffset(float ticksExisted) {
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 5.0F;
    }
}
