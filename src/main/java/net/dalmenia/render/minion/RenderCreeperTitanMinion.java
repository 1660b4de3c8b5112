/*
 * Draws a creeper titan minion by posing the creeper titan model, then drawing its rank skin, two
 * profession layers and, when the minion's func_70830_n() returns true, a scrolling aura.
 * getTextureLocation and both profession layers take the same folder and prefix, so a minion's
 * skin and clothing resolve under one directory. The aura layer keeps a second model of the same
 * class. Each frame it copies the parent model's state into that model and poses it with the same
 * arguments, so the aura follows the body.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityCreeperTitanMinion;
import net.dalmenia.model.ModelCreeperTitan;
import net.dalmenia.render.RenderCreeperTitan;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the creeper titan's minions on the creeper titan's model at the vanilla creeper's size
 * and stride, with rank skins, clothing and eyes, and the crackling aura while powered.
 */
@OnlyIn(Dist.CLIENT)
public class RenderCreeperTitanMinion extends MobRenderer<EntityCreeperTitanMinion, ModelCreeperTitan<EntityCreeperTitanMinion>> {
    private static final String FOLDER = "textures/entity/minion/creeper/";
    /**
     * Shared by the body and aura models so both swing their legs at the same rate; changing it
     * for only one would put the aura out of step with the body.
     */
    private static final float WALK_SPEED = 0.6662F;

    public RenderCreeperTitanMinion(EntityRendererProvider.Context context) {
        super(context, new ModelCreeperTitan<>(0.0F, WALK_SPEED), 0.5F);
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "creeper", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "creeper", true));
        this.addLayer(new CreeperMinionPowerLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityCreeperTitanMinion entity) {
        return LayerMinionProfession.getSkin(FOLDER, "creeper", entity.getMinionType());
    }

    /**
     * The charged creeper's aura, as the creeper titan wears it.
     */
    private static class CreeperMinionPowerLayer extends RenderLayer<EntityCreeperTitanMinion, ModelCreeperTitan<EntityCreeperTitanMinion>> {
        /**
         * Differs from the body model only in its first argument, 2.0 here against 0.0.
         */
        private final ModelCreeperTitan<EntityCreeperTitanMinion> model = new ModelCreeperTitan<>(2.0F, WALK_SPEED);

        private CreeperMinionPowerLayer(RenderLayerParent<EntityCreeperTitanMinion, ModelCreeperTitan<EntityCreeperTitanMinion>> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityCreeperTitanMinion entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            if (!entity.func_70830_n()) {
                return;
            }
            // Scrolls the swirl texture with time and wraps it into 0..1: at ageInTicks 250, 250
            // times 0.01 is 2.5, and 2.5 % 1 gives 0.5.
            float offset = ageInTicks * 0.01F % 1.0F;
            this.getParentModel().copyPropertiesTo(this.model);
            this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.energySwirl(RenderCreeperTitan.CREEPER_ARMOR, offset, offset));
            // Uses a fixed light value instead of packedLight and a half-grey tint.
            this.model.renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }
}
