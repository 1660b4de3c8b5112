/*
 * Loads titan structure templates from compressed NBT files and places them into a server world,
 * spread over many ticks. A titan entity or a typed name resolves to a Definition. Its template is
 * read once, palette first and then the block list, and cached by key. It then becomes a
 * PlacementTask queued in a shared list. Each call to tick(world) walks that list under its lock
 * and sets up to 1800 blocks for that world, dropping tasks once their last block is set, so
 * queuing places nothing until tick is called.
 */
package net.dalmenia.structure;

import com.google.common.base.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.theTitans;

/**
 * Places saved titan structures from NBT templates, a limited number of blocks per world tick.
 */
public final class TitanStructureManager {
    private static final int SET_BLOCK_FLAGS = 2;
    /**
     * Shared by all tasks of one world within a single tick call, not given to each task: two
     * structures queued in the same world split the 1800, the earlier-queued one first.
     */
    private static final int BLOCKS_PER_WORLD_TICK = 1800;
    /**
     * Maps newer block ids found in templates to ids this block registry knows. Lookups happen
     * after lowercasing, so keys must be lowercase.
     */
    private static final Map<String, String> BLOCK_NAME_REMAPS = new HashMap<String, String>();
    /**
     * Holds each definition under its key and under every normalized alias, in insertion order. A
     * later registration using the same alias would replace the earlier entry.
     */
    private static final Map<String, Definition> DEFINITIONS = new LinkedHashMap<String, Definition>();
    /**
     * Parsed templates by definition key. Only successful loads are stored, so a missing or
     * unreadable file is retried on every place call. A file with no placeable blocks is stored as
     * an empty template, which place then refuses.
     */
    private static final Map<String, TemplateData> CACHE = new HashMap<String, TemplateData>();
    /**
     * Pending placements for all worlds; every access locks this list.
     */
    private static final List<PlacementTask> TASKS = new ArrayList<PlacementTask>();

    static {
        BLOCK_NAME_REMAPS.put("minecraft:barrel", "minecraft:chest");
        BLOCK_NAME_REMAPS.put("minecraft:bell", "minecraft:gold_block");
        BLOCK_NAME_REMAPS.put("minecraft:dark_oak_trapdoor", "minecraft:trapdoor");
        BLOCK_NAME_REMAPS.put("minecraft:dandelion", "minecraft:yellow_flower");
        BLOCK_NAME_REMAPS.put("minecraft:fern", "minecraft:tallgrass");
        BLOCK_NAME_REMAPS.put("minecraft:lectern", "minecraft:bookshelf");
        BLOCK_NAME_REMAPS.put("minecraft:mossy_stone_brick_stairs", "minecraft:stone_brick_stairs");
        BLOCK_NAME_REMAPS.put("minecraft:oak_planks", "minecraft:planks");
        BLOCK_NAME_REMAPS.put("minecraft:poppy", "minecraft:red_flower");
        BLOCK_NAME_REMAPS.put("minecraft:skeleton_skull", "minecraft:skull");
        BLOCK_NAME_REMAPS.put("minecraft:smooth_stone", "minecraft:stone");
        BLOCK_NAME_REMAPS.put("minecraft:stone_bricks", "minecraft:stonebrick");
        BLOCK_NAME_REMAPS.put("minecraft:wither_skeleton_skull", "minecraft:skull");
        BLOCK_NAME_REMAPS.put("minecraft:zombie_head", "minecraft:skull");

        // The key is also a lookup name. Aliases are lowercased on registration; names in other
        // scripts pass through lowercasing unchanged.
        register(new Definition("zombie", "zombie.nbt", "zombie_titan", "husk", "husk_titan", "僵尸"));
        register(new Definition("ske", "ske.nbt", "skeleton", "skel", "skeleton_titan", "wither_skeleton", "wither_skeleton_titan", "stray", "stray_titan", "骷髅"));
        register(new Definition("creeper", "creeper.nbt", "creeper_titan", "苦力怕"));
        register(new Definition("spider", "spider.nbt", "spider_titan", "cave_spider", "cave_spider_titan", "蜘蛛"));
        register(new Definition("slime", "slime.nbt", "slime_titan", "magma_cube", "magma_cube_titan", "史莱姆"));
        register(new Definition("ender", "ender.nbt", "enderman", "end", "colossus", "ender_colossus", "末影", "末影巨人"));
    }

    private TitanStructureManager() {
    }

    /**
     * Returns a fresh list in registration order, and it holds every alias as well as the six
     * keys.
     */
    public static List<String> getCommandNames() {
        return new ArrayList<String>(DEFINITIONS.keySet());
    }

    public static boolean hasStructure(EntityTitan titan) {
        return getDefinition(titan) != null;
    }

    public static boolean generateForTitan(World world, EntityTitan titan, BlockPos pos, boolean force) {
        Definition definition = getDefinition(titan);
        if (definition == null) {
            return false;
        }

        // True means only that a task was queued; the blocks appear over later tick calls.
        return place(world, definition, pos, force);
    }

    /**
     * The name is trimmed and lowercased first, so " Zombie_Titan " finds the zombie definition.
     * Null or unknown names return false.
     */
    public static boolean placeByName(World world, String name, BlockPos pos, boolean force) {
        Definition definition = getDefinition(name);
        if (definition == null) {
            return false;
        }

        return place(world, definition, pos, force);
    }

    /**
     * A null world, a world with field_72995_K set, or a superflat world gives false.
     */
    public static boolean canGenerateNaturally(World world) {
        return world != null && !world.field_72995_K && !isSuperflat(world);
    }

    /**
     * A null world info counts as not superflat.
     */
    public static boolean isSuperflat(World world) {
        return world != null
                && world.func_72912_H() != null
                && world.func_72912_H().func_76067_t() == WorldType.field_77138_c;
    }

    /**
     * Null inputs and worlds with field_72995_K set are rejected before the template cache is
     * touched. Force skips only the superflat check.
     */
    private static boolean place(World world, Definition definition, BlockPos center, boolean force) {
        if (world == null || world.field_72995_K || center == null) {
            return false;
        }

        if (!force && isSuperflat(world)) {
            return false;
        }

        TemplateData template = getTemplate(definition);
        if (template == null || template.blocks.isEmpty()) {
            return false;
        }

        // Shifts the origin so the template's horizontal middle and lowest layer land on center.
        // Example: blocks spanning x 0..9 with lowest y 2 give centerX 4, so the template block at
        // x 4, y 2 is set at center's x and y.
        BlockPos origin = center.func_177982_a(-template.centerX, -template.minY, -template.centerZ);
        synchronized (TASKS) {
            TASKS.add(new PlacementTask(world, template, origin));
        }
        return true;
    }

    /**
     * Meant to be called on each world update; calls for a world with field_72995_K set do
     * nothing.
     */
    public static void tick(World world) {
        if (world == null || world.field_72995_K) {
            return;
        }

        int budget = BLOCKS_PER_WORLD_TICK;
        synchronized (TASKS) {
            // Tasks for other worlds are passed over without using budget. The loop stops once the
            // budget is spent, leaving the remaining tasks for the next call.
            for (int i = 0; i < TASKS.size() && budget > 0; ) {
                PlacementTask task = TASKS.get(i);
                if (task.world != world) {
                    i++;
                    continue;
                }

                // placeSome returns what is left, so a task with 500 blocks remaining leaves 1300
                // for the next task in this world.
                budget = task.placeSome(budget);
                if (task.isDone()) {
                    // i is not advanced after removal because the following task has moved into
                    // slot i.
                    TASKS.remove(i);
                } else {
                    i++;
                }
            }
        }
    }

    private static TemplateData getTemplate(Definition definition) {
        TemplateData cached = CACHE.get(definition.key);
        if (cached != null) {
            return cached;
        }

        // Only IOException is caught. Any returned template, including an empty one, is cached
        // under the definition key.
        try {
            TemplateData loaded = loadTemplate(definition.fileName);
            CACHE.put(definition.key, loaded);
            return loaded;
        } catch (IOException ex) {
            theTitans.LOGGER.warn("Failed to load titan structure {}", definition.fileName, ex);
            return null;
        }
    }

    private static TemplateData loadTemplate(String fileName) throws IOException {
        // Looks on the classpath under str/ first, then falls back to a str folder relative to the
        // working directory.
        InputStream stream = TitanStructureManager.class.getClassLoader().getResourceAsStream("str/" + fileName);
        if (stream == null) {
            File file = new File("str", fileName);
            if (!file.isFile()) {
                throw new IOException("Missing structure file: " + file.getAbsolutePath());
            }
            stream = new FileInputStream(file);
        }

        NBTTagCompound root;
        try {
            // Reads gzip-compressed NBT. The finally closes the stream even when parsing throws.
            root = CompressedStreamTools.func_74796_a(stream);
        } finally {
            stream.close();
        }

        // The palette is read first because each block entry refers to it by index in its state
        // field.
        List<IBlockState> palette = readPalette(root.func_150295_c("palette", 10));
        NBTTagList blockTags = root.func_150295_c("blocks", 10);
        List<TemplateBlock> blocks = new ArrayList<TemplateBlock>(blockTags.func_74745_c());

        // Only the lowest y is tracked, since placement aligns the bottom layer with the target.
        // Both ends of x and z are kept to find their middles.
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxZ = Integer.MIN_VALUE;

        for (int i = 0; i < blockTags.func_74745_c(); i++) {
            NBTTagCompound blockTag = blockTags.func_150305_b(i);
            int[] pos = readBlockPos(blockTag);
            int stateIndex = blockTag.func_74762_e("state");
            // Entries with a short or missing position, or a state index outside the palette, are
            // dropped rather than failing the whole load.
            if (pos.length < 3 || stateIndex < 0 || stateIndex >= palette.size()) {
                continue;
            }

            IBlockState state = palette.get(stateIndex);
            // Air entries are skipped, including unknown blocks that readState turned into air, so
            // placement never clears existing terrain.
            if (state == null || state.func_177230_c() == Blocks.field_150350_a) {
                continue;
            }

            TemplateBlock block = new TemplateBlock(pos[0], pos[1], pos[2], state);
            blocks.add(block);

            minX = Math.min(minX, block.x);
            minY = Math.min(minY, block.y);
            minZ = Math.min(minZ, block.z);
            maxX = Math.max(maxX, block.x);
            maxZ = Math.max(maxZ, block.z);
        }

        // An empty template has zero offsets, and place treats it as nothing to place.
        if (blocks.isEmpty()) {
            theTitans.LOGGER.warn("Titan structure {} did not contain any placeable blocks.", fileName);
            return new TemplateData(Collections.<TemplateBlock>emptyList(), 0, 0, 0);
        }

        // Integer division rounds the middle toward the minimum: x from -3 to 4 gives -3 + 7/2 =
        // 0.
        int centerX = minX + (maxX - minX) / 2;
        int centerZ = minZ + (maxZ - minZ) / 2;
        return new TemplateData(Collections.unmodifiableList(blocks), minY, centerX, centerZ);
    }

    /**
     * Accepts a position stored either as an int array or as a list of ints. Anything else yields
     * an empty array, and a short int array passes through; the caller rejects both.
     */
    private static int[] readBlockPos(NBTTagCompound blockTag) {
        if (blockTag.func_150297_b("pos", 11)) {
            return blockTag.func_74759_k("pos");
        }
        if (blockTag.func_150297_b("pos", 9)) {
            NBTTagList posList = blockTag.func_150295_c("pos", 3);
            if (posList.func_74745_c() >= 3) {
                return new int[]{posList.func_186858_c(0), posList.func_186858_c(1), posList.func_186858_c(2)};
            }
        }
        return new int[0];
    }

    private static List<IBlockState> readPalette(NBTTagList paletteTags) {
        List<IBlockState> palette = new ArrayList<IBlockState>(paletteTags.func_74745_c());
        for (int i = 0; i < paletteTags.func_74745_c(); i++) {
            NBTTagCompound stateTag = paletteTags.func_150305_b(i);
            palette.add(readState(stateTag));
        }
        return palette;
    }

    private static IBlockState readState(NBTTagCompound stateTag) {
        // A missing or empty Name reads as minecraft:air.
        String name = normalizeBlockName(stateTag.func_74779_i("Name"));
        Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(name));
        // The registry hands back air for names it lacks. So air from any name other than
        // minecraft:air marks an unknown block, which is logged and becomes air that loadTemplate
        // then drops.
        if (block == null || (block == Blocks.field_150350_a && !"minecraft:air".equals(name))) {
            theTitans.LOGGER.warn("Unknown titan structure block {}, using air.", name);
            return Blocks.field_150350_a.func_176223_P();
        }

        IBlockState state = block.func_176223_P();
        // Properties are applied one at a time on top of the block's default state. Keys the block
        // lacks and values it cannot parse are ignored, leaving the default for that property.
        if (stateTag.func_150297_b("Properties", 10)) {
            NBTTagCompound properties = stateTag.func_74775_l("Properties");
            for (String key : properties.func_150296_c()) {
                state = applyProperty(state, key, properties.func_74779_i(key));
            }
        }
        return state;
    }

    private static IBlockState applyProperty(IBlockState state, String key, String value) {
        for (IProperty<?> property : state.func_177227_a()) {
            if (property.func_177701_a().equals(key)) {
                return withParsedProperty(state, property, value);
            }
        }
        return state;
    }

    /**
     * Binds the parsed value's type to the property's type so the withProperty call type-checks.
     */
    private static <T extends Comparable<T>> IBlockState withParsedProperty(IBlockState state, IProperty<T> property, String value) {
        Optional<T> parsed = property.func_185929_b(value);
        if (parsed.isPresent()) {
            return state.func_177226_a(property, parsed.get());
        }
        return state;
    }

    /**
     * The checks run in this order and the first match wins. A null or unmatched titan gives null,
     * so hasStructure is false for it.
     */
    private static Definition getDefinition(EntityTitan titan) {
        if (titan instanceof EntityEnderColossus) {
            return DEFINITIONS.get("ender");
        }
        if (titan instanceof EntityCreeperTitan) {
            return DEFINITIONS.get("creeper");
        }
        if (titan instanceof EntityCaveSpiderTitan || titan instanceof EntitySpiderTitan) {
            return DEFINITIONS.get("spider");
        }
        if (titan instanceof EntityMagmaCubeTitan || titan instanceof EntitySlimeTitan) {
            return DEFINITIONS.get("slime");
        }
        if (titan instanceof EntitySkeletonTitan) {
            return DEFINITIONS.get("ske");
        }
        if (titan instanceof EntityZombieTitan) {
            return DEFINITIONS.get("zombie");
        }
        return null;
    }

    private static Definition getDefinition(String name) {
        if (name == null) {
            return null;
        }
        return DEFINITIONS.get(normalizeName(name));
    }

    /**
     * The key is stored as given, so it must already be lowercase to be found by
     * getDefinition(String).
     */
    private static void register(Definition definition) {
        DEFINITIONS.put(definition.key, definition);
        for (String alias : definition.aliases) {
            DEFINITIONS.put(normalizeName(alias), definition);
        }
    }

    private static String normalizeName(String name) {
        return name.trim().toLowerCase(Locale.ROOT);
    }

    private static String normalizeBlockName(String name) {
        if (name == null || name.isEmpty()) {
            return "minecraft:air";
        }

        // Lowercasing happens before the remap lookup, so MINECRAFT:POPPY also maps to
        // minecraft:red_flower.
        String normalized = name.toLowerCase(Locale.ROOT);
        String remapped = BLOCK_NAME_REMAPS.get(normalized);
        return remapped == null ? normalized : remapped;
    }

    private static final class Definition {
        private final String key;
        private final String fileName;
        private final String[] aliases;

        private Definition(String key, String fileName, String... aliases) {
            this.key = key;
            this.fileName = fileName;
            this.aliases = aliases;
        }
    }

    /**
     * Template coordinates are kept as read. place subtracts centerX, minY and centerZ from the
     * target position to get the world origin.
     */
    private static final class TemplateData {
        private final List<TemplateBlock> blocks;
        private final int minY;
        private final int centerX;
        private final int centerZ;

        private TemplateData(List<TemplateBlock> blocks, int minY, int centerX, int centerZ) {
            this.blocks = blocks;
            this.minY = minY;
            this.centerX = centerX;
            this.centerZ = centerZ;
        }
    }

    private static final class TemplateBlock {
        private final int x;
        private final int y;
        private final int z;
        private final IBlockState state;

        private TemplateBlock(int x, int y, int z, IBlockState state) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.state = state;
        }
    }

    /**
     * One queued placement. index is the next block to set and only grows, so blocks go in file
     * order and a finished task sets nothing more.
     */
    private static final class PlacementTask {
        private final World world;
        private final TemplateData template;
        private final BlockPos origin;
        private int index;

        private PlacementTask(World world, TemplateData template, BlockPos origin) {
            this.world = world;
            this.template = template;
            this.origin = origin;
        }

        private int placeSome(int budget) {
            while (budget > 0 && this.index < this.template.blocks.size()) {
                TemplateBlock block = this.template.blocks.get(this.index++);
                BlockPos placePos = this.origin.func_177982_a(block.x, block.y, block.z);
                // Looks up the chunk holding placePos before the block is set there.
                this.world.func_175726_f(placePos);
                this.world.func_180501_a(placePos, block.state, SET_BLOCK_FLAGS);
                budget--;
            }
            return budget;
        }

        private boolean isDone() {
            return this.index >= this.template.blocks.size();
        }
    }
}
