package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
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
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

/**
 * The ender colossus's minion, an enderman ranked LOYALIST to TEMPLAR like the other titans'
 * minions. Its templar teleports to its target as one of its ranged actions.
 */
public class EntityEnderColossusMinion extends EntityEnderman implements RangedAttackMob, IMinion {
	private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityEnderColossusMinion.class, DataSerializers.field_187192_b);
	public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0, 10, 64.0F);
	public EntityTitan master;
	private EntityLivingBase entityToHeal;
	private int attackPattern;
	private float heightOffset = 0.5F;
	private int heightOffsetUpdateTime;
	public int deathTicks;
	public int randomSoundDelay;

	public EntityEnderColossusMinion(EntityType<? extends EntityEnderColossusMinion> entityType, World level) {
		super(entityType, level);
		// The type is still the default 0 here. Health is filled to the new maximum because
		// refreshAttributes changes only base values.
		refreshAttributes();
		func_70606_j(func_110138_aP());
	}

	public EntityEnderColossusMinion(World level) {
		this(TheTitansNeoEntities.ENDER_COLOSSUS_MINION.get(), level);
	}

	/**
	 * Declared apart from the World constructor so that a lookup by Level finds it.
	 */
	public EntityEnderColossusMinion(Level level) {
		this(TheTitansNeoEntities.ENDER_COLOSSUS_MINION.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder()
				.add(SharedMonsterAttributes.field_111267_a, 40.0)
				.add(SharedMonsterAttributes.field_111264_e, 7.0)
				.add(SharedMonsterAttributes.field_111263_d, 0.3)
				.add(SharedMonsterAttributes.field_111265_b, 64.0)
				.add(SharedMonsterAttributes.field_111266_c, 0.0);
	}

	@Override
	protected void func_184651_r() {
		// rangedAttackGoal is not added here; the templar logic adds and removes it at runtime.
		field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0, titan -> titan instanceof EntityEnderColossus));
		field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
		field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
		field_70714_bg.func_75776_a(4, new EntityAIMeleeAttack(this, 1.0, false));
		field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.EnderColossus));
	}

	@Override
	public int getMinionTypeInt() {
		return field_70180_af.func_187225_a(MINION_TYPE);
	}

	@Override
	public void setMinionType(int minionType) {
		field_70180_af.func_187227_b(MINION_TYPE, minionType);
		// Current health is left as it was; callers refill it after the last setMinionType.
		refreshAttributes();
	}

	@Override
	public EntityTitan getMaster() {
		return master;
	}

	@Override
	public void setMaster(EntityTitan master) {
		this.master = master;
	}

	@Override
	public EntityLivingBase getEntityToHeal() {
		return entityToHeal;
	}

	@Override
	public void setEntityToHeal(EntityLivingBase entityToHeal) {
		this.entityToHeal = entityToHeal;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(MINION_TYPE, 0);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// Restored through setMinionType, so attribute base values follow the stored type.
		setMinionType(tag.func_74762_e("MinionType"));
		deathTicks = tag.func_74762_e("DeathTicks");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("MinionType", getMinionTypeInt());
		tag.func_74768_a("DeathTicks", deathTicks);
	}

	/**
	 * Drops are cumulative by type: each tier from type 1 up adds its own roll, and looting L adds 0
	 * to L items per roll.
	 */
	@Override
	protected void func_70628_a(boolean attackedRecently, int lootingLevel) {
		int count = field_70146_Z.nextInt(2);
		if (lootingLevel > 0) count += field_70146_Z.nextInt(lootingLevel + 1);
		int i;
		for (i = 0; i < count; i++) func_145779_a(Items.field_151079_bi, 1);
		if (getMinionTypeInt() >= 1) {
			count = field_70146_Z.nextInt(2);
			if (lootingLevel > 0) count += field_70146_Z.nextInt(lootingLevel + 1);
			for (i = 0; i < count; i++) func_145779_a(Items.field_151062_by, 1);

			if (getMinionTypeInt() >= 2) {
				count = field_70146_Z.nextInt(2);
				if (lootingLevel > 0) count += field_70146_Z.nextInt(lootingLevel + 1);
				for (i = 0; i < count; i++) func_145779_a(Items.field_151061_bv, 1);

				if (getMinionTypeInt() >= 3) {
					count = field_70146_Z.nextInt(2);
					if (lootingLevel > 0) count += field_70146_Z.nextInt(lootingLevel + 1);
					for (i = 0; i < count; i++) {
						// Gold comes up three times in five.
						switch (field_70146_Z.nextInt(5)) {
							case 0:
								func_145779_a(Items.field_151166_bC, 1);
								break;
							case 1:
								func_145779_a(Items.field_151045_i, 1);
								break;
							default:
								func_145779_a(Items.field_151043_k, 1);
								break;
						}
					}

					if (getMinionTypeInt() >= 4) {
						if (field_70146_Z.nextInt(5) == 0)
							func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
						if (field_70146_Z.nextInt(100) == 0)
							func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);

						count = 2 + field_70146_Z.nextInt(5);
						if (lootingLevel > 0) count += field_70146_Z.nextInt(lootingLevel + 1);
						for (i = 0; i < count; i++) {
							switch (field_70146_Z.nextInt(3)) {
								case 0:
									func_145779_a(Items.field_151166_bC, 1);
									break;
								case 1:
									func_145779_a(Items.field_151045_i, 1);
									break;
								case 2:
									func_145779_a(Items.field_151043_k, 1);
									break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rolls a random type and refills health. The tag is unused and the group data is returned
	 * unchanged.
	 */
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		setRandomMinionType();
		func_70606_j(func_110138_aP());
		return spawnGroupData;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation("entity.thetitans.enderman_" + getMinionType().getName());
	}

	public boolean fireImmune() {
		// Types 3 and above are always fire immune.
		return getMinionTypeInt() >= 3 || super.fireImmune();
	}

	/**
	 * Each case first resets speed and knockback resistance to their defaults, so the values set
	 * by the zealot and templar cases do not stay if the type later changes.
	 */
	@Override
	public void refreshAttributes() {
		switch (getMinionType()) {
			case PRIEST:
				setBaseValues(60.0D, 7.0D, 15);
				break;
			case ZEALOT:
				setBaseValues(120.0D, 14.0D, 100);
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
				break;
			case BISHOP:
				setBaseValues(400.0D, 20.0D, 200);
				break;
			case TEMPLAR:
				setBaseValues(2000.0D, 40.0D, 1000);
				this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
				break;
			default:
				setBaseValues(40.0D, 7.0D, 5);
				break;
		}
	}

	private void setBaseValues(double maxHealth, double attackDamage, int experience) {
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(maxHealth);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(attackDamage);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
		this.field_70728_aV = experience;
	}

	/**
	 * Titan-team entities are never attackable. A master's rule replaces the sight check used when
	 * the minion has no master.
	 */
	public boolean canAttack(EntityLivingBase target) {
		if (IMinion.isTitanTeamEntity(target)) return false;
		else if (getMaster() != null) return getMaster().canAttack(target);
		else return func_70685_l(target) && canAttackEntity(target);
	}

	public boolean canAttackType(EntityType<?> entityType) {
		// Neither the ender colossus, its minions nor its dragons are valid target types.
		return entityType != TheTitansNeoEntities.ENDER_COLOSSUS.get() && entityType != TheTitansNeoEntities.ENDER_COLOSSUS_MINION.get() && entityType != TheTitansNeoEntities.DRAGON_MINION.get();
	}

	public int getArmorValue() {
		switch (getMinionType()) {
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

	@Override
	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187529_aQ;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return SoundEvents.field_187532_aV;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187530_aR;
	}

	public float getVoicePitch() {
		return getMinionType() == EnumMinionType.TEMPLAR ? super.getVoicePitch() * 0.7F : super.getVoicePitch();
	}

	protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
		damage = super.getDamageAfterMagicAbsorb(damageSource, damage);
		if (getMinionType() == EnumMinionType.TEMPLAR) {
			// Damage it causes itself is zeroed, and magic damage is cut to 15%, 20 to 3.
			if (damageSource.func_76346_g() == this) damage = 0.0F;
			if (DamageSource.field_76376_m.func_76355_l().equals(damageSource.func_76355_l())) damage *= 0.15F;
		}
		return damage;
	}

	@Override
	public void func_70106_y() {
		super.func_70106_y();
		// The master's count for this type drops whenever this runs while a master is set.
		if (getMaster() != null) getMaster().retractMinionNumFromType(getMinionType());
	}

	@Override
	public void func_70624_b(@Nullable EntityLivingBase target) {
		// Self and titan-team targets are refused. With a master, its rule decides; otherwise this
		// minion's own does.
		if (target == this) return;
		else if (IMinion.isTitanTeamEntity(target)) return;
		else if (getMaster() != null) {
			if (!getMaster().canAttackEntity(target, true)) return;
		} else if (!canAttackEntity(target, true)) return;
		super.func_70624_b(target);
	}

	/**
	 * From BISHOP up, a landed hit also brings electric judgment: 10 seconds, 20 on normal and 30
	 * on hard.
	 */
	public boolean doHurtTarget(Entity entity) {
		boolean hit = super.doHurtTarget(entity);
		if (hit && entity instanceof EntityLivingBase && getMinionTypeInt() >= 3) {
			int judgmentSeconds = 10;
			if (field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) judgmentSeconds = 20;
			else if (field_70170_p.func_175659_aa() == EnumDifficulty.HARD) judgmentSeconds = 30;
			((EntityLivingBase) entity).func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), judgmentSeconds * 20, 0));
			return true;
		} else return hit;
	}

	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount) {
		Entity entity = damageSource.func_76346_g();
		// Titan-team damage, and damage this minion is invulnerable to, is refused first.
		if (IMinion.isTitanTeamDamageSource(damageSource) || func_180431_b(damageSource)) return false;
		// A templar takes no radiation.
		if (getMinionType() == EnumMinionType.TEMPLAR && TheTitansNeoDamageTypes.RADIATION.toString().equals(damageSource.func_76355_l())) return false;
		// Hits from the ender colossus or its minions are ignored.
		if (entity instanceof EntityEnderColossusMinion || entity instanceof EntityEnderColossus) return false;

		// A zealot dodges instead of taking a hit from an attacker while its strafe is exactly 0.
		// Every dodge leaves strafe non-zero (0.01 for the backward one) until landing clears it.
		if (entity != null && field_70702_br == 0.0F && getMinionType() == EnumMinionType.ZEALOT) {
			func_184185_a(SoundEvents.field_187534_aX, 1.0F, 2.0F);
			switch (field_70146_Z.nextInt(3)) {
				case 0:
					field_191988_bg = -2.0F;
					func_191958_b(0.0F, 0.0F, -2.0F, 0.99F);
					field_70702_br = 0.01F;
					break;
				case 1:
					field_70702_br = 1.0F;
					func_191958_b(1.0F, 0.0F, 0.0F, 0.25F);
					break;
				case 2:
					field_70702_br = -1.0F;
					func_191958_b(-1.0F, 0.0F, 0.0F, 0.25F);
					break;
			}
			func_70664_aZ();
			return false;
		}

		if (entity instanceof EntityLivingBase) {
			EntityLivingBase attacker = (EntityLivingBase) entity;
			if (canAttack(attacker)) {
				// Every ender colossus minion within 32 blocks turns on the attacker, each with a 0
				// to 39 tick delay before its hurt sound.
				List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
				for (Entity nearby : entities) {
					if (nearby instanceof EntityEnderColossusMinion) {
						EntityEnderColossusMinion minion = (EntityEnderColossusMinion) nearby;
						minion.func_70624_b(attacker);
						minion.randomSoundDelay = field_70146_Z.nextInt(40);
					}
				}
				this.func_70624_b(attacker);
				this.randomSoundDelay = field_70146_Z.nextInt(40);
			}
		}
		return super.func_70097_a(damageSource, amount);
	}

	/**
	 * No fall damage. Landing also stops strafing and moving forward, which re-arms the zealot
	 * dodge.
	 */
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
		field_70702_br = 0.0F;
		field_191988_bg = 0.0F;
		return false;
	}

	@Override
	public void func_82196_d(EntityLivingBase target, float velocity) {
		performRangedAttack(target, velocity);
	}

	@Override
	public void func_184724_a(boolean swingingArms) {
	}

	/**
	 * Within the target's width plus 6 it strikes in melee; beyond that one of four ranged actions
	 * is picked with equal chance: an arrow, a harming potion, a small fireball or a teleport to
	 * the target's side.
	 */
	public void performRangedAttack(EntityLivingBase target, float velocity) {
		func_184609_a(EnumHand.MAIN_HAND);
		if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 6 * 6) {
			doHurtTarget(target);
			return;
		}
		int randomInt = field_70146_Z.nextInt(4);
		if (randomInt == 0) {
			func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 0.8F));
			Arrow arrow = new Arrow(field_70170_p);
			double d0 = target.field_70165_t - this.field_70165_t;
			double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
			double d2 = target.field_70161_v - this.field_70161_v;
			double d3 = Math.sqrt(d0 * d0 + d2 * d2);
			arrow.setOwner(this);
			arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
			// The aim rises 0.2 per block of distance to make up for the arrow's drop.
			arrow.func_70186_c(d0, d1 + d3 * 0.2F, d2, 1.6F, 1.0F);
			arrow.setCritArrow(true);
			arrow.setBaseDamage((double) (velocity * 2.0F) + field_70146_Z.nextGaussian() * 0.25D + field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
			if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(arrow);
		} else if (randomInt == 1) {
			ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
			// Skeletons get a healing potion, since instant health harms undead.
			if (target instanceof AbstractSkeleton) itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);

			EntityPotion thrownPotion = new EntityPotion(field_70170_p, this, itemStack);
			thrownPotion.field_70125_A += 20.0F;
			// Aimed where the target will be one tick later.
			double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
			double d1 = target.field_70163_u + (double) 0.5F - this.field_70163_u;
			double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
			double d3 = Math.sqrt(d0 * d0 + d2 * d2);
			thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
			thrownPotion.func_70186_c(d0, d1 + d3 * 0.2F, d2, 1.6F, (float) (d3 / 20.0F));
			if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(thrownPotion);
		} else if (randomInt == 2) {
			double d0 = target.field_70165_t - this.field_70165_t;
			double d1 = target.func_174813_aQ().field_72338_b + (double) (target.field_70131_O / 2.0F) - (this.field_70163_u + (double) (this.field_70131_O / 2.0F));
			double d2 = target.field_70161_v - this.field_70161_v;
			// Spread is the square root of the distance times 0.1, 0.4 at 16 blocks.
			double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;
			if (!func_174814_R()) field_70170_p.func_180498_a(null, 1016, this.func_180425_c(), 0);
			EntitySmallFireball smallFireball = new EntitySmallFireball(field_70170_p, this, d0 + field_70146_Z.nextGaussian() * d3, d1, d2 + field_70146_Z.nextGaussian() * d3);
			smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
			if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(smallFireball);
		} else {
			teleportBeside(target);
		}
	}

	/**
	 * Moves to a random spot up to 3 blocks from the target, when the blocks at its feet and head
	 * there are air.
	 */
	private void teleportBeside(EntityLivingBase target) {
		double x = target.field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 6.0D;
		double y = target.field_70163_u;
		double z = target.field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 6.0D;
		BlockPos feet = new BlockPos(x, y, z);
		if (!field_70170_p.func_175623_d(feet) || !field_70170_p.func_175623_d(feet.func_177984_a())) return;
		for (int i = 0; i < 32; i++)
			this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, this.field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + field_70146_Z.nextDouble() * this.field_70131_O, this.field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		this.func_70107_b(x, y, z);
		this.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();

		// The delayed hurt sound of an alerted minion plays 0.25 above the normal pitch.
		if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0)
			this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);

		// Jumping on horizontal collision climbs one-block steps.
		if (this.field_70122_E && field_70123_F) this.func_70664_aZ();
	}

	private void dropDeathLoot() {
		this.func_184610_a(true, 0, DamageSource.field_76377_j);
	}

	/**
	 * A templar replaces the inherited death with a 200-tick sequence: it rises, a line of sparks
	 * runs to the master, loot falls from tick 155, and at 200 the master is healed by 1% of its
	 * maximum.
	 */
	@Override
	protected void func_70609_aI() {
		if (getMinionType() != EnumMinionType.TEMPLAR) {
			super.func_70609_aI();
			return;
		}
		// The normal death timer is pinned at 0 and the age counter held still.
		this.field_70725_aQ = 0;
		--this.field_70173_aa;
		++this.deathTicks;
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		this.func_70091_d(MoverType.SELF, 0.0D, 0.1D, 0.0D);
		EntityTitan titan = getMaster();
		if (titan != null) {
			double mx = this.field_70165_t - titan.field_70165_t;
			double my = this.field_70163_u + (double) (this.field_70131_O / 2.0F) - (titan.field_70163_u + (double) (titan.field_70131_O / 2.0F));
			double mz = this.field_70161_v - titan.field_70161_v;
			// Two points per block of distance to the master.
			short maxPoints = (short) (2.0D * this.func_70032_d(titan));
			for (int i = 0; i < maxPoints; ++i) {
				double alpha = (double) i / Math.max(maxPoints - 1.0D, 1.0D);
				this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, this.field_70165_t + mx * -alpha, this.field_70163_u + this.func_70047_e() + my * -alpha, this.field_70161_v + mz * -alpha,
						titan.field_70159_w, titan.field_70181_x + 0.2D, titan.field_70179_y);
			}
		}

		if (this.deathTicks == 1 && !this.func_174814_R())
			this.field_70170_p.func_175718_b(1028, func_180425_c(), 0);

		if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K)
			dropDeathLoot();

		if (this.deathTicks >= 180 && this.deathTicks <= 200) {
			float ox = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
			float oy = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
			float oz = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
			this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + ox, this.field_70163_u + this.func_70047_e() + oy, this.field_70161_v + oz, 0.0D, 0.0D, 0.0D);
		}
		float ox = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		float oy = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
		float oz = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
		this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + ox, this.field_70163_u + this.func_70047_e() + oy, this.field_70161_v + oz, 0.0D, 0.0D, 0.0D);
		this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, this.field_70165_t + ox, this.field_70163_u + this.func_70047_e() + oy, this.field_70161_v + oz, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());

		if (this.deathTicks == 200) {
			if (titan != null) {
				titan.func_70691_i(titan.func_110138_aP() / 100);
				for (int i = 0; i < 100; i++) {
					this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, titan.field_70165_t + (double) (this.field_70146_Z.nextFloat() * titan.field_70130_N * 2.0F) - titan.field_70130_N,
							titan.field_70163_u + (double) (this.field_70146_Z.nextFloat() * titan.field_70131_O), titan.field_70161_v + (double) (this.field_70146_Z.nextFloat() * titan.field_70130_N * 2.0F) - titan.field_70130_N,
							this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D);
				}
			}
			if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
				dropDeathLoot();
				this.field_70170_p.func_72960_a(this, (byte) 60);
				func_70106_y();
			}
		}
	}

	/**
	 * A new minion of the given type at this one's feet; its random type is replaced and its health
	 * refilled for the new type.
	 */
	private void summonMinion(int minionType) {
		EntityEnderColossusMinion minion = new EntityEnderColossusMinion(this.field_70170_p);
		minion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		minion.field_70177_z = this.field_70177_z;
		minion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(minion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
		minion.setMinionType(minionType);
		minion.func_70606_j(minion.func_110138_aP());
		this.field_70170_p.func_72838_d(minion);
	}

	/**
	 * Only a masterless, living minion summons, on the server and outside peaceful difficulty.
	 */
	private boolean canSummon() {
		return this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (getMinionType() == EnumMinionType.PRIEST) {
			// Every 40 ticks a priest heals its ward by 4 while it is injured; a ward at full
			// health is cleared so another can be chosen.
			if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
				this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
				if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
					this.func_184609_a(EnumHand.MAIN_HAND);
					this.func_70625_a(getEntityToHeal(), 180.0F, this.func_70646_bf());
					this.getEntityToHeal().func_70691_i(4.0F);
				} else this.setEntityToHeal((EntityLivingBase) null);
			}
		} else if (getMinionType() == EnumMinionType.ZEALOT) {
			EntityLivingBase target = this.func_70638_az();
			if (target != null) {
				double distanceSq = this.func_70068_e(target);
				// Strikes at point blank, within 2 blocks.
				if (distanceSq < 4.0D) this.doHurtTarget(target);

				// Leaps at a target within 16 blocks and more than 3 higher, on a 1 in 40 roll.
				if (this.field_70122_E && distanceSq < 256.0D && target.field_70163_u > this.field_70163_u + 3.0D && this.field_70146_Z.nextInt(40) == 0) {
					this.func_70625_a(target, 180.0F, 180.0F);
					if (!this.field_70170_p.field_72995_K)
						this.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 60, 7));
					double dx = target.field_70165_t - this.field_70165_t;
					double dz = target.field_70161_v - this.field_70161_v;
					float horizontalLength = (float) Math.sqrt(dx * dx + dz * dz);
					this.func_70664_aZ();
					this.field_70159_w = dx / horizontalLength * 0.75D * 0.75D + this.field_70159_w * 0.75D;
					this.field_70179_y = dz / horizontalLength * 0.75D * 0.75D + this.field_70179_y * 0.75D;
				}
			}
		} else if (getMinionType() == EnumMinionType.BISHOP) {
			// The config rates are percentages checked every tick, each roll on its own.
			if (canSummon()) {
				if (this.field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) summonMinion(0);
				if (this.field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) summonMinion(1);
			}
		} else if (getMinionType() == EnumMinionType.TEMPLAR) {
			tickTemplar();
		}
	}

	/**
	 * Regeneration, summons, hovering toward the target, the toggled ranged attack and the
	 * shockwave.
	 */
	private void tickTemplar() {
		// Base regeneration is 1 every 40 ticks; the extra rolls stack as health falls.
		if (this.field_70173_aa % 40 == 0) this.func_70691_i(1.0F);
		if (this.field_70170_p.field_73012_v.nextInt(150) == 1) this.func_70691_i(2.0F);
		if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75D)
			this.func_70691_i(2.0F);
		if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.5D)
			this.func_70691_i(5.0F);
		if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25D)
			this.func_70691_i(5.0F);
		if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05D)
			this.func_70691_i(200.0F);

		// Falls slowly.
		if (!this.field_70122_E && this.field_70181_x < 0.0D) this.field_70181_x *= 0.6D;

		if (canSummon()) {
			if (this.field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) summonMinion(0);
			if (this.field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) summonMinion(1);
			if (this.field_70146_Z.nextFloat() * 100.0F < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) summonMinion(2);
		}

		if (!this.field_70122_E)
			for (int pk = 0; pk < 3; pk++)
				this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		else this.field_70160_al = false;

		EntityLivingBase target = this.func_70638_az();
		if (target != null && this.field_70146_Z.nextInt(60) == 0) {
			// The ranged goal is re-added only if the pattern was 0; the new pattern is 0 in the
			// air and 1 on the ground.
			this.field_70714_bg.func_85156_a(rangedAttackGoal);
			if (this.attackPattern == 0) this.field_70714_bg.func_75776_a(0, rangedAttackGoal);
			this.attackPattern = this.field_70122_E ? 1 : 0;
		}

		// Every 100 ticks it jumps, picks a new hover height of 0.5 to 3.5 blocks and returns to
		// pattern 0.
		if (--this.heightOffsetUpdateTime <= 0) {
			this.func_70664_aZ();
			this.heightOffsetUpdateTime = 100;
			this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
			this.attackPattern = 0;
		}

		if (this.attackPattern == 0 && target != null) {
			if (target.field_70163_u + target.func_70047_e() > this.field_70163_u + this.func_70047_e() + (double) this.heightOffset) {
				// Vertical motion becomes exactly 0.4 while the target's eyes are above the hover
				// height.
				this.func_70024_g(0.0D, 0.4D - this.field_70181_x, 0.0D);
				this.field_70160_al = true;
			}
			this.func_70671_ap().func_75651_a(target, 180.0F, 40.0F);

			double dx = target.field_70165_t - this.field_70165_t;
			double dz = target.field_70161_v - this.field_70161_v;
			double squareDistance = dx * dx + dz * dz;
			// The pull starts beyond both widths squared plus 16.
			if (squareDistance > target.field_70130_N * target.field_70130_N + this.field_70130_N * this.field_70130_N + 4 * 4) {
				double horizontalLength = Math.sqrt(squareDistance);
				// Horizontal speed becomes exactly 0.6 toward the target.
				this.func_70024_g(dx / horizontalLength * 0.6D - this.field_70159_w, 0.0D, dz / horizontalLength * 0.6D - this.field_70179_y);
			}
		}

		// The shockwave: every 160 ticks, or 40 below half health, a power-8 explosion without
		// fire, then each attackable living entity within 8 is thrown up and judged for 10 ticks.
		List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
		if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0F ? 40 : 160) == 0) {
			this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);
			for (Entity entity : entities) {
				if (entity instanceof EntityLivingBase && canAttack((EntityLivingBase) entity)) {
					EntityLivingBase livingTarget = (EntityLivingBase) entity;
					livingTarget.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);
					livingTarget.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
				}
			}
		}
	}
}
