// Stand-in for the host (1.12 NBTTagList): a list of NBT nodes of one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    final List<NBTBase> list = new ArrayList<>();
    byte elementType = 0;

    @Override public byte func_74732_a() { return 9; }
    @Override public NBTTagList func_74737_b() {
        NBTTagList copy = new ListTag();
        for (NBTBase t : list) copy.func_74742_a(t.func_74737_b());
        return copy;
    }

    /**
     * A tag of another type is dropped silently and an end tag is not refused, where the game logs
     * a warning and skips both.
     */
    public void func_74742_a(NBTBase tag) {
        if (elementType == 0) elementType = tag.func_74732_a();
        else if (elementType != tag.func_74732_a()) return;
        list.add(tag);
    }
    public int func_74745_c() { return list.size(); }
    public int func_150303_d() { return elementType; }
    public NBTBase func_179238_g(int i) { return i >= 0 && i < list.size() ? list.get(i) : new NBTPrimitive((byte) 0, 0); }
    public NBTTagCompound func_150305_b(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTTagCompound c ? c : new CompoundTag(); }
    public int func_186858_c(int i) { return func_179238_g(i) instanceof NBTPrimitive p && p.type == 3 ? (Integer) p.value : 0; }

    @Override void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : elementType);
        out.writeInt(list.size());
        for (NBTBase t : list) t.write(out);
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagList l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.toString(); }
}
