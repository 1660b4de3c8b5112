// Stand-in for the host (MobRenderer): a living entity renderer for mobs.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.entity.EntityLivingBase;

public abstract class MobRenderer<T extends EntityLivingBase, M extends EntityModel<T>> extends LivingEntityRenderer<T, M> {
    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context, model, shadowRadius); }
}
