// Stand-in for the host (1.12 IAttribute): a named attribute with a default and a clamp.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
    double func_111110_b();
    double func_111109_a(double value);
}
