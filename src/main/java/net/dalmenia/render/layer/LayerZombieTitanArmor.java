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
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.model.ModelZombieTitan;
import net.dalmenia.util.RenderLegacyTexturedQuad;

/**
 * Draws a scrolling aura over an armored zombie or husk titan, using its own model instance so
 * hiding the held item here leaves the parent model alone.
 */
@OnlyIn(Dist.CLIENT)
public class LayerZombieTitanArmor<T extends EntityZombieTitan> extends RenderLayer<T, ModelZombieTitan<T>> {
    private static final ResourceLocation TITAN_AURA = new ResourceLocation("thetitans", "textures/entity/disintigration.png");
    public ModelZombieTitan<T> model = new ModelZombieTitan<>(0.1F);

    public LayerZombieTitanArmor(RenderLayerParent<T, ModelZombieTitan<T>> renderer) {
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
                // The aura covers the body only and skips the held sword plane.
                this.model.heldItem.visible = false;
                this.model.renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            } finally {
                RenderLegacyTexturedQuad.endEnergySwirl();
            }
        }
    }

    protected float xOffset(float ticksExisted) {
        return MathHelper.func_76134_b(ticksExisted * 0.02F) * 5.0F;
    }
}
