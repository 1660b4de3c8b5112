package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.dalmenia.loader.TheTitansNeoTiers;

/**
 * A hoe built as a tool, so it carries its own attack damage (a bonus on top of the tier's) and
 * speed. Tilling is left to each hoe's useOn.
 */
public class HoeItem extends ItemTool {
    public HoeItem(TheTitansNeoTiers material, int attackDamage, float attackSpeed, net.dalmenia.item.Properties properties) {
        this(material.asToolMaterial(), attackDamage, attackSpeed, properties);
    }

    public HoeItem(Item.ToolMaterial tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier);
        properties.applyTo(this);
    }

    /**
     * Calls super.func_77644_a directly. Calling this.func_77644_a would loop, because that method
     * calls straight back here.
     */
    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        return super.func_77644_a(stack, entity, attacker);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return hurtEnemy(stack, target, attacker);
    }

    public boolean isFoil(ItemStack stack) {
        return super.func_77636_d(stack);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return isFoil(stack);
    }
}
