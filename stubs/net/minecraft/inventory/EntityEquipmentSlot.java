// Stand-in for the host (1.12 EntityEquipmentSlot): hands and armour slots, each matching one 1.17+ EquipmentSlot.
package net.minecraft.inventory;

import net.minecraft.world.entity.EquipmentSlot;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

    private final Type type;
    private final int index;

    EntityEquipmentSlot(Type type, int index) { this.type = type; this.index = index; }

    public Type func_188453_a() { return type; }
    public int func_188454_b() { return index; }

    /**
     * Not in 1.12: this relies on both enums sharing these six constant names.
     */
    public EquipmentSlot modern() { return EquipmentSlot.valueOf(name()); }
    public static EntityEquipmentSlot of(EquipmentSlot slot) { return slot == null ? null : valueOf(slot.name()); }

    public enum Type { HAND, ARMOR }
}
