// Stand-in for the host (DefaultAttributes): the attribute suppliers put by attribute creation, per entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>();

    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
    /** Adds one attribute value to the type's defaults, starting them if the type has none. */
    public static void add(EntityType<?> type, net.minecraft.entity.ai.attributes.IAttribute attribute, double value) {
        AttributeSupplier.Builder builder = new AttributeSupplier.Builder();
        AttributeSupplier old = SUPPLIERS.get(type);
        if (old != null) old.values().forEach(builder::add);
        SUPPLIERS.put(type, builder.add(attribute, value).build());
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<EntityType<? extends net.minecraft.entity.EntityLivingBase>> types() { return new ArrayList(SUPPLIERS.keySet()); }
    public static AttributeSupplier m_22297_(EntityType<?> type) { return SUPPLIERS.get(type); }
}
