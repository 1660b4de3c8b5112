// Stand-in for the host (1.12 PropertyInteger): an int property over an inclusive range.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Optional;

public class PropertyInteger implements IProperty<Integer> {
    private final String name;
    private final List<Integer> values = new ArrayList<>();

    /**
     * This stub has no range check; the real class throws IllegalArgumentException when min is
     * negative or max is not above min.
     */
    protected PropertyInteger(String name, int min, int max) {
        this.name = name;
        for (int i = min; i <= max; i++) values.add(i);
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }
    @Override public String func_177701_a() { return name; }
    @Override public Collection<Integer> func_177700_c() { return values; }
    @Override public Class<Integer> func_177699_b() { return Integer.class; }
    @Override public Optional<Integer> func_185929_b(String value) {
        try {
            Integer v = Integer.valueOf(value);
            return values.contains(v) ? Optional.of(v) : Optional.absent();
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }
    @Override public String func_177702_a(Integer value) { return value.toString(); }
    @Override public String toString() { return name; }
}
