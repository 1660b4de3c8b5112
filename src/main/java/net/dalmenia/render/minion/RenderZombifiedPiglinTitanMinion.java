package net.dalmenia.render.minion;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityZombifiedPiglinTitanMinion;
import net.dalmenia.model.ModelPiglinMinion;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the zombified piglin titan's minions as the piglin minions are drawn, on the piglin
 * minion model with worn armour, and with zombified piglin rank skins, clothing and eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderZombifiedPiglinTitanMinion extends HumanoidMobRenderer<EntityZombifiedPiglinTitanMinion, ModelPiglinMinion<EntityZombifiedPiglinTitanMinion>> {
    private static final String FOLDER = "textures/entity/minion/zombified_piglin/";

    public RenderZombifiedPiglinTitanMinion(EntityRendererProvider.Context manager) {
        // The same shadow and head-item scales as the piglin minions.
        super(manager, new ModelPiglinMinion<>(ModelPiglinMinion.createBodyLayer().bakeRoot()), 0.5F, 1.0019531F, 1.0F, 1.0019531F);
        // Armour first, so the clothing and eyes draw over it.
        this.addLayer(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(manager.bakeLayer(ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR)), new HumanoidArmorModel<>(manager.bakeLayer(ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR)), manager.getModelManager()));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "zombified_piglin", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "zombified_piglin", true));
    }

    @Override
    public ResourceLocation getTextureLocation(EntityZombifiedPiglinTitanMinion piglin) {
        return LayerMinionProfession.getSkin(FOLDER, "zombified_piglin", piglin.getMinionType());
    }
}
