package net.dalmenia.entity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantments;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;

/**
 * A stationary wither head on a pole that shoots skulls at titans, their minions and monsters. The
 * upgrade levels scale its skulls, fire rate and healing. Subclasses replace tick, aiStep and
 * tickDeath under their own names and reach the host's versions through originalTick and
 * originalAiStep.
 */
public class EntityWitherTurret extends AbstractGolem {

	public int durabilityLevel;
	public int ferocityLevel;
	public int maniacLevel;
	public int unstabilityLevel;
	public int shurakinLevel;
	public int unbreakingLevel;
	public int titanKillerLevel;
	/** Ticks until the next skull may be fired; the tick counts it down to 0. */
	public int shootingTimer;
	private boolean playerCreated;

	public EntityWitherTurret(EntityType<? extends EntityWitherTurret> entityType, World world) {
		super(entityType, world);
	}

	public EntityWitherTurret(World world) {
		this(TheTitansNeoEntities.WITHER_TURRET.get(), world);
	}

	public boolean isPlayerCreated() {
		return this.playerCreated;
	}

	public void setPlayerCreated(boolean playerCreated) {
		this.playerCreated = playerCreated;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.durabilityLevel = tag.func_74762_e("DurabilityLevel");
		this.ferocityLevel = tag.func_74762_e("FerocityLevel");
		this.maniacLevel = tag.func_74762_e("ManiacLevel");
		this.unstabilityLevel = tag.func_74762_e("UnstabilityLevel");
		this.shurakinLevel = tag.func_74762_e("ShurakinLevel");
		this.unbreakingLevel = tag.func_74762_e("UnbreakingLevel");
		this.titanKillerLevel = tag.func_74762_e("TitanKillerLevel");
		this.shootingTimer = tag.func_74762_e("ShootingTimer");
		this.playerCreated = tag.func_74767_n("PlayerCreated");
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("DurabilityLevel", this.durabilityLevel);
		tag.func_74768_a("FerocityLevel", this.ferocityLevel);
		tag.func_74768_a("ManiacLevel", this.maniacLevel);
		tag.func_74768_a("UnstabilityLevel", this.unstabilityLevel);
		tag.func_74768_a("ShurakinLevel", this.shurakinLevel);
		tag.func_74768_a("UnbreakingLevel", this.unbreakingLevel);
		tag.func_74768_a("TitanKillerLevel", this.titanKillerLevel);
		tag.func_74768_a("ShootingTimer", this.shootingTimer);
		tag.func_74757_a("PlayerCreated", this.playerCreated);
	}

	/**
	 * The item a player-built turret drops. Only the Unbreaking level is read back when it is placed
	 * again.
	 */
	protected ItemStack getItemStack() {
		ItemStack itemStack = new ItemStack(TheTitansNeoItems.WITHER_TURRET.get());
		if (this.unbreakingLevel > 0) {
			itemStack.func_77966_a(Enchantments.UNBREAKING, this.unbreakingLevel);
		}
		return itemStack;
	}

	/**
	 * The titan team and other monsters are targets; players only for a turret no player built.
	 */
	public boolean canTargetEntity(EntityLivingBase entity) {
		if (entity == null || entity == this || !entity.func_70089_S() || entity instanceof EntityWitherTurret) {
			return false;
		}
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			return !this.isPlayerCreated() && !player.func_184812_l_() && !player.func_175149_v();
		}
		if (entity instanceof EntityTitan || entity instanceof IMinion) {
			return IMinion.isTitanTeamEntity(entity);
		}
		return entity instanceof IMob;
	}

	/**
	 * Head 0 sits on top of the pole; heads 1 and 2 sit 1.3 to either side of it, lower down.
	 */
	public double getHeadX(int head) {
		if (head <= 0) {
			return this.field_70165_t;
		}
		float angle = (this.field_70761_aq + 180 * (head - 1)) * 0.017453292F;
		return this.field_70165_t + MathHelper.func_76134_b(angle) * 1.3D;
	}

	public double getHeadY(int head) {
		return head <= 0 ? this.field_70163_u + 3.0D : this.field_70163_u + 2.2D;
	}

	public double getHeadZ(int head) {
		if (head <= 0) {
			return this.field_70161_v;
		}
		float angle = (this.field_70761_aq + 180 * (head - 1)) * 0.017453292F;
		return this.field_70161_v + MathHelper.func_76126_a(angle) * 1.3D;
	}

	/**
	 * The ranged attack under its 1.17 name leads to the one under its Mojang name.
	 */
	public void m_6504_(LivingEntity target, float velocity) {
		this.performRangedAttack(target, velocity);
	}

	public void performRangedAttack(EntityLivingBase target, float velocity) {
		this.performRangedAttack(0, target);
	}

	/**
	 * Aims the head at half the target's eye height. One shot in a thousand from head 0 is a
	 * dangerous skull.
	 */
	protected void performRangedAttack(int head, EntityLivingBase target) {
		this.performRangedAttack(head, target.field_70165_t, target.field_70163_u + target.func_70047_e() * 0.5D, target.field_70161_v,
				head == 0 && this.field_70146_Z.nextFloat() < 0.001F);
	}

	/**
	 * Fires one skull from the head toward the point once shootingTimer has run out. Each maniac
	 * level takes 10 off the 40-tick reload.
	 */
	protected void performRangedAttack(int head, double x, double y, double z, boolean isDangerous) {
		if (this.shootingTimer > 0) {
			return;
		}
		this.field_70170_p.func_180498_a(null, 1024, this.func_180425_c(), 0);

		double headX = this.getHeadX(head);
		double headY = this.getHeadY(head);
		double headZ = this.getHeadZ(head);
		Vec3d direction = new Vec3d(x - headX, y - headY, z - headZ);
		EntityMortarWitherSkull witherSkull = new EntityMortarWitherSkull(this.field_70170_p, this, direction.func_72432_b());
		witherSkull.func_70107_b(headX, headY, headZ);
		if (isDangerous) {
			witherSkull.setDangerous(true);
		}
		witherSkull.extraDamage = this.ferocityLevel * 2;
		witherSkull.explosivePower = (int) (this.unstabilityLevel * 0.75F);
		witherSkull.speedFactor = this.shurakinLevel * 0.1F;
		witherSkull.titanDamage = this.titanKillerLevel * 10;
		if (!this.field_70170_p.field_72995_K) {
			this.field_70170_p.func_72838_d(witherSkull);
		}

		this.shootingTimer = Math.max(40 - this.maniacLevel * 10, 0);
	}

	/**
	 * The host's AI step, without this class's turret logic.
	 */
	public void originalAiStep() {
		super.aiStep();
	}

	/**
	 * The host's tick, without this class's turret logic.
	 */
	public void originalTick() {
		super.tick();
	}

	@Override
	public void aiStep() {
		this.originalAiStep();

		EntityLivingBase target = this.func_70638_az();
		if (target == null) {
			// The nearest visible target within 32 blocks is taken.
			List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
			EntityLivingBase nearest = null;
			for (Entity entity : entities) {
				if (entity instanceof EntityLivingBase && this.hasLineOfSight(entity) && this.canTargetEntity((EntityLivingBase) entity)
						&& (nearest == null || this.func_70068_e(entity) < this.func_70068_e(nearest))) {
					nearest = (EntityLivingBase) entity;
				}
			}
			if (nearest != null) {
				this.func_70624_b(nearest);
			}
		} else {
			this.func_70671_ap().func_75651_a(target, 10.0F, 180.0F);
			this.performRangedAttack(target, 1.0F);

			// 10000 is a squared distance: targets beyond 100 blocks are dropped.
			if (!target.func_70089_S() || this.func_70068_e(target) > 10000.0D || !this.hasLineOfSight(target) || !this.canTargetEntity(target)) {
				this.func_70624_b(null);
			}
		}
	}

	@Override
	public void tick() {
		this.originalTick();

		// The turret stays put and its body turns with its head.
		this.setOnGround(true);
		this.setYRot(this.field_70759_as);
		this.field_70761_aq = this.field_70759_as;

		if (this.shootingTimer > 0) {
			this.shootingTimer--;
		}

		for (int i = 0; i < 6; ++i) {
			this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + this.field_70146_Z.nextGaussian() * 0.3D,
					this.field_70163_u + this.func_70047_e() + this.field_70146_Z.nextGaussian() * 0.3D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 0.3D, 0.0D, 0.0D, 0.0D);
		}

		// Heals 1 plus durabilityLevel every 20 ticks.
		if (this.field_70173_aa % 20 == 0) {
			this.func_70691_i(1.0F + this.durabilityLevel);
		}
	}

	/**
	 * Blows up under itself, drops its item (a player-built turret) or a wither skeleton skull, and
	 * gives experience.
	 */
	@Override
	protected void tickDeath() {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u - 1.0D, this.field_70161_v, 2.0F, true);

		if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
			ItemStack itemStack = this.isPlayerCreated() ? this.getItemStack() : new ItemStack(Items.field_151144_bL, 1, 1);
			EntityItem itemEntity = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 3.0D, this.field_70161_v, itemStack);
			itemEntity.func_174869_p();
			this.field_70170_p.func_72838_d(itemEntity);
			this.spawnExperience(100);
		}

		this.discard();
	}
}
