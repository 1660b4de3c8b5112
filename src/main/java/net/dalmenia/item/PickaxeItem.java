/*
 * Pickaxe base that keeps its own attack damage and speed and writes them into the main-hand
 * attribute map. It also routes the parent's hit entry point through an overridable hurtEnemy.
 * Subclasses pass a project tier or a ToolMaterial, an integer base damage, a speed and a
 * Properties bundle.
 */
package net.dalmenia.item;

import java.util.Collections;

import com.google.common.collect.Multimap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.dalmenia.loader.TheTitansNeoTiers;

public class PickaxeItem extends ItemPickaxe {
    /**
     * Base damage plus the tier's func_78000_c, fixed when the item is built.
     */
    private final float attackDamage;
    private final float attackSpeed;

    public PickaxeItem(TheTitansNeoTiers material, int attackDamage, float attackSpeed, net.dalmenia.item.Properties properties) {
        // Converts the project tier to a ToolMaterial and delegates, so both constructors end in
        // the same setup.
        this(material.asToolMaterial(), attackDamage, attackSpeed, properties);
    }

    public PickaxeItem(Item.ToolMaterial tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier);
        // The void pickaxe passes 1498, so this holds 1498 plus the VOID material's func_78000_c.
        this.attackDamage = attackDamage + tier.func_78000_c();
        this.attackSpeed = attackSpeed;
        // Runs last, after the parent constructor, so any stack size or durability it writes lands
        // on top.
        properties.applyTo(this);
    }

    public boolean hurtEnemy(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
        // Calls super.func_77644_a directly; calling this.func_77644_a would bounce back here
        // without end.
        return super.func_77644_a(stack, entity, attacker);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // The game's call lands here and is routed to hurtEnemy, so a subclass's hurtEnemy
        // override takes effect.
        return hurtEnemy(stack, target, attacker);
    }

    /**
     * In the main hand the tool's own damage and speed replace the ones the parent takes from the
     * material alone.
     */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // replaceValues swaps all modifiers under each attribute name for one modifier with
            // operation 0.
            map.replaceValues(SharedMonsterAttributes.field_111264_e.func_111108_a(), Collections.singleton(new AttributeModifier(ATTACK_DAMAGE_MODIFIER, "Tool modifier", attackDamage, 0)));
            map.replaceValues(SharedMonsterAttributes.field_188790_f.func_111108_a(), Collections.singleton(new AttributeModifier(ATTACK_SPEED_MODIFIER, "Tool modifier", attackSpeed, 0)));
        }
        return map;
    }
}
