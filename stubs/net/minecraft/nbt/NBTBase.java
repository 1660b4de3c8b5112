// Stand-in for the host (1.12 NBTBase): a node of the NBT tree (primitives and arrays are held by NBTPrimitive),
// with the binary form the game writes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    public byte getId() { return func_74732_a(); }

    abstract void write(DataOutput out) throws IOException;

    /** Reads the payload of a node of the given type. */
    static NBTBase read(byte type, DataInput in, int depth) throws IOException {
        // Too deep a tree fails with an IOException here; 1.12 throws a RuntimeException for it,
        // and also counts the bytes read against a size tracker, which this stub lacks.
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        switch (type) {
            case 1: return new NBTPrimitive(type, in.readByte());
            case 2: return new NBTPrimitive(type, in.readShort());
            case 3: return new NBTPrimitive(type, in.readInt());
            case 4: return new NBTPrimitive(type, in.readLong());
            case 5: return new NBTPrimitive(type, in.readFloat());
            case 6: return new NBTPrimitive(type, in.readDouble());
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new NBTPrimitive(type, a); }
            case 8: return new NBTPrimitive(type, in.readUTF());
            case 9: {
                byte element = in.readByte();
                int n = in.readInt();
                NBTTagList list = new ListTag();
                for (int i = 0; i < n; i++) list.func_74742_a(read(element, in, depth + 1));
                list.elementType = element;
                return list;
            }
            case 10: {
                NBTTagCompound compound = new CompoundTag();
                for (byte t; (t = in.readByte()) != 0; ) {
                    String key = in.readUTF();
                    compound.map.put(key, read(t, in, depth + 1));
                }
                return compound;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new NBTPrimitive(type, a); }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new NBTPrimitive(type, a); }
            default: throw new IOException("Invalid tag id " + type);
        }
    }
}
