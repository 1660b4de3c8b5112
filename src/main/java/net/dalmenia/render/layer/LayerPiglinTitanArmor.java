/*
 * Overlays an energy-swirl aura copy of the piglin titan's model while isArmored is true, choosing
 * per entity between a plain overlay model and a crossbow-shaped one. render poses the chosen
 * model from the entity and from the parent model, then computes wrapped texture offsets from an
 * animation time. It draws inside a RenderLegacyTexturedQuad begin/end pair, and xOffset supplies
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
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.model.ModelPiglinTitan;
import net.dalmenia.model.ModelPiglinTitanCrossbow;
import net.dalmenia.util.RenderLegacyTexturedQuad;

@OnlyIn(value= Dist.CLIENT)
public class LayerPiglinTitanArmor extends RenderLayer<EntityPiglinTitan, ModelPiglinTitan> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");

    public ModelPiglinTitan model = new ModelPiglinTitan(0.1F);
    /**
     * This field is typed as ModelPiglinTitanCrossbow but is assignable to ModelPiglinTitan, which
     * lets render swap it in through a single variable.
     */
    public ModelPiglinTitanCrossbow crossbowModel = new ModelPiglinTitanCrossbow(0.1F);

    public LayerPiglinTitanArmor(RenderLayerParent<EntityPiglinTitan, ModelPiglinTitan> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityPiglinTitan entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entityLiving.isArmored()) {
            float f = (float)entityLiving.field_70173_aa + partialTicks;
            // Crossbow variants get the crossbow overlay so the aura follows that shape, and every
            // later step works on whichever model was picked.
            ModelPiglinTitan activeModel = entityLiving.isCrossbowVariant() ? crossbowModel : model;
            activeModel.prepareMobModel(entityLiving, limbSwing, limbSwingAmount, partialTicks);
            // This step sits after prepareMobModel and before setupAnim, so the chosen overlay
            // takes the parent's properties before it is animated.
            this.getParentModel().copyPropertiesTo(activeModel);
            float xOffset = this.xOffset(f) % 1.0F;
            // Float % keeps the sign of f × 0.01; for example, f = 120 gives 1.2 % 1, about 0.2.
            float yOffset = f * 0.01F % 1.0F;
            RenderLegacyTexturedQuad.beginEnergySwirl(TITAN_AURA, xOffset, yOffset);

            // The finally block guarantees that endEnergySwirl follows beginEnergySwirl even if
            // the buffer lookup or the drawing throws.
            try {
                VertexConsumer vertexconsumer = multiBufferSource.getBuffer(RenderType.energySwirl(TITAN_AURA, xOffset, yOffset));
                activeModel.setupAnim(entityLiving, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The held-item part is hidden on the chosen overlay, so no aura is drawn around
                // it.
                activeModel.heldItem.visible = false;
                activeModel.renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                RenderLegacyTexturedQuad.endEnergySwirl();
            }

        }
    }

    /**
     * The result is func_76134_b of time × 0.02, scaled by 5; render uses only its remainder mod
     * 1.
     */
    protected float xOffset(float ticksExisted) {
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 5.0F;
    }
}
