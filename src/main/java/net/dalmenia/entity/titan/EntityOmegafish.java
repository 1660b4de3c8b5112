/*
 * Makes a titan that, each server tick, drops invalid targets, starts a bite in melee range and
 * runs a stun cycle. hurt() counts hits from titan projectiles, and the eighth calls stun(), which
 * clears the target and plays animation 8. When that animation reaches STUN_DURATION ticks, tick()
 * clears isStunned. While stunned it does not move, regenerate, bite or spawn minions, and it
 * takes triple damage. isSubdued, set by mobInteract, makes canAttackEntity and the target setter
 * refuse players. Both flags are saved.
 */
package net.dalmenia.entity.titan;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.omegafish.AnimationOmegafishAntiTitanAttack;
import net.dalmenia.entity.minion.EntityOmegafishMinion;
import net.dalmenia.entity.projectile.IEntityProjectileTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * Omegafish, the silverfish titan. Animation ids: 11 attack, 8 stun, 10 death. Eight hits by
 * titan projectiles stun it; a stunned omegafish fed a golden apple is subdued, and from then on
 * neither it nor its minions go after players. From a quarter of its health down it is armored:
 * it deals double and takes a third.
 */
public class EntityOmegafish extends EntityTitan {

	/**
	 * The number of ticks animation 8 runs before tick() ends the stun.
	 */
	private static final int STUN_DURATION = 300;
	private static final int HITS_PER_STUN = 8;
	/**
	 * Only mobInteract and loading set this flag.
	 */
	public boolean isSubdued;
	public boolean isStunned;
	/**
	 * Qualifying projectile hits towards the next stun; the count is not saved, so it starts again
	 * at 0 after loading.
	 */
	private int projectileHits;
	/**
	 * Ticks left before tick() may start another bite; each bite sets 35.
	 */
	private int attackAnimationCooldown;

	public EntityOmegafish(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70728_aV = 120000;
	}

	public EntityOmegafish(World level) {
		this(TheTitansNeoEntities.OMEGAFISH.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 6000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 60.0D)
				.add(SharedMonsterAttributes.field_188791_g, 6.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70714_bg.func_75776_a(1, new AnimationOmegafishAntiTitanAttack(this));
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.Omegafish));
	}

	@Override
	protected void refreshAttributes() {
		// HARD doubles health and attack.
		double multiplier = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
		// HARD doubles both values; for example, extra power 4 on HARD gives (6000 + 1200) * 2 =
		// 14400 health and (60 + 80) * 2 = 280 attack.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((6000.0D + this.getExtraPower() * 300.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((60.0D + this.getExtraPower() * 20.0D) * multiplier);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A silverfish's 0.4 by 0.3 at the renderers' scale of 16.
		return EntityDimensions.scalable(6.4F, 4.8F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.LESSER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Never its own minions, and no player once subdued.
		return super.canAttackEntity(entity) && !(entity instanceof EntityOmegafishMinion) && !(entity instanceof EntityOmegafish)
				&& (!(entity instanceof EntityPlayer) || !this.isSubdued);
	}

	@Override
	public void func_70624_b(@Nullable EntityLivingBase target) {
		// Once the titan is subdued, any player target is replaced by no target, whoever sets it,
		// target goals included.
		if (this.isSubdued && target instanceof EntityPlayer) {
			super.func_70624_b(null);
			return;
		}
		super.func_70624_b(target);
	}

	@Override
	public boolean shouldMove() {
		return this.getAnimationID() == 0 && !this.isStunned && !this.getWaiting() && this.func_70638_az() != null && super.shouldMove();
	}

	@Override
	public boolean canRegen() {
		// It does not regenerate while stunned.
		return !this.isStunned;
	}

	/**
	 * From a quarter of the maximum health down, while not dying.
	 */
	@Override
	public boolean isArmored() {
		// For example, with a maximum health of 6000 it is armored from 1500 down.
		return this.deathTicks <= 0 && this.getTitanHealth() <= this.func_110138_aP() / 4.0F;
	}

	@Override
	public void attackEntity(EntityLivingBase entity, float amount) {
		// Armor doubles every hit it deals, including each of the bite's hits.
		super.attackEntity(entity, this.isArmored() ? amount * 2.0F : amount);
	}

	/**
	 * Armor cuts a hit to a third and a stun triples it. Hits of 1 or more from titan projectiles
	 * are counted towards the stun.
	 */
	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		// Armor applies first, then the stun, so an armored, stunned titan takes the full amount:
		// 30 becomes 10, then 30 again.
		if (this.isArmored()) {
			amount /= 3.0F;
		}
		if (this.isStunned) {
			amount *= 3.0F;
		}
		// The count uses the adjusted amount, so an armored titan ignores projectile hits under 3
		// raw damage. No hits are counted during a stun, on the client, or while the titan is
		// invulnerable.
		if (!this.field_70170_p.field_72995_K && !this.isStunned && amount >= 1.0F && damageSource.func_76364_f() instanceof IEntityProjectileTitan && !this.isInvulnerable()) {
			// The counter goes back to 0 on the eighth hit.
			if (++this.projectileHits >= HITS_PER_STUN) {
				this.projectileHits = 0;
				this.stun();
			}
		}
		return super.hurt(damageSource, amount);
	}

	private void stun() {
		this.isStunned = true;
		// Clearing the target here and on every stunned tick keeps a stunned omegafish idle.
		this.func_70624_b(null);
		AnimationUtils.sendPacket(this, 8);
	}

	/**
	 * A stunned omegafish given a golden apple is subdued; the apple is used up unless the player
	 * is in creative mode.
	 */
	public EnumActionResult mobInteract(EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// This works only once and only during a stun; any other item or state returns PASS.
		if (!this.isSubdued && this.isStunned && stack.func_77973_b() == Items.field_151153_ao) {
			this.isSubdued = true;
			this.func_70624_b(null);
			if (!player.func_184812_l_()) {
				stack.func_190918_g(1);
			}
			// The message goes to the feeding player and names both the titan and the player.
			player.func_145747_a(new TextComponentTranslation("entity.thetitans.titan.subdued", this.func_145748_c_(), player.func_145748_c_()));
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	@Override
	protected SoundEvent func_184639_G() {
		// It is silent while waiting or stunned.
		return this.getWaiting() || this.isStunned ? null : TheTitansNeoSounds.TITAN_SILVERFISH_LIVING.get();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_SILVERFISH_GRUNT.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return TheTitansNeoSounds.TITAN_SILVERFISH_DEATH.get();
	}

	@Override
	protected int getDeathAnimationID() {
		return 10;
	}

	/**
	 * Removal, with the loot, comes 300 ticks into the death animation.
	 */
	@Override
	public int getThreashHold() {
		return 300;
	}

	@Override
	protected void tickTitanDeath() {
		super.tickTitanDeath();
		// The flag is cleared after the base death tick, so a titan that dies while stunned no
		// longer counts as stunned for regeneration, spawning or the damage multiplier.
		this.isStunned = false;
	}

	@Override
	protected void dropAllItem() {
		this.dropItemTitan(new ItemStack(Items.field_151062_by), 64);
		// 1 to 8 emeralds and diamonds, 1 to 2 harcadium.
		this.dropItemTitan(new ItemStack(Items.field_151166_bC), 1 + this.field_70146_Z.nextInt(8));
		this.dropItemTitan(new ItemStack(Items.field_151045_i), 1 + this.field_70146_Z.nextInt(8));
		this.dropItemTitan(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 1 + this.field_70146_Z.nextInt(2));
	}

	@Override
	public int getMinionCap() {
		// Each cap comes from the config instead of a fixed number.
		return TheTitansNeoConfigs.omegafishMinionSpawnCap.get();
	}

	@Override
	public int getPriestCap() {
		return TheTitansNeoConfigs.omegafishPriestSpawnCap.get();
	}

	@Override
	public int getZealotCap() {
		return TheTitansNeoConfigs.omegafishZealotSpawnCap.get();
	}

	@Override
	public int getBishopCap() {
		return TheTitansNeoConfigs.omegafishBishopSpawnCap.get();
	}

	@Override
	public int getTemplarCap() {
		return TheTitansNeoConfigs.omegafishTemplarSpawnCap.get();
	}

	/**
	 * Minion spawning is tried every 50th tick, plus a 1-in-50 chance on the other ticks; none
	 * while stunned.
	 */
	@Override
	public boolean canSpawnMinion() {
		// For example, tick 100 always tries to spawn, while tick 101 tries only on a 1-in-50
		// roll.
		return !this.isStunned && (this.field_70173_aa % 50 == 0 || this.field_70146_Z.nextInt(50) == 0);
	}

	@Override
	public boolean canSpawnPriest() {
		return !this.isStunned && this.field_70146_Z.nextInt(50) == 0;
	}

	@Override
	public boolean canSpawnZealot() {
		return !this.isStunned && this.field_70146_Z.nextInt(50) == 0;
	}

	@Override
	public boolean canSpawnBishop() {
		return !this.isStunned && this.field_70146_Z.nextInt(50) == 0;
	}

	@Override
	public boolean canSpawnTemplar() {
		// Templars are half as likely as the other kinds: 1 in 100 per tick.
		return !this.isStunned && this.field_70146_Z.nextInt(100) == 0;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.attackAnimationCooldown > 0) {
			--this.attackAnimationCooldown;
		}
		this.checkWaiting(16.0D);
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		EntityLivingBase target = this.func_70638_az();
		if (this.getAnimationID() == 0 && target != null && !(target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target))) {
			this.func_70624_b(null);
			target = null;
		}
		// In melee range it bites with animation 11, at most once every 35 ticks.
		if (this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
			// The run range is compared squared, and beyond it the target is dropped; the melee
			// check uses getMeleeRange as it stands.
			double distanceSq = this.func_70068_e(target);
			if (distanceSq > this.getRunRange() * this.getRunRange()) {
				this.func_70624_b(null);
			} else if (distanceSq < this.getMeleeRange()) {
				this.attackAnimationCooldown = 35;
				AnimationUtils.sendPacket(this, 11);
			}
		}
		// Each stunned tick clears any target set since, and it restarts animation 8 whenever no
		// animation is running.
		if (this.isStunned) {
			this.func_70624_b(null);
			if (this.getAnimationID() == 0) {
				AnimationUtils.sendPacket(this, 8);
			}
		}
		this.animationTick();
		// The stun ends here, so only animation 8 counts towards STUN_DURATION.
		if (this.getAnimationID() == 8 && this.getAnimationTick() >= STUN_DURATION) {
			this.isStunned = false;
			AnimationUtils.sendPacket(this, 0);
		}
	}

	public void animationTick() {
		EntityLivingBase target = this.func_70638_az();
		// Tick 12 of the bite is the only tick that deals damage.
		if (this.getAnimationID() == 11 && this.isAnimationTick(12) && target != null) {
			this.shakeNearbyPlayerCameras(8000.0D);
			this.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.2F);
			// The base attack value is doubled for each hit by attackEntity when armored; for
			// example, a base of 60 gives 4 hits of 60, 8 against a titan, and 120 per hit when
			// armored.
			float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
			// Four hits on the target; a titan target takes four more.
			for (int i = 0; i < 4; ++i) {
				this.attackEntity(target, amount);
			}
			if (target instanceof EntityTitan) {
				for (int i = 0; i < 4; ++i) {
					this.attackEntity(target, amount);
				}
			}
			this.knockbackEntity(target, this.getKnockbackAmount());
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.isSubdued = tag.func_74767_n("IsSubdued");
		// A stun saved mid-way loads as stunned; tick() then replays animation 8 from idle.
		this.isStunned = tag.func_74767_n("IsStunned");
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("IsSubdued", this.isSubdued);
		tag.func_74757_a("IsStunned", this.isStunned);
	}
}
