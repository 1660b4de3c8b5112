/*
 * Defines a sword-based weapon whose use, release and per-tick flight handling are passed to
 * ItemTitanChargeFlight, and which adds its own effects on top. While it sits in a player's
 * inventory, each tick spawns particles unless a config flag hides them, pushes the player upward
 * below y = -100, heals them to full and, on the server, applies a short potion effect. Mining one
 * block clears a 9 by 5 by 9 box around it. Each swing hits entities either along twelve steps of
 * the look direction or, when sneaking, within 64 blocks in every direction.
 */
package net.dalmenia.item;

import java.util.ArrayList;
import java.util.List;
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

public class ItemOptimaAxe extends SwordItem {
	public ItemOptimaAxe(Properties properties) {
		// Tier ULTIMA, with an attack damage bonus of 2000 and a speed modifier of -2.4 passed to
		// SwordItem.
		super(TheTitansNeoTiers.ULTIMA, 2000, -2.4F, properties);
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(TitanSpecialItemRenderer.createExtensions());
	}

	/**
	 * Returning 0 makes the stack read as undamaged whatever durability is stored on it.
	 */
	public int getDamage(ItemStack stack) {
		return 0;
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return false;
	}

	@Override
	public int getUseDuration(ItemStack stack) {
		// 24 * 3000 = 72000, which releaseUsing passes on as the full hold duration.
		return 24 * 3000;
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
		// The charge and flight math is decided in ItemTitanChargeFlight; this item supplies its
		// full duration and the constants 4.5, 60000 and 12000.
		ItemTitanChargeFlight.releaseUsing(stack, level, livingEntity, timeLeft, this.getUseDuration(stack), 4.5D, 60000F, 12000F);
	}

	@Override
	public void inventoryTick(ItemStack stack, World level, Entity entity, int slotId, boolean isSelected) {
		ItemTitanChargeFlight.inventoryTick(stack, level, entity, isSelected);
		if(entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			// The flag defaults to false when unset, so particles show unless the option is
			// switched on.
			if(!TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.optimaAxeHiddenParticles,false)) {
				for (int i = 0; i < 3; i++) {
					// Each of the three passes places one portal and one large-smoke particle at a
					// random point inside the player's box, with x and z offset by (r - 0.5) times
					// width and y by r times height, horizontal speed in -1..1 and an upward speed
					// of 1.
					level.func_175688_a(EnumParticleTypes.PORTAL, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, player.field_70163_u + level.field_73012_v.nextDouble() * (double) player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, 1.0D, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D);
					level.func_175688_a(EnumParticleTypes.SMOKE_LARGE, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, player.field_70163_u + level.field_73012_v.nextDouble() * (double) player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5D) * (double) player.field_70130_N, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D, 1.0D, (level.field_73012_v.nextDouble() - 0.5D) * 2.0D);
				}
			}
			// Below y = -100, 10 is added to vertical velocity on every tick until the player
			// climbs back above that depth.
			if (player.field_70163_u < -100) {
				player.func_70024_g(0, 10D, 0);
			}
			// Heals by the full max health on every tick, so health is topped up whenever this
			// runs.
			player.func_70691_i(player.func_110138_aP());
			// The effect lasts only 5 ticks, so it stays active only because this per-tick call
			// reapplies it, and it is applied on the server only.
			if(!level.field_72995_K) {
				player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 5, 249, false,false));
			}
		}
	}

	@Override
	public boolean mineBlock(ItemStack stack, World level, IBlockState state, BlockPos pos, EntityLivingBase livingEntity) {
		if(livingEntity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)livingEntity;
			player.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(),10.0F,1.0F);
			// Covers y from -2 to 2 and x, z from -4 to 4 around the mined block: 5 * 9 * 9 = 405
			// positions, the mined block included.
			for (int y = -2; y <= 2; y++) {
				for (int x = -4; x <= 4; x++) {
					for (int z = -4; z <= 4; z++) {
						BlockPos rangePos = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
						IBlockState rangeState = level.func_180495_p(rangePos);
						Block rangeBlock = rangeState.func_177230_c();
						if (!rangeBlock.isAir(rangeState, level, rangePos)) {
							if(!level.field_72995_K) {
								// Drops are made only on the server and only for non-creative
								// players; creative players clear the box with nothing dropped.
								if(!player.func_184812_l_()) {
									List<ItemStack> drops = new ArrayList<>();
									List<ItemStack> blockDrops = rangeBlock.getDrops((WorldServer)level, rangePos, rangeState, 0);
									// When getDrops with fortune 0 yields nothing, a single stack
									// of the block itself is dropped instead.
									if (!blockDrops.isEmpty()) {
										drops.addAll(blockDrops);
									} else {
										drops.add(new ItemStack(rangeBlock));
									}
									if(!drops.isEmpty()) {
										for (ItemStack drop : drops) {
											EntityItem itemEntity = new EntityItem(level, (double) rangePos.func_177958_n(), (double) rangePos.func_177956_o(), (double) rangePos.func_177952_p(), drop);
											itemEntity.func_174867_a(10);
											// Each drop is flung one unit along the player's yaw
											// and 0.75 up: yaw 0 gives (0, 0.75, 1), and yaw 90
											// gives (-1, 0.75, 0).
											itemEntity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 1.0D, 0.75D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 1.0D);
											level.func_72838_d(itemEntity);
										}
									}
								}
							}
							// Every block except field_150480_ab fires world event 2001 with its
							// state id, and then each non-air block in range is set to air on both
							// sides.
							if(rangeBlock != Blocks.field_150480_ab) {
								level.func_175718_b(2001, rangePos, Block.func_176210_f(rangeState));
							}
							level.func_175656_a(rangePos, Blocks.field_150350_a.func_176223_P());
						}
					}
				}
			}
		}
		// The parent's mineBlock still runs afterwards with the originally mined state and
		// position.
		return super.mineBlock(stack, level, state, pos, livingEntity);
	}
	/**
	 * Always returns false, whichever branch runs.
	 */
	public boolean onEntitySwing(EntityLivingBase livingEntity, ItemStack stack) {
		World level = livingEntity.field_70170_p;
		if (livingEntity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)livingEntity;
			player.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(),10.0F,1.0F);
			if(!player.func_70093_af()) {
				// Pass i runs from 0 to 11, each centred i blocks along the unit look vector at
				// eye height, using the player's box grown by 12 horizontally and 8 vertically.
				// Neighbouring boxes overlap, so one entity can be hit on several passes of a
				// single swing.
				for (int i = 0; i < 12; i++) {
					double range = 12.0D;
					Vec3d look = player.func_70040_Z();
					double dx = look.field_72450_a * i;
					double dy = look.field_72448_b * i + player.func_70047_e();
					double dz = look.field_72449_c * i;
					List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(range, 8.0D, range).func_72317_d(dx, dy, dz));
					// EntityUtils.getEntities supplies further entities for the same shifted box,
					// and these are appended to the world query's list.
					List<Entity> bigEntities = EntityUtils.getEntities(entities, player, range, 8.0D, range, dx, dy, dz);
					if (!bigEntities.isEmpty()) {
						entities.addAll(bigEntities);
					}
					for(Entity entity: entities) {
						if(entity != null) {
							DamageSourceTitanAttack damageSource = new DamageSourceTitanAttack(player);
							player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 2.0F, 0.5F + level.field_73012_v.nextFloat() * 0.25F);
							player.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10.0F, 1.0F);
							// A true result means hurtSwingTarget has handled this entity, so the
							// type branches below are skipped; the knockback passed in is 6 along
							// the yaw and 6 up.
							if (ItemTitanWeaponDamage.hurtSwingTarget(player, entity, 6000F, 800F, new Vec3d(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6.0D, 6.0D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6.0D), true))
								continue;
							if (entity instanceof EntityTitan) {
								player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.0F);
								EntityTitan titan = (EntityTitan) entity;
								// Titans take a fixed 100 here rather than the 6000 dealt to other
								// living entities.
								titan.hurt(damageSource, 100.0F);
							} else if (entity instanceof EntityTNTPrimed) {
								if(!level.field_72995_K) {
									level.func_72876_a(player, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 4.0F, false);
									entity.func_70106_y();
								}
							} else if (entity instanceof EntityFireball){
								if(!level.field_72995_K) {
									level.func_72876_a(player, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0.0F, false);
									entity.func_70106_y();
								}
							} else if (entity instanceof EntityLivingBase){
								// Living targets are set alight for 107374182 seconds and then hit
								// for 6000; if the hit is refused, health is set straight to 0,
								// and knockback follows either way.
								entity.func_70015_d(107374182);
								if (!entity.func_70097_a(damageSource, 6000F)) {
									((EntityLivingBase)entity).func_70606_j(0);
								}
								entity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6.0D, 6.0D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6.0D);
							}
						}
					}
				}
			} else {
				// The sneaking branch uses a single box grown 64 in every direction with 12000
				// damage, and it has no TNT or fireball case: any entity that is neither a titan
				// nor living instead takes 6000 of plain player damage.
				double range = 64.0D;
				List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(range, range, range));
				List<Entity> bigEntities = EntityUtils.getEntities(entities, player, range, range, range);
				if (!bigEntities.isEmpty()) {
					entities.addAll(bigEntities);
				}
				for (Entity entity : entities) {
					if (entity != null) {
						DamageSourceTitanAttack damageSource = new DamageSourceTitanAttack(player);
						player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 2.0F, 0.5F + level.field_73012_v.nextFloat() * 0.25F);
						player.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10.0F, 1.0F);
						if (ItemTitanWeaponDamage.hurtSwingTarget(player, entity, 12000F, 800F, new Vec3d(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6.0D, 6.0D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6.0D), true))
							continue;
						if (entity instanceof EntityTitan) {
							player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.0F);
							EntityTitan titan = (EntityTitan) entity;
							titan.hurt(damageSource, 100.0F);
						} else if (entity instanceof EntityLivingBase) {
							entity.func_70015_d(107374182);
							if (!entity.func_70097_a(damageSource, 12000F)) {
								((EntityLivingBase) entity).func_70606_j(0);
							}
							entity.func_70024_g(-Math.sin(player.field_70177_z * Math.PI / 180.0D) * 6.0D, 6.0D, Math.cos(player.field_70177_z * Math.PI / 180.0D) * 6.0D);
						} else {
							entity.func_70097_a(DamageSource.func_76365_a(player), 6000F);
						}
					}
				}
			}
		}
		return false;
	}
}
