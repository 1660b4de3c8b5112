/*
 * Defines a titan-allied zombified piglin minion whose stats, name, sounds, drops and behaviour
 * all branch on an integer tier kept in synced entity data. The tier is written through
 * setMinionType, which reapplies attributes via refreshAttributes, and it is saved to and restored
 * from the entity tag. Each tick the update method runs a tier-specific routine: healing an ally,
 * leaping at a raised target, summoning lower tiers, or, for the top combat tier, regeneration,
 * hovering and area shockwaves. A linked master titan, when set, decides what this minion may
 * target, is healed when a dying templar finishes its 200-tick death sequence, and is told through
 * setDead when this minion is removed. Damage handling refuses team and same-kind attackers and
 * rallies nearby minions of this class onto whoever struck.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySkeleton;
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
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.EntityAIZombieAttack;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityZombifiedPiglinTitanMinion extends ZombifiedPiglin implements RangedAttackMob, IMinion {

    /**
     * Tier value held in the entity data manager, registered with default 0 in func_70088_a; that
     * registration must happen before getMinionTypeInt or refreshAttributes can read it.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityZombifiedPiglinTitanMinion.class, DataSerializers.field_187192_b);
    /**
     * Used only by the templar branch of the update method, which removes it and re-adds it at
     * priority 0 depending on attackPattern; the arguments give speed 1.0, a 10-tick attack
     * interval and a 64-block radius, and the goal fires performRangedAttack through the
     * RangedAttackMob interface.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0, 10, 64);
    /**
     * When non-null it overrides this minion's own attack checks in canAttack and func_70624_b,
     * and it is healed and notified in the death and removal paths.
     */
    public EntityTitan master;
    /**
     * Ally picked for healing; only the priest branch reads it, and it is cleared once that ally
     * is back at full health.
     */
    private EntityLivingBase entityToHeal;
    /**
     * 0 lets the templar hover toward its target and lets the next pattern roll re-add the ranged
     * goal; 1 stops the hover. Forced back to 0 whenever heightOffsetUpdateTime runs out.
     */
    private int attackPattern;
    /**
     * Margin used by the hover: the templar rises only while the target's eyes are more than this
     * far above its own; rerolled into the range 0.5 to 3.5.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown in ticks; it starts at 0, so the first templar tick already jumps and rerolls
     * heightOffset, then it resets to 100.
     */
    private int heightOffsetUpdateTime;
    /**
     * Progress through the templar's custom death sequence; saved in the tag so a reload resumes
     * at the same point.
     */
    public int deathTicks;
    public int field_70838_e;
    /**
     * Ticks until a delayed hurt sound plays; set to nextInt(40) by the rally, and 0 means nothing
     * is pending.
     */
    public int randSoundDelay;
    /**
     * Dodge marker for the zealot: only while it is 0 can a hit from an entity be dodged, and the
     * update method resets it to 0 whenever the zealot is on the ground.
     */
    public float xxa;
    public float zza;
    public boolean hasImpulse;

    /**
     * Turns on two ground navigation options when the navigator is a PathNavigateGround, then
     * applies the current tier's attributes and refills health to the new maximum; the tier is
     * readable here because func_70088_a registered it during the super constructor.
     */
    public EntityZombifiedPiglinTitanMinion(EntityType<? extends EntityZombifiedPiglinTitanMinion> entityType, World level) {
        super(entityType, level);
        if (this.func_70661_as() instanceof PathNavigateGround) {
            PathNavigateGround navigator = (PathNavigateGround) this.func_70661_as();
            navigator.func_179688_b(true);
            navigator.func_179691_c(true);
        }
        this.refreshAttributes();
        this.func_70606_j(this.func_110138_aP());
    }

    /**
     * Convenience constructor that resolves the registered entity type for this minion.
     */
    public EntityZombifiedPiglinTitanMinion(World worldIn) {
        this(TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN_MINION.get(), worldIn);
    }

    /**
     * Base defaults of 32, 0.25 and 1.0 for three shared attributes; tier-specific values are
     * written over some of them later by refreshAttributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return (new AttributeSupplier.Builder()).add(SharedMonsterAttributes.field_111265_b, 32.0).add(SharedMonsterAttributes.field_111263_d, 0.25).add(SharedMonsterAttributes.field_111266_c, 1.0);
    }

    @Override
    protected void func_184651_r() {
        // Keeps every goal the parent registers and adds these on top of them.
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, difficulty -> true));
        // Searches up to 100 blocks for a master, accepting only zombified piglin titans.
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, titan -> titan instanceof EntityZombifiedPiglinTitan));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        // Melee sits at priority 2, behind the priority-0 goals above, so those take precedence
        // whenever they can run.
        this.field_70714_bg.func_75776_a(2, new EntityAIZombieAttack(this, 1.0D, false));
        // Target selection goes through the shared predicate for this titan's side, so allies of
        // the titan are filtered out before targeting.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.ZombifiedPiglinTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Writing the tier always reruns refreshAttributes, so the maximum changes at once; callers
     * that want a full bar refill health afterwards, as the bishop and templar summons do.
     */
    @Override
    public void setMinionType(int minionType) {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
    }

    @Override
    public EntityTitan getMaster() {
        return this.master;
    }

    @Override
    public void setMaster(EntityTitan master) {
        this.master = master;
    }

    public boolean isBaby() {
        return this.func_70631_g_();
    }

    public void setBaby(boolean baby) {
        this.func_82227_f(baby);
    }

    @Override
    public EntityLivingBase getEntityToHeal() {
        return this.entityToHeal;
    }

    @Override
    public void setEntityToHeal(EntityLivingBase entityToHeal) {
        this.entityToHeal = entityToHeal;
    }

    /**
     * Builds a fresh vector from the three motion fields on each call, so editing the returned
     * vector changes nothing; writes must go through setDeltaMovement.
     */
    public Vec3d getDeltaMovement() {
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        this.field_70133_I = true;
    }

    public void setYRot(float yRot) {
        this.field_70177_z = yRot;
    }

    public float getYRot() {
        return this.field_70177_z;
    }

    public boolean onGround() {
        return this.field_70122_E;
    }

    /**
     * Applies the effect and reports true whatever the outcome; the two-argument overload ignores
     * the source entity entirely.
     */
    public boolean addEffect(PotionEffect effect) {
        this.func_70690_d(effect);
        return true;
    }

    public boolean addEffect(PotionEffect effect, Entity source) {
        this.func_70690_d(effect);
        return true;
    }

    public void func_184724_a(boolean swingingArms) {

    }

    /**
     * Forwards to performRangedAttack so both entry points share one attack routine.
     */
    public void func_82196_d(EntityLivingBase target, float velocity) {
        this.performRangedAttack(target, velocity);
    }

    /**
     * Wraps the item into a single stack of count and drops it at offset 0, so each
     * spawnAtLocation(item, 1) in the loot code yields one item entity.
     */
    protected net.minecraft.entity.item.EntityItem spawnAtLocation(Item item, int count) {
        return this.func_70099_a(new ItemStack(item, count), 0);
    }

    protected net.minecraft.entity.item.EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
        return this.func_70099_a(stack, offsetY);
    }

    /**
     * Reorders the arguments for super.func_191958_b: the three vector components first, then
     * amount.
     */
    public void moveRelative(float amount, Vec3d vector) {
        super.func_191958_b((float) vector.field_72450_a, (float) vector.field_72448_b, (float) vector.field_72449_c, amount);
    }

    /**
     * Ignores the type argument and always passes MoverType.SELF along with the vector's
     * components.
     */
    public void offset(MoverType type, Vec3d vector) {
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, vector.field_72450_a, vector.field_72448_b, vector.field_72449_c);
    }

    public void jumpFromGround() {
        this.func_70664_aZ();
    }

    public float distanceTo(Entity entity) {
        return this.func_70032_d(entity);
    }

    public int getHeadRotSpeed() {
        return this.func_70646_bf();
    }

    public void lookAt(Entity entity, float yaw, float pitch) {
        this.func_70625_a(entity, yaw, pitch);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers the tier right after the parent's data so it exists before anything reads it.
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Goes through setMinionType rather than the raw data so attributes match the loaded tier;
        // a missing key reads back as 0, the base tier.
        this.setMinionType(tag.func_74762_e("MinionType"));
        // Restoring deathTicks lets a templar that was mid-death pick up the sequence where it
        // stopped.
        this.deathTicks = tag.func_74762_e("DeathTicks");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("DeathTicks", this.deathTicks);
    }

    protected void dropRareDrop(int i) {

    }

    /**
     * Drops in layers: every tier gets four rolls of common items, and each threshold from tier 1
     * to tier 4 unlocks one more roll on top. Counts come from nextInt, so nextInt(3 + looting)
     * gives 0 to 2 items at looting 0 and 0 to 4 at looting 2.
     */
    protected void func_70628_a(boolean attackedRecently, int loottingLevel) {
        int j = this.field_70146_Z.nextInt(3 + loottingLevel);

        int k;
        for (k = 0; k < j; ++k) {
            this.spawnAtLocation(Items.field_151078_bh, 1);
        }

        j = this.field_70146_Z.nextInt(3 + loottingLevel);

        for (k = 0; k < j; ++k) {
            this.spawnAtLocation(Items.field_151074_bl, 1);
        }

        j = this.field_70146_Z.nextInt(2 + loottingLevel);

        for (k = 0; k < j; ++k) {
            this.spawnAtLocation(Items.field_151103_aS, 1);
        }

        j = this.field_70146_Z.nextInt(2 + loottingLevel);

        for (k = 0; k < j; ++k) {
            this.spawnAtLocation(Items.field_151157_am, 1);
        }

        // Tier 1 and up: nextInt(2) gives 0 or 1, plus 0 to looting more when looting is positive;
        // for example, looting 3 allows 0 to 4.
        if (this.getMinionTypeInt() >= 1) {
            j = this.field_70146_Z.nextInt(2);
            if (loottingLevel > 0) {
                j += this.field_70146_Z.nextInt(loottingLevel + 1);
            }
            for (k = 0; k < j; ++k) {
                this.spawnAtLocation(Items.field_151062_by, 1);
            }
            if (this.getMinionTypeInt() >= 2) {
                j = this.field_70146_Z.nextInt(2);
                if (loottingLevel > 0) {
                    j += this.field_70146_Z.nextInt(loottingLevel + 1);
                }
                for (k = 0; k < j; ++k) {
                    this.spawnAtLocation(Items.field_151153_ao, 1);
                }
                if (this.getMinionTypeInt() >= 3) {
                    j = this.field_70146_Z.nextInt(2);
                    if (loottingLevel > 0) {
                        j += this.field_70146_Z.nextInt(loottingLevel + 1);
                    }
                    for (k = 0; k < j; ++k) {
                        // One of five outcomes per item; cases 2, 3 and 4 give the same item, so
                        // that item comes 3 times in 5 and each of the other two 1 time in 5.
                        switch (this.field_70146_Z.nextInt(5)) {
                            case 0: {
                                this.spawnAtLocation(Items.field_151166_bC, 1);
                                break;
                            }
                            case 1: {
                                this.spawnAtLocation(Items.field_151045_i, 1);
                                break;
                            }
                            case 2: {
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            }
                            case 3: {
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            }
                            case 4: {
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            }
                        }
                    }
                    // Tier 4 and up: a 1-in-5 and a 1-in-100 seed roll, then 2 to 6 items plus the
                    // looting bonus, each picked evenly from three kinds.
                    if (this.getMinionTypeInt() >= 4) {
                        if (this.field_70146_Z.nextInt(5) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
                        }
                        if (this.field_70146_Z.nextInt(100) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
                        }
                        j = 2 + this.field_70146_Z.nextInt(5);
                        if (loottingLevel > 0) {
                            j += this.field_70146_Z.nextInt(loottingLevel + 1);
                        }
                        for (k = 0; k < j; ++k) {
                            switch (this.field_70146_Z.nextInt(3)) {
                                case 0: {
                                    this.spawnAtLocation(Items.field_151166_bC, 1);
                                    break;
                                }
                                case 1: {
                                    this.spawnAtLocation(Items.field_151045_i, 1);
                                    break;
                                }
                                case 2: {
                                    this.spawnAtLocation(Items.field_151043_k, 1);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the parent setup with only difficulty and group data, sets func_98053_h, rolls a
     * random tier and then refills health; the tier has to be rolled first because setMinionType
     * changes the maximum. The group data comes back unchanged, and the level, spawn type and tag
     * are not used.
     */
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        super.func_180482_a(difficulty, spawnGroupData);
        SpawnGroupData groupData = spawnGroupData;
        this.func_98053_h(true);
        this.setRandomMinionType();
        this.func_70606_j(this.func_110138_aP());
        return groupData;
    }

    /**
     * Maps the tier to a translation key; any value other than the four named ones, including the
     * base tier, shows the loyalist name.
     */
    @Override
    public ITextComponent func_145748_c_() {
        switch (this.getMinionType()) {
            case PRIEST:
                return new TextComponentTranslation("entity.thetitans.zombified_piglin_priest");
            case ZEALOT:
                return new TextComponentTranslation("entity.thetitans.zombified_piglin_zealot");
            case BISHOP:
                return new TextComponentTranslation("entity.thetitans.zombified_piglin_bishop");
            case TEMPLAR:
                return new TextComponentTranslation("entity.thetitans.zombified_piglin_templar");
            default:
                return new TextComponentTranslation("entity.thetitans.zombified_piglin_loyalist");
        }
    }

    public boolean fireImmune() {
        return true;
    }

    /**
     * Writes fixed base values per tier, for example a templar gets 1800 for field_111267_a, 30
     * for field_111264_e and 1000 in field_70728_aV, while the default branch gives 26, 3 and 7.
     * Only the zealot, bishop and templar branches touch a third attribute. Runs from the
     * constructor and from every setMinionType call.
     */
    @Override
    public void refreshAttributes() {
        switch (this.getMinionType()) {
            case PRIEST:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
                this.field_70728_aV = 15;
                break;
            case ZEALOT:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
                this.field_70728_aV = 100;
                break;
            case BISHOP:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.375);
                this.field_70728_aV = 200;
                break;
            case TEMPLAR:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30);
                this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
                this.field_70728_aV = 1000;
                break;
            default:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
                this.field_70728_aV = 7;
                break;
        }
    }

    /**
     * Team members are always refused; with a master, the master's rule decides alone and this
     * minion's func_70685_l check is skipped; without one, both func_70685_l and canAttackEntity
     * must pass.
     */
    public boolean canAttack(EntityLivingBase target) {
        if (IMinion.isTitanTeamEntity(target)) {
            return false;
        } else if (this.getMaster() != null) {
            return this.getMaster().canAttack(target);
        } else {
            return this.func_70685_l(target) && this.canAttackEntity(target);
        }
    }

    /**
     * Rules out the titan, this minion type and the ghast guard minion, so none of them pass this
     * type check.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN.get() && entityType != TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN_MINION.get() && entityType != TheTitansNeoEntities.GHAST_GUARD_MINION.get();
    }

    /**
     * Armor by tier: 2, 15, 18 or 22, and 0 for any other tier, capped at 24.
     */
    public int getArmorValue() {
        int i = 0;
        switch (this.getMinionType()) {
            case PRIEST:
                i += 2;
                break;
            case ZEALOT:
                i += 15;
                break;
            case BISHOP:
                i += 18;
                break;
            case TEMPLAR:
                i += 22;
                break;
        }
        if (i > 24) {
            i = 24;
        }
        return i;
    }

    /**
     * The templar uses the titan's own living sound; other tiers choose between two vanilla sounds
     * on func_175457_ck.
     */
    protected SoundEvent func_184639_G() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_LIVING.get();
        }
        return this.func_175457_ck() ? SoundEvents.field_187936_hj : SoundEvents.field_187935_hi;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_GRUNT.get();
        }
        return SoundEvents.field_187938_hl;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_DEATH.get();
        }
        return SoundEvents.field_187937_hk;
    }

    /**
     * The templar's voice is 0.3 above the base pitch; the same pitch feeds the delayed hurt sound
     * in func_70636_d with another 0.25 added.
     */
    public float getVoicePitch() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return this.func_70647_i() + 0.3F;
        }
        return this.func_70647_i();
    }

    /**
     * Starts from the parent's reduced figure, then only for the templar: damage whose source
     * entity is this minion becomes 0, and sources with func_82725_o set are cut to 15%, so 20
     * becomes 3. Both checks run, so a self-caused source stays at 0.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
        damage = super.func_70672_c(damageSource, damage);
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            if (damageSource.func_76346_g() == this) {
                damage = 0;
            }
            if (damageSource.func_82725_o()) {
                damage *= 0.15f;
            }
        }
        return damage;
    }

    @Override
    public void func_70106_y() {
        // Runs the normal removal first, then has the master lower its count for this tier; a
        // minion without a master reports nothing.
        super.func_70106_y();
        if (this.getMaster() != null) {
            this.getMaster().retractMinionNumFromType(this.getMinionType());
        }
    }

    /**
     * Refuses itself and team members, then defers to the master's canAttackEntity(target, true)
     * when a master exists, or to its own otherwise; only a target that passes every check reaches
     * the parent.
     */
    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        if (target == this) {
            return;
        }
        if (IMinion.isTitanTeamEntity(target)) {
            return;
        }
        if (this.getMaster() != null) {
            if (!this.getMaster().canAttackEntity(target, true)) {
                return;
            }
        } else if (!this.canAttackEntity(target, true)) {
            return;
        }
        super.func_70624_b(target);
    }

    /**
     * Only tier 3 and above add ELECTRIC_JUDGMENT: 10 s on easy or peaceful, 20 s on normal, 30 s
     * on hard (200, 400 or 600 ticks). Returns whether the hit landed.
     */
    public boolean doHurtTarget(Entity entity) {
        boolean hit = super.func_70652_k(entity);
        // The effect follows only a landed hit on a living entity, and only from tier 3 up.
        if (hit && (entity instanceof EntityLivingBase) && this.getMinionTypeInt() >= 3) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            int i = 10;
            if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
                i = 20;
            } else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
                i = 30;
            }
            if (i > 0) {
                livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
            }
        }
        return hit;
    }

    /**
     * The order matters: team sources, invulnerability, the tier-4 radiation immunity and
     * same-kind attackers are all refused before the zealot dodge or the rally runs, so none of
     * them ever trigger either.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();
        if (IMinion.isTitanTeamDamageSource(damageSource)) {
            return false;
        } else if (!this.func_180431_b(damageSource) && (this.getMinionTypeInt() < 4 || !"radiation".equals(damageSource.func_76355_l()))) {
            if (entity instanceof EntityZombifiedPiglinTitanMinion || entity instanceof EntityZombifiedPiglinTitan) {
                return false;
            } else {
                // Zealots dodge the first hit from an attacker
                if (entity != null && this.xxa == 0.0f && this.getMinionType() == EnumMinionType.ZEALOT) {
                    this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0f, 2.0f);
                    // Three dodges picked at random: case 0 steps back and sets xxa to 0.01, while
                    // cases 1 and 2 sidestep with xxa at 1 or -1. Any non-zero xxa blocks further
                    // dodges until the zealot lands, and returning false cancels this hit.
                    switch (this.field_70146_Z.nextInt(3)) {
                        case 0:
                            this.zza = -2;
                            this.moveRelative(0.99F, new Vec3d(0.0, 0.0, -2.0));
                            this.xxa = 0.01F;
                            break;
                        case 1:
                            this.xxa = 1;
                            this.moveRelative(0.25F, new Vec3d(1.0, 0.0, 0.0));
                            break;
                        case 2:
                            this.xxa = -1;
                            this.moveRelative(0.25F, new Vec3d(-1.0, 0.0, 0.0));
                            break;
                    }
                    this.jumpFromGround();
                    return false;
                }
                // Rally: when this minion may attack the attacker, every minion of this class
                // within 32 blocks targets it and gets a hurt-sound delay of 0 to 39 ticks, then
                // this minion does the same. The parent applies the damage afterwards whether or
                // not the rally happened.
                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;
                    if (this.canAttack(livingEntity)) {
                        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0, 32.0, 32.0));
                        for (Entity minionEntity : entities) {
                            if (minionEntity instanceof EntityZombifiedPiglinTitanMinion) {
                                EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = (EntityZombifiedPiglinTitanMinion) minionEntity;
                                zombifiedPiglinTitanMinion.func_70624_b(livingEntity);
                                zombifiedPiglinTitanMinion.randSoundDelay = this.field_70146_Z.nextInt(40);
                            }
                        }
                        this.func_70624_b(livingEntity);
                        this.randSoundDelay = this.field_70146_Z.nextInt(40);
                    }
                }
                return super.func_70097_a(damageSource, amount);
            }
        } else {
            return false;
        }
    }

    /**
     * The templar ignores falls, clearing xxa and zza and returning false; other tiers pass the
     * distance and multiplier to the parent and return true.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.xxa = 0;
            this.zza = 0;
            return false;
        }
        super.func_180430_e(fallDistance, multiplier);
        return true;
    }

    /**
     * Swings, then chooses by distance: inside the target's width squared plus 36 it melees
     * through doHurtTarget, so a 0.6-wide target gives 36.36, about 6.03 blocks. Farther out it
     * rolls one of four equally likely ranged attacks.
     */
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        this.func_184609_a(EnumHand.MAIN_HAND);
        if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 36) {
            this.doHurtTarget(target);
        } else {
            int randomInt = this.field_70146_Z.nextInt(4);

            if (randomInt == 0) {
                this.func_184185_a(SoundEvents.field_187866_fi, 1F, 1 / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
                Arrow arrow = new Arrow(this.field_70170_p);
                double d0 = target.field_70165_t - this.field_70165_t;
                // Aims at one third of the target's height, measured from this minion's eye
                // height; adding d3 * 0.2 raises the aim in step with horizontal distance to make
                // up for the arrow's drop.
                double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333 - this.field_70163_u - this.func_70047_e();
                double d2 = target.field_70161_v - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                arrow.setOwner(this);
                arrow.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
                arrow.func_70186_c(d0, d1 + d3 * 0.2F, d2, 1.6F, 1.0F);
                arrow.setCritArrow(true);
                // About twice the velocity argument, plus Gaussian noise scaled by 0.25 and a
                // difficulty-based term times 0.11.
                arrow.setBaseDamage((double) (velocity * 2) + this.field_70146_Z.nextGaussian() * 0.25 + this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
                // Only the server adds the projectile to the world; on the client it is built and
                // then discarded.
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(arrow);
                }
            } else if (randomInt == 1) {
                ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
                // Skeletons are undead, so they get the healing potion to hurt them
                if (target instanceof EntitySkeleton) {
                    itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                }
                EntityPotion thrownPotion = new EntityPotion(this.field_70170_p, this, itemStack);
                thrownPotion.field_70125_A += 20;
                // Adds the target's current motion to lead it by one tick; inaccuracy grows as
                // d3/20, so a target 10 blocks away gives 0.5.
                double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
                double d1 = target.field_70163_u + 0.5 - this.field_70163_u;
                double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
                thrownPotion.func_70186_c(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (d3 / 20));
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(thrownPotion);
                }
            } else if (randomInt == 2) {
                double d0 = target.field_70165_t - this.field_70165_t;
                // Aims at the middle of the target's box, measured from the launch height 1.6 above
                // this minion's feet.
                double d1 = target.func_174813_aQ().field_72338_b + (double) (target.field_70131_O / 2.0F) - (this.field_70163_u + 1.6);
                double d2 = target.field_70161_v - this.field_70161_v;
                // Spread grows with the fourth root of the squared distance: at 16 blocks,
                // sqrt(sqrt(256)) = 4, giving 0.4.
                double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1;
                if (!this.func_174814_R()) {
                    this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
                }
                EntitySmallFireball smallFireball = new EntitySmallFireball(this.field_70170_p, this, d0 + this.field_70146_Z.nextGaussian() * d3, d1, d2 + this.field_70146_Z.nextGaussian() * d3);
                smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6, this.field_70161_v);
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(smallFireball);
                }
            } else if (randomInt == 3) {
                // The fourth attack bursts item entities upward at the target, each living 40 to
                // 59 ticks, then gives the target a 100-tick effect at amplifier 2 and 10 damage,
                // with field_70172_ad set to 1 after that hit.
                this.func_184185_a(SoundEvents.field_187938_hl, 1.0f, 0.5f);

                this.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0f, (1.0f + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2f) * 0.7f);

                // Each pass builds two entities, so a single use spawns 256 on the server.
                for (int i = 0; i < 128; i++) {
                    EntityItem itemEntity = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151078_bh));
                    itemEntity.func_174867_a(6000);
                    itemEntity.lifespan = 40 + this.field_70146_Z.nextInt(20);
                    itemEntity.func_70024_g(0.0, 1.0, 0.0);
                    EntityItem itemEntity1 = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151074_bl));
                    itemEntity1.func_174867_a(6000);
                    itemEntity1.lifespan = 40 + this.field_70146_Z.nextInt(20);
                    itemEntity1.func_70024_g(0.0, 1.0, 0.0);
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(itemEntity);
                        this.field_70170_p.func_72838_d(itemEntity1);
                    }
                }

                if (!this.field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
                }

                if (!this.field_70170_p.field_72995_K) {
                    target.func_70097_a(DamageSource.field_76366_f, 10);
                    target.field_70172_ad = 1;
                }
            }
        }
    }

    @Override
    public void func_70636_d() {
        // After the parent update, counts randSoundDelay down and plays the hurt sound only on the
        // tick it reaches exactly 0; a delay already at 0 does nothing.
        super.func_70636_d();
        if (this.randSoundDelay > 0 && --this.randSoundDelay == 0) {
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
        }
    }

    /**
     * Hands dropping to the parent with true and 0 as the looting level, so each call is one full
     * loot roll.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }

    @Override
    protected void func_70609_aI() {
        // The templar replaces the parent's death handling with a 200-tick sequence: each tick
        // field_70725_aQ is held at 0 and field_70173_aa is stepped back so it does not advance,
        // while deathTicks carries the progress. The body rises 0.1 per tick with its own motion
        // cleared.
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.field_70725_aQ = 0;
            this.field_70173_aa--;
            this.deathTicks++;

            this.setDeltaMovement(0.0, 0.0, 0.0);

            this.offset(MoverType.SELF, new Vec3d(0.0, 0.1, 0.0));

            if (this.getMaster() != null) {
                double mx = this.field_70165_t - this.getMaster().field_70165_t;
                double my = this.field_70163_u + (double) (this.field_70131_O / 2.0f) - (this.getMaster().field_70163_u + (double) (this.getMaster().field_70131_O / 2.0f));
                double mz = this.field_70161_v - this.getMaster().field_70161_v;
                // Draws a line of particles from this minion toward the master, two per block of
                // distance, so 10 blocks gives 20 particles at fractions 0, 1/19 and so on up to
                // 1. The max(..., 1) keeps the divisor at least 1 when only one particle is drawn.
                short particleCount = (short) (int) (this.distanceTo(this.getMaster()) * 2.0f);
                for (int i = 0; i < particleCount; ++i) {
                    double d9 = (double) i / Math.max((double) particleCount - 1.0, 1.0D);
                    double d6 = this.field_70165_t + mx * (-d9);
                    double d7 = this.field_70163_u + this.func_70047_e() + my * (-d9);
                    double d8 = this.field_70161_v + mz * (-d9);
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d6, d7, d8, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2, this.getMaster().getDeltaMovement().field_72449_c);
                }
            }

            // Only on the first death tick, world event 1028 plays at this position unless
            // func_174814_R is set.
            if (this.deathTicks == 1 && !this.func_174814_R()) {
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            }

            // A loot roll every 5 ticks after tick 150, at ticks 155 through 200: ten rolls here,
            // plus one more in the final block at tick 200.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
                this.dropAllDeathLoot(DamageSource.field_76377_j);
            }

            // Huge explosion particles on ticks 180 to 200 inclusive, which is 21 ticks.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                float f3 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                float f4 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
                float f5 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + (double) f3, this.field_70163_u + (double) this.func_70047_e() + (double) f4, this.field_70161_v + (double) f5, 0.0D, 0.0D, 0.0D);
            }

            // Every death tick also places one explosion and one lava particle at a random point
            // within half the body's width and height.
            float f = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
            float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (double) f, this.field_70163_u + (double) this.func_70047_e() + (double) f1, this.field_70161_v + (double) f2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + (double) f, this.field_70163_u + (double) this.func_70047_e() + (double) f1, this.field_70161_v + (double) f2, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());

            // Final tick: heals the master by one percent of its maximum, so 200 for a 20000
            // maximum, with a burst of particles around it. Then, on the server and only if not
            // yet dead, it drops loot, sends status byte 60 and removes itself, and setDead lowers
            // the master's count.
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100.0f);
                    for (int j = 0; j < 100; ++j) {
                        double d2 = this.field_70146_Z.nextGaussian() * 0.02;
                        double d0 = this.field_70146_Z.nextGaussian() * 0.02;
                        double d1 = this.field_70146_Z.nextGaussian() * 0.02;
                        this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.getMaster().field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double) this.getMaster().field_70130_N, this.getMaster().field_70163_u + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70131_O), this.getMaster().field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double) this.getMaster().field_70130_N, d2, d0, d1);
                    }
                }
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    this.dropAllDeathLoot(DamageSource.field_76377_j);
                    this.field_70170_p.func_72960_a(this, (byte) 60);
                    this.func_70106_y();
                }
            }
        } else {
            super.func_70609_aI();
        }
    }

    @Override
    public void func_70071_h_() {
        // Runs the parent update first, then exactly one branch for the current tier.
        super.func_70071_h_();
        if (this.getMinionType() == EnumMinionType.PRIEST) {
            // The priest pulses every 40 ticks: it heals the ally by 4 while the ally is below max
            // and clears it once it is full. An ally at 12 of 20 takes two pulses, 80 ticks, and
            // the pulse after that clears it.
            if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0f, 3.0f);
                if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
                    this.func_184609_a(EnumHand.MAIN_HAND);
                    this.lookAt(this.getEntityToHeal(), (float) 180, this.getHeadRotSpeed());
                    this.getEntityToHeal().func_70691_i(4.0F);
                } else {
                    this.setEntityToHeal(null);
                }
            }
        } else if (this.getMinionType() == EnumMinionType.ZEALOT) {
            // Landing resets the dodge marker, so the zealot can dodge once more after each
            // landing.
            if (this.onGround()) {
                this.xxa = 0.0f;
            }
            if (this.func_70638_az() != null) {
                double d0 = this.func_70068_e(this.func_70638_az());
                // A squared distance under 0.8, about 0.89 blocks, triggers a direct hit every
                // tick on top of the goals' attacks.
                if (d0 < 0.8) {
                    this.doHurtTarget(this.func_70638_az());
                }
                // Leap: within 16 blocks (256 squared), with the target more than 3 blocks higher,
                // a 1-in-40 chance per tick gives a 60-tick effect at amplifier 7, a jump, and
                // horizontal speed of 0.5625 toward the target plus three quarters of the current
                // speed.
                if (this.onGround() && d0 < 256.0) {
                    if (this.func_70638_az().field_70163_u > this.field_70163_u + 3.0 && this.field_70146_Z.nextInt(40) == 0) {
                        this.lookAt(this.func_70638_az(), (float) 180, (float) 180);
                        this.addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));
                        final double d7 = this.func_70638_az().field_70165_t - this.field_70165_t;
                        final double d8 = this.func_70638_az().field_70161_v - this.field_70161_v;
                        final float f2 = (float) Math.sqrt(d7 * d7 + d8 * d8);
                        this.jumpFromGround();
                        this.setDeltaMovement(
                                d7 / f2 * 0.75 * 0.75 + this.getDeltaMovement().field_72450_a * 0.75,
                                this.getDeltaMovement().field_72448_b,
                                d8 / f2 * 0.75 * 0.75 + this.getDeltaMovement().field_72449_c * 0.75);
                    }
                }
            }
        } else if (this.getMinionType() == EnumMinionType.BISHOP) {
            // The bishop summons only with no master, while alive, with at most 40 minions of this
            // class within 50 blocks, on the server and off peaceful. Two independent rolls per
            // tick compare 0 to 100 against the configured percentages, so a setting of 0.5 gives
            // 0.5% per tick each.
            if (this.getMaster() == null && this.func_70089_S() && this.getNearbyZombifiedPiglinMinionQuantity(50.0f) <= 40 && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
                if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) {
                    EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = new EntityZombifiedPiglinTitanMinion(this.field_70170_p);
                    zombifiedPiglinTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    zombifiedPiglinTitanMinion.setYRot(this.getYRot());
                    // Spawn setup rolls a random tier, and the explicit setMinionType that follows
                    // overrides it; health is refilled last because setMinionType changed the
                    // maximum. The new minion copies this one's position, yaw and baby flag.
                    zombifiedPiglinTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(zombifiedPiglinTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    zombifiedPiglinTitanMinion.setMinionType(0);
                    zombifiedPiglinTitanMinion.setBaby(this.isBaby());
                    zombifiedPiglinTitanMinion.func_70606_j(zombifiedPiglinTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(zombifiedPiglinTitanMinion);
                }
                randomRate = this.field_70146_Z.nextFloat() * 100.0f;
                if (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) {
                    EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = new EntityZombifiedPiglinTitanMinion(this.field_70170_p);
                    zombifiedPiglinTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    zombifiedPiglinTitanMinion.setYRot(this.getYRot());
                    zombifiedPiglinTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(zombifiedPiglinTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    // Same steps as the first summon, but with tier value 1.
                    zombifiedPiglinTitanMinion.setMinionType(1);
                    zombifiedPiglinTitanMinion.setBaby(this.isBaby());
                    zombifiedPiglinTitanMinion.func_70606_j(zombifiedPiglinTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(zombifiedPiglinTitanMinion);
                }
            }
        } else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            // Templar regeneration: 1 every 40 ticks, a 1-in-150 chance of 2 at any health, and
            // chances that rise as health drops: under 75% 1-in-100 for 2, under 50% 1-in-35 for
            // 5, under 25% 1-in-30 for 5, under 5% 1-in-30 for 200. These stack, so at 4% health
            // every one of them can fire on the same tick.
            if (this.field_70173_aa % 40 == 0) {
                this.func_70691_i(1.0f);
            }
            if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
                this.func_70691_i(2.0f);
            }
            if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75) {
                this.func_70691_i(2.0f);
            }
            if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.5) {
                this.func_70691_i(5.0f);
            }
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25) {
                this.func_70691_i(5.0f);
            }
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05) {
                this.func_70691_i(200.0f);
            }
            // Downward speed is multiplied by 0.6 on each airborne tick, slowing the descent.
            if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0.0) {
                this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6, this.getDeltaMovement().field_72449_c);
            }
            // Same limits as the bishop, except it checks health above 0 instead of being alive,
            // and it rolls three times, for tier values 0, 1 and 2.
            if (this.getMaster() == null && this.func_110143_aJ() > 0.0f && this.getNearbyZombifiedPiglinMinionQuantity(50.0f) <= 40 && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomRate = this.field_70146_Z.nextFloat() * 100.0f;
                if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) {
                    EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = new EntityZombifiedPiglinTitanMinion(this.field_70170_p);
                    zombifiedPiglinTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    zombifiedPiglinTitanMinion.setYRot(this.getYRot());
                    zombifiedPiglinTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(zombifiedPiglinTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    zombifiedPiglinTitanMinion.setMinionType(0);
                    zombifiedPiglinTitanMinion.setBaby(this.isBaby());
                    zombifiedPiglinTitanMinion.func_70606_j(zombifiedPiglinTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(zombifiedPiglinTitanMinion);
                }
                randomRate = this.field_70146_Z.nextFloat() * 100.0f;
                if (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) {
                    EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = new EntityZombifiedPiglinTitanMinion(this.field_70170_p);
                    zombifiedPiglinTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    zombifiedPiglinTitanMinion.setYRot(this.getYRot());
                    zombifiedPiglinTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(zombifiedPiglinTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    zombifiedPiglinTitanMinion.setMinionType(1);
                    zombifiedPiglinTitanMinion.setBaby(this.isBaby());
                    zombifiedPiglinTitanMinion.func_70606_j(zombifiedPiglinTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(zombifiedPiglinTitanMinion);
                }
                randomRate = this.field_70146_Z.nextFloat() * 100.0f;
                if (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) {
                    EntityZombifiedPiglinTitanMinion zombifiedPiglinTitanMinion = new EntityZombifiedPiglinTitanMinion(this.field_70170_p);
                    zombifiedPiglinTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    zombifiedPiglinTitanMinion.setYRot(this.getYRot());
                    zombifiedPiglinTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(zombifiedPiglinTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    zombifiedPiglinTitanMinion.setMinionType(2);
                    zombifiedPiglinTitanMinion.setBaby(this.isBaby());
                    zombifiedPiglinTitanMinion.func_70606_j(zombifiedPiglinTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(zombifiedPiglinTitanMinion);
                }
            }
            // An airborne templar trails three smoke particles per tick; on the ground hasImpulse
            // is cleared.
            if (!this.onGround()) {
                for (int i = 0; i < 3; ++i) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N, 0.0, 0.0, 0.0);
                }
            } else {
                this.hasImpulse = false;
            }
            // A 1-in-60 roll per tick with a target reshuffles the pattern: the ranged goal is
            // always removed and re-added only if the pattern was 0 before this roll, and the new
            // pattern is 0 in the air or 1 on the ground.
            if (this.func_70638_az() != null && this.field_70146_Z.nextInt(60) == 0) {
                this.field_70714_bg.func_85156_a(this.rangedAttackGoal);
                if (this.attackPattern == 0) {
                    this.field_70714_bg.func_75776_a(0, this.rangedAttackGoal);
                }
                if (!this.onGround()) {
                    this.attackPattern = 0;
                } else {
                    this.attackPattern = 1;
                }
            }

            // Every 100 ticks: jump, reroll heightOffset into 0.5 to 3.5 and force the hover
            // pattern.
            --this.heightOffsetUpdateTime;

            if (this.heightOffsetUpdateTime <= 0) {
                this.jumpFromGround();
                this.heightOffsetUpdateTime = 100;
                this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
                this.attackPattern = 0;
            }

            // Hover above the target and close in horizontally
            if (this.attackPattern == 0 && this.func_70638_az() != null) {
                // Adding 0.4 minus the current vertical speed sets that speed to exactly 0.4.
                if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + (double) this.heightOffset) {
                    this.func_70024_g(0.0, 0.4 - this.getDeltaMovement().field_72448_b, 0.0);
                    this.hasImpulse = true;
                }

                this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40.0F);

                double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
                double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                double d3 = d0 * d0 + d1 * d1;

                // Closes in only beyond the summed squared widths plus 16, so two 0.6-wide bodies
                // give 0.72 + 16, about 4.09 blocks. The added motion replaces horizontal speed
                // with 0.6 toward the target.
                if (d3 > (this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N) + (this.field_70130_N * this.field_70130_N) + 16) {
                    double d5 = Math.sqrt(d3);
                    this.func_70024_g(d0 / d5 * 0.6 - this.getDeltaMovement().field_72450_a, 0.0, d1 / d5 * 0.6 - this.getDeltaMovement().field_72449_c);
                }
            }
            List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0, 8.0, 8.0));
            // Shockwave when anything is within 8 blocks: every 160 ticks, or every 40 below half
            // health, on the server while alive. It calls func_72876_a at its own position with
            // 8.0, then lifts each attackable living entity nearby by 0 to 1 and gives it
            // ELECTRIC_JUDGMENT for 10 ticks at amplifier 1.
            if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0f ? 40 : 160) == 0) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0f, false);
                for (Entity entity : entities) {
                    if (entity != null) {
                        if ((entity instanceof EntityLivingBase)) {
                            EntityLivingBase liviingEntity = (EntityLivingBase) entity;
                            if (this.canAttack(liviingEntity)) {
                                liviingEntity.func_70024_g(0.0, this.field_70146_Z.nextDouble(), 0.0);
                                liviingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts entities of this class in the bounding box grown by range on every side, so 50
     * reaches 50 blocks out each way; the bishop and templar summon only while this count is 40 or
     * less.
     */
    private int getNearbyZombifiedPiglinMinionQuantity(float range) {
        return this.field_70170_p.func_72872_a(EntityZombifiedPiglinTitanMinion.class, this.func_174813_aQ().func_186662_g(range)).size();
    }
}
