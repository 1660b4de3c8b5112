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
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.blazetitan.EntityAIBlazeTitanAttack;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Blaze titan. EntityAIBlazeTitanAttack strikes in melee range and fires blaze powder volleys
 * beyond it, charged (burning) while it runs. Like a blaze it rises towards a target above it and
 * falls slowly. From a quarter of its health down it is armored.
 */
public class EntityBlazeTitan extends EntityTitan {

	private static final DataParameter<Boolean> CHARGED = EntityDataManager.func_187226_a(EntityBlazeTitan.class, DataSerializers.field_187198_h);

	public EntityBlazeTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70178_ae = true;
		this.field_70728_aV = 100000;
	}

	public EntityBlazeTitan(World level) {
		this(TheTitansNeoEntities.BLAZE_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 20000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 300.0D)
				.add(SharedMonsterAttributes.field_188791_g, 12.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(4, new EntityAIBlazeTitanAttack(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.BlazeTitan));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(CHARGED, false);
	}

	@Override
	protected void refreshAttributes() {
		// HARD doubles health and attack. Example: extra power 2 on HARD gives 44000 and 720.
		double multiplier = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((20000.0D + this.getExtraPower() * 1000.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((300.0D + this.getExtraPower() * 60.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0D);
	}

	/**
	 * Charged while the attack goal runs; a charged titan smokes like a burning blaze.
	 */
	public boolean isCharged() {
		return this.field_70180_af.func_187225_a(CHARGED);
	}

	public void setCharged(boolean charged) {
		this.field_70180_af.func_187227_b(CHARGED, charged);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A blaze's 0.6 by 1.8 at the renderers' scale of 16.
		return EntityDimensions.scalable(9.6F, 28.8F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions.
		return super.canAttackEntity(entity) && !(entity instanceof EntityBlazeTitanMinion);
	}

	/**
	 * From a quarter of the maximum health down, while not dying: volleys follow each other
	 * faster (EntityAIBlazeTitanAttack), outgoing hits double and incoming ones are cut to a third.
	 */
	@Override
	public boolean isArmored() {
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0F;
	}

	@Override
	public void attackEntity(EntityLivingBase entity, float amount) {
		super.attackEntity(entity, this.isArmored() ? amount * 2.0F : amount);
	}

	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		return super.hurt(damageSource, this.isArmored() ? amount / 3.0F : amount);
	}

	@Override
	public EnumParticleTypes getParticles() {
		return EnumParticleTypes.SMOKE_LARGE;
	}

	@Override
	protected SoundEvent func_184639_G() {
		return this.getWaiting() ? null : TheTitansNeoSounds.TITAN_BLAZE_BREATHE.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_BLAZE_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_BLAZE_DEATH.get();
	}

	/**
	 * Rises while the target's eyes are above its own and falls at 60% of the speed, like a blaze.
	 */
	@Override
	public void aiStep() {
		if (!this.field_70122_E && this.field_70181_x < 0.0D) {
			this.field_70181_x *= 0.6D;
		}
		EntityLivingBase target = this.func_70638_az();
		if (!this.field_70170_p.field_72995_K && target != null && this.deathTicks <= 0 && !this.getWaiting()
				&& target.field_70163_u + target.func_70047_e() > this.field_70163_u + this.func_70047_e()) {
			this.field_70181_x += (0.3D - this.field_70181_x) * 0.3D;
			this.field_70160_al = true;
		}
		super.aiStep();
	}

	@Override
	public void tick() {
		super.tick();
		this.checkWaiting(16.0D);
		if (this.field_70170_p.field_72995_K && this.isCharged()) {
			for (int i = 0; i < 4; ++i) {
				this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * Removal, with the loot, comes 200 ticks after death; meanwhile the titan smokes and bursts.
	 */
	@Override
	public int getThreashHold() {
		return 200;
	}

	@Override
	protected void tickTitanDeath() {
		this.setCharged(false);
		float ox = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		float oy = this.field_70146_Z.nextFloat() * this.field_70131_O;
		float oz = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, this.field_70165_t + ox, this.field_70163_u + oy, this.field_70161_v + oz, 0.0D, 0.0D, 0.0D);
		super.tickTitanDeath();
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151072_bj), 128);
		this.dropItemTitan(new ItemStack(Items.field_151065_br), 64);
		this.dropItemTitan(new ItemStack(Items.field_151114_aO), 64);
		// 1 to 12 emeralds and diamonds, 1 to 4 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(12));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(4));
	}

	/**
	 * The caps EntityTitan.summomMinions() fills, each kind one minion at a time at its 1-in-50
	 * chance.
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
}
