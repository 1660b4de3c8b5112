// Stand-in for the host (Ingredient): the items that satisfy a recipe slot or a repair.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<net.minecraft.item.Item> items;

    private Ingredient(List<net.minecraft.item.Item> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) {
        List<net.minecraft.item.Item> list = new ArrayList<>();
        for (ItemLike i : items) list.add(i.m_5456_());
        return new Ingredient(list);
    }

    /**
     * An ingredient with no items, such as f_43901_, rejects every stack here; the real one
     * accepts an empty stack.
     */
    public boolean test(ItemStack stack) { return stack != null && items.contains(stack.m_41720_()); }
}
