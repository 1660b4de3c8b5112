// Stand-in for the host (1.12 WorldSavedData): named per-world data read from and written to NBT.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i;

    public WorldSavedData(String name) { this.field_76190_i = name; }

    public abstract void func_76184_a(NBTTagCompound tag);
    public abstract NBTTagCompound func_189551_b(NBTTagCompound tag);
}
