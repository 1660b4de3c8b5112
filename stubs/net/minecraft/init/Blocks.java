// Stand-in for the host (1.12 Blocks): the vanilla blocks the mod, the flat ground and the structure templates
// name, registered under their 1.12 ids with the game's material, hardness and explosion resistance.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Every block here but monster_egg is a plain Block built from only its material, hardness,
 * resistance and the no-collision or no-occlusion flag, unlike 1.12, where many of these blocks
 * have their own classes and behaviour.
 */
public class Blocks {
    public static final Block field_150350_a = named("air", props(Material.field_151579_a, 0.0F, 0.0F).m_60910_());
    public static final Block field_150348_b = named("stone", props(Material.field_151576_e, 1.5F, 6.0F));
    public static final Block field_150349_c = named("grass", props(Material.field_151577_b, 0.6F, 0.6F));
    public static final Block field_150346_d = named("dirt", props(Material.field_151578_c, 0.5F, 0.5F));
    public static final Block field_150347_e = named("cobblestone", props(Material.field_151576_e, 2.0F, 6.0F));
    public static final Block field_150344_f = named("planks", props(Material.field_151575_d, 2.0F, 3.0F));
    public static final Block field_150345_g = named("sapling", props(Material.field_151585_k, 0.0F, 0.0F).m_60910_());
    public static final Block field_150357_h = named("bedrock", props(Material.field_151576_e, -1.0F, 3600000.0F));
    /**
     * Sand here does not fall, unlike the 1.12 falling sand and gravel.
     */
    public static final Block field_150354_m = named("sand", props(Material.field_151595_p, 0.5F, 0.5F));
    public static final Block field_150351_n = named("gravel", props(Material.field_151595_p, 0.6F, 0.6F));
    public static final Block field_150364_r = named("log", props(Material.field_151575_d, 2.0F, 2.0F));
    public static final Block field_150363_s = named("log2", props(Material.field_151575_d, 2.0F, 2.0F));
    public static final Block field_150361_u = named("leaves2", props(Material.field_151584_j, 0.2F, 0.2F).m_60955_());
    public static final Block field_150360_v = named("sponge", props(Material.field_151583_m, 0.6F, 0.6F));
    public static final Block field_150359_w = named("glass", props(Material.field_151592_s, 0.3F, 0.3F).m_60955_());
    public static final Block field_150321_G = named("web", props(Material.field_151569_G, 4.0F, 4.0F).m_60910_());
    public static final Block field_150329_H = named("tallgrass", props(Material.field_151582_l, 0.0F, 0.0F).m_60910_());
    public static final Block field_150330_I = named("deadbush", props(Material.field_151582_l, 0.0F, 0.0F).m_60910_());
    public static final Block field_150327_N = named("yellow_flower", props(Material.field_151585_k, 0.0F, 0.0F).m_60910_());
    public static final Block field_150328_O = named("red_flower", props(Material.field_151585_k, 0.0F, 0.0F).m_60910_());
    public static final Block field_150340_R = named("gold_block", props(Material.field_151573_f, 3.0F, 6.0F));
    /**
     * TNT is a plain block here and cannot be primed, unlike 1.12, where fire, redstone or flint
     * and steel light it.
     */
    public static final Block field_150335_W = named("tnt", props(Material.field_151590_u, 0.0F, 0.0F));
    public static final Block field_150342_X = named("bookshelf", props(Material.field_151575_d, 1.5F, 1.5F));
    public static final Block field_150343_Z = named("obsidian", props(Material.field_151576_e, 50.0F, 1200.0F));
    public static final Block field_150480_ab = named("fire", props(Material.field_151581_o, 0.0F, 0.0F).m_60910_());
    /**
     * The chest holds no items here, unlike 1.12, where it has a tile entity with 27 slots.
     */
    public static final Block field_150486_ae = named("chest", props(Material.field_151575_d, 2.5F, 2.5F).m_60955_());
    public static final Block field_150484_ah = named("diamond_block", props(Material.field_151573_f, 5.0F, 6.0F));
    public static final Block field_150458_ak = named("farmland", props(Material.field_151578_c, 0.6F, 0.6F));
    public static final Block field_150431_aC = named("snow_layer", props(Material.field_151597_y, 0.1F, 0.1F).m_60955_());
    /**
     * Cactus here does no contact damage, unlike 1.12.
     */
    public static final Block field_150434_aF = named("cactus", props(Material.field_151570_A, 0.4F, 0.4F).m_60955_());
    public static final Block field_150423_aK = named("pumpkin", props(Material.field_151572_C, 1.0F, 1.0F));
    public static final Block field_150424_aL = named("netherrack", props(Material.field_151576_e, 0.4F, 0.4F));
    public static final Block field_150426_aN = named("glowstone", props(Material.field_151592_s, 0.3F, 0.3F));
    public static final Block field_150428_aP = named("lit_pumpkin", props(Material.field_151572_C, 1.0F, 1.0F));
    public static final Block field_150415_aT = named("trapdoor", props(Material.field_151575_d, 3.0F, 3.0F).m_60955_());
    public static final Block field_150418_aU = register(new BlockSilverfish(props(Material.field_151571_B, 0.75F, 0.75F)), "monster_egg");
    public static final Block field_150417_aV = named("stonebrick", props(Material.field_151576_e, 1.5F, 6.0F));
    public static final Block field_150420_aW = named("brown_mushroom_block", props(Material.field_151575_d, 0.2F, 0.2F));
    public static final Block field_150410_aZ = named("glass_pane", props(Material.field_151592_s, 0.3F, 0.3F).m_60955_());
    public static final Block field_150390_bg = named("stone_brick_stairs", props(Material.field_151576_e, 1.5F, 6.0F).m_60955_());
    public static final Block field_150377_bs = named("end_stone", props(Material.field_151576_e, 3.0F, 9.0F));
    public static final Block field_150475_bE = named("emerald_block", props(Material.field_151573_f, 5.0F, 6.0F));
    public static final Block field_150461_bJ = named("beacon", props(Material.field_151592_s, 3.0F, 3.0F).m_60955_());
    public static final Block field_150465_bP = named("skull", props(Material.field_151594_q, 1.0F, 1.0F).m_60955_());
    public static final Block field_180399_cE = named("slime", props(Material.field_151571_B, 0.0F, 0.0F).m_60955_());
    public static final Block field_150405_ch = named("hardened_clay", props(Material.field_151576_e, 1.25F, 4.2F));
    public static final Block field_150403_cj = named("packed_ice", props(Material.field_151598_x, 0.5F, 0.5F));

    private static BlockBehaviour.Properties props(Material material, float hardness, float resistance) { return BlockBehaviour.Properties.m_60939_(material).m_60913_(hardness, resistance); }
    private static Block named(String path, BlockBehaviour.Properties properties) { return register(new net.minecraft.world.level.block.Block(properties), path); }
    private static Block register(Block block, String path) {
        block.setRegistryName(new ResourceLocation("minecraft", path));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
