// Stand-in for the host (HumanoidMobRenderer): a mob renderer with a humanoid model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.entity.EntityLivingBase;

public abstract class HumanoidMobRenderer<T extends EntityLivingBase, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }
    /** The three factors scale what is worn on the head, which is not drawn here. */
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius, float headScaleX, float headScaleY, float headScaleZ) { this(context, model, shadowRadius); }
}
