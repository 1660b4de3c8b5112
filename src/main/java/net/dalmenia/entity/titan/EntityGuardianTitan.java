/*
 * Runs a large flying boss built from six hitbox parts, whose attacks are carried by numbered
 * animations. Each living tick it places the parts, steers toward a far target on the server,
 * picks a melee or ranged animation every ten idle ticks, and fires that animation's effects at
 * fixed ticks in tickAnimationEvents before going back to id 0. Incoming damage passes through
 * func_70097_a, which ignores guardian kin, cuts player damage outside STUN, counts projectile
 * hits toward a STUN that drops armor, and rallies nearby minions. The target id is kept in a
 * synced data parameter and in NBT, so getLaserEnd can aim the beam even when func_70638_az is
 * null.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.minion.EntityElderGuardianMinion;
import net.dalmenia.entity.minion.EntityGuardianMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityGuardianNavalMine;
import net.dalmenia.entity.projectile.EntitySuperGuardianNavalMine;
import net.dalmenia.entity.projectile.IEntityProjectileTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityGuardianTitan extends EntityTitan implements IEntityMultiPartTitan {
    /**
     * Holds the current target's entity id, with 0 meaning none; it is registered in func_70088_a,
     * set in func_70624_b and read back in getActiveAttackTarget.
     */
    private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.func_187226_a(EntityGuardianTitan.class, DataSerializers.field_187192_b);

    /**
     * Animation ids run from 1 to 17 with no gaps, and 0 means idle. registerGoals loops from 1 up
     * to MINE, so a new id must stay inside that range to get its own task.
     */
    public static final int ATTACK_1 = 1;
    public static final int ATTACK_2 = 2;
    public static final int ATTACK_3 = 3;
    public static final int ATTACK_4 = 4;
    public static final int ATTACK_5 = 5;
    public static final int SWING = 6;
    public static final int SWING_2 = 7;
    public static final int STRIKE = 8;
    public static final int DASH = 9;
    public static final int LASER = 10;
    public static final int LASER_2 = 11;
    public static final int THUNDER = 12;
    public static final int THUNDER_2 = 13;
    public static final int STUN = 14;
    public static final int SPAWN = 15;
    public static final int DEATH = 16;
    public static final int MINE = 17;

    /**
     * The parts are placed each tick by tickParts relative to the body. Their order in the parts
     * array sets the order of collision checks and of the melee box union.
     */
    public final EntityTitanPart eyes;
    public final EntityTitanPart body;
    public final EntityTitanPart tail1;
    public final EntityTitanPart tail2;
    public final EntityTitanPart tail3;
    public final EntityTitanPart tailTip;

    /**
     * Set once the spawn sound has played at SPAWN tick 1. It is saved to NBT so a reload during
     * SPAWN does not play the sound again.
     */
    private boolean spawnMinionsReleased;
    /**
     * Counts projectile hits of at least 1 damage. The third hit starts STUN and resets the count
     * to 0.
     */
    private int projectileProtectionHits;
    private int activeAttackTargetId;
    /**
     * Both start as the zero vector, so their distance is 0 and getLaserEnd falls back to the look
     * ray until fireLaser stores a real beam.
     */
    private Vec3d laserStart = Vec3d.field_186680_a;
    private Vec3d laserEnd = Vec3d.field_186680_a;
    /**
     * Decremented once per server living tick. tickAnimationSelection only starts a new animation
     * once this reaches 0, so the value set when an animation starts also covers that animation's
     * own run.
     */
    private int animationCooldown;
    /**
     * Ids of entities already hit during the current animation, used only by damageAroundOnce. The
     * set is emptied whenever the animation id changes or is 0.
     */
    private int hitCacheAnimationId;
    private final Set<Integer> animationHitEntities = new HashSet<>();

    public EntityGuardianTitan(EntityType<? extends EntityTitan> type, World worldIn) {
        super(type, worldIn);

        this.eyes = new EntityTitanPart(this, "Eyes", 3.0F, 2.0F);
        this.body = new EntityTitanPart(this, "Body", 10.0F, 10.0F);
        this.tail1 = new EntityTitanPart(this, "Tail1", 4.0F, 4.0F);
        this.tail2 = new EntityTitanPart(this, "Tail2", 3.0F, 3.0F);
        this.tail3 = new EntityTitanPart(this, "Tail3", 2.0F, 2.0F);
        this.tailTip = new EntityTitanPart(this, "TailTip", 3.0F, 3.0F);
        // tickParts, getMeleeDamageBox and the collision loop all go through this array, so a part
        // left out of it would neither collide nor widen the melee box.
        this.parts = new EntityTitanPart[] { this.eyes, this.body, this.tail1, this.tail2, this.tail3, this.tailTip };

        this.shouldParticlesBeUpward = true;
        this.field_70728_aV = 12000;
        // Every titan starts in SPAWN. func_70097_a refuses all damage until tickAnimationEvents
        // ends SPAWN at tick 253.
        this.setAnimationID(SPAWN);
    }

    public EntityGuardianTitan(World worldIn) {
        this(TheTitansNeoEntities.GUARDIAN_TITAN.get(), worldIn);
    }

    /**
     * These defaults match getBaseHealth, getBaseDamage and the non-stunned getBaseArmor.
     * refreshAttributes later replaces them with values scaled by difficulty and extra power.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 50000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 450.0D)
                .add(SharedMonsterAttributes.field_111263_d, 0.3D)
                .add(SharedMonsterAttributes.field_188791_g, 18.0D);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Registers one GuardianAnimationTask per animation id at priority 1. Each task is bounded
        // by getAnimationDuration for its id.
        for (int id = 1; id <= MINE; id++) {
            this.field_70714_bg.func_75776_a(1, new GuardianAnimationTask(this, id, this.getAnimationDuration(id)));
        }

        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 128.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));

        // The target goal runs at priority 0 with a predicate set that depends on isElderTitan.
        // Targets it picks still pass through func_70624_b, which rejects guardian kin.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(
                this,
                EntityLivingBase.class,
                20,
                false,
                false,
                this.isElderTitan() ? TheTitansNeoPredicateTargets.ElderGuardianTitan : TheTitansNeoPredicateTargets.GuardianTitan));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Must be registered before func_70624_b or NBT reading writes to it. The default 0
        // matches the "no target" meaning that getActiveAttackTarget checks for.
        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
    }

    /**
     * Sets how long GuardianAnimationTask may continue for each id, in ticks. For example STUN
     * gives 20 * 17 + 10 = 350, the same tick at which tickAnimationEvents ends STUN. Unknown ids
     * get 20.
     */
    protected int getAnimationDuration(int id) {
        switch (id) {
            case ATTACK_1:
            case ATTACK_2:
            case ATTACK_3:
            case ATTACK_4:
            case ATTACK_5:
                return 30;
            case SWING:
            case SWING_2:
                return 50;
            case STRIKE:
                return 55;
            case DASH:
                return 20;
            case LASER:
            case LASER_2:
                return 80;
            case THUNDER:
                return 70;
            case THUNDER_2:
                return 50;
            case STUN:
                return 20 * 17 + 10;
            case SPAWN:
                return 20 * 60;
            case DEATH:
                return 740;
            case MINE:
                return 30;
            default:
                return 20;
        }
    }

    @Override
    public EnumTitanStatus getTitanStatus() {
        return this.isElderTitan() ? EnumTitanStatus.GREATER : EnumTitanStatus.AVERAGE;
    }

    public boolean isElderTitan() {
        return false;
    }

    @Override
    public boolean isBaby() {
        return false;
    }

    public void setBaby(boolean baby) {
    }

    @Override
    public float getBaseRenderScale() {
        return this.isElderTitan() ? 42.0F : 16.2F;
    }

    @Override
    public float getInvulnerableRenderShrink() {
        return 0.0F;
    }

    @Override
    public float getExtraPowerRenderScale() {
        return 0.0F;
    }

    @Override
    public int getTrackingRange() {
        return 96;
    }

    @Override
    public int getRunRange() {
        return 320;
    }

    protected double getBaseHealth() {
        return 50000.0D;
    }

    protected double getBaseDamage() {
        return 450.0D;
    }

    /**
     * Armor drops to 0 while STUN or LASER_2 plays. The value only takes effect when
     * refreshAttributes runs, which is why that method is called right after entering or leaving
     * those animations.
     */
    protected double getBaseArmor() {
        return this.getAnimationID() == STUN || this.getAnimationID() == LASER_2 ? 0.0D : 18.0D;
    }

    @Override
    protected void refreshAttributes() {
        // The multiplier is 2 on HARD and 1 otherwise, including when the world is null. For
        // example, with extra power 4 on HARD, health becomes (50000 + 4 * 2500) * 2 = 120000 and
        // damage becomes (450 + 4 * 45) * 2 = 1260.
        double multiplier = this.field_70170_p != null
                && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD
                ? 2.0D
                : 1.0D;

        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((this.getBaseHealth() + this.getExtraPower() * 2500.0D) * multiplier);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((this.getBaseDamage() + this.getExtraPower() * 45.0D) * multiplier);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(this.getBaseArmor());
    }

    @Override
    public boolean canAttackEntity(Entity entity) {
        // Adds guardian kin and naval mines to the base exclusions. All of the area attacks, the
        // laser and shakeGround filter their victims through this check.
        return super.canAttackEntity(entity)
                && !(entity instanceof EntityGuardianTitan)
                && !(entity instanceof EntityGuardianMinion)
                && !(entity instanceof EntityGuardianNavalMine)
                && !(entity instanceof EntityGuardian);
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase entity) {
        // Guardian kin are rejected by returning early, so the previous target stays in place
        // rather than being cleared.
        if (entity instanceof EntityGuardianTitan || entity instanceof EntityGuardianMinion || entity instanceof EntityGuardian) {
            return;
        }

        // The id is written both to the field and to the synced parameter before the base call, so
        // getActiveAttackTarget can find the target from either one. A null target writes 0 to
        // both.
        if (entity != null) {
            this.activeAttackTargetId = entity.func_145782_y();
            this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, entity.func_145782_y());
        } else {
            this.activeAttackTargetId = 0;
            this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, 0);
        }

        super.func_70624_b(entity);
    }

    /**
     * Prefers the live target from func_70638_az. Without one, it looks up the synced id, then the
     * field id, and returns null when both are 0 or when the entity found is not living.
     */
    @Nullable
    public EntityLivingBase getActiveAttackTarget() {
        EntityLivingBase target = this.func_70638_az();

        if (target != null) {
            return target;
        }

        int targetId = this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET);
        int lookupId = targetId != 0 ? targetId : this.activeAttackTargetId;
        Entity entity = lookupId != 0 ? this.field_70170_p.func_73045_a(lookupId) : null;

        return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    public boolean hasActiveAttackTarget() {
        return this.getActiveAttackTarget() != null;
    }

    /**
     * Blends each previous and current coordinate pair of the eyes part by partialTicks: 0 gives
     * the earlier values, 1 gives the current ones.
     */
    public Vec3d getLaserStart(float partialTicks) {
        double x = this.eyes.field_70142_S + (this.eyes.field_70165_t - this.eyes.field_70142_S) * partialTicks;
        double y = this.eyes.field_70137_T + (this.eyes.field_70163_u - this.eyes.field_70137_T) * partialTicks;
        double z = this.eyes.field_70136_U + (this.eyes.field_70161_v - this.eyes.field_70136_U) * partialTicks;

        return new Vec3d(x, y, z);
    }

    /**
     * Picks the beam end in order: the target's blended position raised by half of its
     * func_70047_e, cut short at the first block the ray trace hits; then the stored laserEnd, if
     * it is more than 1 block from laserStart (squared distance above 1); then a point 140 blocks
     * along the look vector (220 for an elder titan).
     */
    public Vec3d getLaserEnd(float partialTicks) {
        EntityLivingBase target = this.getActiveAttackTarget();
        Vec3d start = this.getLaserStart(partialTicks);

        if (target != null) {
            Vec3d targetPoint = new Vec3d(
                    target.field_70142_S + (target.field_70165_t - target.field_70142_S) * partialTicks,
                    target.field_70137_T + (target.field_70163_u - target.field_70137_T) * partialTicks + target.func_70047_e() * 0.5D,
                    target.field_70136_U + (target.field_70161_v - target.field_70136_U) * partialTicks);

            RayTraceResult block = this.field_70170_p.func_147447_a(start, targetPoint, false, true, false);

            return block != null && block.field_72313_a == RayTraceResult.Type.BLOCK ? block.field_72307_f : targetPoint;
        }

        // After fireLaser loses its target it sets laserEnd equal to laserStart, so the squared
        // distance here is 0 and the look ray is used instead.
        if (this.laserEnd.func_72436_e(this.laserStart) > 1.0D) {
            return this.laserEnd;
        }

        Vec3d look = this.func_70040_Z();

        return start.func_178787_e(look.func_186678_a(this.isElderTitan() ? 220.0D : 140.0D));
    }

    /**
     * The order matters. Kin damage is dropped before anything is counted; projectile hits are
     * counted even during SPAWN; player damage is cut to a fifth unless stunned. For example, 100
     * from a player becomes 20, while during STUN it stays 100. The final call refuses all damage
     * while SPAWN plays.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity direct = source.func_76364_f();
        Entity trueSource = source.func_76346_g();

        if (direct instanceof EntityGuardian
                || direct instanceof EntityGuardianTitan
                || direct instanceof EntityGuardianMinion
                || trueSource instanceof EntityGuardianTitan
                || trueSource instanceof EntityGuardianMinion) {
            return false;
        }

        if (direct instanceof IEntityProjectileTitan && amount >= 1.0F) {
            this.projectileProtectionHits++;

            // The count resets to 0 even when breakProtection does nothing, as during SPAWN or an
            // ongoing STUN, so those hits are lost.
            if (this.projectileProtectionHits >= 3) {
                this.breakProtection();
                this.projectileProtectionHits = 0;
            }
        }

        if (trueSource instanceof EntityPlayer && this.getAnimationID() != STUN) {
            amount *= 0.2F;
        }

        if (trueSource instanceof EntityLivingBase && this.getAnimationID() != SPAWN) {
            this.alertMinions((EntityLivingBase) trueSource);
        }

        return this.getAnimationID() != SPAWN && super.func_70097_a(source, amount);
    }

    /**
     * Hits on the eyes are doubled before the player cut in func_70097_a. For example, 100 from a
     * player on the eyes becomes 200 and then 40.
     */
    @Override
    public boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float damage) {
        if (part == this.eyes) {
            damage *= 2.0F;
        }

        return this.func_70097_a(source, damage);
    }

    /**
     * Starts STUN from tick 0 and refreshes attributes so armor drops to 0 at once. It does
     * nothing during SPAWN or STUN, or when func_70089_S is false.
     */
    public void breakProtection() {
        if (this.getAnimationID() != STUN && this.getAnimationID() != SPAWN && this.func_70089_S()) {
            this.setAnimationTick(0);
            this.setAnimationID(STUN);
            this.refreshAttributes();
        }
    }

    protected SoundEvent func_184639_G() {
        return TheTitansNeoSounds.TITAN_GUARDIAN_LIVING.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return TheTitansNeoSounds.TITAN_GUARDIAN_HURT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_GUARDIAN_DEATH.get();
    }

    @Override
    protected int getDeathAnimationID() {
        return DEATH;
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block block) {
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        this.field_70143_R = 0.0F;

        this.tickParts();

        if (!this.field_70170_p.field_72995_K) {
            this.tickFlight();
        }

        if (!this.field_70170_p.field_72995_K && this.func_70089_S() && this.getAnimationID() != DEATH) {
            if (this.animationCooldown > 0) {
                this.animationCooldown--;
            }

            this.tickAnimationSelection();
            this.tickAnimationEvents();

            if (this.getAnimationID() != STUN && this.getAnimationID() != SPAWN) {
                this.summonMinion();
            }

            this.tickHealing();
        } else if (!this.field_70170_p.field_72995_K && this.getAnimationID() == DEATH) {
            this.tickAnimationEvents();
        }
    }

    private void tickParts() {
        // Forward is (-sin yaw, 0, cos yaw) from field_70759_as. For example, yaw 0 gives (0, 0,
        // 1): the eyes sit 5.5 blocks ahead at 58% of height, and the tail runs 5, 9, 12 and 15
        // blocks behind, dropping from 50% to 42% of height.
        double yaw = Math.toRadians(this.field_70759_as);

        Vec3d forward = new Vec3d(-Math.sin(yaw), 0.0D, Math.cos(yaw));

        this.body.func_70012_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.5D, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        this.eyes.func_70012_b(this.field_70165_t + forward.field_72450_a * 5.5D, this.field_70163_u + this.field_70131_O * 0.58D, this.field_70161_v + forward.field_72449_c * 5.5D, this.field_70759_as, this.field_70125_A);
        this.tail1.func_70012_b(this.field_70165_t - forward.field_72450_a * 5.0D, this.field_70163_u + this.field_70131_O * 0.50D, this.field_70161_v - forward.field_72449_c * 5.0D, this.field_70177_z, this.field_70125_A);
        this.tail2.func_70012_b(this.field_70165_t - forward.field_72450_a * 9.0D, this.field_70163_u + this.field_70131_O * 0.48D, this.field_70161_v - forward.field_72449_c * 9.0D, this.field_70177_z, this.field_70125_A);
        this.tail3.func_70012_b(this.field_70165_t - forward.field_72450_a * 12.0D, this.field_70163_u + this.field_70131_O * 0.45D, this.field_70161_v - forward.field_72449_c * 12.0D, this.field_70177_z, this.field_70125_A);
        this.tailTip.func_70012_b(this.field_70165_t - forward.field_72450_a * 15.0D, this.field_70163_u + this.field_70131_O * 0.42D, this.field_70161_v - forward.field_72449_c * 15.0D, this.field_70177_z, this.field_70125_A);

        // Each part's box is checked separately, so an entity overlapping two parts is handled
        // once for each part.
        for (EntityTitanPart part : this.parts) {
            if (this.func_70089_S()) {
                this.collideWithEntities(part.func_174813_aQ());
            }
        }
    }

    /**
     * Only pulls toward the target when it is beyond tracking range, 96 squared = 9216 in squared
     * distance. For example, with dx 300 and dz 400 the horizontal distance is 500, so 0.072 and
     * 0.096 are added each tick.
     */
    private void tickFlight() {
        EntityLivingBase target = this.func_70638_az();

        if (!this.isValidAnimationTarget(target) || this.getAnimationID() == DEATH || this.getAnimationID() == STUN) {
            return;
        }

        double distSq = this.func_70068_e(target);

        if (distSq > this.getTrackingRange() * this.getTrackingRange()) {
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double horizontal = Math.max(0.1D, Math.sqrt(dx * dx + dz * dz));

            this.field_70159_w += dx / horizontal * 0.12D;
            this.field_70179_y += dz / horizontal * 0.12D;

            if (this.field_70163_u + this.field_70131_O < target.field_70163_u + target.field_70131_O + 12.0D) {
                // Adding 0.45 minus the current value sets vertical motion to exactly 0.45 while
                // the titan's top is less than 12 blocks above the target's top.
                this.field_70181_x += 0.45D - this.field_70181_x;
            }

            this.field_70133_I = true;
        }

        // Sinks the titan by 0.08 per tick while it is above a target for which func_70090_H is
        // true.
        if (target.func_70090_H() && this.field_70163_u > target.field_70163_u) {
            this.field_70181_x -= 0.08D;
        }

        if (!this.func_70090_H() && this.field_70173_aa % 4 == 0) {
            this.field_70170_p.func_175688_a(
                    EnumParticleTypes.EXPLOSION_NORMAL,
                    this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                    this.field_70163_u + 5.0D,
                    this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                    0.0D,
                    0.0D,
                    0.0D);
        }
    }

    private void tickAnimationSelection() {
        // The health check comes first, so a titan at 0 health enters DEATH even without a target.
        // The return keeps it from choosing an attack on that tick.
        if (this.func_110143_aJ() <= 0.0F && this.getAnimationID() != DEATH) {
            this.setAnimationTick(0);
            this.setAnimationID(DEATH);
            return;
        }

        EntityLivingBase target = this.func_70638_az();

        if (!this.isValidAnimationTarget(target)) {
            if (target != null && !this.isValidAnimationTarget(target)) {
                this.func_70624_b(null);
            }
            return;
        }

        // Runs only while idle, with cooldown at 0, on every tenth tick. For example, ATTACK_1
        // lasts 30 ticks with a cooldown of 40, so at least 10 idle ticks pass before the next
        // check that can start an attack.
        if (this.getAnimationID() == 0 && this.animationCooldown <= 0 && this.field_70173_aa % 10 == 0) {
            this.func_70625_a(target, 30.0F, 30.0F);
            this.setAnimationTick(0);

            // Beyond run range (320) the titan only turns toward the target and resets the
            // animation tick; no attack starts.
            if (this.func_70032_d(target) > this.getRunRange()) {
                return;
            }

            // A target farther than 96 blocks, or one that func_75522_a reports as not visible,
            // always gets a ranged attack. Attributes are refreshed so that a LASER_2 pick drops
            // armor at once.
            if (this.func_70032_d(target) > this.getTrackingRange() || !this.func_70635_at().func_75522_a(target)) {
                this.animationCooldown = 70;
                this.setAnimationID(this.getRangedAttack());
                this.refreshAttributes();
                return;
            }

            // Close and visible targets get a ranged attack 1 time in 10 (cooldown 70), otherwise
            // a melee attack (cooldown 40).
            if (this.field_70146_Z.nextInt(10) == 0) {
                this.animationCooldown = 70;
                this.setAnimationID(this.getRangedAttack());
                this.refreshAttributes();
            } else {
                this.animationCooldown = 40;
                this.setAnimationID(this.getMeleeAttack());
            }
        }
    }

    private boolean isValidAnimationTarget(@Nullable EntityLivingBase target) {
        return target != null
                && target.func_70089_S()
                && !target.field_70128_L
                && this.canAttackEntity(target);
    }

    /**
     * Each of the nine melee ids is picked with chance 1/9; getRangedAttack below picks each of
     * its five ids with chance 1/5.
     */
    protected int getMeleeAttack() {
        int[] ids = {
                ATTACK_1,
                ATTACK_2,
                ATTACK_3,
                ATTACK_4,
                ATTACK_5,
                SWING,
                SWING_2,
                STRIKE,
                DASH
        };

        return ids[this.field_70146_Z.nextInt(ids.length)];
    }

    protected int getRangedAttack() {
        int[] ids = {
                LASER,
                LASER_2,
                THUNDER,
                THUNDER_2,
                MINE
        };

        return ids[this.field_70146_Z.nextInt(ids.length)];
    }

    /**
     * Each branch fires its effects on exact tick values and ends its animation by setting id 0 at
     * its last tick. Ticks that skip past an exact value would miss that effect, but the end
     * checks use >= and still stop the animation.
     */
    private void tickAnimationEvents() {
        int id = this.getAnimationID();
        int tick = this.getAnimationTick();

        this.resetHitCacheForAnimation(id);

        if (id == SPAWN) {
            // The flag keeps the birth sound to a single play, even if tick 1 is seen again after
            // a reload.
            if (!this.spawnMinionsReleased && tick == 1) {
                this.spawnMinionsReleased = true;
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 100.0F, this.isElderTitan() ? 0.5F : 1.0F);
            }

            if (tick == 140) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0F, 1.0F);
                this.shakeGround(50.0D);
            }

            if (tick >= 253) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == LASER || id == LASER_2) {
            // LASER tracks and fires up to tick 65, LASER_2 up to tick 69. The loop sound plays at
            // ticks 20, 40 and 60, and fireLaser runs on every tick in between.
            if (tick <= (id == LASER ? 65 : 69)) {
                this.lookAtTarget();
            }

            if (tick == 20) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_GUARDIAN_LASER.get(), 50.0F, 1.0F);
            }

            if (tick >= 20 && tick <= (id == LASER ? 65 : 69)) {
                if (tick % 20 == 0) {
                    this.func_184185_a(TheTitansNeoSounds.TITAN_GUARDIAN_LASER_LOOP.get(), 50.0F, 1.0F);
                }

                this.fireLaser(id == LASER_2);
            }

            // The refresh at the end restores the 18 armor removed while LASER_2 played.
            if (tick >= 80) {
                this.setAnimationID(0);
                this.refreshAttributes();
            }

            return;
        }

        if (id == MINE) {
            if (tick <= 10) {
                this.lookAtTarget();
            }

            if (tick == 10) {
                this.fireNavalMines();
            }

            if (tick >= 30) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == THUNDER || id == THUNDER_2) {
            // THUNDER strikes at tick 33 and ends at 70; THUNDER_2 strikes earlier, at 25, and
            // ends at 50.
            if (tick == (id == THUNDER ? 33 : 25)) {
                this.doThunderAttack(id == THUNDER_2);
            }

            if (tick >= (id == THUNDER ? 70 : 50)) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == DASH) {
            if (tick == 1 && this.func_70638_az() != null) {
                this.dashTo(this.func_70638_az());
            }

            // Damage is checked on each of ticks 12 to 18, but damageAroundOnce lets each entity
            // be hit only once per dash, for a fixed 300 (600 for an elder titan).
            if (tick >= 12 && tick <= 18) {
                this.damageAroundOnce(8.0F, this.isElderTitan() ? 600.0F : 300.0F);
            }

            if (tick >= 20) {
                this.setAnimationID(0);
            }

            return;
        }

        // Ids 1 to 5 are covered by the range check, so they share the same hit at tick 20: radius
        // 16 (24 for an elder titan) with the current attack value. SWING doubles that at radius
        // 24, and STRIKE triples it at radius 32.
        if (id >= ATTACK_1 && id <= ATTACK_5) {
            if (tick == 20) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 80.0F, 1.0F);
                this.damageAround(this.isElderTitan() ? 24.0F : 16.0F, (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
            }

            if (tick >= 30) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == SWING || id == SWING_2) {
            if (tick == 29) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 80.0F, 1.0F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 80.0F, 0.9F);
                this.damageAround(this.isElderTitan() ? 36.0F : 24.0F, (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 2.0F);
            }

            if (tick >= 50) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == STRIKE) {
            if (tick == 35) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 50.0F, 1.0F);
                this.damageAround(this.isElderTitan() ? 48.0F : 32.0F, (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 3.0F);
                this.shakeGround(50.0D);
            }

            if (tick >= 55) {
                this.setAnimationID(0);
            }

            return;
        }

        if (id == STUN) {
            // func_94061_f is set true at tick 1 and back to false at tick 350, after which
            // attributes are refreshed so armor returns to 18.
            if (tick == 1) {
                this.func_94061_f(true);
            }

            if (tick >= 20 * 17 + 10) {
                this.func_94061_f(false);
                this.setAnimationID(0);
                this.refreshAttributes();
            }

            return;
        }

        if (id == DEATH) {
            // The fall sound and ground shake fire at ticks 190 and 280. From tick 320 on, twelve
            // large explosion particles are sent each tick through WorldServer; this cast only
            // works because tickAnimationEvents is called only when field_72995_K is false.
            if (tick == 9 * 20 + 10 || tick == 14 * 20) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 200.0F, 1.0F);
                this.shakeGround(50.0D);
            }

            if (tick >= 16 * 20) {
                for (int i = 0; i < 12; i++) {
                    ((WorldServer) this.field_70170_p).func_175739_a(
                            EnumParticleTypes.EXPLOSION_LARGE,
                            this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                            this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
                            this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                            1,
                            0.0D,
                            0.0D,
                            0.0D,
                            0.0D);
                }
            }

            // At tick 740 the loot drops once and func_70106_y is called.
            if (tick >= 740) {
                this.dropTitanLoot();
                this.func_70106_y();
            }
        }
    }

    /**
     * Emptying the set on id 0 as well means a repeat of the same animation after an idle tick
     * starts with a fresh hit list.
     */
    private void resetHitCacheForAnimation(int animationId) {
        if (this.hitCacheAnimationId != animationId || animationId == 0) {
            this.hitCacheAnimationId = animationId;
            this.animationHitEntities.clear();
        }
    }

    private void lookAtTarget() {
        EntityLivingBase target = this.func_70638_az();

        if (target != null) {
            this.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
            this.func_70625_a(target, 30.0F, 30.0F);
        }
    }

    /**
     * When the target is invalid, the target is cleared and the beam is collapsed to a point,
     * which sends getLaserEnd to the look ray. Otherwise the beam runs from the eyes to the
     * target's eye height, cut at the first block hit.
     */
    private void fireLaser(boolean superLaser) {
        EntityLivingBase target = this.func_70638_az();

        if (!this.isValidAnimationTarget(target)) {
            this.func_70624_b(null);
            this.laserStart = new Vec3d(this.eyes.field_70165_t, this.eyes.field_70163_u, this.eyes.field_70161_v);
            this.laserEnd = this.laserStart;
            return;
        }

        Vec3d start = new Vec3d(this.eyes.field_70165_t, this.eyes.field_70163_u, this.eyes.field_70161_v);
        Vec3d end = new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v);

        RayTraceResult block = this.field_70170_p.func_147447_a(start, end, false, true, false);

        if (block != null && block.field_72313_a == RayTraceResult.Type.BLOCK) {
            end = block.field_72307_f;
        }

        this.laserStart = start;
        this.laserEnd = end;

        double range = start.func_72438_d(end);
        Vec3d direction = end.func_178788_d(start).func_72432_b();
        double radius = superLaser ? 4.0D : 2.0D;

        // Damage is 9% of the attack value (18% for the super laser), with a floor of 60 (120).
        // For example, attack 450 gives 40.5, raised to 60, while attack 1260 gives 113.4.
        float damage = (float) (this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * (superLaser ? 0.18D : 0.09D));
        damage = Math.max(damage, superLaser ? 120.0F : 60.0F);

        // The box spanning start to end, grown by the beam radius, only gathers candidates. The
        // real test is below.
        List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(
                EntityLivingBase.class,
                new AxisAlignedBB(
                        start.field_72450_a,
                        start.field_72448_b,
                        start.field_72449_c,
                        end.field_72450_a,
                        end.field_72448_b,
                        end.field_72449_c).func_186662_g(radius));

        for (EntityLivingBase living : entities) {
            if (!this.canAttackEntity(living)) {
                continue;
            }

            Vec3d point = new Vec3d(living.field_70165_t, living.field_70163_u + living.field_70131_O * 0.5D, living.field_70161_v);

            // Projects the entity's mid-height point onto the beam. For example, with the beam
            // from (0,0,0) to (10,0,0) and an entity at (5,1.5,0), the projection is 5, the
            // closest point is (5,0,0) and the squared distance is 2.25, within 2 * 2 = 4, so it
            // is hit. At x = 12 the projection exceeds the range of 10, so it is skipped.
            double projection = point.func_178788_d(start).func_72430_b(direction);

            if (projection < 0.0D || projection > range) {
                continue;
            }

            Vec3d closest = start.func_178787_e(direction.func_186678_a(projection));

            if (closest.func_72436_e(point) <= radius * radius) {
                this.attackEntity(living, damage);
                living.field_70172_ad = 0;
            }
        }

        // An explosion at the beam end every eighth tick: strength 1, or 2 for the super laser.
        if (this.field_70173_aa % 8 == 0) {
            this.field_70170_p.func_72876_a(this, end.field_72450_a, end.field_72448_b, end.field_72449_c, superLaser ? 2.0F : 1.0F, false);
        }
    }

    private void fireNavalMines() {
        EntityLivingBase target = this.func_70638_az();

        if (!this.isValidAnimationTarget(target)) {
            return;
        }

        // base is the unit vector from the titan's eye height to the target's eye height. An elder
        // titan fires a single super mine along it; otherwise three mines are fired.
        Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        Vec3d base = new Vec3d(
                target.field_70165_t - start.field_72450_a,
                target.field_70163_u + target.func_70047_e() - start.field_72448_b,
                target.field_70161_v - start.field_72449_c).func_72432_b();

        this.func_184185_a(SoundEvents.field_187675_cd, 50.0F, 0.7F);

        if (this.isElderTitan()) {
            EntitySuperGuardianNavalMine mine = new EntitySuperGuardianNavalMine(this.field_70170_p, this);

            mine.func_70107_b(start.field_72450_a, start.field_72448_b, start.field_72449_c);
            mine.shoot(base.field_72450_a, base.field_72448_b, base.field_72449_c, 1.5F + this.field_70146_Z.nextFloat() * 0.5F, 0.1F);

            this.field_70170_p.func_72838_d(mine);
            return;
        }

        for (int i = 0; i < 3; i++) {
            // The side mines rotate base by -15 and +15 degrees in the horizontal plane. The
            // vertical part is kept, and the vector is renormalised afterwards.
            double angle = Math.toRadians(i == 0 ? 0.0D : i == 1 ? -15.0D : 15.0D);
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            Vec3d direction = new Vec3d(
                    base.field_72450_a * cos - base.field_72449_c * sin,
                    base.field_72448_b,
                    base.field_72450_a * sin + base.field_72449_c * cos).func_72432_b();

            EntityGuardianNavalMine mine = new EntityGuardianNavalMine(this.field_70170_p, this, false);

            mine.func_70107_b(start.field_72450_a, start.field_72448_b, start.field_72449_c);
            // The fourth argument varies at random from 1.5 up to 2.0 for each mine.
            mine.shoot(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, 1.5F + this.field_70146_Z.nextFloat() * 0.5F, 0.1F);

            this.field_70170_p.func_72838_d(mine);
        }
    }

    /**
     * Spawns two bolt entities at the target's feet, deals the attack value directly (1.6 times
     * that for THUNDER_2, so 450 becomes 720), then explodes at the target with strength 2 or 4.
     */
    private void doThunderAttack(boolean iceThunder) {
        EntityLivingBase target = this.func_70638_az();

        if (!this.isValidAnimationTarget(target)) {
            return;
        }

        this.func_184185_a(TheTitansNeoSounds.LIGHTNING_THROW.get(), 100.0F, iceThunder ? 0.8F : 1.0F);

        EntityColorLightningBolt bolt = new EntityColorLightningBolt(this.field_70170_p, 0.2F, 0.8F, 1.0F);

        bolt.func_70107_b(target.field_70165_t, target.field_70163_u, target.field_70161_v);
        this.field_70170_p.func_72838_d(bolt);

        EntityLightningBolt vanilla = new EntityLightningBolt(
                this.field_70170_p,
                target.field_70165_t,
                target.field_70163_u,
                target.field_70161_v,
                true);

        this.field_70170_p.func_72838_d(vanilla);

        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();

        this.attackEntity(target, iceThunder ? damage * 1.6F : damage);

        this.field_70170_p.func_72876_a(this, target.field_70165_t, target.field_70163_u, target.field_70161_v, iceThunder ? 4.0F : 2.0F, false);
    }

    /**
     * Sets horizontal velocity straight at the target rather than adding to it. For example, dx 30
     * and dz 40 give distance 50 and velocity (1.2, 0.25, 1.6) at power 2. The 0.1 floor avoids
     * dividing by zero when the target is directly below or above.
     */
    private void dashTo(EntityLivingBase target) {
        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        double distance = Math.max(0.1D, Math.sqrt(dx * dx + dz * dz));
        double power = this.isElderTitan() ? 3.0D : 2.0D;

        this.field_70159_w = dx / distance * power;
        this.field_70181_x = 0.25D;
        this.field_70179_y = dz / distance * power;
        this.field_70133_I = true;
    }

    /**
     * Hits every attackable living entity in the melee box each time it is called, then pushes
     * each one away horizontally at 1.2 per unit of distance and upward by 0.6.
     */
    private void damageAround(float range, float damage) {
        List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.getMeleeDamageBox(range));

        for (EntityLivingBase living : entities) {
            if (!this.canAttackEntity(living)) {
                continue;
            }

            this.attackEntity(living, damage);

            double distance = Math.max(0.1D, this.func_70032_d(living));
            living.field_70159_w += (living.field_70165_t - this.field_70165_t) / distance * 1.2D;
            living.field_70181_x += 0.6D;
            living.field_70179_y += (living.field_70161_v - this.field_70161_v) / distance * 1.2D;
            living.field_70133_I = true;
        }
    }

    private void damageAroundOnce(float range, float damage) {
        List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.getMeleeDamageBox(range));

        for (EntityLivingBase living : entities) {
            // The set's add call returns false for an id already hit in this animation, which
            // skips repeat hits during multi-tick windows such as DASH.
            if (!this.canAttackEntity(living) || !this.animationHitEntities.add(living.func_145782_y())) {
                continue;
            }

            this.attackEntity(living, damage);

            double distance = Math.max(0.1D, this.func_70032_d(living));
            living.field_70159_w += (living.field_70165_t - this.field_70165_t) / distance * 1.2D;
            living.field_70181_x += 0.6D;
            living.field_70179_y += (living.field_70161_v - this.field_70161_v) / distance * 1.2D;
            living.field_70133_I = true;
        }
    }

    /**
     * The result is one axis-aligned box covering the body and every part, each grown by the
     * radius, plus the body box shifted forward along the look vector by the radius (1.5 times
     * that for an elder titan). Gaps between the parts are covered as well.
     */
    private AxisAlignedBB getMeleeDamageBox(float radius) {
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(radius);

        for (EntityTitanPart part : this.parts) {
            box = box.func_111270_a(part.func_174813_aQ().func_186662_g(radius));
        }

        Vec3d look = this.func_70040_Z();
        double forward = this.isElderTitan() ? radius * 1.5D : radius;

        box = box.func_111270_a(
                this.func_174813_aQ()
                        .func_72317_d(look.field_72450_a * forward, 0.0D, look.field_72449_c * forward)
                        .func_186662_g(radius));

        return box;
    }

    /**
     * Lifts every attackable living entity within the radius by adding 1.0 to its vertical motion.
     */
    private void shakeGround(double radius) {
        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_186662_g(radius));

        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) {
                continue;
            }

            entity.field_70181_x += 1.0D;
            entity.field_70133_I = true;
        }
    }

    protected void tickHealing() {
        // Every tenth tick, while below max health and not stunned, the titan heals 1 to 10 points
        // when func_70090_H and func_175727_C at its block are both false, and 10 to 20 points
        // otherwise.
        if (this.func_110143_aJ() < this.func_110138_aP() && this.getAnimationID() != STUN && this.field_70173_aa % 10 == 0) {
            this.func_70691_i(!this.func_70090_H() && !this.field_70170_p.func_175727_C(new BlockPos(this))
                    ? 1.0F + this.field_70146_Z.nextInt(10)
                    : 10.0F + this.field_70146_Z.nextInt(11));
        }
    }

    // Its minions come from summonMinion alone, under its own rules.
    @Override
    public void summomMinions() {
    }

    public void summonMinion() {
        // Runs on the server outside PEACEFUL, and only on a 1-in-50 roll each tick it is called.
        if (this.field_70170_p.field_72995_K || this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL || this.field_70146_Z.nextInt(50) != 0) {
            return;
        }

        ArrayList<EnumMinionType> availableTypes = new ArrayList<>();

        // A type can be chosen only while fewer than 5 of that type are within 70 blocks. TEMPLAR
        // is never added here, so summonMinion never picks it.
        if (this.countMinions(EnumMinionType.LOYALIST) < 5) {
            availableTypes.add(EnumMinionType.LOYALIST);
        }

        if (this.countMinions(EnumMinionType.PRIEST) < 5) {
            availableTypes.add(EnumMinionType.PRIEST);
        }

        if (this.countMinions(EnumMinionType.ZEALOT) < 5) {
            availableTypes.add(EnumMinionType.ZEALOT);
        }

        if (this.countMinions(EnumMinionType.BISHOP) < 5) {
            availableTypes.add(EnumMinionType.BISHOP);
        }

        if (availableTypes.isEmpty()) {
            return;
        }

        EnumMinionType type = availableTypes.get(this.field_70146_Z.nextInt(availableTypes.size()));
        int current = this.countMinions(type);
        // Up to 30 priests or 15 of another type are spawned, limited by the type's cap minus the
        // current count. For example, a cap of 10 with 2 already present gives min(15, 8) = 8.
        int muster = type == EnumMinionType.PRIEST ? 30 : 15;
        int count = Math.min(muster, this.getCapForMinionType(type) - current);

        if (count <= 0) {
            return;
        }

        this.func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50.0F, 1.0F);

        for (int i = 0; i < count; i++) {
            // The spawn radius is twice the titan's height.
            this.spawnMinion(type, this.field_70131_O * 2.0F);
        }
    }

    private int getCapForMinionType(EnumMinionType type) {
        switch (type) {
            case PRIEST:
                return this.getPriestCap();
            case ZEALOT:
                return this.getZealotCap();
            case BISHOP:
                return this.getBishopCap();
            case TEMPLAR:
                return this.getTemplarCap();
            default:
                return this.getMinionCap();
        }
    }

    /**
     * Counts only the minion class that matches isElderTitan, inside the titan's box grown by 70
     * blocks.
     */
    private int countMinions(EnumMinionType type) {
        List<? extends EntityGuardianMinion> list = this.field_70170_p.func_72872_a(
                this.isElderTitan() ? EntityElderGuardianMinion.class : EntityGuardianMinion.class,
                this.func_174813_aQ().func_186662_g(70.0D));

        int count = 0;

        for (EntityGuardianMinion minion : list) {
            if (minion.getMinionType() == type) {
                count++;
            }
        }

        return count;
    }

    protected void spawnMinion(EnumMinionType type, float range) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        EntityGuardianMinion minion = this.isElderTitan()
                ? new EntityElderGuardianMinion(this.field_70170_p)
                : new EntityGuardianMinion(this.field_70170_p);

        // The angle and distance are both uniform, so minions gather more densely near the titan
        // than at the edge of the range.
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
        double distance = this.field_70146_Z.nextDouble() * range;

        minion.func_70107_b(
                this.field_70165_t + Math.cos(angle) * distance,
                this.field_70163_u + 1.0D,
                this.field_70161_v + Math.sin(angle) * distance);

        minion.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        // Master, type and full health are set before the minion is added to the world.
        minion.setMaster(this);
        minion.setMinionType(type.getId());
        minion.func_70606_j(minion.func_110138_aP());

        this.field_70170_p.func_72838_d(minion);
    }

    private void alertMinions(EntityLivingBase target) {
        // Gathers minions of the matching class within 150 blocks and gives the attacker as the
        // target to any that are not already targeting it.
        List<? extends EntityGuardianMinion> allies = this.field_70170_p.func_72872_a(
                this.isElderTitan() ? EntityElderGuardianMinion.class : EntityGuardianMinion.class,
                this.func_174813_aQ().func_186662_g(150.0D));

        for (EntityGuardianMinion ally : allies) {
            if (ally.func_70638_az() != target) {
                ally.func_70624_b(target);
            }
        }
    }

    /**
     * Deals 40 damage to each attackable living non-titan inside the part box. Every entity in the
     * box, attackable or not, then has func_70108_f called with this titan.
     */
    private void collideWithEntities(AxisAlignedBB box) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        List<Entity> entities = this.field_70170_p.func_72839_b(this, box);

        for (Entity entity : entities) {
            if (entity instanceof EntityLivingBase && this.canAttackEntity(entity) && !(entity instanceof EntityTitan)) {
                this.attackEntity((EntityLivingBase) entity, 40.0F);
            }

            entity.func_70108_f(this);
        }
    }

    protected void dropTitanLoot() {
        // Drops three item stacks, of 64, 32 and 16 items.
        this.func_70099_a(new ItemStack(Items.field_179562_cC, 64), 0.0F);
        this.func_70099_a(new ItemStack(Items.field_179563_cD, 32), 0.0F);
        this.func_70099_a(new ItemStack(Blocks.field_150360_v, 16), 0.0F);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.spawnMinionsReleased = compound.func_74767_n("SpawnMinionsReleased");
        this.projectileProtectionHits = compound.func_74762_e("ProjectileProtectionHits");
        this.activeAttackTargetId = compound.func_74762_e("ActiveAttackTarget");
        // The restored id is also pushed into the synced parameter, so getActiveAttackTarget can
        // use it before a new target is set.
        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, this.activeAttackTargetId);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("SpawnMinionsReleased", this.spawnMinionsReleased);
        compound.func_74768_a("ProjectileProtectionHits", this.projectileProtectionHits);
        compound.func_74768_a("ActiveAttackTarget", this.activeAttackTargetId);
    }

    /**
     * A generic animation task bound to one id and duration. It stays active only while the
     * titan's animation tick is no greater than that duration and the base task also agrees to
     * continue.
     */
    private static class GuardianAnimationTask extends AIAnimation {
        private final EntityGuardianTitan entity;
        private final int id;
        private final int duration;

        private GuardianAnimationTask(EntityGuardianTitan entity, int id, int duration) {
            super(entity);
            this.entity = entity;
            this.id = id;
            this.duration = duration;
        }

        @Override
        public int getAnimationID() {
            return this.id;
        }

        @Override
        public boolean isAutomatic() {
            return true;
        }

        @Override
        public int getDuration() {
            return this.duration;
        }

        @Override
        public boolean func_75253_b() {
            return this.entity.getAnimationTick() <= this.duration && super.func_75253_b();
        }
    }
}
