// Stand-in for the host (ModelPart): a named model part with its pose and children.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = new LinkedHashMap<>(children); }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }
    /** The first part of that name at any depth below this one, or null. */
    public ModelPart findChildDeep(String name) {
        ModelPart direct = children.get(name);
        if (direct != null) return direct;
        for (ModelPart child : children.values()) {
            ModelPart found = child.findChildDeep(name);
            if (found != null) return found;
        }
        return null;
    }
    public Map<String, ModelPart> children() { return children; }
}
