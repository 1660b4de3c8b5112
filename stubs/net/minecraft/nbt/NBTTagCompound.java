// Stand-in for the host (1.12 NBTTagCompound): a named map of NBT nodes, readable under 1.12 and 1.17+ names.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    final Map<String, NBTBase> map = new LinkedHashMap<>();

    @Override public byte func_74732_a() { return 10; }
    @Override public NBTTagCompound func_74737_b() {
        // The copy is built as CompoundTag, a subclass here, where 1.12 makes a plain
        // NBTTagCompound.
        NBTTagCompound copy = new CompoundTag();
        map.forEach((k, v) -> copy.map.put(k, v.func_74737_b()));
        return copy;
    }

    public Set<String> func_150296_c() { return map.keySet(); }
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = map.get(key);
        if (tag == null) return false;
        byte id = tag.func_74732_a();
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }
    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

    private void put(String key, int type, Object v) { map.put(key, new NBTPrimitive((byte) type, v)); }
    private Object get(String key, int type) {
        NBTBase t = map.get(key);
        return t instanceof NBTPrimitive p && (p.type == type || (type <= 6 && p.type <= 6 && p.value instanceof Number)) ? p.value : null;
    }
    private Number num(String key) { Object v = get(key, 6); return v instanceof Number n ? n : 0; }

    public void func_74768_a(String k, int v) { put(k, 3, v); }
    public void func_74776_a(String k, float v) { put(k, 5, v); }
    public void func_74780_a(String k, double v) { put(k, 6, v); }
    public void func_74778_a(String k, String v) { put(k, 8, v); }
    public void func_74757_a(String k, boolean v) { put(k, 1, (byte) (v ? 1 : 0)); }
    public int func_74762_e(String k) { return num(k).intValue(); }
    public float func_74760_g(String k) { return num(k).floatValue(); }
    public double func_74769_h(String k) { return num(k).doubleValue(); }
    public boolean func_74767_n(String k) { return num(k).byteValue() != 0; }
    public String func_74779_i(String k) { Object v = get(k, 8); return v instanceof String s ? s : ""; }
    public void func_74783_a(String k, int[] v) { put(k, 11, v); }
    public int[] func_74759_k(String k) { NBTBase t = map.get(k); return t instanceof NBTPrimitive p && p.type == 11 ? (int[]) p.value : new int[0]; }
    public NBTTagCompound func_74775_l(String k) { NBTBase t = map.get(k); return t instanceof NBTTagCompound c ? c : new CompoundTag(); }
    public NBTTagList func_150295_c(String k, int type) {
        NBTBase t = map.get(k);
        return t instanceof NBTTagList l && (l.func_150303_d() == type || l.func_74745_c() == 0) ? l : new ListTag();
    }

    @Override void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    /**
     * Prints the map as Java does, with = between key and value, not the game's NBT text form.
     */
    @Override public String toString() { return map.toString(); }
}
