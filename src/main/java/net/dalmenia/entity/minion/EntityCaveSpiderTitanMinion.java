/*
 * Defines a cave-spider minion whose stored integer type decides its stats, name, armor, sounds,
 * drops, damage rules and per-tick behaviour; getMinionType exposes the same value as an enum with
 * PRIEST, ZEALOT, BISHOP, TEMPLAR and a default case. The type sits in a synced data parameter,
 * and setMinionType always re-runs refreshAttributes, so stats follow any type change, including
 * one read back from NBT. Spawning picks a random type, which summon code then overrides. Each
 * tick, func_70071_h_ runs one branch per type: healing an ally, dodging and leaping, summoning,
 * or hovering with area pulses. hurt filters out team and kin damage and spreads aggro to nearby
 * minions, while tickDeath gives TEMPLAR a 200-tick death that heals its master.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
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
import net.minecraft.world.entity.MoverType;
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
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.EntityAISpiderAttack;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityCaveSpiderTitanMinion extends EntityCaveSpider implements RangedAttackMob, IMinion {

    /**
     * Synced integer holding the minion type. func_70088_a registers it with 0, so every new
     * minion starts at the base type until setMinionType or finalizeSpawn changes it.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityCaveSpiderTitanMinion.class, DataSerializers.field_187192_b);
    /**
     * Built with speed 1.0, interval 10 and range 64, but never added in func_184651_r. Only the
     * TEMPLAR tick adds and removes it, driven by attackPattern.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
    /**
     * Set from outside through setMaster. When non-null, it decides what this minion may attack.
     * It is told when this minion is removed, and a dying TEMPLAR heals it and draws sparks toward
     * it.
     */
    public EntityTitan master;
    /**
     * Only the PRIEST branch of the tick reads this, and it clears it again once the ally reaches
     * full func_110138_aP.
     */
    private EntityLivingBase entityToHeal;
    /**
     * TEMPLAR only. 0 means hover over the target and chase it, and leads to the ranged goal being
     * re-added. 1 is set when a reroll happens while the minion is on the ground.
     */
    private int attackPattern;
    /**
     * The TEMPLAR climbs while the target's eye height is more than this far above its own eye
     * height. Rerolls give values from 0.5 to 3.5.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown to the next TEMPLAR hop and heightOffset reroll. It starts at 0, so the first
     * TEMPLAR tick rerolls at once.
     */
    private int heightOffsetUpdateTime;
    /**
     * Counts TEMPLAR death frames. It is saved to NBT so a reloaded dying TEMPLAR resumes at the
     * same stage.
     */
    public int deathTicks;
    public int randomSoundDelay;
    /**
     * Ticks left before a delayed hurt sound in func_70636_d. Zero means nothing is pending; hurt
     * sets it to 0..39 on every minion it rallies.
     */
    public int randSoundDelay;
    /**
     * Dodge and leap state. A non-zero xxa blocks further ZEALOT dodges until the ZEALOT tick
     * zeroes it on the ground.
     */
    public float xxa;
    public float zza;
    /**
     * Set while the TEMPLAR pushes itself upward and cleared when it lands.
     */
    public boolean hasImpulse;

    /**
     * The EntityType argument is not passed on; only the world reaches super. Stats for the stored
     * type are applied first, then func_70606_j gets func_110138_aP's value, the same pairing used
     * after every type change in this class.
     */
    public EntityCaveSpiderTitanMinion(EntityType<? extends EntityCaveSpiderTitanMinion> entityType, World world) {
        super(world);
        // The instanceof check keeps the cast from failing if a different navigator is in use;
        // three boolean options are turned on only for a ground navigator.
        if (func_70661_as() instanceof PathNavigateGround) {
            PathNavigateGround pathNavigateGround = (PathNavigateGround)func_70661_as();
            pathNavigateGround.func_179688_b(true);
            pathNavigateGround.func_179691_c(true);
            pathNavigateGround.func_179693_d(true);
        }
        refreshAttributes();
        func_70606_j(func_110138_aP());
    }

    /**
     * Used by the BISHOP and TEMPLAR summon code, which has only a world to hand; the entity type
     * comes from the mod registry.
     */
    public EntityCaveSpiderTitanMinion(World world) {
        this(TheTitansNeoEntities.CAVE_SPIDER_TITAN_MINION.get(), world);
    }

    /**
     * Sets only three base attributes. The field_111267_a and field_111264_e values come later
     * from refreshAttributes per type, and the 0.25 given to field_111263_d matches the value
     * refreshAttributes resets it to.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder().add(SharedMonsterAttributes.field_111265_b, 36.0D).add(SharedMonsterAttributes.field_111263_d, 0.25D).add(SharedMonsterAttributes.field_111266_c, 1.0D);
    }

    /**
     * Keeps the inherited goals and adds four at priority 0 plus a spider attack at 4. The
     * door-breaking predicate accepts every difficulty, and the master finder searches 100 blocks
     * but accepts only an EntityCaveSpiderTitan. Targets come from a titan-aware selector using
     * the CaveSpiderTitan predicate.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> {
            return true;
        }));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, (master) -> {
            return master instanceof EntityCaveSpiderTitan;
        }));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70714_bg.func_75776_a(4, new EntityAISpiderAttack(this));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.CaveSpiderTitan));
    }

    /**
     * Raw synced value. Every numeric threshold in this class, such as >= 3 for fire immunity or
     * >= 4 for extra drops, compares against this.
     */
    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Stats are refreshed right away, but health is not refilled here; finalizeSpawn and the
     * summon code call func_70606_j afterwards themselves.
     */
    @Override
    public void setMinionType(int type) {
        this.field_70180_af.func_187227_b(MINION_TYPE, type);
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

    @Override
    public EntityLivingBase getEntityToHeal() {
        return this.entityToHeal;
    }

    @Override
    public void setEntityToHeal(EntityLivingBase entityToHeal) {
        this.entityToHeal = entityToHeal;
    }

    /**
     * Builds a new vector from the three motion fields on every call, so code that reads all three
     * components calls it three times.
     */
    public Vec3d getDeltaMovement() {
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    /**
     * Besides writing the three motion fields, it sets field_70133_I to true on every call.
     */
    public void setDeltaMovement(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        this.field_70133_I = true;
    }

    public void setXRot(float rotationPitch) {
        this.field_70125_A = rotationPitch;
    }

    public float getXRot() {
        return this.field_70125_A;
    }

    public void setYRot(float rotationYaw) {
        this.field_70177_z = rotationYaw;
    }

    public float getYRot() {
        return this.field_70177_z;
    }

    public boolean onGround() {
        return this.field_70122_E;
    }

    /**
     * Always reports success whatever func_70690_d does. The two-argument overload ignores the
     * attacking entity.
     */
    public boolean addEffect(PotionEffect potionEffect) {
        this.func_70690_d(potionEffect);
        return true;
    }

    public boolean addEffect(PotionEffect potionEffect, Entity attackingEntity) {
        this.func_70690_d(potionEffect);
        return true;
    }

    public void func_184724_a(boolean set) {
    }

    /**
     * Forwards to performRangedAttack, so this is the path by which ranged calls reach that
     * method.
     */
    public void func_82196_d(EntityLivingBase target, float impulse) {
        this.performRangedAttack(target, impulse);
    }

    /**
     * Wraps the item in a stack of `value` items, dropped with zero height offset.
     */
    protected EntityItem spawnAtLocation(Item item, int value) {
        return this.func_70099_a(new ItemStack(item, value), 0.0F);
    }

    protected EntityItem spawnAtLocation(ItemStack itemStack, float heightOffset) {
        return this.func_70099_a(itemStack, heightOffset);
    }

    /**
     * The vector's x, y and z become the first three arguments of the super call, and the speed is
     * passed last.
     */
    public void moveRelative(float speed, Vec3d map) {
        super.func_191958_b((float)map.field_72450_a, (float)map.field_72448_b, (float)map.field_72449_c, speed);
    }

    /**
     * The type argument is ignored; the move always uses the older MoverType.SELF with the
     * vector's three components.
     */
    public void offset(MoverType type, Vec3d map) {
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, map.field_72450_a, map.field_72448_b, map.field_72449_c);
    }

    public void jumpFromGround() {
        this.func_70664_aZ();
    }

    public float distanceTo(Entity attackTarget) {
        return this.func_70032_d(attackTarget);
    }

    /**
     * Fixed at 40; the PRIEST uses it as the pitch limit when turning toward the ally it heals.
     */
    public int getHeadRotSpeed() {
        return 40;
    }

    public void lookAt(Entity entity, float yaw, float pitch) {
        this.func_70625_a(entity, yaw, pitch);
    }

    /**
     * Registering the type with 0 here is what gives a fresh minion the base type before any spawn
     * logic runs.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    /**
     * Going through setMinionType re-applies the type's stats after loading. Restoring deathTicks
     * lets a TEMPLAR death sequence continue after reload.
     */
    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.setMinionType(nbt.func_74762_e("MinionType"));
        this.deathTicks = nbt.func_74762_e("DeathTicks");
    }

    /**
     * Writes the same two keys that func_70037_a reads back.
     */
    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("MinionType", this.getMinionTypeInt());
        nbt.func_74768_a("DeathTicks", this.deathTicks);
    }

    protected void dropRareDrop(int rareDrop) {
    }

    /**
     * Drops build up by tier, because each type check is nested in the one before, so a type 4
     * minion rolls every tier. The first drop needs shouldDrop and a pass on one of two rolls: at
     * level 0, nextInt(1) is always 0, so only the 1-in-3 roll can pass, while at level 2 the
     * second roll passes two times in three.
     */
    protected void func_70628_a(boolean shouldDrop, int level) {
        if (shouldDrop && (this.field_70146_Z.nextInt(3) == 0 || this.field_70146_Z.nextInt(1 + level) > 0)) {
            this.spawnAtLocation(Items.field_151070_bp, 1);
        }

        // This count and the roll below do not check shouldDrop. At level 0 this gives 0 to 2
        // items, and at level 2 it gives 0 to 4.
        int j1 = this.field_70146_Z.nextInt(3 + level);

        int k1;
        for(k1 = 0; k1 < j1; ++k1) {
            this.spawnAtLocation(Items.field_151081_bc, 1);
        }

        // A 1-in-60 chance at level 0; any level above 0 adds a second way to pass.
        if (this.field_70146_Z.nextInt(60) == 0 || this.field_70146_Z.nextInt(1 + level) > 0) {
            this.spawnAtLocation(new ItemStack(Blocks.field_150321_G), 0.0F);
        }

        // Each tier from type 1 up gives 0 or 1 item, plus 0..level more when level is positive;
        // for example, level 2 gives 0 to 3.
        if (this.getMinionTypeInt() >= 1) {
            j1 = this.field_70146_Z.nextInt(2);
            if (level > 0) {
                j1 += this.field_70146_Z.nextInt(level + 1);
            }

            for(k1 = 0; k1 < j1; ++k1) {
                this.spawnAtLocation(Items.field_151062_by, 1);
            }

            if (this.getMinionTypeInt() >= 2) {
                j1 = this.field_70146_Z.nextInt(2);
                if (level > 0) {
                    j1 += this.field_70146_Z.nextInt(level + 1);
                }

                for(k1 = 0; k1 < j1; ++k1) {
                    this.spawnAtLocation(Items.field_151153_ao, 1);
                }

                if (this.getMinionTypeInt() >= 3) {
                    j1 = this.field_70146_Z.nextInt(2);
                    if (level > 0) {
                        j1 += this.field_70146_Z.nextInt(level + 1);
                    }

                    for(k1 = 0; k1 < j1; ++k1) {
                        // Cases 2, 3 and 4 drop the same item, so it comes out three times in five
                        // draws and the other two items once each.
                        switch(this.field_70146_Z.nextInt(5)) {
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
                        }
                    }

                    // Type 4 and up: one seed at a 1-in-5 chance and another at 1 in 100, then 2
                    // to 6 draws (plus 0..level) spread evenly over three items.
                    if (this.getMinionTypeInt() >= 4) {
                        if (this.field_70146_Z.nextInt(5) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
                        }

                        if (this.field_70146_Z.nextInt(100) == 0) {
                            this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
                        }

                        j1 = 2 + this.field_70146_Z.nextInt(5);
                        if (level > 0) {
                            j1 += this.field_70146_Z.nextInt(level + 1);
                        }

                        for(k1 = 0; k1 < j1; ++k1) {
                            switch(this.field_70146_Z.nextInt(3)) {
                                case 0:
                                    this.spawnAtLocation(Items.field_151166_bC, 1);
                                    break;
                                case 1:
                                    this.spawnAtLocation(Items.field_151045_i, 1);
                                    break;
                                case 2:
                                    this.spawnAtLocation(Items.field_151043_k, 1);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the difficulty and group data reach super; the world, reason and NBT arguments go
     * unused. A random type is chosen and health refilled, and the incoming group data is returned
     * unchanged. Summon code calls this and then overwrites the type.
     */
    public SpawnGroupData finalizeSpawn(World world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData livingEntityData, @Nullable NBTTagCompound nbt) {
        super.func_180482_a(difficulty, livingEntityData);
        this.setRandomMinionType();
        this.func_70606_j(this.func_110138_aP());
        return livingEntityData;
    }

    /**
     * Each enum value maps to its own translation key, and the default covers the base type and
     * any other value.
     */
    @Override
    public ITextComponent func_145748_c_() {
        switch(this.getMinionType()) {
            case PRIEST:
                return new TextComponentTranslation("entity.thetitans.cave_spider_priest", new Object[0]);
            case ZEALOT:
                return new TextComponentTranslation("entity.thetitans.cave_spider_zealot", new Object[0]);
            case BISHOP:
                return new TextComponentTranslation("entity.thetitans.cave_spider_bishop", new Object[0]);
            case TEMPLAR:
                return new TextComponentTranslation("entity.thetitans.cave_spider_templar", new Object[0]);
            default:
                return new TextComponentTranslation("entity.thetitans.cave_spider_loyalist", new Object[0]);
        }
    }

    /**
     * Type 3 and above always report immunity; lower types fall back to the inherited
     * field_70178_ae flag.
     */
    public boolean fireImmune() {
        return this.getMinionTypeInt() >= 3 ? true : this.field_70178_ae;
    }

    @Override
    public void refreshAttributes() {
        // Speed is reset first, so the Zealot's speed does not stay when the type changes.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        // Per-type values for field_111267_a, field_111264_e and field_70728_aV: default 16/2/6,
        // PRIEST 20/3/15, ZEALOT 80/7/50 (and speed 0.5), BISHOP 220/15/100, TEMPLAR 1100/30/500
        // (and field_111266_c 1.0).
        switch(this.getMinionType()) {
            case PRIEST:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
                this.field_70728_aV = 15;
                break;
            case ZEALOT:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
                this.field_70728_aV = 50;
                break;
            case BISHOP:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(220.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0D);
                this.field_70728_aV = 100;
                break;
            case TEMPLAR:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1100.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
                this.field_70728_aV = 500;
                break;
            default:
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0D);
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
                this.field_70728_aV = 6;
        }
    }

    /**
     * The checks run in order: titan-team entities are refused first, then a present master
     * decides alone, and only a masterless minion uses its own func_70685_l and canAttackEntity
     * checks.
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
     * Refuses exactly two entity types, the cave spider titan and this minion's own type; every
     * other type is allowed.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType == TheTitansNeoEntities.CAVE_SPIDER_TITAN.get() ? false : entityType != TheTitansNeoEntities.CAVE_SPIDER_TITAN_MINION.get();
    }

    /**
     * Fixed armor per type, from 0 for the default up to 22 for TEMPLAR.
     */
    public int getArmorValue() {
        switch(this.getMinionType()) {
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
     * Only TEMPLAR swaps to the mod's titan-spider sounds; every other type keeps the vanilla
     * SoundEvents fields, and the same split applies to the hurt and death sounds below.
     */
    protected SoundEvent func_184639_G() {
        return this.getMinionType() == EnumMinionType.TEMPLAR ? TheTitansNeoSounds.TITAN_SPIDER_LIVING.get() : SoundEvents.field_187817_fK;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return this.getMinionType() == EnumMinionType.TEMPLAR ? TheTitansNeoSounds.TITAN_SPIDER_GRUNT.get() : SoundEvents.field_187821_fM;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return this.getMinionType() == EnumMinionType.TEMPLAR ? TheTitansNeoSounds.TITAN_SPIDER_DEATH.get() : SoundEvents.field_187819_fL;
    }

    /**
     * TEMPLAR speaks 0.3 higher than the inherited pitch; func_70636_d adds a further 0.25 for
     * delayed hurt sounds.
     */
    public float getVoicePitch() {
        return this.getMinionType() == EnumMinionType.TEMPLAR ? super.func_70647_i() + 0.3F : super.func_70647_i();
    }

    /**
     * The inherited reduction runs first. For a TEMPLAR, damage whose source entity is itself then
     * drops to 0, and damage for which func_82725_o is true keeps 15%, so 20 becomes 3.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damageAmount) {
        damageAmount = super.func_70672_c(damageSource, damageAmount);
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            if (damageSource.func_76346_g() == this) {
                damageAmount = 0.0F;
            }

            if (damageSource.func_82725_o()) {
                damageAmount *= 0.15F;
            }
        }

        return damageAmount;
    }

    /**
     * After the inherited removal, the master is told to lower its count for this minion's type; a
     * masterless minion skips this.
     */
    @Override
    public void func_70106_y() {
        super.func_70106_y();
        if (this.getMaster() != null) {
            this.getMaster().retractMinionNumFromType(this.getMinionType());
        }

    }

    /**
     * Self-targeting and titan-team targets are ignored silently. Otherwise a master's
     * canAttackEntity(target, true) has the final say, or this minion's own when it has none, and
     * only an accepted target reaches super.
     */
    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        if (target != this) {
            if (!IMinion.isTitanTeamEntity(target)) {
                if (this.getMaster() != null) {
                    if (!this.getMaster().canAttackEntity(target, true)) {
                        return;
                    }
                } else if (!this.canAttackEntity(target, true)) {
                    return;
                }

                super.func_70624_b(target);
            }
        }
    }

    /**
     * Returns whether the base hit landed; on a living target, type 3 and above adds the effect.
     */
    public boolean doHurtTarget(Entity entity) {
        boolean hit = super.func_70652_k(entity);
        if (hit && entity instanceof EntityLivingBase && this.getMinionTypeInt() >= 3) {
            EntityLivingBase livingEntity = (EntityLivingBase)entity;
            // Effect length depends on difficulty: 10 seconds by default, 20 on NORMAL and 30 on
            // HARD, multiplied by 20 to give 200, 400 or 600 ticks at amplifier 0.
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
     * Rejections come in order: titan-team damage, damage func_180431_b refuses, "radiation"
     * damage for type 4 and up, and damage from another minion of this class or from the cave
     * spider titan. Only then can a ZEALOT dodge or the damage go through.
     */
    public boolean hurt(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();
        if (IMinion.isTitanTeamDamageSource(damageSource)) {
            return false;
        } else if (this.func_180431_b(damageSource)) {
            return false;
        } else if (this.getMinionTypeInt() >= 4 && "radiation".equals(damageSource.func_76355_l())) {
            return false;
        } else if (!(entity instanceof EntityCaveSpiderTitanMinion) && !(entity instanceof EntityCaveSpiderTitan)) {
            // Zealots dodge an attack by leaping aside instead of taking damage
            if (entity != null && this.xxa == 0.0F && this.getMinionType() == EnumMinionType.ZEALOT) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                // nextInt(3) picks right (1), left (2) or a stronger backward push (0). Each case
                // leaves xxa non-zero, with 0.01 in the backward case, so a second hit cannot
                // trigger another dodge until a ZEALOT tick on the ground resets it.
                switch(this.field_70146_Z.nextInt(3)) {
                    case 1:
                        this.xxa = 1.0F;
                        this.moveRelative(0.25F, new Vec3d(1.0D, 0.0D, 0.0D));
                        break;
                    case 2:
                        this.xxa = -1.0F;
                        this.moveRelative(0.25F, new Vec3d(-1.0D, 0.0D, 0.0D));
                        break;
                    default:
                        this.zza = -2.0F;
                        this.moveRelative(0.99F, new Vec3d(0.0D, 0.0D, -2.0D));
                        this.xxa = 0.01F;
                }

                // The jump ends the dodge, and returning false means the hit deals no damage.
                this.jumpFromGround();
                return false;
            } else {
                // Sources with no entity, or a non-living one, skip the rally and go straight to
                // super.
                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase livingEntity = (EntityLivingBase)entity;
                    if (this.canAttack(livingEntity)) {
                        // Every minion of this class within 32 blocks of the bounding box on each
                        // axis is told to target the attacker, with its own 0..39-tick delayed
                        // hurt sound. func_70624_b still applies its own checks to each of them.
                        List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));

                        for (Entity entity1 : list) {
                            if (entity1 instanceof EntityCaveSpiderTitanMinion) {
                                EntityCaveSpiderTitanMinion caveSpiderTitanMinion = (EntityCaveSpiderTitanMinion)entity1;
                                caveSpiderTitanMinion.func_70624_b(livingEntity);
                                caveSpiderTitanMinion.randSoundDelay = this.field_70146_Z.nextInt(40);
                            }
                        }

                        this.func_70624_b(livingEntity);
                        this.randSoundDelay = this.field_70146_Z.nextInt(40);
                    }
                }

                // Damage is applied through the inherited path only after the rally.
                return super.func_70097_a(damageSource, amount);
            }
        } else {
            return false;
        }
    }

    /**
     * TEMPLAR never takes fall damage and lands with its dodge state cleared, so it is ready for
     * the next move. Other types return true whatever the inherited handler did.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.xxa = 0.0F;
            this.zza = 0.0F;
            return false;
        } else {
            super.func_180430_e(fallDistance, multiplier);
            return true;
        }
    }

    /**
     * The swing always plays. Within melee reach the hit goes through doHurtTarget, so the type 3
     * effect can still apply; otherwise nextInt(5) picks one of the ranged moves below.
     */
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        this.func_184609_a(EnumHand.MAIN_HAND);
        // Reach is the target's width squared plus 36, compared with squared distance. For a
        // 0.6-wide target that is 36.36, about 6.03 blocks.
        if (this.func_70068_e(target) < (double)(target.field_70130_N * target.field_70130_N) + 36.0D) {
            this.doHurtTarget(target);
        } else {
            int i = this.field_70146_Z.nextInt(5);
            if (i == 0) {
                this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
                Arrow arrowEntity = new Arrow(this.field_70170_p);
                double d1 = target.field_70165_t - this.field_70165_t;
                // Aims at one-third of the target's height, measured from this minion's eye
                // height.
                double d3 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double)this.func_70047_e();
                double d5 = target.field_70161_v - this.field_70161_v;
                double d6 = Math.sqrt(d1 * d1 + d5 * d5);
                arrowEntity.setOwner(this);
                arrowEntity.func_70107_b(this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v);
                // The arc adds 0.2 of the horizontal distance to the vertical aim, so a target 10
                // blocks away gets 2.0 extra height. Speed is 1.6 and spread 1.0.
                arrowEntity.func_70186_c(d1, d3 + d6 * 0.20000000298023224D, d5, 1.6F, 1.0F);
                arrowEntity.setCritArrow(true);
                // Base damage is twice the velocity, plus gaussian noise scaled by 0.25, plus 0.11
                // times func_151525_a of the current difficulty.
                arrowEntity.setBaseDamage((double)(velocity * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + (double)((float)this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F));
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(arrowEntity);
                }
            } else if (i == 1) {
                // Thrown potions are HARMING, except against an EntitySkeleton, which gets HEALING
                // instead.
                ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
                if (target instanceof EntitySkeleton) {
                    itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                }

                EntityPotion potionEntity = new EntityPotion(this.field_70170_p, this, itemStack);
                potionEntity.field_70125_A += 20.0F;
                // Aim leads the target by adding its current x and z motion to the offset.
                double d1 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
                double d2 = target.field_70163_u + 0.5D - this.field_70163_u;
                double d5 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
                double d6 = Math.sqrt(d1 * d1 + d5 * d5);
                potionEntity.func_70107_b(this.field_70165_t, this.field_70163_u + (double)this.func_70047_e(), this.field_70161_v);
                // Spread grows with distance: d6 / 20 gives 1.0 at 20 blocks.
                potionEntity.func_70186_c(d1, d2 + d6 * 0.20000000298023224D, d5, 1.6F, (float)(d6 / 20.0D));
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(potionEntity);
                }
            } else if (i == 2) {
                double d1 = target.field_70165_t - this.field_70165_t;
                double d2 = target.func_174813_aQ().field_72338_b + (double)(target.field_70131_O / 2.0F) - (this.field_70163_u + (double)(this.field_70131_O / 2.0F));
                double d5 = target.field_70161_v - this.field_70161_v;
                // Fireball scatter is the fourth root of squared distance times 0.1. A squared
                // distance of 256 gives sqrt 16 = 4, then sqrt 4 = 2, so 0.2 becomes the Gaussian
                // scale.
                double d6 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;
                if (!this.func_174814_R()) {
                    this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
                }

                EntitySmallFireball smallfireballentity = new EntitySmallFireball(this.field_70170_p, this, d1 + this.field_70146_Z.nextGaussian() * d6, d2, d5 + this.field_70146_Z.nextGaussian() * d6);
                smallfireballentity.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(smallfireballentity);
                }
            } else if (i == 3) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
                // Picks a random spot up to 2 blocks past the target on each axis, floored to
                // whole block coordinates.
                int i2 = MathHelper.func_76128_c(target.field_70165_t + this.field_70146_Z.nextDouble() * 2.0D);
                int j2 = MathHelper.func_76128_c(target.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D);
                int k2 = MathHelper.func_76128_c(target.field_70161_v + this.field_70146_Z.nextDouble() * 2.0D);
                BlockPos blockpos = new BlockPos(i2, j2, k2);
                this.field_70170_p.func_180495_p(blockpos);
                // The block is only placed when func_175623_d accepts the spot and the mobGriefing
                // game rule is on. The effect on the target below applies either way on the
                // server.
                if (this.field_70170_p.func_175623_d(blockpos) && this.field_70170_p.func_82736_K().func_82766_b("mobGriefing")) {
                    this.field_70170_p.func_175656_a(blockpos, Blocks.field_150321_G.func_176223_P());
                }

                if (!this.field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 2));
                }
            } else if (i == 4) {
                this.func_184185_a(SoundEvents.field_187754_de, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F);
                this.func_184185_a(SoundEvents.field_187539_bB, 2.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.2F);
                if (!this.field_70170_p.field_72995_K) {
                    this.addEffect(new PotionEffect(MobEffects.field_76441_p, 200));
                }

                // This minion and every minion of its class within 32 blocks get the same 200-tick
                // effect, server-side only.
                List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));

                for (Entity entity1 : list) {
                    if (entity1 instanceof EntityCaveSpiderTitanMinion) {
                        EntityCaveSpiderTitanMinion caveSpiderTitanMinion = (EntityCaveSpiderTitanMinion)entity1;
                        if (!this.field_70170_p.field_72995_K) {
                            caveSpiderTitanMinion.addEffect(new PotionEffect(MobEffects.field_76441_p, 200));
                        }
                    }
                }
            } else if (i == 5) {
                this.func_184185_a(SoundEvents.field_187539_bB, 4.0F, (1.0F + this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat() * 0.2F) * 0.7F);
                if (!this.field_70170_p.field_72995_K) {
                    target.func_70015_d(10);
                    target.func_70097_a(DamageSource.field_76370_b, 20.0F);
                }

                target.func_70024_g(0.0D, 1.0D, 0.0D);
                if (!this.field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 2));
                }
            }
        }
    }

    /**
     * The countdown only moves while positive, and the sound plays on the tick it hits exactly
     * zero, so each delay set in hurt gives a single sound.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.randSoundDelay > 0 && --this.randSoundDelay == 0) {
            this.func_184185_a(this.func_184601_bQ((DamageSource)null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);
        }

    }

    /**
     * Always passes true and level 0 to super, whatever the damage source.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }

    /**
     * Only TEMPLAR takes this path; other types use the inherited handler. Each tick it holds
     * field_70725_aQ at 0, steps field_70173_aa back by one, stops all motion and rises 0.1,
     * stretching the death to 200 ticks of its own deathTicks counter.
     */
    protected void tickDeath() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.field_70725_aQ = 0;
            --this.field_70173_aa;
            ++this.deathTicks;
            this.setDeltaMovement(0.0D, 0.0D, 0.0D);
            this.offset(MoverType.SELF, new Vec3d(0.0D, 0.1D, 0.0D));
            if (this.getMaster() != null) {
                // Trail of sparks from this minion back to its master
                double d0 = this.field_70165_t - this.getMaster().field_70165_t;
                double d1 = this.field_70163_u + (double)(this.field_70131_O / 2.0F) - (this.getMaster().field_70163_u + (double)(this.getMaster().field_70131_O / 2.0F));
                double d2 = this.field_70161_v - this.getMaster().field_70161_v;
                // One spark per half block between the two: 10 blocks gives 20 sparks. The short
                // cast truncates the distance times 2.
                short particleCount = (short)((int)(this.distanceTo(this.getMaster()) * 2.0F));

                for(int j = 0; j < particleCount; ++j) {
                    // The fraction runs from 0 at this minion to 1 at the master, moving against
                    // the this-minus-master offset. Clamping the divisor to 1 avoids dividing by
                    // zero when only one spark is drawn.
                    double d3 = (double)j / Math.max((double)particleCount - 1.0D, 1.0D);
                    double particleX = this.field_70165_t + d0 * -d3;
                    double particleY = this.field_70163_u + (double)this.func_70047_e() + d1 * -d3;
                    double particleZ = this.field_70161_v + d2 * -d3;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, particleX, particleY, particleZ, this.getMaster().getDeltaMovement().field_72450_a, this.getMaster().getDeltaMovement().field_72448_b + 0.2D, this.getMaster().getDeltaMovement().field_72449_c, new int[0]);
                }
            }

            // World event 1028 fires once, on the first death tick, unless the minion is silent.
            if (this.deathTicks == 1 && !this.func_174814_R()) {
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            }

            // Loot drops on deathTicks 155, 160, and so on up to 200, ten calls, plus one more at
            // 200 below, eleven in all.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K) {
                this.dropAllDeathLoot(DamageSource.field_76377_j);
            }

            // Large explosion particles play on every tick from 180 through 200.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                float f3 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                float f4 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
                float f5 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + f3, this.field_70163_u + this.func_70047_e() + f4, this.field_70161_v + f5, 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Smoke and lava particles are spawned at one shared random point inside the body on
            // every death tick.
            float f = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            float f1 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O;
            float f2 = (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N;
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + f, this.field_70163_u + this.func_70047_e() + f1, this.field_70161_v + f2, 0.0D, 0.0D, 0.0D, new int[0]);
            this.field_70170_p.func_175688_a(EnumParticleTypes.LAVA, this.field_70165_t + f, this.field_70163_u + this.func_70047_e() + f1, this.field_70161_v + f2, this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), this.field_70146_Z.nextGaussian(), new int[0]);
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    // The master gains a hundredth of its func_110138_aP; a value of 10000 gives
                    // 100.
                    this.getMaster().func_70691_i(this.getMaster().func_110138_aP() / 100.0F);

                    for(int j = 0; j < 100; ++j) {
                        double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
                        double particleX = this.getMaster().field_70165_t + (double)(this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double)this.getMaster().field_70130_N;
                        double particleY = this.getMaster().field_70163_u + (double)(this.field_70146_Z.nextFloat() * this.getMaster().field_70131_O);
                        double particleZ = this.getMaster().field_70161_v + (double)(this.field_70146_Z.nextFloat() * this.getMaster().field_70130_N * 2.0F) - (double)this.getMaster().field_70130_N;
                        this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, particleX, particleY, particleZ, d2, d0, d1, new int[0]);
                    }
                }

                // Loot, entity status byte 60 and removal happen only on the server and only when
                // field_70128_L is not yet set. Removal also runs func_70106_y, which lowers the
                // master's count.
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    this.dropAllDeathLoot(DamageSource.field_76377_j);
                    this.field_70170_p.func_72960_a(this, (byte)60);
                    this.func_70106_y();
                }
            }
        } else {
            super.func_70609_aI();
        }

    }

    /**
     * Runs the inherited tick first, then exactly one type branch; the base type has no branch of
     * its own.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.getMinionType() == EnumMinionType.PRIEST) {
            // A PRIEST works in 40-tick pulses of 4 health each. An ally at 10 of 20 needs three
            // pulses, 120 ticks, since after two it is still at 18. A pulse that finds the ally
            // full clears it instead.
            if (this.getEntityToHeal() != null && this.field_70173_aa % 40 == 0) {
                this.func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);
                if (this.getEntityToHeal().func_110143_aJ() < this.getEntityToHeal().func_110138_aP()) {
                    this.func_184609_a(EnumHand.MAIN_HAND);
                    this.lookAt(this.getEntityToHeal(), 180.0F, (float)this.getHeadRotSpeed());
                    this.getEntityToHeal().func_70691_i(4.0F);
                } else {
                    this.setEntityToHeal(null);
                }
            }
        } else if (this.getMinionType() == EnumMinionType.ZEALOT) {
            // Landing zeroes xxa and zza, which is what lets a ZEALOT dodge again in hurt.
            if (this.onGround()) {
                this.xxa = 0.0F;
                this.zza = 0.0F;
            }

            if (this.func_70638_az() != null) {
                double distToEntity = this.func_70068_e(this.func_70638_az());
                // Squared distance under 0.8, about 0.89 blocks, triggers a melee hit on every
                // tick it holds.
                if (distToEntity < 0.8D) {
                    this.doHurtTarget(this.func_70638_az());
                }

                // Leap towards targets standing well above
                if (this.onGround() && distToEntity < 256.0D && this.func_70638_az().field_70163_u > this.field_70163_u + 3.0D && this.field_70146_Z.nextInt(40) == 0) {
                    this.lookAt(this.func_70638_az(), 180.0F, 180.0F);
                    if (!this.field_70170_p.field_72995_K) {
                        this.addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));
                    }

                    double deltaX = this.func_70638_az().field_70165_t - this.field_70165_t;
                    double deltaZ = this.func_70638_az().field_70161_v - this.field_70161_v;
                    float f1 = (float)Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
                    this.jumpFromGround();
                    // New horizontal speed is the unit direction times 0.5625 plus three-quarters
                    // of the current speed. A target due east with x motion 0.2 gives 0.5625 +
                    // 0.15 = 0.7125.
                    this.setDeltaMovement(deltaX / (double)f1 * 0.75D * 0.75D + this.getDeltaMovement().field_72450_a * 0.75D, this.getDeltaMovement().field_72448_b, deltaZ / (double)f1 * 0.75D * 0.75D + this.getDeltaMovement().field_72449_c * 0.75D);
                }
            }
        } else {
            float randomRate;
            if (this.getMinionType() == EnumMinionType.BISHOP) {
                // BISHOP summons only while masterless, func_70089_S is true, on the server and
                // off PEACEFUL.
                if (this.getMaster() == null && this.func_70089_S() && !this.field_70170_p.field_72995_K && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                    // The config values are percentages per tick: a rate of 0.5 passes about once
                    // every 200 ticks. The two rolls are independent, so both can spawn on one
                    // tick.
                    randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    EntityCaveSpiderTitanMinion caveSpiderTitanMinion;
                    if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().doubleValue()) {
                        caveSpiderTitanMinion = new EntityCaveSpiderTitanMinion(this.field_70170_p);
                        caveSpiderTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        caveSpiderTitanMinion.setYRot(this.getYRot());
                        // finalizeSpawn rolls a random type; the next two lines force the wanted
                        // type and refill health to its func_110138_aP.
                        caveSpiderTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(caveSpiderTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        caveSpiderTitanMinion.setMinionType(0);
                        caveSpiderTitanMinion.func_70606_j(caveSpiderTitanMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(caveSpiderTitanMinion);
                    }

                    randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().doubleValue()) {
                        caveSpiderTitanMinion = new EntityCaveSpiderTitanMinion(this.field_70170_p);
                        caveSpiderTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                        caveSpiderTitanMinion.setYRot(this.getYRot());
                        caveSpiderTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(caveSpiderTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        caveSpiderTitanMinion.setMinionType(1);
                        caveSpiderTitanMinion.func_70606_j(caveSpiderTitanMinion.func_110138_aP());
                        this.field_70170_p.func_72838_d(caveSpiderTitanMinion);
                    }
                }
            } else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
                // Fixed TEMPLAR regeneration is 1 health every 40 ticks, plus 2 at a 1-in-150
                // chance per tick.
                if (this.field_70173_aa % 40 == 0) {
                    this.func_70691_i(1.0F);
                }

                if (this.field_70170_p.field_73012_v.nextInt(150) == 1) {
                    this.func_70691_i(2.0F);
                }

                // Extra healing kicks in below 75%, 50%, 25% and 5% of func_110138_aP, each with
                // its own roll. At 50 of 1100, below the 55 threshold for 5%, all four rolls can
                // pass.
                if (this.field_70170_p.field_73012_v.nextInt(100) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.75D) {
                    this.func_70691_i(2.0F);
                }

                if (this.field_70170_p.field_73012_v.nextInt(35) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.5D) {
                    this.func_70691_i(5.0F);
                }

                if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.25D) {
                    this.func_70691_i(5.0F);
                }

                if (this.field_70170_p.field_73012_v.nextInt(30) == 1 && this.func_110143_aJ() < this.func_110138_aP() * 0.05D) {
                    this.func_70691_i(200.0F);
                }

                // While airborne and falling, vertical motion is cut to 60% each tick, giving a
                // slow descent.
                if (!this.onGround() && this.getDeltaMovement().field_72448_b < 0.0D) {
                    this.setDeltaMovement(this.getDeltaMovement().field_72450_a, this.getDeltaMovement().field_72448_b * 0.6D, this.getDeltaMovement().field_72449_c);
                }

                // Summons here need a masterless, server-side TEMPLAR with health above 0 and a
                // non-PEACEFUL difficulty, and follow the same pattern as the BISHOP with three
                // independent percentage rolls for types 0, 1 and 2.
                if (this.getMaster() == null && this.func_110143_aJ() > 0.0F && !this.field_70170_p.field_72995_K) {
                    EntityCaveSpiderTitanMinion caveSpiderTitanMinion;
                    if (this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                        randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                        if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().doubleValue()) {
                            caveSpiderTitanMinion = new EntityCaveSpiderTitanMinion(this.field_70170_p);
                            caveSpiderTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                            caveSpiderTitanMinion.setYRot(this.getYRot());
                            caveSpiderTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(caveSpiderTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                            caveSpiderTitanMinion.setMinionType(0);
                            caveSpiderTitanMinion.func_70606_j(caveSpiderTitanMinion.func_110138_aP());
                            this.field_70170_p.func_72838_d(caveSpiderTitanMinion);
                        }

                        randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                        if (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().doubleValue()) {
                            caveSpiderTitanMinion = new EntityCaveSpiderTitanMinion(this.field_70170_p);
                            caveSpiderTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                            caveSpiderTitanMinion.setYRot(this.getYRot());
                            caveSpiderTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(caveSpiderTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                            caveSpiderTitanMinion.setMinionType(1);
                            caveSpiderTitanMinion.func_70606_j(caveSpiderTitanMinion.func_110138_aP());
                            this.field_70170_p.func_72838_d(caveSpiderTitanMinion);
                        }

                        randomRate = this.field_70146_Z.nextFloat() * 100.0F;
                        if (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().doubleValue()) {
                            caveSpiderTitanMinion = new EntityCaveSpiderTitanMinion(this.field_70170_p);
                            caveSpiderTitanMinion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                            caveSpiderTitanMinion.setYRot(this.getYRot());
                            caveSpiderTitanMinion.finalizeSpawn(this.field_70170_p, this.field_70170_p.func_175649_E(caveSpiderTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                            caveSpiderTitanMinion.setMinionType(2);
                            caveSpiderTitanMinion.func_70606_j(caveSpiderTitanMinion.func_110138_aP());
                            this.field_70170_p.func_72838_d(caveSpiderTitanMinion);
                        }
                    }
                }

                if (!this.onGround()) {
                    for(int i = 0; i < 3; ++i) {
                        this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D, new int[0]);
                    }
                } else {
                    this.hasImpulse = false;
                }

                // A 1-in-60 roll per tick with a target first drops the ranged goal and re-adds it
                // only if the previous pattern was 0; the new pattern is set from ground state
                // afterwards.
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

                // Every 100 ticks the TEMPLAR hops, rerolls its hover height to between 0.5 and
                // 3.5, and switches back to pattern 0.
                --this.heightOffsetUpdateTime;
                if (this.heightOffsetUpdateTime <= 0) {
                    this.jumpFromGround();
                    this.heightOffsetUpdateTime = 100;
                    this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
                    this.attackPattern = 0;
                }

                // Hover above the target and close in horizontally
                if (this.attackPattern == 0 && this.func_70638_az() != null) {
                    // When the target's eye is above this minion's eye plus heightOffset,
                    // func_70024_g gets the gap between 0.4 and the current vertical motion.
                    if (this.func_70638_az().field_70163_u + (double)this.func_70638_az().func_70047_e() > this.field_70163_u + (double)this.func_70047_e() + (double)this.heightOffset) {
                        this.func_70024_g(0.0D, 0.4D - this.getDeltaMovement().field_72448_b, 0.0D);
                        this.hasImpulse = true;
                    }

                    this.func_70671_ap().func_75651_a(this.func_70638_az(), 180.0F, 40.0F);
                    double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
                    double deltaZ = this.func_70638_az().field_70161_v - this.field_70161_v;
                    double deltaX = d0 * d0 + deltaZ * deltaZ;
                    // The chase only pushes while the squared horizontal distance exceeds both
                    // widths squared plus 16. Widths of 0.7 and 1.0 give 17.49, about 4.18 blocks.
                    if (deltaX > (double)((this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N) + (this.field_70130_N * this.field_70130_N)) + 16.0D) {
                        double distToEntity = Math.sqrt(deltaX);
                        // The push is the unit direction times 0.6 minus the current x and z
                        // motion.
                        this.func_70024_g(d0 / distToEntity * 0.6D - this.getDeltaMovement().field_72450_a, 0.0D, deltaZ / distToEntity * 0.6D - this.getDeltaMovement().field_72449_c);
                    }
                }

                // The pulse needs any entity within 8 blocks of the bounding box. It repeats every
                // 160 ticks, or every 40 once health is below half of func_110138_aP.
                List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
                if (!list.isEmpty() && !this.field_70170_p.field_72995_K && this.func_70089_S() && this.field_70173_aa % (this.func_110143_aJ() < this.func_110138_aP() / 2.0F ? 40 : 160) == 0) {
                    // func_72876_a gets strength 8 and a false flag, then each living entity that
                    // canAttack allows gets a random upward push of 0 to 1 and a 10-tick amplifier
                    // 1 effect.
                    this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 8.0F, false);

                    for (Entity entity : list) {
                        if (entity != null && entity instanceof EntityLivingBase) {
                            EntityLivingBase livingEntity = (EntityLivingBase)entity;
                            if (this.canAttack(livingEntity)) {
                                livingEntity.func_70024_g(0.0D, this.field_70146_Z.nextDouble(), 0.0D);
                                if (!this.field_70170_p.field_72995_K) {
                                    livingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
