// Stand-in for the host (TagKey): a tag id with the ids of its members, as the host's data files give them (none
// for a tag that no file fills here).
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TagKey<T> {
    private final String registry;
    private final ResourceLocation location;
    private final Set<ResourceLocation> members;

    public TagKey(String registry, ResourceLocation location) { this(registry, location, Set.of()); }
    public TagKey(String registry, ResourceLocation location, Set<ResourceLocation> members) {
        this.registry = registry;
        this.location = location;
        this.members = members;
    }

    public String registry() { return registry; }
    public ResourceLocation location() { return location; }
    /** Whether the entry with this id is in the tag. */
    public boolean contains(ResourceLocation id) { return members.contains(id); }
    @Override public String toString() { return "TagKey[" + registry + " / " + location + "]"; }
}
