/*
 * Renders the piglin brute titan on the client with ModelPiglinBruteTitan and one fixed texture,
 * scaled up by the titan render scale. Its two layers run after the body in the order added: the
 * held item first, then the armor. The shadow follows field_70130_N, and the name tag is hidden.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.model.ModelPiglinBruteTitan;
import net.dalmenia.render.layer.LayerPiglinBruteTitanArmor;
import net.dalmenia.render.layer.LayerPiglinBruteTitanItemInHand;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the piglin brute titan with its golden sword and, while armored, the aura.
 */
@OnlyIn(Dist.CLIENT)
public class RenderPiglinBruteTitan extends LivingEntityRenderer<EntityPiglinBruteTitan, ModelPiglinBruteTitan> {
    public static final ResourceLocation PIGLIN_BRUTE_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/piglin_titan/piglin_brute_titan.png");

    public RenderPiglinBruteTitan(EntityRendererProvider.Context context) {
        super(context, new ModelPiglinBruteTitan(0.0F), 0.5F);
        this.addLayer(new LayerPiglinBruteTitanItemInHand(this));
        this.addLayer(new LayerPiglinBruteTitanArmor(this));
    }

    @Override
    protected void scale(EntityPiglinBruteTitan entity, PoseStack poseStack, float partialTick) {
        float scale = RenderUtils.getTitanRenderScale(entity, partialTick);
        poseStack.scale(scale, scale, scale);
        // The lift is in scaled units: 0.01 at a titan scale of 16 is 0.16 blocks.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityPiglinBruteTitan entity) {
        // The 0.5 base times field_70130_N: a value of 5 gives a radius of 2.5.
        return this.shadowRadius * entity.field_70130_N;
    }

    protected boolean shouldShowName(EntityPiglinBruteTitan entity) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityPiglinBruteTitan entity) {
        // The same sheet serves every state; the sword comes from the item layer.
        return PIGLIN_BRUTE_TITAN;
    }
}
