/*
 * Defines a giant piglin brute titan built from six EntityTitanPart hitboxes, which tick() sizes
 * and places around the entity every tick once it has lived more than five ticks, pushing entities
 * and breaking blocks they overlap. On the server, tick() picks an attack animation ID from target
 * distance and size and sends it through AnimationUtils.sendPacket. animationTick() then applies
 * that ID's sounds, hits, knockback, lightning, projectiles or stun at fixed animation ticks.
 * Incoming damage passes through attackEntityFromPart and hurt, which scale it by part, armor and
 * stun state. The synced BABY flag and isStunned are saved to NBT and change size, stats, speed,
 * reach and how summoned minions are set up.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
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
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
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
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAntiTitanAttack;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack1;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack2;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack3;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack4;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack5;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanAttack6;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanCreation;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanDeath;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanLightningAttack;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanRangedAttack;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanRoar;
import net.dalmenia.entity.ai.piglinBruteTitan.AnimationPiglinBruteTitanStun;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

public class EntityPiglinBruteTitan extends EntityTitan implements IEntityMultiPartTitan {

	/**
	 * Synced flag for the baby variant, registered with a default of false in func_70088_a; every
	 * write goes through setBaby so attributes are recomputed with it.
	 */
	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityPiglinBruteTitan.class, DataSerializers.field_187198_h);
	/**
	 * These sizes hold only until tick() resets every part after the fifth tick, where the adult
	 * body becomes 7 wide and all baby parts get smaller sizes.
	 */
	public final EntityTitanPart head = new EntityTitanPart(this, "head", 8.0f, 8.0f);
	public final EntityTitanPart body = new EntityTitanPart(this, "body", 8.0f, 12.0f);
	public final EntityTitanPart leftArm = new EntityTitanPart(this, "leftarm", 4.0f, 4.0f);
	public final EntityTitanPart rightArm = new EntityTitanPart(this, "rightarm", 4.0f, 4.0f);
	public final EntityTitanPart leftLeg = new EntityTitanPart(this, "leftleg", 4.0f, 12.0f);
	public final EntityTitanPart rightLeg = new EntityTitanPart(this, "rightleg", 4.0f, 12.0f);
	/**
	 * Set by the ground probe of animation 7 or loaded from NBT, and cleared at tick 530 of
	 * animation 8 or on each death tick. While set, tick() clears the target every tick and
	 * restarts animation 8 when no animation plays, and hurt triples incoming damage.
	 */
	public boolean isStunned;
	/**
	 * Ticks before tick() may pick another attack: 35 after a melee pick, 80 after a ranged pick.
	 * It is not written to NBT, so it starts at 0 after loading.
	 */
	private int attackAnimationCooldown;
	/**
	 * Ticks before a heavy hit may alert nearby mobs again; hurt sets it to 40 and tick() counts
	 * it down.
	 */
	private int hurtAlertCooldown;

	public EntityPiglinBruteTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		// The order of this array is the order in which tick() collides the parts and
		// tickTitanDeath removes them.
		this.parts = new EntityTitanPart[] { this.head, this.body, this.leftArm, this.rightArm, this.leftLeg, this.rightLeg };
	}

	public EntityPiglinBruteTitan(World level) {
		// Uses the registered PIGLIN_BRUTE_TITAN type, so callers need only the world.
		this(TheTitansNeoEntities.PIGLIN_BRUTE_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds 40000 and 900 to the two attributes, the same values refreshAttributes sets for an
		// adult on HARD with no extra power.
		return EntityTitan.createAttributes().add(SharedMonsterAttributes.field_111267_a, 40000.0).add(SharedMonsterAttributes.field_111264_e, 900.0);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Starting at 1 sends the first playStepSound call into the right-leg branch; after that
		// the legs alternate.
		this.footID = 1;
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanCreation(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanDeath(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAntiTitanAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack1(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack2(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack3(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack4(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack5(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanAttack6(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanLightningAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanRangedAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanRoar(this));
		this.field_70714_bg.func_75776_a(1, new AnimationPiglinBruteTitanStun(this));
		// Target selectors at priority 0 pick snow golem titans, iron golem titans, and any
		// EntityLivingBase the PiglinTitan predicate accepts.
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<EntitySnowGolemTitan>(this, EntitySnowGolemTitan.class, false));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<EntityIronGolemTitan>(this, EntityIronGolemTitan.class, false));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.PiglinTitan));
	}

	@Override
	public boolean isBaby() {
		return this.field_70180_af.func_187225_a(BABY);
	}

	public void setBaby(boolean baby) {
		this.field_70180_af.func_187227_b(BABY, baby);
		// Attributes are recomputed at once so stats follow the flag; this also runs on load,
		// because func_70037_a calls setBaby.
		this.refreshAttributes();
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// A new titan is an adult until setBaby or saved NBT says otherwise.
		this.field_70180_af.func_187214_a(BABY, false);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// Goes through setBaby so a loaded baby also gets baby attributes; it runs after super, so
		// the base data is already read.
		this.setBaby(tag.func_74767_n("IsBaby"));
		this.isStunned = tag.func_74767_n("IsStunned");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		// The keys match those read in func_70037_a; neither cooldown field is stored.
		tag.func_74757_a("IsBaby", this.isBaby());
		tag.func_74757_a("IsStunned", this.isStunned);
	}

	@Override
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		// The incoming tag is not passed on; super always gets null here.
		SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, null);
		// Every spawned titan starts waiting, and tick() sends animation 13 on the first tick that
		// checkWaiting clears the flag.
		this.setWaiting(true);
		// About 1 spawn in 20 becomes a baby, and setBaby then recomputes attributes for it.
		if (level.field_73012_v.nextFloat() < 0.05f) {
			this.setBaby(true);
		}
		return groupData;
	}

	@Override
	public String func_70005_c_() {
		// The translation key, and so the name from func_145748_c_, follows the baby flag.
		return !this.isBaby() ? "entity.thetitans.piglin_brute_titan" : "entity.thetitans.baby_piglin_brute_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// Baby titans are 6 wide and 18 tall with eyes at 14.8, adults 8, 32 and 27.6; tick()
		// calls refreshDimensions every tick, so a change of the flag applies without another
		// trigger.
		float width = this.isBaby() ? 6.0f : 8.0f;
		float height = this.isBaby() ? 18.0f : 32.0f;
		float eyeHeight = this.isBaby() ? 14.8f : 27.6f;
		return EntityDimensions.scalable(width, height).withEyeHeight(eyeHeight);
	}

	@Override
	protected void refreshAttributes() {
		// HARD doubles both values compared with any other difficulty, and a baby gets half an
		// adult's field_111267_a. Example on HARD with getExtraPower() of 2: an adult gets 40000 +
		// 2 * 2000 = 44000 and field_111264_e gets 900 + 2 * 90 = 1080; on NORMAL the same titan
		// gets 22000 and 540.
		if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
			if (this.isBaby())
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20000.0 + getExtraPower() * 1000.0);
			else
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40000.0 + getExtraPower() * 2000.0);
			// field_111264_e ignores the baby flag; only field_111267_a is halved for babies.
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(900.0 + getExtraPower() * 90.0);
		} else {
			if (this.isBaby())
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10000.0 + getExtraPower() * 500.0);
			else
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20000.0 + getExtraPower() * 1000.0);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(450.0 + getExtraPower() * 45.0);
		}
	}

	@Override
	public boolean canAttack() {
		return true;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Adds an exclusion for EntityPiglinMinion and EntityGhastGuardMinion to the base rule, so
		// the attack loops in animationTick and isValidAnimationTarget spare them.
		return super.canAttackEntity(entity) && !(entity instanceof EntityPiglinMinion) && !(entity instanceof EntityGhastGuardMinion);
	}

	@Override
	public boolean canBeHurtByPlayer() {
		return !this.isInvulnerable();
	}

	@Override
	public boolean shouldMove() {
		// Movement needs animation ID 0, no stun, no waiting and a target from func_70638_az();
		// only then does the base rule decide.
		return (this.getAnimationID() == 0 && !this.isStunned && !this.getWaiting() && this.func_70638_az() != null) ? super.shouldMove() : false;
	}

	@Override
	public boolean canRegen() {
		// Regeneration stops for as long as the titan is stunned.
		return !this.isStunned;
	}

	@Override
	public int getRegenTime() {
		return 5;
	}

	@Override
	public boolean isArmored() {
		// Armored once health is at or below a quarter of func_110138_aP() and no death ticks have
		// passed. Example: with func_110138_aP() at 40000, armor starts at 10000. Armor doubles
		// outgoing hits in attackEntity, divides incoming ones by three in hurt and raises adult
		// speed from 0.3 to 0.45.
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0f;
	}

	@Override
	public EnumParticleTypes getParticles() {
		// Each call gives CLOUD with chance 0.25 and SMOKE_NORMAL otherwise.
		if (this.field_70170_p.field_73012_v.nextFloat() < 0.25f) {
	        return EnumParticleTypes.CLOUD;
		}
	    return EnumParticleTypes.SMOKE_NORMAL;
	}

	@Override
	public int getParticleCount() {
		return 6;
	}

	@Override
	public int getMinionCap() {
		// In animation 11 past its tick 80 this cap is tripled, as is the priest cap, while
		// zealot, bishop and templar caps are doubled and the special cap stays fixed. Example: a
		// config cap of 4 becomes 12 in that phase.
		int spawnCap = TheTitansNeoConfigs.piglinBruteTitanMinionSpawnCap.get();
		if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
			spawnCap *= 3;
		}
		return spawnCap;
	}

	@Override
	public int getPriestCap() {
		int spawnCap = TheTitansNeoConfigs.piglinBruteTitanPriestSpawnCap.get();
		if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
			spawnCap *= 3;
		}
		return spawnCap;
	}

	@Override
	public int getZealotCap() {
		// Doubled rather than tripled in the same late phase of animation 11.
		int spawnCap = TheTitansNeoConfigs.piglinBruteTitanZealotSpawnCap.get();
		if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
			spawnCap *= 2;
		}
		return spawnCap;
	}

	@Override
	public int getBishopCap() {
		int spawnCap = TheTitansNeoConfigs.piglinBruteTitanBishopSpawnCap.get();
		if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
			spawnCap *= 2;
		}
		return spawnCap;
	}

	@Override
	public int getTemplarCap() {
		int spawnCap = TheTitansNeoConfigs.piglinBruteTitanTemplarSpawnCap.get();
		if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
			spawnCap *= 2;
		}
		return spawnCap;
	}

	@Override
	public int getSpecialMinionCap() {
		// The only cap here that animation 11 does not raise.
		return TheTitansNeoConfigs.piglinBruteTitanSpecialSpawnCap.get();
	}

	@Override
	public boolean canSpawnMinion() {
		// Forced check: true on each tick where field_70173_aa is a multiple of 20 while
		// getInvulTime() is above 1 or animation 11 is past tick 80. The five other canSpawn
		// methods repeat this and differ only in the config rate read.
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		// The roll is drawn even when the forced check already passed, so each call uses one
		// random float. randomRate is uniform in 0 to 100, so a config rate of 2.5 passes about
		// 2.5 percent of calls.
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonMinionSpawnRate.get();
	}

	@Override
	public boolean canSpawnPriest() {
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonPriestSpawnRate.get();
	}

	@Override
	public boolean canSpawnZealot() {
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonZealotSpawnRate.get();
	}

	@Override
	public boolean canSpawnBishop() {
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonBishopSpawnRate.get();
	}

	@Override
	public boolean canSpawnTemplar() {
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonTemplarSpawnRate.get();
	}

	@Override
	public boolean canSpawnSpecialMinion() {
		boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
		float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
		return flag || randomRate < TheTitansNeoConfigs.piglinBruteTitanSummonSpecialMinionSpawnRate.get();
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	@Override
	public int getFootStepModifer() {
		return 5;
	}

	@Override
	public float getSpeed() {
		// Baby is tested first, so a baby keeps 0.6 even when armored; armored adults get 0.45 and
		// other adults 0.3. Each point of getExtraPower() adds 0.001, so extra power 10 gives a
		// plain adult 0.31.
		return this.isBaby() ? 0.6f + this.getExtraPower() * 0.001f : this.isArmored() ? 0.45f + this.getExtraPower() * 0.001f : 0.3f + this.getExtraPower() * 0.001f;
	}

	protected SoundEvent func_184639_G() {
		// Returning null mutes the living sound while waiting, during animation 13 or while
		// stunned.
		return !this.getWaiting() && this.getAnimationID() != 13 && !this.isStunned ? TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_LIVING.get() : null;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		// tick() also plays this sound, calling it with null, before the long-range jump.
		return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_DEATH.get();
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		// Shake and step sound run on every call, including the calls from animations 10 and 13
		// with BlockPos(0, 0, 0); the leg hit below is skipped while waiting or during animation
		// 13.
		this.shakeNearbyPlayerCameras(4000.0);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0f, 1.0f);
		if (!this.getWaiting() && this.getAnimationID() != 13) {
			// Degrees to radians; the leg box is widened by 1 on each axis and moved 4 blocks
			// along (sin, cos) of this yaw before the entities in it are collided with.
			float yawRadians = this.getYRot() * 3.1415927f / 180.0f;
			float sinYaw = MathHelper.func_76126_a(yawRadians);
			float cosYaw = MathHelper.func_76134_b(yawRadians);
			// Alternate feet on each step
			if (this.footID == 0) {
				this.collideWithEntities(this.leftLeg, this.field_70170_p.func_72839_b(this, this.leftLeg.func_174813_aQ().func_72314_b(1.0, 1.0, 1.0).func_72317_d(sinYaw * 4.0f, 0.0, cosYaw * 4.0f)));
				// Blocks are broken in the stepping leg's box lowered by one block.
				this.destroyBlocksInAABB(this.leftLeg.func_174813_aQ().func_72317_d(0.0, -1.0, 0.0));
				++this.footID;
			} else {
				this.collideWithEntities(this.rightLeg, this.field_70170_p.func_72839_b(this, this.rightLeg.func_174813_aQ().func_72314_b(1.0, 1.0, 1.0).func_72317_d(sinYaw * 4.0f, 0.0, cosYaw * 4.0f)));
				this.destroyBlocksInAABB(this.rightLeg.func_174813_aQ().func_72317_d(0.0, -1.0, 0.0));
				this.footID = 0;
			}
		}
	}

	@Override
	public void attackEntity(EntityLivingBase entity, float amount) {
		// The doubling comes before the base class applies the hit, so in multi-hit loops each
		// separate call is doubled while armored.
		if (this.isArmored()) {
			amount *= 2.0f;
		}
		super.attackEntity(entity, amount);
	}

	@Override
	public boolean attackEntityFromPart(EntityTitanPart entityTitanPart, DamageSource damageSource, float amount) {
		// Any part other than the head passes on a third of the damage before hurt scales it
		// again. Example: 90 on an arm becomes 30; armored, hurt cuts it to 10, and if also
		// stunned it returns to 30. The result of hurt is ignored and true is always returned.
		if (entityTitanPart != this.head) {
			amount /= 3.0f;
		}
		this.hurt(damageSource, amount);
		return true;
	}

	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		// Armor division comes before the stun multiplier, so when both apply they cancel. The
		// alert threshold of 25 is compared with this scaled amount, not the raw one.
		if (this.isArmored()) {
			amount /= 3.0f;
		}
		if (this.isStunned) {
			amount *= 3.0f;
		}
		// Heavy hits alert nearby mobs and piglin brute titans to the attacker
		if (amount > 25.0f && this.hurtAlertCooldown <= 0) {
			// The cooldown is set before the attacker is checked, so a heavy hit with no living
			// attacker still blocks alerts for 40 ticks.
			this.hurtAlertCooldown = 40;
			Entity damageSourceEntity = damageSource.func_76346_g();
			if (damageSourceEntity instanceof EntityLivingBase && !this.isInvulnerable()) {
				// Searches 96 blocks out on each axis from the titan's box for entities to turn on
				// the attacker.
				List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(96.0, 96.0, 96.0));
				for (Entity entity : entities) {
					if (entity == null || !(entity instanceof EntityLivingBase)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					// Other piglin brute titans take the attacker as target, while titans of any
					// other kind are skipped by the continue.
					if (livingEntity instanceof EntityTitan) {
						if (livingEntity instanceof EntityPiglinBruteTitan) {
							EntityPiglinBruteTitan titan = (EntityPiglinBruteTitan)livingEntity;
							titan.func_70624_b((EntityLivingBase)damageSourceEntity);
						}
						continue;
					}
					// Living entities that are not EntityLiving are skipped; all remaining mobs
					// get the attacker through func_70624_b.
					if (!(livingEntity instanceof EntityLiving)) continue;
					EntityLiving mob = (EntityLiving)livingEntity;
					mob.func_70624_b((EntityLivingBase)damageSourceEntity);
				}
			}
		}
		return super.hurt(damageSource, amount);
	}

	@Override
	protected void dropExperienceOrb() {
		for (int x = 0; x < 24; ++x) {
			// Each of the 24 orbs is built with 20000, placed at a random offset of up to 6 blocks
			// on x and z, 4 above the titan, then given func_70024_g(0, 1, 0).
			EntityExperienceOrbTitan experienceOrbTitan = new EntityExperienceOrbTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), this.field_70163_u + 4.0, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), 20000);
			experienceOrbTitan.func_70024_g(0.0, 1.0, 0.0);
			this.field_70170_p.func_72838_d(experienceOrbTitan);
		}
	}

	@Override
	protected void dropRateItem() {
		Map<ItemStack, Integer> drops = new HashMap<ItemStack, Integer>();
		drops.put(new ItemStack(Blocks.field_150340_R), 64);
		// With one map entry nextInt(1) always returns 0, so this always drops the same stack of
		// 64; adding entries would make each equally likely regardless of its count.
		Map.Entry<ItemStack, Integer> entry = new ArrayList<>(drops.entrySet()).get(this.field_70146_Z.nextInt(drops.entrySet().size()));
		ItemStack itemStack = entry.getKey();
		int count = entry.getValue();
		// Random offset of up to 6 blocks on x and z, 4 above the titan; setPickUpDelay(40) is
		// applied to every drop in this class.
		EntityItemTitan itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), this.field_70163_u + 4.0, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), itemStack, count);
		itemTitan.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(itemTitan);
	}

	@Override
	protected void dropAllItem() {
		Map<ItemStack, Integer> drops = new HashMap<>();
		Map<ItemStack, Integer> rateDrops = new HashMap<>();
		// drops spawn their full counts and rateDrops spawn a random 1 to count of each stack;
		// HashMap iteration order, which is unspecified, decides the order they appear.
		drops.put(new ItemStack(Items.field_151078_bh), 128);
		drops.put(new ItemStack(Items.field_151074_bl), 128);
		drops.put(new ItemStack(Items.field_151103_aS), 32);
		drops.put(new ItemStack(Items.field_151044_h), 32);
		drops.put(new ItemStack(Items.field_151043_k), 64);
		drops.put(new ItemStack(Items.field_151055_y), 16);
		drops.put(new ItemStack(Items.field_151166_bC), 12);
		drops.put(new ItemStack(Items.field_151045_i), 12);
		// rateDrops caps field_151043_k at 32 instead of 64, leaves out field_151055_y and adds up
		// to 8 HARCADIUM.
		rateDrops.put(new ItemStack(Items.field_151078_bh), 128);
		rateDrops.put(new ItemStack(Items.field_151074_bl), 128);
		rateDrops.put(new ItemStack(Items.field_151103_aS), 32);
		rateDrops.put(new ItemStack(Items.field_151044_h), 32);
		rateDrops.put(new ItemStack(Items.field_151043_k), 32);
		rateDrops.put(new ItemStack(Items.field_151166_bC), 12);
		rateDrops.put(new ItemStack(Items.field_151045_i), 12);
		rateDrops.put(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 8);
		for (Map.Entry<ItemStack, Integer> entry : drops.entrySet()) {
			ItemStack itemStack = entry.getKey();
			int count = entry.getValue();
			EntityItemTitan itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), this.field_70163_u + 4.0, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), itemStack, count);
			itemTitan.setPickUpDelay(40);
			this.field_70170_p.func_72838_d(itemTitan);
		}
		for (Map.Entry<ItemStack, Integer> entry : rateDrops.entrySet()) {
			ItemStack itemStack = entry.getKey();
			int count = entry.getValue();
			// nextInt(count) + 1 gives at least one item and at most count; a count of 0 would
			// make nextInt throw.
			int randomCount = this.field_70146_Z.nextInt(count) + 1;
			EntityItemTitan itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), this.field_70163_u + 4.0, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), itemStack, randomCount);
			itemTitan.setPickUpDelay(40);
			this.field_70170_p.func_72838_d(itemTitan);
		}
		// One call in five adds a further stack of 1 or 2 of field_150357_h.
		if (this.field_70146_Z.nextInt(5) == 0) {
			EntityItemTitan itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), this.field_70163_u + 4.0, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0f - 6.0f), new ItemStack(Blocks.field_150357_h), this.field_70146_Z.nextInt(2) + 1);
			itemTitan.setPickUpDelay(40);
			this.field_70170_p.func_72838_d(itemTitan);
		}
	}

	@Override
	protected void tickTitanDeath() {
		super.tickTitanDeath();
		// Runs on each death tick: animation 10 is sent again and the stun flag is cleared every
		// time.
		AnimationUtils.sendPacket(this, 10);
		this.isStunned = false;
		// From death tick 500, getInvulTime() grows by 8 per tick, the animation tick is stepped
		// back by one, and explosion particles appear within 6 blocks sideways and 1.5 up or down
		// of a point 2 above the titan.
		if (this.deathTicks >= 500) {
			this.setInvulTime(this.getInvulTime() + 8);
			this.setAnimationTick(this.getAnimationTick() - 1);
			float offsetX = (this.field_70146_Z.nextFloat() - 0.5f) * 12.0f;
			float offsetY = (this.field_70146_Z.nextFloat() - 0.5f) * 3.0f;
			float offsetZ = (this.field_70146_Z.nextFloat() - 0.5f) * 12.0f;
			this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (double) offsetX, this.field_70163_u + 2.0 + (double) offsetY, this.field_70161_v + (double) offsetZ, 0.0, 0.0, 0.0, new int[0]);
		}
		// Once getInvulTime() reaches getThreashHold(), onDeath runs; then, off the field_72995_K
		// side and while field_70128_L is false, each part is removed before removeTitan. Example:
		// starting from 0 with a threshold of 800, this comes 100 ticks after death tick 500.
		if (this.getInvulTime() >= this.getThreashHold()) {
			this.onDeath();
			if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
				for (EntityTitanPart part : this.parts) {
					part.func_70106_y();
				}
				this.removeTitan();
			}
		}
	}

	@Override
	public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
		// Only non-special EntityPiglinMinion summons are changed: they copy the titan's baby flag
		// and get two effects, one for 40 ticks at amplifier 4 and one for Integer.MAX_VALUE ticks
		// at amplifier 0.
		if (minionType != EnumMinionType.SPECIAL && entity instanceof EntityPiglinMinion) {
			EntityPiglinMinion PiglinMinion = (EntityPiglinMinion)entity;
			PiglinMinion.setBaby(this.isBaby());
			PiglinMinion.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 40, 4, true, false));
			PiglinMinion.func_70690_d(new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false));
		}
	}

	/**
	 * Applies the effects of the current animation ID at fixed animation ticks; tick() calls it
	 * only when field_72995_K is false, after the target checks and the attack choice.
	 */
	public void animationTick() {
		if (this.getAnimationID() == 13) {
			// addDayTime(14000L, 50L) is called on every tick of animation 13, while the sounds
			// and stomps mark ticks 1, 40, 110, 130, 150, 170 and 240.
			this.addDayTime(14000L, 50L);
			if (this.isAnimationTick(1)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000.0f, 1.0f);
			}
			if (this.isAnimationTick(40)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), this.func_70599_aP(), 1.0f);
			}
			if (this.isAnimationTick(130)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_GETUP.get(), this.func_70599_aP(), 1.0f);
			}
			if (this.isAnimationTick(240)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), this.func_70599_aP(), 1.0f);
			}
			if (this.isAnimationTick(110) || this.isAnimationTick(150) || this.isAnimationTick(170)) {
				// The ID is 13 here, so playStepSound only shakes cameras and plays its sound; its
				// leg collision and block breaking are skipped.
				this.playStepSound(new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
				this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), this.func_70599_aP(), 1.0f);
			}
		}
		// tick() picks this ID for targets that are titans, at least 6 tall or more than 6 above;
		// it acts once at tick 12 and only with a target.
		if (this.getAnimationID() == 1 && this.isAnimationTick(12) && this.func_70638_az() != null) {
			this.shakeNearbyPlayerCameras(20000.0);
			// While armored, three strike sounds at rising pitch and three extra body collisions
			// in a 26 block box come before the usual 48 block one.
			if (this.isArmored()) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.0f);
				this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.05f);
				this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.1f);
				for (int i = 0; i < 3; ++i) {
					this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(26.0, 26.0, 26.0)));
				}
			}
			float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(48.0, 48.0, 48.0)));
			// Six separate attackEntity calls at the base field_111264_e value. Example: a base of
			// 900 gives six hits of 900, or six of 1800 when armored.
			for (int i = 0; i < 6; ++i) {
				this.attackEntity(this.func_70638_az(), amount);
			}
			this.knockbackEntity(this.func_70638_az(), knockbackAmount);
			// Entities within 8 blocks of the target's box take two hits at twice the base amount
			// and knockback; the titan itself and entities canAttackEntity rejects are skipped.
			List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(8.0, 8.0, 8.0));
			for (Entity entity : entities) {
				if (entity == null || entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase)entity;
				for (int i = 0; i < 2; ++i) {
					this.attackEntity(livingEntity, amount * 2.0f);
				}
				this.knockbackEntity(livingEntity, knockbackAmount);
			}
		}
		// Swing sound at tick 24 and the hit at tick 26; the target takes two base hits, entities
		// in a 6 by 2 by 6 expansion around it take one each, and all are knocked back and
		// launched with 2.0.
		if (this.getAnimationID() == 2) {
			if (this.isAnimationTick(24)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 5.0f, 1.25f);
			}
			if (this.isAnimationTick(26) && this.func_70638_az() != null) {
				float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
				int knockbackAmount = this.getKnockbackAmount();
				this.collideWithEntities(this.head, this.field_70170_p.func_72839_b(this, this.head.func_174813_aQ().func_72314_b(4.0, 2.0, 4.0)));
				for (int i = 0; i < 2; ++i) {
					this.attackEntity(this.func_70638_az(), amount);
				}
				this.knockbackEntity(this.func_70638_az(), knockbackAmount);
				this.addTitanLaunchVelocity(this.func_70638_az(), 2.0);
				List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(6.0, 2.0, 6.0));
				for (Entity entity : entities) {
					if (entity == null || entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					this.attackEntity(livingEntity, amount);
					this.knockbackEntity(livingEntity, knockbackAmount);
					this.addTitanLaunchVelocity(livingEntity, 2.0);
				}
			}
		}
		if (this.getAnimationID() == 3) {
			if (this.isAnimationTick(24)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 5.0f, 1.25f);
			}
			// At tick 32, attackable entities in a box grown 32 sideways and 2 up and down, moved
			// 8 blocks along the look vector's x and z and 4 down, take one base hit and
			// knockback. Example: a look vector of (1, 0, 0) moves the box 8 blocks toward +x.
			if (this.isAnimationTick(32)) {
				this.shakeNearbyPlayerCameras(20000.0);
				this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.0f);
				double reach = 8.0;
				Vec3d lookVec = this.func_70040_Z();
				double dx = lookVec.field_72450_a * reach;
				double dz = lookVec.field_72449_c * reach;
				float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
				int knockbackAmount = this.getKnockbackAmount();
				// The body collision in a 16 by 8 by 16 expansion comes before the area hit.
				this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)));
				List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0, 2.0, 32.0).func_72317_d(dx, -4.0, dz));
				for (Entity entity : entities) {
					if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					this.attackEntity(livingEntity, amount);
					this.knockbackEntity(livingEntity, knockbackAmount);
				}
			}
		}
		// Same area, shift and timing style as animation 3, but at tick 54 and with each hit at
		// three times the base amount.
		if (this.getAnimationID() == 4 && this.isAnimationTick(54)) {
			this.shakeNearbyPlayerCameras(20000.0);
			this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.0f);
			double reach = 8.0;
			Vec3d lookVec = this.func_70040_Z();
			double dx = lookVec.field_72450_a * reach;
			double dz = lookVec.field_72449_c * reach;
			float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)));
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0, 2.0, 32.0).func_72317_d(dx, -4.0, dz));
			for (Entity entity : entities) {
				if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase)entity;
				this.attackEntity(livingEntity, amount * 3.0f);
				this.knockbackEntity(livingEntity, knockbackAmount);
			}
		}
		if (this.getAnimationID() == 5) {
			if (this.isAnimationTick(34)) {
				this.func_184185_a(TheTitansNeoSounds.LIGHTNING_CHARGE.get(), 100.0f, 1.0f);
			}
			// On each tick from 20 to 50, two bolts are built either side of the body, 9.5 blocks
			// out (4.5 for a baby) at height 26 (13), and added to the world off the field_72995_K
			// side; with no target, func_70691_i(50) is also called on each of those 31 ticks.
			if (this.getAnimationTick() <= 50 && this.getAnimationTick() >= 20) {
				float boltOffset = this.isBaby() ? 4.5f : 9.5f;
				float yawRadians = this.yBodyRot * 3.1415927f / 180.0f;
				float sinYaw = MathHelper.func_76126_a(yawRadians);
				float cosYaw = MathHelper.func_76134_b(yawRadians);
				EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(this.field_70170_p, 1.0f, 0.0f, 0.0f);
				EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(this.field_70170_p, 1.0f, 0.0f, 0.0f);
				colorLightningBolt1.func_70107_b(this.field_70165_t - cosYaw * boltOffset, this.field_70163_u + (this.isBaby() ? 13.0 : 26.0), this.field_70161_v - sinYaw * boltOffset);
				colorLightningBolt2.func_70107_b(this.field_70165_t + cosYaw * boltOffset, this.field_70163_u + (this.isBaby() ? 13.0 : 26.0), this.field_70161_v + sinYaw * boltOffset);
				if (!this.field_70170_p.field_72995_K) {
					this.field_70170_p.func_72838_d(colorLightningBolt1);
					this.field_70170_p.func_72838_d(colorLightningBolt2);
				}
				if (this.func_70638_az() == null) {
					this.func_70691_i(50.0f);
				}
			}
			if (this.isAnimationTick(64)) {
				this.func_184185_a(TheTitansNeoSounds.LIGHTNING_THROW.get(), 100.0f, 1.0f);
				// At tick 64 a func_72876_a call with 1.0 is made 12 blocks ahead (6 for a baby)
				// at height 26, and a bolt is placed there at height 18 (9).
				double reach = this.isBaby() ? 6.0 : 12.0;
				Vec3d lookVec = this.func_70040_Z();
				double dx = lookVec.field_72450_a * reach;
				double dz = lookVec.field_72449_c * reach;
				if (!this.field_70170_p.field_72995_K) {
					this.field_70170_p.func_72876_a(this, this.field_70165_t + dx, this.field_70163_u + 26.0, this.field_70161_v + dz, 1.0f, false);
				}
				EntityColorLightningBolt colorLightningBolt = new EntityColorLightningBolt(this.field_70170_p, 1.0f, 0.0f, 0.0f);
				colorLightningBolt.func_70107_b(this.field_70165_t + dx, this.field_70163_u + (this.isBaby() ? 9.0 : 18.0), this.field_70161_v + dz);
				if (!this.field_70170_p.field_72995_K) {
					this.field_70170_p.func_72838_d(colorLightningBolt);
				}
				// With a target, it gets a func_72876_a call with 2.0, a bolt, a hit of three
				// times the base, knockback and a launch of 1 to 2; each attackable entity within
				// 12 of the target gets the same at one times the base.
				if (this.func_70638_az() != null) {
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72876_a(this, this.func_70638_az().field_70165_t, this.func_70638_az().field_70163_u, this.func_70638_az().field_70161_v, 2.0f, false);
					}
					EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(this.field_70170_p, 1.0f, 0.0f, 0.0f);
					colorLightningBolt1.func_70107_b(this.func_70638_az().field_70165_t, this.func_70638_az().field_70163_u, this.func_70638_az().field_70161_v);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(colorLightningBolt1);
					}
					float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
					int knockbackAmount = this.getKnockbackAmount();
					this.attackEntity(this.func_70638_az(), amount * 3.0f);
					this.knockbackEntity(this.func_70638_az(), knockbackAmount);
					this.addTitanLaunchVelocity(this.func_70638_az(), 1.0 + this.field_70146_Z.nextDouble());
					List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(12.0, 12.0, 12.0));
					for (Entity entity : entities) {
						if (entity == null || entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
						EntityLivingBase livingEntity = (EntityLivingBase)entity;
						if (!this.field_70170_p.field_72995_K) {
							this.field_70170_p.func_72876_a(this, livingEntity.field_70165_t, livingEntity.field_70163_u, livingEntity.field_70161_v, 2.0f, false);
						}
						EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(this.field_70170_p, 1.0f, 0.0f, 0.0f);
						colorLightningBolt2.func_70107_b(livingEntity.field_70165_t, livingEntity.field_70163_u, livingEntity.field_70161_v);
						if (!this.field_70170_p.field_72995_K) {
							this.field_70170_p.func_72838_d(colorLightningBolt2);
						}
						this.attackEntity(livingEntity, amount);
						this.knockbackEntity(livingEntity, knockbackAmount);
						this.addTitanLaunchVelocity(livingEntity, 1.0 + this.field_70146_Z.nextDouble());
					}
				}
			}
		}
		// Acts at both tick 60 and tick 104: each attackable entity in a box grown 32 sideways and
		// 2 up and down around the titan takes one base hit and a launch of 1 to 3 from two random
		// doubles, with no knockback call.
		if (this.getAnimationID() == 6 && (this.isAnimationTick(60) || this.isAnimationTick(104))) {
			this.shakeNearbyPlayerCameras(20000.0);
			this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0f, 1.0f);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0f, 1.0f);
			float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)));
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0, 2.0, 32.0));
			for (Entity entity : entities) {
				if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase)entity;
				this.attackEntity(livingEntity, amount);
				this.addTitanLaunchVelocity(livingEntity, 1.0 + this.field_70146_Z.nextDouble() + this.field_70146_Z.nextDouble());
			}
		}
		if (this.getAnimationID() == 7) {
			// At tick 120 the area 36 blocks ahead, a box grown 24 sideways and 2 up and down and
			// moved 2 down, takes fifteen times the base. Example: a base of 900 gives 13500 per
			// target, or 27000 when armored.
			if (this.isAnimationTick(120)) {
				this.shakeNearbyPlayerCameras(20000.0);
				this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0f, 1.0f);
				this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0f, 1.0f);
				double reach = 36.0;
				Vec3d lookVec = this.func_70040_Z();
				double dx = lookVec.field_72450_a * reach;
				double dz = lookVec.field_72449_c * reach;
				float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
				int knockbackAmount = this.getKnockbackAmount();
				this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)));
				List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(24.0, 2.0, 24.0).func_72317_d(dx, -2.0, dz));
				for (Entity entity : entities) {
					if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					this.attackEntity(livingEntity, amount * 15.0f);
					this.knockbackEntity(livingEntity, knockbackAmount);
				}
			}
			if (this.isAnimationTick(122)) {
				// At tick 122 the position 32 blocks ahead (16 for a baby) at the titan's foot
				// height is probed; when func_175623_d is false there, strike and slam sounds
				// play.
				double reach = this.isBaby() ? 16.0 : 32.0;
				Vec3d lookVec = this.func_70040_Z();
				double dx = lookVec.field_72450_a * reach;
				double dz = lookVec.field_72449_c * reach;
				int x = MathHelper.func_76128_c(this.field_70165_t + dx);
				int y = MathHelper.func_76128_c(this.field_70163_u);
				int z = MathHelper.func_76128_c(this.field_70161_v + dz);
				BlockPos blockPos = new BlockPos(x, y, z);
				this.field_70170_p.func_180495_p(blockPos);
				if (!this.field_70170_p.func_175623_d(blockPos)) {
					this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0f, 1.0f);
					this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 20.0f, 1.0f);
				}
				// Striking a weak block around the impact point stuns the titan
				for (int rangeX = -4; rangeX <= 4; ++rangeX) {
					for (int rangeY = -1; rangeY <= 1; ++rangeY) {
						for (int rangeZ = -4; rangeZ <= 4; ++rangeZ) {
							int posX = x + rangeX;
							int posY = y + rangeY;
							int posZ = z + rangeZ;
							BlockPos pos = new BlockPos(posX, posY, posZ);
							IBlockState state = this.field_70170_p.func_180495_p(pos);
							Block block = state.func_177230_c();
							// Within 4 blocks sideways and 1 up or down of that point, each
							// field_150349_c block is first replaced by field_150346_d; both are
							// on the exclusion list below, so a converted block cannot stun.
							if (!this.field_70170_p.func_175623_d(pos) && block == Blocks.field_150349_c) {
								this.field_70170_p.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
							}
							// A block stuns only when func_149638_a(this) is at most 1.5,
							// func_175623_d is false and it is none of the five listed blocks.
							// Each such block repeats the sound and the animation 8 packet, so one
							// strike can send several in the same tick. Example: a value of 0.5
							// stuns, 3.0 does not.
							if (block.func_149638_a(this) > 1.5f || this.field_70170_p.func_175623_d(pos) || block == Blocks.field_150424_aL || block == Blocks.field_150346_d || block == Blocks.field_150349_c || block == Blocks.field_150359_w || block == Blocks.field_150410_aZ) continue;
							this.func_184185_a(SoundEvents.field_187689_f, 20.0f, 0.5f);
							AnimationUtils.sendPacket(this, 8);
							this.isStunned = true;
						}
					}
				}
			}
		}
		if (this.getAnimationID() == 8) {
			// At ticks 140, 300 and 330 the titan deals 1000 to itself through the head, so no
			// part division applies; hurt then triples it to 3000 because isStunned is set, or
			// leaves 1000 when also armored.
			if (this.isAnimationTick(140) || this.isAnimationTick(300) || this.isAnimationTick(330)) {
				this.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 20.0f, 1.0f);
				this.attackEntityFromPart(this.head, DamageSource.field_76377_j, 1000.0f);
			}
			if (this.isAnimationTick(400)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0f, 0.95f);
			}
			if (this.isAnimationTick(530)) {
				// Tick 530 ends the stun, so the restart loop in tick() stops sending animation 8.
				this.isStunned = false;
			}
		}
		// Ticks 104, 105 and 106 each hit, so a target that stays in the area 24 ahead, a box
		// grown 16 sideways and 1 up and down, takes three hits of four times the base.
		if (this.getAnimationID() == 9 && this.getAnimationTick() >= 104 && this.getAnimationTick() <= 106) {
			this.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10.0f, 1.0f);
			double reach = 24.0;
			Vec3d lookVec = this.func_70040_Z();
			double dx = lookVec.field_72450_a * reach;
			double dz = lookVec.field_72449_c * reach;
			float amount = (float)this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			int knockbackAmount = this.getKnockbackAmount();
			this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0)));
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(16.0, 1.0, 16.0).func_72317_d(dx, 0.0, dz));
			for (Entity entity : entities) {
				if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
				EntityLivingBase livingEntity = (EntityLivingBase)entity;
				this.attackEntity(livingEntity, amount * 4.0f);
				this.knockbackEntity(livingEntity, knockbackAmount);
			}
		}
		// Sent on each death tick by tickTitanDeath: stomps at 30 and 70, a fall at 190 with two
		// collision passes per leg in a 48 block expansion, and a distant sound at 200.
		if (this.getAnimationID() == 10) {
			if (this.isAnimationTick(30) || this.isAnimationTick(70)) {
				this.playStepSound(new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
			}
			if (this.isAnimationTick(190)) {
				this.shakeNearbyPlayerCameras(10000.0);
				this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 20.0f, 1.0f);
				this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 20.0f, 1.0f);
				for (int i = 0; i < 2; ++i) {
					this.collideWithEntities(this.leftLeg, this.field_70170_p.func_72839_b(this, this.leftLeg.func_174813_aQ().func_72314_b(48.0, 48.0, 48.0)));
					this.collideWithEntities(this.rightLeg, this.field_70170_p.func_72839_b(this, this.rightLeg.func_174813_aQ().func_72314_b(48.0, 48.0, 48.0)));
				}
			}
			if (this.isAnimationTick(200)) {
				this.func_184185_a(TheTitansNeoSounds.DISTANT_LARGE_FALL.get(), 10000.0f, 1.0f);
			}
		}
		if (this.getAnimationID() == 11) {
			// At tick 20 the head collides in a 64 block expansion, and each attackable entity in
			// a 64 block box takes a flat 40 before the armor doubling in attackEntity, not a
			// value from the attributes.
			if (this.isAnimationTick(20)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0f, 1.0f);
				this.collideWithEntities(this.head, this.field_70170_p.func_72839_b(this, this.head.func_174813_aQ().func_72314_b(64.0, 64.0, 64.0)));
				List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(64.0, 64.0, 64.0));
				for (Entity entity : entities) {
					if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					this.attackEntity(livingEntity, 40.0f);
				}
			}
			// From tick 20 on, the effect of 20 ticks at amplifier 4 is reapplied every tick to
			// each attackable entity in range; past tick 80 the minion caps and spawn checks are
			// raised as well.
			if (this.getAnimationTick() >= 20) {
				List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(64.0, 64.0, 64.0));
				for (Entity entity : entities) {
					if (entity == null || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
					EntityLivingBase livingEntity = (EntityLivingBase)entity;
					if (!this.field_70170_p.field_72995_K) {
						livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20, 4));
					}
				}
			}
		}
		if (this.getAnimationID() == 12 && this.isAnimationTick(55)) {
			EntityLivingBase target = this.func_70638_az();
			if (target != null && target.func_70089_S()) {
				// The shot count depends on difficulty: 4 + 2 * func_151525_a(). Example: a value
				// of 3 gives 10 balls, each spawned off the field_72995_K side.
				for (int i = 0; i < 4 + 2 * this.field_70170_p.func_175659_aa().func_151525_a(); ++i) {
					double reach = 12.0;
					Vec3d lookVec = this.func_70040_Z();
					double dx = lookVec.field_72450_a * reach;
					double dz = lookVec.field_72449_c * reach;
					// Each ball starts 12 blocks ahead of the head part along the look vector and
					// aims at the target's position plus field_70159_w and field_70179_y, at 8
					// below its eye height.
					double ballX = this.head.field_70165_t + dx;
					double ballY = this.head.field_70163_u;
					double ballZ = this.head.field_70161_v + dz;
					double targetDX = target.field_70165_t + target.field_70159_w - ballX;
					double targetDY = target.field_70163_u + target.func_70047_e() - 8.0 - ballY;
					double targetDZ = target.field_70161_v + target.field_70179_y - ballZ;
					double horizontalDistance = Math.sqrt(targetDX * targetDX + targetDZ * targetDZ);
					int knockbackAmount = 5;
					EntityProtoBall entityProtoBall = new EntityProtoBall(this.field_70170_p);
					entityProtoBall.func_70107_b(ballX, ballY, ballZ);
					// horizontalDistance is added to the vertical aim so the shot arcs; the last
					// argument, 45 - 5 * func_151525_a(), shrinks as that value rises, and the
					// horizontal motion is then scaled by 1.5.
					entityProtoBall.func_70186_c(targetDX, targetDY + horizontalDistance, targetDZ, 0.95f, 45.0f - this.field_70170_p.func_175659_aa().func_151525_a() * 5.0f);
					entityProtoBall.setDeltaMovement(entityProtoBall.getDeltaMovement().field_72450_a * 1.5, entityProtoBall.getDeltaMovement().field_72448_b, entityProtoBall.getDeltaMovement().field_72449_c * 1.5);
					entityProtoBall.setOwner(this);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(entityProtoBall);
					}
					// When func_70068_e to the target is under 400, every pass of the loop also
					// deals 10 and knockback 5, so a close target takes one direct hit per ball.
					if (!(this.func_70068_e(target) < 400.0)) continue;
					this.attackEntity(target, 10.0f);
					this.knockbackEntity(target, knockbackAmount);
				}
			}
		}
	}

	@Override
	public void tick() {
		super.tick();
		// Both cooldowns drop by one each tick and stop at 0.
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		if (this.hurtAlertCooldown > 0) {
			--this.hurtAlertCooldown;
		}
		// Run every tick so a change of the baby flag resizes the entity with no other trigger.
		this.refreshDimensions();
		boolean wasWaiting = this.getWaiting();
		// Only a change of the waiting flag from true to false starts animation 13, so it plays
		// once per wake.
		this.checkWaiting(16.0);
		if (wasWaiting && !this.getWaiting()) AnimationUtils.sendPacket(this, 13); // Creation
		if (this.getAnimationID() == 0 && !this.func_184218_aH() && !this.getWaiting() && !this.isStunned) {
			// Fly toward a distant target
			if (this.func_70638_az() != null && this.func_70068_e(this.func_70638_az()) > this.getMeleeRange() + (!this.func_70638_az().field_70122_E ? 1000.0 : 8000.0)) {
				// The distance test adds 1000 or 8000 to getMeleeRange() depending on the target's
				// field_70122_E. Lift applies only while the titan is at most 12 above the target
				// and below 256 minus its height: field_70143_R is reset, and y + 0.9 - y sets
				// vertical speed to exactly 0.9.
				if (this.field_70163_u <= this.func_70638_az().field_70163_u + 12.0 && this.field_70163_u < 256.0 - this.field_70131_O) {
					this.field_70143_R = 0.0f;
					this.setTitanDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b + 0.9 - this.getDeltaMovement().field_72448_b, this.getDeltaMovement().field_72449_c);
					if (this.getDeltaMovement().field_72448_b < 0.0) {
						this.setTitanDeltaMovement(this.getDeltaMovement().field_72450_a, 0.0, this.getDeltaMovement().field_72449_c);
					}
        		}
				// This damping runs whenever the distance test passes, with or without lift; after
				// a lift it leaves 0.9 * 0.6 = 0.54 upward.
				this.setTitanDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6, this.getDeltaMovement().field_72449_c);
			}
			if (!this.onGround()) {
				// While idle and off the ground, explosion particles appear within 5 blocks
				// sideways of a point 5 above the titan.
				float randomX = (this.field_70146_Z.nextFloat() - 0.5f) * 10.0f;
				float randomY = (this.field_70146_Z.nextFloat() - 0.5f) * 1.0f;
				float randomZ = (this.field_70146_Z.nextFloat() - 0.5f) * 10.0f;
				this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (double) randomX, this.field_70163_u + 5.0 + (double) randomY, this.field_70161_v + (double) randomZ, 0.0, 0.0, 0.0, new int[0]);
			}
		}
		// Part layout waits until field_70173_aa is above 5; from then on every tick resizes and
		// moves all six parts.
		if (this.field_70173_aa > 5) {
			float bodyYawRadians = this.yBodyRot * 3.1415927f / 180.0f;
			float sinBodyYaw = MathHelper.func_76126_a(bodyYawRadians);
			float cosBodyYaw = MathHelper.func_76134_b(bodyYawRadians);
			if (this.isBaby()) {
				this.head.setPartSize(6.0f, 6.0f);
				this.body.setPartSize(3.5f, 6.0f);
				this.leftArm.setPartSize(2.0f, 2.0f);
				this.rightArm.setPartSize(2.0f, 2.0f);
				this.leftLeg.setPartSize(2.0f, 6.0f);
				this.rightLeg.setPartSize(2.0f, 6.0f);
			} else {
				this.head.setPartSize(8.0f, 8.0f);
				this.body.setPartSize(7.0f, 12.0f);
				this.leftArm.setPartSize(4.0f, 4.0f);
				this.rightArm.setPartSize(4.0f, 4.0f);
				this.leftLeg.setPartSize(4.0f, 12.0f);
				this.rightLeg.setPartSize(4.0f, 12.0f);
			}
			// Adult offsets are twice the baby ones: head 24 above (12), body 12 (6), arms 20
			// above and 6 to each side (10 and 3), legs at foot height 2 to each side (1), with
			// sides taken along the body yaw's (cos, sin).
			this.head.moveTo(this.field_70165_t, this.field_70163_u + (this.isBaby() ? 12.0 : 24.0), this.field_70161_v);
			this.body.moveTo(this.field_70165_t, this.field_70163_u + (this.isBaby() ? 6.0 : 12.0), this.field_70161_v);
			this.leftArm.moveTo(this.field_70165_t - cosBodyYaw * (this.isBaby() ? 3.0 : 6.0), this.field_70163_u + (this.isBaby() ? 10.0 : 20.0), this.field_70161_v - sinBodyYaw * (this.isBaby() ? 3.0 : 6.0));
			this.rightArm.moveTo(this.field_70165_t + cosBodyYaw * (this.isBaby() ? 3.0 : 6.0), this.field_70163_u + (this.isBaby() ? 10.0 : 20.0), this.field_70161_v + sinBodyYaw * (this.isBaby() ? 3.0 : 6.0));
			this.leftLeg.moveTo(this.field_70165_t - cosBodyYaw * (this.isBaby() ? 1.0 : 2.0), this.field_70163_u, this.field_70161_v - sinBodyYaw * (this.isBaby() ? 1.0 : 2.0));
			this.rightLeg.moveTo(this.field_70165_t + cosBodyYaw * (this.isBaby() ? 1.0 : 2.0), this.field_70163_u, this.field_70161_v + sinBodyYaw * (this.isBaby() ? 1.0 : 2.0));
			// Parts push entities only while func_70089_S is true and the titan is not stunned,
			// yet blocks are broken in every part box each tick, with the leg boxes widened by 1
			// on x and z.
			if (this.func_70089_S() && !this.isStunned) {
				for (EntityTitanPart part : this.parts) {
					this.collideWithEntities(part, this.field_70170_p.func_72839_b(this, part.func_174813_aQ().func_72314_b(1.0, 0.0, 1.0)));
				}
			}
			this.destroyBlocksInAABB(this.head.func_174813_aQ());
			this.destroyBlocksInAABB(this.body.func_174813_aQ());
			this.destroyBlocksInAABB(this.leftArm.func_174813_aQ());
			this.destroyBlocksInAABB(this.rightArm.func_174813_aQ());
			this.destroyBlocksInAABB(this.leftLeg.func_174813_aQ().func_72314_b(1.0, 0.0, 1.0));
			this.destroyBlocksInAABB(this.rightLeg.func_174813_aQ().func_72314_b(1.0, 0.0, 1.0));
		}
		EntityLivingBase target = this.func_70638_az();
		// On the server an idle titan drops a target that fails isValidAnimationTarget, and the
		// local copy is cleared so the attack choice below is skipped this tick.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
			this.func_70624_b(null);
			target = null;
		}
		// Attacks are chosen only on the server, with no animation playing, a target present, no
		// stun, no waiting and the cooldown spent.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			double distanceSq = this.func_70068_e(target);
			// Past getRunRange() the target is dropped; getMeleeRange() is compared with the
			// squared distance as it stands, so it acts as a squared radius, e.g. 400 means 20
			// blocks.
			if (distanceSq > this.getRunRange() * this.getRunRange()) {
				this.func_70624_b(null);
			} else if (distanceSq < this.getMeleeRange()) {
				this.attackAnimationCooldown = 35;
				// Titans, targets at least 6 tall and targets more than 6 above always get
				// animation 1; any other target gets one of 11, 3, 4, 6, 7, 9 or 2, each with
				// chance 1/7.
				if (target instanceof EntityTitan || target.field_70131_O >= 6.0f || target.field_70163_u > this.field_70163_u + 6.0) {
					AnimationUtils.sendPacket(this, 1);
				} else {
					switch (this.field_70146_Z.nextInt(7)) {
						case 0: {
							AnimationUtils.sendPacket(this, 11);
							break;
						}
						case 1: {
							AnimationUtils.sendPacket(this, 3);
							break;
						}
						case 2: {
							AnimationUtils.sendPacket(this, 4);
							break;
						}
						case 3: {
							AnimationUtils.sendPacket(this, 6);
							break;
						}
						case 4: {
							AnimationUtils.sendPacket(this, 7);
							break;
						}
						case 5: {
							AnimationUtils.sendPacket(this, 9);
							break;
						}
						case 6: {
							AnimationUtils.sendPacket(this, 2);
						}
					}
				}
			} else if (this.field_70146_Z.nextInt(100) == 0) {
				// Outside melee range, a 1 in 100 roll per tick makes a ranged pick with an 80
				// tick cooldown: animation 12 has chance 1/3, 11 has 1/3 * 1/4 = 1/12, and 5 has
				// the remaining 7/12.
				this.attackAnimationCooldown = 80;
				switch (this.field_70146_Z.nextInt(3)) {
					case 0: {
						AnimationUtils.sendPacket(this, 5);
						break;
					}
					case 1: {
						AnimationUtils.sendPacket(this, 12);
						break;
					}
					case 2: {
						if (this.field_70146_Z.nextInt(4) == 0) {
							AnimationUtils.sendPacket(this, 11);
							break;
						}
						AnimationUtils.sendPacket(this, 5);
					}
				}
			}
		}
		// While stunned, the server clears the target every tick and restarts animation 8 whenever
		// none plays, so the stun lasts until tick 530 of animation 8 or the death ticks clear it.
		if (!this.field_70170_p.field_72995_K && this.isStunned) {
			this.func_70624_b(null);
			if (this.getAnimationID() == 0) {
				AnimationUtils.sendPacket(this, 8);
			}
		}
		// A 1 in 120 roll per tick, while idle, on the ground and more than 512 by func_70068_e
		// from the target, plays the grunt and jumps: one time in four a boosted leap straight at
		// the target, otherwise jumpAtEntity.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && !this.getWaiting() && this.field_70146_Z.nextInt(120) == 0 && this.func_70638_az() != null && this.func_70068_e(this.func_70638_az()) > 512.0 && this.onGround()) {
			this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch());
			if (this.field_70146_Z.nextInt(4) == 0) {
				this.jumpFromGround();
				double dirX = this.func_70638_az().field_70165_t - this.field_70165_t;
				double dirZ = this.func_70638_az().field_70161_v - this.field_70161_v;
				double horizontalLength = Math.sqrt(dirX * dirX + dirZ * dirZ);
				// Returning here ends tick() early, so animationTick() is not run on that tick.
				if (horizontalLength <= 1.0E-4) {
					return;
				}
				double hor = 2.0;
				// Horizontal speed becomes the unit direction times hor squared, 4, plus twice the
				// current speed. Example: a direction of (3, 4) has length 5, so with no prior
				// motion the titan gets (2.4, 3.2).
				this.setTitanDeltaMovement(dirX / horizontalLength * hor * hor + this.getDeltaMovement().field_72450_a * hor, this.getDeltaMovement().field_72448_b, dirZ / horizontalLength * hor * hor + this.getDeltaMovement().field_72449_c * hor);
			} else {
				this.jumpAtEntity(this.func_70638_az());
			}
		}
		if (!this.field_70170_p.field_72995_K) {
			// Animation effects run only when field_72995_K is false, after the target checks and
			// the attack choice.
			this.animationTick();
		}
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		// A target counts only if it is non-null, func_70089_S is true, field_70128_L is false and
		// canAttackEntity accepts it, so the excluded minion kinds are dropped as targets too.
		return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}
}
