package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.model.ModelPiglinTitan;
import net.dalmenia.render.layer.LayerPiglinTitanArmor;
import net.dalmenia.render.layer.LayerPiglinTitanCrossbow;
import net.dalmenia.render.layer.LayerPiglinTitanItemInHand;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the piglin titan. Sword titans get the golden sword in hand; crossbow titans are drawn a
 * second time by the crossbow layer, with the crossbow sheet.
 */
@OnlyIn(Dist.CLIENT)
public class RenderPiglinTitan extends LivingEntityRenderer<EntityPiglinTitan, ModelPiglinTitan> {
    public static final ResourceLocation PIGLIN_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/piglin_titan/piglin_titan.png");
    public static final ResourceLocation PIGLIN_TITAN_CROSSBOW = new ResourceLocation("thetitans", "textures/entity/titans/piglin_titan/piglin_titan_crossbow.png");

    public RenderPiglinTitan(EntityRendererProvider.Context context) {
        super(context, new ModelPiglinTitan(0.0F), 0.5F);
        // The item layer runs first: it hides the model's own held plane for both variants.
        this.addLayer(new LayerPiglinTitanItemInHand(this));
        this.addLayer(new LayerPiglinTitanCrossbow(this));
        this.addLayer(new LayerPiglinTitanArmor(this));
    }

    @Override
    protected void scale(EntityPiglinTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityPiglinTitan entity) {
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityPiglinTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityPiglinTitan entity) {
        return PIGLIN_TITAN;
    }
}
