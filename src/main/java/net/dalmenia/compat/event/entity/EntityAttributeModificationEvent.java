/*
 * Forwards attribute additions and the type listing to the host's DefaultAttributes. Changes made
 * here therefore land in the shared defaults rather than in the event.
 */
package net.dalmenia.compat.event.entity;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public class EntityAttributeModificationEvent {

    public void add(EntityType<?> type, IAttribute attribute, double value) {
        DefaultAttributes.add(type, attribute, value);
    }

    /**
     * Every type that has attribute defaults in the host.
     */
    public List<EntityType<? extends EntityLivingBase>> getTypes() {
        return DefaultAttributes.types();
    }
}
