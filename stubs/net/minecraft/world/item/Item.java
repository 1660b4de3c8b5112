// Stand-in for the host (1.17+ Item): the same item kind as the 1.12 class it extends, built from Properties.
package net.minecraft.world.item;

public class Item extends net.minecraft.item.Item {
    public Item(Properties properties) {
        func_77625_d(properties.maxStackSize);
        if (properties.durability > 0) func_77656_e(properties.durability);
    }

    @Override public Item m_5456_() { return this; }

    public static class Properties {
        int maxStackSize = 64;
        int durability;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties stacksTo(int size) { return m_41487_(size); }
        public Properties m_41503_(int durability) { this.durability = durability; maxStackSize = 1; return this; }
        public Properties durability(int durability) { return m_41503_(durability); }
    }
}
