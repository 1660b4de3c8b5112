// Stand-in for the host (1.12 ItemOverrideList): a model's per-stack overrides; none are kept here.
package net.minecraft.client.renderer.block.model;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();
}
