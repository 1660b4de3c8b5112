package net.dalmenia.entity.titan;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.spidertitan.AnimationSpiderTitanAntiTitanAttack;
import net.dalmenia.entity.ai.spidertitan.AnimationSpiderTitanAttack2;
import net.dalmenia.entity.ai.spidertitan.AnimationSpiderTitanAttack3;
import net.dalmenia.entity.minion.EntitySpiderTitanMinion;
import net.dalmenia.entity.projectile.EntityWebShot;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Spider titan. Animation ids: 1 anti-titan attack, 5 swing, 6 web shot, 8 stun, 9 strike, 10
 * death, 13 spawn.
 */
public class EntitySpiderTitan extends EntityTitan {

	public boolean isStunned;
	private int attackAnimationCooldown;

	public EntitySpiderTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
	}

	public EntitySpiderTitan(World level) {
		this(TheTitansNeoEntities.SPIDER_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 12000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 120.0D)
				.add(SharedMonsterAttributes.field_188791_g, 8.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationSpiderTitanAntiTitanAttack(this));
		this.field_70714_bg.func_75776_a(1, new AnimationSpiderTitanAttack2(this));
		this.field_70714_bg.func_75776_a(1, new AnimationSpiderTitanAttack3(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, this.getTargetPredicate()));
	}

	protected Predicate<EntityLivingBase> getTargetPredicate() {
		return TheTitansNeoPredicateTargets.SpiderTitan;
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.isStunned = tag.func_74767_n("IsStunned");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("IsStunned", this.isStunned);
	}

	@Override
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
		this.setWaiting(true);
		return groupData;
	}

	/**
	 * The key TheTitansNeoMinions maps to this titan's minions.
	 */
	@Override
	public String func_70005_c_() {
		return "entity.thetitans.spider_titan";
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TextComponentTranslation(this.func_70005_c_());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A spider's 1.4 by 0.9 at the renderer's scale of 16.
		return EntityDimensions.scalable(22.4F, 14.4F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.LESSER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never targets its own minions.
		return super.canAttackEntity(entity) && !(entity instanceof EntitySpiderTitanMinion);
	}

	@Override
	public boolean shouldMove() {
		return this.getAnimationID() == 0 && !this.isStunned && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public boolean canRegen() {
		return !this.isStunned;
	}

	@Override
	protected SoundEvent func_184639_G() {
		// Silent while waiting, during animation 13 or stunned.
		return !this.getWaiting() && this.getAnimationID() != 13 && !this.isStunned ? TheTitansNeoSounds.TITAN_SPIDER_LIVING.get() : null;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_SPIDER_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_SPIDER_DEATH.get();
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
		super.tickTitanDeath();
		// The stun is cleared so tick() cannot request animation 8 during death.
		this.isStunned = false;
	}

	@Override
	protected void dropExperienceOrb() {
		// 20 orbs of 6000 each, scattered up to 6 blocks on x and z.
		this.dropExperienceOrbs(20, 6000);
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151007_F), 128);
		this.dropItemTitan(new ItemStack(Items.field_151070_bp), 64);
		// 1 to 8 emeralds and diamonds, 1 or 2 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(8));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(8));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(2));
	}

	@Override
	public void tick() {
		super.tick();
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		// A titan that wakes because a player came near plays its birth, animation 13.
		boolean wasWaiting = this.getWaiting();
		this.checkWaiting(16.0D);
		if (!this.field_70170_p.field_72995_K && wasWaiting && !this.getWaiting()) {
			AnimationUtils.sendPacket(this, 13);
		}
		EntityLivingBase target = this.func_70638_az();
		// An idle titan drops a target that is dead, removed or no longer attackable.
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
			this.func_70624_b(null);
			target = null;
		}
		if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			this.chooseAttack(target);
		}
		// While stunned the target is dropped and animation 8 restarts whenever the titan is idle.
		if (!this.field_70170_p.field_72995_K && this.isStunned) {
			this.func_70624_b(null);
			if (this.getAnimationID() == 0) {
				AnimationUtils.sendPacket(this, 8);
			}
		}
		if (!this.field_70170_p.field_72995_K) {
			this.animationTick();
			this.finishAnimationWhenReady();
		}
	}

	private boolean isValidAnimationTarget(EntityLivingBase target) {
		return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
	}

	/**
	 * In melee range, titans, targets at least 6 tall and targets more than 6 above get the
	 * anti-titan attack 1; anything else gets the swing 5 or the strike 9 with equal odds. Beyond
	 * melee range a 1-in-100 roll spits a web (6).
	 */
	private void chooseAttack(EntityLivingBase target) {
		double distanceSq = this.func_70068_e(target);
		if (distanceSq > this.getRunRange() * this.getRunRange()) {
			this.func_70624_b(null);
		} else if (distanceSq < this.getMeleeRange()) {
			this.attackAnimationCooldown = 35;
			if (target instanceof EntityTitan || target.field_70131_O >= 6.0F || target.field_70163_u > this.field_70163_u + 6.0D) {
				AnimationUtils.sendPacket(this, 1);
			} else {
				AnimationUtils.sendPacket(this, this.field_70146_Z.nextBoolean() ? 5 : 9);
			}
		} else if (this.field_70146_Z.nextInt(100) == 0) {
			this.attackAnimationCooldown = 80;
			AnimationUtils.sendPacket(this, 6);
		}
	}

	/**
	 * Animations 1, 5 and 9 are ended by their goals and 10 is held until removal. The others end
	 * here once their tick reaches the length.
	 */
	private void finishAnimationWhenReady() {
		int length;
		switch (this.getAnimationID()) {
			case 6:
				length = 40;
				break;
			case 8:
				length = 530;
				break;
			case 13:
				length = 200;
				break;
			default:
				return;
		}
		if (this.getAnimationTick() >= length) {
			if (this.getAnimationID() == 8) {
				this.isStunned = false;
			}
			AnimationUtils.sendPacket(this, 0);
		}
	}

	public void animationTick() {
		int id = this.getAnimationID();
		EntityLivingBase target = this.func_70638_az();
		if (id == 1 && this.isAnimationTick(12) && target != null) {
			this.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 20.0F, 1.0F);
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			// Six bites on the target, then two at twice the amount on everything within 8 of it.
			for (int i = 0; i < 6; ++i) {
				this.attackEntity(target, amount);
			}
			this.knockbackEntity(target, this.getKnockbackAmount());
			this.hitArea(target, target.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D), amount * 2.0F, 2);
		}
		// The swing tracks the target for 20 ticks and lands at 22; the strike tracks for 24 and
		// lands at 26.
		if (id == 5) {
			if (this.isAnimationTick(16)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10.0F, 1.25F);
			}
			if (this.isAnimationTick(22)) {
				this.hitForward(12.0D, 2.0F);
			}
		}
		if (id == 9) {
			if (this.isAnimationTick(20)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10.0F, 1.0F);
			}
			if (this.isAnimationTick(26)) {
				this.shakeNearbyPlayerCameras(20000.0D);
				this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);
				this.hitForward(16.0D, 3.0F);
			}
		}
		if (id == 6) {
			if (target != null) {
				this.func_70671_ap().func_75651_a(target, 10.0F, 40.0F);
			}
			if (this.isAnimationTick(20) && target != null) {
				this.shootWeb(target);
			}
		}
		if (id == 13) {
			if (this.isAnimationTick(1)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000.0F, 1.25F);
			}
			if (this.isAnimationTick(40)) {
				this.func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), this.func_70599_aP(), 1.0F);
			}
		}
	}

	/**
	 * The box is the titan's box grown by 4 and moved reach blocks ahead along the look vector.
	 */
	private void hitForward(double reach, float damageScale) {
		Vec3d lookVec = this.func_70040_Z();
		AxisAlignedBB box = this.func_174813_aQ().func_72314_b(4.0D, 4.0D, 4.0D).func_72317_d(lookVec.field_72450_a * reach, 0.0D, lookVec.field_72449_c * reach);
		this.hitArea(this, box, (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e) * damageScale, 1);
		this.destroyBlocksInAABB(box);
	}

	private void hitArea(Entity except, AxisAlignedBB box, float amount, int hits) {
		int knockbackAmount = this.getKnockbackAmount();
		for (Entity entity : this.field_70170_p.func_72839_b(except, box)) {
			if (entity == this || !(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
			EntityLivingBase livingEntity = (EntityLivingBase) entity;
			for (int i = 0; i < hits; ++i) {
				this.attackEntity(livingEntity, amount);
			}
			this.knockbackEntity(livingEntity, knockbackAmount);
		}
	}

	/**
	 * The web leaves from the head, aimed at the target's eyes with the horizontal distance added
	 * to the vertical aim so that it arcs.
	 */
	private void shootWeb(EntityLivingBase target) {
		Vec3d lookVec = this.func_70040_Z();
		double startX = this.field_70165_t + lookVec.field_72450_a * this.field_70130_N * 0.5D;
		double startY = this.field_70163_u + this.func_70047_e();
		double startZ = this.field_70161_v + lookVec.field_72449_c * this.field_70130_N * 0.5D;
		double dx = target.field_70165_t - startX;
		double dy = target.field_70163_u + target.func_70047_e() - startY;
		double dz = target.field_70161_v - startZ;
		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
		EntityWebShot webShot = new EntityWebShot(this.field_70170_p);
		webShot.func_70107_b(startX, startY, startZ);
		webShot.func_70186_c(dx, dy + horizontalDistance * 0.2D, dz, 1.5F, 1.0F);
		webShot.setOwner(this);
		this.func_184185_a(TheTitansNeoSounds.TITAN_SPIDER_GRUNT.get(), 10.0F, 1.5F);
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(webShot);
		}
	}
}
