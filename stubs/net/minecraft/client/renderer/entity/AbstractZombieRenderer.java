// Stand-in for the host (AbstractZombieRenderer): a zombie with its worn armour.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

/**
 * Unlike the game's class, this adds no shaking for a zombie converting under water.
 */
public abstract class AbstractZombieRenderer<T extends EntityLivingBase, M extends ZombieModel<T>> extends HumanoidMobRenderer<T, M> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("textures/entity/zombie/zombie.png");

    protected AbstractZombieRenderer(EntityRendererProvider.Context context, M model, M innerArmor, M outerArmor) {
        super(context, model, 0.5F);
        addLayer(new HumanoidArmorLayer<>(this, innerArmor, outerArmor, context.getModelManager()));
    }

    @Override public ResourceLocation m_5478_(T entity) { return ZOMBIE_LOCATION; }
}
