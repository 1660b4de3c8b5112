/*
 * Raises the upper cap of Attributes.f_22276_ and Attributes.f_22284_ by reflection, changing the
 * shared attribute objects for every later user. patchAttributeCap skips non-ranged attributes,
 * picks the largest double field via readDouble, and hands it to patchPositiveDoubleField, which
 * overwrites it with Double.MAX_VALUE.
 */
package net.dalmenia.util;

import java.lang.reflect.Field;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.dalmenia.theTitans;

public final class TitanAttributeFixer {
    private TitanAttributeFixer() {}

    public static void patchVanillaAttributeCaps() {
        patchAttributeCap(Attributes.f_22276_);
        patchAttributeCap(Attributes.f_22284_);
    }

    @SuppressWarnings("deprecation")
    private static void patchAttributeCap(Attribute attribute) {
        // Plain Attribute instances carry no bounds, so there is nothing to raise.
        if (!(attribute instanceof RangedAttribute ranged)) {
            return;
        }

        // Raise the largest double field of the ranged attribute (its maximum bound) to Double.MAX_VALUE
        boolean patched = false;
        // Only fields declared on RangedAttribute are scanned. A non-bound double larger than the
        // maximum would be raised instead.
        Field boundField = null;
        double boundValue = 0.0D;
        for (Field field : RangedAttribute.class.getDeclaredFields()) {
            if (field.getType() != double.class) {
                continue;
            }

            double value = readDouble(ranged, field);
            // The first double field is always taken; later ones replace it only when strictly
            // larger.
            if (boundField == null || value > boundValue) {
                boundField = field;
                boundValue = value;
            }
        }

        if (boundField != null && patchPositiveDoubleField(ranged, boundField)) {
            patched = true;
        }

        if (patched) {
            theTitans.LOGGER.debug("Patched ranged attribute cap for {}", ranged.m_22087_());
        }
    }

    /**
     * Returns NaN when the field cannot be read.
     */
    private static double readDouble(RangedAttribute ranged, Field field) {
        try {
            field.setAccessible(true);
            return field.getDouble(ranged);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return Double.NaN;
        }
    }

    /**
     * Returns true only when the field was actually changed, which gates the debug log.
     */
    private static boolean patchPositiveDoubleField(RangedAttribute ranged, Field field) {
        try {
            field.setAccessible(true);
            double value = field.getDouble(ranged);
            // Skips values that are zero, negative or NaN, and ones already at Double.MAX_VALUE,
            // so a second call changes nothing and logs nothing.
            if (!(value > 0.0D) || value == Double.MAX_VALUE) {
                return false;
            }
            // For example, a maximum of 1024.0 becomes Double.MAX_VALUE and the method returns
            // true.
            field.setDouble(ranged, Double.MAX_VALUE);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            theTitans.LOGGER.warn("Failed to patch ranged attribute field {}", field.getName(), e);
            return false;
        }
    }
}
