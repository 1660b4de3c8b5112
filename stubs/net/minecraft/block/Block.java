// Stand-in for the host (1.12 Block): a block kind: material, hardness, explosion resistance, slipperiness, its
// states, its drops (the block's item, or its loot table where its mod ships one), registry names, and the host's
// block hooks, empty unless a block overrides them.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.IdRegistry;

public class Block {
    /** One registry with Forge's: unknown names give air. */
    public static final IdRegistry<Block> field_149771_c = ForgeRegistries.BLOCKS;
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    /** Touching Blocks registers the vanilla blocks with the first use of this class. */
    private static final Object VANILLA = Blocks.field_150350_a;

    protected final Material field_149764_J;
    protected float field_149782_v;
    protected float field_149781_w;
    public float field_149765_K = 0.6F;
    protected boolean field_149787_q;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private ResourceLocation registryName;

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_149787_q = material.func_76220_a();
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }
    public Block() { this(Material.field_151576_e); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    public IBlockState func_176223_P() { return defaultState; }

    public Block setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    /** The translation name; there is no language table here, so it is not kept. */
    public Block func_149663_c(String name) { return this; }
    public Block func_149711_c(float hardness) { field_149782_v = hardness; if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F; return this; }

    public Material func_149688_o(IBlockState state) { return field_149764_J; }
    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }
    public float func_149638_a(Entity exploder) { return field_149781_w / 5.0F; }
    public boolean func_149730_j(IBlockState state) { return field_149787_q; }
    public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149688_o(state) == Material.field_151579_a; }
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return field_185505_j; }
    /** The box that stops movement: none for blocks whose material doesn't. */
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149688_o(state).func_76230_c() ? func_185496_a(state, world, pos) : null; }
    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }
    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return field_149771_c.func_148757_b(block) + (new ArrayList<>(block.field_176227_L.states()).indexOf(state) << 12);
    }

    /** What the block's loot table gives where its mod ships one, else one of the block's item. */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = lootTableDrops(world, state);
        if (drops != null) return drops;
        drops = new ArrayList<>();
        Item item = Item.func_150898_a(this);
        if (item != null) drops.add(new ItemStack(item, 1));
        return drops;
    }
    /** The loot table data/<namespace>/loot_tables/blocks/<name>.json, null where none is shipped: each roll of a pool gives one of
     *  its item entries whose block-state conditions hold, at its set count. */
    protected List<ItemStack> lootTableDrops(IBlockAccess world, IBlockState state) {
        java.io.InputStream in = registryName == null ? null : Block.class.getResourceAsStream("/data/" + registryName.getNamespace() + "/loot_tables/blocks/" + registryName.getPath() + ".json");
        if (in == null) return null;
        JsonObject table;
        try (java.io.Reader reader = new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Random random = world instanceof World w ? w.field_73012_v : new Random();
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) if (holds(entry.getAsJsonObject(), state)) entries.add(entry.getAsJsonObject());
            for (int roll = pool.getAsJsonObject().get("rolls").getAsInt(); roll > 0 && !entries.isEmpty(); roll--) {
                JsonObject entry = entries.get(random.nextInt(entries.size()));
                int count = 1;
                if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) if (f.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) count = f.getAsJsonObject().get("count").getAsInt();
                drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())), count));
            }
        }
        return drops;
    }
    /** An item entry whose block-state conditions name property values the state has. */
    private static boolean holds(JsonObject entry, IBlockState state) {
        if (!entry.get("type").getAsString().equals("minecraft:item")) return false;
        if (entry.has("conditions")) for (JsonElement condition : entry.getAsJsonArray("conditions"))
            for (java.util.Map.Entry<String, JsonElement> value : condition.getAsJsonObject().getAsJsonObject("properties").entrySet())
                for (net.minecraft.block.properties.IProperty property : state.func_177227_a())
                    if (property.func_177701_a().equals(value.getKey()) && !String.valueOf(state.func_177229_b(property)).equals(value.getValue().getAsString())) return false;
        return true;
    }
    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) { return 0; }
    /** The drops fall as item entities around the block's centre, on the server. */
    public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        if (world.field_72995_K) return;
        for (ItemStack stack : getDrops(world, pos, state, fortune)) {
            if (stack.func_190926_b()) continue;
            EntityItem item = new EntityItem(world, pos.getX() + 0.25D + world.field_73012_v.nextFloat() * 0.5D, pos.getY() + 0.25D + world.field_73012_v.nextFloat() * 0.5D, pos.getZ() + 0.25D + world.field_73012_v.nextFloat() * 0.5D, stack);
            item.func_174867_a(10);
            world.func_72838_d(item);
        }
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) { }
    /** Forge's break by a player: the block's harvest hook, then air takes its place. */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        func_176208_a(world, pos, state, player);
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }
    /** A player's right-click on the block; a plain block takes none. */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, net.minecraft.util.EnumHand hand, net.minecraft.util.EnumFacing facing, float hitX, float hitY, float hitZ) { return false; }
    public void func_176199_a(World world, BlockPos pos, Entity entity) { }
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { }
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) { }
    /** Whether the world's random ticks reach the block, and what one does to it; a plain block has none. */
    public boolean func_149653_t() { return false; }
    public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) { }

    @Override public String toString() { return registryName != null ? registryName.toString() : getClass().getSimpleName(); }
}
