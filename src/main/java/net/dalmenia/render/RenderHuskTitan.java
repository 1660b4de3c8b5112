/*
 * Draws the husk titan with the zombie titan model, always using one texture, plus the shared
 * held-item and armor layers. Its size starts at 16.67 times model size and changes with
 * getInvulTime and getExtraPower.
 */
package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityHuskTitan;
import net.dalmenia.model.ModelZombieTitan;
import net.dalmenia.render.layer.LayerZombieTitanArmor;
import net.dalmenia.render.layer.LayerZombieTitanItemInHand;

@OnlyIn(Dist.CLIENT)
public class RenderHuskTitan extends LivingEntityRenderer<EntityHuskTitan, ModelZombieTitan<EntityHuskTitan>>
{
    public static final ResourceLocation HUSK_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/zombie_titan/husk_titan.png");

    public RenderHuskTitan(EntityRendererProvider.Context context)
    {
        super(context, new ModelZombieTitan(0.0F), 0.5F);
        this.addLayer(new LayerZombieTitanItemInHand<>(this));
        this.addLayer(new LayerZombieTitanArmor<>(this));
    }

    /**
     * Scales the model, shrinking it while the titan is invulnerable and growing it with extra power.
     */
    @Override
    protected void scale(EntityHuskTitan husk, PoseStack poseStack, float partialTick)
    {
        float scale = 16.666666F;
        int invul = husk.getInvulTime();

        if(invul > 0 && husk.deathTicks <= 0)
        {
            // The shrink is skipped once deathTicks is positive. For example, invul 440 at
            // partialTick 0 takes off 7.75, giving about 8.92, and invul 220 takes off 3.875,
            // giving about 12.79.
            scale -= (invul - partialTick) / 440F * 7.75F;
        }

        int power = husk.getExtraPower();

        if(power > 0)
        {
            // Each point of extra power adds half a unit: power 4 raises 16.67 to 18.67.
            scale += power * 0.5F;
        }

        poseStack.scale(scale, scale, scale);
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityHuskTitan husk)
    {
        // The constructor's base radius of 0.5 is multiplied by the entity's field_70130_N.
        return this.shadowRadius * husk.field_70130_N;
    }

    protected boolean shouldShowName(EntityHuskTitan husk)
    {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityHuskTitan husk)
    {
        return HUSK_TITAN;
    }
}
