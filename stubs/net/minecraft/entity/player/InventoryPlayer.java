// Stand-in for the host (1.12 InventoryPlayer): the player's main, armour (feet to head) and off-hand slots; the
// selected main slot and the off-hand slot are the player's held items; a stack taken in fills matching stacks first.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    public final List<ItemStack> field_70460_b = new ArrayList<>(Collections.nCopies(4, ItemStack.field_190927_a));
    public final List<ItemStack> field_184439_c = new ArrayList<>(Collections.nCopies(1, ItemStack.field_190927_a));
    public int field_70461_c;

    /**
     * 1.12 addItemStackToInventory: the stack fills matching stacks (the main hand's, the off hand's, then the
     * inventory's in order), the rest goes to the first empty main slots, a full stack each; false when some is left
     * over.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        List<ItemStack> order = new ArrayList<>();
        order.add(field_70462_a.get(field_70461_c));
        order.add(field_184439_c.get(0));
        order.addAll(field_70462_a);
        for (ItemStack held : order) {
            if (stack.func_190926_b()) return true;
            if (held.func_190926_b() || held.func_77973_b() != stack.func_77973_b() || held.func_77952_i() != stack.func_77952_i() || !java.util.Objects.equals(held.func_77978_p(), stack.func_77978_p())) continue;
            int moved = Math.min(stack.func_190916_E(), held.func_77976_d() - held.func_190916_E());
            if (moved <= 0) continue;
            held.func_190917_f(moved);
            stack.func_190918_g(moved);
        }
        while (!stack.func_190926_b()) {
            int empty = -1;
            for (int i = 0; empty < 0 && i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) empty = i;
            if (empty < 0) return false;
            field_70462_a.set(empty, stack.func_190916_E() > stack.func_77976_d() ? stack.func_77979_a(stack.func_77976_d()) : stack);
            if (field_70462_a.get(empty) == stack) return true;
        }
        return true;
    }
}
