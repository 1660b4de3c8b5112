/*
 * Writes six structure files. main picks the output directory and calls write once per file,
 * giving the floor, pillar and middle block names. write lays out every block through block, which
 * adds each new name to a list that write shares with it. The palette is built only after all
 * blocks are placed, so each block's state index points at the right palette entry.
 */
package net.dalmenia.example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Makes the six titan structure templates that TitanStructureManager loads from str/: gzip NBT with
 * a palette of block names and a blocks list of positions and palette indices. Each is a small
 * shrine: a 5x5 floor, four corner pillars two high and one block in the middle for its titan.
 * Usage: StructureTemplates <directory> (src/main/resources/str in the tree).
 */
public class StructureTemplates {
    public static void main(String[] args) throws IOException {
        // With no argument, the files go to the resource folder. If mkdirs fails, the
        // FileOutputStream below throws instead.
        File dir = new File(args.length > 0 ? args[0] : "src/main/resources/str");
        dir.mkdirs();
        write(dir, "zombie.nbt", "minecraft:stone_bricks", "minecraft:oak_planks", "minecraft:zombie_head");
        write(dir, "ske.nbt", "minecraft:stone_bricks", "minecraft:cobblestone", "minecraft:skeleton_skull");
        write(dir, "creeper.nbt", "minecraft:stone_bricks", "minecraft:cobblestone", "minecraft:tnt");
        write(dir, "spider.nbt", "minecraft:stone_bricks", "minecraft:oak_planks", "minecraft:web");
        write(dir, "slime.nbt", "minecraft:stone_bricks", "minecraft:oak_planks", "minecraft:slime");
        // The pillar and middle names are the same here, so block reuses index 1 and this palette
        // has two names, not three.
        write(dir, "ender.nbt", "minecraft:end_stone", "minecraft:obsidian", "minecraft:obsidian");
    }

    private static void write(File dir, String fileName, String floor, String pillar, String middle) throws IOException {
        List<String> names = new ArrayList<>();
        NBTTagList blocks = new NBTTagList();
        // The 25 floor cells plus two pillar blocks on each of the 4 corners give 33 blocks, and
        // the middle block makes 34.
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 5; z++) {
                block(blocks, names, floor, x, 0, z);
                if ((x == 0 || x == 4) && (z == 0 || z == 4)) {
                    block(blocks, names, pillar, x, 1, z);
                    block(blocks, names, pillar, x, 2, z);
                }
            }
        }
        // The middle block goes last, at the centre one block above the floor.
        block(blocks, names, middle, 2, 1, 2);

        NBTTagList palette = new NBTTagList();
        for (String name : names) {
            NBTTagCompound state = new NBTTagCompound();
            state.func_74778_a("Name", name);
            palette.func_74742_a(state);
        }
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("palette", palette);
        root.func_74782_a("blocks", blocks);
        // try-with-resources closes the file even when writing fails.
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            CompressedStreamTools.func_74799_a(root, out);
        }
        System.out.println("Wrote " + new File(dir, fileName) + ": " + blocks.func_74745_c() + " blocks of " + names);
    }

    private static void block(NBTTagList blocks, List<String> names, String name, int x, int y, int z) {
        // Indices follow the order of first use: for zombie, stone_bricks is 0, oak_planks 1 and
        // zombie_head 2.
        if (!names.contains(name)) names.add(name);
        NBTTagCompound block = new NBTTagCompound();
        block.func_74783_a("pos", new int[]{x, y, z});
        block.func_74768_a("state", names.indexOf(name));
        blocks.func_74742_a(block);
    }
}
