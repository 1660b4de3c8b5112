// Stand-in for the host (1.17+ ItemEntity): the same dropped stack under 1.17+ names.
package net.minecraft.world.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class ItemEntity extends EntityItem {
    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) { super(world, x, y, z, stack); }

    public void m_32060_() { func_174867_a(10); }
}
