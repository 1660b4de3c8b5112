package net.dalmenia.entity.titan;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.ghasttitan.EntityAIGhastTitanLook;
import net.dalmenia.entity.ai.ghasttitan.EntityAIGhastTitanMoveControl;
import net.dalmenia.entity.ai.ghasttitan.EntityAIGhastTitanRandomFloatAround;
import net.dalmenia.entity.ai.ghasttitan.EntityAIGhastTitanShoot;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Ghast titan. It floats without gravity, nudged by its move control towards points that
 * EntityAIGhastTitanRandomFloatAround picks high above its target, and EntityAIGhastTitanShoot
 * fires its fireball volleys; the charging flag (synced) shows the open mouth.
 */
public class EntityGhastTitan extends EntityTitan {

	private static final DataParameter<Boolean> CHARGING = EntityDataManager.func_187226_a(EntityGhastTitan.class, DataSerializers.field_187198_h);
	/**
	 * Counts the shoot goal's wind-up and volley; it goes negative for the pause after a volley.
	 */
	public int attackCounter;

	public EntityGhastTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		// The float goal casts the move helper behind func_70605_aq() to a MoveControl.
		this.f_21342_ = new EntityAIGhastTitanMoveControl(this);
		this.func_189654_d(true);
		this.field_70178_ae = true;
		this.field_70728_aV = 200000;
	}

	public EntityGhastTitan(World level) {
		this(TheTitansNeoEntities.GHAST_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them. The follow range reaches
		// targets far below the float height of 128 to 192.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 40000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 500.0D)
				.add(SharedMonsterAttributes.field_111265_b, 256.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(5, new EntityAIGhastTitanRandomFloatAround(this));
		this.field_70714_bg.func_75776_a(7, new EntityAIGhastTitanLook(this));
		this.field_70714_bg.func_75776_a(7, new EntityAIGhastTitanShoot(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.GhastTitan));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(CHARGING, false);
	}

	@Override
	protected void refreshAttributes() {
		// HARD doubles health and attack.
		double multiplier = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((40000.0D + this.getExtraPower() * 2000.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((500.0D + this.getExtraPower() * 50.0D) * multiplier);
	}

	public boolean isCharging() {
		return this.field_70180_af.func_187225_a(CHARGING);
	}

	public void setCharging(boolean charging) {
		this.field_70180_af.func_187227_b(CHARGING, charging);
	}

	/**
	 * Turns from towards to by at most maxStep degrees, the short way round.
	 */
	public float rotlerp(float from, float to, float maxStep) {
		float step = MathHelper.func_76142_g(to - from);
		if (step > maxStep) {
			step = maxStep;
		}
		if (step < -maxStep) {
			step = -maxStep;
		}
		return from + step;
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A ghast's 4 by 4 at the renderers' scale of 16.
		return EntityDimensions.scalable(64.0F, 64.0F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GREATER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions.
		return super.canAttackEntity(entity) && !(entity instanceof EntityGhastTitanMinion);
	}

	/**
	 * It does not walk after its target; the float goal moves it.
	 */
	@Override
	public boolean shouldMove() {
		return false;
	}

	@Override
	public int getTrackingRange() {
		return 256;
	}

	@Override
	public EnumParticleTypes getParticles() {
		return EnumParticleTypes.SMOKE_LARGE;
	}

	@Override
	protected float func_70599_aP() {
		return 10.0F;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return this.getWaiting() ? null : TheTitansNeoSounds.TITAN_GHAST_LIVING.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_GHAST_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_GHAST_DEATH.get();
	}

	/**
	 * The look goal only turns an idle titan; with a target it turns to face it, 10 degrees a
	 * tick, since the shoot goal launches its fireballs along the look vector.
	 */
	@Override
	public void tick() {
		super.tick();
		this.checkWaiting(32.0D);
		EntityLivingBase target = this.func_70638_az();
		if (target != null && this.deathTicks <= 0) {
			float yaw = -((float) MathHelper.func_181159_b(target.field_70165_t - this.field_70165_t, target.field_70161_v - this.field_70161_v)) * (180.0F / (float) Math.PI);
			this.setYRot(this.rotlerp(this.getYRot(), yaw, 10.0F));
			this.yBodyRot = this.getYRot();
		}
	}

	/**
	 * Removal, with the loot, comes 200 ticks after death; the titan sinks and bursts meanwhile.
	 */
	@Override
	public int getThreashHold() {
		return 200;
	}

	@Override
	protected void tickTitanDeath() {
		this.setCharging(false);
		this.field_70181_x = -0.2D;
		float ox = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		float oy = this.field_70146_Z.nextFloat() * this.field_70131_O;
		float oz = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + ox, this.field_70163_u + oy, this.field_70161_v + oz, 0.0D, 0.0D, 0.0D);
		super.tickTitanDeath();
	}

	@Override
	protected void dropAllItem() {
		this.dropTitanStack(new ItemStack(Items.field_151016_H), 128);
		this.dropTitanStack(new ItemStack(Items.field_151059_bz), 64);
		// 1 to 24 emeralds and diamonds, 1 to 8 harcadium.
		this.dropTitanStack(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(24));
		this.dropTitanStack(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(24));
		this.dropTitanStack(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(8));
	}

	private void dropTitanStack(ItemStack stack, int count) {
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 24.0F - 12.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 24.0F - 12.0F), stack, count);
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}

	/**
	 * The caps EntityTitan.summomMinions() fills, each kind one minion at a time at its 1-in-50
	 * chance.
	 */
	@Override
	public int getMinionCap() {
		return 10;
	}

	@Override
	public int getPriestCap() {
		return 3;
	}

	@Override
	public int getZealotCap() {
		return 3;
	}

	@Override
	public int getBishopCap() {
		return 3;
	}

	@Override
	public int getTemplarCap() {
		return 2;
	}
}
