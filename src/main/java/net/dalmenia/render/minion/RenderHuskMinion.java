/*
 * Renders husk minions with zombie-shaped models and armour models. The body texture is chosen by
 * minion type, and two instances of one layer class add clothing and glowing eyes. The first
 * instance draws only clothing and the second only eyes, chosen by the eyes flag. Every texture
 * path is built by texture under the husk minion folder.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityHuskMinion;
import net.dalmenia.entity.minion.EnumMinionType;

/**
 * Client-only renderer built on the zombie renderer base, which takes three baked models for the
 * body and the inner and outer armour.
 */
@OnlyIn(Dist.CLIENT)
public class RenderHuskMinion extends AbstractZombieRenderer<EntityHuskMinion, ZombieModel<EntityHuskMinion>> {

    /**
     * Plain husk texture in the minion folder; getTextureLocation never returns it.
     */
    public static final ResourceLocation HUSK = texture("husk");

    /**
     * Bakes the three given layer locations into zombie models, then adds the clothing layer
     * before the eye layer so the eyes are drawn on top.
     */
    public RenderHuskMinion(EntityRendererProvider.Context manager, ModelLayerLocation body, ModelLayerLocation inner, ModelLayerLocation outer) {
        super(manager, new ZombieModel<>(manager.bakeLayer(body)), new ZombieModel<>(manager.bakeLayer(inner)), new ZombieModel<>(manager.bakeLayer(outer)));
        this.addLayer(new HuskProfessionLayer(this, false));
        this.addLayer(new HuskProfessionLayer(this, true));
    }

    /**
     * Default setup that reuses the vanilla zombie body and armour layers.
     */
    public RenderHuskMinion(EntityRendererProvider.Context manager) {
        this(manager, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_INNER_ARMOR, ModelLayers.ZOMBIE_OUTER_ARMOR);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityHuskMinion husk) {
        EnumMinionType minionType = husk.getMinionType();
        // Any type outside the five named ones falls back to husk_loyalist. Each listed type maps
        // to husk_<type name>, e.g. husk_templar for TEMPLAR.
        if (minionType != EnumMinionType.LOYALIST && minionType != EnumMinionType.TEMPLAR && minionType != EnumMinionType.ARBITRATOR && minionType != EnumMinionType.GRANDMASTER && minionType != EnumMinionType.LORD) {
            return texture("husk_loyalist");
        }
        return texture("husk_" + minionType.getName());
    }

    /**
     * Builds a PNG path under the thetitans namespace in textures/entity/minion/zombie/husk/.
     */
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("thetitans", "textures/entity/minion/zombie/husk/" + name + ".png");
    }

    private static class HuskProfessionLayer extends RenderLayer<EntityHuskMinion, ZombieModel<EntityHuskMinion>> {

        /**
         * False makes this instance draw clothing and true makes it draw eyes, so one instance
         * never does both.
         */
        private final boolean eyes;

        HuskProfessionLayer(RenderLayerParent<EntityHuskMinion, ZombieModel<EntityHuskMinion>> rendererIn, boolean eyes) {
            super(rendererIn);
            this.eyes = eyes;
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityHuskMinion minion, float limbSwing, float limbSwingAmount, float delta, float ageInTicks, float headYaw, float headPitch) {
            EnumMinionType minionType = minion.getMinionType();
            // The clothing instance skips LOYALIST and draws husk_<type name>_clothing with
            // cutout, no culling and a white tint.
            if (!this.eyes && minionType != EnumMinionType.LOYALIST) {
                ResourceLocation clothing = texture("husk_" + minionType.getName() + "_clothing");
                VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(clothing));
                this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }

            // The eye instance draws only for TEMPLAR, ARBITRATOR, GRANDMASTER and LORD, using the
            // eyes render type.
            if (this.eyes && (minionType == EnumMinionType.TEMPLAR || minionType == EnumMinionType.ARBITRATOR || minionType == EnumMinionType.GRANDMASTER || minionType == EnumMinionType.LORD)) {
                ResourceLocation eyes = texture("husk_" + minionType.getName() + "_eyes");
                VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(eyes));
                // Full-bright light so the eyes glow
                this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 0xF00000, 0, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
