/*
 * Draws a naval mine by animating ModelGuardianNavalMine from the entity's age and rendering it
 * with a normal or super texture, 1.5 times larger when isSuperMine() is true. render and
 * getTextureLocation choose the texture with the same test, so they agree for any given mine.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityGuardianNavalMine;
import net.dalmenia.model.ModelGuardianNavalMine;

public class RenderGuardianNavalMine extends EntityRenderer<EntityGuardianNavalMine> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/naval_mine.png");
    private static final ResourceLocation SUPER_TEXTURE = new ResourceLocation("thetitans", "textures/entity/super_naval_mine.png");
    private final ModelGuardianNavalMine model = new ModelGuardianNavalMine();

    public RenderGuardianNavalMine(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityGuardianNavalMine entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push and the pop below keep the scale inside this method, so super.render runs with
        // the unscaled pose.
        poseStack.pushPose();

        float scale = entity.isSuperMine() ? 1.5f : 1.0f;
        poseStack.scale(scale, scale, scale);

        // Adding partialTicks to field_70173_aa gives a value between ticks, so the animation
        // moves smoothly across frames; for example 40 plus 0.25 gives 40.25.
        float ageInTicks = entity.field_70173_aa + partialTicks;
        this.model.setupAnim(entity, 0, 0, ageInTicks, 0, 0);

        ResourceLocation texture = entity.isSuperMine() ? SUPER_TEXTURE : TEXTURE;
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutout(texture));
        // Lit with the entity's packedLight, so the mine darkens and brightens with its
        // surroundings.
        model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityGuardianNavalMine entity) {
        return entity.isSuperMine() ? SUPER_TEXTURE : TEXTURE;
    }
}
