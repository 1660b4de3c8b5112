/*
 * Draws the harcadium arrow by passing the entity, its partial tick and a cutout vertex buffer
 * bound to this class's texture to RenderArrowTitan.renderArrow, then lets the base renderer run.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;

/**
 * Draws the harcadium arrow on the titan arrow's model, with its own texture.
 */
public class RenderHarcadiumArrow extends EntityRenderer<EntityHarcadiumArrow> {
    /**
     * The texture sits under the thetitans namespace, the same string the mod's logger uses.
     */
    public static final ResourceLocation HARCADIUM_ARROW = new ResourceLocation("thetitans", "textures/entity/harcadium_arrow.png");

    public RenderHarcadiumArrow(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityHarcadiumArrow entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // getTextureLocation picks the buffer's texture, so HARCADIUM_ARROW alone sets the arrow's
        // skin; entityYaw is not passed on to renderArrow.
        RenderArrowTitan.renderArrow(entity, partialTicks, poseStack, buffer.getBuffer(RenderType.entityCutout(this.getTextureLocation(entity))), packedLight);
        // The base call comes after the arrow is drawn, with the same pose stack and light.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityHarcadiumArrow entity) {
        return HARCADIUM_ARROW;
    }
}
