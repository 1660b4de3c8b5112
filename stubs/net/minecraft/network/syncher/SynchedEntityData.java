// Stand-in for the host (1.17+ SynchedEntityData): the same data store as EntityDataManager under 1.17+ names.
package net.minecraft.network.syncher;

import net.minecraft.entity.Entity;
import net.minecraft.network.datasync.DataSerializer;
import net.minecraft.network.datasync.EntityDataManager;

public class SynchedEntityData extends EntityDataManager {
    public SynchedEntityData(Entity entity) { super(entity); }

    /**
     * Ignores the class, where the game numbers keys per entity class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, DataSerializer<T> serializer) {
        return new EntityDataAccessor<>(serializer);
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { func_187214_a(key, value); }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return func_187225_a(key); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { func_187227_b(key, value); }
}
