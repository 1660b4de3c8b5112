// Stand-in for the host (1.12 DataSerializers): the value kinds of synced data the mod uses.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<>("varint");
    public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<>("boolean");
}
