package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.model.ModelBlazeTitan;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the blaze titan's minions on the blaze titan's model at the vanilla blaze's size,
 * full-bright as a blaze burns, with rank skins, clothing and eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderBlazeTitanMinion extends MobRenderer<EntityBlazeTitanMinion, RenderBlazeTitanMinion.BlazeMinionModel> {
    private static final String FOLDER = "textures/entity/minion/blaze/";
    /**
     * Block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 15728880;

    public RenderBlazeTitanMinion(EntityRendererProvider.Context context) {
        super(context, new BlazeMinionModel(), 0.5F);
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "blaze", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "blaze", true));
    }

    @Override
    public void render(EntityBlazeTitanMinion entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, FULL_BRIGHT);
    }

    /**
     * The blaze titan's model sits 1.26 blocks higher than a blaze, for RenderBlazeTitan's
     * offset; the same offset brings it back down here.
     */
    @Override
    protected void scale(EntityBlazeTitanMinion entity, PoseStack poseStack, float partialTick) {
        poseStack.translate(0.0D, 1.26F, 0.0D);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityBlazeTitanMinion entity) {
        return LayerMinionProfession.getSkin(FOLDER, "blaze", entity.getMinionType());
    }

    /**
     * The blaze titan's head and rods, posed for a minion.
     */
    static class BlazeMinionModel extends EntityModel<EntityBlazeTitanMinion> {
        private final ModelBlazeTitan shape = new ModelBlazeTitan(0.0F);

        @Override
        public void setupAnim(EntityBlazeTitanMinion entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            this.shape.pose(ageInTicks, netHeadYaw, headPitch);
        }

        @Override
        public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.shape.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
