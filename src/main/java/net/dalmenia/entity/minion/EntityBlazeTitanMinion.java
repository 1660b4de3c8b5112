/*
 * A blaze-based minion whose synced integer tier (MINION_TYPE) selects its name, attributes,
 * armor, sounds, drops, damage rules and per-tick behavior. Set the tier only through
 * setMinionType, because that also reruns refreshAttributes. After each type change in this class,
 * func_70606_j(func_110138_aP()) is called so the entity picks up the new values. The optional
 * master titan is found by the EntityAIFindMaster goal. When set, the master decides targeting, is
 * told when this minion is removed, and is healed when a TEMPLAR's death sequence ends. Combat
 * choices are made in three places: func_70097_a (retaliation and the ZEALOT dodge),
 * performRangedAttack (melee or one of three volleys) and tick (tier-specific healing, leaping,
 * summoning, flight and pulses).
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Blocks;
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
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.blaze.EntityAIBlazeTitanMinionAttack;
import net.dalmenia.entity.projectile.EntityBlazeTitanMinionSmallFireball;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityBlazeTitanMinion extends EntityBlaze implements RangedAttackMob, IMinion {
	/**
	 * Synced integer tier. func_70088_a registers it with 0, setMinionType writes it, and it is
	 * saved under "MinionType". Every tier-dependent method reads it on each call, so one write
	 * changes name, armor, sounds, drops and tick behavior together.
	 */
	private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityBlazeTitanMinion.class, DataSerializers.field_187192_b);
	/**
	 * Created once and never added by registerGoals. Only the TEMPLAR pattern switch in tick adds
	 * it to field_70714_bg or removes it.
	 */
	public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 1, 64.0F);
	/**
	 * Null when no titan is linked. canAttack, func_70624_b, func_70106_y, tickDeath and the
	 * BISHOP and TEMPLAR summoning in tick all branch on whether it is set.
	 */
	public EntityTitan master;
	/**
	 * Read only by the PRIEST branch of tick. That branch heals this entity every 40 ticks and
	 * clears the field once its func_110143_aJ() reaches func_110138_aP().
	 */
	private EntityLivingBase entityToHeal;
	/**
	 * 0 lets the TEMPLAR chase its target through the air in tick and re-adds rangedAttackGoal at
	 * the next switch. 1 leaves both off.
	 */
	private int attackPattern;
	/**
	 * Extra height the target's eyes must exceed above this minion's eyes before the TEMPLAR
	 * pushes itself upward. It is rerolled into [0.5, 3.5) each time heightOffsetUpdateTime runs
	 * out.
	 */
	private float heightOffset = 0.5F;
	/**
	 * Starts at 0, so on its first TEMPLAR tick the minion jumps and rerolls heightOffset at once.
	 */
	private int heightOffsetUpdateTime;
	/**
	 * Counts the ticks of the TEMPLAR death sequence in tickDeath. It is saved as "DeathTicks", so
	 * a reload resumes the sequence where it stopped.
	 */
	public int deathTicks;
	/**
	 * 0 means idle. func_70097_a sets it to 0..39 and aiStep counts it down, playing one grunt
	 * when it reaches 0.
	 */
	public int randomSoundDelay;

	/**
	 * refreshAttributes runs before func_70606_j(func_110138_aP()), so the value passed is read
	 * after the tier's attribute bases are set.
	 */
	public EntityBlazeTitanMinion(EntityType<? extends EntityBlazeTitanMinion> entityType, World level) {
		super(level);
		refreshAttributes();
		func_70606_j(func_110138_aP());
	}

	public EntityBlazeTitanMinion(World worldIn) {
		// Uses the registered BLAZE_TITAN_MINION type, which is the form used by the summoning
		// code in tick.
		this(TheTitansNeoEntities.BLAZE_TITAN_MINION.get(), worldIn);
	}

	/**
	 * Returns a new Vec3d built from the three motion fields, so changing the returned vector does
	 * not move the entity; use setDeltaMovement for that.
	 */
	public Vec3d getDeltaMovement() {
		return new Vec3d(field_70159_w, field_70181_x, field_70179_y);
	}

	/**
	 * Writes the motion fields directly, replacing the current motion rather than adding to it.
	 */
	public void setDeltaMovement(double x, double y, double z) {
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
	}

	public boolean onGround() {
		return this.field_70122_E;
	}

	/**
	 * Passes the vector's three components to func_70091_d with the given mover type.
	 */
	public void offset(MoverType mover, Vec3d vec3d) {
		this.func_70091_d(mover, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
	}

	public float distanceTo(Entity entityIn) {
		return this.func_70032_d(entityIn);
	}

	public void setYRot(float yRot) {
		this.field_70177_z = yRot;
	}

	public float getYRot() {
		return this.field_70177_z;
	}

	public void lookAt(Entity entityIn, float maxYawIncrease, float maxPitchIncrease) {
		this.func_70625_a(entityIn, maxYawIncrease, maxPitchIncrease);
	}

	public int getHeadRotSpeed() {
		return this.func_70646_bf();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base values only. refreshAttributes overwrites field_111263_d for every tier and
		// field_111266_c for TEMPLAR; field_111265_b keeps 24.0 for all tiers.
		return new AttributeSupplier.Builder().add(SharedMonsterAttributes.field_111265_b, 24.0D).add(SharedMonsterAttributes.field_111263_d, 0.25D).add(SharedMonsterAttributes.field_111266_c, 1.0D);
	}

	protected void registerGoals() {
		// Every task goal shares priority 0, so the goal selector's own rules settle which ones
		// run together.
		this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
		// The predicate returns true for every difficulty.
		this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> {
			return true;
		}));
		// Only an EntityBlazeTitan is accepted as master, passed together with 100.0.
		this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, (double) 100.0F, (titan) -> {
			return titan instanceof EntityBlazeTitan;
		}));
		this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
		this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
		this.field_70714_bg.func_75776_a(0, new EntityAIBlazeTitanMinionAttack(this));
		// The single target goal; TheTitansNeoPredicateTargets.BlazeTitan filters candidates.
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.BlazeTitan));
	}

	@Override
	public int getMinionTypeInt() {
		return this.func_184212_Q().func_187225_a(MINION_TYPE);
	}

	@Override
	public void setMinionType(int type) {
		// The data write has to come first, because refreshAttributes switches on getMinionType()
		// and would otherwise rebuild the previous tier's values.
		this.func_184212_Q().func_187227_b(MINION_TYPE, type);
		this.refreshAttributes();
	}

	@Override
	public EntityTitan getMaster() {
		return this.master;
	}

	@Override
	public void setMaster(EntityTitan titan) {
		this.master = titan;
	}

	@Override
	public EntityLivingBase getEntityToHeal() {
		return this.entityToHeal;
	}

	@Override
	public void setEntityToHeal(EntityLivingBase entity) {
		this.entityToHeal = entity;
	}

	@Override
	protected void func_70088_a() {
		// super runs first to register the inherited data parameters, then MINION_TYPE is added
		// with 0.
		super.func_70088_a();
		this.func_184212_Q().func_187214_a(MINION_TYPE, 0);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// Goes through setMinionType rather than writing MINION_TYPE directly, so a loaded
		// minion's attributes are rebuilt for its saved tier.
		this.setMinionType(compound.func_74762_e("MinionType"));
		this.deathTicks = compound.func_74762_e("DeathTicks");
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("MinionType", this.getMinionTypeInt());
		compound.func_74768_a("DeathTicks", this.deathTicks);
	}

	/**
	 * Empty, so no extra rare drop is added on top of func_70628_a.
	 */
	protected void dropRareDrop(int n) {
	}

	protected void func_70628_a(boolean attackedRecently, int lootingLevel) {
		// nextInt(2 + lootingLevel) yields 0..1+lootingLevel copies; with lootingLevel 2 that is 0
		// to 3 copies of Items.field_151072_bj.
		int i = this.field_70146_Z.nextInt(2 + lootingLevel);
		int j;
		for (j = 0; j < i; ++j) {
			this.func_145779_a(Items.field_151072_bj, 1);
		}
		i = this.field_70146_Z.nextInt(3 + lootingLevel);
		for (j = 0; j < i; ++j) {
			this.func_145779_a(Items.field_151114_aO, 1);
		}
		// When func_70027_ad() is true, a second, independent roll of Items.field_151072_bj is
		// made.
		if (this.func_70027_ad()) {
			i = this.field_70146_Z.nextInt(2 + lootingLevel);
			for (j = 0; j < i; ++j) {
				this.func_145779_a(Items.field_151072_bj, 1);
			}
		}
		// Evaluated left to right, so later draws happen only if earlier ones fail. nextInt(1 +
		// lootingLevel) > 0 can never succeed at lootingLevel 0; at lootingLevel 3 it succeeds 3
		// times in 4.
		if (this.field_70146_Z.nextInt(60) == 0 || this.func_70027_ad() && this.field_70146_Z.nextInt(2) == 0 || this.field_70146_Z.nextInt(1 + lootingLevel) > 0) {
			this.func_70099_a(new ItemStack(Blocks.field_150480_ab), 0.0F);
		}
		// Each higher tier int adds its drops on top of every lower tier's drops, so tier 4 runs
		// all four nested blocks.
		if (this.getMinionTypeInt() >= 1) {
			// Base 0 or 1, plus 0..lootingLevel when looting is present; lootingLevel 2 gives 0 to
			// 3.
			i = this.field_70146_Z.nextInt(2);
			if (lootingLevel > 0) {
				i += this.field_70146_Z.nextInt(lootingLevel + 1);
			}
			for (j = 0; j < i; ++j) {
				this.func_145779_a(Items.field_151062_by, 1);
			}
			if (this.getMinionTypeInt() >= 2) {
				i = this.field_70146_Z.nextInt(2);
				if (lootingLevel > 0) {
					i += this.field_70146_Z.nextInt(lootingLevel + 1);
				}
				for (j = 0; j < i; ++j) {
					this.func_145779_a(Items.field_151153_ao, 1);
				}
				if (this.getMinionTypeInt() >= 3) {
					i = this.field_70146_Z.nextInt(2);
					if (lootingLevel > 0) {
						i += this.field_70146_Z.nextInt(lootingLevel + 1);
					}
					for (j = 0; j < i; ++j) {
						// Cases 2, 3 and 4 drop the same item, so Items.field_151043_k comes 3
						// times in 5, and the other two items 1 time in 5 each.
						switch (this.field_70146_Z.nextInt(5)) {
							case 0:
							default:
								this.func_145779_a(Items.field_151166_bC, 1);
								break;
							case 1:
								this.func_145779_a(Items.field_151045_i, 1);
								break;
							case 2:
								this.func_145779_a(Items.field_151043_k, 1);
								break;
							case 3:
								this.func_145779_a(Items.field_151043_k, 1);
								break;
							case 4:
								this.func_145779_a(Items.field_151043_k, 1);
								break;
						}
					}
					if (this.getMinionTypeInt() >= 4) {
						// Seeds roll separately: 1 in 5 for PLEASANT_BLADE_SEED and 1 in 100 for
						// MALGRUM_SEEDS.
						if (this.field_70146_Z.nextInt(5) == 0) {
							this.func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
						}
						if (this.field_70146_Z.nextInt(100) == 0) {
							this.func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
						}
						// Always 2 to 6 rolls, plus 0..lootingLevel; each roll picks one of three
						// items with equal chance.
						i = 2 + this.field_70146_Z.nextInt(5);
						if (lootingLevel > 0) {
							i += this.field_70146_Z.nextInt(lootingLevel + 1);
						}
						for (j = 0; j < i; ++j) {
							switch (this.field_70146_Z.nextInt(3)) {
								default:
								case 0:
									this.func_145779_a(Items.field_151166_bC, 1);
									break;
								case 1:
									this.func_145779_a(Items.field_151045_i, 1);
									break;
								case 2:
									this.func_145779_a(Items.field_151043_k, 1);
									break;
							}
						}
					}
				}
			}
		}
	}

	public SpawnGroupData finalizeSpawn(World worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable NBTTagCompound dataTag) {
		// Returns spawnDataIn unchanged. The only work is rolling a random tier and refilling with
		// the new func_110138_aP().
		SpawnGroupData ilivingentitydata = spawnDataIn;
		this.setRandomMinionType();
		this.func_70606_j(this.func_110138_aP());
		return ilivingentitydata;
	}

	@Override
	public ITextComponent func_145748_c_() {
		// Any tier not listed, including the type int 0 used for plain summons, gets the loyalist
		// key.
		switch (getMinionType()) {
			case PRIEST:
				return new TextComponentTranslation("entity.thetitans.blaze_priest");
			case ZEALOT:
				return new TextComponentTranslation("entity.thetitans.blaze_zealot");
			case BISHOP:
				return new TextComponentTranslation("entity.thetitans.blaze_bishop");
			case TEMPLAR:
				return new TextComponentTranslation("entity.thetitans.blaze_templar");
			default:
				return new TextComponentTranslation("entity.thetitans.blaze_loyalist");
		}
	}

	public boolean fireImmune() {
		return true;
	}

	@Override
	public void refreshAttributes() {
		// Speed is reset first, so the ZEALOT's speed does not stay when the type changes.
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		// Example: ZEALOT ends with field_111267_a 200, field_111264_e 15, field_111263_d 0.50 and
		// field_70728_aV 100.
		switch (getMinionType()) {
			case PRIEST:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 40.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 7.0F);
				this.field_70728_aV = 30;
				break;
			case ZEALOT:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 200.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 15.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.50D);
				this.field_70728_aV = 100;
				break;
			case BISHOP:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 500.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 20.0F);
				this.field_70728_aV = 500;
				break;
			case TEMPLAR:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 2000.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 60.0F);
				// Only TEMPLAR writes field_111266_c. The other tiers keep whatever base it
				// already has, either 1.0 from createAttributes or a value set by an earlier call.
				this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0F);
				this.field_70728_aV = 2000;
				break;
			default:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 26.0F);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 6.0F);
				this.field_70728_aV = 15;
				break;
		}
	}

	public boolean canAttack(EntityLivingBase livingBase) {
		// Order matters. Titan-team entities are refused first. With a master, the master's
		// canAttack decides alone; without one, both func_70685_l and canAttackEntity must pass.
		if (IMinion.isTitanTeamEntity(livingBase)) {
			return false;
		}
		if (this.getMaster() != null) {
			return this.getMaster().canAttack(livingBase);
		}
		return this.func_70685_l(livingBase) && canAttackEntity(livingBase);
	}

	public boolean canAttackType(EntityType<?> type) {
		// Rejects the Blaze Titan's type and this minion's own type, so minions never attack their
		// own side by type.
		return type != TheTitansNeoEntities.BLAZE_TITAN.get() && type != TheTitansNeoEntities.BLAZE_TITAN_MINION.get();
	}

	public int getArmorValue() {
		// Unlisted tiers get 0; the other values rise with tier, from 2 up to 22.
		switch (this.getMinionType()) {
			default:
				return 0;
			case PRIEST:
				return 2;
			case ZEALOT:
				return 15;
			case BISHOP:
				return 18;
			case TEMPLAR:
				return 22;
		}
	}

	public boolean isSensitiveToWater() {
		// Only TEMPLAR returns false; every other tier reports true.
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return false;
		}
		return true;
	}

	protected SoundEvent func_184639_G() {
		// TEMPLAR swaps in mod sounds for ambient, hurt and death; every other tier uses the
		// vanilla SoundEvents.
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_BLAZE_BREATHE.get();
		}
		return SoundEvents.field_187594_A;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_BLAZE_GRUNT.get();
		}
		return SoundEvents.field_187603_D;
	}

	protected SoundEvent func_184615_bR() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_BLAZE_DEATH.get();
		}
		return SoundEvents.field_187600_C;
	}

	public float getVoicePitch() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// TEMPLAR sounds are raised by 0.6 on top of func_70647_i().
			return this.func_70647_i() + 0.6F;
		}
		return this.func_70647_i();
	}

	protected float getDamageAfterMagicAbsorb(DamageSource source, float damageAmount) {
		// The inherited reduction is applied first; the TEMPLAR changes below work on the already
		// reduced amount.
		damageAmount = super.func_70672_c(source, damageAmount);
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// Damage the TEMPLAR causes itself drops to 0, which also makes the next
			// multiplication irrelevant.
			if (source.func_76346_g() == this) {
				damageAmount = 0.0F;
			}
			// Matched by damage-type name against DamageSource.field_76376_m, so 20 damage of that
			// type becomes 3.
			if (DamageSource.field_76376_m.func_76355_l().equals(source.func_76355_l())) {
				damageAmount *= 0.15F;
			}
		}
		return damageAmount;
	}

	@Override
	public void func_70106_y() {
		// After super, each call makes the master lower its count for this minion's tier, so the
		// master's tally follows removals.
		super.func_70106_y();
		if (this.getMaster() != null) {
			this.getMaster().retractMinionNumFromType(this.getMinionType());
		}
	}

	@Override
	public void func_70624_b(@Nullable EntityLivingBase livingBase) {
		// Three guards reject a target before super sees it: this entity itself, titan-team
		// entities, and anything the master (or, without a master, this minion) refuses through
		// canAttackEntity(..., true).
		if (livingBase == this) {
			return;
		}
		if (IMinion.isTitanTeamEntity(livingBase)) {
			return;
		}
		if (this.getMaster() != null) {
			if (!this.getMaster().canAttackEntity(livingBase, true)) {
				return;
			}
		} else {
			if (!this.canAttackEntity(livingBase, true)) {
				return;
			}
		}
		super.func_70624_b(livingBase);
	}

	/**
	 * Sets the target on fire whether or not the hit lands, and returns whether it lands.
	 */
	public boolean doHurtTarget(Entity target) {
		if (this.func_70027_ad()) {
			// The fire is set before super runs, so it applies even when the hit then fails.
			target.func_70015_d(10);
		}

		boolean hit = super.func_70652_k(target);
		// Only hits that land, on a living target, from type int 3 or higher, apply
		// ELECTRIC_JUDGMENT.
		if (hit && target instanceof EntityLivingBase && this.getMinionTypeInt() >= 3) {
			EntityLivingBase livingEntity = (EntityLivingBase) target;
			// The value is in seconds; times 20 gives 200 ticks by default, 400 on NORMAL and 600
			// on HARD. PEACEFUL and EASY keep 10.
			int i = 10;
			if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
				i = 20;
			} else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
				i = 30;
			}
			if (i > 0) {
				livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
			}
		}
		return hit;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float damageAmount) {
		// Damage is refused (return false) for titan-team sources; for sources func_180431_b
		// rejects; for RADIATION at type int 4 or higher; for attackers that are Blaze Titans or
		// these minions; and when a ZEALOT dodges.
		Entity entity = source.func_76346_g();
		if (IMinion.isTitanTeamDamageSource(source)) {
			return false;
		} else if (!this.func_180431_b(source) && (this.getMinionTypeInt() < 4 || !TheTitansNeoDamageTypes.RADIATION.toString().equals(source.func_76355_l()))) {
			if (!(entity instanceof EntityBlazeTitanMinion) && !(entity instanceof EntityBlazeTitan)) {
				// The dodge fires only while field_70702_br is 0. Each case below leaves it
				// non-zero, so a ZEALOT dodges once and is re-armed only when causeFallDamage
				// zeroes it on landing.
				if (entity != null && this.field_70702_br == 0.0F && this.getMinionType() == EnumMinionType.ZEALOT) {
					this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
					switch (this.field_70146_Z.nextInt(3)) {
						case 0:
						default:
							// Backward step. field_70702_br is set to 0.01 only so the dodge is
							// marked as spent while the minion does not strafe.
							this.field_191988_bg = -2.0F;
							this.func_191958_b(0.0F, 0.0F, -2.0F, 0.99F);
							this.field_70702_br = 0.01F;
							break;
						case 1:
							this.field_70702_br = 1.0F;
							this.func_191958_b(1.0F, 0.0F, 0.0F, 0.25F);
							break;
						case 2:
							this.field_70702_br = -1.0F;
							this.func_191958_b(-1.0F, 0.0F, 0.0F, 0.25F);
							break;
					}
					// The jump follows any of the three moves, and the hit is cancelled rather
					// than reduced.
					this.func_70664_aZ();
					return false;
				}
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase EntityLivingBase = (EntityLivingBase) entity;
					// Retaliation happens only against an attacker this minion may attack. Every
					// minion of this class within a 32-block expansion of its box is given the
					// attacker as target and a 0..39 tick grunt delay.
					if (this.canAttack(EntityLivingBase)) {
						List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
						for (Entity e : entities) {
							if (e instanceof EntityBlazeTitanMinion) {
								EntityBlazeTitanMinion EntityBlazeTitanMinion = (EntityBlazeTitanMinion) e;
								EntityBlazeTitanMinion.func_70624_b(EntityLivingBase);
								// Each delay is drawn from this minion's field_70146_Z, not from
								// the ally's own.
								EntityBlazeTitanMinion.randomSoundDelay = this.field_70146_Z.nextInt(40);
							}
						}
						// func_72839_b leaves out this entity, so it targets the attacker and sets
						// its own delay here.
						this.func_70624_b(EntityLivingBase);
						this.randomSoundDelay = this.field_70146_Z.nextInt(40);
					}
				}
				// Only attacks that get past every check reach the normal damage handling.
				return super.func_70097_a(source, damageAmount);
			}
			return false;
		} else {
			return false;
		}
	}

	/**
	 * Returns false for every tier; landing also zeroes field_70702_br and field_191988_bg, which
	 * re-arms the ZEALOT dodge.
	 */
	public boolean causeFallDamage(float distance, float damageMultiplier, DamageSource source) {
		this.field_70702_br = 0.0F;
		this.field_191988_bg = 0.0F;
		return false;
	}

	public void func_184724_a(boolean swingingArms) {
	}

	public void func_82196_d(EntityLivingBase living, float distanceFactor) {
		// Delegates so both the interface call and direct callers use the same attack logic.
		this.performRangedAttack(living, distanceFactor);
	}

	public void performRangedAttack(EntityLivingBase living, float distanceFactor) {
		this.func_184609_a(EnumHand.MAIN_HAND);
		// Melee range is the target width squared plus 36; for width 0.6 that is 36.36, about 6.03
		// blocks.
		if (func_70068_e(living) < living.field_70130_N * living.field_70130_N + 36.0D) {
			this.doHurtTarget(living);
		} else {
			// nextInt(4) picks 10 arrows, 20 potions or 50 fireballs; a roll of 3 fires nothing
			// beyond the swing.
			int random = this.field_70146_Z.nextInt(4);
			if (random == 0) {
				//Arrows
				this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
				for (int i = 0; i < 10; ++i) {
					Arrow arrow = new Arrow(this.field_70170_p);
					double d1 = living.field_70165_t - this.field_70165_t;
					// Aims at one third of the target's height, measured from this minion's eye
					// height.
					double d2 = living.field_70163_u + living.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
					double d3 = living.field_70161_v - this.field_70161_v;
					double d4 = Math.sqrt(d1 * d1 + d3 * d3);
					arrow.setOwner(this);
					arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
					// Adds 0.2 of the horizontal distance to the vertical aim, which lifts the
					// arrow to arc over that distance.
					arrow.func_70186_c(d1, d2 + d4 * 0.20000000298023224D, d3, 1.6F, 1.0F);
					arrow.setCritArrow(true);
					// Example: distanceFactor 1 and a func_151525_a() value of 3 give 2 + 0.33 =
					// 2.33, shifted by a Gaussian with spread 0.25.
					arrow.setBaseDamage(distanceFactor * 2.0F + this.field_70146_Z.nextGaussian() * (double) 0.25F + (double) ((float) this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));

					// Entities are spawned on the server side only; on the client the loop builds
					// the arrows without spawning them.
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(arrow);
					}
				}
			} else if (random == 1) {
				//Rain of Potions
				for (int i = 0; i < 20; ++i) {
					EntityPotion thrownpotion = new EntityPotion(this.field_70170_p);
					// Every potion is HARMING, except that an AbstractSkeleton target gets
					// HEALING.
					ItemStack itemstack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
					thrownpotion.func_184541_a(itemstack);
					if (living instanceof AbstractSkeleton) {
						itemstack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
						thrownpotion.func_184541_a(itemstack);
					}
					// Subtracting -20 adds 20 to field_70125_A before the throw.
					thrownpotion.field_70125_A -= -20.0F;
					// Aims where the target will be after one tick of its current motion.
					double d0x = living.field_70165_t + living.field_70159_w - this.field_70165_t;
					double d1 = living.field_70163_u + 0.5 - this.field_70163_u;
					double d2 = living.field_70161_v + living.field_70179_y - this.field_70161_v;
					double d30 = Math.sqrt(d0x * d0x + d2 * d2);
					thrownpotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
					// Inaccuracy grows with horizontal distance; at 10 blocks it is 10 / 20 = 0.5.
					thrownpotion.func_70186_c(d0x, d1 + d30 * (double) 0.2F, d2, 1.6F, (float) (d30 / 20.0D));
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(thrownpotion);
					}
				}
			} else if (random == 2) {
				//Fireballs
				for (int i = 0; i < 50; ++i) {
					double d1 = living.field_70165_t - this.field_70165_t;
					// From this minion's middle to the middle of the target's box.
					double d2 = living.func_174813_aQ().field_72338_b + living.field_70131_O / 2.0F - (this.field_70163_u + this.field_70131_O / 2.0F);
					double d3 = living.field_70161_v - this.field_70161_v;
					// The fourth root of the squared distance is the square root of the distance;
					// 16 blocks gives sqrt 256 → 16, then sqrt 16 → 4, times 0.1 = 0.4 Gaussian
					// spread in x and z.
					double variance = Math.sqrt(Math.sqrt(this.func_70068_e(living))) * 0.1D;
					if (!this.func_174814_R()) {
						// Runs for each of the 50 fireballs unless the minion is silent.
						this.field_70170_p.func_180498_a(null, 1016, this.func_180425_c(), 0);
					}
					EntityBlazeTitanMinionSmallFireball entitysmallfireball = new EntityBlazeTitanMinionSmallFireball(this.field_70170_p, this, new Vec3d(d1 + this.field_70146_Z.nextGaussian() * variance, d2, d3 + this.field_70146_Z.nextGaussian() * variance));
					// Every fireball starts 1.6 above the feet, while d2 was measured from the
					// body's middle.
					entitysmallfireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(entitysmallfireball);
					}
				}
			}
		}
	}

	public void aiStep() {
		super.func_70636_d();
		// The pre-decrement means the grunt plays once, on the tick the counter moves from 1 to 0.
		// A value of 0 is skipped, so no sound repeats.
		if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0) {
			func_184185_a(this.func_184601_bQ((DamageSource) null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
		}
	}

	protected void dropAllDeathLoot(DamageSource damageSourceIn) {
		// Passes true and a looting level of 0 to the inherited drop routine, so func_70628_a's
		// lootingLevel terms add nothing here.
		super.func_184610_a(true, 0, damageSourceIn);
	}

	protected void tickDeath() {
		// TEMPLAR replaces the normal death with a 200-tick sequence driven by deathTicks. All
		// other tiers use the inherited handling.
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// field_70725_aQ is held at 0 and field_70173_aa is stepped back each tick, while
			// deathTicks does the counting.
			this.field_70725_aQ = 0;
			super.field_70173_aa--;
			this.deathTicks++;
			this.setDeltaMovement(0.0D, 0.0D, 0.0D);
			// Motion is cleared, then the body is lifted by 0.1 per tick, about 20 blocks over the
			// full sequence.
			this.offset(MoverType.SELF, new Vec3d(0.0D, 0.1D, 0.0D));
			if (this.getMaster() != null) {
				double mx = this.field_70165_t - this.getMaster().field_70165_t;
				double my = (this.field_70163_u + this.field_70131_O / 2.0F) - (this.getMaster().field_70163_u + this.getMaster().field_70131_O / 2.0F);
				double mz = this.field_70161_v - this.getMaster().field_70161_v;
				float distance = this.distanceTo(this.getMaster());
				// The spark count is twice the distance; 10 blocks gives 20 sparks spaced about
				// 0.5 apart.
				for (short short1 = (short) ((int) (distance * 2.0F)), j = 0; j < short1; ++j) {
					// Math.max keeps the divisor at least 1, so a single spark (short1 = 1) does
					// not divide by zero.
					double d3 = (double) j / Math.max((double) short1 - 1.0D, 1.0D);
					// mx points from the master to this minion, so multiplying by -d3 steps the
					// sparks from this minion toward the master.
					double d4 = this.field_70165_t + mx * -d3;
					double d5 = this.field_70163_u + (double) this.func_70047_e() + my * -d3;
					double d6 = this.field_70161_v + mz * -d3;
					this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d4, d5, d6, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c);
				}
			}

			if (this.deathTicks == 1 && !this.func_174814_R()) {
				this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
			}

			// From tick 155 to 200, every fifth tick drops a full loot set: ten drops. Tick 200
			// adds one more in its final block.
			if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
				this.dropAllDeathLoot(DamageSource.field_76377_j);
			}

			// Huge explosion particles run for 21 ticks, from 180 to 200 inclusive.
			if (this.deathTicks >= 180 && this.deathTicks <= 200) {
				float f = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
				float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
				float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
				this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + (double) f, this.field_70163_u + (double) this.func_70047_e() + (double) f1, this.field_70161_v + (double) f2, 0.0D, 0.0D, 0.0D);
			}
			// One random offset per tick is shared by the normal explosion and lava particles, so
			// they appear together.
			float offsetX = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
			float offsetY = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
			float offsetZ = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
			this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (double) offsetX, this.field_70163_u + (double) this.func_70047_e() + (double) offsetY, this.field_70161_v + (double) offsetZ, 0.0D, 0.0D, 0.0D);
			this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + (double) offsetX, this.field_70163_u + (double) this.func_70047_e() + (double) offsetY, this.field_70161_v + (double) offsetZ, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());

			if (this.deathTicks == 200) {
				if (this.getMaster() != null) {
					// The master heals by 1% of its func_110138_aP(); a master at 2000 gains 20.
					this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100.0F);
					for (int i = 0; i < 100; ++i) {
						double xSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
						double ySpeed = this.field_70146_Z.nextGaussian() * 0.02D;
						double zSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
						this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.getMaster().field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double) this.getMaster().field_70130_N, this.getMaster().field_70163_u + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70131_O), this.getMaster().field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double) this.getMaster().field_70130_N, xSpeed, ySpeed, zSpeed);
					}
				}
				// Removal runs on the server and only once. func_70128_L stops a repeat, and
				// func_70106_y also lowers the master's tier count.
				if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
					this.dropAllDeathLoot(DamageSource.field_76377_j);
					this.field_70170_p.func_72960_a(this, (byte) 60);
					this.func_70106_y();
				}
			}
		} else {
			super.func_70609_aI();
		}
	}

	public void tick() {
		// After the inherited tick, exactly one tier branch runs. The loyalist tier and any
		// unlisted type int do nothing extra.
		super.func_70071_h_();
		if (this.getMinionType() == EnumMinionType.PRIEST) {
			// With a heal target set, this runs every 40 ticks. It heals 4 until the target is
			// full, then drops the target.
			if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
				this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
				if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
					this.func_184609_a(EnumHand.MAIN_HAND);
					this.lookAt(this.getEntityToHeal(), 180.0F, this.getHeadRotSpeed());
					this.getEntityToHeal().func_70691_i(4.0F);
				} else {
					this.setEntityToHeal(null);
				}
			}
		} else if (this.getMinionType() == EnumMinionType.ZEALOT) {
			if (this.func_70638_az() != null) {
				double d0 = this.func_70068_e(this.func_70638_az());
				// 0.80 is a squared distance, about 0.89 blocks, so contact alone deals melee
				// damage each tick.
				if (d0 < 0.80D) {
					this.doHurtTarget(this.func_70638_az());
				}
				// The leap needs ground contact, a target within 16 blocks (256 squared) and more
				// than 3 blocks higher, and a 1 in 40 roll.
				if (this.onGround() && d0 < 256.0D && this.func_70638_az().field_70163_u > this.field_70163_u + 3.0D && this.field_70146_Z.nextInt(40) == 0) {
					this.lookAt(this.func_70638_az(), 180.0F, 180.0F);
					this.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 60, 7));
					double d1 = this.func_70638_az().field_70165_t - this.field_70165_t;
					double d2 = this.func_70638_az().field_70161_v - this.field_70161_v;
					float length = (float) Math.sqrt(d1 * d1 + d2 * d2);
					func_70664_aZ();
					// The new horizontal speed is the unit direction times 0.5625 plus 0.75 of the
					// current motion; from rest that is 0.5625 toward the target.
					this.setDeltaMovement(d1 / (double) length * (double) 0.75F * (double) 0.75F + this.getDeltaMovement().field_72450_a * (double) 0.75F, this.getDeltaMovement().field_72448_b, d2 / (double) length * (double) 0.75F * (double) 0.75F + this.getDeltaMovement().field_72449_c * (double) 0.75F);
				}
			}
		} else if (this.getMinionType() == EnumMinionType.BISHOP) {
			// Only a masterless, living BISHOP on the server and off PEACEFUL summons help.
			if (this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
				// ran falls in [0, 100), so each config rate is a percentage per tick; 0.5 means
				// about once in 200 ticks.
				float ran = this.field_70146_Z.nextFloat() * 100.0F;
				if (ran < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().doubleValue()) {
					EntityBlazeTitanMinion spawnMinion = new EntityBlazeTitanMinion(this.field_70170_p);
					spawnMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					spawnMinion.setYRot(this.getYRot());
					// finalizeSpawn rolls a random tier that the next line overwrites; the refill
					// afterwards reads the attributes setMinionType just rebuilt.
					spawnMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(spawnMinion.func_180425_c()), MobSpawnType.SPAWNER, (SpawnGroupData) null, (NBTTagCompound) null);
					spawnMinion.setMinionType(0);
					spawnMinion.func_70606_j(spawnMinion.func_110138_aP());
					this.field_70170_p.func_72838_d(spawnMinion);
				}
				ran = this.field_70146_Z.nextFloat() * 100.0F;
				if (ran < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().doubleValue()) {
					EntityBlazeTitanMinion spawnMinion = new EntityBlazeTitanMinion(this.field_70170_p);
					spawnMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					spawnMinion.setYRot(this.getYRot());
					spawnMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(spawnMinion.func_180425_c()), MobSpawnType.SPAWNER, (SpawnGroupData) null, (NBTTagCompound) null);
					spawnMinion.setMinionType(1);
					spawnMinion.func_70606_j(spawnMinion.func_110138_aP());
					this.field_70170_p.func_72838_d(spawnMinion);
				}
			}
		} else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// Steady regeneration of 1 every 40 ticks. The rolls below use the world's
			// field_73012_v and succeed only on 1, so each is 1 in n.
			if (this.field_70173_aa % 40 == 0) {
				this.func_70691_i(1.0F);
			}
			if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
				this.func_70691_i(2.0F);
			}
			// The lower the TEMPLAR's health fraction, the more bonus rolls apply; below 5% all
			// rolls are active, including a 1 in 30 chance to heal 200.
			if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
				this.func_70691_i(2.0F);
			}
			if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.50D) {
				this.func_70691_i(5.0F);
			}
			if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25D) {
				this.func_70691_i(5.0F);
			}
			if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05D) {
				this.func_70691_i(200.0F);
			}
			// While airborne and falling, vertical motion is cut to 60% each tick, which slows the
			// descent.
			if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0.0D) {
				this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6D, this.getDeltaMovement().field_72449_c);
			}
			// Three independent percentage rolls per tick summon type ints 0, 1 and 2, each
			// refilled after its tier is set.
			if (this.getMaster() == null && this.func_110143_aJ() > 0.0F && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
				float ran = this.field_70146_Z.nextFloat() * 100.0F;
				if (ran < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().doubleValue()) {
					EntityBlazeTitanMinion spawnMinion = new EntityBlazeTitanMinion(this.field_70170_p);
					spawnMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					spawnMinion.setYRot(this.getYRot());
					spawnMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(spawnMinion.func_180425_c()), MobSpawnType.SPAWNER, (SpawnGroupData) null, (NBTTagCompound) null);
					spawnMinion.setMinionType(0);
					spawnMinion.func_70606_j(spawnMinion.func_110138_aP());
					this.field_70170_p.func_72838_d(spawnMinion);
				}
				ran = this.field_70146_Z.nextFloat() * 100.0F;
				if (ran < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().doubleValue()) {
					EntityBlazeTitanMinion spawnMinion = new EntityBlazeTitanMinion(this.field_70170_p);
					spawnMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					spawnMinion.setYRot(this.getYRot());
					spawnMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(spawnMinion.func_180425_c()), MobSpawnType.SPAWNER, (SpawnGroupData) null, (NBTTagCompound) null);
					spawnMinion.setMinionType(1);
					spawnMinion.func_70606_j(spawnMinion.func_110138_aP());
					this.field_70170_p.func_72838_d(spawnMinion);
				}
				ran = this.field_70146_Z.nextFloat() * 100.0F;
				if (ran < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().doubleValue()) {
					EntityBlazeTitanMinion spawnMinion = new EntityBlazeTitanMinion(this.field_70170_p);
					spawnMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
					spawnMinion.setYRot(this.getYRot());
					spawnMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(spawnMinion.func_180425_c()), MobSpawnType.SPAWNER, (SpawnGroupData) null, (NBTTagCompound) null);
					spawnMinion.setMinionType(2);
					spawnMinion.func_70606_j(spawnMinion.func_110138_aP());
					this.field_70170_p.func_72838_d(spawnMinion);
				}
			}
			// Clouds mark flight; on the ground field_70160_al is cleared.
			if (!this.onGround()) {
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
				}
			} else {
				this.field_70160_al = false;
			}
			// A 1 in 60 roll per tick with a target re-decides the attack mode. The ranged goal is
			// always removed first, so it is never listed twice.
			if (this.func_70638_az() != null && field_70146_Z.nextInt(60) == 0) {
				this.field_70714_bg.func_85156_a(this.rangedAttackGoal);
				// Checks the pattern from before this switch. Re-adding therefore follows the
				// previous mode, and the mode just chosen takes effect at the next switch.
				if (attackPattern == 0) {
					this.field_70714_bg.func_75776_a(0, this.rangedAttackGoal);
				}
				if (!this.onGround()) {
					attackPattern = 0;
				} else {
					attackPattern = 1;
				}
			}
			heightOffsetUpdateTime--;
			// Every 100 ticks the TEMPLAR jumps, picks a new heightOffset and returns to pattern
			// 0.
			if (heightOffsetUpdateTime <= 0) {
				{
					func_70664_aZ();
				}
				heightOffsetUpdateTime = 100;
				heightOffset = 0.5F + field_70146_Z.nextFloat() * 3.0F;
				attackPattern = 0;
			}
			if (attackPattern == 0 && func_70638_az() != null) {
				if (func_70638_az().field_70163_u + (double) func_70638_az().func_70047_e() > this.field_70163_u + (double) this.func_70047_e() + (double) heightOffset) {
					// Adds 0.4 minus the current vertical motion, so the vertical speed becomes
					// exactly 0.4.
					func_70024_g(0.0D, 0.4D - getDeltaMovement().field_72448_b, 0.0D);
					this.field_70160_al = true;
				}
				func_70671_ap().func_75651_a(func_70638_az(), 180.0F, 40.0F);
				double d0 = func_70638_az().field_70165_t - this.field_70165_t;
				double d2 = func_70638_az().field_70161_v - this.field_70161_v;
				double d3 = d0 * d0 + d2 * d2;
				// Chases only beyond the summed squared widths plus 16; with two widths of 0.6
				// that is 16.72, about 4.09 blocks. The horizontal speed is then set to 0.6 toward
				// the target.
				if (d3 > func_70638_az().field_70130_N * func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 16.0D) {
					d3 = Math.sqrt(d3);
					func_70024_g(d0 / d3 * 0.6D - getDeltaMovement().field_72450_a, 0.0D, d2 / d3 * 0.6D - getDeltaMovement().field_72449_c);
				}
			}
			// Pulse candidates lie within 8 blocks of the TEMPLAR's box.
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
			if (!entities.isEmpty()) {
				if (!this.field_70170_p.field_72995_K && this.func_70089_S()) {
					// The pulse interval tightens from 160 ticks to 40 once health falls below
					// half.
					if (this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0F ? 40 : 160) == 0) {
						// Calls func_72876_a at its own position with 8.0F and false before
						// hitting the targets.
						this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);
						for (Entity target : entities) {
							if (target != null && target instanceof EntityLivingBase) {
								EntityLivingBase liviingEntity = (EntityLivingBase) target;
								if (this.canAttack(liviingEntity)) {
									// Each attackable living entity nearby is pushed up by a
									// random 0..1 and given ELECTRIC_JUDGMENT for 10 ticks at
									// amplifier 1.
									liviingEntity.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);
									liviingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Empty, so charging has no effect on this minion.
	 */
	public void setCharged(boolean charged) {
	}
}
