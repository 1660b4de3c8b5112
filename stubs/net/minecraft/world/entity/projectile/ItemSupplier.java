// Stand-in for the host (ItemSupplier): a projectile drawn as an item stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.item.ItemStack;

public interface ItemSupplier {
    ItemStack getItem();
}
