// Stand-in for the host (ModelResourceLocation): a model id, an item or block id with its variant.
package net.minecraft.client.renderer.block.model;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) {
        super(id.getNamespace(), id.getPath());
        this.variant = variant;
    }

    @Override public String toString() { return super.toString() + "#" + variant; }
    @Override public boolean equals(Object o) { return o instanceof ModelResourceLocation m && super.equals(o) && variant.equals(m.variant); }
    @Override public int hashCode() { return Objects.hash(super.hashCode(), variant); }
}
