/*
 * Adminium armour: each piece refreshes strong potion effects while worn in its own slot, and
 * wearing all four pieces adds a full-set bonus. Every inventoryTick call on a player first lowers
 * a per-stack value by 10, then runs the per-piece branch. It then checks the full-set condition
 * separately, so any Adminium armour stack the player carries runs the bonus, even one outside the
 * armour slots. On the server, the bonus also runs three config-gated area effects: periodic
 * damage with radiation, a ground burst when airborne over a solid block, and a pull of nearby
 * entities.
 */
package net.dalmenia.item;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoSounds;

public class ItemAdminiumArmor extends ArmorItem {
   public ItemAdminiumArmor(ItemArmor.ArmorMaterial material, ArmorItem.Type type, Properties properties) {
      super(material, type, properties);
   }

   @Override
   public Multimap<String, AttributeModifier> getDefaultAttributeModifiers(EntityEquipmentSlot slot) {
      // Only the slot this piece is made for gets Adminium values, and any other slot goes to the
      // parent. The chest gets the highest numbers (26, 40, 2000) and the boots the lowest (10,
      // 15, 1000). All four slots share the last value, 100000.
      if (slot != this.func_185083_B_()) {
         return super.getDefaultAttributeModifiers(slot);
      } else if (slot == EntityEquipmentSlot.HEAD) {
         return TitanArmorAttributeHelper.create("adminium", slot, 14.0, 15.0, 1250.0, 100000.0);
      } else if (slot == EntityEquipmentSlot.CHEST) {
         return TitanArmorAttributeHelper.create("adminium", slot, 26.0, 40.0, 2000.0, 100000.0);
      } else if (slot == EntityEquipmentSlot.LEGS) {
         return TitanArmorAttributeHelper.create("adminium", slot, 20.0, 30.0, 1750.0, 100000.0);
      } else {
         // A piece whose own slot is none of the four armour slots also falls back to the parent.
         return slot == EntityEquipmentSlot.FEET ? TitanArmorAttributeHelper.create("adminium", slot, 10.0, 15.0, 1000.0, 100000.0) : super.getDefaultAttributeModifiers(slot);
      }
   }

   /**
    * Returns true for every stack, so all Adminium armour is drawn with the enchantment glint.
    */
   public boolean isFoil(ItemStack stack) {
      return true;
   }

   @Override
   public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
      // The parent runs first, and everything below applies only when the holder is a player.
      super.inventoryTick(stack, level, entity, slotId, isSelected);
      if (entity instanceof EntityPlayer) {
         EntityPlayer player = (EntityPlayer)entity;
         // Lowers the value read by func_77952_i by 10 per call and clamps it at zero. For
         // example, 25 becomes 15 and 5 becomes 0.
         stack.func_77964_b(Math.max(0, stack.func_77952_i() - 10));
         // Each piece acts only while it is the stack worn in its own armour slot.
         if (this.func_185083_B_() == EntityEquipmentSlot.HEAD && player.func_184582_a(EntityEquipmentSlot.HEAD) == stack) {
            // The check compares references, so only the exact stack instance in that slot
            // matches, not an equal copy.
            player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0F, 0.5F);
            player.func_184589_d(MobEffects.field_76440_q);
            // Each call re-adds the effects for 300 ticks, so they never run out while the piece
            // is worn.
            player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, 300, 0));
            player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0));
         } else if (this.func_185083_B_() == EntityEquipmentSlot.CHEST && player.func_184582_a(EntityEquipmentSlot.CHEST) == stack) {
            player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0F, 0.5F);
            player.func_184589_d(MobEffects.field_76437_t);
            player.func_184589_d(MobEffects.field_76419_f);
            // Amplifiers are zero-based, so 99, 3 and 999 give levels 100, 4 and 1000.
            player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 300, 99));
            player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 300, 3));
            player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 300, 999));
            player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 300, 0));
         } else if (this.func_185083_B_() == EntityEquipmentSlot.LEGS && player.func_184582_a(EntityEquipmentSlot.LEGS) == stack) {
            // This is the same hum as the other pieces, but at pitch 0.0 instead of 0.5.
            player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0F, 0.0F);
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 300, 199));
            player.func_184589_d(MobEffects.field_76431_k);
            player.func_184589_d(MobEffects.field_76438_s);
            player.func_184589_d(MobEffects.field_76436_u);
         } else if (this.func_185083_B_() == EntityEquipmentSlot.FEET && player.func_184582_a(EntityEquipmentSlot.FEET) == stack) {
            player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 5.0F, 0.5F);
            player.func_184589_d(MobEffects.field_76421_d);
            // Amplifiers 19 and 39 give levels 20 and 40.
            player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 300, 19));
            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 39));
         }

         // Full set bonus
         if (player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == TheTitansNeoItems.ADMINIUM_HELMET.get() && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == TheTitansNeoItems.ADMINIUM_CHESTPLATE.get() && player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == TheTitansNeoItems.ADMINIUM_LEGGINGS.get() && player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == TheTitansNeoItems.ADMINIUM_BOOTS.get()) {
            // Two passes, each spawning one smoke and one portal particle. Their x and z lie
            // within ±0.5 × field_70130_N of the player. Their y starts 1.8 below field_70163_u
            // and rises by a random fraction of field_70131_O. Portal particles also get a
            // sideways velocity in [-1, 1) and a downward one in (-1, 0].
            for(int i = 0; i < 2; ++i) {
               level.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N, player.field_70163_u - 1.8 + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N, 0.0, 0.0, 0.0, new int[0]);
               level.func_175688_a(EnumParticleTypes.PORTAL, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N, player.field_70163_u - 1.8 + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5) * player.field_70130_N, (level.field_73012_v.nextDouble() - 0.5) * 2.0, -level.field_73012_v.nextDouble(), (level.field_73012_v.nextDouble() - 0.5) * 2.0, new int[0]);
            }

            // Amplifiers 399 and 199 mean levels 400 and 200, refreshed to 300 ticks on each call.
            player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 300, 399));
            player.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 300, 199));
            player.func_70066_B();
            player.field_70143_R = 0.0F;
            // Heals 50 while health is below a quarter of the maximum, and 10 otherwise. With a
            // maximum of 20, health 4 gets 50 and health 6 gets 10.
            player.func_70691_i(player.func_110143_aJ() < player.func_110138_aP() / 4.0F ? 50.0F : 10.0F);
            // Rescue the player from the void
            if (player.field_70163_u <= -100.0) {
               // Only at y of -100 or lower. The value from func_189649_b at the floored x and z
               // becomes the new y, and x and z stay the same.
               int y = level.func_189649_b(MathHelper.func_76128_c(player.field_70165_t), MathHelper.func_76128_c(player.field_70161_v));
               player.func_70107_b(player.field_70165_t, y, player.field_70161_v);
            }

            // Caps a fast upward launch: a vertical motion of 4.0 becomes 0.0, while 3.0 or less
            // is left as it is.
            if (player.field_70181_x > 3.0) {
               player.field_70181_x = 0.0;
               player.field_70133_I = true;
            }

            if (player.func_110143_aJ() < player.func_110138_aP()) {
               // While the player is below full health, this adds an amplifier 2 effect on top of
               // the flat heal above.
               player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, 300, 2));
            }

            // The area effects run only where field_72995_K is false, so clients never repeat
            // block changes, damage or spawns.
            if (!level.field_72995_K) {
               if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.adminiumArmorRadiation, true)) {
                  // Collects the other entities within 10 blocks of the player's box in every
                  // direction.
                  List<Entity> entities = player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72314_b(10.0, 10.0, 10.0));
                  for (Entity radiatedEntity : entities) {
                     // The test uses the holder's own tick counter, so hits land only when that
                     // counter is a multiple of 10. Titans, golems, owned entities and villagers
                     // are always skipped.
                     if (radiatedEntity != null && radiatedEntity.func_70089_S() && entity.field_70173_aa % 10 == 0 && radiatedEntity instanceof EntityLivingBase && !(radiatedEntity instanceof EntityTitan) && !(radiatedEntity instanceof EntityGolem) && !(radiatedEntity instanceof IEntityOwnable) && !(radiatedEntity instanceof EntityVillager)) {
                        EntityLivingBase livingEntity = (EntityLivingBase)radiatedEntity;
                        // When the adminiumArmorRadiationPlayer option is on, other players are
                        // skipped, so this flag protects players rather than targeting them.
                        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.adminiumArmorRadiationPlayer, true) && livingEntity instanceof EntityPlayer) {
                           continue;
                        }
                        livingEntity.func_70097_a(DamageSource.field_76376_m, 10.0F);
                        livingEntity.field_70172_ad = 0;
                        // The 5000-tick radiation effect is reapplied on each tenth tick, so it
                        // does not lapse while the target stays in range.
                        livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.RADIATION.get(), 5000, 1));
                     }
                  }
               }

               if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.adminiumArmorExplode, true)) {
                  // This wider list is collected before any blocks change. Its entities are hurt
                  // whenever the airborne condition below holds, even when mobGriefing stops the
                  // terrain part.
                  List<Entity> entities = player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72314_b(32.0, 8.0, 32.0));
                  BlockPos blockPos = player.func_180425_c().func_177977_b();
                  IBlockState blockState = level.func_180495_p(blockPos);
                  // Runs only while field_70122_E is false and the block one below the player's
                  // position is solid.
                  if (!player.field_70122_E && blockState.func_185904_a().func_76220_a()) {
                     // Terrain changes also need the mobGriefing game rule.
                     if (player.func_174813_aQ() != null && level.func_82736_K().func_82766_b("mobGriefing")) {
                        // The scanned box is the player's box widened by 3 horizontally and 1
                        // vertically, with each edge floored. For example, a box from x 10.3 to
                        // 10.9 scans x 7 through 13.
                        int minX = MathHelper.func_76128_c(player.func_174813_aQ().field_72340_a - 3.0);
                        int minY = MathHelper.func_76128_c(player.func_174813_aQ().field_72338_b - 1.0);
                        int minZ = MathHelper.func_76128_c(player.func_174813_aQ().field_72339_c - 3.0);
                        int maxX = MathHelper.func_76128_c(player.func_174813_aQ().field_72336_d + 3.0);
                        int maxY = MathHelper.func_76128_c(player.func_174813_aQ().field_72337_e + 1.0);
                        int maxZ = MathHelper.func_76128_c(player.func_174813_aQ().field_72334_f + 3.0);
                        List<BlockPos> fallBlocks = new ArrayList<>();

                        for(int y = minY; y <= maxY; ++y) {
                           for(int i = minX; i <= maxX; ++i) {
                              for(int j = minZ; j <= maxZ; ++j) {
                                 BlockPos blockPos1 = new BlockPos(i, y, j);
                                 IBlockState blockState1 = level.func_180495_p(blockPos1);
                                 Block block = blockState1.func_177230_c();
                                 // A block is handled only when the player's tick counter is over
                                 // 5, the position is loaded, the block is not air, and
                                 // func_185887_b is not negative.
                                 if (player.field_70173_aa > 5 && level.func_175667_e(blockPos1) && !block.isAir(blockState1, level, blockPos1) && blockState1.func_185887_b(level, blockPos1) >= 0.0F) {
                                    // Liquids and the two listed blocks are set to air. Any other
                                    // block has a one-in-three chance of being queued to fall.
                                    // Otherwise it goes through func_175655_b with true when
                                    // func_72890_a finds something within 16, or is set to air.
                                    if (!(block instanceof BlockLiquid) && block != Blocks.field_150480_ab && block != Blocks.field_150321_G) {
                                       if (level.field_73012_v.nextInt(3) == 0) {
                                          fallBlocks.add(blockPos1);
                                       } else if (level.func_72890_a(player, 16.0) != null) {
                                          level.func_175655_b(blockPos1, true);
                                       } else {
                                          level.func_175656_a(blockPos1, Blocks.field_150350_a.func_176223_P());
                                       }
                                    } else {
                                       level.func_175656_a(blockPos1, Blocks.field_150350_a.func_176223_P());
                                    }
                                 }
                              }
                           }
                        }

                        for (BlockPos fallBlockPos : fallBlocks) {
                           IBlockState blockState1 = level.func_180495_p(fallBlockPos);
                           // A queued block falls only with probability
                           // size^titanFallBlockDecayFactor. For example, 100 queued with a factor
                           // of -0.5 gives 0.1. A factor of 0 or more makes every queued block
                           // fall.
                           if (!blockState1.func_177230_c().isAir(blockState1, level, fallBlockPos) && blockState1.func_185887_b(level, fallBlockPos) >= 0.0F && level.field_73012_v.nextDouble() < 1.0 * Math.pow(fallBlocks.size(), TheTitansNeoConfigs.titanFallBlockDecayFactor.get().doubleValue())) {
                              // The falling block is centred on the block in x and z and keeps the
                              // block's state.
                              EntityFallingBlock fallingBlock = new EntityFallingBlock(level, fallBlockPos.func_177958_n() + 0.5, fallBlockPos.func_177956_o(), fallBlockPos.func_177952_p() + 0.5, blockState1);
                              level.func_72838_d(fallingBlock);
                              double centerX = (player.func_174813_aQ().field_72340_a + player.func_174813_aQ().field_72336_d) / 2.0;
                              double centerZ = (player.func_174813_aQ().field_72339_c + player.func_174813_aQ().field_72334_f) / 2.0;
                              double offsetX = fallingBlock.field_70165_t - centerX;
                              double offsetZ = fallingBlock.field_70161_v - centerZ;
                              // The push points away from the centre of the player's box, and its
                              // speed works out to 10 divided by the distance. A block 2 out gets
                              // speed 5, and one 0.5 out gets 20.
                              double distSq = offsetX * offsetX + offsetZ * offsetZ;
                              fallingBlock.func_70015_d(10);
                              // Blocks within 0.1 of the centre get no push, so the division never
                              // uses a near-zero distance.
                              if (distSq >= 0.01) {
                                 double motionX = offsetX / distSq * 10.0;
                                 // Upward speed is 2 plus a standard normal sample, so it is
                                 // between 1 and 3 about two-thirds of the time.
                                 double motionY = 2.0 + level.field_73012_v.nextGaussian();
                                 double motionZ = offsetZ / distSq * 10.0;
                                 fallingBlock.func_70024_g(motionX, motionY, motionZ);
                              }
                           }
                        }

                        fallBlocks.clear();
                        // Ends the burst with a strength-3 explosion two blocks below the player,
                        // with the player as its source.
                        level.func_72876_a(player, player.field_70165_t, player.field_70163_u - 2.0, player.field_70161_v, 3.0F, true);
                     }

                     for (Entity hurtEntity : entities) {
                        if (hurtEntity != null && hurtEntity instanceof EntityLivingBase && !(hurtEntity instanceof EntityTitan) && !(hurtEntity instanceof EntityGolem) && !(hurtEntity instanceof IEntityOwnable) && !(hurtEntity instanceof EntityVillager)) {
                           EntityLivingBase livingEntity = (EntityLivingBase)hurtEntity;
                           // Each eligible entity takes 300 damage credited to the player and an
                           // upward push of 1.
                           livingEntity.func_70097_a(DamageSource.func_188405_b(player), 300.0F);
                           livingEntity.func_70024_g(0.0, 1.0, 0.0);
                        }
                     }
                  }
               }

               // Pull nearby entities towards the player
               if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.adminiumArmorGravity, true)) {
                  List<Entity> entities = player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72314_b(48.0, 48.0, 48.0));
                  for (Entity attractedEntity : entities) {
                     // Titans, titan item entities and Harcadium arrows are not pulled; every
                     // other entity, players included, is.
                     if (attractedEntity != null && !(attractedEntity instanceof EntityTitan) && !(attractedEntity instanceof EntityItemTitan) && !(attractedEntity instanceof EntityHarcadiumArrow)) {
                        // Offsets are divided by 48 and aimed at 1 above the player, so dist is 1
                        // at 48 blocks. Strength is (1 - dist)². For example, an entity 24 blocks
                        // away gets 0.25, a pull of 0.025 per call. Corner entities 48 or more
                        // blocks away get none.
                        double dx = (player.field_70165_t - attractedEntity.field_70165_t) / 48.0;
                        double dy = (player.field_70163_u + 1.0 - attractedEntity.field_70163_u) / 48.0;
                        double dz = (player.field_70161_v - attractedEntity.field_70161_v) / 48.0;
                        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                        double strength = 1.0 - dist;
                        if (strength > 0.0) {
                           strength *= strength;
                           double motionX = dx / dist * strength * 0.1;
                           double motionY = dy / dist * strength * 0.1;
                           double motionZ = dz / dist * strength * 0.1;
                           attractedEntity.func_70024_g(motionX, motionY, motionZ);
                        }
                     }
                  }
               }
            }

            // The base value is 1.0 only while the full set is worn.
            player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
         } else {
            // Any call without the full set, even from a lone piece, resets the base value to 0.0.
            player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0);
         }
      }
   }
}
