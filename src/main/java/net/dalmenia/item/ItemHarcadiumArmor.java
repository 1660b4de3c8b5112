/*
 * An armour piece whose attribute modifiers and per-tick effects depend on the slot returned by
 * func_185083_B_. getDefaultAttributeModifiers gives TitanArmorAttributeHelper modifiers tagged
 * "harcadium" with four per-slot numbers, but only when asked about the piece's own slot. Every
 * other query goes to ArmorItem. inventoryTick, for players only, refreshes some 300-tick potion
 * effects and removes others while this exact stack, compared by reference, sits in its own slot.
 */
package net.dalmenia.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemHarcadiumArmor extends ArmorItem {

    public ItemHarcadiumArmor(ItemArmor.ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(EntityEquipmentSlot slot) {
        // A helmet asked about CHEST, for example, gives only the superclass modifiers.
        if (slot != this.func_185083_B_())
            return super.getDefaultAttributeModifiers(slot);

        if (slot == EntityEquipmentSlot.HEAD) {
            // Across a full set the first values sum to 7 + 10 + 8 + 5 = 30 and the third to 50 +
            // 80 + 70 + 40 = 240.
            return TitanArmorAttributeHelper.create("harcadium", slot, 7.0D, 4.0D, 50.0D, 9.0D);
        } else if (slot == EntityEquipmentSlot.CHEST) {
            return TitanArmorAttributeHelper.create("harcadium", slot, 10.0D, 10.0D, 80.0D, 15.0D);
        } else if (slot == EntityEquipmentSlot.LEGS) {
            return TitanArmorAttributeHelper.create("harcadium", slot, 8.0D, 8.0D, 70.0D, 12.0D);
        } else if (slot == EntityEquipmentSlot.FEET) {
            return TitanArmorAttributeHelper.create("harcadium", slot, 5.0D, 3.0D, 40.0D, 8.0D);
        }

        // Reached only when the piece's own slot is none of the four armour slots.
        return super.getDefaultAttributeModifiers(slot);
    }

    @Override
    public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
        // The superclass tick runs first, and for every holder, not only players.
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;

            // Each piece acts only while it is the stack worn in its own armour slot. Anywhere
            // else in the inventory it does nothing here.
            if (this.func_185083_B_() == EntityEquipmentSlot.HEAD && player.func_184582_a(EntityEquipmentSlot.HEAD) == stack) {
                // Re-applied on every tick, so the 300-tick effects never run out while worn and
                // lapse about fifteen seconds after removal.
                player.func_184589_d(MobEffects.field_76440_q);
                player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 300, 0));
                player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0));
            } else if (this.func_185083_B_() == EntityEquipmentSlot.CHEST && player.func_184582_a(EntityEquipmentSlot.CHEST) == stack) {
                player.func_184589_d(MobEffects.field_76437_t);
                player.func_184589_d(MobEffects.field_76419_f);
                player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 300, 3));
                player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 300, 3));
                // Amplifiers count from zero, so 9 here means level 10.
                player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 300, 9));
                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 300, 0));
            } else if (this.func_185083_B_() == EntityEquipmentSlot.LEGS && player.func_184582_a(EntityEquipmentSlot.LEGS) == stack) {
                // Amplifier 10 means level 11.
                player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 300, 10));
                player.func_184589_d(MobEffects.field_76431_k);
                player.func_184589_d(MobEffects.field_76438_s);
                player.func_184589_d(MobEffects.field_76436_u);
            } else if (this.func_185083_B_() == EntityEquipmentSlot.FEET && player.func_184582_a(EntityEquipmentSlot.FEET) == stack) {
                // The boots remove one effect and then refresh two level-4 effects each tick.
                player.func_184589_d(MobEffects.field_76421_d);
                player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 300, 3));
                player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 3));
            }
        }
    }
}
