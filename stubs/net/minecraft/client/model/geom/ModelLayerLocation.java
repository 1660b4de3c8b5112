// Stand-in for the host (ModelLayerLocation): names one baked layer of one model.
package net.minecraft.client.model.geom;

import net.minecraft.util.ResourceLocation;

public record ModelLayerLocation(ResourceLocation getModel, String getLayer) {
    @Override public String toString() { return getModel + "#" + getLayer; }
}
