/*
 * Defines a titan made of a body part and a head part that are repositioned every tick and deal
 * contact damage. On the server, each living tick applies the tornado effect, heals slowly, picks
 * an attack animation against the current target, and runs events timed to that animation's tick:
 * a five-charge volley, a ballistic leap, an explosion that ends the birth sequence, or removal
 * after death. Animation state is sent through AnimationUtils packets and read back with
 * getAnimationID and getAnimationTick, and BreezeAnimationTask goals keep each animation running
 * for its fixed length. The titan ignores damage and targeting from its own kind, turns away
 * damage whose direct source is not living, and points nearby breeze minions at living attackers.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.event.titan.breeze.EventBreezeFly;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;
import net.dalmenia.util.TornadoEffect;

public class EntityBreezeTitan extends EntityTitan implements IEntityMultiPartTitan {
    /**
     * Animation ids passed to playAnimation; 0 means idle, and tickAnimationSelection only starts
     * a new attack while the id is 0.
     */
    public static final int SHOOT = 1;
    public static final int JUMP = 5;
    public static final int TITANIZATION = 6;
    public static final int DEATH = 7;

    /**
     * Contact parts; the head part takes double damage in attackEntityFromPart.
     */
    public final EntityTitanPart body = new EntityTitanPart(this, "Body", 8F, 36);
    public final EntityTitanPart blazeHead = new EntityTitanPart(this, "blazeHead", 8F, 8);

    /**
     * Set once the birth sound has played, and saved to NBT so a reloaded titan does not replay
     * it.
     */
    private boolean spawnMinionsReleased;
    /**
     * Ticks left before tickAnimationSelection may start another SHOOT or JUMP; counted down once
     * per server living tick.
     */
    private int animationCooldown;

    /**
     * The parts array is what tickParts, collideWithEntities and finishDeath iterate, in this
     * order. Each newly built titan starts in its TITANIZATION sequence, which lasts 1200
     * animation ticks.
     */
    public EntityBreezeTitan(EntityType<? extends EntityTitan> entityType, World world) {
        super(entityType, world);
        this.parts = new EntityTitanPart[]{this.body, this.blazeHead};
        this.shouldParticlesBeUpward = true;
        this.field_70728_aV = 12000;
        this.playAnimation(TITANIZATION);
    }

    public EntityBreezeTitan(World world) {
        this(TheTitansNeoEntities.BREEZE_TITAN.get(), world);
    }

    /**
     * Same base values refreshAttributes uses when there is no extra power and the difficulty is
     * not HARD.
     */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 25_000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 300.0D)
                .add(SharedMonsterAttributes.field_111263_d, 0.30D)
                .add(SharedMonsterAttributes.field_188791_g, 16D);
    }

    @Override
    protected void registerGoals() {
        // Each animation task's duration equals the tick at which tickAnimationEvents stops that
        // animation: 25, 28, 1200 and 500.
        super.registerGoals();
        this.field_70714_bg.func_75776_a(1, new EventBreezeFly(this));
        this.field_70714_bg.func_75776_a(1, new BreezeAnimationTask(this, SHOOT, 25));
        this.field_70714_bg.func_75776_a(1, new BreezeAnimationTask(this, JUMP, 28));
        this.field_70714_bg.func_75776_a(1, new BreezeAnimationTask(this, TITANIZATION, 1200));
        this.field_70714_bg.func_75776_a(1, new BreezeAnimationTask(this, DEATH, 500));
        this.field_70714_bg.func_75776_a(5, new EntityAIWatchClosest(this, EntityPlayer.class, 128F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        // Target selection runs at priority 0 and is filtered by the BreezeTitan predicate.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<EntityLivingBase>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.BreezeTitan));
    }

    @Override
    public EnumTitanStatus getTitanStatus() {
        return EnumTitanStatus.AVERAGE;
    }

    @Override
    public int getTrackingRange() {
        // Falls back to a target width of 1 when there is no target.
        float targetRadius = this.func_70638_az() == null ? 1.0F : this.func_70638_az().field_70130_N;
        // Example: field_70130_N of 8 and a target width of 0.6 give (20 + 0.6) * 1.5 = 30.9,
        // truncated to 30; with no target the result is 31.
        return (int) ((this.field_70130_N * 2.5F + targetRadius) * 1.5F);
    }

    @Override
    public int getRunRange() {
        // SHOOT needs the target within getTrackingRange; between that and this range only JUMP is
        // tried; beyond it no attack starts.
        return this.getTrackingRange() * 3;
    }

    /**
     * Distance over field_70165_t and field_70161_v only; differences of 3 and 4 give 5.
     */
    public float horizontalDistanceTo(Entity target) {
        float x = (float) (this.field_70165_t - target.field_70165_t);
        float z = (float) (this.field_70161_v - target.field_70161_v);
        return MathHelper.func_76129_c(x * x + z * z);
    }

    @Override
    protected void refreshAttributes() {
        // HARD difficulty doubles both health and attack; a null world counts as not HARD.
        double diffMulti = this.field_70170_p != null && this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2D : 1D;
        // Example: extra power 2 on HARD gives (25000 + 4000) * 2 = 58000.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((25_000.0D + this.getExtraPower() * 2000.0D) * diffMulti);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((300D + this.getExtraPower() * 20.0D) * diffMulti);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.30D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(16D);
    }

    @Override
    public float getBaseRenderScale() {
        // Half scale when isBaby: 8.5 instead of 17.
        return this.isBaby() ? 17 / 2F : 17F;
    }

    @Override
    public float getInvulnerableRenderShrink() {
        return 11F / 2;
    }

    @Override
    public boolean canAttackEntity(Entity target) {
        // Excludes other breeze titans, breeze minions and the titan's own wind charges on top of
        // the superclass rules.
        return super.canAttackEntity(target) && !(target instanceof EntityBreezeTitan) && !(target instanceof EntityBreezeMinion) && !(target instanceof EntityTitanWindCharge);
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        // Refuses its own kind as a target; null still reaches the superclass, which is how
        // tickAnimationSelection clears an invalid target.
        if (target instanceof EntityBreezeTitan || target instanceof EntityBreezeMinion) {
            return;
        }
        super.func_70624_b(target);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity directEntity = source.func_76364_f();
        Entity trueEntity = source.func_76346_g();
        // Damage that comes directly or ultimately from a breeze titan or minion, or directly from
        // a wind charge, is ignored outright.
        if (directEntity instanceof EntityTitanWindCharge || directEntity instanceof EntityBreezeTitan
                || trueEntity instanceof EntityBreezeTitan || directEntity instanceof EntityBreezeMinion
                || trueEntity instanceof EntityBreezeMinion) {
            return false;
        }
        // Any non-living direct source, such as a projectile, is turned away with a sound and
        // deals nothing.
        if (directEntity != null && !(directEntity instanceof EntityLivingBase)) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_BREEZE_DEFLECT.get(), 100F, 0.5F);
            return false;
        }
        // Every breeze minion within 150 of the bounding box is told to target the living
        // attacker, whatever its master, before damage is applied.
        if (trueEntity instanceof EntityLivingBase) {
            List<EntityBreezeMinion> minions = this.field_70170_p.func_72872_a(EntityBreezeMinion.class, this.func_174813_aQ().func_186662_g(150.0));
            for (EntityBreezeMinion minion : minions) {
                minion.func_70624_b((EntityLivingBase) trueEntity);
            }
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float damage) {
        // Hits on the head are doubled before the normal damage checks: 100 becomes 200.
        return this.func_70097_a(source, part == this.blazeHead ? damage * 2.0F : damage);
    }

    protected SoundEvent func_184639_G() {
        return TheTitansNeoSounds.TITAN_BREEZE_LIVING.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return TheTitansNeoSounds.TITAN_BREEZE_HURT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_BREEZE_DEATH.get();
    }

    @Override
    protected int getDeathAnimationID() {
        return DEATH;
    }

    @Override
    protected void tickTitanDeath() {
        super.tickTitanDeath();
        // Once 500 death ticks have passed the titan is removed; tickAnimationEvents also calls
        // finishDeath at DEATH tick 500.
        if (this.deathTicks >= 500) {
            this.finishDeath();
        }
    }

    /**
     * Runs onDeath, then on the server, unless field_70128_L is already set, kills every part
     * before removing the titan.
     */
    private void finishDeath() {
        this.onDeath();
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            for (EntityTitanPart part : this.parts) {
                part.func_70106_y();
            }
            this.removeTitan();
        }
    }

    @Override
    protected void func_180429_a(BlockPos entityPos, Block block) {
    }

    @Override
    public int getMinionCap() {
        // Caps read by getCapForMinionType when summonMinion sizes a batch.
        return 20;
    }

    @Override
    public int getPriestCap() {
        return 5;
    }

    @Override
    public int getZealotCap() {
        return 5;
    }

    @Override
    public int getBishopCap() {
        return 5;
    }

    @Override
    public int getTemplarCap() {
        return 3;
    }

    @Override
    public boolean canSpawnMinion() {
        // Each check passes with a 1 in 50 chance; the templar check below uses 1 in 80.
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnPriest() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnZealot() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnBishop() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnTemplar() {
        return this.field_70146_Z.nextInt(80) == 0;
    }

    public void startJumpAnimation() {
        this.playAnimation(JUMP);
    }

    /**
     * Animation changes go out through AnimationUtils rather than being set on a field here.
     */
    private void playAnimation(int animation) {
        AnimationUtils.sendPacket(this, animation);
    }

    private void stopAnimation() {
        this.playAnimation(0);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Reset every tick, before any early return.
        this.field_70143_R = 0F;
        // Parts are moved even while dead or dying so they stay on the titan.
        this.tickParts();
        if (!this.func_70089_S() || this.getAnimationID() == DEATH) {
            return;
        }

        this.tickBreezeParticles();
        if (!this.field_70170_p.field_72995_K) {
            TornadoEffect.applyTornadoEffect(this);
            // Every 10 ticks, while below maximum health, heals a random 1 to 10.
            if (this.func_110143_aJ() < this.func_110138_aP() && this.field_70173_aa % 10 == 0) {
                this.func_70691_i(this.field_70146_Z.nextInt(10) + 1);
            }
            // The countdown runs before selection, so a cooldown of 55 blocks new attacks for 55
            // ticks.
            if (this.animationCooldown > 0) {
                this.animationCooldown--;
            }
            this.tickAnimationSelection();
            this.tickAnimationEvents();
            // No minions are summoned during the birth sequence.
            if (this.getAnimationID() != TITANIZATION) {
                this.summonMinion();
            }
        }
    }

    private void tickParts() {
        // Body sits at half the titan's field_70131_O and the head at seven eighths of it; the
        // head takes field_70759_as as its yaw so it can turn apart from the body.
        this.body.func_70012_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.5, this.field_70161_v, this.field_70177_z, this.field_70125_A);
        this.blazeHead.func_70012_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.875, this.field_70161_v, this.field_70759_as, this.field_70125_A);
        for (EntityTitanPart part : this.parts) {
            if (this.func_70089_S()) {
                // Contact damage comes from each part's box, so an entity touching both parts is
                // hit once per part.
                this.collideWithEntities(part.func_174813_aQ());
            }
        }
    }

    private void tickBreezeParticles() {
        // Six cloud particles on a spiral: radius grows from 1.5 to 2.75 and height from 2 to 9.5
        // above the titan. Each phase is offset by 60 before scaling by 0.12, so the angle keeps
        // advancing with field_70173_aa. The velocity is tangent to the circle plus a small upward
        // drift, which makes the particles swirl.
        for (int i = 0; i < 6; ++i) {
            double angle = (this.field_70173_aa + i * 60.0D) * 0.12D;
            double radius = 1.5D + i * 0.25D;
            this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + Math.cos(angle) * radius, this.field_70163_u + 2.0D + i * 1.5D, this.field_70161_v + Math.sin(angle) * radius, -Math.sin(angle) * 0.05D, 0.05D, Math.cos(angle) * 0.05D, new int[0]);
        }
    }

    private void tickAnimationSelection() {
        // Zero health starts DEATH, which func_70636_d then treats as the end of all other
        // behaviour.
        if (this.func_110143_aJ() <= 0.0F && this.getAnimationID() != DEATH) {
            this.playAnimation(DEATH);
            return;
        }

        EntityLivingBase target = this.func_70638_az();
        // A dead, removed or friendly target is dropped and nothing starts this tick.
        if (!this.isValidAnimationTarget(target)) {
            if (target != null && !this.isValidAnimationTarget(target)) {
                this.func_70624_b(null);
            }
            return;
        }

        // Only checked every 10 ticks while idle and off cooldown.
        if (this.getAnimationID() == 0 && this.animationCooldown <= 0 && this.field_70173_aa % 10 == 0) {
            float targetDistance = this.func_70032_d(target);
            if (targetDistance > this.getRunRange()) {
                return;
            }
            // Example: at distance 20 with a tracking range of 30 and the target visible, SHOOT
            // starts; if the target is hidden or beyond 30 but within 90, JUMP starts only when
            // field_70122_E is set.
            if (targetDistance <= this.getTrackingRange() && this.func_70635_at().func_75522_a(target)) {
                this.animationCooldown = 55;
                this.playAnimation(SHOOT);
            } else if (this.field_70122_E) {
                this.animationCooldown = 45;
                this.playAnimation(JUMP);
            }
        }
    }

    private boolean isValidAnimationTarget(@Nullable EntityLivingBase target) {
        return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
    }

    private void tickAnimationEvents() {
        int animation = this.getAnimationID();
        int tick = this.getAnimationTick();
        if (animation == TITANIZATION) {
            // Plays the birth sound once, at animation tick 1.
            if (!this.spawnMinionsReleased && tick == 1) {
                this.spawnMinionsReleased = true;
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 100F, 1F);
            }
            if (tick >= 1200) {
                // Explosion of strength 10 at the titan; whether blocks break follows the
                // mobGriefing game rule.
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 10F, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
                this.stopAnimation();
            }
        } else if (animation == SHOOT) {
            // The volley fires at tick 22 and the animation ends at 25, matching its task
            // duration.
            if (tick == 22) {
                this.fireWindChargeVolley();
            }
            if (tick >= 25) {
                this.stopAnimation();
            }
        } else if (animation == JUMP) {
            // The leap happens at tick 15 of the 28-tick JUMP animation, and only with a target.
            if (tick == 15 && this.func_70638_az() != null) {
                this.leapToTarget(this.func_70638_az(), 0.08D);
            }
            if (tick >= 28) {
                this.stopAnimation();
            }
        } else if (animation == DEATH && tick >= 500) {
            this.finishDeath();
        }
    }

    private void fireWindChargeVolley() {
        EntityLivingBase target = this.func_70638_az();
        // Rechecks target and line of sight at firing time, since the target may have moved since
        // SHOOT was chosen.
        if (!this.isValidAnimationTarget(target) || !this.func_70635_at().func_75522_a(target)) {
            return;
        }

        // Aims from eye height to the target's eye height.
        Vec3d origin = new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        Vec3d targetPos = new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v);
        Vec3d baseDirection = targetPos.func_178788_d(origin).func_72432_b();
        this.func_184185_a(TheTitansNeoSounds.TITAN_BREEZE_SHOOT.get(), 100F, 1F);
        this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 30F, 1.25F);
        // Five charges, each direction nudged by up to 0.15 on every axis and renormalised. Each
        // spawns 4 blocks out along its own direction so it starts clear of the titan's parts,
        // with speed between 1.5 and 2.0 and inaccuracy 0.15.
        for (int i = 0; i < 5; ++i) {
            Vec3d spread = baseDirection.func_72441_c((this.field_70146_Z.nextDouble() - 0.5D) * 0.30D, (this.field_70146_Z.nextDouble() - 0.5D) * 0.30D, (this.field_70146_Z.nextDouble() - 0.5D) * 0.30D).func_72432_b();
            EntityTitanWindCharge charge = new EntityTitanWindCharge(this.field_70170_p, this);
            charge.func_70107_b(origin.field_72450_a + spread.field_72450_a * 4.0D, origin.field_72448_b + spread.field_72448_b * 4.0D, origin.field_72449_c + spread.field_72449_c * 4.0D);
            charge.shoot(spread.field_72450_a, spread.field_72448_b, spread.field_72449_c, 1.5F + this.field_70146_Z.nextFloat() * 0.5F, 0.15F);
            this.field_70170_p.func_72838_d(charge);
        }
    }

    private void leapToTarget(EntityLivingBase target, double gravity) {
        // Leaps only while field_70122_E is set, so it cannot chain in the air.
        if (target == null || !this.field_70122_E) {
            return;
        }

        double dx = target.field_70165_t - this.field_70165_t;
        double dz = target.field_70161_v - this.field_70161_v;
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        double dy = target.field_70163_u - this.field_70163_u;
        // Skips targets under 1 block away horizontally or further below than the titan's
        // field_70131_O. The last test keeps the divisor below positive, so the square root never
        // sees a negative or zero divisor.
        if (horizontalDistance < 1.0D || dy < -this.field_70131_O || dy + horizontalDistance <= 0.0D) {
            return;
        }

        // Ballistic speed for the given gravity; example: gravity 0.08, horizontal distance 20 and
        // dy 0 give sqrt(0.08 * 400 / 40), about 0.894.
        double speed = Math.sqrt(gravity * horizontalDistance * horizontalDistance / (2.0D * (dy + horizontalDistance)));
        // launch steeper when the target stands higher
        double angle = dy > 0.0D ? 0.9853981633974483D : 0.6853981633974483D;
        // Horizontal direction only; the vertical share comes from the launch angle.
        Vec3d dirNormalLeap = new Vec3d(dx, 0.0D, dz).func_72432_b();
        this.func_184185_a(TheTitansNeoSounds.TITAN_BREEZE_JUMP.get(), 100F, 1F);
        // Components are doubled after splitting the speed by the angle.
        this.field_70159_w = speed * Math.cos(angle) * dirNormalLeap.field_72450_a * 2.0D;
        this.field_70181_x = speed * Math.sin(angle) * 2.0D;
        this.field_70179_y = speed * Math.cos(angle) * dirNormalLeap.field_72449_c * 2.0D;
        // Clears field_70122_E straight away, so the leap check does not pass again before the
        // titan lands.
        this.field_70122_E = false;
        this.field_70133_I = true;
    }

    // Its minions come from summonMinion alone, under its own rules.
    @Override
    public void summomMinions() {
    }

    public void summonMinion() {
        // Server only, never on PEACEFUL, and only a 1 in 50 chance per call.
        if (this.field_70170_p.field_72995_K || this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL || this.field_70146_Z.nextInt(50) != 0) {
            return;
        }

        ArrayList<EnumMinionType> availableTypes = new ArrayList<>();
        // A type is a candidate only while fewer than 5 of it are counted nearby.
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

        // One random candidate type is chosen per successful call.
        EnumMinionType type = availableTypes.get(this.field_70146_Z.nextInt(availableTypes.size()));
        int current = this.countMinions(type);
        int max = type == EnumMinionType.PRIEST ? 30 : 15;
        // Example: PRIEST with 2 nearby gives min(30, 5 - 2) = 3; LOYALIST with 4 nearby falls to
        // getMinionCap and gives min(15, 20 - 4) = 15.
        int summonCount = Math.min(max, this.getCapForMinionType(type) - current);
        if (summonCount <= 0) {
            return;
        }

        this.func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50F, 1.0F);
        for (int i = 0; i < summonCount; ++i) {
            this.spawnMinion(type, this.field_70131_O * 2.0F);
        }
    }

    /**
     * Maps a type to its cap method; any type not listed uses getMinionCap.
     */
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

    private int countMinions(EnumMinionType type) {
        // Counts every breeze minion within 70 of the bounding box whose type matches, whatever
        // its master.
        List<EntityBreezeMinion> minions = this.field_70170_p.func_72872_a(EntityBreezeMinion.class, this.func_174813_aQ().func_186662_g(70.0));
        int count = 0;
        for (EntityBreezeMinion minion : minions) {
            if (minion.getMinionType() == type) {
                ++count;
            }
        }
        return count;
    }

    private void spawnMinion(EnumMinionType type, float maxSpawnDistance) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        EntityBreezeMinion minion = new EntityBreezeMinion(this.field_70170_p);
        // Random point on a disc up to maxSpawnDistance wide around the titan, one block above its
        // field_70163_u.
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
        double distance = this.field_70146_Z.nextDouble() * maxSpawnDistance;
        minion.func_70107_b(this.field_70165_t + Math.cos(angle) * distance, this.field_70163_u + 1.0D, this.field_70161_v + Math.sin(angle) * distance);
        minion.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        minion.setMaster(this);
        minion.setMinionType(type.getId());
        // Starts at full health after setMinionType, so any health change the type brings is
        // counted.
        minion.func_70606_j(minion.func_110138_aP());
        this.field_70170_p.func_72838_d(minion);
    }

    private void collideWithEntities(AxisAlignedBB box) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        List<Entity> collidingEntities = this.field_70170_p.func_72839_b(this, box);
        for (Entity entity : collidingEntities) {
            // Only living, attackable entities take 40 damage, but every colliding entity still
            // gets func_70108_f.
            if (entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                this.attackEntity((EntityLivingBase) entity, 40F);
            }
            entity.func_70108_f(this);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.spawnMinionsReleased = nbt.func_74767_n("SpawnMinionsReleased");
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74757_a("SpawnMinionsReleased", this.spawnMinionsReleased);
    }

    private static class BreezeAnimationTask extends AIAnimation {
        private final EntityBreezeTitan entity;
        private final int id;
        private final int duration;

        private BreezeAnimationTask(EntityBreezeTitan entity, int id, int duration) {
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
            // Ends the goal once the animation tick passes this task's duration, even if the
            // superclass would continue.
            return this.entity.getAnimationTick() <= this.duration && super.func_75253_b();
        }
    }
}
