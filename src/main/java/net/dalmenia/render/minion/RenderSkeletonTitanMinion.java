/*
 * Reuses the vanilla skeleton renderer, adds two profession layers, and picks the rank skin from
 * the skeleton folder when the entity is an IMinion.
 */
package net.dalmenia.render.minion;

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
 * Draws the skeleton titan's minions on the vanilla skeleton model, with rank skins, clothing
 * and glowing eyes. Skeletons that are not minions keep the vanilla look.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSkeletonTitanMinion extends SkeletonRenderer {
    private static final String FOLDER = "textures/entity/minion/skeleton/skeleton/";

    public RenderSkeletonTitanMinion(EntityRendererProvider.Context context) {
        super(context);
        // Both layers use the same folder and prefix as getTextureLocation, so skin and clothing
        // stay under one directory.
        this.addLayer(new LayerMinionProfession<AbstractSkeleton, EntityModel<AbstractSkeleton>>(this, FOLDER, "skeleton", false));
        this.addLayer(new LayerMinionProfession<AbstractSkeleton, EntityModel<AbstractSkeleton>>(this, FOLDER, "skeleton", true));
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
        // The renderer can be handed any AbstractSkeleton; only an IMinion has a minion type to
        // look up, and anything else falls through to the vanilla texture.
        if (entity instanceof IMinion) {
            return LayerMinionProfession.getSkin(FOLDER, "skeleton", ((IMinion) entity).getMinionType());
        }
        return super.getTextureLocation(entity);
    }
}
