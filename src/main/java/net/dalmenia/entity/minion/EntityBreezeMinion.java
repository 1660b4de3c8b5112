/*
 * Implements a breeze-themed hostile minion whose stats, attacks, drops and death sequence all
 * depend on a synced integer minion type mapped through EnumMinionType. The type sits in the data
 * manager under MINION_TYPE, and every write to it goes through refreshAttributes, which sets
 * health, speed, damage, armor and xp. Spawning rolls a type and may add same-type companions
 * through spawnCompanion, with creatingCompanions guarding against nested spawning. Each living
 * tick, priests heal allies, and types at TEMPLAR or above steer through tickAdvancedFlight, which
 * can trigger performRangedAttack to choose melee or one of four volleys. Damage from breeze
 * titans, other minions or wind charges is refused, and advanced types replace the normal death
 * with a 200-tick sequence that drops loot once and heals nearby titans.
 */
package net.dalmenia.entity.minion;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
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
import net.minecraft.util.math.Vec3d;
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
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityBreezeMinion extends EntityMob implements IMinion, RangedAttackMob {

    /**
     * Synced minion type id. It is registered with 0 in func_70088_a, and any id not listed in
     * refreshAttributes falls to its default branch.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityBreezeMinion.class, DataSerializers.field_187192_b);

    /**
     * The arguments are speed 1.0, an attack interval of 1 tick and a 64-block radius. The
     * constructor adds this goal at priority 1.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 1, 64.0F);

    /**
     * Null until setMaster is called. spawnCompanion copies it to each companion, so a group
     * shares one master.
     */
    @Nullable
    public EntityTitan master;
    /**
     * Only stored and returned here, through the IMinion accessors.
     */
    private EntityLivingBase entityToHeal;

    /**
     * A value of 0 lets tickAdvancedFlight fire and steer toward the target. It becomes 1 when a
     * roll happens while grounded and resets to 0 every 100 ticks.
     */
    private int attackPattern;
    /**
     * Extra height above this minion's eyes that the target's eyes must exceed before an upward
     * boost. It is rerolled into [0.5, 3.5).
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown in ticks, refilled to 100, that rerolls heightOffset and resets attackPattern.
     */
    private int heightOffsetUpdateTime;
    private int attackTime;
    /**
     * Set only while spawnCompanion runs, so spawnProfessionCompanions on this minion returns
     * early during that time.
     */
    private boolean creatingCompanions;
    private boolean deathLootDropped; // dropped all death loot?
    public int deathTicks; // death animation tick counter
    /**
     * Strafe value used by the bishop dodge: a dodge needs it at 0, and func_70636_d clears it
     * once the minion is grounded.
     */
    public float xxa;
    public float zza;
    public boolean hasImpulse;

    public EntityBreezeMinion(EntityType<? extends EntityBreezeMinion> entityType, World level) {
        super(level);
        this.field_70714_bg.func_75776_a(1, this.rangedAttackGoal);
        // refreshAttributes must run before the health call below, so that the health read back
        // from func_110138_aP is the type's value and not a stale one.
        this.func_70105_a(0.6F, 1.77F);
        this.func_110163_bv();
        this.refreshAttributes();
        this.func_70606_j(this.func_110138_aP());
    }

    /**
     * Convenience constructor that looks up the registered BREEZE_MINION type.
     */
    public EntityBreezeMinion(World level) {
        this(TheTitansNeoEntities.BREEZE_MINION.get(), level);
    }

    /**
     * These defaults match the default branch of refreshAttributes for health 26, speed 0.23 and
     * damage 3. Knockback resistance 1.0 is set only here, because refreshAttributes never touches
     * it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 26.0D)  //MAX_HEALTH
                .add(SharedMonsterAttributes.field_111265_b, 64.0D)   // FOLLOW_RANGE
                .add(SharedMonsterAttributes.field_111263_d, 0.23D)   // MOVEMENT_SPEED
                .add(SharedMonsterAttributes.field_111264_e, 3.0D) // ATTACK_DAMAGE
                .add(SharedMonsterAttributes.field_188791_g, 2.0D)  // ARMOR
                .add(SharedMonsterAttributes.field_111266_c, 1.0D); // KNOCKBACK_RESISTANCE
    }

    protected void registerGoals() {
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        // The predicate always returns true, so door breaking is allowed at any difficulty.
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, difficulty -> true));
        // Searches 100 blocks for a master, accepting only EntityBreezeTitan instances.
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, (titan) -> titan instanceof EntityBreezeTitan));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIMeleeAttack(this, 1.0D, false));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 20, false, false, TheTitansNeoPredicateTargets.BreezeTitan));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        // The value is written before refreshAttributes runs, so the switch there reads the new
        // type.
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
        // force is false, so only TEMPLAR (one guardian) and LORD (three guardians) bring
        // companions here. Every other type gets none.
        this.spawnProfessionCompanions(EnumMinionType.byId(minionType), false);
    }

    /**
     * Same as setMinionType but without companion spawning, so loading saved data never adds new
     * minions to the world.
     */
    private void loadMinionType(int minionType) {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
    }

    @Override
    public EntityTitan getMaster() {
        return this.master;
    }

    @Override
    public void setMaster(EntityTitan titan) {
        this.master = titan;
    }

    @Override
    public EntityLivingBase getEntityToHeal() {
        return this.entityToHeal;
    }

    @Override
    public void setEntityToHeal(EntityLivingBase entity) {
        this.entityToHeal = entity;
    }

    @Override
    public void refreshAttributes() {
        // The multiplier scales health only. For example, ZEALOT gives health 180, speed 0.23,
        // damage 10, armor 14 and 100 xp.
        double power = 1.0D;
        switch (this.getMinionType()) {
            case PRIEST -> this.setAttributeValues(40.0D * power, 0.23D, 4.0D, 4.0D, 15);
            case ZEALOT -> this.setAttributeValues(180.0D * power, 0.23D, 10.0D, 14.0D, 100);
            case BISHOP -> this.setAttributeValues(400.0D * power, 0.23D, 15.0D, 20.0D, 200);
            case GUARDIAN -> this.setAttributeValues(800.0D * power, 0.35D, 15.0D, 30.0D, 2000);
            case TEMPLAR -> this.setAttributeValues(1800.0D * power, 0.35D, 30.0D, 25.0D, 1000);
            case ARBITRATOR -> this.setAttributeValues(2500.0D * power, 0.35D, 40.0D, 30.0D, 2000);
            case GRANDMASTER -> this.setAttributeValues(3700.0D * power, 0.35D, 60.0D, 35.0D, 5000);
            case LORD -> this.setAttributeValues(5000.0D * power, 0.35D, 80.0D, 40.0D, 8000);
            default -> this.setAttributeValues(26.0D * power, 0.23D, 3.0D, 2.0D, 7);
        }
    }

    /**
     * The order is health, speed, damage, armor, then xp, and the xp value goes into
     * field_70728_aV.
     */
    private void setAttributeValues(double health, double speed, double damage, double armor, int xp) {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(damage);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(armor);
        this.field_70728_aV = xp;
    }

    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        super.func_180482_a(difficulty, spawnGroupData);
        SpawnGroupData groupData = spawnGroupData;
        // The type is fixed before the companion check below reads it.
        this.setRandomMinionType();
        EnumMinionType type = this.getMinionType();
        // Only ids strictly above LOYALIST's and up to TEMPLAR's roll extra companions. nextInt(3)
        // yields 0, 1 or 2 of them, all of the same type.
        if (type.getId() > EnumMinionType.LOYALIST.getId() && type.getId() <= EnumMinionType.TEMPLAR.getId()) {
            int extra = this.field_70146_Z.nextInt(3);
            for (int i = 0; i < extra; ++i) {
                // Each companion runs its own setMinionType, and its creatingCompanions is still
                // false. So a TEMPLAR companion spawns its own guardian: a TEMPLAR rolling 2
                // extras adds 2 templars and 2 guardians.
                this.spawnCompanion(type);
            }
        }
        // Health is reapplied because the type roll above may have changed the maximum.
        this.func_70606_j(this.func_110138_aP());
        return groupData;
    }

    private void spawnProfessionCompanions(EnumMinionType type, boolean force) {
        // Returns early when there is no world, when the world's field_72995_K flag is set, or
        // while this minion is already building a companion.
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K || this.creatingCompanions) {
            return;
        }
        if (type == EnumMinionType.TEMPLAR) {
            this.spawnCompanion(EnumMinionType.GUARDIAN);
        } else if (type == EnumMinionType.LORD) {
            for (int i = 0; i < 3; ++i) {
                this.spawnCompanion(EnumMinionType.GUARDIAN);
            }
        } else if (force) {
            this.spawnCompanion(type);
        }
    }

    private void spawnCompanion(EnumMinionType type) {
        // The flag is set before the new minion is configured, and the finally block clears it
        // even if spawning throws.
        this.creatingCompanions = true;
        try {
            EntityBreezeMinion minion = new EntityBreezeMinion(this.field_70170_p);
            // The companion copies this minion's position, its field_70177_z rotation and its
            // master.
            minion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            minion.field_70177_z = this.field_70177_z;
            minion.setMaster(this.master);
            // Runs refreshAttributes on the companion, so the health line that follows uses the
            // companion's own type maximum.
            minion.setMinionType(type.getId());
            minion.func_70606_j(minion.func_110138_aP());
            this.field_70170_p.func_72838_d(minion);
        } finally {
            this.creatingCompanions = false;
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Uses loadMinionType, so reading NBT never spawns companions. A missing key reads as 0,
        // which gives the default stats.
        this.loadMinionType(tag.func_74762_e("MinionType"));
        this.deathTicks = tag.func_74762_e("DeathTicks");
        // Restores the loot flag so a death sequence reloaded partway through does not drop loot a
        // second time.
        this.deathLootDropped = tag.func_74767_n("DeathLootDropped");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // Writes the same three keys that func_70037_a reads.
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("DeathTicks", this.deathTicks);
        tag.func_74757_a("DeathLootDropped", this.deathLootDropped);
    }

    @Override
    public void func_70636_d() {
        // Facing runs first, then the priest heal and the flight logic, then super, then the
        // grounded reset of xxa.
        this.lookAtTarget();

        // Priests periodically heal themselves and injured nearby allies
        if (!this.field_70170_p.field_72995_K && this.getMinionType() == EnumMinionType.PRIEST && this.field_70173_aa % 30 == 0) {
            this.func_70691_i(1.0F);
            // The bounding box is grown by 50 in every direction. The returned list includes this
            // minion, which the check below skips.
            List<EntityBreezeMinion> allies = this.field_70170_p.func_72872_a(EntityBreezeMinion.class, this.func_174813_aQ().func_186662_g(50.0D));
            for (EntityBreezeMinion ally : allies) {
                // Only allies below their maximum health are healed, 4 each, and each gets 10
                // heart particles spread across its width and height.
                if (ally != this && ally.func_110143_aJ() < ally.func_110138_aP()) {
                    ally.func_70691_i(4.0F);
                    for (int i = 0; i < 10; i++) {
                        this.field_70170_p.func_175688_a(EnumParticleTypes.HEART,
                                ally.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * ally.field_70130_N,
                                ally.field_70163_u + 0.5D + this.field_70146_Z.nextDouble() * ally.field_70131_O,
                                ally.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * ally.field_70130_N,
                                0.0D, 0.0D, 0.0D, new int[0]);
                    }
                }
            }
        }

        // Flight Particles & Logic (Templar+)
        if (this.getMinionType().getId() >= EnumMinionType.TEMPLAR.getId()) {
            // Applies to ids at TEMPLAR and above, and runs before super so its motion changes are
            // in place for that call.
            this.tickAdvancedFlight();
        }

        super.func_70636_d();
        if (this.field_70122_E) {
            // Clearing xxa on landing lets a bishop dodge again after a case 1 or case 2 dodge.
            this.xxa = 0.0F;
        }
    }

    private void tickAdvancedFlight() {
        // While airborne, three cloud particles spawn at foot height. On the ground, hasImpulse is
        // cleared instead.
        if (!this.field_70122_E) {
            for (int i = 0; i < 3; ++i) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        } else {
            this.hasImpulse = false;
        }
        EntityLivingBase target = this.func_70638_az();
        // With a target, there is a 1-in-5 chance per tick to fire, but only while attackPattern
        // is 0. The roll then sets the pattern to 1 if grounded and 0 if airborne, so a grounded
        // minion stops firing until the 100-tick reset.
        if (target != null && this.field_70146_Z.nextInt(5) == 0) {
            if (this.attackPattern == 0) this.func_82196_d(target, 1.0F);
            this.attackPattern = this.field_70122_E ? 1 : 0;
        }
        // Every 100 ticks this calls func_70664_aZ, picks a new heightOffset and re-arms
        // attackPattern.
        if (--this.heightOffsetUpdateTime <= 0) {
            this.func_70664_aZ();
            this.heightOffsetUpdateTime = 100;
            this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
            this.attackPattern = 0;
        }
        if (this.attackPattern == 0 && target != null) {
            if (target.field_70163_u + target.func_70047_e() > this.field_70163_u + this.func_70047_e() + this.heightOffset) {
                // Adding (0.4 - v) to v sets the vertical motion to exactly 0.4 whatever it was
                // before.
                this.field_70181_x += (0.4D - this.field_70181_x);
                this.hasImpulse = true;
            }
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double horizontal = dx * dx + dz * dz;
            // Horizontal steering kicks in only beyond squared widths plus 16. With both widths at
            // 0.6 the threshold is 16.72. For a target 10 blocks east, 100 > 16.72, so motion
            // becomes 0.6 on x and 0 on z.
            if (horizontal > (target.field_70130_N * target.field_70130_N + this.field_70130_N * this.field_70130_N + 16.0D)) {
                double length = Math.sqrt(horizontal);
                this.field_70159_w += (dx / length * 0.6D - this.field_70159_w);
                this.field_70179_y += (dz / length * 0.6D - this.field_70179_y);
            }
            // Set whenever the block above runs, whether or not either boost applied.
            this.field_70133_I = true;
        }
    }

    private void lookAtTarget() {
        if (this.func_70638_az() != null) {
            // Both calls limit turning to 30 degrees per step.
            this.func_70671_ap().func_75651_a(this.func_70638_az(), 30.0F, 30.0F);
            this.func_70625_a(this.func_70638_az(), 30.0F, 30.0F);
        }
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        if (!(target instanceof EntityBreezeTitan) && !(target instanceof EntityBreezeMinion)) {
            super.func_70624_b(target);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity direct = source.func_76364_f();
        Entity trueSource = source.func_76346_g();

        if (direct instanceof EntityBreezeTitan || trueSource instanceof EntityBreezeTitan ||
                direct instanceof EntityBreezeMinion || trueSource instanceof EntityBreezeMinion ||
                direct instanceof EntityTitanWindCharge) {
            return false;
        }

        // Bishops dodge direct hits by leaping aside
        if (this.getMinionType() == EnumMinionType.BISHOP && direct != null && this.xxa == 0.0F) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
            int direction = this.field_70146_Z.nextInt(3);
            switch (direction) {
                case 0 -> {
                    this.zza = -2.0F;
                    this.field_70179_y -= 0.5D;
                }
                case 1 -> {
                    this.xxa = 1.0F;
                    this.field_70159_w += 0.5D;
                }
                default -> {
                    this.xxa = -1.0F;
                    this.field_70159_w -= 0.5D;
                }
            }
            this.func_70664_aZ();
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        if (entity instanceof EntityLivingBase) {
            this.func_70108_f(entity);
            if (this.getMinionType().getId() >= EnumMinionType.GUARDIAN.getId()) {
                ((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 1));
            }
        }
        return super.func_70652_k(entity);
    }

    /**
     * Delegates so that both entry points share the same checks.
     */
    public void func_82196_d(EntityLivingBase target, float velocity) {
        this.performRangedAttack(target, velocity);
    }

    public void performRangedAttack(EntityLivingBase target, float velocity) {
        // Dead or null targets, and calls while the world's field_72995_K flag is set, do nothing.
        if (target == null || !target.func_70089_S()) {
            return;
        }
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        this.func_184609_a(EnumHand.MAIN_HAND);

        // Compares squared distance against the target's squared width plus 36. For a width of 0.6
        // the threshold is 36.36: at 5 blocks (25) the minion strikes in melee, and at 7 blocks
        // (49) it fires a volley.
        if (this.func_70068_e(target) < (target.field_70130_N * target.field_70130_N + 36.0D)) {
            this.func_70652_k(target);
        } else {
            // Each of the four volley kinds has a 1-in-4 chance.
            int randomInt = this.field_70146_Z.nextInt(4);
            if (randomInt == 0) {
                this.fireArrowVolley(target, velocity);
            } else if (randomInt == 1) {
                this.firePotionVolley(target);
            } else if (randomInt == 2) {
                this.fireSmallFireballVolley(target);
            } else {
                this.fireWindCharge(target);
                if (!this.field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 3));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 200, 1));
                    // Damage is half the attack attribute but at least 5: the default type gives
                    // 5, ZEALOT 5 and LORD 40. The target's field_70172_ad is then cleared to 0
                    // after the hit.
                    target.func_70097_a(DamageSource.field_76376_m, Math.max(5.0F, (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 0.5F));
                    target.field_70172_ad = 0;
                }
            }
        }
    }

    private void fireArrowVolley(EntityLivingBase target, float velocity) {
        this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
        // All ten arrows share the same aim and spread, so they differ only by the random
        // inaccuracy of 1.0.
        for (int i = 0; i < 10; ++i) {
            EntityTitanArrowSlowing arrow = new EntityTitanArrowSlowing(this.field_70170_p);
            double dx = target.field_70165_t - this.field_70165_t;
            // Aims at one third of the target's height from this minion's eye level. horizontal *
            // 0.2 is then added to dy as an upward arc.
            double dy = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - this.func_70047_e();
            double dz = target.field_70161_v - this.field_70161_v;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            arrow.setOwner(this);
            arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v);
            arrow.func_70186_c(dx, dy + horizontal * 0.2F, dz, 1.6F, 1.0F);
            arrow.setCritArrow(true);
            // Base damage is velocity * 2 plus a small Gaussian term plus 0.11 per difficulty
            // unit. The flight call passes velocity 1, which gives about 2 before the other terms.
            arrow.setBaseDamage(velocity * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(arrow);
            }
        }
    }

    private void firePotionVolley(EntityLivingBase target) {
         for (int i = 0; i < 20; i++) {
            // If target.func_70662_br() is true the potion is HEALING, otherwise HARMING. The
            // choice is made once per potion from the same target state.
            ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), target.func_70662_br() ? Potions.HEALING : Potions.HARMING);
            EntityPotion potion = new EntityPotion(this.field_70170_p, this, itemStack);
            potion.field_70125_A += 20.0F;
            // The target's current motion is added to lead the throw.
            double offsetX = target.field_70165_t + target.field_70159_w - this.field_70165_t;
            double offsetY = target.field_70163_u + 0.5D - this.field_70163_u;
            double offsetZ = target.field_70161_v + target.field_70179_y - this.field_70161_v;
            double dist = Math.sqrt(offsetX * offsetX + offsetZ * offsetZ);
            potion.func_70107_b(this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v);
            // Inaccuracy grows with distance: dist / 20, so a target 20 blocks away gets a spread
            // of 1.0.
            potion.func_70186_c(offsetX, offsetY + dist * 0.2F, offsetZ, 1.6F, (float)(dist / 20.0D));
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(potion);
            }
        }
    }

    private void fireSmallFireballVolley(EntityLivingBase target) {
         for (int i = 0; i < 25; i++) {
            double dx = target.field_70165_t - this.field_70165_t;
            // Aims from this minion's mid-height to the target's mid-height, measured from the
            // target's box bottom.
            double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - this.field_70163_u - this.field_70131_O / 2.0F;
            double dz = target.field_70161_v - this.field_70161_v;
            // The two square roots turn squared distance into the square root of distance. At 16
            // blocks this is 256 to 4, times 0.1, giving a jitter of 0.4 applied to x and z.
            double dist = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;
            if (!this.func_174814_R()) {
                // The event plays once per fireball, so up to 25 times per volley, unless this
                // minion is silent.
                this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
            }
            EntitySmallFireball fireball = new EntitySmallFireball(this.field_70170_p, this, dx + this.field_70146_Z.nextGaussian() * dist, dy, dz + this.field_70146_Z.nextGaussian() * dist);
            // Every fireball starts 1.6 above this minion's feet, wherever its heading points.
            fireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72838_d(fireball);
            }
        }
    }

    private void fireWindCharge(EntityLivingBase target) {
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        // Aims at half the target's eye height, from this minion's eye position.
        Vec3d to = new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e() * 0.5D, target.field_70161_v);
        Vec3d direction = to.func_178788_d(from).func_72432_b();

        EntityTitanWindCharge charge = new EntityTitanWindCharge(this.field_70170_p, this);
        // Spawns 1.2 blocks ahead along the unit direction, clear of this minion's own box.
        charge.func_70107_b(from.field_72450_a + direction.field_72450_a * 1.2D, from.field_72448_b + direction.field_72448_b * 1.2D, from.field_72449_c + direction.field_72449_c * 1.2D);
        // Speed is 1.6 for ids at TEMPLAR and above and 1.0 otherwise, with a fixed inaccuracy of
        // 0.5.
        charge.shoot(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, this.getMinionType().getId() >= EnumMinionType.TEMPLAR.getId() ? 1.6F : 1.0F, 0.5F);
        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72838_d(charge);
        }
        this.func_184185_a(TheTitansNeoSounds.TITAN_BREEZE_SHOOT.get(), 4.0F, 1.0F);
    }

    public void func_184724_a(boolean swingingArms) {} // arm swinging is not tracked

    @Override
    protected void func_70628_a(boolean attackedRecently, int lootingLevel) {
        // nextInt(2 + looting) gives 0 to 1 + looting items. With looting 0 that is 0 or 1.
        int count = this.field_70146_Z.nextInt(2 + lootingLevel);
        for (int i = 0; i < count; ++i) {
            this.func_70099_a(new ItemStack(Items.field_151072_bj), 0.0F);
        }
        // the bound is re-rolled on every iteration
        for (int i = 0; i < this.field_70146_Z.nextInt(3 + lootingLevel); ++i) {
            this.func_70099_a(new ItemStack(this.field_70146_Z.nextFloat() < 0.3F ? Items.field_151156_bN : Items.field_151079_bi), 0.0F);
        }

        // Each tier check compares raw ids and is independent, so a type whose id passes several
        // thresholds receives every one of those drops.
        if (this.getMinionTypeInt() >= EnumMinionType.PRIEST.getId()) {
            this.randomDrop(Items.field_151062_by, lootingLevel);
        }
        if (this.getMinionTypeInt() >= EnumMinionType.ZEALOT.getId()) {
            this.randomDrop(Items.field_151153_ao, lootingLevel);
        }
        if (this.getMinionTypeInt() >= EnumMinionType.BISHOP.getId()) {
            this.randomDropRareCurrency(lootingLevel);
        }
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            if (this.field_70146_Z.nextInt(5) == 0) this.func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
            if (this.field_70146_Z.nextInt(100) == 0) this.func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
            // The loop bound is recomputed on every iteration, so 2 + nextInt(5) and the looting
            // term are rolled again each time.
            for (int i = 0; i < 2 + this.field_70146_Z.nextInt(5) + (lootingLevel > 0 ? this.field_70146_Z.nextInt(lootingLevel + 1) : 0); i++) {
                // Each item has a 1/2, 1/4 or 1/4 chance across the three items.
                this.func_70099_a(new ItemStack(this.field_70146_Z.nextBoolean() ? Items.field_151166_bC : this.field_70146_Z.nextBoolean() ? Items.field_151045_i : Items.field_151043_k), 0.0F);
            }
        }
    }

    private void randomDrop(Item item, int lootingLevel) {
        // Gives 0 or 1, plus 0 to looting more when looting is above 0. Looting 2 gives 0 to 3
        // items.
        int count = this.field_70146_Z.nextInt(2) + (lootingLevel > 0 ? this.field_70146_Z.nextInt(lootingLevel + 1) : 0);
        for (int i = 0; i < count; ++i) {
            this.func_70099_a(new ItemStack(item), 0.0F);
        }
    }

    private void randomDropRareCurrency(int lootingLevel) {
        int count = this.field_70146_Z.nextInt(2) + (lootingLevel > 0 ? this.field_70146_Z.nextInt(lootingLevel + 1) : 0);
        for (int j = 0; j < count; ++j) {
            // Over the five outcomes, the first item has a 1/5 chance, the second 1/5 and the
            // third 3/5.
            switch (this.field_70146_Z.nextInt(5)) {
                case 0 -> this.func_70099_a(new ItemStack(Items.field_151166_bC), 0.0F);
                case 1 -> this.func_70099_a(new ItemStack(Items.field_151045_i), 0.0F);
                default -> this.func_70099_a(new ItemStack(Items.field_151043_k), 0.0F);
            }
        }
    }

    protected void dropAllDeathLoot(DamageSource damageSource) {
        // Looting is fixed at 0 and the true flag is passed, whatever source of damage ended the
        // minion.
        super.func_184610_a(true, 0, damageSource);
    }

    @Override
    protected void func_70609_aI() {
        // Only the four advanced types replace the normal handling, which the else branch calls
        // for all other types.
        if (this.isAdvancedProfession()) {
            // Resets field_70725_aQ to 0 and holds field_70173_aa back by one each tick, while
            // deathTicks alone advances the sequence.
            this.field_70725_aQ = 0;
            this.field_70173_aa--;
            this.deathTicks++;
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
            // Motion is zeroed, then an upward move of 0.1 per tick is requested, for up to 20
            // blocks over 200 ticks if nothing blocks it.
            this.func_70091_d(MoverType.SELF, 0.0D, 0.1D, 0.0D);

            // Plays once, on the first death tick, unless this minion is silent.
            if (this.deathTicks == 1 && !this.func_174814_R()) {
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            }

            // The first tick that qualifies is 155. The flag stops repeats on later multiples of 5
            // and is saved in NBT.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K && !this.deathLootDropped) {
                this.deathLootDropped = true;
                this.dropAllDeathLoot(DamageSource.field_76377_j);
            }

            // Huge explosion particles appear on each tick from 180 to 200 inclusive, which is 21
            // ticks.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE,
                        this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                        this.field_70163_u + this.func_70047_e() + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O,
                        this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                        0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Normal explosion and lava particles appear every death tick. The lava particles get
            // random Gaussian velocity.
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL,
                    this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                    this.field_70163_u + this.func_70047_e() + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O,
                    this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                    0.0D, 0.0D, 0.0D, new int[0]);

            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA,
                    this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                    this.field_70163_u + this.func_70047_e() + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O,
                    this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N,
                    this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), new int[0]);

            if (this.deathTicks == 200) {
                // A dying Lord has a small chance to summon a Breeze Titan
                if (this.getMinionType() == EnumMinionType.LORD && this.field_70146_Z.nextFloat() < 0.01F && !this.field_70170_p.field_72995_K) {
                    EntityBreezeTitan titan = new EntityBreezeTitan(this.field_70170_p);
                    titan.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    titan.setYRot(this.field_70177_z);
                    this.field_70170_p.func_72838_d(titan);
                }

                // Heal injured Breeze Titans nearby
                for (EntityBreezeTitan titan : this.getNearbyBreezeTitans(200.0F)) {
                    if (titan.getTitanHealth() < titan.func_110138_aP()) {
                        titan.func_70691_i(this.func_110138_aP() / 4.0F);
                    }
                }

                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    // Drops loot here if the tick-155 drop never ran, so each death drops it once.
                    if (!this.deathLootDropped) {
                        this.deathLootDropped = true;
                        this.dropAllDeathLoot(DamageSource.field_76377_j);
                    }
                    // Broadcasts status byte 60 for this minion before removing it with
                    // func_70106_y.
                    this.field_70170_p.func_72960_a(this, (byte) 60);
                    this.func_70106_y();
                }
            }
        } else {
            super.func_70609_aI();
        }
    }

    private boolean isAdvancedProfession() {
        // Only these four types run the long death sequence in func_70609_aI.
        return this.getMinionType() == EnumMinionType.TEMPLAR || this.getMinionType() == EnumMinionType.ARBITRATOR ||
                this.getMinionType() == EnumMinionType.GRANDMASTER || this.getMinionType() == EnumMinionType.LORD;
    }

    private List<EntityBreezeTitan> getNearbyBreezeTitans(float range) {
        List<EntityBreezeTitan> titans = new ArrayList<>();
        // Grows this minion's box by range on all three axes. Passing this excludes this minion,
        // and the loop keeps only Breeze Titans.
        for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(range, range, range))) {
            if (entity instanceof EntityBreezeTitan) {
                titans.add((EntityBreezeTitan) entity);
            }
        }
        return titans;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Only LORD uses the titan living sound. Every other type uses a vanilla sound.
        return this.getMinionType() == EnumMinionType.LORD ? TheTitansNeoSounds.TITAN_BREEZE_LIVING.get() : SoundEvents.field_187594_A;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) { return TheTitansNeoSounds.TITAN_BREEZE_HURT.get(); }

    @Override
    protected SoundEvent func_184615_bR() { return TheTitansNeoSounds.TITAN_BREEZE_DEATH.get(); }

    /**
     * Returns a constant 10 for every minion type.
     */
    @Override
    protected float func_70599_aP() { return 10.0F; }
}
