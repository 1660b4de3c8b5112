// Stand-in for the host (attribute instance, both dialects): a base value plus modifiers, clamped by the attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public class AttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double base;
    private final Map<UUID, double[]> modifiers = new LinkedHashMap<>();

    public AttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.base = attribute.func_111110_b();
    }

    @Override public IAttribute func_111123_a() { return attribute; }
    @Override public double func_111125_b() { return base; }
    @Override public void func_111128_a(double base) { this.base = base; }
    /** Operation 0 adds, 1 adds base * amount, 2 multiplies the total by 1 + amount; the result is clamped. */
    @Override public double func_111126_e() {
        double v = base;
        for (double[] m : modifiers.values()) if (m[1] == 0) v += m[0];
        double w = v;
        for (double[] m : modifiers.values()) if (m[1] == 1) w += v * m[0];
        for (double[] m : modifiers.values()) if (m[1] == 2) w *= 1.0D + m[0];
        return attribute.func_111109_a(w);
    }
    /**
     * A modifier whose UUID is already present replaces the old one silently, unlike 1.12, which
     * throws an IllegalArgumentException for a modifier already applied.
     */
    @Override public void func_111121_a(AttributeModifier m) { modifiers.put(m.func_111167_a(), new double[]{m.func_111164_d(), m.func_111169_c()}); }
    @Override public void func_111124_b(AttributeModifier m) { modifiers.remove(m.func_111167_a()); }

    public void m_22100_(double base) { func_111128_a(base); }
}
