// Stand-in for the host (TagKey): a tag id; tag contents come from data files the host would load.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

public class TagKey<T> {
    private final String registry;
    private final ResourceLocation location;

    public TagKey(String registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public String registry() { return registry; }
    public ResourceLocation location() { return location; }
    @Override public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
