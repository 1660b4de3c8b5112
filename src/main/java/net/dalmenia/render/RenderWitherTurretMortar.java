package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.EntityWitherTurretMortar;
import net.dalmenia.model.ModelWitherTurretMortar;

/**
 * Client-only renderer for the mortar turret. It has a larger pose factor and shadow than the
 * other turrets but the same wither texture.
 */
@OnlyIn(Dist.CLIENT)
public class RenderWitherTurretMortar extends LivingEntityRenderer<EntityWitherTurretMortar, ModelWitherTurretMortar>
{
    public static final ResourceLocation WITHER = new ResourceLocation("minecraft", "textures/entity/wither/wither.png");

    public RenderWitherTurretMortar(EntityRendererProvider.Context context)
    {
        // Shadow radius 1.25 equals the other turrets' 1.0 times 2.5 / 2.0, the ratio of the pose
        // factors below.
        super(context, new ModelWitherTurretMortar(), 1.25f);
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void m_7392_(EntityWitherTurretMortar entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight)
    {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Allows the render to do state modifications necessary before the model
     * is rendered.
     */
    @Override
    protected void m_7546_(EntityWitherTurretMortar entity, PoseStack poseStack, float partialTick)
    {
        // 2.5 on every axis versus 2 for the other turrets. Changing it breaks the 1.25 shadow
        // radius relation above.
        poseStack.m_85841_(2.5F, 2.5F, 2.5F);
    }

    /**
     * Whether the entity's name tag is shown; it never is.
     */
    @Override
    protected boolean m_6512_(EntityWitherTurretMortar entity)
    {
        return false;
    }

    /**
     * Gets the texture location for an entity
     *
     * @param entity The entity
     */
    @Override
    public ResourceLocation m_5478_(EntityWitherTurretMortar entity)
    {
        return WITHER;
    }
}
