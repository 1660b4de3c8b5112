/*
 * Static item checks: whether a list of stacks holds an item, and which tool family an item's
 * class puts it in.
 */
package net.dalmenia.util;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.dalmenia.item.ItemAdminiumAxe;
import net.dalmenia.item.ItemAdminiumHoe;
import net.dalmenia.item.ItemAdminiumPickaxe;
import net.dalmenia.item.ItemAdminiumShovel;
import net.dalmenia.item.ItemOptimaAxe;
import net.dalmenia.item.ItemUltimaBlade;

public class ItemUtils {
    /**
     * True when any stack in the list holds the item, whatever its count.
     */
    public static boolean hasItem(List<ItemStack> stacks, Item item) {
        // Stops at the first match; an empty list returns false.
        for (ItemStack stack : stacks) {
            // Compares with ==, so only that exact Item instance counts.
            if (!stack.func_190926_b() && stack.func_77973_b() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * The adminium digging tools, whose attack speed is Float.MAX_VALUE.
     */
    public static boolean isAdminiumTool(Item item) {
        // instanceof also admits any subclass of these four tool classes.
        return item instanceof ItemAdminiumAxe || item instanceof ItemAdminiumHoe
                || item instanceof ItemAdminiumPickaxe || item instanceof ItemAdminiumShovel;
    }

    /**
     * instanceof also admits any subclass of the blade or axe classes.
     */
    public static boolean isUltimateTool(Item item) {
        return item instanceof ItemUltimaBlade || item instanceof ItemOptimaAxe;
    }
}
