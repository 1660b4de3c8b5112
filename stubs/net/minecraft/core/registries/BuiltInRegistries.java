// Stand-in for the host (BuiltInRegistries): the entity type registry.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        public void register(ResourceLocation id, T value) { entries.put(id, value); }
        /**
         * Unknown ids give null here; the game's entity type registry returns its default, the
         * pig.
         */
        public T get(ResourceLocation id) { return entries.get(id); }
        public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
        public Set<ResourceLocation> keySet() { return entries.keySet(); }
        public ResourceLocation getKey(T value) {
            for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
            return null;
        }
    }
}
