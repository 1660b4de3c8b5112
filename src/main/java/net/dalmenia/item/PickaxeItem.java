package net.dalmenia.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.dalmenia.loader.TheTitansNeoTiers;

public class PickaxeItem extends ItemPickaxe {
    public PickaxeItem(TheTitansNeoTiers material, int attackDamage, float attackSpeed, net.dalmenia.item.Properties properties) {
        this(material.asToolMaterial(), attackDamage, attackSpeed, properties);
    }

    public PickaxeItem(Item.ToolMaterial tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier);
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
}
