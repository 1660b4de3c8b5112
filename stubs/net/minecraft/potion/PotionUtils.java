// Stand-in for the host (1.12 PotionUtils): the potion kind kept in a stack's "Potion" tag, and its effects.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class PotionUtils {
    public static <T extends ItemStack> T func_185188_a(T stack, PotionType type) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new net.minecraft.nbt.CompoundTag());
        stack.func_77978_p().func_74778_a("Potion", String.valueOf(type.getRegistryName()));
        return stack;
    }
    public static PotionType func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag == null ? null : PotionType.func_185168_a(tag.func_74779_i("Potion"));
    }
    /** Fresh effect instances of the stack's potion kind. */
    public static List<PotionEffect> func_185189_a(ItemStack stack) {
        List<PotionEffect> list = new ArrayList<>();
        PotionType type = func_185191_c(stack);
        if (type != null) {
            for (PotionEffect e : type.func_185170_a()) list.add(new PotionEffect(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
        }
        return list;
    }
}
