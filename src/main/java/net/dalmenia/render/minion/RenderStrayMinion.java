/*
 * Draws stray-skeleton minions with a texture picked from their minion type, then adds two more
 * passes over the same model: a per-type overlay and, for higher types, a glowing icon.
 * getTextureLocation chooses the base skin, while each StrayProfessionLayer reads the type again
 * at render time, so the base and the layers follow the entity's current type. Both get file names
 * through texture(), which maps a short name to a PNG under one fixed folder.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityStrayMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;

@OnlyIn(Dist.CLIENT)
public class RenderStrayMinion extends SkeletonRenderer {

    public static final ResourceLocation STRAY = texture("stray");

    public RenderStrayMinion(EntityRendererProvider.Context context) {
        super(context);
        // Layers run in the order they are added, so the overlay pass (false) is drawn before the
        // eyes pass (true).
        addLayer(new StrayProfessionLayer(this, false));
        addLayer(new StrayProfessionLayer(this, true));
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
        // Entities that are not IMinion fall back to the skeleton renderer's own texture.
        if (entity instanceof IMinion) {
            EnumMinionType type = ((IMinion) entity).getMinionType();
            // Only these five types get a type-specific skin; if getName() returned "x", the path
            // would be textures/entity/minion/skeleton/stray/stray_x.png in the thetitans
            // namespace, while any other type uses STRAY.
            return type == EnumMinionType.LOYALIST || type == EnumMinionType.TEMPLAR ||type == EnumMinionType.ARBITRATOR
                    || type == EnumMinionType.GRANDMASTER || type == EnumMinionType.LORD
                    ? texture("stray_" + type.getName())
                    : STRAY;
        } else {
            return super.getTextureLocation(entity);
        }
    }

    /**
     * Builds a new ResourceLocation on every call, so each lookup during a frame allocates one.
     */
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("thetitans", "textures/entity/minion/skeleton/stray/" + name + ".png");
    }

    private static class StrayProfessionLayer extends RenderLayer<AbstractSkeleton, EntityModel<AbstractSkeleton>> {
        /**
         * false makes the layer draw the type overlay; true makes it draw the glowing icon.
         */
        private final boolean eyes;

        StrayProfessionLayer(RenderLayerParent<AbstractSkeleton, EntityModel<AbstractSkeleton>> renderLayerParent, boolean eyes) {
            super(renderLayerParent);
            this.eyes = eyes;
        }

        @Override
        public void render(PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight, AbstractSkeleton pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
            // Only EntityStrayMinion instances get these layers, while the base skin uses the
            // IMinion test instead.
            if (pLivingEntity instanceof EntityStrayMinion) {
                EnumMinionType type = ((EntityStrayMinion) pLivingEntity).getMinionType();

                if (!eyes) {
                    // LOYALIST uses the shared stray_overlay, and every other type asks for
                    // stray_<name>_overlay, including types whose base skin is STRAY; it is lit
                    // with pPackedLight so it shades like the body.
                    ResourceLocation texture = RenderStrayMinion.texture(type == EnumMinionType.LOYALIST ? "stray_overlay" : "stray_" + type.getName() + "_overlay");
                    VertexConsumer vertexconsumer = pBuffer.getBuffer(RenderType.entityCutoutNoCull(texture));
                    this.getParentModel().renderToBuffer(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                }

                // LOYALIST is left out here, so it gets an overlay but no icon.
                if (eyes && (type == EnumMinionType.TEMPLAR ||type == EnumMinionType.ARBITRATOR || type == EnumMinionType.GRANDMASTER || type == EnumMinionType.LORD)) {
                    // This local ResourceLocation hides the boolean field eyes until the block
                    // ends.
                    ResourceLocation eyes = RenderStrayMinion.texture("stray_icon_overlay");
                    VertexConsumer vertexconsumer = pBuffer.getBuffer(RenderType.eyes(eyes));
                    // Uses the eyes render type with a fixed light value and zero overlay instead
                    // of pPackedLight, so the icon's brightness does not follow the world's light.
                    this.getParentModel().renderToBuffer(pMatrixStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
                }
            }

        }
    }
}
