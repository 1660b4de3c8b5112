// Stand-in for the host (AttributeSupplier): the attribute defaults an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;

public class AttributeSupplier {
    private final Map<IAttribute, Double> values;

    AttributeSupplier(Map<IAttribute, Double> values) { this.values = new LinkedHashMap<>(values); }

    public Map<IAttribute, Double> values() { return values; }

    public static class Builder {
        private final Map<IAttribute, Double> values = new LinkedHashMap<>();

        public Builder add(IAttribute attribute, double value) { values.put(attribute, value); return this; }
        public Builder add(IAttribute attribute) { return add(attribute, attribute.func_111110_b()); }
        public Builder m_22268_(Attribute attribute, double value) { return add(attribute, value); }
        /**
         * The builder stays open to further add calls after building, unlike the host's builder,
         * which throws once built.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
        public AttributeSupplier build() { return m_22265_(); }
    }
}
