/*
 * A sword item with four custom behaviours. Charged right-click use is handed to
 * ItemTitanChargeFlight. Carrying it spawns particles, fully heals the player and keeps refreshing
 * a potion effect. Mining deletes the block and throws its drops forward. Each swing damages
 * entities through ItemTitanWeaponDamage: normally in 24 steps along the look direction, or while
 * sneaking in one 64-block box around the player. Direct damage applies only when the shared
 * helper reports no hurt.
 */
package net.dalmenia.item;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.dalmenia.compat.client.extensions.common.IClientItemExtensions;
import net.dalmenia.damage.DamageSourceTitanAttack;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTiers;
import net.dalmenia.render.item.TitanSpecialItemRenderer;
import net.dalmenia.util.EntityUtils;

public class ItemUltimaBlade extends SwordItem {

    public ItemUltimaBlade(Properties properties) {
        super(TheTitansNeoTiers.ULTIMA, 2000, -2.4F, properties);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(TitanSpecialItemRenderer.createExtensions());
    }

    /**
     * Always reports zero damage, whatever the stack holds.
     */
    public int getDamage(ItemStack stack) {
        return 0;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return false;
    }

    /**
     * Together with the bow animation, this long use duration lets the held charge run until
     * released; releaseUsing hands it and timeLeft to ItemTitanChargeFlight.
     */
    @Override
    public int getUseDuration(ItemStack stack) {
        return 72000;
    }

    @Override
    public EnumAction getUseAnimation(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
        return ItemTitanChargeFlight.use(level, player, hand);
    }

    @Override
    public void releaseUsing(ItemStack stack, World level, EntityLivingBase livingEntity, int timeLeft) {
        ItemTitanChargeFlight.releaseUsing(stack, level, livingEntity, timeLeft, getUseDuration(stack), 4.5D, 60000F, 12000F);
    }

    @Override
    public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
        // The charge-flight tick runs first for any holder; everything below applies only to
        // players and does not depend on isSelected, so carrying the blade anywhere in the
        // inventory is enough.
        ItemTitanChargeFlight.inventoryTick(stack, level, entity, isSelected);
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // Particles are on unless the config flag is true; each tick spawns three pairs at
            // random points inside the player's width and height, moving upward at 1.
            if (!TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.ultimaBladeHiddenParticles, false)) {
                for (int i = 0; i < 3; i++) {
                    level.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, player.field_70163_u + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, 1.0D, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, new int[0]);
                    level.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, player.field_70163_u + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, 1.0D, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, new int[0]);
                }
            }

            //Prevent fall out world
            if (player.field_70163_u < -100) {
                player.func_70024_g(0, 10, 0);
            }
            // Heals by the full maximum health every tick, so the player is restored to full each
            // tick.
            player.func_70691_i(player.func_110138_aP());
            if (!level.field_72995_K) {
                // The effect lasts 5 ticks at amplifier 249 and is re-added each server tick, so
                // it never lapses while carried.
                player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 5, 249, false, false));
            }
        }
    }

    @Override
    public boolean mineBlock(ItemStack stack, World level, IBlockState state, BlockPos pos, EntityLivingBase livingEntity) {
        if (livingEntity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) livingEntity;

            Block block = state.func_177230_c();
            // The swing sound plays even when the target is air.
            player.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10, 1);

            if (!block.isAir(state, level, pos)) {
                // Drops are made only on the server and never in creative; the WorldServer cast
                // relies on that server check.
                if (!level.field_72995_K && !player.func_184812_l_()) {
                    List<ItemStack> drops = new ArrayList<>();
                    List<ItemStack> blockDrops = block.getDrops((WorldServer) level, pos, state, 0);
                    if (!blockDrops.isEmpty()) {
                        drops.addAll(blockDrops);
                    } else {
                        // A block with no drops still yields an item of itself.
                        drops.add(new ItemStack(block));
                    }

                    if (!drops.isEmpty()) {
                        for (ItemStack d : drops) {
                            EntityItem itemEntity = new EntityItem(level, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), d);
                            itemEntity.func_174867_a(10);
                            // Drops are thrown along the player's yaw: at yaw 0 the velocity is
                            // (0, 0.75, 1), at yaw 90 it is about (-1, 0.75, 0).
                            itemEntity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 1D, 0.75D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 1D);
                            level.func_72838_d(itemEntity);
                        }
                    }
                }
                //No break effect for fire
                if (block != Blocks.field_150480_ab) {
                    level.func_175718_b(2001, pos, Block.func_176210_f(state));
                }
                // The block is set to air on both sides without the normal harvest path, after
                // drops and effects are handled.
                level.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            }
        }
        return super.mineBlock(stack, level, state, pos, livingEntity);
    }

    public boolean onEntitySwing(EntityLivingBase livingEntity, ItemStack stack) {
        World level = livingEntity.field_70170_p;

        if (livingEntity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) livingEntity;
            // Swing sound plays for every player swing; the method always returns false.
            player.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10, 1);

            if (!player.func_70093_af()) {
                // Steps start at 0, so the first box sits on the player. Boxes of range 3 one
                // block apart overlap, so hits are tracked by damageIdentity, as in swingRange, and
                // an entity (or a titan reached through its parts) is hit once per swing.
                Set<Entity> hitEntities = new HashSet<>();
                for (int i = 0; i < 24; i++) {
                    double range = 3d;
                    Vec3d lookVec = player.func_70040_Z();

                    double dx = lookVec.field_72450_a * i;
                    double dy = player.func_70047_e() + lookVec.field_72448_b * i;
                    double dz = lookVec.field_72449_c * i;

                    List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(range, range, range).func_72317_d(dx, dy, dz));
                    List<Entity> bigEntities = EntityUtils.getEntities(entities, player, range, range, range, dx, dy, dz);
                    if (!bigEntities.isEmpty()) {
                        entities.addAll(bigEntities);
                    }

                    for (Entity entity : entities) {
                        if (entity != null && hitEntities.add(ItemTitanWeaponDamage.damageIdentity(entity))) {
                            // A fresh damage source per entity, used only by the direct-damage
                            // branches below.
                            DamageSourceTitanAttack damagesource = new DamageSourceTitanAttack(player);

                            player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 2, 0.5F + level.field_73012_v.nextFloat() * 0.25F);
                            player.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10, 1);

                            // Through the swing scaling this deals 600 normal and 80 titan damage,
                            // ignites the target, and knocks back with (0, 6, 6) at yaw 0.
                            if (ItemTitanWeaponDamage.hurtSwingTarget(player, entity, 6000, 800, new Vec3d(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6D, 6D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6D), true)) {
                                // A successful shared hit skips the direct branches; they run only
                                // when hurtSwingTarget returns false.
                                continue;
                            }
                            if (entity instanceof EntityTitan) {
                                player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                                EntityTitan titan = (EntityTitan) entity;
                                titan.hurt(damagesource, 100);
                            } else if (entity instanceof EntityTNTPrimed) {
                                if (!level.field_72995_K) {
                                    level.func_72876_a(player, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 4.0F, false);
                                    entity.func_70106_y();
                                }
                            } else if (entity instanceof EntityFireball) {
                                if (!level.field_72995_K) {
                                    level.func_72876_a(player, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.0F, false);
                                    entity.func_70106_y();
                                }
                            } else if (entity instanceof EntityLivingBase) {
                                // Direct damage here is the unscaled 6000, and a rejected attack
                                // forces health to 0.
                                entity.func_70015_d(107374182);
                                if (!entity.func_70097_a(damagesource, 6000)) {
                                    ((EntityLivingBase) entity).func_70606_j(0);
                                }
                                entity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6D, 6D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6D);
                            }
                        }
                    }
                }
            } else {
                // Sneaking swaps the directional sweep for one box extending 64 blocks around the
                // player's bounding box.
                double range = 64d;
                List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(range, range, range));
                List<Entity> bigEntities = EntityUtils.getEntities(entities, player, range, range, range);
                if (!bigEntities.isEmpty()) {
                    entities.addAll(bigEntities);
                }
                // Entities are not de-duplicated here, so a titan reached through several parts is
                // hurt once per part.
                for (Entity entity : entities) {
                    if (entity != null) {
                        DamageSourceTitanAttack damagesource = new DamageSourceTitanAttack(player);

                        player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 2, 0.5F + level.field_73012_v.nextFloat() * 0.25F);
                        player.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10, 1);

                        // Through the swing scaling this deals 1200 normal and 80 titan damage.
                        if (ItemTitanWeaponDamage.hurtSwingTarget(player, entity, 12000, 800, new Vec3d(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6D, 6D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6D), true)) {
                            continue;
                        }
                        if (entity instanceof EntityTitan) {
                            player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10, 1);
                            EntityTitan titan = (EntityTitan) entity;
                            titan.hurt(damagesource, 100F);
                        } else if (entity instanceof EntityLivingBase) {
                            entity.func_70015_d(107374182);
                            if (!entity.func_70097_a(damagesource, 12000)) {
                                ((EntityLivingBase) entity).func_70606_j(0);
                            }
                            entity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6D, 6D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6D);
                            //Attack other entities
                        } else {
                            // Remaining entities get 6000 as plain player damage rather than the
                            // titan attack source.
                            entity.func_70097_a(DamageSource.func_76365_a(player), 6000);
                        }
                    }
                }
            }
        }
        return false;
    }
}
