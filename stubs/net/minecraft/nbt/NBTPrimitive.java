// Stand-in for the host (NBT primitives and arrays): one value node for byte/short/int/long/float/double/string tags
// and byte/int/long array tags.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class NBTPrimitive extends NBTBase {
    final byte type;
    final Object value;

    public NBTPrimitive(byte type, Object value) { this.type = type; this.value = value; }

    @Override public byte func_74732_a() { return type; }
    @Override public NBTBase func_74737_b() {
        Object v = value instanceof byte[] a ? a.clone() : value instanceof int[] a ? a.clone() : value instanceof long[] a ? a.clone() : value;
        return new NBTPrimitive(type, v);
    }
    public Object value() { return value; }

    @Override void write(DataOutput out) throws IOException {
        switch (type) {
            case 1 -> out.writeByte((Byte) value);
            case 2 -> out.writeShort((Short) value);
            case 3 -> out.writeInt((Integer) value);
            case 4 -> out.writeLong((Long) value);
            case 5 -> out.writeFloat((Float) value);
            case 6 -> out.writeDouble((Double) value);
            case 7 -> { byte[] a = (byte[]) value; out.writeInt(a.length); out.write(a); }
            case 8 -> out.writeUTF((String) value);
            case 11 -> { int[] a = (int[]) value; out.writeInt(a.length); for (int v : a) out.writeInt(v); }
            case 12 -> { long[] a = (long[]) value; out.writeInt(a.length); for (long v : a) out.writeLong(v); }
            default -> throw new IOException("Invalid tag id " + type);
        }
    }

    /**
     * Values print bare here; 1.12 marks the type, as 1b, 2s, 3L, 1.5f and 2.0d, quotes strings
     * and prefixes arrays.
     */
    @Override public String toString() {
        return value instanceof byte[] a ? Arrays.toString(a) : value instanceof int[] a ? Arrays.toString(a) : value instanceof long[] a ? Arrays.toString(a) : String.valueOf(value);
    }
    @Override public boolean equals(Object o) { return o instanceof NBTPrimitive p && p.type == type && Objects.deepEquals(p.value, value); }
    @Override public int hashCode() { return Arrays.deepHashCode(new Object[]{value}); }
}
