package net.dalmenia.compat.event.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public class EntityAttributeCreationEvent {

    /**
     * Each method records into the host's defaults, which every entity of the type starts with.
     */
    public void put(EntityType<?> type, AttributeSupplier.Builder builder) {
        put(type, builder.build());
    }

    public void put(EntityType<?> type, AttributeSupplier supplier) {
        DefaultAttributes.put(type, supplier);
    }

    public void add(EntityType<?> type, IAttribute attribute, double value) {
        DefaultAttributes.add(type, attribute, value);
    }
}
