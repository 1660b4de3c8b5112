// Stand-in for the host (1.12 StatList): the per-item statistics, one object per item and kind.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {
    private static final Map<Item, StatBase> USE_STATS = new HashMap<>();

    /** Times the item was used: "stat.useItem." and the item's registry name. */
    public static StatBase func_188057_b(Item item) {
        return USE_STATS.computeIfAbsent(item, i -> new StatBase("stat.useItem." + String.valueOf(i.getRegistryName()).replace(':', '.')));
    }
}
