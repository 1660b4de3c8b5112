// Stand-in for the host (1.17+ Enchantment): the same enchantment kind as the 1.12 class it extends.
package net.minecraft.world.item.enchantment;

public class Enchantment extends net.minecraft.enchantment.Enchantment {
    protected Enchantment(int maxLevel) { super(maxLevel); }

    public int m_6586_() { return func_77325_b(); }
}
