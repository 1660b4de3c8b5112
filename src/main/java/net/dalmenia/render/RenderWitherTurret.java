package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.model.ModelWitherTurret;

/**
 * Client-only renderer for the turret. It uses the vanilla wither texture, shows no name tag and
 * applies a pose factor of 2.
 */
@OnlyIn(Dist.CLIENT)
public class RenderWitherTurret extends LivingEntityRenderer<EntityWitherTurret, ModelWitherTurret>
{
    /**
     * Resolves in the minecraft namespace, not the mod's own.
     */
    public static final ResourceLocation WITHER = new ResourceLocation("minecraft", "textures/entity/wither/wither.png");

    public RenderWitherTurret(EntityRendererProvider.Context context)
    {
        // The third argument is the shadow radius. The mortar turret uses 1.25 here instead of
        // 1.0.
        super(context, new ModelWitherTurret(), 1.0f);
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void m_7392_(EntityWitherTurret entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight)
    {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Allows the render to do state modifications necessary before the model
     * is rendered.
     */
    @Override
    protected void m_7546_(EntityWitherTurret entity, PoseStack poseStack, float partialTick)
    {
        // Equal factor of 2 on every axis, applied before the model is drawn. The mortar turret
        // uses 2.5.
        poseStack.m_85841_(2F, 2F, 2F);
    }

    /**
     * Whether the entity's name tag is shown; it never is.
     */
    @Override
    protected boolean m_6512_(EntityWitherTurret entity)
    {
        return false;
    }

    /**
     * Gets the texture location for an entity
     *
     * @param entity The entity
     */
    @Override
    public ResourceLocation m_5478_(EntityWitherTurret entity)
    {
        return WITHER;
    }
}
