/*
 * A skeleton-based minion mob whose behaviour is chosen by one synced integer type. That type
 * selects the mob's attribute values, armor value, weapon, name, sounds and drops. It also selects
 * a branch in func_70071_h_: healing an ally, leaping at targets, summoning lesser minions, or a
 * hovering, self-healing, blast-casting pattern. The damage handler drops hits from team sources
 * and allied attackers, and a landed hit rallies every nearby minion of this class against the
 * attacker. Ranged attacks pick one of five random volleys, or a melee hit when close. A master
 * titan, when set, decides what may be targeted and is notified on removal. The templar type
 * replaces normal death with a long effect sequence.
 */
package net.dalmenia.entity.minion;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityWitherSkeletonTitanMinion extends EntitySkeleton implements RangedAttackMob, IMinion {
	/**
	 * Synced integer registered with default 0 in func_70088_a. Every type switch reads it through
	 * getMinionTypeInt or getMinionType, so equipment and attributes depend on it being written
	 * first.
	 */
	private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityWitherSkeletonTitanMinion.class,
			DataSerializers.field_187192_b);
	/**
	 * Only the templar branch of func_70071_h_ adds this goal to the task list, and it removes it
	 * again at random; other types never use it.
	 */
	public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1D, 5, 64);
	/**
	 * Added to the task list at priority 3 by reassessWeaponGoal, which removes it first so it is
	 * never registered twice.
	 */
	public final EntityAIMeleeAttack meleeAttackGoal = new EntityAIMeleeAttack(this, 1.2D, true);
	/**
	 * When non-null, canAttack and func_70624_b defer to this titan, func_70106_y tells it one
	 * minion of this type is gone, and a dying templar heals it.
	 */
	public EntityTitan master;
	/**
	 * The priest branch heals this entity until it reaches full, then sets it back to null.
	 */
	private EntityLivingBase entityToHeal;
	/**
	 * 0 lets the templar hover toward its target and re-adds the ranged goal; it becomes 1 when
	 * the random re-roll happens while standing on the ground.
	 */
	private int attackPattern;
	/**
	 * Extra height above its own eyes that the templar tries to stay below the target's eyes;
	 * re-rolled to 0.5–3.5 every 100 updates.
	 */
	private float heightOffset = 0.5F;
	/**
	 * Counts down once per templar update; at zero or below it triggers a jump and a new
	 * heightOffset.
	 */
	private int heightOffsetUpdateTime;
	/**
	 * Saved and loaded with NBT, so a templar's death sequence resumes from the stored count.
	 */
	public int deathTicks;
	public int randomSoundDelay;
	/**
	 * Countdown for a delayed hurt sound; func_70636_d plays the sound when it steps from 1 to 0.
	 * Rallying sets it to 0–39.
	 */
	public int randSoundDelay;

	/**
	 * Dodge state for the zealot: a non-zero xxa blocks a second dodge until causeFallDamage
	 * resets both fields to 0.
	 */
	public float xxa;
	public float zza;

	/**
	 * Set true when the templar lifts itself toward a target and false whenever it is on the
	 * ground.
	 */
	public boolean hasImpulse;

	/**
	 * The entityType argument is not passed on; only the world reaches super. Java runs field
	 * initializers only after super returns, so goal setup reached from the base constructor sees
	 * meleeAttackGoal as null. The null check in reassessWeaponGoal allows for that, and the call
	 * here registers the goal once the field exists.
	 */
	public EntityWitherSkeletonTitanMinion(EntityType<? extends EntityWitherSkeletonTitanMinion> entityType, World level) {
		super(level);
		this.reassessWeaponGoal();
		// Only ground navigators get these three flags; any other navigator type is left as it is.
		if (this.func_70661_as() instanceof PathNavigateGround) {
			PathNavigateGround navigator = (PathNavigateGround) this.func_70661_as();
			navigator.func_179688_b(true);
			navigator.func_179691_c(true);
			navigator.func_179693_d(true);
		}
		// The data parameter still holds its default 0 here, so the default attribute values are
		// applied. Then func_70606_j is set from the refreshed func_110138_aP so the two agree.
		this.refreshAttributes();
		this.func_70606_j(this.func_110138_aP());
	}

	public EntityWitherSkeletonTitanMinion(World level) {
		// Uses the registered entity type, as the bishop and templar summons do.
		this(TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION.get(), level);
	}

	/**
	 * Base attribute values. refreshAttributes overwrites field_111267_a and field_111264_e for
	 * every type, plus one more key for the zealot and the templar.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder()
				.add(SharedMonsterAttributes.field_111267_a, 20.0D)
				.add(SharedMonsterAttributes.field_111264_e, 3D)
				.add(SharedMonsterAttributes.field_111265_b, 32D)
				.add(SharedMonsterAttributes.field_111266_c, 1D);
	}

	@Override
	protected void func_184651_r() {
		// Goals are added after the parent's, all at priority 0. reassessWeaponGoal runs at the
		// end, but the null guard makes it do nothing if this runs during the base constructor.
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
		this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, d -> true));
		// Accepts only skeleton titans whose getSkeletonType() is 1. The damage handler applies
		// the same test to ignore hits from such titans.
		this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100D, titan -> (titan instanceof EntitySkeletonTitan) && ((EntitySkeletonTitan) titan).getSkeletonType() == 1));
		this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
		this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.SkeletonTitan));
		this.reassessWeaponGoal();
	}

	@Override
	public int getMinionTypeInt() {
		return this.field_70180_af.func_187225_a(MINION_TYPE);
	}

	@Override
	public void setMinionType(int minionType) {
		// Order matters here: the type must be written before populateDefaultEquipmentSlots and
		// refreshAttributes, because both switch on it. Attributes change but func_70606_j is not
		// refilled, so callers such as the summon code refill it themselves.
		this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
		this.populateDefaultEquipmentSlots(this.field_70170_p.field_73012_v, this.field_70170_p.func_175649_E(this.func_180425_c()));
		this.refreshAttributes();
	}

	@Override
	public EntityTitan getMaster() {
		return this.master;
	}

	@Override
	public void setMaster(EntityTitan master) {
		// Stored as given, with no check of the titan's kind; the master filter in the goal list
		// is the only place that tests it.
		this.master = master;
	}

	@Override
	public EntityLivingBase getEntityToHeal() {
		return this.entityToHeal;
	}

	@Override
	public void setEntityToHeal(EntityLivingBase entityToHeal) {
		this.entityToHeal = entityToHeal;
	}

	public Vec3d getDeltaMovement() {
		// Builds a new vector on each call, so changing the result does not move the entity; use
		// setDeltaMovement for that.
		return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	public void setDeltaMovement(double x, double y, double z) {
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
		// Sets field_70133_I alongside the three motion components each time motion is replaced.
		this.field_70133_I = true;
	}

	public void setXRot(float xRot) {
		this.field_70125_A = xRot;
	}

	public float getXRot() {
		return this.field_70125_A;
	}

	public void setYRot(float yRot) {
		this.field_70177_z = yRot;
	}

	public float getYRot() {
		return this.field_70177_z;
	}

	public boolean onGround() {
		return this.field_70122_E;
	}

	public boolean addEffect(PotionEffect effect) {
		// Returns true unconditionally, whatever func_70690_d did with the effect.
		this.func_70690_d(effect);
		return true;
	}

	public boolean addEffect(PotionEffect effect, Entity source) {
		// The source argument is ignored; this behaves exactly like the one-argument overload.
		this.func_70690_d(effect);
		return true;
	}

	public void func_184724_a(boolean swingingArms) {
		//NO-OP
	}

	@Override
	public void func_82196_d(EntityLivingBase target, float velocity) {
		// Both entry points end in performRangedAttack, so the volley logic lives in one place.
		this.performRangedAttack(target, velocity);
	}

	protected EntityItem spawnAtLocation(Item item, int i) {
		// The int is the stack size; the drop uses a vertical offset of 0.
		return this.func_70099_a(new ItemStack(item, i), 0.0F);
	}

	protected EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
		return this.func_70099_a(stack, offsetY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		// Only the main hand is mapped; requests for any other slot are dropped without effect.
		if (slot == EquipmentSlot.MAINHAND) {
			this.func_184611_a(EnumHand.MAIN_HAND, stack);
		}
	}

	public void moveRelative(float amount, Vec3d vector) {
		// Vector components go in as x, y, z, with amount as the last argument of the base call.
		super.func_191958_b((float) vector.field_72450_a, (float) vector.field_72448_b, (float) vector.field_72449_c, amount);
	}

	public void offset(MoverType type, Vec3d vector) {
		// The parameter's MoverType is a different type from the one the base call takes, so it is
		// ignored and SELF from net.minecraft.entity.MoverType is always used.
		this.func_70091_d(net.minecraft.entity.MoverType.SELF, vector.field_72450_a, vector.field_72448_b, vector.field_72449_c);
	}

	public void jumpFromGround() {
		this.func_70664_aZ();
	}

	public float distanceTo(Entity entity) {
		return this.func_70032_d(entity);
	}

	public int getHeadRotSpeed() {
		return this.func_70646_bf();
	}

	public void lookAt(Entity entity, float yaw, float pitch) {
		this.func_70625_a(entity, yaw, pitch);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registers the type key with default 0 after the parent's keys; getMinionTypeInt and the
		// NBT code both rely on it being present.
		this.field_70180_af.func_187214_a(MINION_TYPE, 0);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// The type is set without setMinionType, so the weapon loaded by super is kept; the type's
		// attributes are re-applied.
		this.field_70180_af.func_187227_b(MINION_TYPE, tag.func_74762_e("MinionType"));
		this.refreshAttributes();
		this.deathTicks = tag.func_74762_e("DeathTicks");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		// The key names written here must match the ones read in func_70037_a.
		super.func_70014_b(tag);
		tag.func_74768_a("MinionType", this.getMinionTypeInt());
		tag.func_74768_a("DeathTicks", this.deathTicks);
	}

	/**
	 * The count argument is not used; exactly one stack with damage value 1 is dropped.
	 */
	protected void dropRareDrop(int count) {
		this.spawnAtLocation(new ItemStack(Items.field_151144_bL, 1, 1), 0.0F);
	}

	/**
	 * Every roll uses nextInt(n + loottingLevel), giving 0 to n-1+loottingLevel items. With
	 * looting 0, the first loop drops 0–2 items and the second 0–4. The third roll is nextInt(3) -
	 * 1, which gives −1..1, so at most one item drops and −1 simply skips the loop.
	 */
	protected void func_70628_a(boolean attackedRecently, int loottingLevel) {
		int j = this.field_70146_Z.nextInt(3 + loottingLevel);
		int k;
		for (k = 0; k < j; ++k) {
			this.spawnAtLocation(Items.field_151103_aS, 1);
		}
		j = this.field_70146_Z.nextInt(5 + loottingLevel);
		for (k = 0; k < j; ++k) {
			this.spawnAtLocation(new ItemStack(Items.field_151100_aR, 1, 15), 0.0F);
		}
		j = this.field_70146_Z.nextInt(3 + loottingLevel) - 1;
		for (k = 0; k < j; ++k) {
			this.spawnAtLocation(Items.field_151044_h, 1);
		}
		// Tiers are nested, so a higher type int also gets every lower tier. At 1 or more it drops
		// 0–3 extra items, plus 0..looting more when looting is positive.
		if (this.getMinionTypeInt() >= 1) {
			j = this.field_70146_Z.nextInt(4);
			if (loottingLevel > 0) {
				j += this.field_70146_Z.nextInt(loottingLevel + 1);
			}
			for (k = 0; k < j; ++k) {
				this.spawnAtLocation(Items.field_151062_by, 1);
			}
			// At 2 or more it drops 0–1 stacks plus looting; each stack has a 1-in-10 chance to be
			// the damage-value-1 variant.
			if (this.getMinionTypeInt() >= 2) {
				j = this.field_70146_Z.nextInt(2);
				if (loottingLevel > 0) {
					j += this.field_70146_Z.nextInt(loottingLevel + 1);
				}
				for (k = 0; k < j; ++k) {
					if (this.field_70146_Z.nextInt(10) == 0) {
						this.spawnAtLocation(new ItemStack(Items.field_151153_ao, 1, 1), 0.0F);
					} else {
						this.spawnAtLocation(Items.field_151153_ao, 1);
					}
				}
				// At 3 or more, cases 2, 3 and 4 all drop field_150340_R. That makes it a 3-in-5
				// pick, while the other two blocks are 1 in 5 each.
				if (this.getMinionTypeInt() >= 3) {
					j = this.field_70146_Z.nextInt(2);
					if (loottingLevel > 0) {
						j += this.field_70146_Z.nextInt(loottingLevel + 1);
					}
					for (k = 0; k < j; ++k) {
						switch (this.field_70146_Z.nextInt(5)) {
							case 0:
								this.spawnAtLocation(new ItemStack(Blocks.field_150475_bE), 0.0F);
								break;
							case 1:
								this.spawnAtLocation(new ItemStack(Blocks.field_150484_ah), 0.0F);
								break;
							case 2:
								this.spawnAtLocation(new ItemStack(Blocks.field_150340_R), 0.0F);
								break;
							case 3:
								this.spawnAtLocation(new ItemStack(Blocks.field_150340_R), 0.0F);
								break;
							case 4:
								this.spawnAtLocation(new ItemStack(Blocks.field_150340_R), 0.0F);
								break;
						}
					}

					// At 4 or more: a 1-in-5 seed drop, a 1-in-100 rarer seed drop, 2–6 blocks
					// (plus looting) split evenly over three kinds, and always one field_150343_Z.
					if (this.getMinionTypeInt() >= 4) {
						if (this.field_70146_Z.nextInt(5) == 0) {
							this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
						}
						if (this.field_70146_Z.nextInt(100) == 0) {
							this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
						}
						j = 2 + this.field_70146_Z.nextInt(5);
						if (loottingLevel > 0) {
							j += this.field_70146_Z.nextInt(loottingLevel + 1);
						}
						for (k = 0; k < j; ++k) {
							switch (this.field_70146_Z.nextInt(3)) {
								case 0:
									this.spawnAtLocation(new ItemStack(Blocks.field_150475_bE), 0.0F);
									break;
								case 1:
									this.spawnAtLocation(new ItemStack(Blocks.field_150484_ah), 0.0F);
									break;
								case 2:
									this.spawnAtLocation(new ItemStack(Blocks.field_150340_R), 0.0F);
									break;
							}
						}
						this.spawnAtLocation(new ItemStack(Blocks.field_150343_Z), 0.0F);
					}
				}
			}
		}
	}

	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		// Returns the incoming group data unchanged, and the tag argument is not read. The type is
		// picked before equipping because populateDefaultEquipmentSlots switches on it. The summon
		// code calls this and then setMinionType, so the random type is replaced right afterwards.
		super.func_180482_a(difficulty, spawnGroupData);
		SpawnGroupData groupData = spawnGroupData;
		this.setRandomMinionType();
		this.populateDefaultEquipmentSlots(level.field_73012_v, difficulty);
		this.refreshAttributes();
		// Refills func_70606_j after the attributes change, so a freshly spawned minion starts at
		// its type's new maximum.
		this.func_70606_j(this.func_110138_aP());
		return groupData;
	}

	@Override
	public ITextComponent func_145748_c_() {
		// Any type without its own case, including the default 0 state, gets the loyalist key.
		switch (this.getMinionType()) {
			case PRIEST:
				return new TextComponentTranslation("entity.thetitans.wither_skeleton_priest");
			case ZEALOT:
				return new TextComponentTranslation("entity.thetitans.wither_skeleton_zealot");
			case BISHOP:
				return new TextComponentTranslation("entity.thetitans.wither_skeleton_bishop");
			case TEMPLAR:
				return new TextComponentTranslation("entity.thetitans.wither_skeleton_templar");
			default:
				return new TextComponentTranslation("entity.thetitans.wither_skeleton_loyalist");
		}
	}

	public boolean fireImmune() {
		return true;
	}

	@Override
	public void refreshAttributes() {
		switch (this.getMinionType()) {
			case PRIEST:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80.0D);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
				this.field_70728_aV = 15;
				break;
			case ZEALOT:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
				this.field_70728_aV = 100;
				break;
			case BISHOP:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000D);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(20D);
				this.field_70728_aV = 200;
				break;
			case TEMPLAR:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4000D);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(50D);
				this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1D);
				this.field_70728_aV = 1000;
				break;
			default:
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
				this.field_70728_aV = 7;
		}
	}

	public boolean canAttack(EntityLivingBase target) {
		// Titan-team entities are always refused. With a master, the master's canAttack decides
		// alone; without one, both func_70685_l and canAttackEntity must pass.
		if (IMinion.isTitanTeamEntity(target)) {
			return false;
		}
		if (this.getMaster() != null) {
			return this.getMaster().canAttack(target);
		}
		return this.func_70685_l(target) && this.canAttackEntity(target);
	}

	public boolean canAttackType(EntityType<?> entityType) {
		// Refuses the skeleton titan, this minion's own type and the wither minion, whatever the
		// minion type is.
		return entityType != TheTitansNeoEntities.SKELETON_TITAN.get()
				&& entityType != TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION.get()
				&& entityType != TheTitansNeoEntities.WITHER_MINION.get();
	}

	public int getArmorValue() {
		// Armor grows with type: 0 for the default, 2, 15, 18 and 22 for the templar.
		switch (this.getMinionType()) {
			case PRIEST:
				return 2;
			case ZEALOT:
				return 15;
			case BISHOP:
				return 18;
			case TEMPLAR:
				return 22;
			default:
				return 0;
		}
	}

	protected SoundEvent func_184639_G() {
		// Only the templar uses the mod's own sounds; every other type uses the vanilla events.
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_WITHER_SKELETON_LIVING.get();
		}
		return SoundEvents.field_190036_ha;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_WITHER_SKELETON_GRUNT.get();
		}
		return SoundEvents.field_190038_hc;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return TheTitansNeoSounds.TITAN_WITHER_SKELETON_DEATH.get();
		}
		return SoundEvents.field_190037_hb;
	}

	public float getVoicePitch() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// The templar's pitch is raised by 0.3 over the base func_70647_i value.
			return this.func_70647_i() + 0.3F;
		}
		return this.func_70647_i();
	}

	/**
	 * The parent's reduction is applied first. A templar then takes nothing from its own damage,
	 * and sources flagged by func_82725_o are cut to 15 %, for example 20 becomes 3.
	 */
	protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
		damage = super.func_70672_c(damageSource, damage);
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			if (damageSource.func_76346_g() == this) {
				damage = 0.0F;
			}
			if (damageSource.func_82725_o()) {
				damage *= 0.15F;
			}
		}
		return damage;
	}

	@Override
	public void func_70106_y() {
		// The master's count for this type is reduced after the parent call. The templar death
		// sequence reaches this at deathTicks 200, so the count drops only when that sequence
		// ends.
		super.func_70106_y();
		if (this.getMaster() != null) {
			this.getMaster().retractMinionNumFromType(this.getMinionType());
		}
	}

	@Override
	public void func_70624_b(@Nullable EntityLivingBase target) {
		if (target == this) {
			return;
		}
		if (IMinion.isTitanTeamEntity(target)) {
			return;
		}
		if (this.getMaster() != null) {
			if (!this.getMaster().canAttackEntity(target, true)) {
				return;
			}
		} else if (!this.canAttackEntity(target, true)) {
			return;
		}
		super.func_70624_b(target);
	}

	/**
	 * The random and difficulty arguments are not used; the main-hand item depends only on the
	 * type.
	 */
	protected void populateDefaultEquipmentSlots(Random random, DifficultyInstance difficulty) {
		switch (this.getMinionType()) {
			case PRIEST:
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.field_151036_c));
				break;
			case ZEALOT:
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l));
				break;
			case BISHOP:
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.field_151056_x));
				break;
			case TEMPLAR:
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.field_151048_u));
				break;
			default:
				this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.field_151052_q));
		}
	}

	/**
	 * Removing the goal before adding it keeps repeated calls from stacking duplicates. The work
	 * only happens on a server-side world with field_72995_K false.
	 */
	public void reassessWeaponGoal() {
		if (this.meleeAttackGoal == null) {
			return;
		}
		if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
			this.field_70714_bg.func_85156_a(this.meleeAttackGoal);
			this.field_70714_bg.func_75776_a(3, this.meleeAttackGoal);
		}
	}

	public boolean doHurtTarget(Entity entity) {
		// Returns whether the hit landed. The effect needs a living target and type 3 or higher.
		boolean hit = super.func_70652_k(entity);
		if (hit && entity instanceof EntityLivingBase && this.getMinionTypeInt() >= 3) {
			EntityLivingBase livingEntity = (EntityLivingBase) entity;
			// The effect length in seconds depends on difficulty: 10 by default, 20 on normal and
			// 30 on hard. Multiplied by 20 this gives 200, 400 or 600 as the duration.
			int i = 10;
			if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
				i = 20;
			} else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
				i = 30;
			}
			if (i > 0) {
				livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), (int) i * 20, 0));
			}
		}
		return hit;
	}

	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount) {
		Entity entity = damageSource.func_76346_g();
		if (IMinion.isTitanTeamDamageSource(damageSource)) {
			return false;
		}
		if (!this.func_180431_b(damageSource)) {
			if (this.getMinionType() == EnumMinionType.TEMPLAR && "radiation".equals(damageSource.func_76355_l())) {
				return false;
			}
			if (DamageSource.field_82727_n.func_76355_l().equals(damageSource.func_76355_l())) {
				return false;
			}
			if (!(entity instanceof EntityWitherSkeletonTitanMinion || (entity instanceof EntitySkeletonTitan && ((EntitySkeletonTitan) entity).getSkeletonType() == 1))) {
				// The zealot dodge needs a non-null attacker and xxa exactly 0, and it cancels the
				// hit by returning false. Every case leaves xxa non-zero (0.01, 1 or −1), so a
				// second hit lands normally until causeFallDamage clears it. Case 0 sets xxa to
				// 0.01 only to mark the dodge while it moves backward.
				if ((entity != null) && (this.xxa == 0.F)) {
					if (this.getMinionType() == EnumMinionType.ZEALOT) {
						this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1, 2.0F);
						switch (this.field_70146_Z.nextInt(3)) {
							case 0:
								this.zza = -2;
								this.moveRelative(0.99F, new Vec3d(0, 0, -2));
								this.xxa = 0.01F;
								break;
							case 1:
								this.xxa = 1;
								this.moveRelative(0.25F, new Vec3d(1, 0, 0));
								break;
							case 2:
								this.xxa = -1;
								this.moveRelative(0.25F, new Vec3d(-1, 0, 0));
								break;
						}
						this.jumpFromGround();
						return false;
					}
				}
				// A living attacker that passes canAttack is set as the target of every minion of
				// this class within the box grown by 32 on each axis. The query gets this minion
				// as its first argument, and this minion is retargeted separately afterwards. Each
				// rallied minion gets a 0–39 delay before its hurt sound.
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase livingEntity = (EntityLivingBase) entity;
					if (this.canAttack(livingEntity)) {
						List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
						for (Entity minionEntity : entities) {
							if (minionEntity instanceof EntityWitherSkeletonTitanMinion) {
								EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = (EntityWitherSkeletonTitanMinion) minionEntity;
								witherSkeletonTitanMinion.func_70624_b(livingEntity);
								witherSkeletonTitanMinion.randSoundDelay = this.field_70146_Z.nextInt(40);
							}
						}
						this.func_70624_b(livingEntity);
						this.randSoundDelay = this.field_70146_Z.nextInt(40);
					}
				}
				// Damage from a non-living source, or a living attacker that fails canAttack,
				// still reaches the parent here without a rally.
				return super.func_70097_a(damageSource, amount);
			}
		}
		return false;
	}

	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
		// Clearing xxa and zza here re-arms the zealot dodge. A templar then takes no fall damage
		// and returns false; every other type calls the parent and returns true.
		this.xxa = 0F;
		this.zza = 0F;
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return false;
		}
		super.func_180430_e(fallDistance, multiplier);
		return true;
	}

	public void performRangedAttack(EntityLivingBase target, float v) {
		this.func_184609_a(EnumHand.MAIN_HAND);
		// The melee range is width squared plus 36, compared with squared distance. For a target
		// width of 0.6 that is 36.36, about 6.03 blocks. Beyond it, nextInt(5) picks one of five
		// volleys with equal odds.
		if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 6.0D * 6.0D) {
			this.doHurtTarget(target);
		} else {
			int randomInt = this.field_70146_Z.nextInt(5);
			if (randomInt == 0) {
				this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
				// Each of the 100 arrows starts at eye height and aims at a point 4 blocks along
				// the look vector and 1 higher, with inaccuracy 45, so they fan widely. Damage is
				// v×2, plus Gaussian noise×0.25, plus the difficulty's func_151525_a value×0.11.
				// Arrows are built on both sides but only added to the world on the server.
				for (int i = 0; i < 100; ++i) {
					EntityHarcadiumArrow arrow = new EntityHarcadiumArrow(this.field_70170_p);
					double d8 = 4.0D;
					Vec3d vec3 = this.func_70040_Z();
					double d0 = this.field_70165_t + vec3.field_72450_a * d8;
					double d1 = this.field_70163_u + vec3.field_72448_b * d8 + 1.0D;
					double d2 = this.field_70161_v + vec3.field_72449_c * d8;
					arrow.setOwner(this);
					arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
					arrow.func_70186_c(d0, d1, d2, 4.0F, 45.0F);
					arrow.setCritArrow(true);
					arrow.setBaseDamage(v * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(arrow);
					}
				}
			} else if (randomInt == 1) {
				// 200 potions, each harming unless the target is an EntitySkeleton, which gets
				// healing instead. The aim leads the target by one step of its motion and adds 0.2
				// of the horizontal distance to the vertical part to arc the throw; at 10 blocks
				// that adds 2.
				for (int i = 0; i < 200; i++) {
					ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
					if (target instanceof EntitySkeleton) {
						itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
					}
					EntityPotion thrownPotion = new EntityPotion(this.field_70170_p, this, itemStack);
					thrownPotion.field_70125_A += 20.0F;
					double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
					double d1 = target.field_70163_u + 0.5D - this.field_70163_u;
					double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
					double d3 = Math.sqrt(d0 * d0 + d2 * d2);
					thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
					thrownPotion.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 2.0F, 25.0F);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(thrownPotion);
					}
				}
			} else if (randomInt == 2) {
				// 50 small fireballs aim at the target's vertical middle. Gaussian noise with a
				// scale of 9 is added to x and z, so most land near the target but some stray far.
				// They start 2 above the minion's feet. Event 1018 is sent once per fireball
				// unless func_174814_R is true.
				for (int i = 0; i < 50; i++) {
					double d0 = target.field_70165_t - this.field_70165_t;
					double d1 = target.func_174813_aQ().field_72338_b + (double) (target.field_70131_O / 2.0F) - this.field_70163_u - (double) (this.field_70131_O / 2.0F);
					double d2 = target.field_70161_v - this.field_70161_v;
					double d3 = 9.0D;
					if (!this.func_174814_R()) {
						this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
					}
					EntitySmallFireball smallFireball = new EntitySmallFireball(this.field_70170_p, this, d0 + this.field_70146_Z.nextGaussian() * d3, d1, d2 + this.field_70146_Z.nextGaussian() * d3);
					smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 2.0D, this.field_70161_v);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(smallFireball);
					}
				}
			} else if (randomInt == 3) {
				// 256 item entities spawn at the target with upward motion 1, a pickup delay of
				// 6000 and a lifespan of 40–59. The target then gets field_82731_v for 100 at
				// amplifier 2 and 5 damage from field_82727_n. This minion ignores that same
				// source in its own damage handler.
				this.func_184185_a(SoundEvents.field_187856_fd, 1.0F, 0.5F);
				this.field_70170_p.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
				for (int i = 0; i < 256; ++i) {
					EntityItem itemEntity = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151103_aS));
					itemEntity.func_174867_a(6000);
					itemEntity.lifespan = (40 + this.field_70146_Z.nextInt(20));
					itemEntity.func_70024_g(0.0D, 1.0D, 0.0D);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(itemEntity);
					}
				}
				if (!this.field_70170_p.field_72995_K) {
					target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 2));
				}
				if (!this.field_70170_p.field_72995_K) {
					target.func_70097_a(DamageSource.field_82727_n, 5F);
					target.field_70172_ad = 1;
				}
			} else if (randomInt == 4) {
				// The explosion strength scales with target width, so a 0.6-wide target gives 1.2.
				// The explosion, the 100 damage and the four lightning bolts are all centred on
				// the target, and the world is only changed on the server.
				if (!this.field_70170_p.field_72995_K) {
					this.field_70170_p.func_72876_a(this, target.field_70165_t, target.field_70163_u, target.field_70161_v, 2.0F * target.field_70130_N, false);
				}
				if (!this.field_70170_p.field_72995_K) {
					target.func_70097_a(DamageSource.field_180137_b, 100F);
				}
				for (int i = 0; i < 4; ++i) {
					EntityLightningBolt lightningBolt = new EntityLightningBolt(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, false);
					if (!this.field_70170_p.field_72995_K) {
						this.field_70170_p.func_72838_d(lightningBolt);
					}
				}
			}
		}
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// The counter is decremented only while positive, so it stops at 0 and plays the sound
		// once. Passing null to func_184601_bQ works here because that method reads the source
		// only in the templar check, which does not depend on it.
		if (this.randSoundDelay > 0 && --this.randSoundDelay == 0) {
			this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
		}
	}

	protected void dropAllDeathLoot(DamageSource damageSource) {
		super.func_184610_a(true, 0, damageSource);
	}

	@Override
	protected void func_70609_aI() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			this.field_70725_aQ = 0;
			--this.field_70173_aa;
			++this.deathTicks;
			this.setDeltaMovement(0, 0, 0);
			this.offset(MoverType.SELF, new Vec3d(0, 0.1D, 0));
			double mx;
			double my;
			double mz;
			if (this.getMaster() != null) {
				mx = this.field_70165_t - this.getMaster().field_70165_t;
				my = this.field_70163_u + this.field_70131_O / 2F - (this.getMaster().field_70163_u + (this.getMaster().field_70131_O) / 2F);
				mz = this.field_70161_v - this.getMaster().field_70161_v;
				short particleCount = (short) (int) (this.distanceTo(this.getMaster()) * 2.0F);
				for (int i = 0; i < particleCount; ++i) {
					double d9 = i / Math.max(particleCount - 1.0D, 1.0D);
					double d6 = this.field_70165_t + mx * -d9;
					double d7 = this.field_70163_u + (double) this.func_70047_e() + my * -d9;
					double d8 = this.field_70161_v + mz * -d9;
					this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d6, d7, d8, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c);
				}
			}
			// Event 1028 is sent once, on the first call of the sequence, unless func_174814_R is
			// true.
			if (this.deathTicks == 1 && !this.func_174814_R()) {
				this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
			}
			// Loot drops on every fifth count above 150: 155, 160 … 200, which is 10 drops. One
			// more drop follows at 200 in the final block, making 11 on the server.
			if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
				this.dropAllDeathLoot(DamageSource.field_76377_j);
			}
			double x;
			// x, mx and my are reused here as random offsets within the body, so they no longer
			// hold the master deltas. Huge explosion particles show on each of the 21 calls from
			// 180 to 200.
			if (this.deathTicks >= 180 && this.deathTicks <= 200) {
				x = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N);
				mx = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O);
				my = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N);
				this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + x, this.field_70163_u + (double) this.func_70047_e() + mx, this.field_70161_v + my, 0.0D, 0.0D, 0.0D);
			}
			x = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N);
			mx = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O);
			my = (double) ((this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N);
			this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + x, this.field_70163_u + (double) this.func_70047_e() + mx, this.field_70161_v + my, 0.0D, 0.0D, 0.0D);
			this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + x, this.field_70163_u + (double) this.func_70047_e() + mx, this.field_70161_v + my, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());
			// At 200 the master heals by one hundredth of its func_110138_aP, for example 5000
			// gives 50. Checking field_70128_L keeps the final drop, the byte-60 status and
			// func_70106_y from running twice.
			if (this.deathTicks == 200) {
				if (this.getMaster() != null) {
					this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100.0F);
					for (int j = 0; j < 100; ++j) {
						double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
						this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.getMaster().field_70165_t + this.field_70146_Z.nextFloat() * (double) this.getMaster().field_70130_N * 2.0D - (double) this.getMaster().field_70130_N, this.getMaster().field_70163_u + this.field_70146_Z.nextFloat() * (double) this.getMaster().field_70131_O, this.getMaster().field_70161_v + this.field_70146_Z.nextFloat() * (double) this.getMaster().field_70130_N * 2.0D - (double) this.getMaster().field_70130_N, d2, d0, d1);
					}
				}
				if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
					this.dropAllDeathLoot(DamageSource.field_76377_j);
					this.field_70170_p.func_72960_a(this, (byte) 60);
					this.func_70106_y();
				}
			}
		} else {
			super.func_70609_aI();
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Priest: on every 40th value of field_70173_aa the sound plays even when no heal follows.
		// A target below its maximum gains 4; a target already at full is dropped.
		if (this.getMinionType() == EnumMinionType.PRIEST) {
			if (this.getEntityToHeal() != null) {
				if (this.field_70173_aa % 40 == 0) {
					this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
					if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
						this.func_184609_a(EnumHand.MAIN_HAND);
						this.lookAt(this.getEntityToHeal(), 180.0F, this.getHeadRotSpeed());
						this.getEntityToHeal().func_70691_i(4.0F);
					} else {
						this.setEntityToHeal(null);
					}
				}
			}
		} else if (this.getMinionType() == EnumMinionType.ZEALOT) {
			// Zealot: d0 is squared distance, so below 4 means within 2 blocks, and the extra hit
			// is tried on every call at that range. The leap needs ground contact, a target within
			// 16 blocks and more than 3 higher, and a 1-in-40 roll. Horizontal speed becomes
			// 0.5625 along the unit direction plus 0.75 of the current motion.
			if (this.func_70638_az() != null) {
				double d0 = this.func_70068_e(this.func_70638_az());
				if (d0 < 4.0D) {
					this.doHurtTarget(this.func_70638_az());
				}
				if (this.onGround() && d0 < 256.0D && this.func_70638_az().field_70163_u > this.field_70163_u + 3D) {
					if (this.field_70146_Z.nextInt(40) == 0) {
						this.lookAt(this.func_70638_az(), 180.0F, 180.0F);
						this.addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));
						double d01 = this.func_70638_az().field_70165_t - this.field_70165_t;
						double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
						float f2 = (float) Math.sqrt(d01 * d01 + d1 * d1);
						this.jumpFromGround();
						this.setDeltaMovement((d01 / (double) f2) * 0.75 * 0.75 + this.getDeltaMovement().field_72450_a * 0.75, this.getDeltaMovement().field_72448_b,
								(d1 / (double) f2) * 0.75 * 0.75 + this.getDeltaMovement().field_72449_c * 0.75);
					}
				}
			}
		} else if (this.getMinionType() == EnumMinionType.BISHOP) {
			// Bishop: only a masterless, living, server-side bishop on a non-peaceful world
			// summons. Each call makes two independent rolls in [0, 100) against the config
			// percentages, so a rate of 0 never summons. Each summon is positioned and given a
			// random type by finalizeSpawn, then set to type 0 or 1 and refilled before it is
			// added.
			if (this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K) {
				if (this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
					float randomRate = this.field_70146_Z.nextFloat() * 100;
					if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) {
						EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = new EntityWitherSkeletonTitanMinion(this.field_70170_p);
						witherSkeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
						witherSkeletonTitanMinion.setYRot(this.getYRot());
						witherSkeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(witherSkeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
						witherSkeletonTitanMinion.setMinionType(0);
						witherSkeletonTitanMinion.func_70606_j(witherSkeletonTitanMinion.func_110138_aP());
						this.field_70170_p.func_72838_d(witherSkeletonTitanMinion);
					}
					randomRate = this.field_70146_Z.nextFloat() * 100;
					if (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) {
						EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = new EntityWitherSkeletonTitanMinion(this.field_70170_p);
						witherSkeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
						witherSkeletonTitanMinion.setYRot(this.getYRot());
						witherSkeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(witherSkeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
						witherSkeletonTitanMinion.setMinionType(1);
						witherSkeletonTitanMinion.func_70606_j(witherSkeletonTitanMinion.func_110138_aP());
						this.field_70170_p.func_72838_d(witherSkeletonTitanMinion);
					}
				}
			}
		} else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// Templar healing: +1 on every 40th count, plus random chances where nextInt(n) == 1
			// is 1 in n. These are +2 at 1 in 150 always, +2 below 75 %, +5 below 50 % and +5
			// below 25 %. Below 5 % a 1-in-30 roll adds 200.
			if (this.field_70173_aa % 40 == 0) {
				this.func_70691_i(1);
			}
			if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
				this.func_70691_i(2);
			}
			if (this.field_70170_p.field_73012_v.nextInt(100) == 1) {
				if (this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
					this.func_70691_i(2);
				}
			}
			if (this.field_70170_p.field_73012_v.nextInt(35) == 1) {
				if (this.func_110143_aJ() < this.func_110138_aP() * 0.5D) {
					this.func_70691_i(5);
				}
			}
			if (this.field_70170_p.field_73012_v.nextInt(30) == 1) {
				if (this.func_110143_aJ() < this.func_110138_aP() * 0.25D) {
					this.func_70691_i(5);
				}
			}
			if (this.field_70170_p.field_73012_v.nextInt(30) == 1) {
				if (this.func_110143_aJ() < this.func_110138_aP() * 0.05D) {
					this.func_70691_i(200);
				}
			}
			// While airborne and falling, downward speed is cut to 60 % on each call, which slows
			// the fall.
			if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0) {
				this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6D, this.getDeltaMovement().field_72449_c);
			}
			// Works like the bishop summons, with three rolls for types 0, 1 and 2. It checks
			// func_110143_aJ above 0 where the bishop checks func_70089_S.
			if (this.getMaster() == null && this.func_110143_aJ() > 0 && !this.field_70170_p.field_72995_K) {
				if (this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
					float randomRate = this.field_70146_Z.nextFloat() * 100;
					if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) {
						EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = new EntityWitherSkeletonTitanMinion(this.field_70170_p);
						witherSkeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
						witherSkeletonTitanMinion.setYRot(this.getYRot());
						witherSkeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(witherSkeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
						witherSkeletonTitanMinion.setMinionType(0);
						witherSkeletonTitanMinion.func_70606_j(witherSkeletonTitanMinion.func_110138_aP());
						this.field_70170_p.func_72838_d(witherSkeletonTitanMinion);
					}
					randomRate = this.field_70146_Z.nextFloat() * 100;
					if (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) {
						EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = new EntityWitherSkeletonTitanMinion(this.field_70170_p);
						witherSkeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
						witherSkeletonTitanMinion.setYRot(this.getYRot());
						witherSkeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(witherSkeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
						witherSkeletonTitanMinion.setMinionType(1);
						witherSkeletonTitanMinion.func_70606_j(witherSkeletonTitanMinion.func_110138_aP());
						this.field_70170_p.func_72838_d(witherSkeletonTitanMinion);
					}
					randomRate = this.field_70146_Z.nextFloat() * 100;
					if (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) {
						EntityWitherSkeletonTitanMinion witherSkeletonTitanMinion = new EntityWitherSkeletonTitanMinion(this.field_70170_p);
						witherSkeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
						witherSkeletonTitanMinion.setYRot(this.getYRot());
						witherSkeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(witherSkeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
						witherSkeletonTitanMinion.setMinionType(2);
						witherSkeletonTitanMinion.func_70606_j(witherSkeletonTitanMinion.func_110138_aP());
						this.field_70170_p.func_72838_d(witherSkeletonTitanMinion);
					}
				}
			}
			if (!this.onGround()) {
				for (int i = 0; i < 3; ++i) {
					this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
				}
			} else {
				this.hasImpulse = false;
			}

			// With a target, a 1-in-60 roll removes the ranged goal. It is re-added only if the
			// pattern was already 0, and then the pattern is set from ground contact: airborne
			// gives 0, grounded gives 1.
			if (this.func_70638_az() != null) {
				if (this.field_70146_Z.nextInt(60) == 0) {
					this.field_70714_bg.func_85156_a(this.rangedAttackGoal);
					if (this.attackPattern == 0) {
						this.field_70714_bg.func_75776_a(0, this.rangedAttackGoal);
					}
					if (!this.onGround()) {
						this.attackPattern = 0;
					} else {
						this.attackPattern = 1;
					}
				}
			}

			// Every 100 calls the templar jumps, picks a new height offset between 0.5 and 3.5,
			// and returns to pattern 0.
			--this.heightOffsetUpdateTime;
			if (this.heightOffsetUpdateTime <= 0) {
				this.jumpFromGround();
				this.heightOffsetUpdateTime = 100;
				this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
				this.attackPattern = 0;
			}

			// Vertical motion is topped up to exactly 0.4 while the target's eyes are above its
			// own eyes plus heightOffset. Horizontal chase starts beyond the sum of both widths
			// squared plus 16: two 0.6-wide bodies give 16.72, about 4.09 blocks. Speed is then
			// set to 0.6 toward the target.
			if (this.attackPattern == 0 && this.func_70638_az() != null) {
				if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + this.heightOffset) {
					this.func_70024_g(0.0D, 0.4D - this.getDeltaMovement().field_72448_b, 0.0D);
					this.hasImpulse = true;
				}
				this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40.0F);
				double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
				double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
				double d3 = d0 * d0 + d1 * d1;
				if (d3 > (this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N) + 16D) {
					double d5 = Math.sqrt(d3);
					this.func_70024_g((0.6D * d0 / d5) - this.getDeltaMovement().field_72450_a, 0.0D, (0.6D * d1 / d5) - this.getDeltaMovement().field_72449_c);
				}
			}

			// Nearby entities are gathered in a box grown by 8 on each axis. The blast timer
			// shortens from every 160 counts to every 40 once func_110143_aJ falls below half of
			// func_110138_aP.
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));

			if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S()) {
				if (this.field_70173_aa % ((this.func_110143_aJ() < this.func_110138_aP() / 2.0F) ? 40 : 160) == 0) {
					// The strength-8 explosion is centred on the templar itself. Afterwards only
					// entities that pass canAttack get a random 0–1 upward push and a short
					// ELECTRIC_JUDGMENT at amplifier 1.
					this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);

					for (Entity entity : entities) {
						if (entity != null) {
							if (entity instanceof EntityLivingBase) {
								EntityLivingBase liviingEntity = (EntityLivingBase) entity;
								if (this.canAttack(liviingEntity)) {
									liviingEntity.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);
									liviingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
								}
							}
						}
					}
				}
			}
		}
	}
}
