package net.dalmenia.entity.titan;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.Vec3d;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.dalmenia.theTitans;
import net.dalmenia.animation.IAnimatedEntity;
import net.dalmenia.damage.DamageSourceTitanAttack;
import net.dalmenia.damage.TitanCombatBalance;
import net.dalmenia.entity.IBossBarDisplay;
import net.dalmenia.entity.IEntityAnimatedHealth;
import net.dalmenia.entity.ai.EntityAITitanLookIdle;
import net.dalmenia.entity.ai.EntityAITitanWatchClosest;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoMinions;
import net.dalmenia.loader.TheTitansNeoNetworks;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.loader.TheTitansNeoTriggers;
import net.dalmenia.network.PacketAnimation;
import net.dalmenia.network.PacketTitanScreenShake;
import net.dalmenia.util.AnimationUtils;

/**
 * Base of every titan. It keeps the animation id and tick, the growth invulnerability, the
 * waiting state, extra power and the count of its summoned minions, and runs the death: the
 * subclass's death animation, then the drops once, then removal.
 */
public abstract class EntityTitan extends Monster implements IAnimatedEntity, IBossBarDisplay, IEntityAnimatedHealth {

	/**
	 * Invulnerable ticks of a titan grown from a mob. The renderers shrink a titan by the share
	 * of these still left.
	 */
	public static final int GROWTH_INVUL_TIME = 440;
	private static final ResourceLocation BOSS_BAR_TEXTURE = new ResourceLocation("thetitans", "textures/gui/titan_boss_bar.png");
	/**
	 * Screen shake at a titan's feet; the client shakes at full strength from 5.
	 */
	private static final double SCREEN_SHAKE = 5.0D;
	private static final float CONTACT_DAMAGE = 40.0F;
	private static final double LEAP_UP = 1.0D;

	public int deathTicks;
	protected EntityTitanPart[] parts = new EntityTitanPart[0];
	protected boolean shouldParticlesBeUpward;
	// No initialiser: registerGoals runs inside the superclass constructor and may set it.
	protected int footID;

	private int animationID;
	private int animationTick;
	private int antiTitanAttackAnimationID;
	private int invulTime;
	private boolean waiting;
	private int extraPower;
	private float animatedHealth;
	private boolean addedToWorld;
	private int stepCount;
	private boolean deathHandled;
	@Nullable
	private EntityPlayerMP killer;
	private final Map<EnumMinionType, Integer> minionCounts = new EnumMap<>(EnumMinionType.class);

	public EntityTitan(EntityType<? extends EntityTitan> type, World world) {
		super(type, world);
	}

	/**
	 * Each titan adds its own health, attack, speed and armour to these.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return new AttributeSupplier.Builder()
				.add(SharedMonsterAttributes.field_111267_a)
				.add(SharedMonsterAttributes.field_111264_e)
				.add(SharedMonsterAttributes.field_111263_d, 0.3D)
				.add(SharedMonsterAttributes.field_188791_g)
				.add(SharedMonsterAttributes.field_111265_b, 128.0D)
				.add(SharedMonsterAttributes.field_111266_c, 1.0D);
	}

	@Override
	protected void registerGoals() {
		this.field_70714_bg.func_75776_a(7, new EntityAITitanWatchClosest(this, EntityPlayer.class, 128.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAITitanLookIdle(this));
	}

	/**
	 * Sets the attributes from difficulty, extra power and the titan's own state. Called again
	 * whenever one of those changes.
	 */
	protected void refreshAttributes() {
	}

	@Override
	public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
		SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
		this.refreshAttributes();
		this.setTitanHealth(this.func_110138_aP());
		return groupData;
	}

	/**
	 * A titan made from a mob by a growth serum: awake, at full health, and invulnerable while it
	 * grows to full size.
	 */
	public void grow() {
		this.setWaiting(false);
		this.refreshAttributes();
		this.setTitanHealth(this.func_110138_aP());
		this.setInvulTime(GROWTH_INVUL_TIME);
	}

	@Override
	public void tick() {
		super.tick();
		if (this.animationID != 0) {
			++this.animationTick;
		}
		if (!this.field_70170_p.field_72995_K) {
			if (!this.addedToWorld) {
				this.addedToWorld = true;
				this.addPartsToWorld();
				// Clients learn an id set before the titan joined the world.
				if (this.animationID != 0) {
					this.sendAnimationToClients();
				}
			}
			if (this.deathTicks <= 0 && this.func_110143_aJ() > 0.0F && !this.getWaiting()) {
				if (this.invulTime > 0) {
					--this.invulTime;
				}
				this.tickRegen();
				this.summomMinions();
			}
		}
		this.spawnWalkParticles();
		this.updateAnimatedHealth(this.getTitanHealth(), this.func_110138_aP());
	}

	@Override
	public void aiStep() {
		if (!this.field_70170_p.field_72995_K) {
			this.followTarget();
		}
		super.aiStep();
	}

	private void addPartsToWorld() {
		for (EntityTitanPart part : this.parts) {
			if (part != null && !part.field_70128_L) {
				this.field_70170_p.func_72838_d(part);
			}
		}
	}

	/**
	 * Heads for the target through the move helper, at the movement speed, until it is within
	 * melee range.
	 */
	private void followTarget() {
		EntityLivingBase target = this.func_70638_az();
		if (target != null && this.shouldMove() && this.func_70068_e(target) > this.getMeleeRange()) {
			this.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0D);
		}
	}

	private void tickRegen() {
		int regenTime = this.getRegenTime();
		if (this.canRegen() && regenTime > 0 && this.field_70173_aa % regenTime == 0 && this.func_110143_aJ() < this.func_110138_aP()) {
			this.func_70691_i(1.0F);
		}
	}

	/**
	 * Dust at the feet while the titan walks.
	 */
	private void spawnWalkParticles() {
		double dx = this.field_70165_t - this.field_70169_q;
		double dz = this.field_70161_v - this.field_70166_s;
		if (!this.field_70122_E || dx * dx + dz * dz < 1.0E-4D) {
			return;
		}
		for (int i = 0; i < this.getParticleCount(); ++i) {
			double x = this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N;
			double z = this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N;
			double up = this.shouldParticlesBeUpward ? 0.1D + this.field_70146_Z.nextDouble() * 0.2D : 0.0D;
			this.field_70170_p.func_175688_a(this.getParticles(), x, this.field_70163_u + 0.1D, z, 0.0D, up, 0.0D);
		}
	}

	// Animation: one id and tick, advanced each tick while the id is not 0.

	@Override
	public int getAnimationID() {
		return this.animationID;
	}

	/**
	 * On the server a new id is also sent to the clients.
	 */
	@Override
	public void setAnimationID(int id) {
		boolean changed = this.animationID != id;
		this.animationID = id;
		if (changed && this.addedToWorld && !this.field_70170_p.field_72995_K) {
			this.sendAnimationToClients();
		}
	}

	@Override
	public int getAnimationTick() {
		return this.animationTick;
	}

	@Override
	public void setAnimationTick(int tick) {
		this.animationTick = tick;
	}

	public boolean isAnimationTick(int tick) {
		return this.animationTick == tick;
	}

	/**
	 * The events of the running animation; titans call it from their own tick.
	 */
	public void animationTick() {
	}

	public int getAntiTitanAttackAnimationID() {
		return this.antiTitanAttackAnimationID;
	}

	public void setAntiTitanAttackAnimationID(int id) {
		this.antiTitanAttackAnimationID = id;
	}

	private void sendAnimationToClients() {
		PacketAnimation packet = new PacketAnimation(this.func_145782_y(), this.animationID);
		for (EntityPlayer player : new ArrayList<>(this.field_70170_p.field_73010_i)) {
			if (player instanceof EntityPlayerMP) {
				TheTitansNeoNetworks.CHANNEL.sendTo(packet, (EntityPlayerMP) player);
			}
		}
	}

	// Health, invulnerability and death.

	public float getTitanHealth() {
		return this.func_110143_aJ();
	}

	public void setTitanHealth(float health) {
		this.func_70606_j(health);
	}

	@Override
	public float getAnimatedHealth() {
		return this.animatedHealth;
	}

	@Override
	public void setAnimatedHealth(float value) {
		this.animatedHealth = value;
	}

	public int getInvulTime() {
		return this.invulTime;
	}

	public void setInvulTime(int ticks) {
		this.invulTime = Math.max(0, ticks);
	}

	/**
	 * Death ticks after which the titan is removed.
	 */
	public int getThreashHold() {
		return 1000;
	}

	/**
	 * Growing, waiting and dying titans take no damage.
	 */
	@Override
	public boolean isInvulnerable() {
		return this.getInvulTime() > 0 || this.getWaiting() || this.deathTicks > 0 || super.isInvulnerable();
	}

	public boolean canBeHurtByPlayer() {
		return true;
	}

	/**
	 * Damage that ignores invulnerability (the void) still reaches an invulnerable titan.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.isInvulnerable() && !source.func_76357_e()) {
			return false;
		}
		if (source.func_76346_g() instanceof EntityPlayer && !this.canBeHurtByPlayer()) {
			return false;
		}
		return super.hurt(source, amount);
	}

	public boolean isArmored() {
		return false;
	}

	@Override
	public void func_70645_a(DamageSource source) {
		if (source.func_76346_g() instanceof EntityPlayerMP) {
			this.killer = (EntityPlayerMP) source.func_76346_g();
		}
		super.func_70645_a(source);
	}

	@Override
	protected void tickDeath() {
		this.tickTitanDeath();
	}

	/**
	 * The death animation plays from the first death tick; at getThreashHold() the titan drops its
	 * loot and is removed.
	 */
	protected void tickTitanDeath() {
		++this.deathTicks;
		int deathAnimation = this.getDeathAnimationID();
		if (!this.field_70170_p.field_72995_K && deathAnimation != 0 && this.getAnimationID() != deathAnimation) {
			AnimationUtils.sendPacket(this, deathAnimation);
		}
		if (this.deathTicks >= this.getThreashHold()) {
			this.onDeath();
			if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
				this.removeTitan();
			}
		}
	}

	/**
	 * 0: no death animation.
	 */
	protected int getDeathAnimationID() {
		return 0;
	}

	/**
	 * Drops the loot and tells the killer's advancements, once, on the server.
	 */
	protected void onDeath() {
		if (this.deathHandled || this.field_70170_p.field_72995_K) {
			return;
		}
		this.deathHandled = true;
		this.dropExperienceOrb();
		this.dropAllItem();
		this.dropRateItem();
		if (this.killer != null) {
			TheTitansNeoTriggers.TITAN_DEATH.get().trigger(this.killer, this);
		}
	}

	/**
	 * The experience value in 20 titan orbs.
	 */
	protected void dropExperienceOrb() {
		if (this.field_70728_aV <= 0) {
			return;
		}
		this.dropExperienceOrbs(20, (this.field_70728_aV + 19) / 20);
	}

	/**
	 * count titan orbs of the given value, scattered up to 6 blocks on x and z and thrown up.
	 */
	protected void dropExperienceOrbs(int count, int value) {
		for (int i = 0; i < count; ++i) {
			EntityExperienceOrbTitan orb = new EntityExperienceOrbTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), value);
			orb.func_70024_g(0.0D, 1.0D, 0.0D);
			this.field_70170_p.func_72838_d(orb);
		}
	}

	/**
	 * count of the stack as one titan item, scattered up to 6 blocks on x and z, picked up after
	 * 40 ticks.
	 */
	protected void dropItemTitan(ItemStack stack, int count) {
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), stack, count);
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}

	/**
	 * The titan's fixed loot, as EntityItemTitans.
	 */
	protected void dropAllItem() {
	}

	/**
	 * The titan's random loot, as EntityItemTitans.
	 */
	protected void dropRateItem() {
	}

	/**
	 * False keeps the dead titan in the world.
	 */
	public boolean canRemove() {
		return true;
	}

	/**
	 * A titan whose own death sequence ends in removal (the guardians) still drops its loot, once.
	 */
	@Override
	public void func_70106_y() {
		if (this.deathTicks > 0) {
			this.onDeath();
		}
		super.func_70106_y();
	}

	/**
	 * The parts go with the titan; they refuse removal while it is alive.
	 */
	protected void removeTitan() {
		if (!this.canRemove()) {
			return;
		}
		this.func_70106_y();
		for (EntityTitanPart part : this.parts) {
			if (part != null) {
				part.func_70106_y();
			}
		}
	}

	public boolean canRegen() {
		return true;
	}

	/**
	 * Ticks between two healed points.
	 */
	public int getRegenTime() {
		return 20;
	}

	// Waiting: a titan may wait, invulnerable and still, until a player comes near.

	public boolean getWaiting() {
		return this.waiting;
	}

	public void setWaiting(boolean waiting) {
		this.waiting = waiting;
	}

	/**
	 * Wakes the living titan once a player is within range blocks; those players get titan_wake.
	 */
	public void checkWaiting(double range) {
		if (!this.getWaiting() || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) {
			return;
		}
		List<EntityPlayerMP> near = new ArrayList<>();
		for (EntityPlayer player : this.field_70170_p.field_73010_i) {
			if (player instanceof EntityPlayerMP && !player.func_175149_v() && this.func_70068_e(player) <= range * range) {
				near.add((EntityPlayerMP) player);
			}
		}
		if (near.isEmpty()) {
			return;
		}
		this.setWaiting(false);
		for (EntityPlayerMP player : near) {
			TheTitansNeoTriggers.TITAN_WAKE.get().trigger(player, this);
		}
	}

	// Movement.

	public boolean shouldMove() {
		return !this.getWaiting() && this.deathTicks <= 0;
	}

	public void setTitanDeltaMovement(double x, double y, double z) {
		this.field_70159_w = x;
		this.field_70181_x = y;
		this.field_70179_y = z;
		this.field_70133_I = true;
	}

	/**
	 * A leap timed to come down on the target: 1 up keeps the titan 25 ticks in the air under
	 * gravity 0.08, and the sideways speed covers the distance in that time.
	 */
	public void jumpAtEntity(EntityLivingBase target) {
		double dx = target.field_70165_t - this.field_70165_t;
		double dz = target.field_70161_v - this.field_70161_v;
		double flightTicks = 2.0D * LEAP_UP / 0.08D;
		this.setTitanDeltaMovement(dx / flightTicks, LEAP_UP, dz / flightTicks);
		this.field_70122_E = false;
	}

	/**
	 * Moves the time of day forward by step, up to dayTime.
	 */
	public void addDayTime(long dayTime, long step) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		long time = this.field_70170_p.func_72820_D();
		long timeOfDay = time % 24000L;
		if (timeOfDay < dayTime) {
			this.field_70170_p.func_72877_b(time + Math.min(step, dayTime - timeOfDay));
		}
	}

	public int getTrackingRange() {
		return 64;
	}

	public int getRunRange() {
		return this.getTrackingRange() * 3;
	}

	/**
	 * Squared: the titan's width, the target's width and 10 blocks of reach.
	 */
	public double getMeleeRange() {
		EntityLivingBase target = this.func_70638_az();
		double targetWidth = target == null ? 0.0D : target.field_70130_N;
		return this.field_70130_N * this.field_70130_N + targetWidth * targetWidth + 100.0D;
	}

	/**
	 * A titan's stride: one footstep for this many of the steps its walk would take.
	 */
	public int getFootStepModifer() {
		return 4;
	}

	@Override
	protected void func_180429_a(BlockPos pos, Block block) {
		if (++this.stepCount >= this.getFootStepModifer()) {
			this.stepCount = 0;
			super.func_180429_a(pos, block);
		}
	}

	// Combat.

	/**
	 * A waiting titan attacks nothing.
	 */
	public boolean canAttack() {
		return !this.getWaiting();
	}

	public boolean canAttack(EntityLivingBase target) {
		return this.canAttackEntity(target);
	}

	/**
	 * Never itself, its parts, its own minions or spectators. Titans add their own kin.
	 */
	public boolean canAttackEntity(Entity entity) {
		if (entity == null || entity == this || !this.canAttack()) {
			return false;
		}
		if (entity instanceof EntityTitanPart && ((EntityTitanPart) entity).getOwner() == this) {
			return false;
		}
		if (entity instanceof IMinion && ((IMinion) entity).getMaster() == this) {
			return false;
		}
		return !(entity instanceof EntityPlayer) || !((EntityPlayer) entity).func_175149_v();
	}

	/**
	 * For a target that may be null: no target passes when nullAllowed.
	 */
	public boolean canAttackEntity(@Nullable Entity entity, boolean nullAllowed) {
		return entity == null ? nullAllowed : this.canAttackEntity(entity);
	}

	/**
	 * Players take the damage as TitanCombatBalance scales it for their armour.
	 */
	public void attackEntity(EntityLivingBase entity, float amount) {
		if (entity instanceof EntityPlayer) {
			amount = TitanCombatBalance.scaleTitanDamageToPlayer(this, (EntityPlayer) entity, amount);
		}
		entity.func_70097_a(new DamageSourceTitanAttack(this), amount);
	}

	public int getKnockbackAmount() {
		return 2;
	}

	public void knockbackEntity(EntityLivingBase entity, float amount) {
		this.knockbackEntity(entity, amount, false);
	}

	/**
	 * Pushes the entity away from the titan by half the amount per tick; unless flat, a grounded
	 * entity is also lifted, by at most 0.4.
	 */
	public void knockbackEntity(EntityLivingBase entity, float amount, boolean flat) {
		if (entity instanceof EntityPlayer) {
			amount = TitanCombatBalance.scaleTitanKnockbackToPlayer(this, (EntityPlayer) entity, amount);
		}
		if (amount <= 0.0F) {
			return;
		}
		double dx = entity.field_70165_t - this.field_70165_t;
		double dz = entity.field_70161_v - this.field_70161_v;
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance < 1.0E-4D) {
			// Straight ahead when the entity stands on the titan's centre.
			dx = -MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
			dz = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
			distance = 1.0D;
		}
		double strength = amount * 0.5D;
		entity.field_70159_w = entity.field_70159_w / 2.0D + dx / distance * strength;
		entity.field_70179_y = entity.field_70179_y / 2.0D + dz / distance * strength;
		if (!flat && entity.field_70122_E) {
			entity.field_70181_x = Math.min(0.4D, entity.field_70181_x / 2.0D + strength);
		}
		entity.field_70133_I = true;
	}

	/**
	 * The strike box is the titan's box grown sideways by width and moved reach blocks ahead
	 * along the look vector, 2 blocks down. Each entity in it takes 15 times the attack value.
	 */
	protected void slashStrike(double reach, double width) {
		this.shakeNearbyPlayerCameras(20000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0F, 1.0F);
		this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0F, 1.0F);
		Vec3d lookVec = this.func_70040_Z();
		float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
		int knockbackAmount = this.getKnockbackAmount();
		for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(width, 2.0D, width).func_72317_d(lookVec.field_72450_a * reach, -2.0D, lookVec.field_72449_c * reach))) {
			if (!(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) continue;
			EntityLivingBase livingEntity = (EntityLivingBase) entity;
			this.attackEntity(livingEntity, amount * 15.0F);
			this.knockbackEntity(livingEntity, knockbackAmount);
		}
	}

	/**
	 * The weapon lands reach blocks ahead at foot height. Grass in the 9 x 3 x 9 volume turns to
	 * dirt, and any other non-air block whose func_149638_a is 1.5 or less (dirt, netherrack,
	 * glass and glass panes excepted) traps the weapon: the titan plays its stun (animation 8),
	 * and true tells it that it is stuck.
	 */
	protected boolean groundStrike(double reach) {
		Vec3d lookVec = this.func_70040_Z();
		int x = MathHelper.func_76128_c(this.field_70165_t + lookVec.field_72450_a * reach);
		int y = MathHelper.func_76128_c(this.field_70163_u);
		int z = MathHelper.func_76128_c(this.field_70161_v + lookVec.field_72449_c * reach);
		if (!this.field_70170_p.func_175623_d(new BlockPos(x, y, z))) {
			this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);
		}
		boolean stuck = false;
		for (int dx = -4; dx <= 4; ++dx) {
			for (int dy = -1; dy <= 1; ++dy) {
				for (int dz = -4; dz <= 4; ++dz) {
					BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
					if (this.field_70170_p.func_175623_d(pos)) continue;
					IBlockState state = this.field_70170_p.func_180495_p(pos);
					Block block = state.func_177230_c();
					if (block == Blocks.field_150349_c) {
						this.field_70170_p.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
						continue;
					}
					if (block == Blocks.field_150346_d || block == Blocks.field_150424_aL || block == Blocks.field_150359_w || block == Blocks.field_150410_aZ) continue;
					if (block.func_149638_a(this) <= 1.5F) {
						stuck = true;
					}
				}
			}
		}
		if (stuck) {
			this.func_184185_a(SoundEvents.field_187689_f, 20.0F, 0.5F);
			AnimationUtils.sendPacket(this, 8);
		}
		return stuck;
	}

	public void addTitanLaunchVelocity(EntityLivingBase entity, double velocity) {
		if (entity instanceof EntityPlayer) {
			velocity = TitanCombatBalance.scaleTitanVerticalVelocityToPlayer(this, (EntityPlayer) entity, velocity);
		}
		entity.field_70181_x += velocity;
		entity.field_70133_I = true;
	}

	public void addTitanAnimationKnockbackVelocity(EntityLivingBase entity, double x, double y, double z) {
		if (entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			x = TitanCombatBalance.scaleTitanHorizontalVelocityToPlayer(this, player, x);
			y = TitanCombatBalance.scaleTitanVerticalVelocityToPlayer(this, player, y);
			z = TitanCombatBalance.scaleTitanHorizontalVelocityToPlayer(this, player, z);
		}
		entity.field_70159_w += x;
		entity.field_70181_x += y;
		entity.field_70179_y += z;
		entity.field_70133_I = true;
	}

	/**
	 * Breaks every block in the box but bedrock, when mob griefing is on.
	 */
	public void destroyBlocksInAABB(AxisAlignedBB box) {
		if (this.field_70170_p.field_72995_K || !this.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
			return;
		}
		int minX = MathHelper.func_76128_c(box.field_72340_a);
		int minY = MathHelper.func_76128_c(box.field_72338_b);
		int minZ = MathHelper.func_76128_c(box.field_72339_c);
		int maxX = MathHelper.func_76128_c(box.field_72336_d);
		int maxY = MathHelper.func_76128_c(box.field_72337_e);
		int maxZ = MathHelper.func_76128_c(box.field_72334_f);
		for (int x = minX; x <= maxX; ++x) {
			for (int y = minY; y <= maxY; ++y) {
				for (int z = minZ; z <= maxZ; ++z) {
					BlockPos pos = new BlockPos(x, y, z);
					Block block = this.field_70170_p.func_180495_p(pos).func_177230_c();
					if (block != Blocks.field_150350_a && block != Blocks.field_150357_h) {
						this.field_70170_p.func_175698_g(pos);
					}
				}
			}
		}
	}

	/**
	 * What a part touches is pushed; what the titan may attack also takes the contact damage the
	 * breeze and guardian titans deal.
	 */
	protected void collideWithEntities(EntityTitanPart part, List<Entity> entities) {
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		for (Entity entity : entities) {
			if (entity == this || entity instanceof EntityTitanPart && ((EntityTitanPart) entity).getOwner() == this) {
				continue;
			}
			if (entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
				this.attackEntity((EntityLivingBase) entity, CONTACT_DAMAGE);
			}
			entity.func_70108_f(this);
		}
	}

	/**
	 * range is compared with the squared distance. Players nearer shake harder.
	 */
	public void shakeNearbyPlayerCameras(double range) {
		if (this.field_70170_p.field_72995_K || range <= 0.0D) {
			return;
		}
		for (EntityPlayer player : new ArrayList<>(this.field_70170_p.field_73010_i)) {
			double distanceSq = this.func_70068_e(player);
			if (player instanceof EntityPlayerMP && distanceSq < range) {
				TheTitansNeoNetworks.LEGACY_CHANNEL.sendTo(new PacketTitanScreenShake(SCREEN_SHAKE * (1.0D - distanceSq / range)), (EntityPlayerMP) player);
			}
		}
	}

	// Minions: the count of each kind this titan summoned and that still lives.

	/**
	 * The usual caps, which the guardian titans' own summoning also reads.
	 */
	public int getMinionCap() {
		return 20;
	}

	public int getPriestCap() {
		return 5;
	}

	public int getZealotCap() {
		return 5;
	}

	public int getBishopCap() {
		return 5;
	}

	public int getTemplarCap() {
		return 3;
	}

	public int getSpecialMinionCap() {
		return 0;
	}

	public boolean canSpawnMinion() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	public boolean canSpawnPriest() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	public boolean canSpawnZealot() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	public boolean canSpawnBishop() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	public boolean canSpawnTemplar() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	public boolean canSpawnSpecialMinion() {
		return this.field_70146_Z.nextInt(50) == 0;
	}

	/**
	 * Runs every tick while the titan is awake. Below each cap, a kind whose chance passes gets
	 * one more minion of the class TheTitansNeoMinions names for this titan.
	 */
	public void summomMinions() {
		if (this.field_70170_p.field_72995_K || this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL
				|| !TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.minionCanSpawn, true)) {
			return;
		}
		// The shown name's key, as the variants (husk, stray, wither skeleton ...) override it. A
		// name tag's name shows instead on a titan without its own; its type's key stands then.
		String name = this.func_145748_c_().func_150260_c();
		if (this.m_8077_() && name.equals(this.m_7770_().func_150260_c())) {
			name = this.m_6095_().m_20675_();
		}
		Class<? extends Entity> minionClass = TheTitansNeoMinions.MINIONS.get(name);
		if (minionClass != null) {
			if (this.getMinionCount(EnumMinionType.LOYALIST) < this.getMinionCap() && this.canSpawnMinion()) {
				this.summonMinion(minionClass, EnumMinionType.LOYALIST);
			}
			if (this.getMinionCount(EnumMinionType.PRIEST) < this.getPriestCap() && this.canSpawnPriest()) {
				this.summonMinion(minionClass, EnumMinionType.PRIEST);
			}
			if (this.getMinionCount(EnumMinionType.ZEALOT) < this.getZealotCap() && this.canSpawnZealot()) {
				this.summonMinion(minionClass, EnumMinionType.ZEALOT);
			}
			if (this.getMinionCount(EnumMinionType.BISHOP) < this.getBishopCap() && this.canSpawnBishop()) {
				this.summonMinion(minionClass, EnumMinionType.BISHOP);
			}
			if (this.getMinionCount(EnumMinionType.TEMPLAR) < this.getTemplarCap() && this.canSpawnTemplar()) {
				this.summonMinion(minionClass, EnumMinionType.TEMPLAR);
			}
		}
		Class<? extends Entity> specialClass = TheTitansNeoMinions.SPECIAL_MINIONS.get(name);
		if (specialClass != null && this.getMinionCount(EnumMinionType.SPECIAL) < this.getSpecialMinionCap() && this.canSpawnSpecialMinion()) {
			this.summonMinion(specialClass, EnumMinionType.SPECIAL);
		}
	}

	private void summonMinion(Class<? extends Entity> minionClass, EnumMinionType type) {
		Entity entity = this.newMinion(minionClass);
		if (!(entity instanceof IMinion) || !(entity instanceof EntityLivingBase)) {
			return;
		}
		IMinion minion = (IMinion) entity;
		EntityLivingBase living = (EntityLivingBase) entity;
		double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
		double distance = this.field_70146_Z.nextDouble() * this.field_70130_N * 2.0D;
		living.func_70107_b(this.field_70165_t + Math.cos(angle) * distance, this.field_70163_u + 1.0D, this.field_70161_v + Math.sin(angle) * distance);
		living.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
		minion.setMinionType(type.getId());
		minion.setMaster(this);
		living.func_70606_j(living.func_110138_aP());
		this.field_70170_p.func_72838_d(living);
		// Counted under the kind the minion reports, which is the one it retracts when it goes.
		EnumMinionType counted = minion.getMinionType();
		this.minionCounts.merge(counted, 1, Integer::sum);
		this.func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50.0F, 1.0F);
		this.finalizeMinionSummon(living, counted);
	}

	@Nullable
	private Entity newMinion(Class<? extends Entity> minionClass) {
		for (Constructor<?> constructor : minionClass.getConstructors()) {
			Class<?>[] parameters = constructor.getParameterTypes();
			if (parameters.length == 1 && parameters[0].isInstance(this.field_70170_p)) {
				try {
					return (Entity) constructor.newInstance(this.field_70170_p);
				} catch (ReflectiveOperationException e) {
					theTitans.LOGGER.warn("Cannot summon a {}", minionClass.getName(), e);
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * What a titan gives the minions it summons.
	 */
	public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
	}

	public void retractMinionNumFromType(EnumMinionType minionType) {
		int count = this.getMinionCount(minionType);
		if (count > 0) {
			this.minionCounts.put(minionType, count - 1);
		}
	}

	private int getMinionCount(EnumMinionType minionType) {
		return this.minionCounts.getOrDefault(minionType, 0);
	}

	// Identity, size and parts.

	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.AVERAGE;
	}

	public int getExtraPower() {
		return this.extraPower;
	}

	public float getBaseRenderScale() {
		return this.isBaby() ? 8.0F : 16.0F;
	}

	/**
	 * Taken off the scale at GROWTH_INVUL_TIME invulnerable ticks, in proportion below.
	 */
	public float getInvulnerableRenderShrink() {
		return 7.75F;
	}

	public float getExtraPowerRenderScale() {
		return 0.5F;
	}

	/**
	 * The drawn size over the base size, so the parts grow and shrink with the model.
	 */
	public float getHitboxScaleFactor() {
		float base = this.getBaseRenderScale();
		if (base <= 0.0F) {
			return 1.0F;
		}
		float scale = base + this.getExtraPower() * this.getExtraPowerRenderScale();
		if (this.getInvulTime() > 0 && this.deathTicks <= 0) {
			scale -= (float) this.getInvulTime() / GROWTH_INVUL_TIME * this.getInvulnerableRenderShrink();
		}
		return Math.max(0.0F, scale / base);
	}

	public boolean isMultipartEntity() {
		return this.parts.length > 0;
	}

	public EntityTitanPart[] getParts() {
		return this.parts;
	}

	public EnumParticleTypes getParticles() {
		return EnumParticleTypes.SMOKE_NORMAL;
	}

	public int getParticleCount() {
		return 2;
	}

	// Boss bar: the vanilla bar's width, with room for the name inside and the health below.

	@Override
	public ResourceLocation getBossBarTexture() {
		return BOSS_BAR_TEXTURE;
	}

	@Override
	public int getBossBarWidth() {
		return 182;
	}

	@Override
	public int getBossBarHeight() {
		return 20;
	}

	@Override
	public int getBossBarInterval() {
		return 5;
	}

	@Override
	public int getBossBarVOffset() {
		return 0;
	}

	@Override
	public int getBossBarVHeight() {
		return 0;
	}

	@Override
	public int getBossBarTextOffset() {
		return 10;
	}

	@Override
	public int getBossBarNameColor() {
		return 0xFFFFFF;
	}

	@Override
	public int getBossBarHealthColor() {
		return 0xFFFFFF;
	}

	// Saving.

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("ExtraPower", this.extraPower);
		tag.func_74768_a("Invul", this.invulTime);
		tag.func_74757_a("Waiting", this.waiting);
		NBTTagCompound counts = new NBTTagCompound();
		for (Map.Entry<EnumMinionType, Integer> entry : this.minionCounts.entrySet()) {
			counts.func_74768_a(entry.getKey().getName(), entry.getValue());
		}
		tag.func_74782_a("MinionCounts", counts);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.extraPower = tag.func_74762_e("ExtraPower");
		this.invulTime = tag.func_74762_e("Invul");
		this.waiting = tag.func_74767_n("Waiting");
		this.minionCounts.clear();
		NBTTagCompound counts = tag.func_74775_l("MinionCounts");
		for (EnumMinionType type : EnumMinionType.values()) {
			if (counts.func_74764_b(type.getName())) {
				this.minionCounts.put(type, counts.func_74762_e(type.getName()));
			}
		}
		this.refreshAttributes();
	}
}
