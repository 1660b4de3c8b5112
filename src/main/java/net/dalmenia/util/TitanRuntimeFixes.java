/*
 * Raises the upper bound of four shared attributes by reflection, at most once per class load.
 * expandVanillaAttributeLimits guards with a static flag. expandMaximum locates the bound field in
 * each attribute's class hierarchy through findField and writes the given maximum. Lookup or
 * access failures are logged and skipped rather than thrown.
 */
package net.dalmenia.util;

import java.lang.reflect.Field;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.dalmenia.theTitans;

/**
 * Runtime compatibility hacks that raise the maximum of vanilla attributes.
 */
public final class TitanRuntimeFixes {
    private static final double TITAN_ATTRIBUTE_MAX = 1.7976931348623157E308;
    private static boolean attributesExpanded;

    private TitanRuntimeFixes() {
    }

    public static void expandVanillaAttributeLimits() {
        if (attributesExpanded) {
            return;
        }
        // The flag is set before any work, so a later call does nothing even if some attributes
        // failed here.
        attributesExpanded = true;

        expandMaximum(SharedMonsterAttributes.field_111267_a, Double.MAX_VALUE); // max health
        expandMaximum(SharedMonsterAttributes.field_111264_e, Double.MAX_VALUE); // attack damage
        expandMaximum(SharedMonsterAttributes.field_188791_g, Double.MAX_VALUE); // armor
        expandMaximum(SharedMonsterAttributes.field_111265_b, Double.MAX_VALUE); // follow range
    }

    private static void expandMaximum(IAttribute attribute, double maxValue) {
        if (attribute == null) {
            return;
        }

        Field field = findField(attribute.getClass(), "maximumValue", "field_111118_b", "b");
        if (field == null) {
            theTitans.LOGGER.warn("Unable to find maximum field for attribute {}", attribute.func_111108_a());
            return;
        }

        try {
            field.setAccessible(true);
            double oldValue = field.getDouble(attribute);
            // Only raises the bound; a field already at or above maxValue is left unchanged.
            if (oldValue < maxValue) {
                field.setDouble(attribute, maxValue);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            theTitans.LOGGER.warn("Unable to expand maximum for attribute {}", attribute.func_111108_a(), e);
        }
    }

    /**
     * Walks from type up through its superclasses, trying every name in order within a class
     * before moving up; the first declared match wins, and null means no name matched anywhere.
     */
    private static Field findField(Class<?> type, String... names) {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (String name : names) {
                try {
                    return current.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        return null;
    }
}
