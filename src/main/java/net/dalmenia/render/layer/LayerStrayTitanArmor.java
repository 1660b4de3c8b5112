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
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.model.ModelStrayTitan;
import net.dalmenia.util.RenderLegacyTexturedQuad;

/**
 * Draws the skeleton titan's scrolling aura over an armored stray titan, using its own model
 * instance so the parent model's visibility is left alone.
 */
@OnlyIn(Dist.CLIENT)
public class LayerStrayTitanArmor<T extends EntityStrayTitan> extends RenderLayer<T, ModelStrayTitan<T>> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");
    public ModelStrayTitan<T> model = new ModelStrayTitan<>(0.1F);

    public LayerStrayTitanArmor(RenderLayerParent<T, ModelStrayTitan<T>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.isArmored()) {
            float f = (float) entity.field_70173_aa + partialTicks;
            this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTicks);
            this.getParentModel().copyPropertiesTo(this.model);
            // Java's % keeps the sign, so the offset stays within (-1, 1).
            float xOffset = this.xOffset(f) % 1.0F;
            // The scroll wraps every 100 units of f.
            float yOffset = f * 0.01F % 1.0F;
            RenderLegacyTexturedQuad.beginEnergySwirl(TITAN_AURA, xOffset, yOffset);

            // The finally keeps beginEnergySwirl and endEnergySwirl paired, even if rendering
            // throws.
            try {
                VertexConsumer vertexconsumer = multiBufferSource.getBuffer(RenderType.energySwirl(TITAN_AURA, xOffset, yOffset));
                this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // Both held item planes are hidden.
                this.model.heldItem.visible = false;
                this.model.heldItem2.visible = false;
                this.model.renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                RenderLegacyTexturedQuad.endEnergySwirl();
            }
        }
    }

    /**
     * The same 3.0 amplitude as the skeleton titan's aura.
     */
    protected float xOffset(float ticksExisted) {
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 3.0F;
    }
}
