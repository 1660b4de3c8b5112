// Stand-in for the host (GiantMobRenderer): the giant zombie model at the given scale.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class GiantMobRenderer extends MobRenderer<EntityLivingBase, HumanoidModel<EntityLivingBase>> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("textures/entity/zombie/zombie.png");
    private final float scale;

    public GiantMobRenderer(EntityRendererProvider.Context context, float scale) {
        // Unlike the game's renderer, no held-item or armour layer is added here.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.GIANT)), 0.5F * scale);
        this.scale = scale;
    }

    @Override protected void m_7546_(EntityLivingBase entity, PoseStack poseStack, float partialTick) { poseStack.scale(scale, scale, scale); }
    @Override public ResourceLocation m_5478_(EntityLivingBase entity) { return ZOMBIE_LOCATION; }
}
