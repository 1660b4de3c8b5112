// Stand-in for the host (1.17+ CompoundTag): the same NBT map under its 1.17+ names.
package net.minecraft.nbt;

public class CompoundTag extends NBTTagCompound {
    public boolean m_128441_(String k) { return func_74764_b(k); }
    public boolean m_128425_(String k, int type) { return func_150297_b(k, type); }
    public void m_128405_(String k, int v) { func_74768_a(k, v); }
    public void m_128350_(String k, float v) { func_74776_a(k, v); }
    public void m_128347_(String k, double v) { func_74780_a(k, v); }
    public void m_128379_(String k, boolean v) { func_74757_a(k, v); }
    public void m_128359_(String k, String v) { func_74778_a(k, v); }
    public void m_128365_(String k, NBTBase t) { func_74782_a(k, t); }
    public int m_128451_(String k) { return func_74762_e(k); }
    public float m_128457_(String k) { return func_74760_g(k); }
    public double m_128459_(String k) { return func_74769_h(k); }
    public boolean m_128471_(String k) { return func_74767_n(k); }
    public String m_128461_(String k) { return func_74779_i(k); }
    public NBTTagCompound m_128469_(String k) { return func_74775_l(k); }
    public NBTTagList m_128437_(String k, int type) { return func_150295_c(k, type); }
    public void putInt(String k, int v) { func_74768_a(k, v); }
    public int getInt(String k) { return func_74762_e(k); }
    public void putBoolean(String k, boolean v) { func_74757_a(k, v); }
    public boolean getBoolean(String k) { return func_74767_n(k); }
    public boolean contains(String k) { return func_74764_b(k); }
}
