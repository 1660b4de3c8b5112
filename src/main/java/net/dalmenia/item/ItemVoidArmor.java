/*
 * Armour piece whose stats and per-tick effects depend on the slot it was built for, which it
 * reads through this.func_185083_B_(). getDefaultAttributeModifiers passes four fixed numbers for
 * that slot to TitanArmorAttributeHelper.create under the "void" key, and leaves every other slot
 * to the parent. inventoryTick acts only for a player holder. It first runs a single-piece branch,
 * then a full-set branch, which fires whenever all four armour slots hold the void items. The
 * full-set branch never checks which stack is ticking, so it repeats for every void piece that
 * gets this call in a tick.
 */
package net.dalmenia.item;

import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;

public class ItemVoidArmor extends ArmorItem {
    public ItemVoidArmor(ItemArmor.ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(EntityEquipmentSlot slot) {
        // Only the piece's own slot gets the custom numbers: a helmet asked about CHEST falls
        // through to the parent. The four values rise and fall together across pieces, highest on
        // the chest (18, 20, 400, 17) and lowest on the boots (8, 7, 200, 9).
        if (slot == this.func_185083_B_()) {
            if (slot == EntityEquipmentSlot.HEAD) {
                return TitanArmorAttributeHelper.create("void", slot, 10.0D, 8.0D, 250.0D, 11.0D);
            } else if (slot == EntityEquipmentSlot.CHEST) {
                return TitanArmorAttributeHelper.create("void", slot, 18.0D, 20.0D, 400.0D, 17.0D);
            } else if (slot == EntityEquipmentSlot.LEGS) {
                return TitanArmorAttributeHelper.create("void", slot, 14.0D, 15.0D, 350.0D, 13.0D);
            } else if (slot == EntityEquipmentSlot.FEET) {
                return TitanArmorAttributeHelper.create("void", slot, 8.0D, 7.0D, 200.0D, 9.0D);
            }
        }
        // Reached for any slot other than the piece's own, and for an own slot outside the four
        // armour slots.
        return super.getDefaultAttributeModifiers(slot);
    }

    @Override
    public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
        // The parent's tick runs first, for every holder, before any void behaviour.
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        // Non-player holders get nothing from this method beyond the parent's tick.
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // A piece acts only while it is the stack worn in its own armour slot. The same item
            // in any other slot does nothing here.
            if (this.func_185083_B_() == EntityEquipmentSlot.HEAD && player.func_184582_a(EntityEquipmentSlot.HEAD) == stack) {
                // Each branch plays the hum at volume 5.0 and pitch 0.5 (0.0 for legs), removes
                // some effects via func_184589_d, and passes fresh 300-tick PotionEffects to
                // func_70690_d. These are handed over again on every tick the piece is worn.
                player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0f, 0.5f);
                player.func_184589_d(MobEffects.field_76440_q);
                player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 300, 0));
                player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0));
            } else if (this.func_185083_B_() == EntityEquipmentSlot.CHEST && player.func_184582_a(EntityEquipmentSlot.CHEST) == stack) {
                player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0f, 0.5f);
                player.func_184589_d(MobEffects.field_76437_t);
                player.func_184589_d(MobEffects.field_76419_f);
                // PotionEffect amplifiers count from 0, so 99 here is level 100, 3 is level 4 and
                // 49 is level 50.
                player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 300, 99));
                player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 300, 3));
                player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 300, 49));
                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 300, 0));
            } else if (this.func_185083_B_() == EntityEquipmentSlot.LEGS && player.func_184582_a(EntityEquipmentSlot.LEGS) == stack) {
                player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0f, 0.0f);
                player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 300, 199));
                player.func_184589_d(MobEffects.field_76431_k);
                player.func_184589_d(MobEffects.field_76438_s);
                player.func_184589_d(MobEffects.field_76436_u);
            } else if (this.func_185083_B_() == EntityEquipmentSlot.FEET && player.func_184582_a(EntityEquipmentSlot.FEET) == stack) {
                player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0f, 0.5f);
                player.func_184589_d(MobEffects.field_76421_d);
                player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 300, 5));
                player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 19));
            }

            // Compares each slot's item by identity with the registered void items rather than
            // with this stack, so the bonus needs all four pieces worn.
            if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == TheTitansNeoItems.VOID_HELMET.get()
                    && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == TheTitansNeoItems.VOID_CHESTPLATE.get()
                    && player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == TheTitansNeoItems.VOID_LEGGINGS.get()
                    && player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == TheTitansNeoItems.VOID_BOOTS.get()) {
                // Four particles per call, spread two player widths across on x and z, and from
                // field_70163_u − 1.75 up by as much as field_70131_O on y, each with 0.05 upward
                // speed.
                for (int i = 0; i < (int) (4); ++i) {
                    level.func_175688_a(EnumParticleTypes.TOWN_AURA, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N * 2, player.field_70163_u - 1.75 + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N * 2, 0, 0.05, 0
                    );
                }
                player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 300, 199));
                player.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 300, 99));
                // Set back to 0 on every full-set tick.
                player.field_70143_R = 0;
                // Radiation runs only while level.field_72995_K is false and the
                // voidArmorRadiation config, which defaults to true, is on.
                if (!(level.field_72995_K) && TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.voidArmorRadiation, true)) {
                    // Candidates come from player.field_70170_p over the player's box widened by 4
                    // on each axis.
                    List<Entity> entities = player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72314_b(4, 4, 4));
                    for (Entity radiatedEntity : entities) {
                        // Non-living entities, titans, golems, villagers and any class
                        // implementing IEntityOwnable are passed over.
                        if (radiatedEntity != null && radiatedEntity instanceof EntityLivingBase && !(radiatedEntity instanceof EntityTitan) && !(radiatedEntity instanceof EntityGolem) && !(IEntityOwnable.class.isAssignableFrom(radiatedEntity.getClass())) && !(radiatedEntity instanceof EntityVillager)) {
                            EntityLivingBase livingEntity = ((EntityLivingBase) radiatedEntity);
                            // With voidArmorRadiationPlayer true (the default) players in range
                            // are skipped. With it false they are hit like any other target.
                            if (!(level.field_72995_K) && !(TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.voidArmorRadiationPlayer, true) && livingEntity instanceof EntityPlayer)) {
                                // Each hit deals 4 through DamageSource.field_76380_i and adds
                                // four 5000-tick effects with amplifiers 1, 1, 9 and 3. This
                                // repeats every tick a target stays in range.
                                livingEntity.func_70097_a(DamageSource.field_76380_i, (float) 4);
                                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 5000, 1));
                                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 5000, 1));
                                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 5000, 9));
                                livingEntity.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 5000, 3));
                            }
                        }
                    }
                }
            }
        }
    }
}
