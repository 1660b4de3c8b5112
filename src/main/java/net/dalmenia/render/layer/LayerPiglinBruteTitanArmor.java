/*
 * Draws a second ModelPiglinBruteTitan, built with 0.1F, over the brute titan whenever isArmored
 * is true, textured with a scrolling energy-swirl aura. render poses that model from the entity
 * and from the parent model, then derives wrapped texture offsets from an animation time. It draws
 * inside a RenderLegacyTexturedQuad.beginEnergySwirl and endEnergySwirl pair, and xOffset supplies
 * the horizontal scroll.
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
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.model.ModelPiglinBruteTitan;
import net.dalmenia.util.RenderLegacyTexturedQuad;

@OnlyIn(Dist.CLIENT)
public class LayerPiglinBruteTitanArmor extends RenderLayer<EntityPiglinBruteTitan, ModelPiglinBruteTitan> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");

    /**
     * This is a separate model instance, re-posed on every render call through prepareMobModel,
     * copyPropertiesTo and setupAnim.
     */
    public ModelPiglinBruteTitan model = new ModelPiglinBruteTitan(0.1F);

    public LayerPiglinBruteTitanArmor(RenderLayerParent<EntityPiglinBruteTitan, ModelPiglinBruteTitan> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityPiglinBruteTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isArmored()) {
            // The animation time is the entity's field_70173_aa counter plus partialTicks, so the
            // swirl moves smoothly between ticks.
            float f = (float)entity.field_70173_aa + partialTicks;
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            // This runs after prepareMobModel and before setupAnim, copying the parent model's
            // properties into the overlay so the overlay lines up with the base model.
            this.getParentModel().copyPropertiesTo(this.model);
            float xOffset = this.xOffset(f) % 1.0F;
            // Float % keeps the fractional part with the dividend's sign; for f = 250.5 this is
            // 2.505 % 1, about 0.505.
            float yOffset = f * 0.01F % 1.0F;
            RenderLegacyTexturedQuad.beginEnergySwirl(TITAN_AURA, xOffset, yOffset);

            // The try/finally keeps endEnergySwirl paired with beginEnergySwirl even if getting
            // the buffer or drawing throws.
            try {
                VertexConsumer vertexconsumer = multiBufferSource.getBuffer(RenderType.energySwirl(TITAN_AURA, xOffset, yOffset));
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The held-item part is hidden on the overlay, so the aura is drawn around the
                // body parts only.
                this.model.heldItem.visible = false;
                // The packedLight argument is ignored in favour of the fixed value 15728640, with
                // overlay 0 and a white, fully opaque tint.
                this.model.renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                RenderLegacyTexturedQuad.endEnergySwirl();
            }

        }
    }

    /**
     * The result is func_76134_b of time × 0.02, scaled by 5. render keeps only its remainder mod
     * 1, with the dividend's sign, so a result of 3.2 becomes 0.2 and -3.2 becomes -0.2.
     */
    protected float xOffset(float ticksExisted) {
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 5.0F;
    }
}
