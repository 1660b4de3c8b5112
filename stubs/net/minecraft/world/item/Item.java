// Stand-in for the host (1.17+ Item): the same item kind, built from Properties.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item extends net.minecraft.item.Item implements ItemLike {
    public Item(Properties properties) { func_77625_d(properties.maxStackSize); }

    @Override public Item m_5456_() { return this; }

    public static class Properties {
        int maxStackSize = 64;
        int durability;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties stacksTo(int size) { return m_41487_(size); }
        public Properties m_41503_(int durability) { this.durability = durability; maxStackSize = 1; return this; }
        public Properties durability(int durability) { return m_41503_(durability); }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties rarity(Rarity rarity) { return m_41497_(rarity); }
    }
}
