// Stand-in for the host (1.17+ EntityDataSerializers): the value kinds of synced data, the same objects as DataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.network.datasync.DataSerializer;
import net.minecraft.network.datasync.DataSerializers;

public class EntityDataSerializers {
    public static final DataSerializer<Integer> f_135028_ = DataSerializers.field_187192_b;
}
