package net.dalmenia.compat.event.entity;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.world.entity.EntityType;

public class EntityAttributeModificationEvent {

    public void add(EntityType<?> type, IAttribute attribute, double value) {
    }

    /**
     * Always an empty list, so loops over it run zero times.
     */
    public List<EntityType<? extends EntityLivingBase>> getTypes() {
        return Collections.emptyList();
    }
}
