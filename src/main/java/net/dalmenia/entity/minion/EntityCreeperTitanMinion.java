package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Creeper titan minion. Its abilities hang on the synced type number: type 3 and up is fire
 * immune and inflicts ELECTRIC_JUDGMENT on hits, type 4 and up ignores "radiation" damage, and each
 * higher type adds a loot tier. It swells and explodes like any creeper.
 */
public class EntityCreeperTitanMinion extends EntityCreeper implements RangedAttackMob, IMinion {
	private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityCreeperTitanMinion.class, DataSerializers.field_187192_b);
	/**
	 * Not added in func_184651_r. The TEMPLAR branch of the tick removes and re-adds it, so it is
	 * only active while that toggle leaves it in.
	 */
	public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
	public EntityTitan master;
	private EntityLivingBase entityToHeal;
	private int attackPattern;
	/**
	 * The extra height a hovering TEMPLAR keeps above the target's eye, from 0.5 up to 3.5.
	 */
	private float heightOffset = 0.5F;
	private int heightOffsetUpdateTime;
	public int deathTicks;
	/**
	 * Zero means no alert sound is pending. Being alerted sets it to 0..39, and the hurt sound
	 * plays on the tick it counts down to zero.
	 */
	public int randSoundDelay;

	public EntityCreeperTitanMinion(EntityType<? extends EntityCreeperTitanMinion> entityType, World level) {
		super(entityType, level);
		// The synced type still holds its default here, so this applies that type's stats and the
		// minion starts at full health.
		refreshAttributes();
		func_70606_j(func_110138_aP());
	}

	public EntityCreeperTitanMinion(World level) {
		this(TheTitansNeoEntities.CREEPER_TITAN_MINION.get(), level);
	}

	/**
	 * EntityProtoBall looks the minion constructor up by the Level type.
	 */
	public EntityCreeperTitanMinion(Level level) {
		this(TheTitansNeoEntities.CREEPER_TITAN_MINION.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder()
				.add(SharedMonsterAttributes.field_111265_b, 32.0D)
				.add(SharedMonsterAttributes.field_111266_c, 1.0D);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		field_70714_bg.func_75776_a(0, new FloatGoal(this));
		field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, titan -> titan instanceof EntityCreeperTitan));
		field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
		field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
		// Like its titan, it hunts players.
		field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityPlayer.class, true));
	}

	@Override
	public int getMinionTypeInt() {
		return field_70180_af.func_187225_a(MINION_TYPE);
	}

	/**
	 * Every type change reapplies the per-type stats; health is left as it is.
	 */
	@Override
	public void setMinionType(int minionType) {
		field_70180_af.func_187227_b(MINION_TYPE, minionType);
		refreshAttributes();
	}

	@Override
	public EntityTitan getMaster() {
		return master;
	}

	@Override
	public void setMaster(EntityTitan master) {
		this.master = master;
	}

	@Override
	public EntityLivingBase getEntityToHeal() {
		return entityToHeal;
	}

	@Override
	public void setEntityToHeal(EntityLivingBase entityToHeal) {
		this.entityToHeal = entityToHeal;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(MINION_TYPE, 0);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		// The type is restored after the inherited data, so refreshAttributes runs on the loaded
		// entity.
		super.func_70037_a(compound);
		setMinionType(compound.func_74762_e("MinionType"));
		deathTicks = compound.func_74762_e("DeathTicks");
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("MinionType", getMinionTypeInt());
		compound.func_74768_a("DeathTicks", deathTicks);
	}

	/**
	 * Each loot tier adds to the ones below it: gunpowder 0..2 plus 0..looting for every type,
	 * then one more roll per type from 1 to 3, and the seeds and gems of type 4 and up.
	 */
	protected void func_70628_a(boolean hitByPlayer, int lootingModifier) {
		int j = field_70146_Z.nextInt(3);
		if (lootingModifier > 0) {
			j += field_70146_Z.nextInt(lootingModifier + 1);
		}
		for (int k = 0; k < j; ++k) {
			dropItem(new ItemStack(Items.field_151016_H));
		}

		if (getMinionTypeInt() >= 1) {
			for (int k = rollTier(lootingModifier); k > 0; --k) {
				dropItem(new ItemStack(Items.field_151062_by));
			}
			if (getMinionTypeInt() >= 2) {
				for (int k = rollTier(lootingModifier); k > 0; --k) {
					dropItem(new ItemStack(Items.field_151153_ao));
				}
				if (getMinionTypeInt() >= 3) {
					for (int k = rollTier(lootingModifier); k > 0; --k) {
						// Gold is three times as likely as an emerald or a diamond.
						switch (field_70146_Z.nextInt(5)) {
							case 0:
								dropItem(new ItemStack(Items.field_151166_bC));
								break;
							case 1:
								dropItem(new ItemStack(Items.field_151045_i));
								break;
							default:
								dropItem(new ItemStack(Items.field_151043_k));
								break;
						}
					}
					// Type 4 and up adds a 1-in-5 seed drop, a 1-in-100 seed drop, and 2..6 picks
					// (plus 0..looting) spread evenly over three items.
					if (getMinionTypeInt() >= 4) {
						if (field_70146_Z.nextInt(5) == 0) {
							dropItem(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()));
						}
						if (field_70146_Z.nextInt(100) == 0) {
							dropItem(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()));
						}
						j = 2 + field_70146_Z.nextInt(5);
						if (lootingModifier > 0) {
							j += field_70146_Z.nextInt(lootingModifier + 1);
						}
						for (int k = 0; k < j; ++k) {
							switch (field_70146_Z.nextInt(3)) {
								case 0:
									dropItem(new ItemStack(Items.field_151166_bC));
									break;
								case 1:
									dropItem(new ItemStack(Items.field_151045_i));
									break;
								default:
									dropItem(new ItemStack(Items.field_151043_k));
									break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 0..1 plus 0..looting.
	 */
	private int rollTier(int lootingModifier) {
		int j = field_70146_Z.nextInt(2);
		if (lootingModifier > 0) {
			j += field_70146_Z.nextInt(lootingModifier + 1);
		}
		return j;
	}

	private void dropItem(ItemStack stack) {
		func_70099_a(stack, 0.0F);
	}

	/**
	 * The inherited setup runs first and the random type is chosen after it. Health is then reset
	 * because the type change may have raised func_110138_aP().
	 */
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		super.func_180482_a(difficulty, spawnGroupData);
		setRandomMinionType();
		func_70606_j(func_110138_aP());
		return spawnGroupData;
	}

	@Override
	public ITextComponent func_145748_c_() {
		// Any type not listed falls back to the loyalist name.
		switch (getMinionType()) {
			case PRIEST:
				return new TextComponentTranslation("entity.thetitans.creeper_priest");
			case ZEALOT:
				return new TextComponentTranslation("entity.thetitans.creeper_zealot");
			case BISHOP:
				return new TextComponentTranslation("entity.thetitans.creeper_bishop");
			case TEMPLAR:
				return new TextComponentTranslation("entity.thetitans.creeper_templar");
			default:
				return new TextComponentTranslation("entity.thetitans.creeper_loyalist");
		}
	}

	/**
	 * Types 3 and up are always fire immune. Lower types defer to the inherited flag.
	 */
	public boolean fireImmune() {
		return getMinionTypeInt() >= 3 || field_70178_ae;
	}

	@Override
	public void refreshAttributes() {
		// Each branch sets base values only for the attributes it lists, together with
		// field_70728_aV. The default branch covers every type not named.
		switch (getMinionType()) {
			case PRIEST:
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
				field_70728_aV = 15;
				break;
			case ZEALOT:
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180.0D);
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
				field_70728_aV = 100;
				break;
			case BISHOP:
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0D);
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0D);
				func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.375D);
				field_70728_aV = 200;
				break;
			case TEMPLAR:
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800.0D);
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30.0D);
				func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
				field_70728_aV = 1000;
				break;
			default:
				func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26.0D);
				func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
				field_70728_aV = 7;
				break;
		}
	}

	/**
	 * Titan-team entities are refused before anything else. With a master the master's rules
	 * decide; without one, both the sight check and canAttackEntity must pass.
	 */
	public boolean canAttack(EntityLivingBase target) {
		if (IMinion.isTitanTeamEntity(target)) {
			return false;
		}
		if (getMaster() != null) {
			return getMaster().canAttack(target);
		}
		return func_70685_l(target) && canAttackEntity(target);
	}

	public boolean canAttackType(EntityType<?> entityType) {
		return entityType != TheTitansNeoEntities.CREEPER_TITAN.get() && entityType != TheTitansNeoEntities.CREEPER_TITAN_MINION.get();
	}

	/**
	 * Types not listed get 0; the highest, TEMPLAR, gets 22, under the cap of 24.
	 */
	public int getArmorValue() {
		int i = 0;
		switch (getMinionType()) {
			case PRIEST:
				i = 2;
				break;
			case ZEALOT:
				i = 15;
				break;
			case BISHOP:
				i = 18;
				break;
			case TEMPLAR:
				i = 22;
				break;
		}
		return Math.min(i, 24);
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187570_aq;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187568_ap;
	}

	/**
	 * A TEMPLAR speaks 0.5 lower.
	 */
	public float getVoicePitch() {
		if (getMinionType() == EnumMinionType.TEMPLAR) {
			return func_70647_i() - 0.5F;
		}
		return func_70647_i();
	}

	/**
	 * For a TEMPLAR, damage it causes to itself is zeroed. Sources flagged by func_82725_o are cut
	 * to 15% after the inherited reduction, for example 20 becomes 3.
	 */
	protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
		damage = super.func_70672_c(damageSource, damage);
		if (getMinionType() == EnumMinionType.TEMPLAR) {
			if (damageSource.func_76346_g() == this) {
				damage = 0.0F;
			}
			if (damageSource.func_82725_o()) {
				damage *= 0.15F;
			}
		}
		return damage;
	}

	@Override
	public void func_70106_y() {
		super.func_70106_y();
		if (getMaster() != null) {
			getMaster().retractMinionNumFromType(getMinionType());
		}
	}

	@Override
	public void func_70624_b(@Nullable EntityLivingBase target) {
		// Self and titan-team entities are dropped silently and the current target is kept.
		// Otherwise the master's rules apply if there is one, and this minion's own rules if not.
		if (target == this || IMinion.isTitanTeamEntity(target)) {
			return;
		}
		if (getMaster() != null) {
			if (!getMaster().canAttackEntity(target, true)) {
				return;
			}
		} else if (!canAttackEntity(target, true)) {
			return;
		}
		super.func_70624_b(target);
	}

	public boolean doHurtTarget(Entity entity) {
		if (super.func_70652_k(entity)) {
			// Hits by type 3 and up also apply ELECTRIC_JUDGMENT for 10 s, 20 s on NORMAL and 30 s
			// on HARD.
			if (entity instanceof EntityLivingBase && getMinionTypeInt() >= 3) {
				int seconds = 10;
				if (field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
					seconds = 20;
				} else if (field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
					seconds = 30;
				}
				((EntityLivingBase) entity).func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), seconds * 20, 0));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount) {
		Entity entity = damageSource.func_76346_g();
		// Titan-team sources are refused first, then invulnerability, then "radiation" for type 4
		// and up.
		if (IMinion.isTitanTeamDamageSource(damageSource)) {
			return false;
		}
		if (func_180431_b(damageSource) || (getMinionTypeInt() >= 4 && "radiation".equals(damageSource.func_76355_l()))) {
			return false;
		}
		// Damage from other creeper titan minions and creeper titans is ignored.
		if (entity instanceof EntityCreeperTitanMinion || entity instanceof EntityCreeperTitan) {
			return false;
		}
		// A ZEALOT hit by an entity while its strafe is 0 dodges instead: it steps back, left or
		// right at random and jumps. Every dodge leaves the strafe non-zero, so the next dodge
		// waits until landing clears it.
		if (entity != null && field_70702_br == 0.0F && getMinionType() == EnumMinionType.ZEALOT) {
			func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
			switch (field_70146_Z.nextInt(3)) {
				case 0:
					field_191988_bg = -2.0F;
					func_191958_b(0.0F, 0.0F, -2.0F, 0.99F);
					field_70702_br = 0.01F;
					break;
				case 1:
					field_70702_br = 1.0F;
					func_191958_b(1.0F, 0.0F, 0.0F, 0.25F);
					break;
				default:
					field_70702_br = -1.0F;
					func_191958_b(-1.0F, 0.0F, 0.0F, 0.25F);
					break;
			}
			func_70664_aZ();
			return false;
		}
		// A valid attacker alerts every creeper titan minion within 32 blocks, each with its own
		// 0..39 tick sound delay.
		if (entity instanceof EntityLivingBase && canAttack((EntityLivingBase) entity)) {
			EntityLivingBase livingEntity = (EntityLivingBase) entity;
			for (Entity minionEntity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D))) {
				if (minionEntity instanceof EntityCreeperTitanMinion) {
					EntityCreeperTitanMinion minion = (EntityCreeperTitanMinion) minionEntity;
					minion.func_70624_b(livingEntity);
					minion.randSoundDelay = field_70146_Z.nextInt(40);
				}
			}
			func_70624_b(livingEntity);
			randSoundDelay = field_70146_Z.nextInt(40);
		}
		return super.func_70097_a(damageSource, amount);
	}

	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
		// A TEMPLAR takes no fall damage. Landing also clears the strafe and forward values,
		// which re-arms the dodge.
		field_70702_br = 0.0F;
		field_191988_bg = 0.0F;
		if (getMinionType() == EnumMinionType.TEMPLAR) {
			return false;
		}
		super.func_180430_e(fallDistance, multiplier);
		return true;
	}

	public void func_184724_a(boolean swingingArms) {
	}

	public void func_82196_d(EntityLivingBase target, float velocity) {
		performRangedAttack(target, velocity);
	}

	public void performRangedAttack(EntityLivingBase target, float velocity) {
		func_184609_a(EnumHand.MAIN_HAND);
		// Within target width² + 36 (about 6 blocks for a player) it hits in melee. Past that, one
		// of four ranged attacks with equal odds.
		if (func_70068_e(target) < target.field_70130_N * target.field_70130_N + 6.0D * 6.0D) {
			doHurtTarget(target);
			return;
		}
		int randomInt = field_70146_Z.nextInt(4);
		if (randomInt == 0) {
			func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 0.8F));
			Arrow arrow = new Arrow(field_70170_p);
			// Aimed at a third of the target's height from this minion's eyes, lifted by a fifth
			// of the horizontal distance for the arrow's drop.
			double d0 = target.field_70165_t - field_70165_t;
			double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - field_70163_u - func_70047_e();
			double d2 = target.field_70161_v - field_70161_v;
			double d3 = Math.sqrt(d0 * d0 + d2 * d2);
			arrow.setOwner(this);
			arrow.func_70107_b(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
			arrow.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, 1.0F);
			arrow.setCritArrow(true);
			arrow.setBaseDamage((double) (velocity * 2.0F) + field_70146_Z.nextGaussian() * 0.25D + (double) ((float) field_70170_p.func_175659_aa().func_151525_a() * 0.11F));
			if (!field_70170_p.field_72995_K) {
				field_70170_p.func_72838_d(arrow);
			}
		} else if (randomInt == 1) {
			// Skeletons get the healing potion instead, since healing hurts the undead.
			ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), target instanceof EntitySkeleton ? Potions.HEALING : Potions.HARMING);
			EntityPotion thrownPotion = new EntityPotion(field_70170_p, this, itemStack);
			thrownPotion.field_70125_A += 20.0F;
			// One tick of the target's motion leads a moving target; inaccuracy is a twentieth of
			// the horizontal distance.
			double d0 = target.field_70165_t + target.field_70159_w - field_70165_t;
			double d1 = target.field_70163_u + 0.5D - field_70163_u;
			double d2 = target.field_70161_v + target.field_70179_y - field_70161_v;
			double d3 = Math.sqrt(d0 * d0 + d2 * d2);
			thrownPotion.func_70107_b(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
			thrownPotion.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, (float) (d3 / 20.0D));
			if (!field_70170_p.field_72995_K) {
				field_70170_p.func_72838_d(thrownPotion);
			}
		} else if (randomInt == 2) {
			double d0 = target.field_70165_t - field_70165_t;
			double d1 = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - (field_70163_u + 1.6D);
			double d2 = target.field_70161_v - field_70161_v;
			// The spread is the fourth root of the squared distance times 0.1: 0.4 at 16 blocks.
			double d3 = Math.sqrt(Math.sqrt(func_70068_e(target))) * 0.1D;
			if (!func_174814_R()) {
				field_70170_p.func_180498_a(null, 1018, func_180425_c(), 0);
			}
			EntitySmallFireball smallFireball = new EntitySmallFireball(field_70170_p, this, d0 + field_70146_Z.nextGaussian() * d3, d1, d2 + field_70146_Z.nextGaussian() * d3);
			smallFireball.func_70107_b(field_70165_t, field_70163_u + 1.6D, field_70161_v);
			if (!field_70170_p.field_72995_K) {
				field_70170_p.func_72838_d(smallFireball);
			}
		} else {
			for (int i = 0; i < 4; ++i) {
				func_184185_a(SoundEvents.field_187570_aq, 1.0F, 0.5F);
			}
			field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (field_70170_p.field_73012_v.nextFloat() - field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
			// The 256 items cannot be picked up and despawn after 40..59 ticks, so they act only
			// as a short burst.
			for (int i = 0; i < 256; ++i) {
				EntityItem itemEntity = new EntityItem(field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151016_H));
				itemEntity.func_174867_a(6000);
				itemEntity.lifespan = 40 + field_70146_Z.nextInt(20);
				itemEntity.func_70024_g(0.0D, 1.0D, 0.0D);
				if (!field_70170_p.field_72995_K) {
					field_70170_p.func_72838_d(itemEntity);
				}
			}
			if (!field_70170_p.field_72995_K) {
				target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
				target.func_70097_a(DamageSource.field_76366_f, 5.0F);
				// Clearing the hurt timer keeps this minion's next attack from being absorbed.
				target.field_70172_ad = 0;
			}
		}
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// The delayed alert sound set by the damage handler, slightly above the voice pitch.
		if (randSoundDelay > 0 && --randSoundDelay == 0) {
			func_184185_a(func_184601_bQ(null), func_70599_aP(), getVoicePitch() + 0.25F);
		}
	}

	protected void dropAllDeathLoot(DamageSource damageSource) {
		super.func_184610_a(true, 0, damageSource);
	}

	@Override
	protected void func_70609_aI() {
		// A TEMPLAR replaces the inherited death with its own 200-tick sequence. field_70725_aQ is
		// held at 0 so that deathTicks alone drives the timing.
		if (getMinionType() != EnumMinionType.TEMPLAR) {
			super.func_70609_aI();
			return;
		}
		field_70725_aQ = 0;
		field_70173_aa--;
		deathTicks++;
		field_70159_w = 0.0D;
		field_70181_x = 0.0D;
		field_70179_y = 0.0D;
		func_70091_d(MoverType.SELF, 0.0D, 0.1D, 0.0D);

		if (getMaster() != null) {
			// Two particles per block of distance, on the line from this minion to the master.
			double mx = field_70165_t - getMaster().field_70165_t;
			double my = field_70163_u + field_70131_O / 2.0F - (getMaster().field_70163_u + getMaster().field_70131_O / 2.0F);
			double mz = field_70161_v - getMaster().field_70161_v;
			int particleCount = (int) (func_70032_d(getMaster()) * 2.0F);
			for (int i = 0; i < particleCount; ++i) {
				double d9 = (double) i / Math.max((double) particleCount - 1.0D, 1.0D);
				field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, field_70165_t + mx * -d9, field_70163_u + func_70047_e() + my * -d9, field_70161_v + mz * -d9, getMaster().field_70159_w, getMaster().field_70181_x + 0.2D, getMaster().field_70179_y);
			}
		}
		if (deathTicks == 1 && !func_174814_R()) {
			field_70170_p.func_175718_b(1028, func_180425_c(), 0);
		}
		// Loot drops every fifth tick from 155 through 200, and once more at 200.
		if (deathTicks > 150 && deathTicks % 5 == 0 && !field_70170_p.field_72995_K) {
			dropAllDeathLoot(DamageSource.field_76377_j);
		}
		if (deathTicks >= 180 && deathTicks <= 200) {
			float f3 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
			float f4 = (field_70146_Z.nextFloat() - 0.5F) * field_70131_O;
			float f5 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
			field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, field_70165_t + f3, field_70163_u + func_70047_e() + f4, field_70161_v + f5, 0.0D, 0.0D, 0.0D);
		}
		float f = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
		float f1 = (field_70146_Z.nextFloat() - 0.5F) * field_70131_O;
		float f2 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
		field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, field_70165_t + f, field_70163_u + func_70047_e() + f1, field_70161_v + f2, 0.0D, 0.0D, 0.0D);

		if (deathTicks == 200) {
			if (getMaster() != null) {
				// The master heals 1% of its func_110138_aP().
				getMaster().func_70691_i(getMaster().func_110138_aP() / 100.0F);
			}
			// The field_70128_L check keeps the final drop and removal from repeating.
			if (!field_70170_p.field_72995_K && !field_70128_L) {
				dropAllDeathLoot(DamageSource.field_76377_j);
				field_70170_p.func_72960_a(this, (byte) 60);
				func_70106_y();
			}
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (getMinionType() == EnumMinionType.PRIEST) {
			// A PRIEST heals its ward by 4 every 40 ticks while the ward is hurt, and drops the
			// ward once it is full.
			if (getEntityToHeal() != null && field_70173_aa % 40 == 0) {
				func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
				if (getEntityToHeal().func_110143_aJ() < getEntityToHeal().func_110138_aP()) {
					func_184609_a(EnumHand.MAIN_HAND);
					func_70625_a(getEntityToHeal(), 180.0F, func_70646_bf());
					getEntityToHeal().func_70691_i(4.0F);
				} else {
					setEntityToHeal(null);
				}
			}
		} else if (getMinionType() == EnumMinionType.ZEALOT) {
			EntityLivingBase target = func_70638_az();
			if (target != null) {
				double distanceSq = func_70068_e(target);
				if (distanceSq < 0.8D) {
					doHurtTarget(target);
				}
				// The leap needs the ZEALOT on the ground, the target within 16 blocks and more
				// than 3 higher, and a 1-in-40 roll.
				if (field_70122_E && distanceSq < 256.0D && target.field_70163_u > field_70163_u + 3.0D && field_70146_Z.nextInt(40) == 0) {
					func_70625_a(target, 180.0F, 180.0F);
					func_70690_d(new PotionEffect(MobEffects.field_76430_j, 60, 7));
					double dx = target.field_70165_t - field_70165_t;
					double dz = target.field_70161_v - field_70161_v;
					float horizontal = (float) Math.sqrt(dx * dx + dz * dz);
					func_70664_aZ();
					// 0.5625 of the unit direction to the target plus 0.75 of the current speed.
					field_70159_w = dx / horizontal * 0.75D * 0.75D + field_70159_w * 0.75D;
					field_70179_y = dz / horizontal * 0.75D * 0.75D + field_70179_y * 0.75D;
				}
			}
		} else if (getMinionType() == EnumMinionType.BISHOP) {
			// Only a BISHOP without a master summons, with a per-tick percent chance from the
			// config.
			if (getMaster() == null && func_70089_S() && !field_70170_p.field_72995_K && field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
				if (field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().doubleValue()) {
					summonFollower(0);
				}
				if (field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().doubleValue()) {
					summonFollower(1);
				}
			}
		} else if (getMinionType() == EnumMinionType.TEMPLAR) {
			tickTemplar();
		}
	}

	/**
	 * finalizeSpawn picks a random type, so the given type is set after it, and health after
	 * that once the type's stats apply.
	 */
	private void summonFollower(int minionType) {
		EntityCreeperTitanMinion minion = new EntityCreeperTitanMinion(field_70170_p);
		minion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		minion.field_70177_z = field_70177_z;
		double baseSpeed = minion.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b();
		double baseKnockback = minion.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111125_b();
		minion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(minion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
		minion.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(baseSpeed);
		minion.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(baseKnockback);
		minion.setMinionType(minionType);
		minion.func_70606_j(minion.func_110138_aP());
		field_70170_p.func_72838_d(minion);
	}

	private void tickTemplar() {
		// Regeneration: 1 every 40 ticks, a random 2, and larger random heals below 75%, 50%, 25%
		// and 5% health.
		if (field_70173_aa % 40 == 0) {
			func_70691_i(1.0F);
		}
		if (field_70170_p.field_73012_v.nextInt(150) == 1) {
			func_70691_i(2.0F);
		}
		if (field_70170_p.field_73012_v.nextInt(100) == 1 && func_110143_aJ() < func_110138_aP() * 0.75D) {
			func_70691_i(2.0F);
		}
		if (field_70170_p.field_73012_v.nextInt(35) == 1 && func_110143_aJ() < func_110138_aP() * 0.5D) {
			func_70691_i(5.0F);
		}
		if (field_70170_p.field_73012_v.nextInt(30) == 1 && func_110143_aJ() < func_110138_aP() * 0.25D) {
			func_70691_i(5.0F);
		}
		if (field_70170_p.field_73012_v.nextInt(30) == 1 && func_110143_aJ() < func_110138_aP() * 0.05D) {
			func_70691_i(200.0F);
		}
		// While airborne, downward speed is multiplied by 0.6 each tick.
		if (!field_70122_E && field_70181_x < 0.0D) {
			field_70181_x *= 0.6D;
		}
		if (getMaster() == null && func_110143_aJ() > 0.0F && !field_70170_p.field_72995_K && field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
			if (field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().doubleValue()) {
				summonFollower(0);
			}
			if (field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().doubleValue()) {
				summonFollower(1);
			}
			if (field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().doubleValue()) {
				summonFollower(2);
			}
		}
		if (!field_70122_E) {
			for (int i = 0; i < 3; ++i) {
				field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N, field_70163_u, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N, 0.0D, 0.0D, 0.0D);
			}
		}
		EntityLivingBase target = func_70638_az();
		// On a 1-in-60 roll the ranged goal is removed, and re-added if the previous pattern was
		// 0; the pattern is then recomputed, so the goal follows it with one toggle of delay.
		if (target != null && field_70146_Z.nextInt(60) == 0) {
			field_70714_bg.func_85156_a(rangedAttackGoal);
			if (attackPattern == 0) {
				field_70714_bg.func_75776_a(0, rangedAttackGoal);
			}
			attackPattern = field_70122_E ? 1 : 0;
		}
		// Every 100 ticks the TEMPLAR jumps, picks a new hover height and returns to pattern 0.
		if (--heightOffsetUpdateTime <= 0) {
			func_70664_aZ();
			heightOffsetUpdateTime = 100;
			heightOffset = 0.5F + field_70146_Z.nextFloat() * 3.0F;
			attackPattern = 0;
		}
		if (attackPattern == 0 && target != null) {
			if (target.field_70163_u + target.func_70047_e() > field_70163_u + func_70047_e() + heightOffset) {
				// Sets the upward speed to exactly 0.4.
				field_70181_x = 0.4D;
			}
			func_70671_ap().func_75651_a(target, 180.0F, 40.0F);
			double dx = target.field_70165_t - field_70165_t;
			double dz = target.field_70161_v - field_70161_v;
			double horizontalSq = dx * dx + dz * dz;
			// Beyond both widths squared plus 16, horizontal speed is set to 0.6 toward the target.
			if (horizontalSq > target.field_70130_N * target.field_70130_N + field_70130_N * field_70130_N + 16.0D) {
				double horizontal = Math.sqrt(horizontalSq);
				field_70159_w = dx / horizontal * 0.6D;
				field_70179_y = dz / horizontal * 0.6D;
			}
		}
		// The shockwave fires every 160 ticks, or every 40 below half health, while something is
		// within 8 blocks. Attackable entities are lifted 0..1 and get a 10-tick ELECTRIC_JUDGMENT.
		List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
		if (!entities.isEmpty() && !field_70170_p.field_72995_K && func_70089_S() && field_70173_aa % (func_110143_aJ() < func_110138_aP() / 2.0F ? 40 : 160) == 0) {
			field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 8.0F, false);
			for (Entity entity : entities) {
				if (entity instanceof EntityLivingBase && canAttack((EntityLivingBase) entity)) {
					EntityLivingBase livingEntity = (EntityLivingBase) entity;
					livingEntity.func_70024_g(0.0D, field_70146_Z.nextDouble(), 0.0D);
					livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
				}
			}
		}
	}
}
