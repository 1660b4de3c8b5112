/*
 * Makes a titan that, on the server each tick, drops a target it may no longer attack, picks
 * between a melee strike and an iron ingot throw, and lets the running animation do the damage.
 * chooseAttack starts an animation through AnimationUtils.sendPacket and sets a cooldown.
 * animationTick lands the strike at tick 12 or throws the ingot at tick 30. tick() then sends id 0
 * once the strike reaches 30 ticks or the throw 60. The playerCreated flag, saved under
 * PlayerCreated, keeps it off players.
 */
package net.dalmenia.entity.titan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.projectile.EntityIronIngotTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Iron golem titan, made from an iron golem by the growth serum (always player-created then).
 * Piglin titans hunt it. Like an iron golem it hunts monsters and turns on whoever hurts it, but
 * a player-created one never on a player. Animation ids: 1 strike, 5 iron ingot throw, 10 death.
 */
public class EntityIronGolemTitan extends EntityTitan {

	/**
	 * Read by canAttackEntity to spare players, and kept across saves through the PlayerCreated
	 * tag.
	 */
	private boolean playerCreated;
	/**
	 * Ticks left before chooseAttack may start another attack: 35 after a strike and 80 after a
	 * throw, so each cooldown outlasts its animation's 30 or 60 ticks.
	 */
	private int attackAnimationCooldown;

	public EntityIronGolemTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70728_aV = 300000;
	}

	public EntityIronGolemTitan(World level) {
		this(TheTitansNeoEntities.IRON_GOLEM_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 100000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 1500.0D)
				.add(SharedMonsterAttributes.field_188791_g, 20.0D)
				.add(SharedMonsterAttributes.field_111266_c, 1.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// At priority 0 this goal comes before the monster search, so whoever hurts the titan
		// becomes its target; tick() later drops that target if canAttackEntity refuses it, as it
		// does for a player when playerCreated is set.
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
		// Only entities implementing IMob are candidates for this search.
		this.field_70715_bh.func_75776_a(1, new EntityAINearestTargetTitan<>(this, EntityLiving.class, 10, false, false, entity -> entity instanceof IMob));
	}

	@Override
	protected void refreshAttributes() {
		// Each point of extra power adds 5000 health and 150 attack, with no difficulty factor;
		// for example, extra power 2 gives 110000 and 1800.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100000.0D + this.getExtraPower() * 5000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1500.0D + this.getExtraPower() * 150.0D);
		// This third attribute stays at 20 whatever the extra power.
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);
	}

	public boolean isPlayerCreated() {
		return this.playerCreated;
	}

	public void setPlayerCreated(boolean playerCreated) {
		this.playerCreated = playerCreated;
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// An iron golem's 1.4 by 2.7 at the renderers' scale of 16.
		return EntityDimensions.scalable(22.4F, 43.2F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GREATER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Golem titans never fight each other.
		return super.canAttackEntity(entity) && !(entity instanceof EntityIronGolemTitan) && !(entity instanceof EntitySnowGolemTitan)
				&& !(entity instanceof EntityPlayer && this.isPlayerCreated());
	}

	@Override
	public boolean shouldMove() {
		// It walks only while no animation plays and it has a target, so it stands still during a
		// strike or a throw.
		return this.getAnimationID() == 0 && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_HIT_METAL.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}

	@Override
	public float getVoicePitch() {
		return super.getVoicePitch() * 0.5F;
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		this.shakeNearbyPlayerCameras(6000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0F, 0.9F);
	}

	@Override
	public void tick() {
		super.tick();
		// The cooldown counts down on both sides; everything past the client check below runs on
		// the server only.
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		this.checkWaiting(16.0D);
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		EntityLivingBase target = this.func_70638_az();
		// A target is dropped only between animations, once it is dead, removed or refused by
		// canAttackEntity.
		if (this.getAnimationID() == 0 && target != null && !(target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target))) {
			this.func_70624_b(null);
			target = null;
		}
		// No new attack starts while the titan is waiting, while an animation runs, or before the
		// cooldown reaches 0.
		if (this.getAnimationID() == 0 && target != null && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			this.chooseAttack(target);
		}
		this.animationTick();
		// Both attacks end here: the strike at tick 30, the throw at 60.
		int id = this.getAnimationID();
		// Sending id 0 returns the titan to idle, which lets shouldMove and chooseAttack act
		// again.
		if (id == 1 && this.getAnimationTick() >= 30 || id == 5 && this.getAnimationTick() >= 60) {
			AnimationUtils.sendPacket(this, 0);
		}
	}

	/**
	 * In melee range the strike 1; beyond it, in sight, a 1-in-60 roll throws an iron ingot (5).
	 */
	private void chooseAttack(EntityLivingBase target) {
		double distanceSq = this.func_70068_e(target);
		// Beyond the run range, compared as squared distances, it gives up the target instead of
		// attacking.
		if (distanceSq > this.getRunRange() * this.getRunRange()) {
			this.func_70624_b(null);
		} else if (distanceSq < this.getMeleeRange()) {
			this.attackAnimationCooldown = 35;
			AnimationUtils.sendPacket(this, 1);
		} else if (this.func_70685_l(target) && this.field_70146_Z.nextInt(60) == 0) {
			this.attackAnimationCooldown = 80;
			AnimationUtils.sendPacket(this, 5);
		}
	}

	@Override
	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		// Tick 12 of the strike deals the base attack value once, then knocks the target back.
		if (id == 1 && this.isAnimationTick(12) && target != null) {
			this.shakeNearbyPlayerCameras(20000.0D);
			this.func_184185_a(SoundEvents.field_187596_cD, 20.0F, 0.5F);
			this.attackEntity(target, (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e));
			this.knockbackEntity(target, this.getKnockbackAmount());
		}
		// The ingot is thrown at tick 30 only if the target is still alive.
		if (id == 5 && this.isAnimationTick(30) && target != null && target.func_70089_S()) {
			this.throwIronIngot(target);
		}
	}

	/**
	 * The ingot leaves the head, 4 blocks ahead of the titan's front (the ingot hits whatever it
	 * touches, its thrower too), straight at the target.
	 */
	private void throwIronIngot(EntityLivingBase target) {
		Vec3d look = this.func_70040_Z();
		// Half the width plus 4, measured along the look vector; for example, a width of 22.4 puts
		// the ingot 15.2 blocks from the centre.
		double reach = this.field_70130_N * 0.5D + 4.0D;
		double ingotX = this.field_70165_t + look.field_72450_a * reach;
		double ingotY = this.field_70163_u + this.func_70047_e();
		double ingotZ = this.field_70161_v + look.field_72449_c * reach;
		EntityIronIngotTitan ingot = new EntityIronIngotTitan(this.field_70170_p, this);
		ingot.func_70107_b(ingotX, ingotY, ingotZ);
		// It aims at the target's mid-height, with speed 1.5 and no spread.
		ingot.shoot(target.field_70165_t - ingotX, target.field_70163_u + target.field_70131_O * 0.5D - ingotY, target.field_70161_v - ingotZ, 1.5F, 0.0F);
		this.field_70170_p.func_72838_d(ingot);
	}

	@Override
	protected int getDeathAnimationID() {
		return 10;
	}

	/**
	 * Removal, with the loot, comes 200 ticks into the death animation.
	 */
	@Override
	public int getThreashHold() {
		return 200;
	}

	@Override
	protected void dropAllItem() {
		// A single titan item entity carries all 256 ingots, placed 4 blocks above the titan and
		// kept from pickup for 40 ticks.
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t, this.field_70163_u + 4.0D, this.field_70161_v, new ItemStack(Items.field_151042_j), 256);
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// A save without the tag loads as not player-created, because a missing boolean reads as
		// false.
		this.setPlayerCreated(tag.func_74767_n("PlayerCreated"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("PlayerCreated", this.isPlayerCreated());
	}
}
