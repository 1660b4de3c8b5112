// Stand-in for the host (NBT primitives): one value node for byte/short/int/long/float/double/string tags.
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {
    final byte type;
    final Object value;

    public NBTPrimitive(byte type, Object value) { this.type = type; this.value = value; }

    @Override public byte func_74732_a() { return type; }
    @Override public NBTBase func_74737_b() { return new NBTPrimitive(type, value); }
    public Object value() { return value; }
    @Override public String toString() { return String.valueOf(value); }
    @Override public boolean equals(Object o) { return o instanceof NBTPrimitive p && p.type == type && p.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
