// Stand-in for the host (1.12 EntityDataManager): one entity's synced values by key; client and server share it here.
package net.minecraft.network.datasync;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.network.syncher.EntityDataAccessor;

public class EntityDataManager {
    private final Map<DataParameter<?>, Object> values = new LinkedHashMap<>();

    public EntityDataManager(Entity entity) { }

    /**
     * Ignores the class; the game numbers keys per entity class.
     */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> cls, DataSerializer<T> serializer) {
        return new EntityDataAccessor<>(serializer);
    }

    /**
     * Registering a key twice overwrites here; the game throws.
     */
    public <T> void func_187214_a(DataParameter<T> key, T value) { values.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) { return (T) values.get(key); }
    public <T> void func_187227_b(DataParameter<T> key, T value) { values.put(key, value); }
}
