// Stand-in for the host (ResourceKey): a registry name paired with an id.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final String registry;
    private final net.minecraft.util.ResourceLocation location;

    private ResourceKey(String registry, net.minecraft.util.ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /**
     * Each call makes a new key, compared by identity; the game interns keys by name.
     */
    public static <T> ResourceKey<T> create(String registry, net.minecraft.util.ResourceLocation location) {
        return new ResourceKey<>(registry, location);
    }

    public String registry() { return registry; }
    public net.minecraft.util.ResourceLocation location() { return location; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
