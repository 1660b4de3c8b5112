// Stand-in for the host (Minecraft 1.17+ ResourceLocation): the same id as the 1.12 class it extends.
package net.minecraft.resources;

public class ResourceLocation extends net.minecraft.util.ResourceLocation {
    public ResourceLocation(String id) { super(id); }
    public ResourceLocation(String namespace, String path) { super(namespace, path); }
}
