// Stand-in for the host (1.12 Item): an item kind with registry names and a stack size.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
    private ResourceLocation registryName;
    protected int maxStackSize = 64;

    public Item() { }

    public Item setRegistryName(ResourceLocation name) { registryName = name; return this; }
    public ResourceLocation getRegistryName() { return registryName; }
    /** The translation name; there is no language table here, so it is not kept. */
    public Item func_77655_b(String name) { return this; }
    public Item func_77625_d(int size) { maxStackSize = size; return this; }
    @Override public String toString() { return registryName != null ? registryName.toString() : getClass().getSimpleName(); }
}
