// Stand-in for the host (1.17+ CompoundTag): the same NBT map under its 1.17+ names.
package net.minecraft.nbt;

public class CompoundTag extends NBTTagCompound {
    public void m_128405_(String k, int v) { func_74768_a(k, v); }
    public int m_128451_(String k) { return func_74762_e(k); }
    public int getInt(String k) { return func_74762_e(k); }
    public boolean getBoolean(String k) { return func_74767_n(k); }
    public boolean contains(String k) { return func_74764_b(k); }
}
