/*
 * Defines a guardian-themed minion mob whose stats, attacks and death depend on a minion type held
 * in synced entity data, plus an elder flag fixed at construction that scales health and damage
 * and decides which titans it serves. Setting the type always rebuilds attributes through
 * refreshAttributes, so NBT loading, random spawning and summoning all share that path. Each tick
 * of func_70636_d runs a beam attack driven by a second synced value holding the target's entity
 * id, then type-gated behaviour: priest healing, summoning for TEMPLAR and LORD, and flight from
 * TEMPLAR upward. func_82196_d picks melee or one of four ranged attacks, and the highest types
 * replace the normal death with a timed sequence that drops loot and heals nearby titans.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.PotionTypes;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.titan.EntityElderGuardianTitan;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityGuardianMinion extends EntityMob implements IMinion, RangedAttackMob
{

    /**
     * Synced minion type id, read back through EnumMinionType.byId; registered with 0 in
     * func_70088_a.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityGuardianMinion.class, DataSerializers.field_187192_b);
    /**
     * Synced entity id of the beam target, where 0 means no target; getActiveAttackTarget resolves
     * it against the world on either side.
     */
    private static final DataParameter<Integer> DATA_ID_ATTACK_TARGET = EntityDataManager.func_187226_a(EntityGuardianMinion.class, DataSerializers.field_187192_b);
    /**
     * Fixed per instance by the constructor; it scales health and damage by 1.5, sets a larger
     * hitbox, and selects elder titans as master and as target filter.
     */
    private final boolean elder;
    /**
     * Null means no master; tickAdvancedSummons only spawns new minions while this is null.
     */
    @Nullable
    public EntityTitan master;
    /**
     * 0 lets tickAdvancedFlight chase and steer toward the target, 1 suspends that until the next
     * height reset sets it back to 0.
     */
    private int attackPattern;
    /**
     * Extra height above its own func_70047_e level that a target must exceed before the flight
     * code lifts the minion; rerolled into 0.5 to 3.5.
     */
    private float heightOffset;
    /**
     * Countdown in flight ticks; on reaching zero the height offset is rerolled and the counter
     * restarts at 100.
     */
    private int heightOffsetUpdateTime;
    /**
     * Beam charge counter, advanced on both sides while an active target exists; it also drives
     * getAttackAnimationScale.
     */
    private int clientSideAttackTime;
    /**
     * Counts ticks of the custom death sequence and is saved to NBT, so a reloaded dying minion
     * continues from the same point.
     */
    public int deathTicks;
    /**
     * Set to plus or minus 1 by a bishop dodge and cleared only while field_70122_E is true, so a
     * bishop cannot dodge again until that flag is set.
     */
    public float xxa;
    public float zza;
    public boolean hasImpulse;
    /**
     * Saved to NBT so the death drop in func_70609_aI happens once even across a reload.
     */
    private boolean deathLootDropped;
    /**
     * Added at priority 1 in the constructor with speed 1.0, interval 10 and range 64, so it
     * exists even when registerGoals has not run.
     */
    public final RangedAttackGoal rangedAttackGoal;

    public EntityGuardianMinion(EntityType<? extends EntityGuardianMinion> entityType, World level)
    {
        this(entityType, level, false);
    }

    /**
     * Shared constructor; the elder subclass passes true. The entityType argument is not forwarded
     * to the super call.
     */
    protected EntityGuardianMinion(EntityType<? extends EntityGuardianMinion> entityType, World level, boolean elder)
    {
        super(level);
        this.rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
        this.field_70714_bg.func_75776_a(1, this.rangedAttackGoal);
        this.heightOffset = 0.5F;
        this.elder = elder;
        // Square hitbox: 0.85 for normal minions, 1.9975 for elders.
        this.func_70105_a(elder ? 1.9975F : 0.85F, elder ? 1.9975F : 0.85F);
        this.func_110163_bv();
        // Writes the attribute values for the current type (0 at this point) before the health
        // call below reads func_110138_aP.
        this.refreshAttributes();
        this.func_70606_j(this.func_110138_aP());
    }

    public EntityGuardianMinion(World level)
    {
        this(TheTitansNeoEntities.GUARDIAN_MINION.get(), level, false);
    }

    /**
     * Static attribute defaults. refreshAttributes overwrites health, speed, damage and armor
     * later, so these only matter before the first refresh.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        return new AttributeSupplier.Builder().add(SharedMonsterAttributes.field_111267_a, 30.0D)
                .add(SharedMonsterAttributes.field_111265_b, 64.0D).add(SharedMonsterAttributes.field_111263_d, 0.23D)
                .add(SharedMonsterAttributes.field_111264_e, 3.0D)
                .add(SharedMonsterAttributes.field_188791_g, 2.0D)
                .add(SharedMonsterAttributes.field_111266_c, 1.0D);
    }

    /**
     * Attack and movement goals go into field_70714_bg and target selection into field_70715_bh;
     * lower numbers are higher priority.
     */
    protected void registerGoals()
    {
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> {
            return true;
        }));
        // The master predicate keeps the two lines apart: elder minions accept only elder titans,
        // while normal minions accept guardian titans that are not elder.
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 120.0D, (titan) -> {
            return this.elder ? titan instanceof EntityElderGuardianTitan : titan instanceof EntityGuardianTitan && !(titan instanceof EntityElderGuardianTitan);
        }));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIMeleeAttack(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
        // The targeting predicate is also chosen by the elder flag, matching the titan kind the
        // minion serves.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 20, false, false, this.elder ? TheTitansNeoPredicateTargets.ElderGuardianTitan : TheTitansNeoPredicateTargets.GuardianTitan));
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Both values start at 0, which means the lowest type and no beam target until set.
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
        this.field_70180_af.func_187214_a(DATA_ID_ATTACK_TARGET, 0);
    }

    public boolean isElderMinion()
    {
        return this.elder;
    }

    @Override
    public int getMinionTypeInt()
    {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Every type change recomputes attributes at once, including the change made while reading NBT
     * in func_70037_a.
     */
    @Override
    public void setMinionType(int minionType)
    {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
    }

    @Override
    public EnumMinionType getMinionType()
    {
        return EnumMinionType.byId(this.getMinionTypeInt());
    }

    /**
     * Draws from 0 up to but not including TEMPLAR's id, so this path never yields TEMPLAR or any
     * type with a higher id.
     */
    @Override
    public void setRandomMinionType()
    {
        this.setMinionType(this.field_70146_Z.nextInt(EnumMinionType.TEMPLAR.getId()));
    }

    @Override
    public EntityTitan getMaster()
    {
        return this.master;
    }

    @Override
    public void setMaster(EntityTitan titan)
    {
        this.master = titan;
    }

    /**
     * Health and damage are scaled by 1.5 for elders; speed, armor and XP are not. For example, an
     * elder ZEALOT gets 180 × 1.5 = 270 health, 10 × 1.5 = 15 damage, armor 14 and 100 XP. Any
     * type without its own case uses the default row.
     */
    @Override
    public void refreshAttributes()
    {
        double elderScale = this.elder ? 1.5D : 1.0D;
        switch (this.getMinionType()) {
            default:
                this.setAttributeValues(26.0D * elderScale, 0.23D, 3.0D * elderScale, 2.0D, 7);
                break;
            case PRIEST:
                this.setAttributeValues(40.0D * elderScale, 0.23D, 4.0D * elderScale, 4.0D, 15);
                break;
            case ZEALOT:
                this.setAttributeValues(180.0D * elderScale, 0.23D, 10.0D * elderScale, 14.0D, 100);
                break;
            case BISHOP:
                this.setAttributeValues(400.0D * elderScale, 0.23D, 15.0D * elderScale, 20.0D, 200);
                break;
            case GUARDIAN:
                this.setAttributeValues(800.0D * elderScale, 0.35D, 15.0D * elderScale, 30.0D, 2000);
                break;
            case TEMPLAR:
                this.setAttributeValues(1800.0D * elderScale, 0.35D, 30.0D * elderScale, 25.0D, 1000);
                break;
            case ARBITRATOR:
                this.setAttributeValues(2500.0D * elderScale, 0.35D, 40.0D * elderScale, 30.0D, 2000);
                break;
            case GRANDMASTER:
                this.setAttributeValues(3700.0D * elderScale, 0.35D, 60.0D * elderScale, 35.0D, 5000);
                break;
            case LORD:
                this.setAttributeValues(5000.0D * elderScale, 0.35D, 80.0D * elderScale, 40.0D, 8000);
                break;
        }

    }

    /**
     * Sets the base value of each attribute, and stores xp in field_70728_aV.
     */
    private void setAttributeValues(double health, double speed, double damage, double armor, int xp)
    {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(damage);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(armor);
        this.field_70728_aV = xp;
    }

    /**
     * Rolls a random type, which refreshes attributes, then calls func_70606_j with the new
     * func_110138_aP value. The group data is returned unchanged.
     */
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag)
    {
        super.func_180482_a(difficulty, spawnGroupData);
        this.setRandomMinionType();
        this.func_70606_j(this.func_110138_aP());
        return spawnGroupData;
    }

    /**
     * Type is restored through setMinionType so attributes are rebuilt, together with the death
     * counters that the custom death sequence relies on.
     */
    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.setMinionType(tag.func_74762_e("MinionType"));
        this.deathTicks = tag.func_74762_e("DeathTicks");
        this.deathLootDropped = tag.func_74767_n("DeathLootDropped");
    }

    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("DeathTicks", this.deathTicks);
        tag.func_74757_a("DeathLootDropped", this.deathLootDropped);
    }

    /**
     * Runs the custom behaviour before the super call, so the motion fields changed by the flight
     * code are already set when it runs. Afterwards xxa is cleared once field_70122_E is true,
     * which re-arms the bishop dodge.
     */
    @Override
    public void func_70636_d()
    {
        this.lookAtTarget();
        this.tickActiveBeam();
        // Priest aura: only when field_72995_K is false and field_70173_aa is a multiple of 30.
        // The priest heals itself by 1, then heals each other entity of its own runtime class
        // within a box grown by 50 by 4, but only if that entity is below func_110138_aP.
        if (!this.field_70170_p.field_72995_K && this.getMinionType() == EnumMinionType.PRIEST && this.field_70173_aa % 30 == 0) {
            this.func_70691_i(1.0F);
            List<? extends EntityGuardianMinion> allies = this.field_70170_p.func_72872_a(this.getClass(), this.func_174813_aQ().func_186662_g(50.0D));

            for (EntityGuardianMinion ally : allies) {
                if (ally != this && ally.func_110143_aJ() < ally.func_110138_aP()) {
                    ally.func_70691_i(4.0F);

                    // Ten heart particles are scattered over the healed ally's width and height.
                    for (int i = 0; i < 10; ++i) {
                        this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, ally.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) ally.field_70130_N, ally.field_70163_u + 0.5D + this.field_70146_Z.nextDouble() * (double) ally.field_70131_O, ally.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) ally.field_70130_N, 0.0D, 0.0D, 0.0D, new int[0]);
                    }
                }
            }
        }

        // Only TEMPLAR and LORD summon; every type from TEMPLAR up flies, as the id comparison
        // below shows.
        if (this.getMinionType() == EnumMinionType.TEMPLAR || this.getMinionType() == EnumMinionType.LORD) {
            this.tickAdvancedSummons();
        }

        if (this.getMinionType().getId() >= EnumMinionType.TEMPLAR.getId()) {
            this.tickAdvancedFlight();
        }

        super.func_70636_d();
        if (this.field_70122_E) {
            this.xxa = 0.0F;
        }
    }

    /**
     * Beam cycle: while the synced target is alive and within 96 blocks (compared as squared
     * distance, 9216), the counter rises each tick. When the target can be seen, hits land at
     * ticks 40, 45 and so on up to 80, nine in all. After tick 100 the counter and the synced id
     * reset, so a new cycle needs a new target id.
     */
    private void tickActiveBeam()
    {
        EntityLivingBase target = this.getActiveAttackTarget();
        if (target != null && target.func_70089_S() && this.func_70068_e(target) <= 96.0D * 96.0D) {
            ++this.clientSideAttackTime;
            this.func_70671_ap().func_75651_a(target, 90.0F, 90.0F);
            // The beam hurts every 5 ticks between ticks 40 and 80 of its charge
            if (!this.field_70170_p.field_72995_K && this.clientSideAttackTime >= 40 && this.clientSideAttackTime <= 80 && this.clientSideAttackTime % 5 == 0 && this.func_70685_l(target)) {
                // Damage is the current damage attribute times 1.5 for elders, with a floor of 6.
                // A normal default-type minion (3) deals 6; an elder default-type minion (4.5 ×
                // 1.5 = 6.75) deals 6.75.
                float damage = (float) Math.max(6.0D, this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * (this.elder ? 1.5D : 1.0D));
                target.func_70097_a(DamageSource.func_76358_a(this), damage);
                // field_70172_ad is zeroed after each hit, in the same way as after the lightning
                // attack in func_82196_d.
                target.field_70172_ad = 0;
                // The applied effect lasts 120 ticks, at amplifier 2 for elders and 1 otherwise.
                target.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 120, this.elder ? 2 : 1));
            }

            if (this.clientSideAttackTime > 100) {
                this.clientSideAttackTime = 0;
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, 0);
                }
            }
        } else {
            // Losing or never having a valid target resets the charge, and the server side also
            // clears the synced id.
            this.clientSideAttackTime = 0;
            if (!this.field_70170_p.field_72995_K) {
                this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, 0);
            }
        }

    }

    /**
     * With no master, each call has a 0.002 chance to spawn a minion of the same elder kind,
     * provided the count of this runtime class within 50 blocks is at most 40. The child's type id
     * is drawn below this minion's own id, with the bound kept at least 1 so nextInt never
     * receives 0.
     */
    private void tickAdvancedSummons()
    {
        if (!this.field_70170_p.field_72995_K && this.master == null && this.field_70146_Z.nextFloat() < 0.002F && this.countNearbyMinions(50.0F) <= 40) {
            EntityGuardianMinion minion = this.elder ? new EntityElderGuardianMinion(this.field_70170_p) : new EntityGuardianMinion(this.field_70170_p);
            minion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            minion.field_70177_z = this.field_70177_z;
            minion.setMinionType(this.field_70146_Z.nextInt(Math.max(1, this.getMinionType().getId())));
            minion.func_70606_j(minion.func_110138_aP());
            this.field_70170_p.func_72838_d(minion);
        }

        // Passive regeneration every 40 ticks of max(1, id / 4); an id of 8, for example, would
        // heal 2.
        if (this.field_70173_aa % 40 == 0) {
            this.func_70691_i(Math.max(1.0F, (float) this.getMinionType().getId() / 4.0F));
        }

    }

    /**
     * Flight for the highest types. It zeroes field_70143_R each tick, shows bubble particles
     * while field_70122_E is false, and clears hasImpulse while it is true.
     */
    private void tickAdvancedFlight()
    {
        this.field_70143_R = 0.0F;
        EntityLivingBase target;
        if (!this.field_70122_E) {
            for (int i = 0; i < 3; ++i) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        } else {
            this.hasImpulse = false;
        }

        target = this.func_70638_az();
        // A 1-in-60 roll per tick picks the pattern from field_70122_E; only pattern 0 fires
        // func_82196_d with velocity 1.0 right away.
        if (target != null && this.field_70146_Z.nextInt(60) == 0) {
            this.attackPattern = this.field_70122_E ? 1 : 0;
            if (this.attackPattern == 0) {
                this.func_82196_d(target, 1.0F);
            }
        }

        // Every 100 calls the minion calls func_70664_aZ, rerolls the height offset and returns to
        // pattern 0, so a grounded pattern 1 lasts at most until this reset.
        if (--this.heightOffsetUpdateTime <= 0) {
            this.func_70664_aZ();
            this.heightOffsetUpdateTime = 100;
            this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
            this.attackPattern = 0;
        }

        if (this.attackPattern == 0 && target != null) {
            // Compares the target's y plus func_70047_e against its own y plus func_70047_e plus
            // heightOffset. Adding (0.4 minus current) to field_70181_x sets it to exactly 0.4.
            if (target.field_70163_u + (double) target.func_70047_e() > this.field_70163_u + (double) this.func_70047_e() + (double) this.heightOffset) {
                this.field_70181_x += 0.4D - this.field_70181_x;
                this.hasImpulse = true;
            }

            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double horizontalDistance = dx * dx + dz * dz;
            // Horizontal chase only beyond the squared threshold of target width² plus own width²
            // plus 16. With a 0.6-wide target and a 0.85-wide minion that is 0.36 + 0.7225 + 16 =
            // 17.0825, about 4.13 blocks. Each velocity axis is then set outright to 0.6 times the
            // unit direction, in the same way as the vertical line.
            if (horizontalDistance > (double) (target.field_70130_N * target.field_70130_N) + (double) (this.field_70130_N * this.field_70130_N) + 16.0D) {
                double length = Math.sqrt(horizontalDistance);
                this.field_70159_w += dx / length * 0.6D - this.field_70159_w;
                this.field_70179_y += dz / length * 0.6D - this.field_70179_y;
            }

            this.field_70133_I = true;
        }

    }

    /**
     * Turns toward the current func_70638_az target through both the look helper and func_70625_a,
     * each limited to 30.
     */
    private void lookAtTarget()
    {
        if (this.func_70638_az() != null) {
            this.func_70671_ap().func_75651_a(this.func_70638_az(), 30.0F, 30.0F);
            this.func_70625_a(this.func_70638_az(), 30.0F, 30.0F);
        }

    }

    /**
     * Guardian titans and guardian minions are rejected as targets, leaving the current target and
     * the synced beam id untouched. Any other value, null included, is mirrored into the beam id
     * before the super call.
     */
    @Override
    public void func_70624_b(@Nullable EntityLivingBase target)
    {
        if (!(target instanceof EntityGuardianTitan) && !(target instanceof EntityGuardianMinion)) {
            this.setActiveAttackTarget(target);
            super.func_70624_b(target);
        }

    }

    protected void setActiveAttackTarget(@Nullable EntityLivingBase target)
    {
        this.field_70180_af.func_187227_b(DATA_ID_ATTACK_TARGET, target == null ? 0 : target.func_145782_y());
    }

    /**
     * Needs both a nonzero id and an id that still resolves to a living entity in this world.
     */
    public boolean hasActiveAttackTarget()
    {
        return (Integer) this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET) != 0 && this.getActiveAttackTarget() != null;
    }

    @Nullable
    public EntityLivingBase getActiveAttackTarget()
    {
        int targetId = (Integer) this.field_70180_af.func_187225_a(DATA_ID_ATTACK_TARGET);
        Entity entity = targetId != 0 ? this.field_70170_p.func_73045_a(targetId) : null;
        return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    /**
     * Beam animation progress, clamped to 0 to 1 over 80 ticks; at tick 40 with partialTicks 0 it
     * returns 0.5.
     */
    public float getAttackAnimationScale(float partialTicks)
    {
        return MathHelper.func_76131_a(((float) this.clientSideAttackTime + partialTicks) / 80.0F, 0.0F, 1.0F);
    }

    public int getClientSideAttackTime()
    {
        return this.clientSideAttackTime;
    }

    /**
     * Damage arriving directly or indirectly from a guardian titan or minion is always refused.
     * Types from TEMPLAR up refuse sources where func_76347_k is true and
     * DamageSource.field_76371_c. A BISHOP hit by a source with a direct entity while xxa is 0
     * refuses the damage and dodges; everything else goes to the super implementation.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        Entity direct = source.func_76364_f();
        Entity trueSource = source.func_76346_g();
        if (!(direct instanceof EntityGuardianTitan) && !(trueSource instanceof EntityGuardianTitan) && !(direct instanceof EntityGuardianMinion) && !(trueSource instanceof EntityGuardianMinion)) {
            if (this.getMinionType().getId() >= EnumMinionType.TEMPLAR.getId() && (source.func_76347_k() || source == DamageSource.field_76371_c)) {
                return false;
            } else if (this.getMinionType() == EnumMinionType.BISHOP && direct != null && this.xxa == 0.0F) {
                // Bishops dodge direct hits with a jump to a random side
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                // A roll of 2 takes the default branch along with any other value, so left and
                // right shifts on x each come up 1 time in 3 and the backward shift on z takes the
                // remaining third.
                switch (this.field_70146_Z.nextInt(3)) {
                    default:
                        this.xxa = -1.0F;
                        this.field_70159_w -= 0.5D;
                        break;
                    case 1:
                        this.xxa = 1.0F;
                        this.field_70159_w += 0.5D;
                        break;
                    case 0:
                        this.zza = -2.0F;
                        this.field_70179_y -= 0.5D;
                }

                this.func_70664_aZ();
                return false;
            } else {
                return super.func_70097_a(source, amount);
            }
        } else {
            return false;
        }
    }

    /**
     * Types from GUARDIAN up add a 100-tick field_76421_d effect at amplifier 1 before the normal
     * attack resolves.
     */
    public boolean func_70652_k(Entity entity)
    {
        if (entity instanceof EntityLivingBase && this.getMinionType().getId() >= EnumMinionType.GUARDIAN.getId()) {
            ((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1));
        }

        return super.func_70652_k(entity);
    }

    /**
     * Returns at once when field_72995_K is true. Otherwise it makes the target the beam target
     * and restarts the beam charge. Targets closer than the squared limit of target width² plus 36
     * (about 6 blocks for a thin target) get a melee hit; farther ones get one of four attacks
     * chosen with equal chance.
     */
    public void func_82196_d(EntityLivingBase target, float velocity)
    {
        if (target != null && target.func_70089_S()) {
            if (this.field_70170_p.field_72995_K) {
                return;
            }

            this.setActiveAttackTarget(target);
            this.clientSideAttackTime = 0;
            if (this.func_70068_e(target) < (double) (target.field_70130_N * target.field_70130_N) + 36.0D) {
                this.func_70652_k(target);
            } else {
                int random = this.field_70146_Z.nextInt(4);
                double dx;
                double dz;
                double horizontalDistance;
                if (random == 0) {
                    Arrow arrow = new Arrow(this.field_70170_p);
                    dx = target.field_70165_t - this.field_70165_t;
                    dz = target.field_70161_v - this.field_70161_v;
                    horizontalDistance = MathHelper.func_76133_a(dx * dx + dz * dz);
                    arrow.setOwner(this);
                    arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                    // Aims at one third of the target's height above its bounding box bottom,
                    // raising the aim by 0.2 times the horizontal distance value.
                    double dy = target.func_174813_aQ().field_72338_b + (double) target.field_70131_O * 0.333D - arrow.field_70163_u;
                    arrow.func_70186_c(dx, dy + horizontalDistance * 0.2D, dz, 1.6F, 1.0F);
                    arrow.setCritArrow(true);
                    // Base damage is velocity × 2 plus Gaussian noise × 0.25 plus 0.11 times the
                    // difficulty's func_151525_a value, doubled for elders. At velocity 1.0 with
                    // no noise and a value of 2, that is 2 + 0.22 = 2.22, or 4.44 for an elder.
                    arrow.setBaseDamage(((double) (velocity * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F)) * (this.elder ? 2.0D : 1.0D));
                    this.field_70170_p.func_72838_d(arrow);
                    this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F);
                } else if (random == 1) {
                    // The potion type depends on whether the target's func_70662_br returns true.
                    ItemStack stack = PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), target.func_70662_br() ? PotionTypes.field_185250_v : PotionTypes.field_185252_x);
                    EntityPotion potion = new EntityPotion(this.field_70170_p, this, stack);
                    dx = target.field_70165_t - this.field_70165_t;
                    dz = target.field_70161_v - this.field_70161_v;
                    horizontalDistance = MathHelper.func_76133_a(dx * dx + dz * dz);
                    // The pitch is raised by 20 before throwing, and the inaccuracy argument grows
                    // with horizontal distance (divided by 20).
                    potion.field_70125_A += 20.0F;
                    potion.func_70186_c(dx, target.field_70163_u + (double) target.func_70047_e() - this.field_70163_u, dz, 1.6F, (float) (horizontalDistance / 20.0D));
                    this.field_70170_p.func_72838_d(potion);
                } else if (random == 2) {
                    dx = target.field_70165_t - this.field_70165_t;
                    // Aims from this entity's mid-height to the target's mid-height; the spread
                    // derived from the squared distance and scaled by 0.1 is applied only on the x
                    // and z axes.
                    double dy = target.func_174813_aQ().field_72338_b + (double) target.field_70131_O * 0.5D - (this.field_70163_u + (double) this.field_70131_O * 0.5D);
                    dz = target.field_70161_v - this.field_70161_v;
                    horizontalDistance = (double) MathHelper.func_76129_c(MathHelper.func_76133_a(this.func_70068_e(target))) * 0.1D;
                    EntitySmallFireball fireball = new EntitySmallFireball(this.field_70170_p, this, dx + this.field_70146_Z.nextGaussian() * horizontalDistance, dy, dz + this.field_70146_Z.nextGaussian() * horizontalDistance);
                    fireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                    this.field_70170_p.func_72838_d(fireball);
                } else {
                    // Twenty-five bolts scattered across the target's width, then a 100-tick
                    // field_76438_s effect at amplifier 2 and 5 damage (10 for elders) from
                    // DamageSource.field_76366_f.
                    for (int i = 0; i < 25; ++i) {
                        EntityLightningBolt bolt = new EntityLightningBolt(this.field_70170_p, target.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) target.field_70130_N, target.field_70163_u, target.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) target.field_70130_N, true);
                        this.field_70170_p.func_72838_d(bolt);
                    }

                    target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
                    target.func_70097_a(DamageSource.field_76366_f, 5.0F * (this.elder ? 2.0F : 1.0F));
                    target.field_70172_ad = 0;
                }

            }
        }
    }

    public void func_184724_a(boolean swingingArms)
    {

    }

    /**
     * Drops scale with the raw type int: the first two drops for every type, then extra items at
     * thresholds 1, 2, 3 and 4. From 4 up there is a 1-in-5 seed block and a 1-in-10 shell. The
     * looting level only widens the random bounds of the first three drops.
     */
    protected void func_70628_a(boolean attackedRecently, int lootingLevel)
    {
        this.func_145779_a(Items.field_179562_cC, this.field_70146_Z.nextInt(3 + lootingLevel));
        this.func_145779_a(Items.field_179563_cD, this.field_70146_Z.nextInt(2 + lootingLevel));
        if (this.getMinionTypeInt() >= 1) {
            this.func_145779_a(Items.field_151062_by, 1 + this.field_70146_Z.nextInt(2 + lootingLevel));
        }

        if (this.getMinionTypeInt() >= 2) {
            this.func_145779_a(Items.field_151153_ao, 1);
        }

        if (this.getMinionTypeInt() >= 3) {
            this.func_145779_a(this.field_70146_Z.nextBoolean() ? Items.field_151045_i : Items.field_151166_bC, 1);
            this.func_145779_a(Items.field_151043_k, 1 + this.field_70146_Z.nextInt(2));
        }

        if (this.getMinionTypeInt() >= 4) {
            if (this.field_70146_Z.nextInt(5) == 0) {
                this.func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
            }

            if (this.field_70146_Z.nextInt(10) == 0) {
                this.func_145779_a(TheTitansNeoItems.NAUTILUS_SHELL.get(), 1);
            }
        }

    }

    /**
     * Custom death for types from TEMPLAR up: field_70725_aQ is held at 0 while deathTicks counts
     * up, motion is zeroed and the body rises 0.1 per tick with explosion particles. Lower types
     * use the inherited death.
     */
    protected void func_70609_aI()
    {
        if (this.getMinionType().getId() >= EnumMinionType.TEMPLAR.getId()) {
            this.field_70725_aQ = 0;
            ++this.deathTicks;
            this.field_70179_y = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70159_w = 0.0D;
            this.func_70091_d(MoverType.SELF, 0.0D, 0.1D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, 0.0D, 0.0D, 0.0D, new int[0]);
            // The first tick that qualifies is 155, the first multiple of 5 above 150; the flag
            // then stops any later drop.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K && !this.deathLootDropped) {
                this.deathLootDropped = true;
                this.func_70628_a(true, 0);
            }

            // From tick 200, on the server side, a LORD has a 1% chance to spawn a titan of its
            // elder kind with the same func_70631_g_ value.
            if (this.deathTicks >= 200) {
                if (!this.field_70170_p.field_72995_K && this.getMinionType() == EnumMinionType.LORD && this.field_70146_Z.nextFloat() < 0.01F) {
                    EntityGuardianTitan titan = this.elder ? new EntityElderGuardianTitan(this.field_70170_p) : new EntityGuardianTitan(this.field_70170_p);
                    titan.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    titan.setBaby(this.func_70631_g_());
                    this.field_70170_p.func_72838_d(titan);
                }

                if (!this.field_70170_p.field_72995_K) {
                    List<? extends EntityGuardianTitan> titans = this.field_70170_p.func_72872_a(this.elder ? EntityElderGuardianTitan.class : EntityGuardianTitan.class, this.func_174813_aQ().func_186662_g(200.0D));

                    for (EntityGuardianTitan titan : titans) {
                        if (titan.func_110143_aJ() < titan.func_110138_aP()) {
                            // Each same-kind titan within a box grown by 200 that is below
                            // func_110138_aP is healed by a quarter of this minion's own max
                            // health; a normal LORD with 5000 gives 1250.
                            titan.func_70691_i(this.func_110138_aP() / 4.0F);
                        }
                    }
                }

                // Removal happens only where field_72995_K is false, after the loot and heal steps
                // above.
                if (!this.field_70170_p.field_72995_K) {
                    this.func_70106_y();
                }
            }
        } else {
            super.func_70609_aI();
        }

    }

    /**
     * LORD uses the mod's titan guardian sounds; every other type uses the vanilla SoundEvents
     * entries. The same rule applies to the hurt and death sounds below.
     */
    protected SoundEvent func_184639_G()
    {
        return this.getMinionType() == EnumMinionType.LORD ? TheTitansNeoSounds.TITAN_GUARDIAN_LIVING.get() : SoundEvents.field_187670_cb;
    }

    protected SoundEvent func_184601_bQ(DamageSource source)
    {
        return this.getMinionType() == EnumMinionType.LORD ? TheTitansNeoSounds.TITAN_GUARDIAN_HURT.get() : SoundEvents.field_187687_ch;
    }

    protected SoundEvent func_184615_bR()
    {
        return this.getMinionType() == EnumMinionType.LORD ? TheTitansNeoSounds.TITAN_GUARDIAN_DEATH.get() : SoundEvents.field_187678_ce;
    }

    /**
     * Counts entities of exactly this runtime class whose boxes meet this entity's box grown by
     * radius on every side.
     */
    private int countNearbyMinions(float radius)
    {
        return this.field_70170_p.func_72872_a(this.getClass(), this.func_174813_aQ().func_186662_g((double) radius)).size();
    }
}
