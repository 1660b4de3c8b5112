/*
 * Persists a list of block positions as world saved data. Positions live in one copy-on-write list
 * that callers change through the getter. func_76184_a rebuilds that list from a tag, and
 * func_189551_b writes it back as a list tag under "TitanSpawnedPos", with each position stored as
 * a compound holding integer x, y and z entries. load creates an instance under DATA_NAME and
 * fills it from a given tag.
 */
package net.dalmenia.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Keeps the positions of spawned titans, stored under "TitanSpawnedPos".<p>
 * Use {@link #getSpawnedPos()} to obtain.
 */
public class SavedDataSpawnedPos extends WorldSavedData {
    public static final String DATA_NAME = "thetitans_spawned_pos";

    /**
     * Copy-on-write means the save loop iterates a snapshot, so positions added while saving do
     * not throw ConcurrentModificationException; they appear in the next save.
     */
    private final List<BlockPos> spawnedPos = new CopyOnWriteArrayList<>();

    public SavedDataSpawnedPos() {
        this(DATA_NAME);
    }

    public SavedDataSpawnedPos(String name) {
        super(name);
    }

    /**
     * Returns the live list itself, so anything added or removed here is what the next save
     * writes.
     */
    public List<BlockPos> getSpawnedPos() {
        return spawnedPos;
    }

    public static SavedDataSpawnedPos load(NBTTagCompound tag) {
        SavedDataSpawnedPos savedData = new SavedDataSpawnedPos();
        savedData.func_76184_a(tag);
        return savedData;
    }

    @Override
    public void func_76184_a(NBTTagCompound tag) {
        // Clearing first makes a read replace the contents rather than append to positions already
        // held.
        spawnedPos.clear();

        // 9 = list tag, 10 = compound tag
        if (tag.func_150297_b("TitanSpawnedPos", 9)) {
            NBTTagList tagList = tag.func_150295_c("TitanSpawnedPos", 10);

            for (int i = 0; i < tagList.func_74745_c(); i++) {
                NBTTagCompound compoundTag = tagList.func_150305_b(i);

                // A compound without one of the keys gets 0 for that coordinate, since a missing
                // integer reads as 0.
                spawnedPos.add(new BlockPos(
                        compoundTag.func_74762_e("x"),
                        compoundTag.func_74762_e("y"),
                        compoundTag.func_74762_e("z")
                ));
            }
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound tag) {
        NBTTagList tagList = new NBTTagList();

        for (BlockPos blockPos : spawnedPos) {
            NBTTagCompound compoundTag = new NBTTagCompound();

            compoundTag.func_74768_a("x", blockPos.func_177958_n());
            compoundTag.func_74768_a("y", blockPos.func_177956_o());
            compoundTag.func_74768_a("z", blockPos.func_177952_p());

            tagList.func_74742_a(compoundTag);
        }

        // An empty list writes no key at all; on read the missing key leaves the list empty, so an
        // empty list still round-trips.
        if (tagList.func_74745_c() > 0) {
            tag.func_74782_a("TitanSpawnedPos", tagList);
        }

        return tag;
    }

}
