package net.dalmenia.compat.common;

import java.util.function.Supplier;

import net.minecraft.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<?> entityType;
    private final int primaryColor;
    private final int secondaryColor;

    /**
     * The properties argument is not stored.
     */
    public ForgeSpawnEggItem(Supplier<?> entityType, int primaryColor, int secondaryColor, Object properties) {
        // The supplier is stored without being called. Resolving the entity type is left to
        // whoever calls getEntityTypeSupplier.
        this.entityType = entityType;
        // Both colors are kept exactly as given.
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public Supplier<?> getEntityTypeSupplier() {
        return entityType;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }
}
