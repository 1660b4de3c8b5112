/*
 * Draws an Ender Colossus minion by wrapping the Ender Colossus model in an EntityModel whose
 * setupAnim turns the entity's movement and look into the model's pose call, then draws the rank
 * skin and layers over it. The eyes layer draws the same, already posed parent model again with an
 * eyes render type, so the eyes line up with the body without posing anything themselves. Because
 * the eyes layer is added before the two profession layers, those layers draw after it. The skin
 * lookup and the profession layers share FOLDER and the ender_colossus prefix.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityEnderColossusMinion;
import net.dalmenia.model.ModelEnderColossus;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the Ender Colossus's minions on the Ender Colossus's model at the vanilla enderman's
 * size, with glowing eyes, rank skins, clothing and rank eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderEnderColossusMinion extends MobRenderer<EntityEnderColossusMinion, RenderEnderColossusMinion.EnderColossusMinionModel> {
    private static final String FOLDER = "textures/entity/minion/ender_colossus/";
    /**
     * Resolves to thetitans:textures/entity/minion/ender_colossus/ender_colossus_eyes.png, one
     * texture for every rank.
     */
    private static final ResourceLocation EYES = new ResourceLocation("thetitans", FOLDER + "ender_colossus_eyes.png");

    public RenderEnderColossusMinion(EntityRendererProvider.Context context) {
        super(context, new EnderColossusMinionModel(), 0.5F);
        this.addLayer(new EnderColossusMinionEyesLayer(this));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "ender_colossus", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "ender_colossus", true));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityEnderColossusMinion entity) {
        return LayerMinionProfession.getSkin(FOLDER, "ender_colossus", entity.getMinionType());
    }

    /**
     * The Ender Colossus's parts, walking and looking at the vanilla stride; the mouth stays shut.
     */
    static class EnderColossusMinionModel extends EntityModel<EntityEnderColossusMinion> {
        /**
         * One model instance per renderer, shared by every minion it draws; setupAnim poses it
         * again before each draw.
         */
        private final ModelEnderColossus shape = new ModelEnderColossus();

        /**
         * Ignores ageInTicks, so the pose changes only while the minion moves or looks around; at
         * limbSwing 0.5 the colossus model receives 2.0.
         */
        @Override
        public void setupAnim(EntityEnderColossusMinion entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The colossus walks at a quarter of the vanilla stride; four times the swing
            // restores it.
            this.shape.pose(limbSwing * 4.0F, limbSwingAmount, netHeadYaw, headPitch, false);
        }

        @Override
        public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.shape.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * The enderman's eyes, full-bright over every minion.
     */
    private static class EnderColossusMinionEyesLayer extends RenderLayer<EntityEnderColossusMinion, EnderColossusMinionModel> {
        private EnderColossusMinionEyesLayer(RenderLayerParent<EntityEnderColossusMinion, EnderColossusMinionModel> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityEnderColossusMinion entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The eyes render type draws the texture glowing on top of the body.
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(EYES));
            // Full white at full alpha with a fixed light value in place of packedLight, so the
            // entity's own lighting has no effect on the eyes.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
