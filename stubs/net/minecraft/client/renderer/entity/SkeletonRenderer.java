// Stand-in for the host (SkeletonRenderer): the skeleton model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.util.ResourceLocation;

public class SkeletonRenderer extends MobRenderer<AbstractSkeleton, EntityModel<AbstractSkeleton>> {
    private static final ResourceLocation SKELETON_LOCATION = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    /**
     * The host also adds held-item and armour layers; none are added here.
     */
    public SkeletonRenderer(EntityRendererProvider.Context context) { super(context, new SkeletonModel<>(context.bakeLayer(ModelLayers.SKELETON)), 0.5F); }

    @Override public ResourceLocation m_5478_(AbstractSkeleton entity) { return SKELETON_LOCATION; }
}
