// Stand-in for the host (1.17+ EnchantmentHelper): the same level reading as the 1.12 class it extends, and the
// pick of a random equipped stack carrying an enchantment.
package net.minecraft.world.item.enchantment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.entity.EquipmentSlot;

public class EnchantmentHelper extends net.minecraft.enchantment.EnchantmentHelper {
    public static int m_44843_(net.minecraft.enchantment.Enchantment enchantment, ItemStack stack) { return func_77506_a(enchantment, stack); }
    public static int getItemEnchantmentLevel(net.minecraft.enchantment.Enchantment enchantment, ItemStack stack) { return m_44843_(enchantment, stack); }

    public static Map.Entry<EquipmentSlot, ItemStack> getRandomItemWith(net.minecraft.enchantment.Enchantment enchantment, EntityLivingBase entity, Predicate<ItemStack> filter) {
        List<Map.Entry<EquipmentSlot, ItemStack>> found = new ArrayList<>();
        // Every equipment slot is searched; the real method searches only the slots the
        // enchantment is made for.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = entity.func_184582_a(slot);
            if (!stack.func_190926_b() && func_77506_a(enchantment, stack) > 0 && filter.test(stack)) {
                found.add(new AbstractMap.SimpleEntry<>(slot.modern(), stack));
            }
        }
        return found.isEmpty() ? null : found.get(entity.field_70146_Z.nextInt(found.size()));
    }
}
