// Stand-in for the host (1.17+ ThrowableItemProjectile): a thrown projectile that carries an item stack, its
// default item until one is set.
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack stack = ItemStack.field_190927_a;

    protected ThrowableItemProjectile(EntityType<?> type, World world) { super(type, world); }
    protected ThrowableItemProjectile(World world) { super(world); }
    protected ThrowableItemProjectile(World world, EntityLivingBase thrower) { super(world, thrower); }

    protected abstract Item getDefaultItem();

    public void m_37446_(ItemStack stack) { this.stack = stack.func_77946_l(); }
    @Override public ItemStack getItem() { return stack.func_190926_b() ? new ItemStack(getDefaultItem()) : stack; }
}
