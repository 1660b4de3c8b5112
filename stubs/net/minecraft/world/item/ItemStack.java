// Stand-in for the host (1.17+ ItemStack): the same stack as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

public class ItemStack extends net.minecraft.item.ItemStack {
    public ItemStack(net.minecraft.item.Item item, int count) { super(item, count); }
    public ItemStack(net.minecraft.item.Item item) { this(item, 1); }
    public ItemStack(Item item) { this((net.minecraft.item.Item) item, 1); }
    public ItemStack(Item item, int count) { this((net.minecraft.item.Item) item, count); }
    public ItemStack(ItemLike item) { this((net.minecraft.item.Item) item.m_5456_(), 1); }
    public ItemStack(ItemLike item, int count) { this((net.minecraft.item.Item) item.m_5456_(), count); }

    /**
     * m_41720_ and getItem return the 1.12 item class here, while the real 1.17+ methods return
     * the 1.17+ Item.
     */
    public net.minecraft.item.Item m_41720_() { return func_77973_b(); }
    public net.minecraft.item.Item getItem() { return func_77973_b(); }
    public int m_41613_() { return func_190916_E(); }
    public int getCount() { return func_190916_E(); }
    public void m_41764_(int count) { func_190920_e(count); }
    public boolean m_41619_() { return func_190926_b(); }
    public boolean isEmpty() { return func_190926_b(); }
    public void m_41663_(Enchantment enchantment, int level) { func_77966_a(enchantment, level); }
}
