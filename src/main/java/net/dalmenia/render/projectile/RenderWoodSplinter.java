/*
 * Draws a wood splinter with ModelWoodSplinter, turned to its interpolated yaw and pitch and
 * doubled in size, with the model animated from the entity's age. Rotation, scale and animation
 * all happen inside one push/pop pair, so none of them reach super.render.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.projectile.EntityWoodSplinter;
import net.dalmenia.model.ModelWoodSplinter;

@OnlyIn(Dist.CLIENT)
public class RenderWoodSplinter extends EntityRenderer<EntityWoodSplinter> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/wood_splinter.png");
    private final ModelWoodSplinter model = new ModelWoodSplinter();

    public RenderWoodSplinter(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityWoodSplinter entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();

        // Blends from field_70126_B to field_70177_z by partialTicks, then subtracts 90; for 10
        // and 20 at partialTicks 0.5 that gives 15 minus 90, so -75 degrees.
        float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 90.0F;
        // Blends field_70127_C toward field_70125_A in the same way, without an offset.
        float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        poseStack.mulPose(Axis.YP.rotationDegrees( yaw));
        // Turning about Y first and Z second applies the pitch inside the yawed frame, so swapping
        // these two calls would give a different orientation once yaw is non-zero.
        poseStack.mulPose(Axis.ZP.rotationDegrees(pitch));
        // The uniform doubling comes after both rotations, so it changes only the size, not the
        // direction.
        poseStack.scale(2, 2, 2);

        float ageInTicks = entity.field_70173_aa + partialTicks;
        this.model.setupAnim(entity, 0, 0, ageInTicks, 0, 0);

        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutout(TEXTURE));
        // Lit with packedLight, so the splinter shades like its surroundings.
        this.model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityWoodSplinter woodSplinter) {
        return TEXTURE;
    }
}
