/*
 * Renders piglin minions as humanoid mobs. A model is built from the piglin body layer, with an
 * optional hidden right ear, and the renderer adds an armour layer, a clothing layer and an eye
 * layer. getTextureLocation picks piglin_<type name> for the five known types and otherwise falls
 * back to the plain piglin texture. The clothing and eye layers use suffixed textures from the
 * same folder through texture, with the eye layer limited to four types.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.model.ModelPiglinMinion;

/**
 * Client-only renderer built on the humanoid mob base, with a piglin model shared by the body and
 * the overlay layers.
 */
@OnlyIn(Dist.CLIENT)
public class RenderPiglinMinion extends HumanoidMobRenderer<EntityPiglinMinion, ModelPiglinMinion<EntityPiglinMinion>> {

    /**
     * Fallback body texture for types outside the five named in getTextureLocation.
     */
    public static final ResourceLocation PIGLIN = new ResourceLocation("thetitans", "textures/entity/minion/piglin/piglin.png");
    public static final ResourceLocation PIGLIN_PRIEST = new ResourceLocation("thetitans", "textures/entity/minion/piglin/piglin_priest_clothing.png");
    public static final ResourceLocation PIGLIN_ZEALOT = new ResourceLocation("thetitans", "textures/entity/minion/piglin/piglin_zealot_clothing.png");
    public static final ResourceLocation PIGLIN_BISHOP = new ResourceLocation("thetitans", "textures/entity/minion/piglin/piglin_bishop_clothing.png");
    public static final ResourceLocation PIGLIN_TEMPLAR = new ResourceLocation("thetitans", "textures/entity/minion/piglin/piglin_templar.png");

    public RenderPiglinMinion(EntityRendererProvider.Context manager, ModelLayerLocation body, ModelLayerLocation inner, ModelLayerLocation outer, boolean noRightEar) {
        // Passes a shadow radius of 0.5F and the three size factors unchanged to the humanoid
        // base.
        super(manager, createModel(manager.getModelSet(), body, noRightEar), 0.5F, 1.0019531F, 1.0F, 1.0019531F);
        // Armour is drawn first from the baked inner and outer layers, then clothing, then eyes,
        // so the eyes end up on top.
        this.addLayer(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(manager.bakeLayer(inner)), new HumanoidArmorModel<>(manager.bakeLayer(outer)), manager.getModelManager()));
        this.addLayer(new PiglinMinionClothingLayer(this));
        this.addLayer(new PiglinMinionEyesLayer(this));
    }

    /**
     * Default setup that uses the zombified piglin body and armour layers and keeps the right ear.
     */
    public RenderPiglinMinion(EntityRendererProvider.Context context) {
        this(context, ModelLayers.ZOMBIFIED_PIGLIN, ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR, ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR, false);
    }

    /**
     * Builds the model from ModelPiglinMinion.createBodyLayer().bakeRoot(), and hides only the
     * right ear when noRightEar is true.
     */
    private static ModelPiglinMinion<EntityPiglinMinion> createModel(EntityModelSet manager, ModelLayerLocation model, boolean noRightEar) {
        ModelPiglinMinion<EntityPiglinMinion> piglinModel = new ModelPiglinMinion<>(ModelPiglinMinion.createBodyLayer().bakeRoot());
        if (noRightEar) {
            piglinModel.rightEar.visible = false;
        }
        return piglinModel;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityPiglinMinion piglin) {
        if(piglin instanceof IMinion) {
            IMinion minion = piglin;
            EnumMinionType minionType = minion.getMinionType();
            // LOYALIST, TEMPLAR, ARBITRATOR, GRANDMASTER and LORD each map to piglin_<type name>;
            // any other type falls through to PIGLIN.
            if (minionType == EnumMinionType.LOYALIST || minionType == EnumMinionType.TEMPLAR || minionType == EnumMinionType.ARBITRATOR || minionType == EnumMinionType.GRANDMASTER || minionType == EnumMinionType.LORD) {
                return texture("piglin_" + minionType.getName());
            }
        }
        return PIGLIN;
    }

    /**
     * Builds a PNG path under the thetitans namespace in textures/entity/minion/piglin/.
     */
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("thetitans", "textures/entity/minion/piglin/" + name + ".png");
    }

    private static class PiglinMinionClothingLayer extends RenderLayer<EntityPiglinMinion, ModelPiglinMinion<EntityPiglinMinion>> {

        private PiglinMinionClothingLayer(RenderLayerParent<EntityPiglinMinion, ModelPiglinMinion<EntityPiglinMinion>> model) {
            super(model);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityPiglinMinion piglin, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            EnumMinionType minionType = piglin.getMinionType();
            // Every type except LOYALIST gets piglin_<type name>_clothing, drawn with cutout, no
            // culling and a white tint over the parent model.
            if (minionType != EnumMinionType.LOYALIST) {
                ResourceLocation location = texture("piglin_" + minionType.getName() + "_clothing");
                this.getParentModel().renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityCutoutNoCull(location)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }

    private static class PiglinMinionEyesLayer extends RenderLayer<EntityPiglinMinion,  ModelPiglinMinion<EntityPiglinMinion>> {

        private PiglinMinionEyesLayer(RenderLayerParent<EntityPiglinMinion, ModelPiglinMinion<EntityPiglinMinion>> model) {
            super(model);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, EntityPiglinMinion piglin, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            EnumMinionType minionType = piglin.getMinionType();
            // Only TEMPLAR, ARBITRATOR, GRANDMASTER and LORD get a piglin_<type name>_eyes
            // overlay, drawn with the eyes render type and an overlay value of 0.
            if (minionType == EnumMinionType.TEMPLAR || minionType == EnumMinionType.ARBITRATOR || minionType == EnumMinionType.GRANDMASTER || minionType == EnumMinionType.LORD) {
                ResourceLocation location = texture("piglin_" + minionType.getName() + "_eyes");
                // Full-bright light so the eyes glow
                this.getParentModel().renderToBuffer(poseStack, buffer.getBuffer(RenderType.eyes(location)), 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
