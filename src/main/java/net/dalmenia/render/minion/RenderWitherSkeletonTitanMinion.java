/*
 * Reuses the vanilla skeleton renderer for wither skeleton minions, drawing the model at 1.2 times
 * its size and taking the rank skin from the wither_skeleton folder when the entity is an IMinion.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the wither skeleton minions on the vanilla skeleton model, 1.2 times its size as a wither
 * skeleton is, with rank skins, clothing and glowing eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderWitherSkeletonTitanMinion extends SkeletonRenderer {
    private static final String FOLDER = "textures/entity/minion/skeleton/wither_skeleton/";

    public RenderWitherSkeletonTitanMinion(EntityRendererProvider.Context context) {
        super(context);
        // The layers share FOLDER and the prefix with getTextureLocation, so skin and clothing
        // resolve under one directory.
        this.addLayer(new LayerMinionProfession<AbstractSkeleton, EntityModel<AbstractSkeleton>>(this, FOLDER, "wither_skeleton", false));
        this.addLayer(new LayerMinionProfession<AbstractSkeleton, EntityModel<AbstractSkeleton>>(this, FOLDER, "wither_skeleton", true));
    }

    @Override
    protected void scale(AbstractSkeleton entity, PoseStack poseStack, float partialTick) {
        // Only the drawn model grows, by 1.2 on every axis; the shadow radius set by
        // SkeletonRenderer is left unchanged.
        poseStack.scale(1.2F, 1.2F, 1.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
        // Skeletons that are not minions fall back to SkeletonRenderer's own texture.
        if (entity instanceof IMinion) {
            return LayerMinionProfession.getSkin(FOLDER, "wither_skeleton", ((IMinion) entity).getMinionType());
        }
        return super.getTextureLocation(entity);
    }
}
