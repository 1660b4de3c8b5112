// Stand-in for the host (a Forge 1.12 registry): id -> object, in registration order.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

public class IdRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Function<V, ResourceLocation> nameOf;

    public IdRegistry(Function<V, ResourceLocation> nameOf) { this.nameOf = nameOf; }

    public void register(V value) {
        ResourceLocation id = nameOf.apply(value);
        if (id == null) throw new IllegalArgumentException("registering " + value + " without a registry name");
        if (entries.containsKey(id)) throw new IllegalArgumentException("duplicate registry name " + id);
        entries.put(id, value);
    }
    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    public V getValue(ResourceLocation id) { return entries.get(id); }
}
