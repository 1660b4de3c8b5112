/*
 * Defines a hostile minion mob built on ZombifiedPiglin whose stats, armor, name, sounds, loot and
 * per-tick abilities all switch on a synced integer minion type. The type lives in the data
 * manager and is saved to NBT; every write goes through setMinionType, which re-applies the type's
 * attributes. An optional EntityTitan master takes over target checks, is told when the minion is
 * removed, and is healed when a high-tier minion finishes its long death sequence. Hurting a
 * minion can rally every minion within 32 blocks onto the attacker. Masterless bishops and
 * templars summon lower-tier minions on a shared 100-tick cooldown, and templars also switch a
 * ranged-attack goal in and out.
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
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityPiglinMinion extends ZombifiedPiglin implements RangedAttackMob, IMinion {

    /**
     * Synced minion-type id. func_70088_a registers it with a default of 0, getMinionTypeInt reads
     * it and setMinionType writes it.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityPiglinMinion.class, DataSerializers.field_187192_b);
    /**
     * Built with speed 1.0, an attack interval of 10 and a radius of 64. func_184651_r does not
     * register it; only the templar branch of func_70071_h_ removes it and re-adds it at priority
     * 0.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
    /**
     * Null while the minion has no master; canAttack, func_70624_b, func_70106_y, func_70609_aI
     * and the summon checks all branch on it.
     */
    public EntityTitan master;

    /**
     * Heal target used by the PRIEST branch of func_70071_h_, which clears it once that entity is
     * back at full health.
     */
    private EntityLivingBase entityToHeal;
    /**
     * Templar mode flag. 0 means hover and chase in func_70071_h_ and lets the ranged goal be
     * re-added; 1 is set when the minion is on the ground at a toggle roll. It resets to 0 at
     * every 100-tick reroll.
     */
    private int attackPattern;
    /**
     * Extra height the target's eye must exceed above this minion's eye before a templar gets
     * upward lift; rerolled to between 0.5 and 3.5 every 100 ticks.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown to the next templar jump and height reroll; it starts at 0, so a templar's first
     * tick jumps and rerolls straight away.
     */
    private int heightOffsetUpdateTime;
    /**
     * Counts ticks of the templar death sequence in func_70609_aI, where 200 ends it. It is saved
     * to NBT, so a minion reloaded mid-sequence carries on from the same point.
     */
    public int deathTicks;
    /**
     * Ticks left before a bishop or templar may summon again; any summon sets it to 100, and
     * func_70071_h_ counts it down once per tick.
     */
    private int advancedSummonCooldown;
    /**
     * Makes the death-sequence loot drop happen at most once, even though func_70609_aI checks for
     * it on several ticks.
     */
    private boolean deathLootDropped;
    public int field_70838_e;
    /**
     * When this counts down to exactly zero in func_70636_d, the hurt sound plays; a rally sets it
     * to a random 0 to 39.
     */
    public int randSoundDelay;
    /**
     * Zealot dodge marker: a dodge only happens while this is 0, each dodge makes it nonzero, and
     * causeFallDamage sets it back to 0 on landing.
     */
    public float xxa;

    public float zza;
    /**
     * Set true when a templar gets upward lift and false while it stands on the ground.
     */
    public boolean hasImpulse;

    /**
     * Enables door handling on the ground navigator, then applies the attributes for the type id
     * currently in MINION_TYPE (the registered default of 0 on a fresh entity). Health is set from
     * func_110138_aP() last so it matches the attributes just applied.
     */
    public EntityPiglinMinion(EntityType<? extends EntityPiglinMinion> entityType, World level) {
        super(entityType, level);
        if (this.func_70661_as() instanceof PathNavigateGround) {
            PathNavigateGround navigator = (PathNavigateGround) this.func_70661_as();
            navigator.func_179688_b(true); // breakDoors
            navigator.func_179691_c(true);
        }
        refreshAttributes();
        func_70606_j(func_110138_aP());
    }

    /**
     * Shortcut that uses the registered PIGLIN_MINION type; the bishop and templar summons create
     * minions through it.
     */
    public EntityPiglinMinion(World level) {
        this(TheTitansNeoEntities.PIGLIN_MINION.get(), level);
    }

    /**
     * These are only base values. refreshAttributes later overrides field_111263_d for ZEALOT and
     * BISHOP and field_111266_c for TEMPLAR.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return (new AttributeSupplier.Builder())
                .add(SharedMonsterAttributes.field_111265_b, 32.0D)   // followRange
                .add(SharedMonsterAttributes.field_111263_d, .25D)   // movementSpeed
                .add(SharedMonsterAttributes.field_111266_c, 1D);  // knockbackResistance

    }

    /**
     * The parent's goals are added first. The float, door, master-finding, random-hurt and
     * ally-healing goals share priority 0, and the zombie attack goal sits at 2. The BreakDoorGoal
     * predicate returns true for every difficulty, and EntityAIFindMaster only accepts an
     * EntityPiglinTitan.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> true));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0, e -> e instanceof EntityPiglinTitan));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIZombieAttack(this, 1.0D, false));
        // The target selector takes living entities accepted by the PiglinTitan predicate, with 0
        // and two false flags passed through.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.PiglinTitan));
    }

    /**
     * Raw id as stored in the data manager; getMinionType is the enum view that the type switches
     * use.
     */
    @Override
    public int getMinionTypeInt() {
        return field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Storing the id alone would leave the previous type's stats in place, so attributes are
     * refreshed straight after. Health is not reset here, which is why finalizeSpawn and the
     * summons set it again afterwards.
     */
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

    /**
     * Thin wrappers so the summon code can copy the summoner's baby flag onto each new minion.
     */
    public boolean isBaby() {
        return func_70631_g_();
    }

    public void setBaby(boolean baby) {
        func_82227_f(baby);
    }

    @Override
    public EntityLivingBase getEntityToHeal() {
        return entityToHeal;
    }

    @Override
    public void setEntityToHeal(EntityLivingBase entityToHeal) {
        this.entityToHeal = entityToHeal;
    }

    /**
     * Builds a new Vec3d from the three motion fields on every call, so changes to the returned
     * vector do not move the entity; use setDeltaMovement for that.
     */
    public Vec3d getDeltaMovement() {
        return new Vec3d(field_70159_w, field_70181_x, field_70179_y);
    }

    /**
     * Writes all three motion fields and sets field_70133_I to true in the same call.
     */
    public void setDeltaMovement(double x, double y, double z) {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
        field_70133_I = true;
    }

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
     * Both overloads pass the effect to func_70690_d and report true whatever happened to it; the
     * source argument is ignored.
     */
    public boolean addEffect(PotionEffect effect) {
        func_70690_d(effect);
        return true;
    }

    public boolean addEffect(PotionEffect effect, Entity source) {
        func_70690_d(effect);
        return true;
    }

    /**
     * Does nothing; the flag passed in is ignored.
     */
    public void func_184724_a(boolean swingingArms) {
    }

    /**
     * The entry the RangedAttackGoal calls through RangedAttackMob; it forwards straight to
     * performRangedAttack with the same velocity.
     */
    public void func_82196_d(EntityLivingBase target, float velocity) {
        performRangedAttack(target, velocity);
    }

    /**
     * Drops a single stack of count items at vertical offset 0; the loot code passes 1 every time.
     */
    protected EntityItem spawnAtLocation(Item item, int count) {
        return func_70099_a(new ItemStack(item, count), 0.0F);
    }

    protected EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
        return func_70099_a(stack, offsetY);
    }

    /**
     * Unpacks the vector into x, y and z and passes amount last to the inherited func_191958_b.
     */
    public void moveRelative(float amount, Vec3d vector) {
        super.func_191958_b((float) vector.field_72450_a, (float) vector.field_72448_b, (float) vector.field_72449_c, amount);
    }

    /**
     * The MoverType argument is ignored and net.minecraft.entity.MoverType.SELF is always used.
     */
    public void offset(MoverType type, Vec3d vector) {
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, vector.field_72450_a, vector.field_72448_b, vector.field_72449_c);
    }

    public void jumpFromGround() {
        func_70664_aZ();
    }

    public float distanceTo(Entity entity) {
        return func_70032_d(entity);
    }

    public int getHeadRotSpeed() {
        return func_70646_bf();
    }

    public void lookAt(Entity entity, float yaw, float pitch) {
        func_70625_a(entity, yaw, pitch);
    }

    /**
     * MINION_TYPE must be registered here, after super, before anything reads it, including the
     * constructor's call to refreshAttributes.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    /**
     * The type is restored through setMinionType rather than written straight into the data
     * manager, so the attributes match the saved type.
     */
    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.setMinionType(tag.func_74762_e("MinionType"));
        this.deathTicks = tag.func_74762_e("DeathTicks");
        this.advancedSummonCooldown = tag.func_74762_e("AdvancedSummonCooldown");
        this.deathLootDropped = tag.func_74767_n("DeathLootDropped");
    }

    /**
     * The key names here must match the ones func_70037_a reads.
     */
    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("DeathTicks", this.deathTicks);
        tag.func_74768_a("AdvancedSummonCooldown", this.advancedSummonCooldown);
        tag.func_74757_a("DeathLootDropped", this.deathLootDropped);
    }

    /**
     * Empty; nothing in this class calls it.
     */
    protected void dropRareDrop(int count) {
    }

    /**
     * Each of the four base drops rolls nextInt(n + loottingLevel), so with looting 0 the first
     * two give 0 to 2 items and the last two give 0 to 1. Higher type ids add nested tiers on top
     * of these.
     */
    protected void func_70628_a(boolean attackedRecently, int loottingLevel) {
        int j2 = this.field_70146_Z.nextInt(3 + loottingLevel);
        int k2;
        for (k2 = 0; k2 < j2; ++k2) {
            this.spawnAtLocation(Items.field_151078_bh, 1);
        }
        j2 = this.field_70146_Z.nextInt(3 + loottingLevel);
        for (k2 = 0; k2 < j2; ++k2) {
            this.spawnAtLocation(Items.field_151074_bl, 1);
        }

        j2 = this.field_70146_Z.nextInt(2 + loottingLevel);
        for (k2 = 0; k2 < j2; ++k2) {
            this.spawnAtLocation(Items.field_151103_aS, 1);
        }

        j2 = this.field_70146_Z.nextInt(2 + loottingLevel);
        for (k2 = 0; k2 < j2; ++k2) {
            this.spawnAtLocation(Items.field_151157_am, 1);
        }


        // Each tier from 1 to 3 rolls 0 to 1 items, plus 0 to loottingLevel more when looting is
        // positive. With looting 2, for example, that is 0 to 3 per tier.
        if (this.getMinionTypeInt() >= 1) {
            j2 = this.field_70146_Z.nextInt(2);
            if (loottingLevel > 0) {
                j2 += this.field_70146_Z.nextInt(loottingLevel + 1);
            }
            for (k2 = 0; k2 < j2; ++k2) {
                this.spawnAtLocation(Items.field_151062_by, 1);
            }
            if (this.getMinionTypeInt() >= 2) {
                j2 = this.field_70146_Z.nextInt(2);
                if (loottingLevel > 0) {
                    j2 += this.field_70146_Z.nextInt(loottingLevel + 1);
                }
                for (k2 = 0; k2 < j2; ++k2) {
                    this.spawnAtLocation(Items.field_151153_ao, 1);
                }
                if (this.getMinionTypeInt() >= 3) {
                    j2 = this.field_70146_Z.nextInt(2);
                    if (loottingLevel > 0) {
                        j2 += this.field_70146_Z.nextInt(loottingLevel + 1);
                    }
                    for (k2 = 0; k2 < j2; ++k2) {
                        // Cases 2, 3 and 4 drop the same item, so it comes up with 3 chances in 5
                        // and the other two items with 1 in 5 each.
                        switch (this.field_70146_Z.nextInt(5)) {
                            case 0:
                                this.spawnAtLocation(Items.field_151166_bC, 1);
                                break;
                            case 1:
                                this.spawnAtLocation(Items.field_151045_i, 1);
                                break;
                            case 2:
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            case 3:
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            case 4:
                                this.spawnAtLocation(Items.field_151043_k, 1);
                                break;
                        }
                    }
                    // Type 4 and above also gets a 1-in-5 PLEASANT_BLADE_SEED, a 1-in-100
                    // MALGRUM_SEEDS, and 2 to 6 picks spread evenly over three items. With looting
                    // 2 that becomes 2 to 8 picks.
                    if (this.getMinionTypeInt() >= 4) {
                        if (this.field_70146_Z.nextInt(5) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
                        }
                        if (this.field_70146_Z.nextInt(100) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
                        }
                        j2 = 2 + this.field_70146_Z.nextInt(5);
                        if (loottingLevel > 0) {
                            j2 += this.field_70146_Z.nextInt(loottingLevel + 1);
                        }
                        for (k2 = 0; k2 < j2; ++k2) {
                            switch (this.field_70146_Z.nextInt(3)) {
                                case 0:
                                    this.spawnAtLocation(Items.field_151166_bC, 1);
                                    break;
                                case 1:
                                    this.spawnAtLocation(Items.field_151045_i, 1);
                                    break;
                                case 2:
                                    this.spawnAtLocation(Items.field_151043_k, 1);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only difficulty and group data go to the parent's func_180482_a; level, spawn type and tag
     * are ignored. A random type is picked before health is set from func_110138_aP(), so the new
     * type's value is used. The summons later overwrite the type and set health again.
     */
    @Nullable
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        super.func_180482_a(difficulty, spawnGroupData);

        SpawnGroupData groupData = spawnGroupData;

        this.func_98053_h(true);
        this.setRandomMinionType();
        this.func_70606_j(this.func_110138_aP());

        return groupData;
    }

    /**
     * Maps the four named types to their own translation keys; any other id falls back to the
     * loyalist key.
     */
    @Override
    public ITextComponent func_145748_c_() {
        switch (getMinionType()) {
            case PRIEST:
                return new TextComponentTranslation("entity.thetitans.piglin_priest");
            case ZEALOT:
                return new TextComponentTranslation("entity.thetitans.piglin_zealot");
            case BISHOP:
                return new TextComponentTranslation("entity.thetitans.piglin_bishop");
            case TEMPLAR:
                return new TextComponentTranslation("entity.thetitans.piglin_templar");
            default:
                return new TextComponentTranslation("entity.thetitans.piglin_loyalist");
        }
    }

    /**
     * Always true, regardless of type.
     */
    public boolean fireImmune() {
        return true;
    }

    /**
     * Use this to change the attributes specific to certain types defined by {@code getMinionTypeInt()}.
     */
    @Override
    public void refreshAttributes() {
        // Each branch sets base values for field_111267_a and field_111264_e and sets
        // field_70728_aV. From default through PRIEST, ZEALOT, BISHOP and TEMPLAR, field_111267_a
        // goes 26, 40, 180, 400, 1800 and field_70728_aV goes 7, 15, 100, 200, 1000.
        switch (this.getMinionType()) {
            case PRIEST:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
                field_70728_aV = 15;
                break;
            case ZEALOT:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10);
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5);
                field_70728_aV = 100;
                break;
            case BISHOP:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15);
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.375);
                field_70728_aV = 200;
                break;
            case TEMPLAR:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30);
                func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
                field_70728_aV = 1000;
                break;
            default:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
                field_70728_aV = 7;
                break;
        }
    }

    /**
     * Titan-team entities are refused first. With a master, the master's canAttack decides alone;
     * without one, both func_70685_l and canAttackEntity must pass. The rally in func_70097_a and
     * the templar pulse both depend on this.
     */
    public boolean canAttack(EntityLivingBase target) {
        if (IMinion.isTitanTeamEntity(target)) {
            return false;
        }
        if (this.getMaster() != null) {
            return this.getMaster().canAttack(target);
        } else {
            return this.func_70685_l(target) && this.canAttackEntity(target);
        }
    }

    /**
     * Refuses three registered types: the piglin titan, this minion's own type and the ghast guard
     * minion.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.PIGLIN_TITAN.get()
                && entityType != TheTitansNeoEntities.PIGLIN_MINION.get()
                && entityType != TheTitansNeoEntities.GHAST_GUARD_MINION.get();
    }

    /**
     * Armor comes from the type alone, not from worn items: 0 for default, then 2, 15, 18 and 22,
     * and the result is limited to 24.
     */
    public int getArmorValue() {
        int i = 0;

        switch (getMinionType()) {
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
            default:
                break;
        }

        if (i > 24) i = 24;

        return i;
    }

    /**
     * Type ids at or above TEMPLAR's use the mod's sound; the rest choose between two vanilla
     * events on func_175457_ck.
     */
    protected SoundEvent func_184639_G() {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_LIVING.get();
        }
        return this.func_175457_ck() ? SoundEvents.field_187936_hj : SoundEvents.field_187935_hi;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_GRUNT.get();
        }
        return SoundEvents.field_187938_hl;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_DEATH.get();
        }
        return SoundEvents.field_187937_hk;
    }

    /**
     * Raised by 0.3 for type ids at or above TEMPLAR's; func_70636_d adds a further 0.25 on top
     * for the rally sound.
     */
    public float getVoicePitch() {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            return this.func_70647_i() + 0.3F;
        }
        return this.func_70647_i();
    }

    /**
     * Applied after the parent's reduction. For type ids at or above TEMPLAR's, damage this minion
     * caused itself becomes 0, and sources with func_82725_o are cut to 15 percent, so 20 becomes
     * 3.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
        damage = super.func_70672_c(damageSource, damage);
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            if (damageSource.func_76346_g() == this) {
                damage = 0.0F;
            }
            if (damageSource.func_82725_o()) {
                damage *= 0.15F;
            }
        }
        return damage;
    }

    /**
     * After removal, the master is told to lower its count for this type. The templar death
     * sequence reaches this call at tick 200.
     */
    @Override
    public void func_70106_y() {
        super.func_70106_y();
        if (this.getMaster() != null) {
            this.getMaster().retractMinionNumFromType(this.getMinionType());
        }
    }

    /**
     * Rejected targets return before super is called, so the previous target stays set. The
     * filters are this minion itself, the titan team, and then canAttackEntity with true, asked of
     * the master if there is one or of this minion otherwise.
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
     * A landed hit from type 3 or above on a living entity adds ELECTRIC_JUDGMENT at amplifier 0
     * for i * 20 ticks. That is 600 ticks on HARD, 400 on NORMAL and 200 on any other difficulty.
     */
    public boolean doHurtTarget(Entity entity) {
        boolean hit = super.func_70652_k(entity);
        if (hit && entity instanceof EntityLivingBase && this.getMinionTypeInt() >= 3) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            int i = 10;
            if (field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL) {
                i = 20;
            } else if (field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
                i = 30;
            }
            if (i > 0) {
                livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
            }
        }
        return hit;
    }

    /**
     * Returns false, so no damage is taken, for titan-team sources, for sources func_180431_b
     * accepts, for "radiation" at type 4 and above, and for hits from another piglin minion or a
     * piglin titan.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();
        if (IMinion.isTitanTeamDamageSource(damageSource)) {
            return false;
        } else if (this.func_180431_b(damageSource) || this.getMinionTypeInt() >= 4 && "radiation".equals(damageSource.func_76355_l())) {
            return false;
        } else if ((entity instanceof EntityPiglinMinion) || (entity instanceof EntityPiglinTitan)) {
            return false;
        } else {

            // Zealot dodge: the hit is cancelled and the minion moves back or to one side, then
            // jumps. Case 0 sets xxa to 0.01 rather than 0 so the marker still blocks a second
            // dodge until landing clears it.
            if (entity != null && this.xxa == 0 && this.getMinionType() == EnumMinionType.ZEALOT) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                switch (this.field_70146_Z.nextInt(3)) {
                    case 0:
                        zza = -2.0F;
                        this.moveRelative(0.99F, new Vec3d(0, 0, -2.0F));
                        this.xxa = 0.01F;
                        break;
                    case 1:
                        this.xxa = 1.0F;
                        this.moveRelative(0.25F, new Vec3d(1.0F, 0, 0));
                        break;
                    case 2:
                        this.xxa = -1.0F;
                        this.moveRelative(0.25F, new Vec3d(-1.0F, 0, 0));
                }
                this.jumpFromGround();

                return false;
            }

            // The rally runs before super applies the damage, so allies are alerted whether or not
            // the hit lands. Every EntityPiglinMinion within 32 blocks of the bounding box gets
            // the attacker as its target and a random 0 to 39 tick sound delay; this minion then
            // does the same.
            if (entity instanceof EntityLivingBase) {
                EntityLivingBase livingEntity = (EntityLivingBase) entity;
                if (this.canAttack(livingEntity)) {
                    List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));

                    for (Entity minionEntity : entities) {
                        if (minionEntity instanceof EntityPiglinMinion) {
                            EntityPiglinMinion PiglinMinion = (EntityPiglinMinion) minionEntity;
                            PiglinMinion.func_70624_b(livingEntity);
                            PiglinMinion.randSoundDelay = this.field_70146_Z.nextInt(40);
                        }
                    }
                    this.func_70624_b(livingEntity);
                    this.randSoundDelay = this.field_70146_Z.nextInt(40);
                }
            }
            return super.func_70097_a(damageSource, amount);
        }
    }

    /**
     * Landing clears xxa and zza. Types at or above TEMPLAR take no fall damage; other types
     * defer to the inherited handling.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            // Both branches clear xxa and zza; that reset is what lets a zealot dodge again once
            // its dodge jump lands.
            this.xxa = 0;
            this.zza = 0;
            return false;
        } else {
            this.xxa = 0;
            this.zza = 0;
            super.func_180430_e(fallDistance, multiplier);
            return true;
        }
    }

    /**
     * The arm swings first. If the squared distance is below the target's width squared plus 36, a
     * melee hit is used instead; for a width of 0.6 that is under 36.36, about 6 blocks. Otherwise
     * one of four moves is picked, each with a 1-in-4 chance.
     */
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        this.func_184609_a(EnumHand.MAIN_HAND);
        if (this.func_70068_e(target) < (double) (target.field_70130_N * target.field_70130_N + 6.0D * 6.0D)) {
            this.doHurtTarget(target);
        } else {
            int randomInt = this.field_70146_Z.nextInt(4);
            if (randomInt == 0) {
                this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));

                Arrow arrow = new Arrow(this.field_70170_p);
                double d0 = target.field_70165_t - this.field_70165_t;
                // Aims at a third of the target's height measured from this minion's eye; d3 * 0.2
                // is added to d1 at launch to lift the shot over distance.
                double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - this.func_70047_e();
                double d2 = target.field_70161_v - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);

                arrow.setOwner(this);
                arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);

                arrow.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, 1.0F);

                arrow.setCritArrow(true);
                // Base damage is velocity * 2, plus Gaussian noise scaled by 0.25, plus 0.11 times
                // the func_151525_a value of the world's difficulty.
                arrow.setBaseDamage(velocity * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));

                // The projectile is added to the world only when field_72995_K is false; the other
                // spawns in this method follow the same check.
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(arrow);
                }
            } else if (randomInt == 1) {
                // Throws a HARMING potion, or HEALING when the target is an EntitySkeleton, since
                // healing harms undead mobs.
                ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);

                if (target instanceof EntitySkeleton) {
                    itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                }

                EntityPotion thrownPotion = new EntityPotion(this.field_70170_p, this, itemStack);
                thrownPotion.field_70125_A -= -20.0F;
                // Leads the target by adding its current motion to its position. The inaccuracy d3
                // / 20 grows with horizontal distance: 1.0 at 20 blocks.
                double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
                double d1 = target.field_70163_u + 0.5D - this.field_70163_u;
                double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                thrownPotion.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, (float) (d3 / 20));
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(thrownPotion);
                }
            } else if (randomInt == 2) {
                double d0 = target.field_70165_t - this.field_70165_t;
                double d1 = target.func_174813_aQ().field_72338_b + (double) (target.field_70131_O / 2.0F) - this.field_70163_u - (double) (this.field_70131_O / 2.0F);
                double d2 = target.field_70161_v - this.field_70161_v;
                // Spread is a tenth of the fourth root of the squared distance; at 16 blocks that
                // is 0.1 * 4 = 0.4 of Gaussian noise on x and z.
                double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;
                if (!this.func_174814_R()) {
                    this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
                }

                EntitySmallFireball smallFireball = new EntitySmallFireball(this.field_70170_p, this, d0 + this.field_70146_Z.nextGaussian() * d3, d1, d2 + this.field_70146_Z.nextGaussian() * d3);
                smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(smallFireball);
                }
            } else if (randomInt == 3) {
                // Sixteen rounds each spawn two item entities at the target with upward motion
                // 1.0, 6000 passed to func_174867_a and a lifespan of 40 to 59 ticks. The target
                // then gets field_76438_s at amplifier 2 for 100 ticks and 10 damage.
                this.func_184185_a(SoundEvents.field_187938_hl, 1.0F, 0.5F);
                this.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
                if (!this.field_70170_p.field_72995_K) {
                    for (int i = 0; i < 16; i++) {
                        EntityItem itemEntity = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151078_bh));
                        itemEntity.func_174867_a(6000);
                        itemEntity.lifespan = 40 + this.field_70146_Z.nextInt(20);
                        itemEntity.func_70024_g(0, 1.0D, 0);
                        EntityItem itemEntity1 = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151074_bl));
                        itemEntity1.func_174867_a(6000);
                        itemEntity1.lifespan =  40 + this.field_70146_Z.nextInt(20);
                        itemEntity1.func_70024_g(0, 1.0D, 0);
                        this.field_70170_p.func_72838_d(itemEntity);
                        this.field_70170_p.func_72838_d(itemEntity1);
                    }
                }

                if (!this.field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
                }

                if (!this.field_70170_p.field_72995_K) {
                    target.func_70097_a(DamageSource.field_76366_f, 10.0F);
                    // Set to 1 right after the hit; every step of this move that changes the world
                    // checks field_72995_K.
                    target.field_70172_ad = 1;
                }
            }
        }
    }

    /**
     * The sound fires only when the delay falls from 1 to 0, so a delay already at 0 stays silent.
     * func_184601_bQ ignores its argument, so passing null is harmless here.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.randSoundDelay > 0 && --this.randSoundDelay == 0) {
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
        }
    }

    /**
     * Passes true, 0 and the given source to the parent's func_184610_a, whatever looting the
     * killer had.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }

    /**
     * For type ids at or above TEMPLAR's, field_70725_aQ is held at 0 and field_70173_aa is
     * stepped back each tick, so deathTicks alone drives a 200-tick sequence. During it the minion
     * is frozen in place and rises 0.1 each tick.
     */
    @Override
    protected void func_70609_aI() {
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            this.field_70725_aQ = 0; // deathTime
            this.field_70173_aa--; // tickCount
            this.deathTicks++;
            setDeltaMovement(0, 0, 0);
            this.offset(MoverType.SELF, new Vec3d(0, 0.1D, 0));

            if (this.getMaster() != null) {
                double mx = this.field_70165_t - this.getMaster().field_70165_t;
                double my = this.field_70163_u + this.field_70131_O / 2 - (this.getMaster().field_70163_u + this.getMaster().field_70131_O / 2);
                double mz = this.field_70161_v - this.getMaster().field_70161_v;
                // The number of particles is twice the distance to the master, truncated. At 10
                // blocks that gives 20 particles placed at fractions i / 19 along the line toward
                // the master. The max(count - 1, 1) keeps a single particle from dividing by zero.
                short particleCount = (short) (int) (this.distanceTo(this.getMaster()) * 2.0F);
                for (int i = 0; i < particleCount; i++) {
                    double d9 = (double) i / Math.max(particleCount - 1.0D, 1.0D);
                    double d6 = this.field_70165_t + mx * -d9;
                    double d7 = this.field_70163_u + this.func_70047_e() + my * -d9;
                    double d8 = this.field_70161_v + mz * -d9;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d6, d7, d8, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c);
                }
            }

            if (this.deathTicks == 1 && !this.func_174814_R()) {
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            }

            // On the server the loot first drops at tick 155, the first multiple of 5 past 150;
            // the flag then blocks later drops, including the fallback at tick 200.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
                if (!this.deathLootDropped) {
                    this.deathLootDropped = true;
                    this.dropAllDeathLoot(DamageSource.field_76377_j);
                }
            }

            // Huge explosion particles appear each tick from 180 to 200; the normal and lava
            // particles below appear on every tick of the sequence.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                float f3 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                float f4 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
                float f5 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + f3, this.field_70163_u + this.func_70047_e() + f4, this.field_70161_v + f5, 0.0D, 0.0D, 0.0D);
            }

            float f = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
            float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + f, this.field_70163_u + this.func_70047_e() + f1, this.field_70161_v + f2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + f, this.field_70163_u + this.func_70047_e() + f1, this.field_70161_v + f2, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());

            // At tick 200 the master is healed by a hundredth of its func_110138_aP() value, so
            // 20000 gives 200, and 100 particles burst around it. On the server the loot drops if
            // it has not yet, state byte 60 is broadcast, and func_70106_y removes the minion and
            // lowers the master's count.
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    this.getMaster().func_70691_i((float) this.getMaster().func_110138_aP() / 100.0F);
                    for (int j = 0; j < 100; j++) {
                        double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
                        this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.getMaster().field_70165_t + this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F - this.getMaster().field_70130_N, this.getMaster().field_70163_u + this.field_70146_Z.nextFloat() * this.getMaster().field_70131_O, this.getMaster().field_70161_v + this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F - this.getMaster().field_70130_N, d2, d0, d1);
                    }
                }
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    if (!this.deathLootDropped) {
                        this.deathLootDropped = true;
                        this.dropAllDeathLoot(DamageSource.field_76377_j);
                    }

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
        super.func_70071_h_();

        // Counted down before the type branches, so the summon checks further on see the updated
        // value on the same tick.
        if (this.advancedSummonCooldown > 0) {
            this.advancedSummonCooldown--;
        }

        if (this.getMinionType() == EnumMinionType.PRIEST) {
            // Runs every 40 ticks: the sound plays either way, a target below full health is
            // healed by 4 and faced, and a target at full health is cleared.
            if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
                if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
                    this.func_184609_a(EnumHand.MAIN_HAND);
                    this.lookAt(this.getEntityToHeal(), 180.0F, this.getHeadRotSpeed());
                    this.getEntityToHeal().func_70691_i(4.0F);
                } else {
                    this.setEntityToHeal(null);
                }
            }
        } else if (this.getMinionType() == EnumMinionType.ZEALOT) {
            if (this.func_70638_az() != null) {
                double d0 = this.func_70068_e(this.func_70638_az());

                // A squared distance under 0.8, roughly 0.89 blocks, makes the zealot land a melee
                // hit every tick.
                if (d0 < 0.8) {
                    this.doHurtTarget(this.func_70638_az());
                }

                // The leap needs the minion on the ground, the target within 16 blocks (squared
                // distance below 256) and more than 3 blocks above it, and a 1-in-40 roll. It adds
                // field_76430_j at amplifier 7 for 60 ticks.
                if (this.onGround() && d0 < 256 && this.func_70638_az().field_70163_u > this.field_70163_u + 3.0D && this.field_70146_Z.nextInt(40) == 0) {

                    this.lookAt(this.func_70638_az(), 180.0F, 180.0F);
                    this.addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));
                    double d01 = this.func_70638_az().field_70165_t - this.field_70165_t;
                    double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                    float f2 = (float) Math.sqrt(d01 * d01 + d1 * d1);

                    // Returns when the target is almost straight overhead, which keeps the next
                    // line from dividing by zero.
                    if (f2 <= 0.0001F) {
                        return;
                    }
                    this.jumpFromGround();
                    // The new horizontal velocity is the unit direction to the target times 0.5625
                    // plus 0.75 of the current velocity; vertical motion is left unchanged.
                    this.setDeltaMovement((d01 / (double) f2 * 0.75D * 0.75D + this.getDeltaMovement().field_72450_a * (double) 0.75F), this.getDeltaMovement().field_72448_b, (d1 / (double) f2 * 0.75D * 0.75D + this.getDeltaMovement().field_72449_c * (double) 0.75F));
                }
            }
        } else if (this.getMinionType() == EnumMinionType.BISHOP) {
            if (this.getMaster() == null) {
                // A bishop summons only with no master, while alive, on the server, outside
                // PEACEFUL, off cooldown and with at most 40 piglin minions within 50 blocks.
                if (this.func_70089_S() && this.advancedSummonCooldown <= 0 && this.getNearbyPiglinMinionQuantity(50.0F) <= 40 && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {

                    // The config value is a percentage tested against 0 to 100 each tick, so 5
                    // means a 5 percent chance per eligible tick.
                    float randomRate = this.field_70146_Z.nextFloat() * 100.0F;

                    if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().doubleValue()) {
                        EntityPiglinMinion PiglinMinion = new EntityPiglinMinion(this.field_70170_p);
                        PiglinMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        PiglinMinion.setYRot(this.getYRot());
                        // finalizeSpawn rolls a random type, then setMinionType fixes it; health
                        // is set again afterwards because setMinionType leaves it unchanged.
                        PiglinMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(PiglinMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        PiglinMinion.setMinionType(0);

                        PiglinMinion.setBaby(this.isBaby());
                        PiglinMinion.func_70606_j(PiglinMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(PiglinMinion);

                        this.advancedSummonCooldown = 100;
                    }

                    randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    // This roll only succeeds if the first summon did not just set the cooldown,
                    // so a bishop summons at most one minion per tick.
                    if (this.advancedSummonCooldown <= 0 && (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().doubleValue())) {

                        EntityPiglinMinion PiglinMinion = new EntityPiglinMinion(this.field_70170_p);
                        PiglinMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        PiglinMinion.setYRot(this.getYRot());
                        PiglinMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(PiglinMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        PiglinMinion.setMinionType(1);

                        PiglinMinion.setBaby(this.isBaby());
                        PiglinMinion.func_70606_j(PiglinMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(PiglinMinion);

                        this.advancedSummonCooldown = 100;
                    }
                }
            }
        } else if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId()) {
            // Regeneration: 1 health every 40 ticks, plus random extra heals that grow as health
            // falls. Below 5 percent there is a 1-in-30 chance per tick of healing 200; at 1800
            // maximum that applies under 90 health.
            if (this.field_70173_aa % 40 == 0) {
                this.func_70691_i(1.0F);
            }

            if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
                this.func_70691_i(2.0F);
            }

            if (this.field_70170_p.field_73012_v.nextInt(100) == 1) {
                if (this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
                    this.func_70691_i(2.0F);
                }
            }
            if (this.field_70170_p.field_73012_v.nextInt(35) == 1) {
                if (this.func_110143_aJ() < this.func_110138_aP() * 0.5D) {
                    this.func_70691_i(5.0F);
                }
            }

            if (this.field_70170_p.field_73012_v.nextInt(30) == 1) {
                if (this.func_110143_aJ() < this.func_110138_aP() * 0.25D) {
                    this.func_70691_i(5.0F);
                }
            }

            if (this.field_70170_p.field_73012_v.nextInt(30) == 1) {
                if (this.func_110143_aJ() < this.func_110138_aP() * 0.05D) {
                    this.func_70691_i(200.0F);
                }
            }

            // While airborne and falling, downward speed is multiplied by 0.6 every tick, which
            // slows the fall.
            if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0.0D) {
                this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6D, this.getDeltaMovement().field_72449_c);
            }

            if (this.getMaster() == null) {

                // The gates are the same as for the bishop, except that func_110143_aJ() > 0 is
                // used instead of func_70089_S. The three rolls summon type ids 0, 1 and 2 in that
                // order, and the cooldown check stops any roll after one that succeeded.
                if (this.func_110143_aJ() > 0F && this.advancedSummonCooldown <= 0 && this.getNearbyPiglinMinionQuantity(50.0F) <= 40 && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {

                    float randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().doubleValue()) {
                        EntityPiglinMinion PiglinMinion = new EntityPiglinMinion(this.field_70170_p);
                        PiglinMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        PiglinMinion.setYRot(this.getYRot());
                        PiglinMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(PiglinMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        PiglinMinion.setMinionType(0);

                        PiglinMinion.setBaby(this.isBaby());
                        PiglinMinion.func_70606_j(PiglinMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(PiglinMinion);

                        this.advancedSummonCooldown = 100;
                    }

                    randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    if (this.advancedSummonCooldown <= 0 && (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().doubleValue())) {

                        EntityPiglinMinion PiglinMinion = new EntityPiglinMinion(this.field_70170_p);
                        PiglinMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        PiglinMinion.setYRot(this.getYRot());
                        PiglinMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(PiglinMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        PiglinMinion.setMinionType(1);

                        PiglinMinion.setBaby(this.isBaby());
                        PiglinMinion.func_70606_j(PiglinMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(PiglinMinion);

                        this.advancedSummonCooldown = 100;
                    }

                    randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    if (this.advancedSummonCooldown <= 0 && (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().doubleValue())) {

                        EntityPiglinMinion PiglinMinion = new EntityPiglinMinion(this.field_70170_p);
                        PiglinMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        PiglinMinion.setYRot(this.getYRot());
                        PiglinMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(PiglinMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        PiglinMinion.setMinionType(2);

                        PiglinMinion.setBaby(this.isBaby());
                        PiglinMinion.func_70606_j(PiglinMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(PiglinMinion);

                        this.advancedSummonCooldown = 100;
                    }
                }
            }

            // Three smoke particles a tick while airborne; standing on the ground clears
            // hasImpulse.
            if (!this.onGround()) {
                for (int i = 0; i < 3; i++) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
                }
            } else {
                this.hasImpulse = false;
            }

            // On a 1-in-60 roll with a target, the ranged goal is removed first so that re-adding
            // it never registers it twice. It is re-added only in pattern 0, and the pattern then
            // follows whether the minion is airborne.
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

            // Every 100 ticks the templar jumps, rerolls heightOffset and goes back to pattern 0.
            this.heightOffsetUpdateTime--;
            if (this.heightOffsetUpdateTime <= 0) {
                this.jumpFromGround();
                this.heightOffsetUpdateTime = 100;
                this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
                this.attackPattern = 0;
            }

            if (this.attackPattern == 0 && this.func_70638_az() != null) {

                if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + heightOffset) {
                    // Adding 0.4 minus the current vertical speed leaves the vertical speed at
                    // exactly 0.4.
                    this.func_70024_g(0.0D, 0.4D - this.getDeltaMovement().field_72448_b, 0.0D);
                    this.hasImpulse = true;
                }
                this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40.0F);

                double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
                double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                double d3 = d0 * d0 + d1 * d1;
                // Chases only beyond the sum of both squared widths plus 16; for two widths of 0.6
                // that is 16.72, about 4.1 blocks. The velocity change sets horizontal speed to
                // 0.6 toward the target.
                if (d3 > (double) (this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 16.0D)) {
                    double d5 = Math.sqrt(d3);
                    this.func_70024_g(d0 / d5 * 0.6D - this.getDeltaMovement().field_72450_a, 0.0D, d1 / d5 * 0.6D - this.getDeltaMovement().field_72449_c);
                }

            }

            // The nearby list is taken before func_72876_a runs, so the pulse acts on entities
            // that were within 8 blocks just before it.
            List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));

            // The pulse fires on the server while alive, every 160 ticks, or every 40 below half
            // health. It calls func_72876_a at the minion's position with 8.0F and false, then
            // throws each attackable living entity up by 0 to 1 and adds ELECTRIC_JUDGMENT at
            // amplifier 1 for 10 ticks.
            if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0F ? 40 : 160) == 0) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);

                for (Entity entity : entities) {

                    if (entity != null && entity instanceof EntityLivingBase) {
                        EntityLivingBase liviingEntity = (EntityLivingBase) entity;
                        if (this.canAttack(liviingEntity)) {
                            liviingEntity.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);
                            liviingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                        }
                    }
                }
            }

        }
    }

    /**
     * Counts every EntityPiglinMinion in the bounding box grown by range on each side. No entity
     * is excluded, so this minion can count itself.
     */
    private int getNearbyPiglinMinionQuantity(float range) {
        return this.field_70170_p.func_72872_a(EntityPiglinMinion.class, this.func_174813_aQ().func_186662_g(range)).size();
    }
}
