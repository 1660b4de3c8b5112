package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.monster.Spider;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;

/**
 * Draws the cave spider titan's minions as the spider minions are drawn, at the cave spider's
 * 0.7 size, with cave spider skins.
 */
@OnlyIn(Dist.CLIENT)
public class RenderCaveSpiderTitanMinion extends RenderSpiderTitanMinion {

    public RenderCaveSpiderTitanMinion(EntityRendererProvider.Context context) {
        super(context, "textures/entity/minion/spider/cave_spider/", "cave_spider");
        this.shadowRadius *= 0.7F;
    }

    @Override
    protected void scale(Spider entity, PoseStack poseStack, float partialTick) {
        poseStack.scale(0.7F, 0.7F, 0.7F);
    }
}
