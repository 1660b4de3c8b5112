// Stand-in for the host (1.17+ Items): the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item f_42402_ = of("feather");
    public static final Item f_42403_ = of("gunpowder");
    public static final Item f_42415_ = of("diamond");
    public static final Item f_42416_ = of("iron_ingot");
    public static final Item f_42417_ = of("gold_ingot");
    public static final Item f_42436_ = of("golden_apple");
    public static final Item f_42437_ = of("enchanted_golden_apple");
    public static final Item f_42578_ = of("melon_seeds");
    public static final Item f_42583_ = of("rotten_flesh");
    public static final Item f_42586_ = of("ghast_tear");
    public static final Item f_42612_ = of("experience_bottle");
    public static final Item f_42616_ = of("emerald");
    public static final Item f_42619_ = of("carrot");
    public static final Item f_42620_ = of("potato");
    public static final Item f_42679_ = of("wither_skeleton_skull");
    public static final Item f_42736_ = of("splash_potion");

    /** The plain vanilla item registered under this id, made and registered the first time. */
    public static Item of(String path) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        if (ForgeRegistries.ITEMS.getValue(id) instanceof Item item) return item;
        // Made with default Properties, so each item stacks to 64 and has no durability, unlike
        // vanilla, where the splash potion, for one, stacks to 1.
        Item item = new Item(new Item.Properties());
        item.setRegistryName(id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
