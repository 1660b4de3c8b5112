/*
 * Defines armour tiers as enum constants, each carrying a durability multiplier, four per-slot
 * defence values, enchantability, toughness, knockback resistance and a deferred repair
 * ingredient. The ArmorMaterial methods only read these fixed values. Durability is scaled from a
 * base table shared by all tiers. asArmorMaterial builds a 1.12 ItemArmor.ArmorMaterial from the
 * same values on first use and keeps it.
 */
package net.dalmenia.loader;

import java.util.function.Supplier;

import net.minecraft.item.ItemArmor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.dalmenia.compat.eventbus.api.IEventBus;

public enum TheTitansNeoArmorMaterials implements ArmorMaterial {
    COPPER("copper", 6, new int[]{1, 2, 3, 1}, 12, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.COPPER_INGOT.get()})),
    TIN("tin", 6, new int[]{1, 2, 3, 1}, 18, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.TIN_INGOT.get()})),
    BRONZE("bronze", 12, new int[]{2, 4, 6, 2}, 14, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.BRONZE_INGOT.get()})),
    /**
     * OBSIDIAN is the only tier whose repair ingredient is a fixed Ingredient field rather than a
     * mod item.
     */
    OBSIDIAN("obsidian", 20, new int[]{2, 5, 6, 2}, 10, 0.0F, 0.0F, () -> Ingredient.f_43901_),
    STEEL("steel", 30, new int[]{3, 6, 8, 3}, 20, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.STEEL_INGOT.get()})),
    HARCADIUM("harcadium", 5000, new int[]{8, 12, 15, 9}, 30, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.HARCADIUM.get()})),
    VOID("absence", 100000, new int[]{9, 13, 17, 11}, 50, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.VOID.get()})),
    /**
     * ADMINIUM repairs with the same VOID item as the VOID tier.
     */
    ADMINIUM("adminium", 100000000, new int[]{100000, 100000, 100000, 100000}, 60, 0.0F, 0.0F,
            () -> Ingredient.m_43929_(new ItemLike[]{(ItemLike) TheTitansNeoItems.VOID.get()}));

    /**
     * Base values shared by every tier, indexed in the same slot order as each defense array.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a Supplier so the mod item is looked up only when m_6230_ runs, not when the enum
     * loads.
     */
    private final Supplier<Ingredient> repairIngredient;
    private ItemArmor.ArmorMaterial armorMaterial;

    private TheTitansNeoArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    /**
     * For example, COPPER at index 2 gives 16 * 6 = 96, and ADMINIUM at index 2 gives 16 *
     * 100000000 = 1600000000, which still fits in an int.
     */
    public int m_7366_(EquipmentSlot slot) {
        return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier;
    }

    public int m_7365_(EquipmentSlot slot) {
        return this.defense[slot.m_20749_()];
    }

    public int m_6646_() {
        return this.enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return SoundEvents.f_11675_;
    }

    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    public String m_6082_() {
        // Prefixes the mod namespace, so VOID yields "thetitans:absence" rather than its constant
        // name.
        return "thetitans:" + this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }

    /**
     * The 1.12 armour material the armour items are built from, made once from this constant's
     * values; both dialects index the defence array feet, legs, chest, head.
     */
    public ItemArmor.ArmorMaterial asArmorMaterial() {
        if (armorMaterial == null) {
            // Passes the constant name, such as "VOID", alongside the namespaced
            // "thetitans:absence", and the multiplier rather than per-slot durability.
            armorMaterial = new ItemArmor.ArmorMaterial(name(), m_6082_(), durabilityMultiplier, defense, enchantmentValue, m_7344_(), toughness);
        }
        return armorMaterial;
    }

    public static void registerArmorMaterials(IEventBus modEventBus) {
    }
}
