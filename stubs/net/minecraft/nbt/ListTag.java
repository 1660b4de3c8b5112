// Stand-in for the host (1.17+ ListTag): the same NBT list under its 1.17+ names.
package net.minecraft.nbt;

public class ListTag extends NBTTagList {
    public int size() { return func_74745_c(); }
    public boolean add(NBTBase t) { int n = size(); func_74742_a(t); return size() > n; }
}
