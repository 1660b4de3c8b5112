/*
 * A silverfish-based minion whose stats, armor, drops, sounds, name and per-tick behaviour all
 * branch on one synced integer tier, read either raw through getMinionTypeInt or as an enum
 * through getMinionType. The tier lives in the data manager and is saved to NBT, and each write
 * through setMinionType reruns refreshAttributes so attribute base values follow it. func_70071_h_
 * then dispatches by type: priests heal the entity stored in entityToHeal, zealots strike and
 * leap, bishops and templars spawn lower tiers while masterless, and templars also hover,
 * regenerate and send out area pulses. A templar also runs its own long death sequence. When a
 * master titan is set, it decides what the minion may attack, and it is told when the minion is
 * removed.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.silverfish.EntityAIOmegafishMinionWakeUpFriends;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityOmegafishMinion extends EntitySilverfish implements RangedAttackMob, IMinion {
    /**
     * Integer tier kept in the data manager so client and server read the same value; func_70088_a
     * registers it with 0.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityOmegafishMinion.class, DataSerializers.field_187192_b);
    /**
     * Built once per instance so the templar tick can remove and re-add this same goal object;
     * registerGoals never adds it.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0, 10, 64.0F);
    /**
     * Null when no titan is attached; every use below checks for null first and then falls back to
     * the minion's own checks.
     */
    public EntityTitan master;
    /**
     * Set through setEntityToHeal; the priest tick clears it once the entity's func_110143_aJ is
     * no longer below its func_110138_aP.
     */
    private EntityLivingBase entityToHeal;
    /**
     * Templar mode: 0 makes the tick steer and lift toward the target and lets the ranged goal be
     * re-added, 1 leaves movement to the goals; it is reset to 0 every 100 ticks.
     */
    private int attackPattern;
    /**
     * Extra height the target's eyes must exceed above this entity's eyes before a templar in
     * pattern 0 rises; rerolled into the range 0.5 to 3.5.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown in ticks. It starts at 0, so the first templar tick rerolls heightOffset straight
     * away and then waits 100 ticks.
     */
    private int heightOffsetUpdateTime;
    /**
     * Counts ticks of the templar death sequence; saved to NBT so a reloaded entity resumes at the
     * same tick.
     */
    public int deathTicks;
    /**
     * Ticks left before a delayed hurt sound plays; 0 means nothing is pending. Alerting the group
     * sets it to 0 to 39.
     */
    public int randomSoundDelay;

    /**
     * Applies refreshAttributes for the current tier (0 unless changed), then passes
     * func_110138_aP() to func_70606_j so the starting value matches the new attributes.
     */
    public EntityOmegafishMinion(EntityType<? extends EntityOmegafishMinion> entityType, World level) {
        super(level);
        refreshAttributes();
        func_70606_j(func_110138_aP());
    }

    /**
     * Convenience constructor that uses the registered entity type.
     */
    public EntityOmegafishMinion(World level) {
        this(TheTitansNeoEntities.OMEGAFISH_MINION.get(), level);
    }

    /**
     * Packs the three inherited motion fields into a Vec3d. The setters below write the same
     * fields back, so reads and writes here always refer to one motion state.
     */
    public Vec3d getDeltaMovement() {
        return new Vec3d(field_70159_w, field_70181_x, field_70179_y);
    }

    public void setDeltaMovement(Vec3d movement) {
        field_70159_w = movement.field_72450_a;
        field_70181_x = movement.field_72448_b;
        field_70179_y = movement.field_72449_c;
    }

    public void setDeltaMovement(double x, double y, double z) {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    /**
     * Thin accessors over the inherited yaw and ground fields, used by the spawn code and the tick
     * logic.
     */
    public void setYRot(float yRot) {
        field_70177_z = yRot;
    }

    public float getYRot() {
        return field_70177_z;
    }

    public boolean onGround() {
        return field_70122_E;
    }

    /**
     * Unpacks the vector into the separate components that func_70091_d takes, together with the
     * mover type.
     */
    public void offset(MoverType type, Vec3d movement) {
        func_70091_d(type, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
    }

    public float distanceTo(Entity entity) {
        return func_70032_d(entity);
    }

    public void lookAt(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
        func_70625_a(entity, maxYawIncrease, maxPitchIncrease);
    }

    public int getHeadRotSpeed() {
        return func_70646_bf();
    }

    /**
     * Reorders the arguments: the vector components come first, cast to float, and friction goes
     * last, matching func_191958_b's parameter order.
     */
    public void moveRelative(float friction, Vec3d input) {
        super.func_191958_b((float) input.field_72450_a, (float) input.field_72448_b, (float) input.field_72449_c, friction);
    }

    /**
     * Base attribute set. refreshAttributes sets field_111267_a and field_111264_e in every branch
     * and field_111266_c for templars, so the 8.0 and 1.0 here are replaced; field_111265_b is set
     * only here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 8.0)
                .add(SharedMonsterAttributes.field_111264_e, 1.0)
                .add(SharedMonsterAttributes.field_111265_b, 24.0)
                .add(SharedMonsterAttributes.field_111266_c, 1.0);
    }

    /**
     * Delegates to registerGoals so the goal list is kept in one method.
     */
    protected void func_184651_r() {
        registerGoals();
    }

    /**
     * Five goals share priority 0 and the melee goal sits at 4. The one target task selects with
     * the Omegafish predicate, and the master finder accepts only titans that are EntityOmegafish.
     * The door goal's predicate accepts every difficulty.
     */
    protected void registerGoals() {
        field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, difficulty -> true));
        field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0, titan -> titan instanceof EntityOmegafish));
        field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        field_70714_bg.func_75776_a(0, new EntityAIOmegafishMinionWakeUpFriends(this));
        field_70714_bg.func_75776_a(4, new EntityAIMeleeAttack(this, 1.0, false));
        field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.Omegafish));
    }

    @Override
    public int getMinionTypeInt() {
        return field_70180_af.func_187225_a(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        field_70180_af.func_187227_b(MINION_TYPE, minionType);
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
        setMinionType(tag.func_74762_e("MinionType"));
        deathTicks = tag.func_74762_e("DeathTicks");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", getMinionTypeInt());
        tag.func_74768_a("DeathTicks", deathTicks);
    }

    protected void dropRareDrop(int count) {
    }

    /**
     * Drops stack by tier: each threshold reached (1, 2, 3, 4) adds its own rolls on top of the
     * lower tiers' rolls. The base count is nextInt(3), 0 to 2, plus nextInt(looting + 1) when
     * looting is above 0; with looting 2 that is 0 to 4 items.
     */
    protected void func_70628_a(boolean attackedRecently, int loottingLevel) {
        int count = field_70146_Z.nextInt(3);
        if (loottingLevel > 0) count += field_70146_Z.nextInt(loottingLevel + 1);
        int i;
        for (i = 0; i < count; i++) func_145779_a(Items.field_151121_aF, 1);
        // With looting 0, nextInt(1) is always 0, so only the 1-in-30 roll can drop the block.
        // With looting 1 or more, the second roll adds chances.
        if (field_70146_Z.nextInt(30) == 0 || field_70146_Z.nextInt(1 + loottingLevel) > 0)
            func_70099_a(new ItemStack(Blocks.field_150348_b), 0.0F);
        if (getMinionTypeInt() >= 1) {
            count = field_70146_Z.nextInt(2);
            if (loottingLevel > 0) count += field_70146_Z.nextInt(loottingLevel + 1);

            for (i = 0; i < count; i++) func_145779_a(Items.field_151062_by, 1);

            if (getMinionTypeInt() >= 2) {
                count = field_70146_Z.nextInt(2);
                if (loottingLevel > 0) count += field_70146_Z.nextInt(loottingLevel + 1);

                for (i = 0; i < count; i++) func_145779_a(Items.field_151153_ao, 1);

                if (getMinionTypeInt() >= 3) {
                    count = field_70146_Z.nextInt(2);
                    if (loottingLevel > 0) count += field_70146_Z.nextInt(loottingLevel + 1);

                    for (i = 0; i < count; i++) {
                        // Five-way roll in which three cases give field_151043_k, so it is picked
                        // 3 times in 5 and the other two items 1 in 5 each.
                        switch (field_70146_Z.nextInt(5)) {
                            case 0:
                                func_145779_a(Items.field_151166_bC, 1);
                                break;
                            case 1:
                                func_145779_a(Items.field_151045_i, 1);
                                break;
                            case 2:
                                func_145779_a(Items.field_151043_k, 1);
                                break;
                            case 3:
                                func_145779_a(Items.field_151043_k, 1);
                                break;
                            case 4:
                                func_145779_a(Items.field_151043_k, 1);
                                break;
                        }
                    }

                    if (getMinionTypeInt() >= 4) {
                        // The top tier adds two seed chances, 1 in 5 and 1 in 100, then 2 to 6
                        // more items (plus the looting bonus), each split evenly three ways.
                        if (field_70146_Z.nextInt(5) == 0)
                            func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);

                        if (field_70146_Z.nextInt(100) == 0)
                            func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);

                        count = 2 + field_70146_Z.nextInt(5);
                        if (loottingLevel > 0) count += field_70146_Z.nextInt(loottingLevel + 1);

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
     * Rolls a tier with setRandomMinionType, then refills with func_70606_j(func_110138_aP())
     * using the attributes now in force. The group data is returned unchanged and the other
     * parameters are not read. The summon code below overrides the tier after this and refills
     * again.
     */
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        SpawnGroupData groupData = spawnGroupData;
        setRandomMinionType();
        func_70606_j(func_110138_aP());
        return groupData;
    }

    @Override
    public ITextComponent func_145748_c_() {
        // One translation key per enum type; any value outside the four named cases gets the
        // loyalist key.
        switch (getMinionType()) {
            case PRIEST:
                return new TextComponentTranslation("entity.thetitans.silverfish_priest");
            case ZEALOT:
                return new TextComponentTranslation("entity.thetitans.silverfish_zealot");
            case BISHOP:
                return new TextComponentTranslation("entity.thetitans.silverfish_bishop");
            case TEMPLAR:
                return new TextComponentTranslation("entity.thetitans.silverfish_templar");
            default:
                return new TextComponentTranslation("entity.thetitans.silverfish_loyalist");
        }
    }

    public boolean fireImmune() {
        // Tiers 3 and up are immune regardless of the inherited field_70178_ae flag; lower tiers
        // return that flag.
        if (getMinionTypeInt() >= 3) return true;
        else return field_70178_ae;
    }

    public boolean canBeAffected(PotionEffect mobEffectInstance) {
        // Always rejects effects whose func_188419_a() is field_76436_u; every other effect goes
        // to the inherited check.
        return mobEffectInstance.func_188419_a() != MobEffects.field_76436_u && super.func_70687_e(mobEffectInstance);
    }

    @Override
    public boolean func_70687_e(PotionEffect mobEffectInstance) {
        return canBeAffected(mobEffectInstance);
    }

    /**
     * Movement speed is reset first, so the zealot case's speed does not stay if the type later
     * changes. Knockback resistance is 1.0 for every type.
     */
    @Override
    public void refreshAttributes() {
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        switch (getMinionType()) {
            case PRIEST:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
                this.field_70728_aV = 15;
                break;
            case ZEALOT:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
                this.field_70728_aV = 100;
                break;
            case BISHOP:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0D);
                this.field_70728_aV = 200;
                break;
            case TEMPLAR:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
                this.field_70728_aV = 1000;
                break;
            default:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
                this.field_70728_aV = 6;
                break;
        }
    }

    public boolean canAttack(EntityLivingBase target) {
        // Titan-team entities are never valid. With a master, the master's answer is final.
        // Without one, both func_70685_l and canAttackEntity must pass.
        if (IMinion.isTitanTeamEntity(target)) return false;
        else if (getMaster() != null) return getMaster().canAttack(target);
        else return func_70685_l(target) && canAttackEntity(target);
    }

    /**
     * Rejects only the titan's registered type and this minion's own type.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.OMEGAFISH.get() && entityType != TheTitansNeoEntities.OMEGAFISH_MINION.get();
    }

    /**
     * Armor rises with tier: 0, 2, 15, 18 and 22 for the default, priest, zealot, bishop and
     * templar types.
     */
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

    /**
     * Only templars use the mod's sounds; every other type keeps the vanilla silverfish set. The
     * hurt and death methods below follow the same split.
     */
    protected SoundEvent func_184639_G() {
        if (getMinionType() == EnumMinionType.TEMPLAR) return TheTitansNeoSounds.TITAN_SILVERFISH_LIVING.get();
        else return SoundEvents.field_187793_eY;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (getMinionType() == EnumMinionType.TEMPLAR) return TheTitansNeoSounds.TITAN_SILVERFISH_GRUNT.get();
        else return SoundEvents.field_187850_fa;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        if (getMinionType() == EnumMinionType.TEMPLAR) return TheTitansNeoSounds.TITAN_SILVERFISH_DEATH.get();
        else return SoundEvents.field_187795_eZ;
    }

    /**
     * Templars sound 0.3 higher than the inherited pitch. The delayed hurt sound in func_70636_d
     * adds another 0.25 on top of this.
     */
    public float getVoicePitch() {
        if (getMinionType() == EnumMinionType.TEMPLAR) return this.func_70647_i() + 0.3f;
        else return this.func_70647_i();
    }

    /**
     * Applies the inherited reduction first. For templars, damage from a source whose
     * func_76346_g() is this entity becomes 0, and damage whose type string matches
     * field_76376_m's is scaled by 0.15, so 20 becomes 3.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
        damage = super.func_70672_c(damageSource, damage);
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            if (damageSource.func_76346_g() == this) damage = 0.0f;
            if (DamageSource.field_76376_m.func_76355_l().equals(damageSource.func_76355_l()))
                damage *= 0.15f;
        }
        return damage;
    }

    @Override
    public void func_70106_y() {
        // After removal, the master lowers its count for this tier, so the count drops whenever
        // the minion is removed, including at the end of the templar death sequence.
        super.func_70106_y();
        if (getMaster() != null) getMaster().retractMinionNumFromType(getMinionType());
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        // Refuses this entity itself, titan-team entities, and targets that the master (or,
        // without one, this minion) rejects through canAttackEntity(target, true). Only a target
        // that passes every check reaches the inherited setter.
        if (target == this) return;
        else if (IMinion.isTitanTeamEntity(target)) return;
        else if (getMaster() != null) {
            if (!getMaster().canAttackEntity(target, true)) return;
        } else if (!canAttackEntity(target, true)) return;
        super.func_70624_b(target);
    }

    public boolean doHurtTarget(Entity entity) {
        // Only a hit that landed on a living target, from tier 3 or higher, applies
        // ELECTRIC_JUDGMENT. It lasts 10 seconds by default, 20 on normal and 30 on hard, times 20
        // ticks, so hard gives 600 ticks.
        boolean hit = super.func_70652_k(entity);
        if (hit && entity instanceof EntityLivingBase && getMinionTypeInt() >= 3) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            int judgmentSeconds = 10;
            if (field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) judgmentSeconds = 20;
            else if (field_70170_p.func_175659_aa() == EnumDifficulty.HARD) judgmentSeconds = 30;
            if (judgmentSeconds > 0)
                livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), judgmentSeconds * 20, 0));
        }
        return hit;
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        // Titan-team sources and sources for which func_180431_b is true are refused outright.
        // Templars also ignore damage whose type string equals RADIATION's.
        Entity entity = damageSource.func_76346_g();
        if (IMinion.isTitanTeamDamageSource(damageSource)) return false;
        else if (!func_180431_b(damageSource)) {
            if (getMinionType() == EnumMinionType.TEMPLAR)
                if (TheTitansNeoDamageTypes.RADIATION.toString().equals(damageSource.func_76355_l()))
                    return false;
            // Hits from other minions of this class or from the Omegafish titan deal no damage.
            if (!(entity instanceof EntityOmegafishMinion) && !(entity instanceof EntityOmegafish)) {
                // A zealot dodges instead of taking the hit. This needs a non-null attacker and a
                // strafe value of exactly 0, and it cancels the damage by returning false. Each
                // dodge leaves strafe non-zero (the backward case sets it to 0.01 for this
                // reason), so a second hit cannot be dodged until landing sets strafe back to 0.
                if (entity != null && field_70702_br == 0.0f && getMinionType() == EnumMinionType.ZEALOT) {
                    func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0f, 2.0f);
                    switch (field_70146_Z.nextInt(3)) {
                        case 0:
                            field_191988_bg = -2f;
                            moveRelative(0.99f, new Vec3d(0.0d, 0.0d, -2F));
                            field_70702_br = 0.01f;
                            break;
                        case 1:
                            field_70702_br = 1f;
                            moveRelative(0.25f, new Vec3d(1F, 0.0D, 0.0D));
                            break;
                        case 2:
                            field_70702_br = -1f;
                            moveRelative(0.25f, new Vec3d(-1F, 0.0D, 0.0D));
                            break;
                    }
                    func_70664_aZ();
                    return false;
                } else {
                    // A living attacker that this minion may attack is pushed as the target to
                    // every minion of this class within a 32-block growth of the bounding box,
                    // then to this one. Each gets a 0 to 39 tick sound delay, so the group's hurt
                    // sounds are staggered.
                    if (entity instanceof EntityLivingBase) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        if (canAttack(livingEntity)) {
                            List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
                            for (Entity minionEntity : entities) {
                                if (minionEntity instanceof EntityOmegafishMinion) {
                                    EntityOmegafishMinion omegafishMinion = (EntityOmegafishMinion) minionEntity;
                                    omegafishMinion.func_70624_b(livingEntity);
                                    omegafishMinion.randomSoundDelay = field_70146_Z.nextInt(40);
                                }
                            }
                            this.func_70624_b(livingEntity);
                            this.randomSoundDelay = field_70146_Z.nextInt(40);
                        }
                    }
                    // Non-zealots, and zealots that cannot dodge, take the damage through the
                    // inherited handler.
                    return super.func_70097_a(damageSource, amount);
                }
            } else return false;
        } else return false;
    }

    /**
     * Clears the backward dodge's field_191988_bg value along with strafe, and returns false.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        field_70702_br = 0.0F;
        field_191988_bg = 0.0F;
        return false;
    }

    /**
     * Routes the interface's ranged-attack call to performRangedAttack.
     */
    public void func_82196_d(EntityLivingBase target, float velocity) {
        performRangedAttack(target, velocity);
    }

    public void func_184724_a(boolean swingingArms) {
    }

    /**
     * Within width squared plus 36 (in squared distance) it strikes in melee instead. For a target
     * 0.6 wide that is 36.36, just over 6 blocks. Beyond that, one of four attacks is picked with
     * equal chance.
     */
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        func_184609_a(EnumHand.MAIN_HAND);
        if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 6 * 6) doHurtTarget(target);
        else {
            int randomInt = field_70146_Z.nextInt(4);
            // The arrow leaves from eye height and aims at a third of the target's height. It
            // gains d3 * 0.2 extra rise so longer shots arc higher. Base damage is velocity * 2,
            // plus Gaussian noise * 0.25, plus the difficulty's func_151525_a() * 0.11.
            if (randomInt == 0) {
                func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 0.8F));
                Arrow arrow = new Arrow(field_70170_p);
                double d0 = target.field_70165_t - this.field_70165_t;
                double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
                double d2 = target.field_70161_v - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                arrow.setOwner(this);
                arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                arrow.func_70186_c(d0, d1 + d3 * 0.2F, d2, 1.6F, 1.0F);
                arrow.setCritArrow(true);
                arrow.setBaseDamage((double) (velocity * 2.0F) + field_70146_Z.nextGaussian() * 0.25D + field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
                // Projectiles here are added to the world only when field_72995_K is false.
                if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(arrow);
            } else if (randomInt == 1) {
                // Throws harming, but healing at AbstractSkeleton targets, on which healing does
                // damage. The aim adds the target's horizontal motion to lead it, and the
                // inaccuracy argument grows with range: 10 blocks gives 0.5.
                ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);

                if (target instanceof AbstractSkeleton) itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);

                EntityPotion thrownPotion = new EntityPotion(field_70170_p, this, itemStack);
                thrownPotion.field_70125_A += 20.0F;
                double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
                double d1 = target.field_70163_u + (double) 0.5F - this.field_70163_u;
                double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);

                thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                thrownPotion.func_70186_c(d0, d1 + d3 * 0.2F, d2, 1.6F, (float) (d3 / 20.0F));

                if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(thrownPotion);
            } else if (randomInt == 2) {
                double d0 = target.field_70165_t - this.field_70165_t;
                // Aims at the middle of the target's box, measured from this entity's middle.
                double d1 = target.func_174813_aQ().field_72338_b + (double) (target.field_70131_O / 2.0F) - (this.field_70163_u + (double) (this.field_70131_O / 2.0F));
                double d2 = target.field_70161_v - this.field_70161_v;
                // Spread is the fourth root of the squared distance times 0.1, which is
                // sqrt(distance) * 0.1. At 16 blocks the squared distance is 256, its fourth root
                // is 4, so the spread is 0.4.
                double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;

                if (!func_174814_R())
                    field_70170_p.func_180498_a(null, 1016, this.func_180425_c(), 0);

                EntitySmallFireball smallFireball = new EntitySmallFireball(field_70170_p, this, d0 + field_70146_Z.nextGaussian() * d3, d1, d2 + field_70146_Z.nextGaussian() * d3);

                smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(smallFireball);
            } else if (randomInt == 3) {
                func_184185_a(SoundEvents.field_187853_gC, 1.0f, 3.0f);
                // Picks a floored position within one block of the target's coordinates and places
                // the block only if func_175623_d holds there, with update flag 3.
                int i = MathHelper.func_76128_c(target.field_70165_t + field_70146_Z.nextDouble());
                int j = MathHelper.func_76128_c(target.field_70163_u + field_70146_Z.nextDouble());
                int k = MathHelper.func_76128_c(target.field_70161_v + field_70146_Z.nextDouble());
                BlockPos blockPos = new BlockPos(i, j, k);
                field_70170_p.func_180495_p(blockPos);
                if (field_70170_p.func_175623_d(blockPos))
                    field_70170_p.func_180501_a(blockPos, Blocks.field_150418_aU.func_176223_P(), 3);
            }
        }
    }

    @Override
    public void func_70636_d() {
        // A pending delayed sound plays on the tick its counter reaches 0, then stays idle until
        // the group is alerted again.
        super.func_70636_d();

        if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0)
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25f);

        // Jumps when grounded and field_70123_F is set.
        if (this.onGround() && field_70123_F) this.func_70664_aZ();

        // A subdued Omegafish master makes its minions drop any player target each tick.
        if (this.getMaster() != null && this.getMaster() instanceof EntityOmegafish && ((EntityOmegafish) this.getMaster()).isSubdued) {
            if (this.func_70638_az() instanceof EntityPlayer) {
                this.func_70624_b(null);
            }
        }
    }

    /**
     * Uses fixed arguments true and 0 to func_184610_a. The templar death sequence calls this
     * repeatedly, so loot drops several times.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }

    @Override
    protected void func_70609_aI() {
        // Templars hold field_70725_aQ at 0 and step field_70173_aa back each tick while
        // deathTicks climbs and the body rises 0.1 per tick. Other types use the inherited death
        // handling.
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            this.field_70725_aQ = 0;
            --this.field_70173_aa;
            ++this.deathTicks;
            setDeltaMovement(0, 0, 0);
            offset(MoverType.SELF, new Vec3d(0.0D, 0.1D, 0.0D));
            if (getMaster() != null) {
                double mx = this.field_70165_t - this.getMaster().field_70165_t;
                double my = this.field_70163_u + (double) (this.field_70131_O / 2.0F) - (this.getMaster().field_70163_u + (double) (this.getMaster().field_70131_O / 2.0F));
                double mz = this.field_70161_v - this.getMaster().field_70161_v;
                // Spark points run evenly from this entity (alpha 0) to the master (alpha 1), at
                // two points per block. A master 10 blocks away gives 20 points spaced by alpha
                // 1/19, and the Math.max keeps a single point from dividing by zero.
                short maxPoints = (short) (2.0D * distanceTo(this.getMaster()));
                for (int i = 0; i < maxPoints; ++i) {
                    double alpha = (double) i / Math.max(maxPoints - 1.0D, 1.0D);
                    double px = this.field_70165_t + mx * -alpha;
                    double py = this.field_70163_u + this.func_70047_e() + my * -alpha;
                    double pz = this.field_70161_v + mz * -alpha;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, px, py, pz, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c);
                }
            }

            if (this.deathTicks == 1 && !this.func_174814_R())
                this.field_70170_p.func_175718_b(1028, func_180425_c(), 0);

            // Drops loot on ticks 155, 160 and so on up to 200, ten times, and the tick-200 block
            // adds one more.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K)
                dropAllDeathLoot(DamageSource.field_76377_j);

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
            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + ox, this.field_70163_u + this.func_70047_e() + oy, this.field_70161_v + oz, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());

            // At tick 200 the master gains one hundredth of its func_110138_aP (2000 gives 20).
            // The server side then drops loot, sends status byte 60 and removes the entity, which
            // also updates the master's count.
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100);
                    for (int i = 0; i < 100; i++) {
                        double velX = this.field_70146_Z.nextGaussian() * 0.02D;
                        double velY = this.field_70146_Z.nextGaussian() * 0.02D;
                        double velZ = this.field_70146_Z.nextGaussian() * 0.02D;
                        this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.getMaster().field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - this.getMaster().field_70130_N, this.getMaster().field_70163_u + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70131_O), this.getMaster().field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - this.getMaster().field_70130_N, velX, velY, velZ);
                    }
                }
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    dropAllDeathLoot(DamageSource.field_76377_j);
                    this.field_70170_p.func_72960_a(this, (byte) 60);
                    func_70106_y();
                }
            }
        } else super.func_70609_aI();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Per-type behaviour runs after the inherited tick.
        if (getMinionType() == EnumMinionType.PRIEST) {

            // Priests act every 40 ticks: they heal the stored entity by 4 while it is below its
            // maximum, and clear it once it is not.
            if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0f, 3.0f);
                if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
                    this.func_184609_a(EnumHand.MAIN_HAND);
                    this.lookAt(getEntityToHeal(), 180.0F, this.getHeadRotSpeed());

                    this.getEntityToHeal().func_70691_i(4f);
                } else this.setEntityToHeal(null);
            }
        } else if (getMinionType() == EnumMinionType.ZEALOT) {
            // Zealots strike a target within 2 blocks (squared distance under 4). With a 1-in-40
            // chance, when grounded, within 16 blocks and with the target more than 3 blocks
            // higher, they take field_76430_j at amplifier 7 for 60 ticks and leap toward it.
            if (this.func_70638_az() != null) {
                double distanceSq = this.func_70068_e(this.func_70638_az());
                if (distanceSq < 4d) this.doHurtTarget(this.func_70638_az());

                if (this.onGround() && distanceSq < 256d && this.func_70638_az().field_70163_u > this.field_70163_u + 3d && this.field_70146_Z.nextInt(40) == 0) {
                    this.lookAt(this.func_70638_az(), 180.0F, 180.0F);

                    if (!this.field_70170_p.field_72995_K)
                        this.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 60, 7));

                    double dx = this.func_70638_az().field_70165_t - this.field_70165_t;
                    double dz = this.func_70638_az().field_70161_v - this.field_70161_v;
                    float horizontalLength = (float) Math.sqrt(dx * dx + dz * dz);
                    this.func_70664_aZ();
                    // New horizontal motion is the unit direction times 0.5625 plus three quarters
                    // of the current motion; vertical motion is left to the jump.
                    setDeltaMovement(dx / horizontalLength * 0.75D * 0.75D + this.getDeltaMovement().field_72450_a * 0.75D, this.getDeltaMovement().field_72448_b, dz / horizontalLength * 0.75D * 0.75D + this.getDeltaMovement().field_72449_c * 0.75D);
                }
            }
        } else if (getMinionType() == EnumMinionType.BISHOP) {
            // Each tick while masterless, alive, on the server and not peaceful, two independent
            // rolls in [0, 100) are compared to config percentages, so a setting of 1.0 means 1
            // percent per tick.
            if (this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomChance = this.field_70146_Z.nextFloat() * 100.0F;
                if (randomChance < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) {
                    EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.field_70170_p);
                    omegafishMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    omegafishMinion.setYRot(this.getYRot());
                    omegafishMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    // The tier is forced after finalizeSpawn's random roll, then the refill is
                    // repeated so it uses the forced tier's attributes.
                    omegafishMinion.setMinionType(0);
                    omegafishMinion.func_70606_j(omegafishMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(omegafishMinion);
                }
                randomChance = this.field_70146_Z.nextFloat() * 100.0F;
                if (randomChance < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) {
                    EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.field_70170_p);
                    omegafishMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    omegafishMinion.setYRot(this.getYRot());
                    omegafishMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    omegafishMinion.setMinionType(1);
                    omegafishMinion.func_70606_j(omegafishMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(omegafishMinion);
                }
            }
        } else if (getMinionType() == EnumMinionType.TEMPLAR) {
            // Templars regain 1 every 40 ticks, with extra random heals that grow as health falls.
            // Below 5 percent of the maximum, a 1-in-30 roll restores 200.
            if (this.field_70173_aa % 40 == 0) this.func_70691_i(1f);
            if (this.field_70170_p.field_73012_v.nextInt(150) == 1) this.func_70691_i(2f);
            if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75d)
                this.func_70691_i(2f);
            if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.5d)
                this.func_70691_i(5f);
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25d)
                this.func_70691_i(5f);
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05d)
                this.func_70691_i(200f);

            // While airborne and falling, vertical speed is scaled by 0.6 each tick, giving a slow
            // descent.
            if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0.0d)
                setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6d, this.getDeltaMovement().field_72449_c);

            // Templars summon up to three tiers (0, 1 and 2), each with its own roll and config
            // rate, under the same conditions as bishops.
            if (this.getMaster() == null && this.func_110143_aJ() > 0F && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomChance = this.field_70146_Z.nextFloat() * 100.0F;
                if (randomChance < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) {
                    EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.field_70170_p);
                    omegafishMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    omegafishMinion.setYRot(this.getYRot());
                    omegafishMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    omegafishMinion.setMinionType(0);
                    omegafishMinion.func_70606_j(omegafishMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(omegafishMinion);
                }
                randomChance = this.field_70146_Z.nextFloat() * 100.0F;
                if (randomChance < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) {
                    EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.field_70170_p);
                    omegafishMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    omegafishMinion.setYRot(this.getYRot());
                    omegafishMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    omegafishMinion.setMinionType(1);
                    omegafishMinion.func_70606_j(omegafishMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(omegafishMinion);
                }
                randomChance = this.field_70146_Z.nextFloat() * 100.0F;
                if (randomChance < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) {
                    EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.field_70170_p);
                    omegafishMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    omegafishMinion.setYRot(this.getYRot());
                    omegafishMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    omegafishMinion.setMinionType(2);
                    omegafishMinion.func_70606_j(omegafishMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(omegafishMinion);
                }
            }

            // Cloud particles show while airborne; landing clears field_70160_al, which the lift
            // below sets.
            if (!this.onGround())
                for (int pk = 0; pk < 3; pk++)
                    this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
            else this.field_70160_al = false;

            // About once per 60 ticks with a target, the ranged goal is removed and re-added only
            // if the pattern was 0, then the pattern is set from the ground state. The goal
            // therefore stays only after a pattern-0 phase.
            if (this.func_70638_az() != null && this.field_70146_Z.nextInt(60) == 0) {
                this.field_70714_bg.func_85156_a(rangedAttackGoal);
                if (this.attackPattern == 0) this.field_70714_bg.func_75776_a(0, rangedAttackGoal);
                if (!this.onGround()) this.attackPattern = 0;
                else this.attackPattern = 1;
            }

            // Every 100 ticks the templar jumps, rerolls heightOffset and returns to pattern 0.
            --this.heightOffsetUpdateTime;
            if (this.heightOffsetUpdateTime <= 0) {
                this.func_70664_aZ();
                this.heightOffsetUpdateTime = 100;
                this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
                this.attackPattern = 0;
            }

            if (this.attackPattern == 0 && this.func_70638_az() != null) {
                // Rise when the target's eyes are above own eyes plus heightOffset. The added
                // amount is 0.4 minus the current vertical motion.
                if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + (double) this.heightOffset) {
                    this.func_70024_g(0.0D, 0.4D - this.getDeltaMovement().field_72448_b, 0.0D);
                    this.field_70160_al = true;
                }

                this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40.0F);

                double dx = this.func_70638_az().field_70165_t - this.field_70165_t;
                double dz = this.func_70638_az().field_70161_v - this.field_70161_v;
                double suqareDistance = dx * dx + dz * dz;
                // Stop distance in squared blocks: both widths squared plus 16. Widths 0.6 and 1.0
                // give 17.36, about 4.2 blocks.
                double cachePadding = this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 4 * 4;

                if (suqareDistance > cachePadding) {
                    double horizontalLength = Math.sqrt(suqareDistance);
                    // The horizontal amounts are a 0.6 step along the direction minus the current
                    // motion on each axis.
                    this.func_70024_g((dx / horizontalLength * 0.6D - this.getDeltaMovement().field_72450_a), 0.0D, (dz / horizontalLength * 0.6D - this.getDeltaMovement().field_72449_c));
                }
            }
            List<Entity> entities = field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8d, 8d, 8d));

            // The pulse repeats every 40 ticks below half health and every 160 otherwise, only
            // with entities within 8 blocks. It calls func_72876_a at the templar's position with
            // 8.0F, then gives each attackable living entity a random upward push of 0 to 1 and
            // ELECTRIC_JUDGMENT for 10 ticks at amplifier 1.
            if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0f ? 40 : 160) == 0) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);
                for (Entity entity : entities)
                    if (entity != null && entity instanceof EntityLivingBase) {
                        EntityLivingBase livingTarget = (EntityLivingBase) entity;
                        if (canAttack(livingTarget)) {
                            livingTarget.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);

                            if (!this.field_70170_p.field_72995_K)
                                livingTarget.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                        }
                    }
            }
        }
    }
}
