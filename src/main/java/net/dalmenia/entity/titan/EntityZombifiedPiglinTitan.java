package net.dalmenia.entity.titan;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.zombifiedpiglintitan.AnimationZombifiedPiglinTitanAntiTitanAttack;
import net.dalmenia.entity.ai.zombifiedpiglintitan.AnimationZombifiedPiglinTitanAttack2;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.minion.EntityZombifiedPiglinTitanMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Zombified piglin titan, with its golden sword. The baby flag is synced entity data. Animation
 * ids: 1 anti-titan attack, 6 treadling (two stomps), 10 death. From a quarter of its health down
 * it is armored: it deals double and takes a third.
 */
public class EntityZombifiedPiglinTitan extends EntityTitan {

	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityZombifiedPiglinTitan.class, DataSerializers.field_187198_h);
	/**
	 * Read by the attack goals, which end while it is set; nothing stuns this titan.
	 */
	public boolean isStunned;
	private int attackAnimationCooldown;

	public EntityZombifiedPiglinTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70178_ae = true;
		this.field_70728_aV = 200000;
	}

	public EntityZombifiedPiglinTitan(World level) {
		this(TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adult values with no extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 30000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 600.0D)
				.add(SharedMonsterAttributes.field_188791_g, 16.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationZombifiedPiglinTitanAntiTitanAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationZombifiedPiglinTitanAttack2(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.ZombifiedPiglinTitan));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(BABY, false);
	}

	@Override
	protected void refreshAttributes() {
		// A baby has half the health; HARD doubles health and attack. Example: an adult on HARD
		// with extra power 2 gets 64000 and 1440.
		double multiplier = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
		double health = this.isBaby() ? 15000.0D : 30000.0D;
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((health + this.getExtraPower() * 1000.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((600.0D + this.getExtraPower() * 60.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(16.0D);
	}

	@Override
	public boolean isBaby() {
		return this.field_70180_af.func_187225_a(BABY);
	}

	public void setBaby(boolean baby) {
		this.field_70180_af.func_187227_b(BABY, baby);
		this.refreshAttributes();
		this.refreshDimensions();
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.setBaby(tag.func_74767_n("IsBaby"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("IsBaby", this.isBaby());
	}

	@Override
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
		this.setWaiting(true);
		// 5% of spawns are babies.
		this.setBaby(level.field_73012_v.nextFloat() < 0.05F);
		this.setTitanHealth(this.func_110138_aP());
		return groupData;
	}

	/**
	 * These are the keys TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		return this.isBaby() ? "entity.thetitans.zombified_piglin_baby_titan" : "entity.thetitans.zombified_piglin_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A baby is 6 wide and 18 tall; an adult is 8 by 32.
		return EntityDimensions.scalable(this.isBaby() ? 6.0F : 8.0F, this.isBaby() ? 18.0F : 32.0F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GREATER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions or its ghast guards.
		return super.canAttackEntity(entity) && !(entity instanceof EntityZombifiedPiglinTitanMinion) && !(entity instanceof EntityGhastGuardMinion);
	}

	@Override
	public boolean shouldMove() {
		return this.getAnimationID() == 0 && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public int getRegenTime() {
		return 5;
	}

	/**
	 * From a quarter of the maximum health down, while not dying.
	 */
	@Override
	public boolean isArmored() {
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0F;
	}

	@Override
	public void attackEntity(EntityLivingBase entity, float amount) {
		super.attackEntity(entity, this.isArmored() ? amount * 2.0F : amount);
	}

	/**
	 * Armor cuts a hit to a third.
	 */
	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		return super.hurt(damageSource, this.isArmored() ? amount / 3.0F : amount);
	}

	@Override
	public float getSpeed() {
		return this.isBaby() ? 0.6F + this.getExtraPower() * 0.001F : this.isArmored() ? 0.45F + this.getExtraPower() * 0.001F : 0.3F + this.getExtraPower() * 0.001F;
	}

	@Override
	public int getFootStepModifer() {
		return 5;
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Silent while waiting.
		return !this.getWaiting() ? TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_LIVING.get() : null;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_DEATH.get();
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		this.shakeNearbyPlayerCameras(4000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0F, 1.0F);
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
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151078_bh), 128);
		this.dropItemTitan(new ItemStack(Items.field_151074_bl), 128);
		this.dropItemTitan(new ItemStack(Items.field_151043_k), 64);
		// 1 to 12 emeralds and diamonds, 1 to 4 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(4));
	}

	/**
	 * The caps EntityTitan.summomMinions() fills, each kind one minion at a time at its 1-in-50
	 * chance; one ghast guard at a time.
	 */
	@Override
	public int getMinionCap() {
		return 20;
	}

	@Override
	public int getPriestCap() {
		return 5;
	}

	@Override
	public int getZealotCap() {
		return 5;
	}

	@Override
	public int getBishopCap() {
		return 5;
	}

	@Override
	public int getTemplarCap() {
		return 3;
	}

	@Override
	public int getSpecialMinionCap() {
		return 1;
	}

	@Override
	public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
		if (minionType != EnumMinionType.SPECIAL && entity instanceof EntityZombifiedPiglinTitanMinion) {
			((EntityZombifiedPiglinTitanMinion) entity).setBaby(this.isBaby());
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		this.refreshDimensions();
		this.checkWaiting(16.0D);
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		EntityLivingBase target = this.func_70638_az();
		// An idle titan drops a target that is dead, removed or no longer attackable.
		if (this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
			this.func_70624_b(null);
			target = null;
		}
		if (this.getAnimationID() == 0 && target != null && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			this.chooseAttack(target);
		}
		this.animationTick();
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		return target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}

	/**
	 * In melee range, titans, targets at least 6 tall and targets more than 6 above get the
	 * anti-titan attack 1; anything else gets 1 or the treadling 6 with equal odds.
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
				AnimationUtils.sendPacket(this, this.field_70146_Z.nextBoolean() ? 1 : 6);
			}
		}
	}

	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		if (id == 1 && this.isAnimationTick(12) && target != null) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 20.0F, 1.0F);
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			// The target takes six hits. Every living entity within 8 of it takes two hits at
			// twice the amount.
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
		// The two stomps of the treadling: everything within 32 around takes one hit and is
		// thrown up by 1 to 3.
		if (id == 6 && (this.isAnimationTick(60) || this.isAnimationTick(104))) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0F, 1.0F);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0F, 1.0F);
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 2.0D, 32.0D));
			for (Entity entity : entities) {
				if (!(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase) entity;
				this.attackEntity(livingEntity, amount);
				this.addTitanLaunchVelocity(livingEntity, 1.0D + this.field_70146_Z.nextDouble() + this.field_70146_Z.nextDouble());
			}
		}
	}
}
