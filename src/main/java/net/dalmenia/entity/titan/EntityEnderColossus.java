package net.dalmenia.entity.titan;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.endercolossus.AnimationEnderColossusAntiTitanAttack;
import net.dalmenia.entity.minion.EntityDragonMinion;
import net.dalmenia.entity.minion.EntityEnderColossusMinion;
import net.dalmenia.entity.projectile.EntityLightningBall;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Ender colossus. Up to 20 ender colossus crystals bind to it and heal it; losing one hurts both
 * eyes, and every fifth crystal lost stuns it. Animation ids: 1 anti-titan strike, 4 lightning
 * ball throw, 8 stun, 10 death. Its eye laser (synced laser time, -1 while off) burns everything
 * along its gaze.
 */
public class EntityEnderColossus extends EntityTitan implements IEntityMultiPartTitan {

	private static final DataParameter<Integer> EYE_LASER_TIME = EntityDataManager.func_187226_a(EntityEnderColossus.class, DataSerializers.field_187192_b);
	private static final int LASER_DURATION = 100;
	private static final double LASER_REACH = 300.0D;
	private static final int CRYSTALS_PER_STUN = 5;
	private static final int STUN_DURATION = 300;

	public final EntityTitanPart head = new EntityTitanPart(this, "head", 8.0F, 8.0F);
	public final EntityTitanPart body = new EntityTitanPart(this, "body", 8.0F, 14.0F);
	public final EntityTitanPart leftEye = new EntityTitanPart(this, "lefteye", 2.0F, 1.0F);
	public final EntityTitanPart rightEye = new EntityTitanPart(this, "righteye", 2.0F, 1.0F);
	/**
	 * While set, a lost crystal only stops healing and costs the eyes nothing; it is set for the
	 * death, when the crystals go down with the colossus.
	 */
	public boolean healCrystals;
	public boolean isStunned;
	/** Crystals lost while not stunned since the last stun. */
	public int destroyedCrystals;
	/** Crystals bound to this colossus; the crystals keep it, and bind again after a reload. */
	public int numOfCrystals;
	private int attackAnimationCooldown;

	public EntityEnderColossus(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.parts = new EntityTitanPart[] { this.head, this.body, this.leftEye, this.rightEye };
		this.field_70728_aV = 400000;
	}

	public EntityEnderColossus(World level) {
		this(TheTitansNeoEntities.ENDER_COLOSSUS.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 120000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 1500.0D)
				.add(SharedMonsterAttributes.field_188791_g, 20.0D)
				.add(SharedMonsterAttributes.field_111265_b, 256.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationEnderColossusAntiTitanAttack(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.EnderColossus));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(EYE_LASER_TIME, -1);
	}

	@Override
	protected void refreshAttributes() {
		// HARD doubles health and attack.
		double multiplier = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((120000.0D + this.getExtraPower() * 6000.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((1500.0D + this.getExtraPower() * 150.0D) * multiplier);
		// A stunned colossus has no armour.
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(this.isStunned ? 0.0D : 20.0D);
	}

	/**
	 * Ticks the eye laser has burned, or -1 while it is off.
	 */
	public int getEyeLaserTime() {
		return this.field_70180_af.func_187225_a(EYE_LASER_TIME);
	}

	public void setEyeLaserTime(int ticks) {
		this.field_70180_af.func_187227_b(EYE_LASER_TIME, ticks);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// An enderman's 0.6 by 2.9 at the renderers' scale of 16.
		return EntityDimensions.scalable(9.6F, 46.4F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GREATER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions or its dragons.
		return super.canAttackEntity(entity) && !(entity instanceof EntityEnderColossusMinion) && !(entity instanceof EntityDragonMinion) && !(entity instanceof EntityEnderColossus);
	}

	@Override
	public boolean shouldMove() {
		return this.getAnimationID() == 0 && !this.isStunned && this.getEyeLaserTime() < 0 && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public boolean canRegen() {
		return !this.isStunned;
	}

	/**
	 * A hit on an eye counts double.
	 */
	@Override
	public boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float amount) {
		if (part == this.leftEye || part == this.rightEye) {
			amount *= 2.0F;
		}
		return this.hurt(source, amount);
	}

	@Override
	public int getTrackingRange() {
		return 128;
	}

	@Override
	public EnumParticleTypes getParticles() {
		return EnumParticleTypes.PORTAL;
	}

	@Override
	public int getParticleCount() {
		return 8;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return this.getWaiting() || this.isStunned ? null : SoundEvents.field_187529_aQ;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187532_aV;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187530_aR;
	}

	@Override
	public float getVoicePitch() {
		return super.getVoicePitch() * 0.4F;
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		this.shakeNearbyPlayerCameras(6000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0F, 0.9F);
	}

	@Override
	public void tick() {
		super.tick();
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		this.checkWaiting(24.0D);
		this.updatePartPositions();
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		if (!this.isStunned && this.destroyedCrystals >= CRYSTALS_PER_STUN && this.deathTicks <= 0) {
			this.destroyedCrystals = 0;
			this.stun();
		}
		EntityLivingBase target = this.func_70638_az();
		// An idle colossus drops a target that is dead, removed or no longer attackable.
		if (this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
			this.func_70624_b(null);
			target = null;
		}
		if (this.getEyeLaserTime() >= 0) {
			this.tickEyeLaser(target);
		} else if (this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			this.chooseAttack(target);
		}
		if (this.isStunned) {
			this.func_70624_b(null);
			if (this.getAnimationID() == 0) {
				AnimationUtils.sendPacket(this, 8);
			}
		}
		this.animationTick();
		this.finishAnimationWhenReady();
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		return target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}

	/**
	 * In melee range: the anti-titan strike 1. Beyond it, in sight, a 1-in-60 roll starts the eye
	 * laser or the lightning ball throw 4, with equal odds.
	 */
	private void chooseAttack(EntityLivingBase target) {
		double distanceSq = this.func_70068_e(target);
		if (distanceSq > this.getRunRange() * this.getRunRange()) {
			this.func_70624_b(null);
		} else if (distanceSq < this.getMeleeRange()) {
			this.attackAnimationCooldown = 35;
			AnimationUtils.sendPacket(this, 1);
		} else if (this.func_70685_l(target) && this.field_70146_Z.nextInt(60) == 0) {
			this.attackAnimationCooldown = 80;
			if (this.field_70146_Z.nextBoolean()) {
				this.setEyeLaserTime(0);
				this.func_184185_a(SoundEvents.field_187533_aW, 20.0F, 0.5F);
			} else {
				AnimationUtils.sendPacket(this, 4);
			}
		}
	}

	/**
	 * The colossus stares at its target for LASER_DURATION ticks; every 4 ticks everything it may
	 * attack within 1.5 blocks of its gaze, out to LASER_REACH, burns for a quarter of the attack
	 * value.
	 */
	private void tickEyeLaser(EntityLivingBase target) {
		int time = this.getEyeLaserTime();
		if (time >= LASER_DURATION || this.isStunned || this.deathTicks > 0) {
			this.setEyeLaserTime(-1);
			return;
		}
		this.setEyeLaserTime(time + 1);
		if (target != null) {
			this.func_70671_ap().func_75651_a(target, 10.0F, 40.0F);
		}
		if (time % 4 != 0) {
			return;
		}
		Vec3d look = this.func_70040_Z();
		double eyeX = this.field_70165_t;
		double eyeY = this.field_70163_u + this.func_70047_e();
		double eyeZ = this.field_70161_v;
		double endX = eyeX + look.field_72450_a * LASER_REACH;
		double endY = eyeY + look.field_72448_b * LASER_REACH;
		double endZ = eyeZ + look.field_72449_c * LASER_REACH;
		float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e) * 0.25F;
		List<Entity> entities = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(eyeX, eyeY, eyeZ, endX, endY, endZ).func_186662_g(2.0D));
		for (Entity entity : entities) {
			if (!(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
			// Distance from the entity's middle to the gaze, along which it lies ahead of the eyes.
			double px = entity.field_70165_t - eyeX;
			double py = entity.field_70163_u + entity.field_70131_O * 0.5D - eyeY;
			double pz = entity.field_70161_v - eyeZ;
			double along = px * look.field_72450_a + py * look.field_72448_b + pz * look.field_72449_c;
			if (along < 0.0D || along > LASER_REACH) continue;
			double offX = px - look.field_72450_a * along;
			double offY = py - look.field_72448_b * along;
			double offZ = pz - look.field_72449_c * along;
			double reach = entity.field_70130_N * 0.5D + 1.5D;
			if (offX * offX + offY * offY + offZ * offZ > reach * reach) continue;
			this.attackEntity((EntityLivingBase) entity, amount);
			entity.func_70015_d(5);
		}
	}

	/**
	 * Animation 4 ends at tick 60 and the stun 8 at STUN_DURATION; 1 is ended by its goal and 10
	 * is held until removal.
	 */
	private void finishAnimationWhenReady() {
		int id = this.getAnimationID();
		if (id == 4 && this.getAnimationTick() >= 60) {
			AnimationUtils.sendPacket(this, 0);
		} else if (id == 8 && this.getAnimationTick() >= STUN_DURATION) {
			this.isStunned = false;
			this.refreshAttributes();
			AnimationUtils.sendPacket(this, 0);
		}
	}

	private void stun() {
		this.isStunned = true;
		this.setEyeLaserTime(-1);
		this.refreshAttributes();
		this.func_184185_a(SoundEvents.field_187533_aW, 20.0F, 0.3F);
		AnimationUtils.sendPacket(this, 8);
	}

	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		if (id == 1 && this.isAnimationTick(12) && target != null) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 20.0F, 0.9F);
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
		if (id == 4) {
			if (this.isAnimationTick(1)) {
				this.func_184185_a(TheTitansNeoSounds.LIGHTNING_CHARGE.get(), 100.0F, 1.0F);
			}
			if (this.isAnimationTick(30) && target != null && target.func_70089_S()) {
				this.throwLightningBall(target);
			}
		}
		if (id == 8 && this.isAnimationTick(STUN_DURATION - 40)) {
			this.func_184185_a(SoundEvents.field_187533_aW, 20.0F, 0.5F);
		}
	}

	/**
	 * The ball leaves the head, 8 blocks ahead, straight at the target.
	 */
	private void throwLightningBall(EntityLivingBase target) {
		this.func_184185_a(TheTitansNeoSounds.LIGHTNING_THROW.get(), 100.0F, 1.0F);
		Vec3d look = this.func_70040_Z();
		double ballX = this.field_70165_t + look.field_72450_a * 8.0D;
		double ballY = this.field_70163_u + this.func_70047_e();
		double ballZ = this.field_70161_v + look.field_72449_c * 8.0D;
		EntityLightningBall ball = new EntityLightningBall(this.field_70170_p, this);
		ball.func_70107_b(ballX, ballY, ballZ);
		ball.shoot(target.field_70165_t - ballX, target.field_70163_u + target.field_70131_O * 0.5D - ballY, target.field_70161_v - ballZ, 1.5F, 0.0F);
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(ball);
		}
	}

	/**
	 * Parts are placed from tick 6 on: the body over the legs, the head on top and the eyes on
	 * the front of the head, 2 blocks apart either side of its middle.
	 */
	private void updatePartPositions() {
		if (this.field_70173_aa <= 5) {
			return;
		}
		float headYaw = this.yHeadRot * 3.1415927F / 180.0F;
		float sinYaw = MathHelper.func_76126_a(headYaw);
		float cosYaw = MathHelper.func_76134_b(headYaw);
		double headY = this.field_70163_u + this.field_70131_O - 8.0D;
		this.body.moveTo(this.field_70165_t, headY - 14.0D, this.field_70161_v);
		this.head.moveTo(this.field_70165_t, headY, this.field_70161_v);
		double frontX = this.field_70165_t - sinYaw * 4.0D;
		double frontZ = this.field_70161_v + cosYaw * 4.0D;
		this.leftEye.moveTo(frontX + cosYaw * 2.0D, headY + 3.5D, frontZ + sinYaw * 2.0D);
		this.rightEye.moveTo(frontX - cosYaw * 2.0D, headY + 3.5D, frontZ - sinYaw * 2.0D);
		if (!this.field_70170_p.field_72995_K && this.func_70089_S() && !this.isStunned) {
			this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(1.0D, 0.0D, 1.0D)));
			this.destroyBlocksInAABB(this.head.func_174813_aQ());
			this.destroyBlocksInAABB(this.body.func_174813_aQ());
		}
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
		this.healCrystals = true;
		this.isStunned = false;
		this.setEyeLaserTime(-1);
		super.tickTitanDeath();
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151079_bi), 128);
		this.dropItemTitan(new ItemStack(Items.field_151061_bv), 64);
		// 1 to 32 emeralds and diamonds, 1 to 16 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(32));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(32));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(16));
	}

	/**
	 * The caps EntityTitan.summomMinions() fills, each kind one minion at a time at its 1-in-50
	 * chance; one dragon at a time.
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

	/**
	 * A dragon is called rarely: one chance in 2000 a tick.
	 */
	@Override
	public boolean canSpawnSpecialMinion() {
		return this.field_70146_Z.nextInt(2000) == 0;
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.healCrystals = tag.func_74767_n("HealCrystals");
		this.isStunned = tag.func_74767_n("IsStunned");
		this.destroyedCrystals = tag.func_74762_e("DestroyedCrystals");
		this.refreshAttributes();
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("HealCrystals", this.healCrystals);
		tag.func_74757_a("IsStunned", this.isStunned);
		tag.func_74768_a("DestroyedCrystals", this.destroyedCrystals);
	}
}
