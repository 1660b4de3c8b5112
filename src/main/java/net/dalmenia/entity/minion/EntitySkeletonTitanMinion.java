/*
 * Defines a skeleton mob that serves a titan and whose stats and behaviour follow a type number
 * kept in the synced data manager under MINION_TYPE and saved to NBT as "MinionType". Changing the
 * type through setMinionType re-runs refreshAttributes, and the type then picks the display name,
 * armor value, sounds, drops, damage filtering, ranged attack and the per-tick abilities in
 * func_70071_h_: tending entityToHeal, leaping, summoning more minions, hovering and area bursts.
 * registerGoals installs the AI, and reassessWeaponGoal keeps exactly one of the bow or melee
 * goals at priority 3 according to the held item. Incoming hits pass through func_70097_a, which
 * also rallies nearby minions of this class onto the attacker. The TEMPLAR branch of func_70609_aI
 * counts deathTicks to 200 before calling func_70106_y, whose override makes the master retract
 * this minion's type count.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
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
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.skeleton.EntityAISkeletonTitanMinionBowAttack;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Implements IMinion so a titan can own it through master and so the shared team checks in IMinion
 * can screen targets and damage sources.
 */
public class EntitySkeletonTitanMinion extends EntitySkeleton implements RangedAttackMob, IMinion {
    
    /**
     * Owning titan, or null for a free minion. When it is null, target and attack checks fall back
     * to this mob's own canAttackEntity, and only masterless BISHOP and TEMPLAR types summon extra
     * minions. func_70014_b below writes no master to NBT.
     */
    public EntityTitan master;
    /**
     * Ally picked for tending. Only the PRIEST branch of func_70071_h_ reads it, and that branch
     * clears it once the ally's func_110143_aJ is no longer below its func_110138_aP.
     */
    private EntityLivingBase entityToHeal;
    /**
     * For TEMPLAR only: 0 turns on the climb-and-chase steering in func_70071_h_, and any other
     * value skips it. It is forced back to 0 each time heightOffsetUpdateTime runs out.
     */
    private int attackPattern;
    /**
     * How far above its own eye level the target's eyes must be before the TEMPLAR pushes itself
     * upward; re-rolled into the range 0.5 to just under 3.5 every 100 ticks.
     */
    private float heightOffset = 0.5F;
    /**
     * Starts at 0, so the first TEMPLAR tick already falls to or below 0 and re-rolls heightOffset
     * right away.
     */
    private int heightOffsetUpdateTime;
    /**
     * Counts ticks of the TEMPLAR death sequence and is saved as "DeathTicks", so a reload during
     * that sequence resumes at the saved tick.
     */
    public int deathTicks;
    /**
     * Countdown armed with nextInt(40) when a rally happens in func_70097_a; func_70636_d plays
     * the sound from func_184601_bQ when it steps from 1 to 0. A roll of 0 leaves it disarmed, so
     * no sound is played for that rally.
     */
    public int randomSoundDelay;
    /**
     * Synced integer key for the type number; func_70088_a registers it with default 0 before any
     * read.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntitySkeletonTitanMinion.class, DataSerializers.field_187192_b);
    
    /**
     * The entityType argument is not passed on, since the superclass constructor here takes only
     * the world. Field initializers have run by this point, so reassessWeaponGoal sees both goal
     * fields. refreshAttributes applies the stats for the current type number (0 unless changed),
     * then func_70606_j is given func_110138_aP after those stats are set.
     */
    public EntitySkeletonTitanMinion(EntityType<? extends EntitySkeletonTitanMinion> entityType, World level) {
        super(level);
        this.reassessWeaponGoal();
        refreshAttributes();
        this.func_70606_j(this.func_110138_aP());
    }
    
    /**
     * Uses the registered SKELETON_TITAN_MINION type; the summoning code in func_70071_h_ builds
     * new minions through this constructor.
     */
    public EntitySkeletonTitanMinion(World level) {
        this(TheTitansNeoEntities.SKELETON_TITAN_MINION.get(), level);
    }
    
    /**
     * Left empty, so the start and stop hooks of meleeAttackGoal that call it change no state.
     */
    public void setAggressive(boolean aggressive) {
        
    }
    
    /**
     * Builds a fresh Vec3d from the three motion fields on each call; changing the returned vector
     * does not touch the entity, so writes must go through setDeltaMovement.
     */
    public Vec3d getDeltaMovement() {
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }
    
    /**
     * Copies each component of the vector into the matching motion field; the overload below does
     * the same from three doubles.
     */
    public void setDeltaMovement(Vec3d movement) {
        this.field_70159_w = movement.field_72450_a;
        this.field_70181_x = movement.field_72448_b;
        this.field_70179_y = movement.field_72449_c;
    }
    
    public void setDeltaMovement(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }
    
    /**
     * The small adapters from here down to moveRelative give the rest of this class short names
     * over inherited fields and methods; each one only forwards or reads.
     */
    public void setYRot(float yRot) {
        this.field_70177_z = yRot;
    }
    
    public float getYRot() {
        return this.field_70177_z;
    }
    
    public boolean onGround() {
        return this.field_70122_E;
    }
    
    public void offset(MoverType moverType, Vec3d vec3d) {
        this.func_70091_d(moverType, vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
    }
    
    public float distanceTo(Entity entity) {
        return this.func_70032_d(entity);
    }
    
    public void lookAt(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
        this.func_70625_a(entity, maxYawIncrease, maxPitchIncrease);
    }
    
    public int getHeadRotSpeed() {
        return this.func_70646_bf();
    }
    
    /**
     * The argument order differs from the inherited call: the vector's x, y and z are narrowed to
     * float and go first, and friction goes last.
     */
    public void moveRelative(float friction, Vec3d vec3d) {
        super.func_191958_b((float) vec3d.field_72450_a, (float) vec3d.field_72448_b, (float) vec3d.field_72449_c, friction);
    }
    
    /**
     * Every branch of refreshAttributes sets field_111267_a and field_111264_e again, so of these
     * four values field_111265_b is the one no type changes, and field_111266_c is changed only by
     * the TEMPLAR branch.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 20.0D)
                .add(SharedMonsterAttributes.field_111264_e, 3.0D)
                .add(SharedMonsterAttributes.field_111265_b, 32.0D)
                .add(SharedMonsterAttributes.field_111266_c, 1.0D);
    }
    
    /**
     * All goals share priority 0 except the weapon goal, which reassessWeaponGoal adds at 3 at the
     * end. The master finder searches within 100 and accepts only an EntitySkeletonTitan whose
     * getSkeletonType is 0. The one target goal filters candidates with the SkeletonTitan
     * predicate.
     */
    protected void registerGoals() {
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> true));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100D, (titan) -> (titan instanceof EntitySkeletonTitan && ((EntitySkeletonTitan) titan).getSkeletonType() == 0)));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.SkeletonTitan));
        this.reassessWeaponGoal();
    }
    
    /**
     * Both weapon goals are built once per instance and only moved into and out of the task list
     * by reassessWeaponGoal. They are still null while the superclass constructor runs, which is
     * why reassessWeaponGoal checks them for null.
     */
    public final EntityAISkeletonTitanMinionBowAttack rangedBowAttackGoal = new EntityAISkeletonTitanMinionBowAttack(this, 1.2D, 10, 40, 24.0F);
    /**
     * Anonymous subclass that calls setAggressive when the goal stops (func_75251_c) and starts
     * (func_75249_e), each after the superclass hook has run.
     */
    public final EntityAIMeleeAttack meleeAttackGoal = new EntityAIMeleeAttack(this, 1.2D, true) {
        @Override
        public void func_75251_c() {
            super.func_75251_c();
            EntitySkeletonTitanMinion.this.setAggressive(false);
        }
        
        @Override
        public void func_75249_e() {
            super.func_75249_e();
            EntitySkeletonTitanMinion.this.setAggressive(true);
        }
    };
    
    /**
     * Reads the synced value, so client and server both see the type that the server set.
     */
    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }
    
    /**
     * The value is written before refreshAttributes so that the attributes follow the new type.
     * Health is not reset here, so the summoning code calls func_70606_j with func_110138_aP after
     * this.
     */
    @Override
    public void setMinionType(int minionType) {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
    }
    
    @Override
    public EntityTitan getMaster() {
        return master;
    }
    
    @Override
    public void setMaster(EntityTitan entityTitan) {
        master = entityTitan;
    }
    
    @Override
    public EntityLivingBase getEntityToHeal() {
        return entityToHeal;
    }
    
    @Override
    public void setEntityToHeal(EntityLivingBase entityLivingBase) {
        entityToHeal = entityLivingBase;
    }
    
    /**
     * Registering the key with 0 in the data setup lets getMinionTypeInt be used from the
     * constructor onward; a new minion is type 0 until setMinionType or finalizeSpawn changes it.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }
    
    /**
     * The type is restored through setMinionType, so loading also re-runs refreshAttributes. A
     * missing "MinionType" or "DeathTicks" key reads as 0.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.setMinionType(compound.func_74762_e("MinionType"));
        this.deathTicks = compound.func_74762_e("DeathTicks");
    }
    
    /**
     * Writes only the type number and deathTicks besides the superclass data; master and
     * entityToHeal are not saved.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("MinionType", this.getMinionTypeInt());
        compound.func_74768_a("DeathTicks", this.deathTicks);
    }
    
    /**
     * Drops one stack of Items.field_151144_bL with metadata 0 at height offset 0.
     */
    protected void dropRareDrop(int early) {
        this.func_70099_a(new ItemStack(Items.field_151144_bL, 1, 0), 0.0F);
    }
    
    /**
     * The first three rolls apply to every type: nextInt(3 + L), nextInt(5 + L) and nextInt(3 + L)
     * items, where L is loottingLevel. With L = 0 these give 0–2, 0–4 and 0–2 items; with L = 2
     * they give 0–4, 0–6 and 0–4. After that, extra tiers open at type numbers 1, 2, 3 and 4.
     */
    protected void func_70628_a(boolean attackedRecently, int loottingLevel) {
        int j;
        int k;
        
        j = this.field_70146_Z.nextInt(3 + loottingLevel);
        
        for (k = 0; k < j; ++k) {
            this.func_145779_a(Items.field_151103_aS, 1);
        }
        
        j = this.field_70146_Z.nextInt(5 + loottingLevel);
        
        for (k = 0; k < j; ++k) {
            // func_70099_a with an ItemStack is used here instead of func_145779_a because this
            // drop needs metadata 15.
            this.func_70099_a(new ItemStack(Items.field_151100_aR, 1, 15), 0F);
        }
        
        j = this.field_70146_Z.nextInt(3 + loottingLevel);
        
        for (k = 0; k < j; ++k) {
            this.func_145779_a(Items.field_151032_g, 1);
        }
        
        // Each higher tier is tested inside the lower one, so type number 4 passes through all
        // four tiers. Each tier count is nextInt(2) plus, when L > 0, nextInt(L + 1); with L = 2
        // one tier yields 0 to 3 items.
        if (getMinionTypeInt() >= 1) {
            j = this.field_70146_Z.nextInt(2);
            
            if (loottingLevel > 0) {
                j += this.field_70146_Z.nextInt(loottingLevel + 1);
            }
            
            for (k = 0; k < j; ++k) {
                this.func_145779_a(Items.field_151062_by, 1);
            }
            
            if (getMinionTypeInt() >= 2) {
                j = this.field_70146_Z.nextInt(2);
                
                if (loottingLevel > 0) {
                    j += this.field_70146_Z.nextInt(loottingLevel + 1);
                }
                
                for (k = 0; k < j; ++k) {
                    this.func_145779_a(Items.field_151153_ao, 1);
                }
                
                if (getMinionTypeInt() >= 3) {
                    j = this.field_70146_Z.nextInt(2);
                    
                    if (loottingLevel > 0) {
                        j += this.field_70146_Z.nextInt(loottingLevel + 1);
                    }
                    
                    for (k = 0; k < j; ++k) {
                        // Cases 2, 3 and 4 all drop Items.field_151043_k, so each item from this
                        // tier is that item with chance 3/5 and each of the other two items with
                        // chance 1/5.
                        switch (this.field_70146_Z.nextInt(5)) {
                            case 0: {
                                this.func_145779_a(Items.field_151166_bC, 1);
                                break;
                            }
                            case 1: {
                                this.func_145779_a(Items.field_151045_i, 1);
                                break;
                            }
                            case 2: {
                                this.func_145779_a(Items.field_151043_k, 1);
                                break;
                            }
                            case 3: {
                                this.func_145779_a(Items.field_151043_k, 1);
                                break;
                            }
                            case 4: {
                                this.func_145779_a(Items.field_151043_k, 1);
                                break;
                            }
                        }
                    }
                    
                    // Highest tier: two fixed-chance seed rolls that looting does not change, then
                    // a count of 2 + nextInt(5), which is 2 to 6 items, plus nextInt(L + 1) when L
                    // > 0.
                    if (getMinionTypeInt() >= 4) {
                        // A 1 in 5 chance of PLEASANT_BLADE_SEED and, separately, a 1 in 100
                        // chance of MALGRUM_SEEDS.
                        if (this.field_70146_Z.nextInt(5) == 0) {
                            this.func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0F);
                        }
                        
                        if (this.field_70146_Z.nextInt(100) == 0) {
                            this.func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0F);
                        }
                        
                        j = 2 + this.field_70146_Z.nextInt(5);
                        
                        if (loottingLevel > 0) {
                            j += this.field_70146_Z.nextInt(loottingLevel + 1);
                        }
                        
                        for (k = 0; k < j; ++k) {
                            // Three equally likely picks, so each item type has chance 1/3 per
                            // item here.
                            switch (this.field_70146_Z.nextInt(3)) {
                                case 0: {
                                    this.func_145779_a(Items.field_151166_bC, 1);
                                    break;
                                }
                                case 1: {
                                    this.func_145779_a(Items.field_151045_i, 1);
                                    break;
                                }
                                case 2: {
                                    this.func_145779_a(Items.field_151043_k, 1);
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
     * Picks a random type and then passes func_110138_aP to func_70606_j, so health matches the
     * stats of the rolled type. Summoners in func_70071_h_ override the type right after this and
     * make the same func_70606_j call again. spawnGroupData is returned unchanged and compoundTag
     * is not read.
     */
    public SpawnGroupData finalizeSpawn(World world, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound compoundTag) {
        this.setRandomMinionType();
        this.func_70606_j(this.func_110138_aP());
        return spawnGroupData;
    }
    
    /**
     * One translation key per type; LOYALIST and any value with no case of its own fall through to
     * the loyalist key.
     */
    @Override
    public ITextComponent func_145748_c_() {
        switch (this.getMinionType()) {
            case PRIEST: {
                return new TextComponentTranslation("entity.thetitans.skeleton_priest");
            }
            case ZEALOT: {
                return new TextComponentTranslation("entity.thetitans.skeleton_zealot");
            }
            case BISHOP: {
                return new TextComponentTranslation("entity.thetitans.skeleton_bishop");
            }
            case TEMPLAR: {
                return new TextComponentTranslation("entity.thetitans.skeleton_templar");
            }
            
            default: {
                return new TextComponentTranslation("entity.thetitans.skeleton_loyalist");
            }
        }
    }
    
    /**
     * Type numbers 3 and above always report true; lower types report the inherited
     * field_70178_ae.
     */
    public boolean fireImmune() {
        if (this.getMinionTypeInt() >= 3) {
            return true;
        }
        
        return this.field_70178_ae;
    }
    
    /**
     * Each branch sets only the attributes it names through func_111128_a, so a value set by one
     * type stays when the type changes to one whose branch does not name it. For example, going
     * from ZEALOT to the default branch keeps field_111263_d at 0.5. The field_70728_aV values by
     * branch are 7, 15, 100, 200 and 1000.
     */
    @Override
    public void refreshAttributes() {
        switch (this.getMinionType()) {
            case PRIEST: {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0F);
                this.field_70728_aV = 15;
                break;
            }
            
            case ZEALOT: {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0F);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
                this.field_70728_aV = 100;
                break;
            }
            
            case BISHOP: {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0F);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.375D);
                this.field_70728_aV = 200;
                break;
            }
            
            case TEMPLAR: {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30.0F);
                this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0F);
                this.field_70728_aV = 1000;
                break;
            }
            
            default: {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0F);
                this.field_70728_aV = 7;
            }
        }
        
    }
    
    /**
     * Titan-team entities are refused first. With a master, the master's canAttack decides;
     * without one, both func_70685_l and canAttackEntity must pass.
     */
    public boolean canAttack(EntityLivingBase entityLivingBase) {
        if (IMinion.isTitanTeamEntity(entityLivingBase)) {
            return false;
        } else {
            if (this.getMaster() != null) {
                return this.getMaster().canAttack(entityLivingBase);
            }
            
            return this.func_70685_l(entityLivingBase) && this.canAttackEntity(entityLivingBase);
        }
        
    }
    
    /**
     * Rejects the skeleton titan type and this minion's own type; every other type is accepted.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.SKELETON_TITAN.get() && entityType != TheTitansNeoEntities.SKELETON_TITAN_MINION.get();
    }
    
    /**
     * Values by type: LOYALIST 0, PRIEST 2, ZEALOT 15, BISHOP 18, TEMPLAR 22, and any type with no
     * case of its own gives 0.
     */
    public int getArmorValue() {
        int i = 0;
        
        switch (this.getMinionType()) {
            case LOYALIST: {
                break;
            }
            case PRIEST: {
                i = i + 2;
                break;
            }
            case ZEALOT: {
                i = i + 15;
                break;
            }
            case BISHOP: {
                i = i + 18;
                break;
            }
            case TEMPLAR: {
                i = i + 22;
                break;
            }
        }
        
        if (i > 24) {
            i = 24;
        }
        
        return i;
    }
    
    /**
     * The three sound methods below follow the same rule: TEMPLAR uses the mod's titan skeleton
     * sounds, and every other type uses the stock sound events.
     */
    @Override
    protected SoundEvent func_184639_G() {
        
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_SKELETON_LIVING.get();

        } else {
            return SoundEvents.field_187854_fc;
        }
        
    }
    
    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_SKELETON_GRUNT.get();

        } else {
            return SoundEvents.field_187864_fh;
        }
        
    }
    
    @Override
    protected SoundEvent func_184615_bR() //Death Sound
    {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_SKELETON_DEATH.get();
        } else {
            return SoundEvents.field_187856_fd;
        }
        
    }
    
    /**
     * TEMPLAR adds 0.3 to func_70647_i. func_70636_d adds another 0.25 for the rally sound, so a
     * TEMPLAR's rally sound uses the base pitch plus 0.55.
     */
    public float getVoicePitch() {
        
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return this.func_70647_i() + 0.3F;
        } else {
            return this.func_70647_i();
        }
        
    }
    
    /**
     * The superclass reduction in func_70672_c runs first. A TEMPLAR then takes 0 from a source
     * whose func_76346_g is itself, and 15% of the remainder when the source's func_76355_l string
     * equals DamageSource.field_76376_m's, so 10 becomes 1.5.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damageAmount) {
        damageAmount = super.func_70672_c(damageSource, damageAmount);
        
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            if (damageSource.func_76346_g() == this) {
                damageAmount = 0.0F;
            }
            
            if (DamageSource.field_76376_m.func_76355_l().equals(damageSource.func_76355_l())) {
                damageAmount *= 0.15F;
            }
        }
        
        return damageAmount;
    }
    
    /**
     * The master's count for this type is reduced each time this runs, and it runs after the
     * superclass removal. The TEMPLAR death sequence reaches it at deathTicks 200.
     */
    @Override
    public void func_70106_y() {
        super.func_70106_y();
        
        if (this.getMaster() != null) {
            this.getMaster().retractMinionNumFromType(this.getMinionType());
        }
        
    }
    
    /**
     * A new target must get past three checks before the superclass stores it: it is not this mob,
     * not on the titan team, and accepted by canAttackEntity with true, asked of the master when
     * there is one and of this mob otherwise. A rejected target leaves the previous target in
     * place.
     */
    @Override
    public void func_70624_b(@Nullable EntityLivingBase entityLivingBase) {
        if (entityLivingBase == this) {
            return;
        } else {
            if (IMinion.isTitanTeamEntity(entityLivingBase)) {
                return;
            }
            
            if (this.getMaster() != null) {
                if (!this.getMaster().canAttackEntity(entityLivingBase, true)) {
                    return;
                }
            } else if (!this.canAttackEntity(entityLivingBase, true)) {
                return;
            }
            
            super.func_70624_b(entityLivingBase);
        }
        
    }
    
    /**
     * Runs only on the server side (field_72995_K false) and once both goal fields exist. Both
     * goals are removed before one is added back, so repeated calls never leave two weapon goals.
     * A held item of Items.field_151031_f selects the bow goal; anything else, including an empty
     * hand, selects melee.
     */
    public void reassessWeaponGoal() {
        if (this.meleeAttackGoal != null && this.rangedBowAttackGoal != null) {
            if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
                this.field_70714_bg.func_85156_a(this.meleeAttackGoal);
                this.field_70714_bg.func_85156_a(this.rangedBowAttackGoal);
                ItemStack itemstack = this.func_184614_ca();
                
                if (itemstack.func_77973_b() == Items.field_151031_f) {
                    this.field_70714_bg.func_75776_a(3, this.rangedBowAttackGoal);
                } else {
                    this.field_70714_bg.func_75776_a(3, this.meleeAttackGoal);
                }
                
            }
            
        }
        
    }
    
    public boolean doHurtTarget(Entity entityIn) {
        
        // The extra effect applies only when the base hit lands, the target is living and the type
        // number is 3 or more. The result is whether the base hit landed.
        boolean hit = super.func_70652_k(entityIn);
        if (hit && entityIn instanceof EntityLivingBase && this.getMinionTypeInt() >= 3) {
            EntityLivingBase livingEntity = ((EntityLivingBase) entityIn);
            // The effect lasts i times 20 ticks: 10 gives 200 ticks on difficulties other than
            // NORMAL and HARD, 20 gives 400 on NORMAL, and 30 gives 600 on HARD, always at
            // amplifier 0.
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
     * A hit is refused (false, nothing applied) when the source is on the titan team, when
     * func_180431_b holds, when a TEMPLAR is hit by a source whose func_76355_l equals the
     * RADIATION string, or when the source entity is another minion of this class or an
     * EntitySkeletonTitan. What remains is either dodged by a ZEALOT or passed to the superclass
     * after the rally below.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();
        
        if (IMinion.isTitanTeamDamageSource(damageSource)) {
            return false;
        } else if (!this.func_180431_b(damageSource) && (this.getMinionType() != EnumMinionType.TEMPLAR || !TheTitansNeoDamageTypes.RADIATION.toString().equals(damageSource.func_76355_l()))) {
            if (!(entity instanceof EntitySkeletonTitanMinion) && !(entity instanceof EntitySkeletonTitan)) {
                // A ZEALOT dodges only when the hit has a source entity and field_70702_br is
                // exactly 0. Each dodge sets field_70702_br to 0.01, 1 or -1, so no further hit is
                // dodged until causeFallDamage sets it back to 0.
                if (entity != null && this.field_70702_br == 0.0F && this.getMinionType() == EnumMinionType.ZEALOT) {
                    this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                    
                    // Three equally likely moves: a push along the negative z input with friction
                    // 0.99, or a sideways push of 1 or -1 on x with friction 0.25. Each is
                    // followed by func_70664_aZ, and the hit returns false so no damage is taken.
                    switch (this.field_70146_Z.nextInt(3)) {
                        case 0: {
                            this.field_191988_bg = -2.0F;
                            this.moveRelative(0.99F, new Vec3d(0.0D, 0.0D, -2.0D));
                            this.field_70702_br = 0.01F;
                            break;
                        }
                        
                        case 1: {
                            this.field_70702_br = 1.0F;
                            this.moveRelative(0.25F, new Vec3d(1.0D, 0.0D, 0.0D));
                            break;
                        }
                        
                        case 2: {
                            this.field_70702_br = -1.0F;
                            this.moveRelative(0.25F, new Vec3d(-1.0D, 0.0D, 0.0D));
                            break;
                        }
                    }
                    
                    this.func_70664_aZ();
                    return false;
                } else {
                    if (entity instanceof EntityLivingBase) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        
                        if (this.canAttack(livingEntity)) {
                            // The search box is this mob's box grown by 32 on each side, and the
                            // query excludes this mob itself, so the loop rallies the other
                            // minions of this class and the two lines after the loop handle this
                            // one. Each target passes through the filtered func_70624_b, so a
                            // minion whose checks reject the attacker keeps its current target.
                            List<Entity> remoteMinionEntities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));
                            
                            for (Entity minionEntity : remoteMinionEntities) {
                                if (minionEntity instanceof EntitySkeletonTitanMinion) {
                                    EntitySkeletonTitanMinion skeletonTitanMinion = (EntitySkeletonTitanMinion) minionEntity;
                                    skeletonTitanMinion.func_70624_b(livingEntity);
                                    skeletonTitanMinion.randomSoundDelay = this.field_70146_Z.nextInt(40);
                                }
                                
                            }
                            this.func_70624_b(livingEntity);
                            this.randomSoundDelay = this.field_70146_Z.nextInt(40);
                        }
                    }
                    
                    // The damage result comes from the superclass whether or not a rally happened.
                    return super.func_70097_a(damageSource, amount);
                }
                
            } else {
                return false;
            }
            
        } else {
            return false;
        }
        
    }
    
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        // Landing clears the movement inputs, which re-arms the zealot's dodge. No type takes fall
        // damage through this method.
        this.field_70702_br = 0.0F;
        this.field_191988_bg = 0.0F;
        return false;
    }
    
    public void performRangedAttack(EntityLivingBase entityLivingBase, float velocity) {
        
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            // Within a squared distance of the target's width squared plus 36, the TEMPLAR strikes
            // in melee. A target of width 0.6 gives 0.36 + 36 = 36.36, about 6.03 blocks. Farther
            // away, nextInt(5) picks one of five equally likely attacks.
            if (this.func_70068_e(entityLivingBase) < (double) (entityLivingBase.field_70130_N * entityLivingBase.field_70130_N) + 36D) {
                this.doHurtTarget(entityLivingBase);
            } else {
                int randomInt = this.field_70146_Z.nextInt(5);
                
                if (randomInt == 0) {
                    this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
                    // Aims at one third of the target's height measured from this mob's eye
                    // height, and adds 0.2 times the horizontal distance to the vertical aim.
                    // Spread is 14 minus 4 times the difficulty's func_151525_a, so a value of 3
                    // gives 2. Base damage is velocity times 2 plus a Gaussian times 0.25 plus
                    // that value times 0.11.
                    Arrow abstractArrow = new Arrow(this.field_70170_p);
                    double d0 = entityLivingBase.field_70165_t - this.field_70165_t;
                    double d1 = entityLivingBase.field_70163_u + (double) entityLivingBase.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
                    double d2 = entityLivingBase.field_70161_v - this.field_70161_v;
                    double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                    abstractArrow.setOwner(this);
                    abstractArrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                    abstractArrow.func_70186_c(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (14 - this.field_70170_p.func_175659_aa().func_151525_a() * 4));
                    abstractArrow.setCritArrow(true);
                    abstractArrow.setBaseDamage((double) (velocity * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double) ((float) this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));
                    
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(abstractArrow);
                    }
                    
                } else if (randomInt == 1) {
                    // HARMING is used unless the target is an AbstractSkeleton, which gets HEALING
                    // instead. The aim leads the target by one tick of its motion fields on x and
                    // z. Subtracting -20 raises field_70125_A by 20. Spread is the horizontal
                    // distance divided by 20, so a target 20 blocks away gives 1.0.
                    ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
                    
                    if (entityLivingBase instanceof AbstractSkeleton) {
                        itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                    }
                    
                    EntityPotion thrownPotion = new EntityPotion(this.field_70170_p, this, itemStack);
                    thrownPotion.field_70125_A -= -20.0F;
                    double d0 = entityLivingBase.field_70165_t + entityLivingBase.field_70159_w - this.field_70165_t;
                    double d1 = entityLivingBase.field_70163_u + (double) 0.5F - this.field_70163_u;
                    double d2 = entityLivingBase.field_70161_v + entityLivingBase.field_70179_y - this.field_70161_v;
                    double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                    thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                    thrownPotion.func_70186_c(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (d3 / 20.0D));
                    
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(thrownPotion);
                    }
                    
                } else if (randomInt == 2) {
                    // The fireball's direction spread is sqrt(distance) times 0.1, reached as the
                    // square root of the square root of the squared distance; a target 16 blocks
                    // away gives sqrt(sqrt(256)) = 4, so 0.4. World event 1018 is played only when
                    // func_174814_R is false.
                    double d0 = entityLivingBase.field_70165_t - this.field_70165_t;
                    double d1 = entityLivingBase.func_174813_aQ().field_72338_b + (double) (entityLivingBase.field_70131_O / 2.0F) - (this.field_70163_u + 1.6D);
                    double d2 = entityLivingBase.field_70161_v - this.field_70161_v;
                    double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(entityLivingBase))) * 0.1D;
                    
                    if (!this.func_174814_R()) {
                        this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
                    }
                    
                    EntitySmallFireball smallFireball = new EntitySmallFireball(this.field_70170_p, this, d0 + this.field_70146_Z.nextGaussian() * d3, d1, d2 + this.field_70146_Z.nextGaussian() * d3);
                    smallFireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                    
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(smallFireball);
                    }
                    
                } else if (randomInt == 3) {
                    // Spawns 256 copies of Items.field_151103_aS at the target, each with
                    // func_174867_a(6000), a lifespan of 40 to 59 and an upward func_70024_g of 1.
                    // On the server the target then gets effect field_82731_v for 100 ticks at
                    // amplifier 2 and 5 from DamageSource.field_82727_n, and its field_70172_ad is
                    // set to 1.
                    this.func_184185_a(SoundEvents.field_187856_fd, 1.0F, 0.5F);
                    this.field_70170_p.func_184148_a(null, entityLivingBase.field_70165_t, entityLivingBase.field_70163_u, entityLivingBase.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
                    
                    for (int i = 0; i < 256; ++i) {
                        EntityItem itemEntity = new EntityItem(this.field_70170_p, entityLivingBase.field_70165_t, entityLivingBase.field_70163_u, entityLivingBase.field_70161_v, new ItemStack(Items.field_151103_aS));
                        itemEntity.func_174867_a(6000);
                        itemEntity.lifespan = 40 + this.field_70146_Z.nextInt(20);
                        itemEntity.func_70024_g(0D, 1D, 0D);
                        
                        if (!this.field_70170_p.field_72995_K) {
                            this.field_70170_p.func_72838_d(itemEntity);
                        }
                        
                    }
                    
                    if (!this.field_70170_p.field_72995_K) {
                        entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 2));
                    }
                    
                    if (!this.field_70170_p.field_72995_K) {
                        entityLivingBase.func_70097_a(DamageSource.field_82727_n, 5.0F);
                        entityLivingBase.field_70172_ad = 1;
                    }
                    
                } else if (randomInt == 4) {
                    // Same aim as the plain arrow case, but with a fixed spread of 1.0, and no
                    // base damage is set on this arrow.
                    this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
                    EntityHarcadiumArrow arrow = new EntityHarcadiumArrow(this.field_70170_p);
                    double d0 = entityLivingBase.field_70165_t - this.field_70165_t;
                    double d1 = entityLivingBase.field_70163_u + (double) entityLivingBase.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
                    double d2 = entityLivingBase.field_70161_v - this.field_70161_v;
                    double d3 = Math.sqrt(d0 * d0 + d2 * d2);
                    arrow.setOwner(this);
                    arrow.func_70107_b(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v);
                    arrow.func_70186_c(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, 1.0f);
                    arrow.setCritArrow(true);
                    
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(arrow);
                    }
                    
                }
            }
        } else {
            // Every other type uses the superclass ranged attack. The override below routes
            // func_82196_d back here, and this line calls the superclass version directly, so the
            // two never call each other in a loop.
            super.func_82196_d(entityLivingBase, velocity);
        }
        
    }
    
    @Override
    public void func_82196_d(EntityLivingBase entityLivingBase, float velocity) {
        this.performRangedAttack(entityLivingBase, velocity);
    }
    
    public void func_184724_a(boolean swingingArms) {
        
    }
    
    /**
     * The combined test counts down only while the delay is positive and fires once, on the tick
     * it reaches 0. The sound is pitched at getVoicePitch plus 0.25.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0) {
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
        }
    }
    
    /**
     * Always calls the superclass drop routine with true and 0, whatever the actual death context.
     * The TEMPLAR sequence uses this to drop loot several times.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }
    
    /**
     * Handles the death animation.
     */
    @Override
    protected void func_70609_aI() {
        // A TEMPLAR runs its own sequence: field_70725_aQ is held at 0, field_70173_aa is stepped
        // back by one, deathTicks goes up by one, motion is zeroed, and func_70091_d is asked to
        // move the body 0.1 up on each call. Other types use the superclass handling.
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.field_70725_aQ = 0;
            --this.field_70173_aa;
            ++this.deathTicks;
            this.setDeltaMovement(0.0D, 0.0D, 0.0D);
            this.offset(MoverType.SELF, new Vec3d(0.0D, 0.1D, 0.0D));
            
            if (this.getMaster() != null) {
                double mx = this.field_70165_t - this.getMaster().field_70165_t;
                double my = this.field_70163_u + this.field_70131_O / 2.0F - (this.getMaster().field_70163_u + this.getMaster().field_70131_O / 2.0F);
                double mz = this.field_70161_v - this.getMaster().field_70161_v;
                // The particle count is twice the distance to the master, truncated: 10 blocks
                // gives 20 particles. d9 runs from 0 to 1 in even steps, so the sparks stretch
                // from this mob's eye level along the offset toward the master. The Math.max keeps
                // the divisor at least 1 when there is only one particle.
                short particleCount = (short) (this.distanceTo(this.getMaster()) * 2);
                
                for (int i = 0; i < particleCount; ++i) {
                    double d9 = (double) i / Math.max((double) particleCount - 1.0D, 1.0D);
                    double d6 = this.field_70165_t + mx * -d9;
                    double d7 = this.field_70163_u + (double) this.func_70047_e() + my * -d9;
                    double d8 = this.field_70161_v + mz * -d9;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d6, d7, d8, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c);
                }
                
            }
            
            // World event 1028 is played once, on the first tick of the sequence, unless
            // func_174814_R is set.
            if (this.deathTicks == 1 && !this.func_174814_R()) {
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            }
            
            // Server only: fires on deathTicks 155, 160 and so on up to 200, which is 10 calls. At
            // 200 the final step below calls it once more, for 11 in all.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
                this.dropAllDeathLoot(DamageSource.field_76377_j);
            }
            
            // Huge explosion particles appear on each of the 21 ticks from 180 to 200 inclusive.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                float f3 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                float f4 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
                float f5 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + (double) f3, this.field_70163_u + (double) this.func_70047_e() + (double) f4, this.field_70161_v + (double) f5, 0.0D, 0.0D, 0.0D);
            }
            
            float f = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
            float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (double) f, this.field_70163_u + (double) this.func_70047_e() + (double) f1, this.field_70161_v + (double) f2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + (double) f, this.field_70163_u + (double) this.func_70047_e() + (double) f1, this.field_70161_v + (double) f2, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian());
            
            // At tick 200 the master receives a hundredth of its func_110138_aP through
            // func_70691_i, with 100 particles across its box. Then, on the server and only while
            // field_70128_L is false, loot drops, entity state 60 is broadcast, and func_70106_y
            // retracts this minion from the master's count.
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100F);
                    
                    for (int i = 0; i < 100; ++i) {
                        double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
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
        super.func_70071_h_();
        // A PRIEST acts every 40 ticks while entityToHeal is set. If the ally's func_110143_aJ is
        // below its func_110138_aP, the priest swings its main hand, turns to face the ally and
        // passes 4 to the ally's func_70691_i; otherwise entityToHeal is cleared. The sound plays
        // in both cases.
        if (this.getMinionType() == EnumMinionType.PRIEST) {
            if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
                
                if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
                    this.func_184609_a(EnumHand.MAIN_HAND);
                    this.lookAt(this.getEntityToHeal(), 180, this.getHeadRotSpeed());
                    this.getEntityToHeal().func_70691_i(4.0F);
                } else {
                    this.setEntityToHeal(null);
                }
                
            }
        } else if (this.getMinionType() == EnumMinionType.ZEALOT) {
            if (this.func_70638_az() != null) {
                // With a target, a ZEALOT calls doHurtTarget on every tick in which the squared
                // distance is under 4, which means within 2 blocks.
                double d0 = this.func_70068_e(this.func_70638_az());
                
                if (d0 < 4D) {
                    this.doHurtTarget(this.func_70638_az());
                }
                
                // A leap needs this mob on the ground, the target within 16 blocks (squared 256),
                // more than 3 above, and a 1 in 40 roll. It then gets effect field_76430_j for 60
                // ticks at amplifier 7, jumps, and gains 0.5625 times the unit horizontal
                // direction to the target plus 0.75 of its current horizontal motion.
                if (this.onGround() && d0 < 256D && this.func_70638_az().field_70163_u > this.field_70163_u + 3D && this.field_70146_Z.nextInt(40) == 0) {
                    this.lookAt(this.func_70638_az(), 180f, 180f);
                    this.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 60, 7));
                    double d01 = this.func_70638_az().field_70165_t - this.field_70165_t;
                    double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                    float f2 = (float) Math.sqrt(d01 * d01 + d1 * d1);
                    this.func_70664_aZ();
                    this.setDeltaMovement(d01 / (double) f2 * 0.75D * (double) 0.75D + this.getDeltaMovement().field_72450_a * 0.75D, this.getDeltaMovement().field_72448_b, d1 / (double) f2 * 0.75D * 0.75D + this.getDeltaMovement().field_72449_c * 0.75D);
                }
                
            }
        } else if (this.getMinionType() == EnumMinionType.BISHOP) {
            // A masterless, living BISHOP on the server, on any difficulty but PEACEFUL, makes two
            // independent rolls in [0, 100) each tick against the config rates, so each rate is a
            // percent chance per tick: 0.5 means on average one summon every 200 ticks. Type 0 and
            // type 1 minions are summoned.
            if (this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomRate = this.field_70146_Z.nextFloat() * 100F;
                
                if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) {
                    EntitySkeletonTitanMinion skeletonTitanMinion = new EntitySkeletonTitanMinion(this.field_70170_p);
                    skeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    skeletonTitanMinion.setYRot(this.getYRot());
                    // finalizeSpawn rolls a random type and setMinionType then replaces it. Health
                    // is set again afterwards because setMinionType changed the attributes without
                    // touching health.
                    skeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(skeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    skeletonTitanMinion.setMinionType(0);
                    skeletonTitanMinion.func_70606_j(skeletonTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(skeletonTitanMinion);
                }
                
                randomRate = this.field_70146_Z.nextFloat() * 100F;
                
                if (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) {
                    EntitySkeletonTitanMinion skeletonTitanMinion = new EntitySkeletonTitanMinion(this.field_70170_p);
                    skeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    skeletonTitanMinion.setYRot(this.getYRot());
                    skeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(skeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    skeletonTitanMinion.setMinionType(1);
                    skeletonTitanMinion.func_70606_j(skeletonTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(skeletonTitanMinion);
                }
                
            }
            
        } else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            // TEMPLAR passes 1 to func_70691_i every 40 ticks and makes further random calls
            // through the world's random. The lower tiers stack: with func_110138_aP at 1800 the
            // thresholds are 1350, 900, 450 and 90, and below 90 every roll below can fire on the
            // same tick.
            if (this.field_70173_aa % 40 == 0) {
                this.func_70691_i(1.0f);
            }
            
            if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
                this.func_70691_i(2.0f);
            }
            
            if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
                this.func_70691_i(2.0f);
            }
            
            if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.5D) {
                this.func_70691_i(5.0f);
            }
            
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25D) {
                this.func_70691_i(5.0f);
            }
            
            if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05D) {
                this.func_70691_i(200.0f);
            }
            
            // While airborne and falling, vertical motion is multiplied by 0.6 each tick, which
            // slows the fall.
            if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0D) {
                this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6d, this.getDeltaMovement().field_72449_c);
            }
            
            // The same summoning pattern as BISHOP, with three rolls that add type 0, 1 and 2
            // minions. It checks func_110143_aJ above 0 instead of func_70089_S.
            if (this.getMaster() == null && this.func_110143_aJ() > 0.0F && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                float randomRate = this.field_70146_Z.nextFloat() * 100F;
                
                if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) {
                    EntitySkeletonTitanMinion skeletonTitanMinion = new EntitySkeletonTitanMinion(this.field_70170_p);
                    skeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    skeletonTitanMinion.setYRot(this.getYRot());
                    skeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(skeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    skeletonTitanMinion.setMinionType(0);
                    skeletonTitanMinion.func_70606_j(skeletonTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(skeletonTitanMinion);
                }
                
                randomRate = this.field_70146_Z.nextFloat() * 100F;
                
                if (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) {
                    EntitySkeletonTitanMinion skeletonTitanMinion = new EntitySkeletonTitanMinion(this.field_70170_p);
                    skeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    skeletonTitanMinion.setYRot(this.getYRot());
                    skeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(skeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    skeletonTitanMinion.setMinionType(1);
                    skeletonTitanMinion.func_70606_j(skeletonTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(skeletonTitanMinion);
                }
                
                randomRate = this.field_70146_Z.nextFloat() * 100F;
                
                if (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) {
                    EntitySkeletonTitanMinion skeletonTitanMinion = new EntitySkeletonTitanMinion(this.field_70170_p);
                    skeletonTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    skeletonTitanMinion.setYRot(this.getYRot());
                    skeletonTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(skeletonTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                    skeletonTitanMinion.setMinionType(2);
                    skeletonTitanMinion.func_70606_j(skeletonTitanMinion.func_110138_aP());
                    this.field_70170_p.func_72838_d(skeletonTitanMinion);
                }
                
            }
            
            // Three cloud particles spawn per tick while airborne; on the ground field_70160_al is
            // cleared, and the climb below sets it again.
            if (!this.onGround()) {
                for (int i = 0; i < 3; ++i) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * (double) this.field_70130_N, 0, 0, 0);
                }
                
            } else {
                this.field_70160_al = false;
            }
            
            // With a target, a 1 in 60 roll per tick sets the pattern: 0 (hover and chase) when
            // airborne, 1 (no steering) on the ground.
            if (this.func_70638_az() != null && this.field_70146_Z.nextInt(60) == 0) {
                if (!this.onGround())
                {
                    this.attackPattern = 0;
                } else {
                    this.attackPattern = 1;
                }
            }
            
            // Every 100 ticks this calls func_70664_aZ, re-rolls heightOffset and forces the
            // pattern back to 0, so ground mode lasts at most until the next reset.
            --this.heightOffsetUpdateTime;
            
            if (this.heightOffsetUpdateTime <= 0) {
                this.func_70664_aZ();
                this.heightOffsetUpdateTime = 100;
                this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
                this.attackPattern = 0;
            }
            
            if (this.attackPattern == 0 && this.func_70638_az() != null) {
                // The argument is 0.4 minus the current vertical motion, so an additive push
                // leaves vertical motion at exactly 0.4 however fast the mob was moving before.
                if (this.func_70638_az().field_70163_u + (double) this.func_70638_az().func_70047_e() > this.field_70163_u + (double) this.func_70047_e() + (double) this.heightOffset) {
                    this.func_70024_g(0.0D, (0.4D - this.getDeltaMovement().field_72448_b), 0.0D);
                    this.field_70160_al = true;
                }
                
                this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40F);
                
                double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
                double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                double d3 = d0 * d0 + d1 * d1;
                
                // Chases only when the horizontal squared distance exceeds both widths squared
                // plus 16; two widths of 0.6 give 16.72, about 4.09 blocks. The push works like
                // the climb, so horizontal motion ends at 0.6 toward the target.
                if (d3 > (double) (this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 16.0F)) {
                    double d5 = Math.sqrt(d3);
                    this.func_70024_g(d0 / d5 * 0.6D - this.getDeltaMovement().field_72450_a, 0D, d1 / d5 * 0.6D - this.getDeltaMovement().field_72449_c);
                }
                
            }
            
            // The burst looks at entities within 8 on each side of the box. On the server and
            // while alive it fires every 160 ticks, or every 40 when func_110143_aJ is below half
            // of func_110138_aP. It calls func_72876_a with strength 8 and false, then gives every
            // attackable living entity in range an upward push of 0 to 1 and ELECTRIC_JUDGMENT for
            // 10 ticks at amplifier 1.
            List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8D, 8D, 8D));
            
            if (!entities.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % ((this.func_110143_aJ() < (float) (this.func_110138_aP() / 2.0F)) ? 40 : 160) == 0) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8F, false);
                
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
}
