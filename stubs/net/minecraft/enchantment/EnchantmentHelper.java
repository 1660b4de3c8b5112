// Stand-in for the host (1.12 EnchantmentHelper): reads enchantment levels off a stack's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        // A null stack gives 0 here, whereas the host's method throws.
        if (stack == null || stack.func_190926_b()) return 0;
        NBTTagList list = stack.func_77986_q();
        int id = Enchantment.func_185258_b(enchantment);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74762_e("id") == id) return entry.func_74762_e("lvl");
        }
        return 0;
    }
}
