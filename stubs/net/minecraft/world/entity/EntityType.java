// Stand-in for the host (EntityType): makes entities of one kind; the class is learnt from the first one made.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraft.world.WorldServer;

public class EntityType<T extends net.minecraft.entity.Entity> {
    private static final Map<Class<?>, EntityType<?>> BY_CLASS = new HashMap<>();
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = Builder.<net.minecraft.world.entity.player.Player>of((type, level) -> null, MobCategory.MISC).build("minecraft:player");

    public interface EntityFactory<T extends net.minecraft.entity.Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final float width, height;
    private final int trackingRange, updateInterval;
    private final String id;
    private Class<? extends net.minecraft.entity.Entity> entityClass;

    EntityType(EntityFactory<T> factory, float width, float height, int trackingRange, int updateInterval, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.id = id;
    }

    /** The type registered for an entity class, for entities built by a 1.12 (World) constructor. */
    public static EntityType<?> byClass(Class<?> cls) {
        return net.minecraft.world.entity.player.Player.class.isAssignableFrom(cls) ? PLAYER : BY_CLASS.get(cls);
    }

    public T create(World world) {
        T entity = factory.create(this, (Level) world);
        if (entity != null && entityClass == null) {
            entityClass = entity.getClass();
            BY_CLASS.putIfAbsent(entityClass, this);
        }
        if (entity != null) {
            entity.field_70130_N = width;
            entity.field_70131_O = height;
        }
        return entity;
    }

    /** Learns the class by making one entity in a world of its own. */
    public Class<? extends net.minecraft.entity.Entity> getEntityClass() {
        if (entityClass == null) create(new WorldServer(null));
        return entityClass;
    }
    public int getTrackingRange() { return trackingRange; }
    public int getUpdateInterval() { return updateInterval; }
    @Override public String toString() { return id; }

    public static class Builder<T extends net.minecraft.entity.Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private int trackingRange = 5, updateInterval = 3;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** Natural spawning is not run here, so the category is not kept. */
        public static <T extends net.minecraft.entity.Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public static <T extends net.minecraft.entity.Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return m_20704_(factory, category); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        public Builder<T> sized(float w, float h) { return m_20699_(w, h); }
        public Builder<T> m_20702_(int range) { trackingRange = range; return this; }
        public Builder<T> clientTrackingRange(int range) { return m_20702_(range); }
        public Builder<T> m_20717_(int interval) { updateInterval = interval; return this; }
        public Builder<T> updateInterval(int interval) { return m_20717_(interval); }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, trackingRange, updateInterval, id); }
        public EntityType<T> build(String id) { return m_20712_(id); }
    }
}
