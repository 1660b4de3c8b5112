// Stand-in for the host (1.17+ EntityDataAccessor): the same synced data key under its 1.17+ type.
package net.minecraft.network.syncher;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializer;

public class EntityDataAccessor<T> extends DataParameter<T> {
    public EntityDataAccessor(DataSerializer<T> serializer) { super(serializer); }
}
