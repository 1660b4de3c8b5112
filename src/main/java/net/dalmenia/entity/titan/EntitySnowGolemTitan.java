package net.dalmenia.entity.titan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.snowtitan.EntityAISnowGolemTitanShoot;
import net.dalmenia.entity.projectile.EntitySnowballTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Snow golem titan, made from a snow golem by the growth serum. Like a snow golem it hunts
 * monsters and pelts them with snowballs. Its head (LayerSnowGolemTitanHead) follows its health.
 */
public class EntitySnowGolemTitan extends EntityTitan {

	public EntitySnowGolemTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70728_aV = 5000;
	}

	public EntitySnowGolemTitan(World level) {
		this(TheTitansNeoEntities.SNOW_GOLEM_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 4000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 60.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// A shot every 20 ticks at point blank, every 60 at 64 blocks and beyond; it closes in on
		// targets within 128.
		this.field_70714_bg.func_75776_a(1, new EntityAISnowGolemTitanShoot(this, 20, 60, 64.0F, 128.0F, 1.0F));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLiving.class, 10, true, false, entity -> entity instanceof IMob));
	}

	@Override
	protected void refreshAttributes() {
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4000.0D + this.getExtraPower() * 200.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(60.0D + this.getExtraPower() * 6.0D);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A snow golem's 0.7 by 1.9 at the renderers' scale of 16.
		return EntityDimensions.scalable(11.2F, 30.4F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.LESSER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Golem titans never fight each other.
		return super.canAttackEntity(entity) && !(entity instanceof EntitySnowGolemTitan) && !(entity instanceof EntityIronGolemTitan);
	}

	/**
	 * The shoot goal paths it to its target; it does not walk there on its own.
	 */
	@Override
	public boolean shouldMove() {
		return false;
	}

	/**
	 * A snowball from the head, thrown as a snow golem throws its own; the titan's snowball flies
	 * straight, so it is aimed at the target's middle with no arc.
	 */
	public void performRangedAttack(EntityLivingBase target, float distanceFactor) {
		double headY = this.field_70163_u + this.func_70047_e();
		EntitySnowballTitan snowball = new EntitySnowballTitan(this.field_70170_p, this);
		snowball.func_70107_b(this.field_70165_t, headY, this.field_70161_v);
		double dx = target.field_70165_t - this.field_70165_t;
		double dy = target.field_70163_u + target.field_70131_O * 0.5D - headY;
		double dz = target.field_70161_v - this.field_70161_v;
		snowball.shoot(dx, dy, dz, 1.6F, 12.0F);
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(snowball);
		}
		this.func_184185_a(SoundEvents.field_187805_fE, 10.0F, 0.4F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
	}

	@Override
	protected SoundEvent func_184639_G() {
		return this.getWaiting() ? null : SoundEvents.field_187799_fB;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187803_fD;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187801_fC;
	}

	@Override
	public float getVoicePitch() {
		return super.getVoicePitch() * 0.5F;
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		this.shakeNearbyPlayerCameras(2000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 5.0F, 1.2F);
	}

	@Override
	public void tick() {
		super.tick();
		this.checkWaiting(16.0D);
	}

	/**
	 * Removal, with the loot, comes 100 ticks after death; the titan crumbles into snow meanwhile.
	 */
	@Override
	public int getThreashHold() {
		return 100;
	}

	@Override
	protected void tickTitanDeath() {
		for (int i = 0; i < 8; ++i) {
			this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		}
		super.tickTitanDeath();
	}

	@Override
	protected void dropAllItem() {
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t, this.field_70163_u + 4.0D, this.field_70161_v, new ItemStack(Items.field_151126_ay), 256);
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}
}
