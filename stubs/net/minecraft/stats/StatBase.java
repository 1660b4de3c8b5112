// Stand-in for the host (1.12 StatBase): a named statistic that players count.
package net.minecraft.stats;

public class StatBase {
    public final String field_75975_e;

    public StatBase(String id) { this.field_75975_e = id; }

    @Override public String toString() { return field_75975_e; }
}
