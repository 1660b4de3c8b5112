// Stand-in for the host (ItemTags): makes item tag keys.
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemTags {
    public static TagKey<Item> create(ResourceLocation id) { return new TagKey<>("item", id); }
}
