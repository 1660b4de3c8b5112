// Stand-in for the host (1.12 Items): the vanilla items the mod names, registered under their 1.12 ids; plain
// ones are the same objects as under 1.17+ names, tools, weapons and armour are of their 1.12 kinds.
package net.minecraft.init;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    /**
     * Unlike 1.12, this stub holds only the items listed here. In 1.12, each field is read from
     * the item registry during bootstrap and a missing entry throws. Here, plain hands the path to
     * the 1.17+ Items.of, and this stub makes no such check itself.
     */
    public static final Item field_151007_F = plain("string");
    public static final Item field_151008_G = plain("feather");
    public static final Item field_151016_H = plain("gunpowder");
    public static final Item field_151032_g = plain("arrow");
    public static final Item field_151042_j = plain("iron_ingot");
    public static final Item field_151043_k = plain("gold_ingot");
    public static final Item field_151044_h = plain("coal");
    public static final Item field_151045_i = plain("diamond");
    public static final Item field_151055_y = plain("stick");
    public static final Item field_151059_bz = plain("fire_charge");
    public static final Item field_151061_bv = plain("ender_eye");
    public static final Item field_151062_by = plain("experience_bottle");
    public static final Item field_151065_br = plain("blaze_powder");
    public static final Item field_151070_bp = plain("spider_eye");
    public static final Item field_151072_bj = plain("blaze_rod");
    public static final Item field_151074_bl = plain("gold_nugget");
    public static final Item field_151078_bh = plain("rotten_flesh");
    public static final Item field_151079_bi = plain("ender_pearl");
    public static final Item field_151081_bc = plain("melon_seeds");
    public static final Item field_151100_aR = plain("dye");
    public static final Item field_151103_aS = plain("bone");
    public static final Item field_151114_aO = plain("glowstone_dust");
    public static final Item field_151121_aF = plain("paper");
    public static final Item field_151126_ay = plain("snowball");
    public static final Item field_151144_bL = plain("skull");
    public static final Item field_151153_ao = plain("golden_apple");
    public static final Item field_151156_bN = plain("nether_star");
    public static final Item field_151157_am = plain("cooked_porkchop");
    public static final Item field_151166_bC = plain("emerald");
    public static final Item field_151172_bF = plain("carrot");
    public static final Item field_151174_bG = plain("potato");
    public static final Item field_179562_cC = plain("prismarine_shard");
    public static final Item field_179563_cD = plain("prismarine_crystals");
    public static final Item field_185155_bH = plain("splash_potion");

    /**
     * Unlike 1.12, where Item.registerItems builds tools and armour and Items only reads them
     * back, the first load of this class constructs new bow, sword, axe and armour objects. It
     * also registers them itself under the minecraft namespace.
     */
    public static final Item field_151031_f = register("bow", new ItemBow());
    public static final Item field_151052_q = register("stone_sword", new ItemSword(Item.ToolMaterial.STONE));
    public static final Item field_151040_l = register("iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151048_u = register("diamond_sword", new ItemSword(Item.ToolMaterial.DIAMOND));
    public static final Item field_151010_B = register("golden_sword", new ItemSword(Item.ToolMaterial.GOLD));
    public static final Item field_151036_c = register("iron_axe", new ItemAxe(Item.ToolMaterial.IRON));
    public static final Item field_151056_x = register("diamond_axe", new ItemAxe(Item.ToolMaterial.DIAMOND));

    public static final Item field_151024_Q = armor("leather_helmet", ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.HEAD);
    public static final Item field_151027_R = armor("leather_chestplate", ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.CHEST);
    public static final Item field_151026_S = armor("leather_leggings", ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.LEGS);
    public static final Item field_151021_T = armor("leather_boots", ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.FEET);
    public static final Item field_151020_U = armor("chainmail_helmet", ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.HEAD);
    public static final Item field_151023_V = armor("chainmail_chestplate", ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.CHEST);
    public static final Item field_151022_W = armor("chainmail_leggings", ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.LEGS);
    public static final Item field_151029_X = armor("chainmail_boots", ItemArmor.ArmorMaterial.CHAIN, 1, EntityEquipmentSlot.FEET);
    public static final Item field_151028_Y = armor("iron_helmet", ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.HEAD);
    public static final Item field_151030_Z = armor("iron_chestplate", ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.CHEST);
    public static final Item field_151165_aa = armor("iron_leggings", ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.LEGS);
    public static final Item field_151167_ab = armor("iron_boots", ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.FEET);
    public static final Item field_151161_ac = armor("diamond_helmet", ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.HEAD);
    public static final Item field_151163_ad = armor("diamond_chestplate", ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.CHEST);
    public static final Item field_151173_ae = armor("diamond_leggings", ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.LEGS);
    public static final Item field_151175_af = armor("diamond_boots", ItemArmor.ArmorMaterial.DIAMOND, 3, EntityEquipmentSlot.FEET);

    private static Item plain(String path) { return net.minecraft.world.item.Items.of(path); }
    private static Item armor(String path, ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        return register(path, new ItemArmor(material, renderIndex, slot));
    }
    private static Item register(String path, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", path));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
