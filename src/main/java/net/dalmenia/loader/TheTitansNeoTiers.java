/*
 * Defines tool tiers. Each constant holds a mining level, durability, speed, damage bonus,
 * enchantability and repair ingredient, and the overridden accessors return these values through
 * the Tier interface. Every constant starts with the same Ingredient.f_43901_ repair value and a
 * damage of -1. asToolMaterial turns a tier's values into an Item.ToolMaterial, building it on
 * first call and returning the cached object afterwards.
 */
package net.dalmenia.loader;

import net.minecraft.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum TheTitansNeoTiers implements Tier
{
    COPPER(1, 80, 3.0f, -1F, 12, Ingredient.f_43901_),
    TIN(1, 100, 3.0f, -1F, 18, Ingredient.f_43901_),
    BRONZE(2, 200, 6.0f, -1F, 14, Ingredient.f_43901_),
    OBSIDIAN(3, 600, 7.0f, -1F, 10, Ingredient.f_43901_),
    STEEL(3, 900, 8F, -1F, 10, Ingredient.f_43901_),
    HARCADIUM(4, 75000, 120.0f, -1F, 30, Ingredient.f_43901_),
    VOID(4, 1000000, 4000.0F, -1F, 40, Ingredient.f_43901_),
    /**
     * ADMINIUM and ULTIMA use Integer.MAX_VALUE as their durability.
     */
    ADMINIUM(4, Integer.MAX_VALUE, 1000000000F, -1F, 60, Ingredient.f_43901_),
    ULTIMA(5, Integer.MAX_VALUE, 9999F, -1F, 0, Ingredient.f_43901_);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    /**
     * This field is not final, so setRepairIngredient can replace it after the enum is built.
     */
    private Ingredient repairIngredient;
    /**
     * This stays null until the first asToolMaterial call. It is built without the repair
     * ingredient, so setRepairIngredient has no effect on it.
     */
    private Item.ToolMaterial toolMaterial;

    TheTitansNeoTiers(int level, final int uses, final float speed, final float damage, final int enchantmentValue, final Ingredient repairIngredient)
    {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    public int m_6604_()
    {
        return level;
    }

    @Override
    public int m_6609_()
    {
        return uses;
    }

    @Override
    public float m_6624_()
    {
        return speed;
    }

    @Override
    public float m_6631_()
    {
        return damage;
    }

    @Override
    public int m_6601_()
    {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_()
    {
        return repairIngredient;
    }

    public void setRepairIngredient(Ingredient repairIngredient)
    {
        this.repairIngredient = repairIngredient;
    }

    /**
     * The 1.12 tool material the tool bases are built from, made once from this tier's values.
     */
    public Item.ToolMaterial asToolMaterial()
    {
        if (toolMaterial == null)
        {
            // The material is named after the constant, for example "STEEL", and takes the same
            // level, uses, speed, damage and enchantability as the tier.
            toolMaterial = new Item.ToolMaterial(name(), level, uses, speed, damage, enchantmentValue);
        }
        return toolMaterial;
    }
}
