/*
 * Overlays an energy-swirl aura copy of the skeleton titan model while isArmored is true, and
 * works for any EntitySkeletonTitan subtype. render poses its own model from the entity and from
 * the parent model, then derives wrapped texture offsets from an animation time. It hides both
 * held-item parts and draws between RenderLegacyTexturedQuad.beginEnergySwirl and endEnergySwirl.
 * xOffset scales its swing by 3 rather than the piglin layers' 5.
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
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.model.ModelSkeletonTitan;
import net.dalmenia.util.RenderLegacyTexturedQuad;

@OnlyIn(Dist.CLIENT)
public class LayerSkeletonTitanArmor<T extends EntitySkeletonTitan> extends RenderLayer<T, ModelSkeletonTitan<T>> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");
    /**
     * This is the layer's own ModelSkeletonTitan, built with 0.1F and re-posed on each render
     * call.
     */
    public ModelSkeletonTitan<T> model = new ModelSkeletonTitan<>(0.1F);

    public LayerSkeletonTitanArmor(RenderLayerParent<T, ModelSkeletonTitan<T>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isArmored()) {
            // The animation time is field_70173_aa plus partialTicks, so the scrolling stays
            // smooth between ticks.
            float f = (float) entity.field_70173_aa + partialTicks;
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            // This step must sit between prepareMobModel and setupAnim, so the overlay copies the
            // parent's properties before it is animated.
            this.getParentModel().copyPropertiesTo(this.model);
            float xOffset = this.xOffset(f) % 1.0F;
            // For example, f = 350 gives 3.5 % 1 = 0.5, and float % keeps the dividend's sign.
            float yOffset = f * 0.01F % 1.0F;
            RenderLegacyTexturedQuad.beginEnergySwirl(TITAN_AURA, xOffset, yOffset);

            // The finally block pairs endEnergySwirl with beginEnergySwirl even if an exception
            // escapes the draw.
            try {
                VertexConsumer vertexconsumer = multiBufferSource.getBuffer(RenderType.energySwirl(TITAN_AURA, xOffset, yOffset));
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                this.model.heldItem.visible = false;
                // Both held-item parts are hidden, because the item layer shows one or the other
                // depending on getSkeletonType.
                this.model.heldItem2.visible = false;
                this.model.renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                RenderLegacyTexturedQuad.endEnergySwirl();
            }

        }
    }

    protected float xOffset(float ticksExisted) {
        // The result is func_76134_b of time × 0.02, times 3; render keeps only its remainder mod
        // 1.
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 3.0F;
    }
}
