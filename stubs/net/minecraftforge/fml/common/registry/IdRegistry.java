// Stand-in for the host (a Forge 1.12 registry): id -> object, in registration order; a defaulted one gives its
// default entry for unknown ids.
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
    private final ResourceLocation defaultKey;

    public IdRegistry(Function<V, ResourceLocation> nameOf) { this(nameOf, null); }
    public IdRegistry(Function<V, ResourceLocation> nameOf, ResourceLocation defaultKey) { this.nameOf = nameOf; this.defaultKey = defaultKey; }

    public void register(V value) {
        ResourceLocation id = nameOf.apply(value);
        if (id == null) throw new IllegalArgumentException("registering " + value + " without a registry name");
        if (entries.containsKey(id)) throw new IllegalArgumentException("duplicate registry name " + id);
        entries.put(id, value);
    }
    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    public V getValue(ResourceLocation id) { V v = entries.get(id); return v == null && defaultKey != null ? entries.get(defaultKey) : v; }
    public V func_82594_a(ResourceLocation id) { return getValue(id); }
    /** The entry's number: its place in registration order. */
    public int func_148757_b(V value) { return new java.util.ArrayList<>(entries.values()).indexOf(value); }
}
