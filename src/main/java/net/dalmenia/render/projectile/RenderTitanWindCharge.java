/*
 * Draws the titan wind charge by animating ModelTitanWindCharge from the entity's age and
 * rendering it with a scrolling energy-swirl texture at 0.9 alpha and a fixed light value.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.model.ModelTitanWindCharge;

public class RenderTitanWindCharge extends EntityRenderer<EntityTitanWindCharge> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thetitans", "textures/entity/titan_wind_charge.png");
    private final ModelTitanWindCharge model = new ModelTitanWindCharge();

    public RenderTitanWindCharge(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityTitanWindCharge entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();

        // Adding partialTicks makes the age fractional, so both the animation and the scroll below
        // advance smoothly between ticks.
        float ageInTicks = entity.field_70173_aa + partialTicks;
        this.model.setupAnim(entity, 0, 0, ageInTicks, 0, 0);

        // The U offset scrolls at 0.03 per tick and wraps at 1; at ageInTicks 50 it is 1.5 mod 1,
        // giving 0.5, while the V offset stays 0.
        VertexConsumer consumer = buffer.getBuffer(RenderType.energySwirl(TEXTURE, (ageInTicks * 0.03F) % 1.0F, 0));
        // The fixed light value replaces packedLight, so brightness does not follow the world
        // light, and alpha 0.9 leaves the swirl slightly see-through.
        model.renderToBuffer(poseStack, consumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 0.9F);

        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityTitanWindCharge entity) {
        return TEXTURE;
    }
}
