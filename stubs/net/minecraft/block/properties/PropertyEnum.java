// Stand-in for the host (1.12 PropertyEnum): an enum property whose values are named in lower case.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import com.google.common.base.Optional;

public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> type;

    protected PropertyEnum(String name, Class<T> type) { this.name = name; this.type = type; }

    public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> type) { return new PropertyEnum<>(name, type); }
    @Override public String func_177701_a() { return name; }
    @Override public Collection<T> func_177700_c() { return Arrays.asList(type.getEnumConstants()); }
    @Override public Class<T> func_177699_b() { return type; }
    @Override public Optional<T> func_185929_b(String value) {
        for (T t : type.getEnumConstants()) if (func_177702_a(t).equals(value)) return Optional.of(t);
        return Optional.absent();
    }
    /**
     * Value names come from toString in lower case here; the real class requires
     * IStringSerializable values and uses their getName.
     */
    @Override public String func_177702_a(T value) { return value.toString().toLowerCase(Locale.ROOT); }
    @Override public String toString() { return name; }
}
