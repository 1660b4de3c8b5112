package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.model.ModelCreeperTitan;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the creeper titan and, while it is charged, the creeper's crackling aura around it.
 */
@OnlyIn(Dist.CLIENT)
public class RenderCreeperTitan extends LivingEntityRenderer<EntityCreeperTitan, ModelCreeperTitan<EntityCreeperTitan>> {
    public static final ResourceLocation CREEPER_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/creeper_titan.png");
    /**
     * The vanilla charged creeper's aura, in the minecraft namespace.
     */
    public static final ResourceLocation CREEPER_ARMOR = new ResourceLocation("minecraft", "textures/entity/creeper/creeper_armor.png");
    /**
     * A quarter of the vanilla stride, for the titan's slower, heavier walk.
     */
    private static final float WALK_SPEED = 0.6662F / 4.0F;

    public RenderCreeperTitan(EntityRendererProvider.Context context) {
        super(context, new ModelCreeperTitan<>(0.0F, WALK_SPEED), 0.5F);
        this.addLayer(new CreeperTitanPowerLayer(this));
    }

    @Override
    protected void scale(EntityCreeperTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityCreeperTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityCreeperTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityCreeperTitan entity) {
        return CREEPER_TITAN;
    }

    /**
     * The aura is a 2.0-inflated copy of the model, posed like the parent, under a texture that
     * scrolls diagonally one texture width every 100 ticks.
     */
    private static class CreeperTitanPowerLayer extends RenderLayer<EntityCreeperTitan, ModelCreeperTitan<EntityCreeperTitan>> {
        private final ModelCreeperTitan<EntityCreeperTitan> model = new ModelCreeperTitan<>(2.0F, WALK_SPEED);

        private CreeperTitanPowerLayer(RenderLayerParent<EntityCreeperTitan, ModelCreeperTitan<EntityCreeperTitan>> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityCreeperTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            if (!entity.isCharged()) {
                return;
            }
            float offset = ageInTicks * 0.01F % 1.0F;
            this.getParentModel().copyPropertiesTo(this.model);
            this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.energySwirl(CREEPER_ARMOR, offset, offset));
            // Light grey at full light, so the aura glows faintly through the dark.
            this.model.renderToBuffer(poseStack, vertexConsumer, 15728880, 0, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }
}
