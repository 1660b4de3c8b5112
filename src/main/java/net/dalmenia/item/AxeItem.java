/*
 * An axe whose vanilla-named methods each forward to a plainly named hook that calls the parent
 * through super, so a subclass changes behaviour by overriding only the hook. Construction adds
 * the tier's damage to the given bonus before ItemAxe sees it, then applies the properties.
 */
package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.dalmenia.loader.TheTitansNeoTiers;

public class AxeItem extends ItemAxe {
    public AxeItem(TheTitansNeoTiers material, float attackDamage, float attackSpeed, net.dalmenia.item.Properties properties) {
        // Converts the tier to its tool material and lets the other constructor do the rest.
        this(material.asToolMaterial(), attackDamage, attackSpeed, properties);
    }

    /**
     * The attack damage is a bonus on top of the tier's own, as for the other tool bases.
     */
    public AxeItem(Item.ToolMaterial tier, float attackDamage, float attackSpeed, Properties properties) {
        // Bonus 5.0 with a tier value of 3.0 passes 8.0.
        super(tier, attackDamage + tier.func_78000_c(), attackSpeed);
        properties.applyTo(this);
    }

    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        // Must call super here; calling func_77644_a would loop back into this hook forever.
        return super.func_77644_a(stack, entity, attacker);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return hurtEnemy(stack, target, attacker);
    }

    public EnumAction getUseAnimation(ItemStack stack) {
        return super.func_77661_b(stack);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return getUseAnimation(stack);
    }

    public boolean isFoil(ItemStack stack) {
        return super.func_77636_d(stack);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return isFoil(stack);
    }
}
