/*
 * Draws an Omegafish minion by wrapping the Omegafish model in an EntityModel whose pose depends
 * only on the entity's age, then adding its rank skin and two profession layers from one folder. A
 * dying minion is turned a full half turn.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityOmegafishMinion;
import net.dalmenia.model.ModelOmegafish;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the Omegafish's minions on the Omegafish's model at the vanilla silverfish's size, with
 * rank skins, clothing and eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderOmegafishMinion extends MobRenderer<EntityOmegafishMinion, RenderOmegafishMinion.OmegafishMinionModel> {
    private static final String FOLDER = "textures/entity/minion/omegafish/";

    public RenderOmegafishMinion(EntityRendererProvider.Context context) {
        // Shadow radius of 0.3 blocks, smaller than the 0.5 to 1.5 used by the other minion
        // renderers.
        super(context, new OmegafishMinionModel(), 0.3F);
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "omegafish", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "omegafish", true));
    }

    /**
     * A dying silverfish rolls onto its back.
     */
    @Override
    protected float getFlipDegrees(EntityOmegafishMinion entity) {
        // The base living renderer tips a dying mob 90 degrees; 180 turns it fully over.
        return 180.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityOmegafishMinion entity) {
        return LayerMinionProfession.getSkin(FOLDER, "omegafish", entity.getMinionType());
    }

    /**
     * The Omegafish's segments and fuzz, wiggling as the Omegafish's do.
     */
    static class OmegafishMinionModel extends EntityModel<EntityOmegafishMinion> {
        /**
         * Shared by every minion this renderer draws and posed again before each draw.
         */
        private final ModelOmegafish shape = new ModelOmegafish(0.0F);

        @Override
        public void setupAnim(EntityOmegafishMinion entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // Only ageInTicks drives the wiggle, so a standing minion keeps wiggling and its
            // walking speed does not change it.
            this.shape.pose(ageInTicks);
        }

        @Override
        public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            this.shape.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
