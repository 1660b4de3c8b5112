package net.dalmenia.compat.event.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent {

    /**
     * None of these methods records anything. Attributes passed here do not reach any entity.
     */
    public void put(EntityType<?> type, AttributeSupplier.Builder builder) {
    }

    public void put(EntityType<?> type, AttributeSupplier supplier) {
    }

    public void add(EntityType<?> type, IAttribute attribute, double value) {
    }
}
