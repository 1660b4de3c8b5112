// Stand-in for the host (ItemStack): a count of one item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((net.minecraft.item.Item) null, 0);
    public static final ItemStack EMPTY = f_41583_;
    private final net.minecraft.item.Item item;
    private int count;

    public ItemStack(net.minecraft.item.Item item, int count) { this.item = item; this.count = count; }
    public ItemStack(net.minecraft.item.Item item) { this(item, 1); }
    public ItemStack(Item item) { this((net.minecraft.item.Item) item, 1); }
    public ItemStack(ItemLike item) { this(item.m_5456_(), 1); }
    public ItemStack(ItemLike item, int count) { this(item.m_5456_(), count); }
    public ItemStack(Item item, int count) { this((net.minecraft.item.Item) item, count); }

    public net.minecraft.item.Item m_41720_() { return item; }
    public net.minecraft.item.Item getItem() { return item; }
    public void m_41764_(int c) { count = c; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }
    @Override public String toString() { return count + " " + item; }
}
