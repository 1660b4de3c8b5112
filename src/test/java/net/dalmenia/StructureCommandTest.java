/*
 * Drives the structure feature through the example server's console and through
 * TitanStructureManager directly. run clears the captured output before each command, so it
 * returns only that command's reply. Placement is checked by counting blocks in a box with the
 * console's blocks command before and after a tick. Template parsing is checked by writing an NBT
 * file where the manager's private loader can find it by name.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.structure.TitanStructureManager;

class StructureCommandTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit makes a new instance for each test method by default, so each test gets a freshly
     * booted server and world.
     */
    private final ExampleServer host = ExampleServer.boot(new PrintStream(out, true));

    private String run(String line) {
        out.reset();
        host.run(line);
        return out.toString();
    }

    @Test
    void titanstrPlacesTheTemplateAtTheSenderOnTheNextTick() {
        // The reply names the sender's position, 0, 4, 0. The box around it is still empty because
        // placement waits for the next tick.
        assertTrue(run("titanstr zombie").contains("0, 4, 0"));
        assertEquals("0 blocks", run("blocks -3 4 -3 3 7 3").trim());
        run("tick");
        // a 5x5 shrine, its middle on the player's block and its floor on the ground
        assertEquals(List.of("8 minecraft:planks", "1 minecraft:skull", "25 minecraft:stonebrick", "34 blocks"),
                run("blocks -2 4 -2 2 6 2").lines().toList());

        // A name that is not in the usage list, given in mixed case with explicit coordinates, is
        // still placed: a 5x5 box from x 28 to 32 around x 30, in the layers from y 8 to 10.
        run("titanstr Colossus 30 8 0");
        run("tick");
        assertEquals(List.of("25 minecraft:end_stone", "9 minecraft:obsidian", "34 blocks"), run("blocks 28 8 -2 32 10 2").lines().toList());
    }

    @Test
    void titanstrAnswersWrongInputAndQueuesNothing() {
        // An unknown name gets an error line that ends with the input. No arguments, or only two
        // of the three coordinates, get the usage line.
        assertEquals("未知或无法加载泰坦建筑: wither", run("titanstr wither").trim());
        String usage = "Usage: /titanstr <zombie|ske|creeper|spider|slime|ender> [x y z]";
        assertEquals(usage, run("titanstr").trim());
        assertEquals(usage, run("titanstr zombie 1 2").trim());
        // A coordinate that is not a number is reported by its text. After the tick the box is
        // still empty, so none of these four commands queued a placement.
        assertEquals("'a' is not a valid number", run("titanstr zombie a 4 0").trim());
        run("tick");
        assertEquals("0 blocks", run("blocks -3 4 -3 3 7 3").trim());
    }

    @Test
    void templatesReadBothPosFormsAndSkipAirUnknownAndMalformedEntries() throws Exception {
        // Palette indexes: 0 is a current block name, 1 is air, 2 is an unregistered name, 3 is a
        // mixed-case name.
        NBTTagList palette = new NBTTagList();
        for (String name : new String[]{"minecraft:stone_bricks", "minecraft:air", "minecraft:no_such_block", "Minecraft:OAK_PLANKS"}) {
            NBTTagCompound state = new NBTTagCompound();
            state.func_74778_a("Name", name);
            palette.func_74742_a(state);
        }
        NBTTagList blocks = new NBTTagList();
        // Trace: 1,0,1 uses index 0 and is read as stonebrick. 2,0,1 is given as a list and its
        // index 3 is read as planks. 3,0,1 (air) and 4,0,1 (unknown) are dropped. 5,0 has only two
        // coordinates and 6,0,1 points past the four palette entries, so both are dropped.
        blocks.func_74742_a(block(new int[]{1, 0, 1}, 0));
        blocks.func_74742_a(block(List.of(2, 0, 1), 3));
        blocks.func_74742_a(block(List.of(3, 0, 1), 1));
        blocks.func_74742_a(block(new int[]{4, 0, 1}, 2));
        blocks.func_74742_a(block(new int[]{5, 0}, 0));
        blocks.func_74742_a(block(new int[]{6, 0, 1}, 4));
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("palette", palette);
        root.func_74782_a("blocks", blocks);

        assertEquals(List.of("1,0,1 minecraft:stonebrick", "2,0,1 minecraft:planks"), load(root));
    }

    @Test
    void eachWorldPlacesAtMost1800BlocksPerTickAcrossItsTasks() {
        World overworld = host.world();
        World nether = host.server.func_71218_a(-1);
        // 53 shrines of 34 blocks: 1802 blocks in the overworld, one shrine in the nether
        for (int i = 0; i < 53; i++) assertTrue(TitanStructureManager.placeByName(overworld, "zombie", new BlockPos(i * 10, 4, 0), true));
        TitanStructureManager.placeByName(nether, "slime", new BlockPos(0, 4, 0), true);

        // The first tick places 1800 of the 1802 overworld blocks, yet all 34 nether blocks, so
        // the cap counts per world. The second tick places the remaining 2.
        run("tick");
        assertEquals(1800, count(overworld, 530));
        assertEquals(34, count(nether, 10));
        run("tick");
        assertEquals(1802, count(overworld, 530));
    }

    /**
     * Builds one template block entry. An int[] pos is stored as an int array tag; any other pos
     * is treated as a List and each value is wrapped in an NBTPrimitive inside a tag list.
     */
    private static NBTTagCompound block(Object pos, int state) {
        NBTTagCompound tag = new NBTTagCompound();
        if (pos instanceof int[] array) {
            tag.func_74783_a("pos", array);
        } else {
            NBTTagList list = new NBTTagList();
            for (Object v : (List<?>) pos) list.func_74742_a(new NBTPrimitive((byte) 3, v));
            tag.func_74782_a("pos", list);
        }
        tag.func_74768_a("state", state);
        return tag;
    }

    /** Writes the template to str/ on the test classpath and reads it as the manager does. */
    private static List<String> load(NBTTagCompound root) throws Exception {
        // str is resolved beside the compiled test classes, because loadTemplate is handed only
        // the file name. The nanoTime suffix keeps files from separate runs apart.
        Path dir = Paths.get(StructureCommandTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("str");
        Files.createDirectories(dir);
        String file = "test_" + System.nanoTime() + ".nbt";
        try (OutputStream stream = Files.newOutputStream(dir.resolve(file))) {
            CompressedStreamTools.func_74799_a(root, stream);
        }
        // loadTemplate is private and static, so it is fetched by reflection and invoked with a
        // null receiver. The file is deleted once the read returns.
        Method loadTemplate = TitanStructureManager.class.getDeclaredMethod("loadTemplate", String.class);
        loadTemplate.setAccessible(true);
        Object template = loadTemplate.invoke(null, file);
        Files.delete(dir.resolve(file));
        List<String> read = new ArrayList<>();
        // The template's private blocks list and each entry's x, y, z and state are read by
        // reflection and flattened to strings such as 1,0,1 minecraft:stonebrick.
        for (Object b : (List<?>) field(template, "blocks")) {
            read.add(field(b, "x") + "," + field(b, "y") + "," + field(b, "z") + " " + ((IBlockState) field(b, "state")).func_177230_c().getRegistryName());
        }
        return read;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the exact runtime class of target, not at its
        // superclasses.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Counts positions where func_175623_d is false, in the box x -2 to maxX, y 4 to 6, z -2 to 2.
     * With maxX 530 the box holds all 53 shrines, at x 0 to 520, each spanning 2 blocks either
     * side: 53 × 34 = 1802.
     */
    private static int count(World world, int maxX) {
        int n = 0;
        for (int x = -2; x <= maxX; x++)
            for (int y = 4; y <= 6; y++)
                for (int z = -2; z <= 2; z++) if (!world.func_175623_d(new BlockPos(x, y, z))) n++;
        return n;
    }
}
