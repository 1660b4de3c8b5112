// Stand-in for the host (1.17+ NbtIo): the same NBT reading and writing as CompressedStreamTools, under 1.17+ names.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NbtIo {
    public static CompoundTag m_128939_(InputStream in) throws IOException { return (CompoundTag) CompressedStreamTools.func_74796_a(in); }
    public static CompoundTag readCompressed(InputStream in) throws IOException { return m_128939_(in); }
    public static void m_128947_(CompoundTag compound, OutputStream out) throws IOException { CompressedStreamTools.func_74799_a(compound, out); }
    public static void writeCompressed(CompoundTag compound, OutputStream out) throws IOException { m_128947_(compound, out); }
}
