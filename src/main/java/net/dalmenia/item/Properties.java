/*
 * Builder for item settings in which only stack size and durability have any effect. Rarity and
 * food are accepted and ignored, and applyTo writes the stored values onto an item.
 */
package net.dalmenia.item;

import net.minecraft.item.Item;

public final class Properties {
    /**
     * Stays null until stacksTo is called, and applyTo then leaves the item's own stack size
     * alone.
     */
    private Integer maxStackSize;
    private int maxDamage = 0;

    public Properties stacksTo(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public Properties durability(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public Properties rarity(Object rarity) {
        return this;
    }

    public Properties food(Object food) {
        return this;
    }

    public void applyTo(Item item) {
        if (maxStackSize != null) {
            item.func_77625_d(maxStackSize.intValue());
        }
        // Any durability above 0 also forces a stack size of 1, overriding stacksTo because it
        // runs second.
        if (maxDamage > 0) {
            item.func_77656_e(maxDamage);
            item.func_77625_d(1);
        }
    }
}
