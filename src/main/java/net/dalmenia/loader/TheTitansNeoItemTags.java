/*
 * Defines the item tag key immortal in the thetitans namespace, so code can test whether items
 * belong to it.
 */
package net.dalmenia.loader;

import net.minecraft.item.Item;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ResourceLocation;

public class TheTitansNeoItemTags {
    public static final TagKey<Item> IMMORTAL = ItemTags.create(new ResourceLocation("thetitans", "immortal"));
}
