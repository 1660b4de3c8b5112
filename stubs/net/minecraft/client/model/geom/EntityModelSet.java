// Stand-in for the host (EntityModelSet): the host's layer definitions by layer name, baked on request.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.DragonModel;
import net.minecraft.client.model.EndermiteModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.SkullModel;
import net.minecraft.client.model.WitherBossModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Bakes a fresh part tree on each call and builds its definition anew. Only twelve layers are
 * known here, so any other layer of the game throws IllegalArgumentException in this stub but
 * bakes in the game.
 */
public class EntityModelSet {
    /**
     * Both zombified piglin entries use the plain humanoid mesh, while the game's use the piglin
     * mesh with its ears.
     */
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> ROOTS = Map.ofEntries(
            Map.entry(ModelLayers.ENDER_DRAGON, DragonModel::createBodyLayer),
            Map.entry(ModelLayers.ENDERMITE, EndermiteModel::createBodyLayer),
            Map.entry(ModelLayers.GIANT, () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64)),
            Map.entry(ModelLayers.SKELETON, SkeletonModel::createBodyLayer),
            Map.entry(ModelLayers.WITHER, WitherBossModel::createBodyLayer),
            Map.entry(ModelLayers.WITHER_SKULL, SkullModel::createSkullLayer),
            Map.entry(ModelLayers.ZOMBIE, () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64)),
            Map.entry(ModelLayers.ZOMBIE_INNER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32)),
            Map.entry(ModelLayers.ZOMBIE_OUTER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32)),
            Map.entry(ModelLayers.ZOMBIFIED_PIGLIN, () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64)),
            Map.entry(ModelLayers.ZOMBIFIED_PIGLIN_INNER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32)),
            Map.entry(ModelLayers.ZOMBIFIED_PIGLIN_OUTER_ARMOR, () -> LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.02F), 0.0F), 64, 32)));

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = ROOTS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().bakeRoot();
    }
}
