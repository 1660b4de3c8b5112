// Stand-in for the host (1.17+ Attribute): the same attribute object as the 1.12 IAttribute it implements.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.entity.ai.attributes.IAttribute;

/**
 * Unlike the game's Attribute, it also answers the 1.12 IAttribute calls with its description id,
 * its default and the value unchanged.
 */
public class Attribute implements IAttribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }
    public String m_22087_() { return descriptionId; }
    public double m_6740_(double value) { return value; }
    public String getDescriptionId() { return m_22087_(); }
    @Override public String func_111108_a() { return m_22087_(); }
    @Override public double func_111110_b() { return m_22082_(); }
    @Override public double func_111109_a(double value) { return m_6740_(value); }
    @Override public String toString() { return descriptionId; }
}
