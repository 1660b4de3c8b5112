// Stand-in for the host (RangedAttribute, both dialects): an attribute whose values are clamped to a range.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private double minimumValue;
    private double maximumValue;

    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue);
        this.minimumValue = min;
        this.maximumValue = max;
    }

    @Override public double m_6740_(double value) { return Double.isNaN(value) ? minimumValue : Math.max(minimumValue, Math.min(maximumValue, value)); }
}
