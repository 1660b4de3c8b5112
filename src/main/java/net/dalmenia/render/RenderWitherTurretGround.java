package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.EntityWitherTurretGround;
import net.dalmenia.model.ModelWitherTurretGround;

/**
 * Client-only renderer for the ground turret. It matches the plain turret: wither texture, no name
 * tag, pose factor of 2.
 */
@OnlyIn(Dist.CLIENT)
public class RenderWitherTurretGround extends LivingEntityRenderer<EntityWitherTurretGround, ModelWitherTurretGround>
{
    /**
     * Same vanilla wither texture path as the other two turret renderers, resolved in the
     * minecraft namespace.
     */
    public static final ResourceLocation WITHER = new ResourceLocation("minecraft", "textures/entity/wither/wither.png");

    public RenderWitherTurretGround(EntityRendererProvider.Context context)
    {
        // The third argument is the shadow radius, 1.0, the same as the plain turret.
        super(context, new ModelWitherTurretGround(), 1.0f);
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void m_7392_(EntityWitherTurretGround entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight)
    {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Allows the render to do state modifications necessary before the model
     * is rendered.
     */
    @Override
    protected void m_7546_(EntityWitherTurretGround entity, PoseStack poseStack, float partialTick)
    {
        // Factor of 2 on all three axes, matching the plain turret. The mortar turret uses 2.5.
        poseStack.m_85841_(2F, 2F, 2F);
    }

    /**
     * Whether the entity's name tag is shown; it never is.
     */
    @Override
    protected boolean m_6512_(EntityWitherTurretGround entity)
    {
        return false;
    }

    /**
     * Gets the texture location for an entity
     *
     * @param entity The entity
     */
    @Override
    public ResourceLocation m_5478_(EntityWitherTurretGround entity)
    {
        return WITHER;
    }
}
