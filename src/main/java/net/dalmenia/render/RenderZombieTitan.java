package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.model.ModelZombieTitan;
import net.dalmenia.render.layer.LayerZombieTitanArmor;
import net.dalmenia.render.layer.LayerZombieTitanItemInHand;
import net.dalmenia.util.RenderUtils;

/**
 * Draws the zombie titan as the husk titan is drawn, with its own skin and a villager skin for
 * zombie villager titans.
 */
@OnlyIn(Dist.CLIENT)
public class RenderZombieTitan extends LivingEntityRenderer<EntityZombieTitan, ModelZombieTitan<EntityZombieTitan>>
{
    public static final ResourceLocation ZOMBIE_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/zombie_titan/zombie_titan.png");
    public static final ResourceLocation ZOMBIE_VILLAGER_TITAN = new ResourceLocation("thetitans", "textures/entity/titans/zombie_titan/zombie_villager_titan.png");

    public RenderZombieTitan(EntityRendererProvider.Context context)
    {
        super(context, new ModelZombieTitan<>(0.0F), 0.5F);
        this.addLayer(new LayerZombieTitanItemInHand<>(this));
        this.addLayer(new LayerZombieTitanArmor<>(this));
    }

    /**
     * Scales the model by the titan's size, shrinking it while the titan is invulnerable and
     * growing it with extra power.
     */
    @Override
    protected void scale(EntityZombieTitan zombie, PoseStack poseStack, float partialTick)
    {
        float scale = RenderUtils.getTitanRenderScale(zombie, partialTick);
        poseStack.scale(scale, scale, scale);
        // After the scale, so the lift grows with the size: 0.01 at 16 is 0.16 blocks.
        poseStack.translate(0.0D, 0.01F, 0.0D);
    }

    protected float getShadowRadius(EntityZombieTitan zombie)
    {
        return this.shadowRadius * zombie.field_70130_N;
    }

    protected boolean shouldShowName(EntityZombieTitan zombie)
    {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityZombieTitan zombie)
    {
        return zombie.isVillager() ? ZOMBIE_VILLAGER_TITAN : ZOMBIE_TITAN;
    }
}
