package net.dalmenia.entity.titan;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.skeletontitan.AnimationSkeletonTitanAntiTitanAttack;
import net.dalmenia.entity.ai.skeletontitan.AnimationSkeletonTitanAttack3;
import net.dalmenia.entity.minion.EntitySkeletonTitanMinion;
import net.dalmenia.entity.minion.EntityWitherMinion;
import net.dalmenia.entity.minion.EntityWitherSkeletonTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Skeleton titan. The synced skeleton type is 0 for a skeleton and 1 for a wither skeleton.
 * Animation ids: 1 anti-titan attack, 7 downward slash, 8 stun, 10 death, 13 birth; 11 and 12 are
 * only played by the stray, which supplies their effects.
 */
public class EntitySkeletonTitan extends EntityTitan {

	private static final DataParameter<Integer> SKELETON_TYPE = EntityDataManager.func_187226_a(EntitySkeletonTitan.class, DataSerializers.field_187192_b);
	public boolean isStunned;
	private int attackAnimationCooldown;

	public EntitySkeletonTitan(EntityType<? extends EntityTitan> type, World world) {
		super(type, world);
	}

	public EntitySkeletonTitan(World world) {
		this(TheTitansNeoEntities.SKELETON_TITAN.get(), world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values with no extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 20000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 180.0D)
				.add(SharedMonsterAttributes.field_188791_g, 12.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationSkeletonTitanAntiTitanAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationSkeletonTitanAttack3(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.SkeletonTitan));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SKELETON_TYPE, 0);
	}

	@Override
	public boolean isArmored() {
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0F;
	}

	@Override
	protected void refreshAttributes() {
		// Example: extra power 2 gives 22000 and 240.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20000.0D + this.getExtraPower() * 1000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(180.0D + this.getExtraPower() * 30.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0D);
	}

	public int getSkeletonType() {
		return this.field_70180_af.func_187225_a(SKELETON_TYPE);
	}

	public void setSkeletonType(int skeletonType) {
		this.field_70180_af.func_187227_b(SKELETON_TYPE, skeletonType);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.setSkeletonType(tag.func_74762_e("SkeletonType"));
		this.isStunned = tag.func_74767_n("IsStunned");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("SkeletonType", this.getSkeletonType());
		tag.func_74757_a("IsStunned", this.isStunned);
	}

	@Override
	public SpawnGroupData finalizeSpawn(World world, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable NBTTagCompound tag) {
		groupData = super.finalizeSpawn(world, difficulty, spawnType, groupData, tag);
		this.setWaiting(true);
		return groupData;
	}

	/**
	 * These are the keys TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		return this.getSkeletonType() == 1 ? "entity.thetitans.wither_skeleton_titan" : "entity.thetitans.skeleton_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return EntityDimensions.scalable(8.0F, 32.0F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions.
		return super.canAttackEntity(entity) && !(entity instanceof EntitySkeletonTitanMinion) && !(entity instanceof EntityWitherSkeletonTitanMinion) && !(entity instanceof EntityWitherMinion);
	}

	@Override
	public boolean shouldMove() {
		return this.getAnimationID() == 0 && !this.isStunned && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public boolean canRegen() {
		return !this.isStunned;
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Silent while waiting, during animation 13 or stunned.
		if (this.getWaiting() || this.getAnimationID() == 13 || this.isStunned) return null;
		return this.getSkeletonType() == 1 ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_LIVING.get() : TheTitansNeoSounds.TITAN_SKELETON_LIVING.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return this.getSkeletonType() == 1 ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_GRUNT.get() : TheTitansNeoSounds.TITAN_SKELETON_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return this.getSkeletonType() == 1 ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_DEATH.get() : TheTitansNeoSounds.TITAN_SKELETON_DEATH.get();
	}

	@Override
	protected int getDeathAnimationID() {
		return 10;
	}

	/**
	 * Removal, with the loot, comes 500 ticks into the death animation.
	 */
	@Override
	public int getThreashHold() {
		return 500;
	}

	@Override
	protected void tickTitanDeath() {
		super.tickTitanDeath();
		// The stun is cleared so tick() cannot request animation 8 during death.
		this.isStunned = false;
	}

	@Override
	protected void dropExperienceOrb() {
		// 24 orbs of 10000 each, scattered up to 6 blocks on x and z.
		this.dropExperienceOrbs(24, 10000);
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151103_aS), 128);
		// A skeleton leaves arrows, a wither skeleton coal.
		if (this.getSkeletonType() == 1) {
			this.dropItemTitan(new ItemStack(Items.field_151044_h), 64);
		} else {
			this.dropItemTitan(new ItemStack(Items.field_151032_g), 128);
		}
		// 1 to 12 emeralds and diamonds, 1 to 4 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(4));
	}

	/**
	 * One special minion (TheTitansNeoMinions.SPECIAL_MINIONS) at a time.
	 */
	@Override
	public int getSpecialMinionCap() {
		return 1;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		// A titan that wakes because a player came near plays its birth, animation 13.
		boolean wasWaiting = this.getWaiting();
		this.checkWaiting(16.0D);
		if (!this.field_70170_p.field_72995_K && wasWaiting && !this.getWaiting()) {
			AnimationUtils.sendPacket(this, 13);
		}
		EntityLivingBase target = this.func_70638_az();
		// An idle titan drops a target that is dead, removed or no longer attackable.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
			this.func_70624_b(null);
			target = null;
		}
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			this.chooseAttack(target);
		}
		// While stunned the target is dropped and animation 8 restarts whenever the titan is idle.
		if (!this.field_70170_p.field_72995_K && this.isStunned) {
			this.func_70624_b(null);
			if (this.getAnimationID() == 0) {
				AnimationUtils.sendPacket(this, 8);
			}
		}
		if (!this.field_70170_p.field_72995_K) {
			this.animationTick();
			this.finishAnimationWhenReady();
		}
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}

	/**
	 * In melee range, titans, targets at least 6 tall and targets more than 6 above get the
	 * anti-titan attack 1; anything else gets 1 or the slash 7 with equal odds.
	 */
	private void chooseAttack(EntityLivingBase target) {
		double distanceSq = this.func_70068_e(target);
		if (distanceSq > this.getRunRange() * this.getRunRange()) {
			this.func_70624_b(null);
		} else if (distanceSq < this.getMeleeRange()) {
			this.attackAnimationCooldown = 35;
			if (target instanceof EntityTitan || target.field_70131_O >= 6.0F || target.field_70163_u > this.field_70163_u + 6.0D) {
				AnimationUtils.sendPacket(this, 1);
			} else {
				AnimationUtils.sendPacket(this, this.field_70146_Z.nextBoolean() ? 1 : 7);
			}
		}
	}

	/**
	 * Animations 1 and 7 are ended by their goals, 10 is held until removal, and ids this class
	 * does not know (the stray's 17) are left to their owner. The others end here once their tick
	 * reaches the length: the stun 530, 11 after the stray's arrow rain (ticks 75 to 159), 12 70,
	 * and the birth 700.
	 */
	private void finishAnimationWhenReady() {
		int length;
		switch (this.getAnimationID()) {
			case 8:
				length = 530;
				break;
			case 11:
				length = 160;
				break;
			case 12:
				length = 70;
				break;
			case 13:
				length = 700;
				break;
			default:
				return;
		}
		if (this.getAnimationTick() >= length) {
			if (this.getAnimationID() == 8) {
				this.isStunned = false;
			}
			AnimationUtils.sendPacket(this, 0);
		}
	}

	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		if (id == 1 && this.isAnimationTick(20) && target != null) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 20.0F, 1.0F);
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			// The target takes six hits. Every living entity within 8 of it takes two hits at twice
			// the amount.
			for (int i = 0; i < 6; ++i) {
				this.attackEntity(target, amount);
			}
			this.knockbackEntity(target, knockbackAmount);
			for (Entity entity : this.field_70170_p.func_72839_b(target, target.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D))) {
				if (entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase) entity;
				for (int i = 0; i < 2; ++i) {
					this.attackEntity(livingEntity, amount * 2.0F);
				}
				this.knockbackEntity(livingEntity, knockbackAmount);
			}
		}
		// The downward slash winds up for 70 ticks and swings for 30, so the blade lands at 100.
		if (id == 7) {
			if (this.isAnimationTick(70)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 20.0F, 0.8F);
			}
			if (this.isAnimationTick(100)) {
				this.slashStrike(36.0D, 24.0D);
			}
			if (this.isAnimationTick(102)) {
				if (this.groundStrike(32.0D)) {
					this.isStunned = true;
				}
			}
		}
		if (id == 13) {
			if (this.isAnimationTick(1)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000.0F, 1.0F);
			}
			if (this.isAnimationTick(40)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), this.func_70599_aP(), 1.0F);
			}
			if (this.isAnimationTick(160)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_GETUP.get(), this.func_70599_aP(), 1.0F);
			}
		}
	}

}
