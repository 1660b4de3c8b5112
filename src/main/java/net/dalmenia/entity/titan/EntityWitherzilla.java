/*
 * Defines the Witherzilla titan by overriding the hooks of EntityTitan with fixed values:
 * attributes that scale with extra power, a target goal, sounds, size, a death effect, loot and
 * minion caps. Each tick it runs the base tick and then updates its waiting state. During death it
 * adds explosion particles before the base death step.
 */
package net.dalmenia.entity.titan;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.minion.EntityWitherzillaMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

/**
 * Witherzilla, the god titan. Its withers (EntityWitherzillaMinion) adopt it and take its target;
 * while it lives, nearby clients get its white fog and sky (TheTitansNeoClientEvent).
 */
public class EntityWitherzilla extends EntityTitan {

	public EntityWitherzilla(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70178_ae = true;
		this.field_70728_aV = 10000000;
	}

	public EntityWitherzilla(World level) {
		this(TheTitansNeoEntities.WITHERZILLA.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 1000000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 50000.0D)
				.add(SharedMonsterAttributes.field_188791_g, 24.0D)
				.add(SharedMonsterAttributes.field_111265_b, 256.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Added after the base goals at priority 0, with the Witherzilla predicate filtering
		// candidates.
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.Witherzilla));
	}

	@Override
	protected void refreshAttributes() {
		// Only three values are reset here, and field_111265_b keeps the 256 set in
		// createAttributes(). Example: extra power 2 gives field_111267_a 1000000 + 2 × 50000 =
		// 1100000 and field_111264_e 50000 + 2 × 5000 = 60000.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000000.0D + this.getExtraPower() * 50000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(50000.0D + this.getExtraPower() * 5000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24.0D);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A wither's 0.9 by 3.5 at the renderers' scale of 16.
		return EntityDimensions.scalable(14.4F, 56.0F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GOD;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own withers.
		return super.canAttackEntity(entity) && !(entity instanceof EntityWitherzillaMinion);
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
	protected SoundEvent func_184639_G() {
		// A null sound keeps the titan silent while it is waiting.
		return this.getWaiting() ? null : SoundEvents.field_187925_gy;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187851_gB;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187849_gA;
	}

	@Override
	public float getVoicePitch() {
		// Half of whatever pitch the base class picks.
		return super.getVoicePitch() * 0.5F;
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after the base tick with a radius of 32, so the waiting flag read by func_184639_G
		// is the one set on this tick.
		this.checkWaiting(32.0D);
	}

	/**
	 * Removal, with the loot, comes 400 ticks after death; the titan bursts apart meanwhile.
	 */
	@Override
	public int getThreashHold() {
		return 400;
	}

	@Override
	protected void tickTitanDeath() {
		// Places one particle per death tick at a random point in the box. x and z offsets span
		// half of field_70130_N either way (±7.2 at the default 14.4), and y spans 0 up to
		// field_70131_O.
		float ox = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		float oy = this.field_70146_Z.nextFloat() * this.field_70131_O;
		float oz = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + ox, this.field_70163_u + oy, this.field_70161_v + oz, 0.0D, 0.0D, 0.0D);
		// The base death step runs after the particle, so the particle is added on every death
		// tick.
		super.tickTitanDeath();
	}

	/**
	 * A wither's nether star, at the titan scale.
	 */
	@Override
	protected void dropAllItem() {
		// One entity carrying a count of 64, placed 4 above the feet.
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t, this.field_70163_u + 4.0D, this.field_70161_v, new ItemStack(Items.field_151156_bN), 64);
		// Delays pickup for 40 ticks.
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}

	/**
	 * Witherzilla's withers all count as loyalists (EntityWitherzillaMinion.getMinionType), so
	 * only that cap is given; EntityTitan.summomMinions() adds one at its 1-in-50 chance.
	 */
	@Override
	public int getMinionCap() {
		return 10;
	}

	@Override
	public int getPriestCap() {
		// These four caps are zero, so getMinionCap() is the only kind left to fill.
		return 0;
	}

	@Override
	public int getZealotCap() {
		return 0;
	}

	@Override
	public int getBishopCap() {
		return 0;
	}

	@Override
	public int getTemplarCap() {
		return 0;
	}
}
