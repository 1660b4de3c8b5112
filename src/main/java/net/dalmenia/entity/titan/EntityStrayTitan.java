/*
 * Defines a titan variant that builds on EntitySkeletonTitan with a synced baby flag, ranged arrow
 * attacks and minion summoning. The baby flag is kept in the entity data under BABY and saved as
 * IsBaby. It sets the health and damage bases through refreshAttributes, the hitbox size, the
 * display name and whether summoned minions are babies. Each tick, tick may request one of the
 * animations 11, 12, 13 or 17 when a visible target is beyond melee range. animationTick then
 * fires arrows on fixed animation ticks, and summomMinions spawns a fixed wave on the first tick
 * of animation 13.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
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
import net.minecraft.world.entity.projectile.Arrow;
import net.dalmenia.entity.minion.EntityStrayMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

public class EntityStrayTitan extends EntitySkeletonTitan {

	/**
	 * Boolean synced through the entity data manager; func_70088_a registers it with default
	 * false, so isBaby has a value before any setBaby call.
	 */
	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityStrayTitan.class, DataSerializers.field_187198_h);

	/**
	 * Per-animation spawn counters keyed by animation ID; within this class only key 11 is used,
	 * to cap the Harcadium arrow rain at 84 arrows.
	 */
	private final Map<Integer, Integer> rangedSpawnCount = new HashMap<>();

	/**
	 * Attributes are refreshed before titan health is set, so titan health starts at the full
	 * func_110138_aP value; the bow is given again in finalizeSpawn.
	 */
	public EntityStrayTitan(EntityType<? extends EntityTitan> type, World world) {
		super(type, world);
		refreshAttributes();
		setTitanHealth(func_110138_aP());
		func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(TheTitansNeoItems.STRAY_TITAN_BOW.get()));
	}

	public EntityStrayTitan(World world) {
		this(TheTitansNeoEntities.STRAY_TITAN.get(), world);
	}

	/**
	 * Static template layered on the skeleton titan's; the bases equal what refreshAttributes sets
	 * for an adult with zero extra power.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return EntitySkeletonTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 20000D) // MAX_HEALTH
				.add(SharedMonsterAttributes.field_111264_e, 180.0D) // ATTACK_DAMAGE
				.add(SharedMonsterAttributes.field_188791_g, 12D);
	}

	@Override
	public boolean isBaby() {
		return this.field_70180_af.func_187225_a(BABY);
	}

	/**
	 * Re-applies attributes so the baby base of 10000 (adult 20000) takes effect at once, and the
	 * size. Titan health is not reset here.
	 */
	public void setBaby(boolean baby) {
		this.field_70180_af.func_187227_b(BABY, baby);
		refreshAttributes();
		refreshDimensions();
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(BABY, false);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// Going through setBaby rather than writing BABY directly also re-applies attributes and
		// dimensions for the loaded state.
		setBaby(tag.func_74767_n("IsBaby"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("IsBaby", isBaby());
	}

	@Override
	public void setAnimatedID(int animationID) {
		// Any request for animation 14 plays 17 instead, the aimed slowing-arrow sequence handled
		// in animationTick.
		super.setAnimatedID(animationID == 14 ? 17 : animationID);
	}

	@Override
	protected void refreshAttributes() {
		// Example: a baby with extra power 2 gets 10000 + 2 × 1000 = 12000 max health and 180 + 2
		// × 30 = 240 attack damage; the third attribute stays at 12 whatever the power.
		double health = isBaby() ? 10000D : 20000D;
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health + getExtraPower() * 1000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(180.0D + this.getExtraPower() * 30.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0D);
	}

	@Override
	public SpawnGroupData finalizeSpawn(World world, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable NBTTagCompound tag) {
		groupData = super.finalizeSpawn(world, difficulty, spawnType, groupData, tag);
		// About a 5% roll. setBaby runs before the health line below, so a baby's lower max health
		// is the value copied into titan health.
		if (world.field_73012_v.nextFloat() < 0.05F) {
			setBaby(true);
		}
		setTitanHealth(func_110138_aP());
		func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(TheTitansNeoItems.STRAY_TITAN_BOW.get()));
		return groupData;
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// Width by height is 6 × 18 for a baby and 8 × 32 for an adult.
		return EntityDimensions.scalable(isBaby() ? 6F : 8F, isBaby() ? 18F : 32F);
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(isBaby() ? "entity.thetitans.baby_stray_titan" : "entity.thetitans.stray_titan");
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Adds to the parent's rules: no EntityStrayMinion of any master passes this check.
		return super.canAttackEntity(entity) && !(entity instanceof EntityStrayMinion);
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Silent while waiting and during animation 13, the wave-summon animation used by
		// summomMinions.
		return !getWaiting() && getAnimationID() != 13 ? TheTitansNeoSounds.TITAN_STRAY_LIVING.get() : null;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_STRAY_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_STRAY_DEATH.get();
	}

	/**
	 * A fixed factor of 1 means no slowdown; applyFlayingFrostSlowdown likewise returns the motion
	 * as given.
	 */
	public float getFlayingFrostSlowdownFactor() {
		return 1F;
	}

	public Vec3d applyFlayingFrostSlowdown(Vec3d motion) {
		return motion;
	}

	@Override
	public void tick() {
		super.tick();
		// Every condition must hold: field_72995_K false, idle at animation 0, a living target
		// that canAttackEntity allows and func_70635_at sees, and func_70068_e to it above
		// getMeleeRange(). Then a 1-in-100 roll per tick decides whether to start an attack.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && this.func_70638_az() != null && this.func_70638_az().func_70089_S()
				&& this.canAttackEntity(this.func_70638_az()) && this.func_70635_at().func_75522_a(this.func_70638_az())
				&& this.func_70068_e(this.func_70638_az()) > this.getMeleeRange() && this.field_70146_Z.nextInt(100) == 0) {
			// Each of the four IDs is equally likely; 17 is requested directly, the same animation
			// a request for 14 would become.
			int[] attacks = {11, 12, 13, 17};
			AnimationUtils.sendPacket(this, attacks[this.field_70146_Z.nextInt(attacks.length)]);
		}
	}

	@Override
	public void animationTick() {
		int animation = this.getAnimationID();
		if (animation == 11) {
			tickHarcadiumArrowRain();
		} else if (animation == 12) {
			// Animation 12 fires a single slowing arrow, on tick 70 only.
			if (this.isAnimationTick(70)) {
				spawnSlowingTitanArrow(3.0F, 0.15F);
			}
		} else if (animation == 17) {
			// Animation 17 turns toward the target on ticks 40 to 96, fires one slowing arrow at
			// tick 98 and resets to animation 0 from tick 140 on.
			if (this.getAnimationTick() >= 40 && this.getAnimationTick() < 97 && this.func_70638_az() != null) {
				this.lookAt(this.func_70638_az(), 180F, 30F);
			}
			if (this.isAnimationTick(98)) {
				spawnSlowingTitanArrow(3.0F, 0.15F);
			}
			if (this.getAnimationTick() >= 140) {
				AnimationUtils.sendPacket(this, 0);
			}
		} else {
			// Every other animation, including 13, goes to the parent's handling.
			super.animationTick();
		}
	}

	private void tickHarcadiumArrowRain() {
		// Returning here also skips the counter reset below.
		if (this.func_70638_az() == null) {
			return;
		}
		// The window is ticks 75 to 159 inclusive, 85 ticks, with at most one arrow per tick and a
		// cap of 84. The count reaches 84 at tick 158, so tick 159 fires nothing. Outside the
		// window the counter is cleared, so the next rain starts from zero.
		if (this.getAnimationTick() >= 75 && this.getAnimationTick() <= 75 + 84) {
			int count = this.rangedSpawnCount.containsKey(11) ? this.rangedSpawnCount.get(11) : 0;
			if (count < 84) {
				spawnHarcadiumArrow(1.5F, 0.15F);
				this.rangedSpawnCount.put(11, count + 1);
			}
		} else {
			this.rangedSpawnCount.remove(11);
		}
	}

	/**
	 * Has no target check of its own; configureArrowTowardsTarget needs a target, and
	 * tickHarcadiumArrowRain checks for one before calling.
	 */
	private void spawnHarcadiumArrow(float velocity, float inaccuracy) {
		EntityHarcadiumArrow harcadiumArrow = new EntityHarcadiumArrow(this.field_70170_p);
		// The start point jitters up to ±1.5 blocks on X and Z and ±0.5 on Y around a point 17
		// blocks above the titan.
		configureArrowTowardsTarget(harcadiumArrow, velocity, inaccuracy, this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F,
				this.field_70163_u + 17D + (this.field_70146_Z.nextFloat() - 0.5F), this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F);
		harcadiumArrow.setOwner(this);
		harcadiumArrow.setBaseDamage((double) 90F);
		harcadiumArrow.setCritArrow(true);
		// The arrow is configured on both sides but added to the world only when field_72995_K is
		// false.
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(harcadiumArrow);
		}
	}

	private void spawnSlowingTitanArrow(float velocity, float inaccuracy) {
		// This guard is needed because configureArrowTowardsTarget reads the target without a null
		// check.
		if (this.func_70638_az() == null) {
			return;
		}
		EntityTitanArrowSlowing titanArrow = new EntityTitanArrowSlowing(this.field_70170_p);
		// Fired from the point 17 blocks straight above the titan, with no jitter.
		configureArrowTowardsTarget(titanArrow, velocity, inaccuracy, this.field_70165_t, this.field_70163_u + 17D, this.field_70161_v);
		titanArrow.setOwner(this);
		titanArrow.setBaseDamage((double) 90F);
		titanArrow.setCritArrow(true);
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(titanArrow);
		}
	}

	/**
	 * Precondition: func_70638_az() is non-null. Aims at the target's position raised by half of
	 * func_70047_e() and adds up to ±inaccuracy/2 of random offset per axis. It then adds 0.2 ×
	 * the horizontal distance, measured before that offset, to the vertical component. Example: a
	 * target 30 blocks away horizontally raises dy by 6.
	 */
	private void configureArrowTowardsTarget(Arrow arrow, float velocity, float inaccuracy, double startX, double startY, double startZ) {
		EntityLivingBase target = this.func_70638_az();
		double dx = target.field_70165_t - startX;
		double dy = target.field_70163_u + target.func_70047_e() * 0.5D - startY;
		double dz = target.field_70161_v - startZ;
		double horizontalDistance = MathHelper.func_76133_a(dx * dx + dz * dz);
		dx += (double) ((this.field_70146_Z.nextFloat() - 0.5F) * inaccuracy);
		dy += (double) ((this.field_70146_Z.nextFloat() - 0.5F) * inaccuracy);
		dz += (double) ((this.field_70146_Z.nextFloat() - 0.5F) * inaccuracy);
		arrow.func_70107_b(startX, startY, startZ);
		arrow.func_70186_c(dx, dy + horizontalDistance * 0.2D, dz, velocity, 1.0F);
	}

	@Override
	public void summomMinions() {
		// Neither the random batches nor the animation-13 wave run when field_72995_K is true or
		// on peaceful.
		if (this.field_70170_p.field_72995_K || this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
			return;
		}

		// A 1-in-50 roll per call. A type is eligible while fewer than 5 of it are counted within
		// 70. The cap only gates the choice, so one batch of 15, or 30 for priests, can go well
		// past 5. Example: with 5 Loyalists nearby, the pick is among Priest, Zealot and Bishop.
		if (this.field_70146_Z.nextInt(50) == 0) {
			ArrayList<EnumMinionType> available = new ArrayList<>();
			if (getStrayMinionQuantity(70F, EnumMinionType.LOYALIST) < 5) available.add(EnumMinionType.LOYALIST);
			if (getStrayMinionQuantity(70F, EnumMinionType.PRIEST) < 5) available.add(EnumMinionType.PRIEST);
			if (getStrayMinionQuantity(70F, EnumMinionType.ZEALOT) < 5) available.add(EnumMinionType.ZEALOT);
			if (getStrayMinionQuantity(70F, EnumMinionType.BISHOP) < 5) available.add(EnumMinionType.BISHOP);
			if (!available.isEmpty()) {
				EnumMinionType selected = available.get(this.field_70146_Z.nextInt(available.size()));
				func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50F, 1F);
				spawnStrayMinions(selected, selected == EnumMinionType.PRIEST ? 30 : 15, this.field_70131_O * 2F);
			}
		}
		// Runs once, on tick 1 of animation 13, and spawns 17 minions of five types within 12 ×
		// func_70131_O. It can happen on the same call as a batch from the roll above.
		if (this.getAnimationID() == 13 && this.isAnimationTick(1)) {
			func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50F, 1F);
			func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 50F, 1.5F);
			spawnStrayMinions(EnumMinionType.TEMPLAR, 3, this.field_70131_O * 12F);
			spawnStrayMinions(EnumMinionType.ARBITRATOR, 6, this.field_70131_O * 12F);
			spawnStrayMinions(EnumMinionType.GUARDIAN, 6, this.field_70131_O * 12F);
			spawnStrayMinions(EnumMinionType.GRANDMASTER, 1, this.field_70131_O * 12F);
			spawnStrayMinions(EnumMinionType.LORD, 1, this.field_70131_O * 12F);
		}
	}

	/**
	 * There is no side check here; summomMinions returns first when field_72995_K is true. Each
	 * minion copies the titan's baby flag and gets health from func_110138_aP after its type is
	 * set. It is linked with setMaster before being added.
	 */
	private void spawnStrayMinions(EnumMinionType minionType, int amount, float radius) {
		for (int i = 0; i < amount; i++) {
			EntityStrayMinion minion = new EntityStrayMinion(this.field_70170_p);
			setRandomSpawnPosition(minion, radius);
			minion.setYRot(this.field_70146_Z.nextFloat() * 360F);
			minion.setBaby(this.isBaby());
			minion.setMinionType(minionType.getId());
			minion.func_70606_j(minion.func_110138_aP());
			minion.setMaster(this);
			this.field_70170_p.func_72838_d(minion);
		}
	}

	private void setRandomSpawnPosition(EntityLivingBase entity, float radius) {
		// Both angle and distance are uniform, so spawns gather toward the centre of the disc. Y
		// is one block above the titan regardless of terrain.
		double angle = this.field_70146_Z.nextDouble() * Math.PI * 2D;
		double distance = this.field_70146_Z.nextDouble() * radius;
		entity.func_70107_b(this.field_70165_t + Math.cos(angle) * distance, this.field_70163_u + 1D, this.field_70161_v + Math.sin(angle) * distance);
	}

	public int getStrayMinionQuantity(float radius, EnumMinionType minionType) {
		// Counts minions of the given type in the titan's box grown by radius on each axis, a box
		// rather than a sphere; minions of any master are counted.
		List<EntityStrayMinion> minions = new ArrayList<>();
		for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(radius, radius, radius))) {
			if (entity instanceof EntityStrayMinion) {
				minions.add((EntityStrayMinion) entity);
			}
		}
		minions.sort(Comparator.comparingDouble(entity -> entity.func_70068_e(this)));
		int quantity = 0;
		for (EntityStrayMinion minion : minions) {
			if (minion.getMinionType() == minionType) {
				quantity++;
			}
		}
		return quantity;
	}

	@Override
	protected void dropAllItem() {
		super.dropAllItem();
		EntityItemTitan titanPackedIce = new EntityItemTitan(this.field_70170_p, this.field_70165_t, this.field_70163_u + 4D, this.field_70161_v, new ItemStack(Blocks.field_150403_cj), 256);
		titanPackedIce.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(titanPackedIce);
	}
}
