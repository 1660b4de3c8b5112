package net.dalmenia.render.minion;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the zombie titan's minions on the vanilla zombie model, with rank skins, clothing and
 * glowing eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderZombieTitanMinion extends AbstractZombieRenderer<EntityZombieTitanMinion, ZombieModel<EntityZombieTitanMinion>> {
    private static final String FOLDER = "textures/entity/minion/zombie/zombie/";

    public RenderZombieTitanMinion(EntityRendererProvider.Context manager) {
        super(manager, new ZombieModel<>(manager.bakeLayer(ModelLayers.ZOMBIE)), new ZombieModel<>(manager.bakeLayer(ModelLayers.ZOMBIE_INNER_ARMOR)), new ZombieModel<>(manager.bakeLayer(ModelLayers.ZOMBIE_OUTER_ARMOR)));
        // The eyes layer is added second, so the eyes land on top of the clothing.
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "zombie", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "zombie", true));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityZombieTitanMinion zombie) {
        return LayerMinionProfession.getSkin(FOLDER, "zombie", zombie.getMinionType());
    }
}
