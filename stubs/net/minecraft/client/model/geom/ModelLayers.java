// Stand-in for the host (ModelLayers): the names of the host's model layers that the mod and the host's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.util.ResourceLocation;

/**
 * Holds only twelve of the game's layer names and, unlike the game's class, keeps no set of every
 * registered layer.
 */
public class ModelLayers {
    public static final ModelLayerLocation ENDER_DRAGON = main("ender_dragon");
    public static final ModelLayerLocation ENDERMITE = main("endermite");
    public static final ModelLayerLocation GIANT = main("giant");
    public static final ModelLayerLocation SKELETON = main("skeleton");
    public static final ModelLayerLocation WITHER = main("wither");
    public static final ModelLayerLocation WITHER_SKULL = main("wither_skull");
    public static final ModelLayerLocation ZOMBIE = main("zombie");
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombie"), "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombie"), "outer_armor");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN = main("zombified_piglin");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombified_piglin"), "inner_armor");
    public static final ModelLayerLocation ZOMBIFIED_PIGLIN_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombified_piglin"), "outer_armor");

    private static ModelLayerLocation main(String model) { return new ModelLayerLocation(new ResourceLocation(model), "main"); }
}
