// Stand-in for the host (1.12 EntityItem): a dropped stack that falls, ages out after its lifespan (6000 ticks) and
// goes to a touching player once its pick-up delay has run out.
package net.minecraft.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class EntityItem extends net.minecraft.world.entity.Entity {
    public int lifespan = 6000;
    private ItemStack stack = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;

    public EntityItem(EntityType<? extends EntityItem> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.25F, 0.25F); }
    public EntityItem(World world) { super(world); if (getType() == null) func_70105_a(0.25F, 0.25F); }
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        field_70159_w = field_70146_Z.nextDouble() * 0.2D - 0.1D;
        field_70181_x = 0.2D;
        field_70179_y = field_70146_Z.nextDouble() * 0.2D - 0.1D;
        func_92058_a(stack);
    }

    public ItemStack func_92059_d() { return stack; }
    public void func_92058_a(ItemStack stack) { this.stack = stack == null ? ItemStack.field_190927_a : stack; }
    public void func_174867_a(int ticks) { pickupDelay = ticks; }
    public void func_174869_p() { pickupDelay = 0; }

    @Override protected void hostTick() {
        super.hostTick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (!func_189652_ae()) field_70181_x -= 0.04D;
        func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        // Ground friction is fixed at 0.6 here; 1.12 takes the slipperiness of the block beneath,
        // which is 0.6 only for ordinary blocks.
        double friction = field_70122_E ? 0.98D * 0.6D : 0.98D;
        field_70159_w *= friction; field_70181_x *= 0.98D; field_70179_y *= friction;
        if (field_70122_E) field_70181_x *= -0.5D;
        if (!field_70170_p.field_72995_K && (stack.func_190926_b() || ++age >= lifespan)) func_70106_y();
    }

    /** The stack goes into the player's first slot that holds the same item or is empty. */
    @Override public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || field_70128_L) return;
        java.util.List<ItemStack> slots = player.field_71071_by.field_70462_a;
        for (int i = 0; i < slots.size() && !stack.func_190926_b(); i++) {
            ItemStack s = slots.get(i);
            // Slots fill in list order, so an empty slot ahead of a matching stack takes the
            // items, and only item and damage are compared; 1.12 tops up matching stacks first and
            // also compares tags.
            if (s.func_190926_b()) { slots.set(i, stack); stack = ItemStack.field_190927_a; }
            else if (s.func_77973_b() == stack.func_77973_b() && s.func_77952_i() == stack.func_77952_i() && s.func_190916_E() < s.func_77976_d()) {
                int moved = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
                s.func_190917_f(moved);
                stack.func_190918_g(moved);
            }
        }
        if (stack.func_190926_b()) func_70106_y();
    }
}
