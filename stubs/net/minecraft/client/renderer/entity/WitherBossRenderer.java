// Stand-in for the host (WitherBossRenderer): the wither model and texture at twice its size.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WitherBossModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class WitherBossRenderer extends MobRenderer<EntityLivingBase, WitherBossModel<EntityLivingBase>> {
    private static final ResourceLocation WITHER_LOCATION = new ResourceLocation("textures/entity/wither/wither.png");

    public WitherBossRenderer(EntityRendererProvider.Context context) { super(context, new WitherBossModel<>(context.bakeLayer(ModelLayers.WITHER)), 1.0F); }

    @Override public ResourceLocation m_5478_(EntityLivingBase entity) { return WITHER_LOCATION; }
    /**
     * The host shrinks the wither slightly during its invulnerable spawn phase; here the scale is
     * fixed.
     */
    @Override protected void m_7546_(EntityLivingBase entity, PoseStack poseStack, float partialTick) { poseStack.scale(2.0F, 2.0F, 2.0F); }
}
