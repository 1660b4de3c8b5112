/*
 * Runs the zombie titan: three synced flags (baby, villager, armed), plus a stun flag and an
 * attack cooldown that live only on this object, with every flag except the cooldown saved to NBT.
 * On the server, tick() first wakes the titan and checks its target. While idle it then picks an
 * attack animation in chooseAttack(). animationTick() fires each animation's sounds and hits at
 * fixed ticks, and finishAnimationWhenReady() returns ids 8, 11, 12 and 13 to 0 once they reach
 * their lengths. A ground strike at tick 122 of the slash sets isStunned, which forces animation 8
 * until it runs its full 530 ticks. The baby flag drives health, attack and size through
 * setBaby().
 */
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
import net.minecraft.util.math.Vec3d;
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
import net.dalmenia.entity.ai.zombietitan.AnimationZombieTitanAntiTitanAttack;
import net.dalmenia.entity.ai.zombietitan.AnimationZombieTitanAttack3;
import net.dalmenia.entity.minion.EntityZombieTitanGiantMinion;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Zombie titan. Baby, villager and armed flags are synced entity data. Animation ids: 1 anti-titan
 * attack, 7 sword slash, 8 stun, 10 death, 11 zombie apocalypse (its minions rush the target past
 * tick 80), 12 proto-ball throw, 13 spawn.
 */
public class EntityZombieTitan extends EntityTitan {

	/**
	 * Each flag gets its default of false in func_70088_a(); the getters and setters below read
	 * and write it.
	 */
	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityZombieTitan.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> VILLAGER = EntityDataManager.func_187226_a(EntityZombieTitan.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> ARMED = EntityDataManager.func_187226_a(EntityZombieTitan.class, DataSerializers.field_187198_h);
	/**
	 * Only the slash's ground strike sets this, and only the end of animation 8 or the start of
	 * death clears it. While set it blocks movement, regeneration, the ambient sound and attack
	 * choice.
	 */
	public boolean isStunned;
	/**
	 * Ticks left before chooseAttack() may run again: 35 after a melee pick, 80 after a ranged
	 * one. It is not saved, so a reloaded titan starts at 0.
	 */
	private int attackAnimationCooldown;

	public EntityZombieTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
	}

	public EntityZombieTitan(World level) {
		this(TheTitansNeoEntities.ZOMBIE_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adult values with no extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 20000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 360.0D)
				.add(SharedMonsterAttributes.field_188791_g, 12.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationZombieTitanAntiTitanAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationZombieTitanAttack3(this));
		// Target selection runs at priority 0 with the ZombieTitan predicate. canAttackEntity()
		// still filters each target again in tick() and at every area hit.
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.ZombieTitan));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(BABY, false);
		this.field_70180_af.func_187214_a(VILLAGER, false);
		this.field_70180_af.func_187214_a(ARMED, false);
	}

	/**
	 * Example: with func_110138_aP() at 20000, the titan counts as armored from 5000 titan health
	 * down, and never while deathTicks is above 0.
	 */
	@Override
	public boolean isArmored() {
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0F;
	}

	@Override
	protected void refreshAttributes() {
		// A baby has half the health. Example: an adult with extra power 2 gets 22000 and 540.
		double health = this.isBaby() ? 10000.0D : 20000.0D;
		// Attack does not depend on the baby flag. Example: a baby with extra power 3 gets 10000 +
		// 3000 = 13000 and 360 + 270 = 630.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health + this.getExtraPower() * 1000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(360.0D + this.getExtraPower() * 90.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0D);
	}

	@Override
	public boolean isBaby() {
		return this.field_70180_af.func_187225_a(BABY);
	}

	public void setBaby(boolean baby) {
		this.field_70180_af.func_187227_b(BABY, baby);
		// Attributes and the bounding box are recomputed on every call, so a loaded or freshly
		// spawned titan takes the size and stats of its flag. The current titan health is left as
		// it is.
		this.refreshAttributes();
		this.refreshDimensions();
	}

	public boolean isVillager() {
		return this.field_70180_af.func_187225_a(VILLAGER);
	}

	public void setVillager(boolean villager) {
		this.field_70180_af.func_187227_b(VILLAGER, villager);
	}

	public boolean isArmed() {
		return this.field_70180_af.func_187225_a(ARMED);
	}

	public void setArmed(boolean armed) {
		this.field_70180_af.func_187227_b(ARMED, armed);
	}

	/**
	 * The sword is only hardened on HARD. AnimationZombieTitanAttack3 ends the slash (animation 7)
	 * of a soft sword over ground whose func_149638_a is 1.5 or less, and of a hard one only over
	 * ground above 500.
	 */
	public boolean isSwordSoft() {
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.HARD;
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// Called after super so the baby attributes are rebuilt from the saved flag.
		this.setBaby(tag.func_74767_n("IsBaby"));
		this.setVillager(tag.func_74767_n("IsVillager"));
		this.setArmed(tag.func_74767_n("IsArmed"));
		// A titan saved while stunned goes back to animation 8 on its first idle server tick,
		// because tick() restarts that animation whenever isStunned is set.
		this.isStunned = tag.func_74767_n("IsStunned");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("IsBaby", this.isBaby());
		tag.func_74757_a("IsVillager", this.isVillager());
		tag.func_74757_a("IsArmed", this.isArmed());
		tag.func_74757_a("IsStunned", this.isStunned);
	}

	@Override
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
		// Starts asleep; tick() wakes it through checkWaiting(16.0D) and then plays the birth
		// animation 13.
		this.setWaiting(true);
		// 5% babies and 5% villagers; half of the spawns carry a sword.
		this.setBaby(level.field_73012_v.nextFloat() < 0.05F);
		this.setVillager(level.field_73012_v.nextFloat() < 0.05F);
		this.setArmed(level.field_73012_v.nextBoolean());
		// Must follow setBaby(), which has just rebuilt the attributes. Example: a baby with no
		// extra power starts at 10000 titan health.
		this.setTitanHealth(this.func_110138_aP());
		return groupData;
	}

	/**
	 * These are the keys TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		// Two flags give four keys; func_145748_c_() turns the chosen key into the display name.
		if (this.isVillager()) {
			return this.isBaby() ? "entity.thetitans.zombie_villager_baby_titan" : "entity.thetitans.zombie_villager_titan";
		}
		return this.isBaby() ? "entity.thetitans.zombie_baby_titan" : "entity.thetitans.zombie_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// Example: a baby is 6 wide and 18 tall, an adult 8 wide and 32 tall. setBaby() applies
		// the change through refreshDimensions().
		return EntityDimensions.scalable(this.isBaby() ? 6.0F : 8.0F, this.isBaby() ? 18.0F : 32.0F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Besides target choice, this check spares both minion kinds from the area hits of
		// animations 1 and 7.
		return super.canAttackEntity(entity) && !(entity instanceof EntityZombieTitanMinion) && !(entity instanceof EntityZombieTitanGiantMinion);
	}

	@Override
	public boolean shouldMove() {
		// Movement stops during any animation, including the stun, and while there is no target.
		return this.getAnimationID() == 0 && !this.isStunned && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public boolean canRegen() {
		return !this.isStunned;
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Silent while waiting, during animation 13 or stunned.
		return !this.getWaiting() && this.getAnimationID() != 13 && !this.isStunned ? TheTitansNeoSounds.TITAN_ZOMBIE_LIVING.get() : null;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_ZOMBIE_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_ZOMBIE_DEATH.get();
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
		this.dropItemTitan(new ItemStack(Items.field_151078_bh), 128);
		this.dropItemTitan(new ItemStack(Items.field_151042_j), 32);
		this.dropItemTitan(new ItemStack(Items.field_151172_bF), 16);
		this.dropItemTitan(new ItemStack(Items.field_151174_bG), 16);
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
	public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
		// Special minions keep their own look; only non-special zombie minions copy the titan's
		// baby and villager flags.
		if (minionType != EnumMinionType.SPECIAL && entity instanceof EntityZombieTitanMinion) {
			EntityZombieTitanMinion minion = (EntityZombieTitanMinion) entity;
			minion.setBaby(this.isBaby());
			minion.setVillager(this.isVillager());
		}
	}

	@Override
	public void tick() {
		super.tick();
		// The countdown also runs on the client, but only the server reads it, in chooseAttack().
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
		// A titan that has been asleep, stunned or busy since its last pick can attack again as
		// soon as it is idle, provided the cooldown has run out.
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
			// Effects for the current tick run before the length check can reset the id to 0.
			this.animationTick();
			this.finishAnimationWhenReady();
		}
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}

	/**
	 * In melee range, titans, targets at least 6 tall and targets more than 6 above get the
	 * anti-titan attack 1; anything else gets 1 or, when armed, the slash 7. Beyond melee range a
	 * 1-in-100 roll picks 11 or 12 with equal odds.
	 */
	private void chooseAttack(EntityLivingBase target) {
		double distanceSq = this.func_70068_e(target);
		// getRunRange() is squared before the comparison, but getMeleeRange() is compared with the
		// squared distance as it is. Example: with a run range of 64, a target 70 blocks away
		// (4900 > 4096) is dropped.
		if (distanceSq > this.getRunRange() * this.getRunRange()) {
			this.func_70624_b(null);
		} else if (distanceSq < this.getMeleeRange()) {
			this.attackAnimationCooldown = 35;
			// An unarmed titan always gets 1 here. An armed one facing a 2-tall target on the same
			// level picks 1 or 7 with equal odds.
			if (target instanceof EntityTitan || target.field_70131_O >= 6.0F || target.field_70163_u > this.field_70163_u + 6.0D || !this.isArmed()) {
				AnimationUtils.sendPacket(this, 1);
			} else {
				AnimationUtils.sendPacket(this, this.field_70146_Z.nextBoolean() ? 1 : 7);
			}
		} else if (this.field_70146_Z.nextInt(100) == 0) {
			this.attackAnimationCooldown = 80;
			AnimationUtils.sendPacket(this, this.field_70146_Z.nextBoolean() ? 11 : 12);
		}
	}

	/**
	 * Animations 1 and 7 are ended by their goals and 10 is held until removal. The others end
	 * here once their tick reaches the length.
	 */
	private void finishAnimationWhenReady() {
		int length;
		switch (this.getAnimationID()) {
			case 8:
				length = 530;
				break;
			case 11:
				length = 200;
				break;
			case 12:
				length = 110;
				break;
			case 13:
				length = 360;
				break;
			default:
				return;
		}
		if (this.getAnimationTick() >= length) {
			// The flag is cleared before the reset to 0, so tick() does not start animation 8
			// again on the next idle tick.
			if (this.getAnimationID() == 8) {
				this.isStunned = false;
			}
			AnimationUtils.sendPacket(this, 0);
		}
	}

	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		// The blow lands at tick 12, and only while a target exists.
		if (id == 1 && this.isAnimationTick(12) && target != null) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 20.0F, 1.0F);
			// Example: with attack 360, the target takes six hits of 360 and each entity around it
			// takes two hits of 720.
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			// The target takes six hits. Every living entity within 8 of it takes two hits at twice
			// the amount.
			for (int i = 0; i < 6; ++i) {
				this.attackEntity(target, amount);
			}
			this.knockbackEntity(target, knockbackAmount);
			// func_72839_b leaves out the entity passed as its first argument. The target is
			// therefore not in this list and takes only its six hits.
			for (Entity entity : this.field_70170_p.func_72839_b(target, target.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D))) {
				if (entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase) entity;
				for (int i = 0; i < 2; ++i) {
					this.attackEntity(livingEntity, amount * 2.0F);
				}
				this.knockbackEntity(livingEntity, knockbackAmount);
			}
		}
		if (id == 7) {
			if (this.isAnimationTick(100)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 20.0F, 0.8F);
			}
			if (this.isAnimationTick(120)) {
				// The slash strike lands two ticks before the ground strike, after the swing sound
				// at tick 100.
				this.slashStrike(36.0D, 24.0D);
			}
			if (this.isAnimationTick(122)) {
				// The ground strike radius is 16 for a baby and 32 for an adult. When it returns
				// true the titan stuns itself, and tick() then replaces the slash with animation 8
				// once the titan is idle.
				if (this.groundStrike(this.isBaby() ? 16.0D : 32.0D)) {
					this.isStunned = true;
				}
			}
		}
		// The roar comes at tick 400 of the 530-tick stun.
		if (id == 8 && this.isAnimationTick(400)) {
			this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0F, 0.95F);
		}
		if (id == 11 && this.isAnimationTick(20)) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0F, 1.0F);
		}
		// Balls are thrown at tick 55 of the 110-tick animation, and only at a living target.
		if (id == 12 && this.isAnimationTick(55) && target != null && target.func_70089_S()) {
			this.throwProtoBalls(target);
		}
		if (id == 13) {
			// The birth animation plays sounds at ticks 1, 40 and 240 of its 360.
			if (this.isAnimationTick(1)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000.0F, 1.0F);
			}
			if (this.isAnimationTick(40)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), this.func_70599_aP(), 1.0F);
			}
			if (this.isAnimationTick(240)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), this.func_70599_aP(), 1.0F);
			}
		}
	}

	/**
	 * 4 balls plus 2 per difficulty step, each aimed 8 below the target's eyes and led by its
	 * motion. A target within 20 blocks also takes 10 damage per ball.
	 */
	private void throwProtoBalls(EntityLivingBase target) {
		// Example: on HARD (id 3) ten balls are thrown with an inaccuracy of 45 - 15 = 30; on
		// PEACEFUL (id 0) four are thrown with 45.
		int difficulty = this.field_70170_p.func_175659_aa().func_151525_a();
		Vec3d lookVec = this.func_70040_Z();
		double reach = this.isBaby() ? 6.0D : 12.0D;
		for (int i = 0; i < 4 + 2 * difficulty; ++i) {
			// Every ball starts at the same point, 12 blocks ahead (6 for a baby) at eye height,
			// so the balls differ only by the spread.
			double ballX = this.field_70165_t + lookVec.field_72450_a * reach;
			double ballY = this.field_70163_u + this.func_70047_e();
			double ballZ = this.field_70161_v + lookVec.field_72449_c * reach;
			double targetDX = target.field_70165_t + target.field_70159_w - ballX;
			// Aiming 8 below the eyes offsets the upward lob that adding horizontalDistance to the
			// y aim creates.
			double targetDY = target.field_70163_u + target.func_70047_e() - 8.0D - ballY;
			double targetDZ = target.field_70161_v + target.field_70179_y - ballZ;
			double horizontalDistance = Math.sqrt(targetDX * targetDX + targetDZ * targetDZ);
			EntityProtoBall protoBall = new EntityProtoBall(this.field_70170_p);
			protoBall.func_70107_b(ballX, ballY, ballZ);
			protoBall.func_70186_c(targetDX, targetDY + horizontalDistance, targetDZ, 0.95F, 45.0F - difficulty * 5.0F);
			// After the shot, horizontal speed is raised by half and vertical speed is kept, so
			// the balls fly farther than the lob alone would carry them.
			protoBall.setDeltaMovement(protoBall.getDeltaMovement().field_72450_a * 1.5D, protoBall.getDeltaMovement().field_72448_b, protoBall.getDeltaMovement().field_72449_c * 1.5D);
			protoBall.setOwner(this);
			if (!this.field_70170_p.field_72995_K) {
				this.field_70170_p.func_72838_d(protoBall);
			}
			// This check sits inside the loop, so a target within 20 blocks takes it once per
			// ball. Example: on HARD that is ten hits of 10 and ten knockbacks.
			if (this.func_70068_e(target) < 400.0D) {
				this.attackEntity(target, 10.0F);
				this.knockbackEntity(target, 5);
			}
		}
	}
}
