/*
 * Item that stores an entity-type supplier and two colour ints and returns them unchanged through
 * its getters.
 */
package net.dalmenia.compat.common;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.world.entity.EntityType;

public class ForgeSpawnEggItem extends Item {
    /**
     * The supplier is kept but never invoked in this class, so the entity type need not exist when
     * the item is constructed.
     */
    private final Supplier<? extends EntityType<?>> entityType;
    private final int primaryColor;
    private final int secondaryColor;

    /**
     * The properties argument is accepted but not stored or passed on to Item.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> entityType, int primaryColor, int secondaryColor, Object properties) {
        this.entityType = entityType;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public Supplier<? extends EntityType<?>> getEntityTypeSupplier() {
        return entityType;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }
}
