/*
 * A zombie mob whose synced integer tier selects its stats, armor, display name, drops, sounds and
 * per-tick behavior: tier 0 falls to the default branches, and PRIEST, ZEALOT, BISHOP and TEMPLAR
 * each add their own branch in func_70071_h_. An optional EntityTitan master shapes the mob's
 * conduct: when one is set, target choice and attack checks defer to it, removal reports the tier
 * back to it, and a TEMPLAR's death sequence heals it. Incoming damage from outsiders rallies
 * every minion of this class within 32 blocks onto the attacker. Tier changes must go through
 * setMinionType, which calls refreshAttributes, and health is reset to func_110138_aP afterwards
 * so the new maximum applies.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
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
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.EntityAIZombieAttack;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Implements RangedAttackMob so rangedAttackGoal can call back into performRangedAttack, and
 * IMinion for the master, heal-target and tier contract shared with the titan code.
 */
public class EntityZombieTitanMinion extends EntityZombie implements RangedAttackMob, IMinion {
    /**
     * Tier index kept in the entity's synced data; 0 is the default registered in func_70088_a and
     * selects the loyalist branches.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityZombieTitanMinion.class, DataSerializers.field_187192_b);
    private static final DataParameter<Boolean> VILLAGER = EntityDataManager.func_187226_a(EntityZombieTitanMinion.class, DataSerializers.field_187198_h);
    /**
     * Created for every minion, but only a TEMPLAR adds it to field_70714_bg, and it does so at
     * random moments in func_70071_h_.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
    public EntityTitan master;
    private EntityLivingBase entityToHeal;
    /**
     * 0 selects the hovering chase in the TEMPLAR tick and allows rangedAttackGoal to be re-added;
     * 1 is set when the switch happens while standing on ground.
     */
    private int attackPattern;
    /**
     * Extra height above its own eye level that a TEMPLAR tries to keep over the target's eye;
     * re-rolled to between 0.5 and 3.5 every 100 ticks.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown that starts at 0, so a TEMPLAR's first tick already jumps and picks a new
     * heightOffset.
     */
    private int heightOffsetUpdateTime;
    /**
     * Ticks of the TEMPLAR death sequence; saved under DeathTicks so a reload resumes the sequence
     * at the same step.
     */
    public int deathTicks;
    public int randomSoundDelay;
    /**
     * Countdown set by the damage rally; when it reaches zero in func_70636_d the hurt sound plays
     * once.
     */
    public int randSoundDelay;
    /**
     * A non-zero xxa marks that a ZEALOT has already dodged; it is reset only when the ZEALOT
     * stands on ground or a TEMPLAR lands from a fall.
     */
    public float xxa;
    public float zza;
    /**
     * Set while a TEMPLAR lifts itself toward its target and cleared on ground; nothing in this
     * class reads it.
     */
    public boolean hasImpulse;

    /**
     * The entityType argument is not used; the type is fixed by the EntityZombie constructor.
     * Stats for the current tier are applied first, then func_70606_j takes the resulting
     * func_110138_aP so a new minion starts at its tier's value.
     */
    public EntityZombieTitanMinion(EntityType<? extends EntityZombieTitanMinion> entityType, World level) {
        super(level);

        // Both navigator flags are only set when the navigator is a PathNavigateGround, so any
        // other navigator is left as it is.
        if (func_70661_as() instanceof PathNavigateGround) {
            ((PathNavigateGround)func_70661_as()).func_179688_b(true);
            ((PathNavigateGround)func_70661_as()).func_179691_c(true);
        }

        refreshAttributes();
        func_70606_j(func_110138_aP());
    }

    /**
     * Convenience constructor used by the BISHOP and TEMPLAR summons; it resolves the registered
     * type and delegates.
     */
    public EntityZombieTitanMinion(World level) {
        this(TheTitansNeoEntities.ZOMBIE_TITAN_MINION.get(), level);
    }

    /**
     * Base attribute set for the registry; the per-tier values are laid on top later by
     * refreshAttributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111265_b, 32.0D)
                .add(SharedMonsterAttributes.field_111266_c, 1.0D);
    }

    /**
     * Keeps the goals from EntityZombie, then adds goals at priority 0 for floating, door breaking
     * with a predicate that accepts every difficulty, finding a master within 100 blocks that is
     * an EntityZombieTitan, random hits and finding injured allies, plus the zombie melee goal at
     * priority 2; the target goal filters candidates through
     * TheTitansNeoPredicateTargets.ZombieTitan.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();

        field_70714_bg.func_75776_a(0, new FloatGoal(this));
        field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, difficulty -> true));

        field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, minion -> minion instanceof EntityZombieTitan));
        field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        field_70714_bg.func_75776_a(2, new EntityAIZombieAttack(this, 1.0D, false));

        field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.ZombieTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Writing the tier re-applies attributes right away, but health is not changed here; callers
     * that want full health call func_70606_j(func_110138_aP()) afterwards, as the summon code
     * does.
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

    @Override
    public EntityLivingBase getEntityToHeal() {
        return entityToHeal;
    }

    @Override
    public void setEntityToHeal(EntityLivingBase entityToHeal) {
        this.entityToHeal = entityToHeal;
    }

    /**
     * Thin adapters from here to setVillager expose method names such as setDeltaMovement,
     * onGround and distanceTo over the inherited fields and methods, and the rest of the class
     * uses these names.
     */
    public boolean isBaby() {
        return func_70631_g_();
    }

    public void setBaby(boolean baby) {
        func_82227_f(baby);
    }

    public Vec3d getDeltaMovement() {
        return new Vec3d(field_70159_w, field_70181_x, field_70179_y);
    }

    /**
     * Writes all three velocity components directly and sets field_70133_I to true along with
     * them.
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
     * Both overloads apply the effect through func_70690_d and return true without checking the
     * result; the source argument is ignored.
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
     * Intentionally empty override, so the goal's arm-swing signal has no effect on this mob.
     */
    public void func_184724_a(boolean swingingArms) {
    }

    /**
     * Ranged callback that routes every shot into performRangedAttack, which chooses melee or one
     * of four projectile styles.
     */
    public void func_82196_d(EntityLivingBase target, float velocity) {
        performRangedAttack(target, velocity);
    }

    /**
     * Drops count units of the item as one stack at zero height offset; the drop table calls it
     * with a count of 1 for each item.
     */
    protected EntityItem spawnAtLocation(Item item, int count) {
        return func_70099_a(new ItemStack(item, count), 0.0F);
    }

    protected EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
        return func_70099_a(stack, offsetY);
    }

    public void moveRelative(float amount, Vec3d vector) {
        super.func_191958_b((float) vector.field_72450_a, (float) vector.field_72448_b, (float) vector.field_72449_c, amount);
    }

    /**
     * The MoverType argument is ignored; movement is always passed as
     * net.minecraft.entity.MoverType.SELF with the vector's three components.
     */
    public void offset(MoverType type, Vec3d vector) {
        func_70091_d(net.minecraft.entity.MoverType.SELF, vector.field_72450_a, vector.field_72448_b, vector.field_72449_c);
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

    public boolean isVillager() {
        return field_70180_af.func_187225_a(VILLAGER);
    }

    public void setVillager(boolean villager) {
        field_70180_af.func_187227_b(VILLAGER, villager);
    }

    /**
     * Registers both synced values with their defaults; getMinionTypeInt and isVillager read these
     * entries, so they must exist before either is called.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(MINION_TYPE, 0);
        field_70180_af.func_187214_a(VILLAGER, false);
    }

    /**
     * Reading MinionType through setMinionType rather than a raw set also re-runs
     * refreshAttributes, so a reloaded minion gets the stats of its saved tier.
     */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        setMinionType(compound.func_74762_e("MinionType"));
        deathTicks = compound.func_74762_e("DeathTicks");
        setVillager(compound.func_74767_n("IsVillager"));
    }

    /**
     * Writes the same three keys that func_70037_a reads back.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);

        compound.func_74768_a("MinionType", getMinionTypeInt());
        compound.func_74768_a("DeathTicks", deathTicks);
        compound.func_74757_a("IsVillager", isVillager());

    }

    /**
     * Drops one stack of Items.field_151144_bL with item damage value 2.
     */
    protected void dropRareDrop(int level) {
        spawnAtLocation(new ItemStack(Items.field_151144_bL, 1, 2), 0.0F);
    }

    /**
     * Tiered drop table in which each tier rolls its own lines and also those of every lower tier.
     * For example, a tier 2 minion killed with a looting modifier of 2 drops 0 to 4 field_151008_G
     * (nextInt(3) plus nextInt(3)), 0 to 1 field_151103_aS, 0 to 3 field_151062_by and 0 to 3
     * field_151153_ao.
     */
    protected void func_70628_a(boolean hitByPlayer, int lootingModifier) {
        int j = field_70146_Z.nextInt(3);

        // The looting bonus nextInt(lootingModifier + 1) is only added for positive modifiers,
        // which keeps the nextInt bound at 1 or more.
        if (lootingModifier > 0) {
            j += field_70146_Z.nextInt(lootingModifier + 1);
        }

        int k;
        for (k = 0; k < j; ++k) {
            spawnAtLocation(Items.field_151008_G, 1);
        }

        // The field_151103_aS roll gets no looting bonus.
        j = field_70146_Z.nextInt(2);

        for (k = 0; k < j; ++k) {
            spawnAtLocation(Items.field_151103_aS, 1);
        }

        if (getMinionTypeInt() >= 1) {
            j = field_70146_Z.nextInt(2);

            if (lootingModifier > 0) {
                j += field_70146_Z.nextInt(lootingModifier + 1);
            }

            for (k = 0; k < j; ++k) {
                spawnAtLocation(Items.field_151062_by, 1);
            }

            if (getMinionTypeInt() >= 2) {
                j = field_70146_Z.nextInt(2);

                if (lootingModifier > 0) {
                    j += field_70146_Z.nextInt(lootingModifier + 1);
                }

                for (k = 0; k < j; ++k) {
                    spawnAtLocation(Items.field_151153_ao, 1);
                }

                // From tier 3 each extra roll picks one of five cases, and three of the five give
                // field_151043_k, so that item comes out with a 3/5 chance per roll and the other
                // two items with 1/5 each.
                if (getMinionTypeInt() >= 3) {
                    j = field_70146_Z.nextInt(2);

                    if (lootingModifier > 0) {
                        j += field_70146_Z.nextInt(lootingModifier + 1);
                    }

                    for (k = 0; k < j; ++k) {
                        switch (field_70146_Z.nextInt(5)) {
                            case 0:
                                spawnAtLocation(Items.field_151166_bC, 1);
                                break;
                            case 1:
                                spawnAtLocation(Items.field_151045_i, 1);
                                break;
                            case 2:
                                spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            case 3:
                                spawnAtLocation(Items.field_151043_k, 1);
                                break;
                            case 4:
                                spawnAtLocation(Items.field_151043_k, 1);
                                break;
                        }
                    }
                    // Tier 4 and above gets a 1 in 5 chance of PLEASANT_BLADE_SEED and a 1 in 100
                    // chance of MALGRUM_SEEDS, then 2 to 6 guaranteed valuable rolls plus looting,
                    // each split evenly between three items.
                    if (getMinionTypeInt() >= 4) {
                        if (field_70146_Z.nextInt(5) == 0) {
                            spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
                        }

                        if (field_70146_Z.nextInt(100) == 0) {
                            spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
                        }

                        j = 2 + field_70146_Z.nextInt(5);

                        if (lootingModifier > 0) {
                            j += field_70146_Z.nextInt(lootingModifier + 1);
                        }

                        for (k = 0; k < j; ++k) {
                            switch (field_70146_Z.nextInt(3)) {
                                case 0:
                                    spawnAtLocation(Items.field_151166_bC, 1);
                                    break;
                                case 1:
                                    spawnAtLocation(Items.field_151045_i, 1);
                                    break;
                                case 2:
                                    spawnAtLocation(Items.field_151043_k, 1);
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the parent spawn setup, then picks a random tier through setRandomMinionType and
     * refills func_70606_j to the new func_110138_aP, because the tier change has replaced the
     * base attribute values. Summoners call setMinionType again after this, which overrides the
     * random tier.
     */
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        super.func_180482_a(difficulty, spawnGroupData);

        setRandomMinionType();
        func_70606_j(func_110138_aP());

        return spawnGroupData;
    }

    /**
     * Tier 0 and any value that getMinionType does not map to one of the four named cases get the
     * loyalist translation key.
     */
    @Override
    public ITextComponent func_145748_c_() {
        switch (getMinionType()) {
            case PRIEST:
                return new TextComponentTranslation("entity.thetitans.zombie_priest");
            case ZEALOT:
                return new TextComponentTranslation("entity.thetitans.zombie_zealot");
            case BISHOP:
                return new TextComponentTranslation("entity.thetitans.zombie_bishop");
            case TEMPLAR:
                return new TextComponentTranslation("entity.thetitans.zombie_templar");
            default:
                return new TextComponentTranslation("entity.thetitans.zombie_loyalist");
        }
    }

    /**
     * Tiers 3 and up return true regardless of field_70178_ae; lower tiers report that field
     * unchanged.
     */
    public boolean fireImmune() {
        if (getMinionTypeInt() >= 3) {
            return true;
        }
        return field_70178_ae;
    }

    /**
     * Sets base values for the tier on three attributes plus field_70728_aV. Attributes that a
     * tier does not touch keep their previous base value, so a minion moved from ZEALOT to PRIEST
     * keeps the 0.5 set on field_111263_d.
     */
    @Override
    public void refreshAttributes() {
        switch (getMinionType()) {
            case PRIEST:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
                field_70728_aV = 15;
                break;
            case ZEALOT:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(180.0D);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
                field_70728_aV = 100;
                break;
            case BISHOP:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0D);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.0D);
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.375D);
                field_70728_aV = 200;
                break;
            case TEMPLAR:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1800.0D);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(30.0D);
                func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
                field_70728_aV = 1000;
                break;
            default:
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(26.0D);
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
                field_70728_aV = 7;
                break;
        }
    }

    /**
     * Titan-team entities are refused first; when a master is present its own canAttack decides,
     * and otherwise the target must pass both func_70685_l and canAttackEntity.
     */
    public boolean canAttack(EntityLivingBase target) {
        if (IMinion.isTitanTeamEntity(target)) {
            return false;
        }
        if (getMaster() != null) {
            return getMaster().canAttack(target);
        }
        return func_70685_l(target) && canAttackEntity(target);
    }

    /**
     * Refuses the zombie titan, this minion type and the giant minion type, so the zombie titan's
     * own side is excluded by type.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.ZOMBIE_TITAN.get() &&
                entityType != TheTitansNeoEntities.ZOMBIE_TITAN_MINION.get() &&
                entityType != TheTitansNeoEntities.ZOMBIE_TITAN_GIANT_MINION.get();
    }

    /**
     * Armor by tier: 0 for the default tier, 2 for PRIEST, 15 for ZEALOT, 18 for BISHOP and 22 for
     * TEMPLAR, with 24 as an upper bound.
     */
    public int getArmorValue() {
        int i = 0;
        switch (getMinionType()) {
            case PRIEST:
                i = i + 2;
                break;
            case ZEALOT:
                i = i + 15;
                break;
            case BISHOP:
                i = i + 18;
                break;
            case TEMPLAR:
                i = i + 22;
                break;
        }

        if (i > 24) {
            i = 24;
        }

        return i;
    }

    /**
     * For a TEMPLAR the vanilla sound is also played right away at getVoicePitch minus 0.5, which
     * with the TEMPLAR's +0.2 works out to func_70647_i minus 0.3, and the titan sound is returned
     * to be played as usual; the hurt and death sounds below use the same layering.
     */
    protected SoundEvent func_184639_G() {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            func_184185_a(SoundEvents.field_187899_gZ, func_70599_aP(), getVoicePitch() - 0.5F);
            return TheTitansNeoSounds.TITAN_ZOMBIE_LIVING.get();
        }
        return SoundEvents.field_187899_gZ;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            func_184185_a(SoundEvents.field_187934_hh, func_70599_aP(), getVoicePitch() - 0.5F);
            return TheTitansNeoSounds.TITAN_ZOMBIE_GRUNT.get();
        }
        return SoundEvents.field_187934_hh;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            func_184185_a(SoundEvents.field_187930_hd, func_70599_aP(), getVoicePitch() - 0.5F);
            return TheTitansNeoSounds.TITAN_ZOMBIE_DEATH.get();
        }
        return SoundEvents.field_187930_hd;
    }

    public float getVoicePitch() {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            return func_70647_i() + 0.2F;
        }
        return func_70647_i();
    }

    /**
     * Takes the parent's reduced value first, then applies TEMPLAR rules: damage whose
     * func_76346_g is this minion becomes 0, and sources with func_82725_o are scaled by 0.15, so
     * 20 becomes 3.
     */
    protected float getDamageAfterMagicAbsorb(DamageSource damageSource, float damage) {
        damage = super.func_70672_c(damageSource, damage);

        if (getMinionType() == EnumMinionType.TEMPLAR) {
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
     * After the parent removal, the master is told which tier to subtract from its count; the
     * TEMPLAR death sequence reaches this path through its own func_70106_y call.
     */
    @Override
    public void func_70106_y() {
        super.func_70106_y();
        if (getMaster() != null) {
            getMaster().retractMinionNumFromType(getMinionType());
        }
    }

    /**
     * Filters every target assignment: it refuses itself and titan-team entities, then asks the
     * master's canAttackEntity(target, true) or, without a master, its own; only a target that
     * passes reaches the parent.
     */
    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        if (target == this || IMinion.isTitanTeamEntity(target)) {
            return;
        }
        if (getMaster() != null) {
            if (!getMaster().canAttackEntity(target, true)) {
                return;
            }
        } else {
            if (!canAttackEntity(target, true)) {
                return;
            }
        }
        super.func_70624_b(target);
    }

    /**
     * The extra effect only follows a hit that the parent reports as landed, on a living target,
     * from a tier 3 or higher minion. ELECTRIC_JUDGMENT lasts i * 20 ticks at amplifier 0: 200 on
     * peaceful or easy, 400 on normal and 600 on hard.
     */
    public boolean doHurtTarget(Entity entity) {
        if (super.func_70652_k(entity)) {
            if (entity instanceof EntityLivingBase && getMinionTypeInt() >= 3) {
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

            return true;
        }

        return false;
    }

    /**
     * Damage pipeline: titan-team sources are ignored, and so are sources that func_180431_b
     * rejects, plus radiation for tier 4 and above. Attackers that are fellow minions or zombie
     * titans also do nothing, except that EntityZombifiedPiglinTitan instances are let through.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();

        if (IMinion.isTitanTeamDamageSource(damageSource)) {
            return false;
        }
        if (!func_180431_b(damageSource) && (getMinionTypeInt() < 4 || !"radiation".equals(damageSource.func_76355_l()))) {
            if (!(entity instanceof EntityZombieTitanMinion) && (!(entity instanceof EntityZombieTitan) || entity instanceof EntityZombifiedPiglinTitan)) {
                // A ZEALOT with a known attacker that has not dodged since landing sidesteps
                // instead of taking damage: it picks a backward, right or left push, jumps and
                // returns false. Each branch leaves xxa non-zero (0.01 for the backward case), so
                // the next hit lands until the ZEALOT is on ground again.
                if (entity != null && xxa == 0.0F && getMinionType() == EnumMinionType.ZEALOT) {
                    func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                    switch (field_70146_Z.nextInt(3)) {
                        case 0:
                            zza = -2.0F;
                            moveRelative(0.99F, new Vec3d(0.0D, 0.0D, -2.0D));
                            xxa = 0.01F;
                            break;
                        case 1:
                            xxa = 1.0F;
                            moveRelative(0.25F, new Vec3d(1.0D, 0.0D, 0.0D));
                            break;
                        case 2:
                            xxa = -1.0F;
                            moveRelative(0.25F, new Vec3d(-1.0D, 0.0D, 0.0D));
                            break;
                    }

                    jumpFromGround();
                    return false;
                }

                if (entity instanceof EntityLivingBase) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;

                    // Rally: every minion of this class within a 32 block box around this one gets
                    // the attacker as target plus a random sound delay of 0 to 39 ticks, and this
                    // minion does the same. Each assignment still passes through the func_70624_b
                    // filter.
                    if (canAttack(livingEntity)) {
                        List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D));

                        for (Entity minionEntity : entities) {
                            if (minionEntity instanceof EntityZombieTitanMinion) {
                                EntityZombieTitanMinion zombieTitanMinion = (EntityZombieTitanMinion) minionEntity;

                                zombieTitanMinion.func_70624_b(livingEntity);
                                zombieTitanMinion.randSoundDelay = field_70146_Z.nextInt(40);
                            }
                        }

                        func_70624_b(livingEntity);
                        randSoundDelay = field_70146_Z.nextInt(40);
                    }
                }

                return super.func_70097_a(damageSource, amount);
            }

        }

        return false;
    }

    /**
     * A TEMPLAR takes no fall damage and its dodge markers are cleared on landing; other tiers
     * pass the distance and multiplier to the parent and ignore the damage source.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            xxa = 0.0F;
            zza = 0.0F;
            return false;
        }
        super.func_180430_e(fallDistance, multiplier);
        return true;
    }

    /**
     * Melee replaces the shot when the squared distance is below the target's width squared plus
     * 36; for a target 0.6 wide that is 36.36, about 6.03 blocks. Otherwise one of four equally
     * likely attacks is chosen.
     */
    public void performRangedAttack(EntityLivingBase target, float velocity) {
        func_184609_a(EnumHand.MAIN_HAND);

        if (func_70068_e(target) < target.field_70130_N * target.field_70130_N + 6.0D * 6.0D) {
            doHurtTarget(target);
        } else {
            int randomInt = field_70146_Z.nextInt(4);

            if (randomInt == 0) {
                func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 0.8F));

                Arrow arrow = new Arrow(field_70170_p);

                // The arrow aims at one third of the target's height and is raised by a fifth of
                // the horizontal distance to arc the shot; at 20 blocks the aim point is 4 higher.
                // Base damage is velocity * 2 plus Gaussian noise * 0.25 plus 0.11 times the
                // difficulty's func_151525_a.
                double d0 = target.field_70165_t - field_70165_t;
                double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - field_70163_u - func_70047_e();
                double d2 = target.field_70161_v - field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);

                arrow.setOwner(this);
                arrow.func_70107_b(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
                arrow.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, 1.0F);
                arrow.setCritArrow(true);
                arrow.setBaseDamage((double) (velocity * 2.0F) + field_70146_Z.nextGaussian() * 0.25D + (double) ((float) field_70170_p.func_175659_aa().func_151525_a() * 0.11F));

                if (!field_70170_p.field_72995_K) {
                    field_70170_p.func_72838_d(arrow);
                }
            } else if (randomInt == 1) {
                // Skeleton targets get a HEALING potion instead of HARMING; every other target
                // gets HARMING.
                ItemStack itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);

                if (target instanceof EntitySkeleton) {
                    itemStack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                }

                EntityPotion thrownPotion = new EntityPotion(field_70170_p, this, itemStack);
                thrownPotion.field_70125_A += 20.0F;

                // The potion leads the target by adding its current horizontal motion, and its
                // inaccuracy grows with distance as d3 / 20, so a target 10 blocks away gives 0.5.
                double d0 = target.field_70165_t + target.field_70159_w - field_70165_t;
                double d1 = target.field_70163_u + 0.5D - field_70163_u;
                double d2 = target.field_70161_v + target.field_70179_y - field_70161_v;
                double d3 = Math.sqrt(d0 * d0 + d2 * d2);

                thrownPotion.func_70107_b(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
                thrownPotion.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, (float) (d3 / 20.0D));

                if (!field_70170_p.field_72995_K) {
                    field_70170_p.func_72838_d(thrownPotion);
                }
            } else if (randomInt == 2) {
                double d0 = target.field_70165_t - field_70165_t;
                double d1 = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - (field_70163_u + field_70131_O / 2.0F);
                double d2 = target.field_70161_v - field_70161_v;

                // The fireball's spread is 0.1 times the square root of the distance, taken as the
                // fourth root of the squared distance; at 16 blocks that is 0.4.
                double d3 = Math.sqrt(Math.sqrt(func_70068_e(target))) * 0.1D;
                if (!func_174814_R()) {
                    // World event 1018 is only sent when func_174814_R is false.
                    field_70170_p.func_180498_a(null, 1018, func_180425_c(), 0);
                }

                EntitySmallFireball smallFireball = new EntitySmallFireball(field_70170_p, this, d0 + field_70146_Z.nextGaussian() * d3, d1, d2 + field_70146_Z.nextGaussian() * d3);
                smallFireball.func_70107_b(field_70165_t, field_70163_u + 1.6D, field_70161_v);

                if (!field_70170_p.field_72995_K) {
                    field_70170_p.func_72838_d(smallFireball);
                }
            } else if (randomInt == 3) {
                // Plays the hurt sound four times at pitch 0.5 before the weather-category sound
                // at the target's position.
                for (int i = 0; i < 4; ++i) {
                    func_184185_a(SoundEvents.field_187934_hh, 1.0F, 0.5F);
                }

                field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (field_70170_p.field_73012_v.nextFloat() - field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);

                // Spawns 256 item entities of field_151078_bh at the target, pushed up by 1.0,
                // with a func_174867_a delay of 6000 and a Forge lifespan of 40 to 59 ticks, so
                // they vanish shortly after the burst.
                for (int i = 0; i < 256; ++i) {
                    EntityItem itemEntity = new EntityItem(field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151078_bh));
                    itemEntity.func_174867_a(6000);
                    itemEntity.lifespan = 40 + field_70146_Z.nextInt(20);

                    itemEntity.func_70024_g(0.0D, 1.0D, 0.0D);

                    if (!field_70170_p.field_72995_K) {
                        field_70170_p.func_72838_d(itemEntity);
                    }
                }

                // Server only: the target receives field_76438_s for 100 ticks at amplifier 2 and
                // then 5 damage from DamageSource.field_76366_f, after which field_70172_ad is
                // zeroed.
                if (!field_70170_p.field_72995_K) {
                    target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
                }
                if (!field_70170_p.field_72995_K) {
                    target.func_70097_a(DamageSource.field_76366_f, 5.0F);
                    target.field_70172_ad = 0;
                }
            }
        }
    }

    /**
     * Runs after the parent's update; the sound countdown here is the second half of the damage
     * rally.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (randSoundDelay > 0) {
            if (--randSoundDelay == 0) {
                func_184185_a(func_184601_bQ(null), func_70599_aP(), getVoicePitch() + 0.25F);
            }
        }

        // Server only: while func_70027_ad holds, there is a 1 in 30 chance per call to place
        // Blocks.field_150480_ab at its own position, and only if func_175623_d holds there but
        // not for the block below.
        if (!field_70170_p.field_72995_K) {
            if (func_70027_ad() && field_70146_Z.nextInt(30) == 0) {
                if (field_70170_p.func_175623_d(func_180425_c()) && !field_70170_p.func_175623_d(func_180425_c().func_177977_b())) {
                    field_70170_p.func_175656_a(func_180425_c(), Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

    /**
     * Forwards to the parent's func_184610_a with true and 0, so the source given here is passed
     * on but no looting bonus is applied to these drops.
     */
    protected void dropAllDeathLoot(DamageSource damageSource) {
        super.func_184610_a(true, 0, damageSource);
    }

    /**
     * Non-TEMPLAR tiers use the parent's death handling. A TEMPLAR runs a 200-tick sequence driven
     * by deathTicks, holding field_70725_aQ at 0 and stepping field_70173_aa back by one each
     * call, the same counter the modulo checks in func_70071_h_ read.
     */
    @Override
    protected void func_70609_aI() {
        if (getMinionType() == EnumMinionType.TEMPLAR) {
            field_70725_aQ = 0;
            field_70173_aa--;
            deathTicks++;

            // Velocity is cleared and the body is moved up 0.1 per call, so the corpse rises about
            // 20 blocks over the sequence.
            setDeltaMovement(0.0D, 0.0D, 0.0D);
            offset(MoverType.SELF, new Vec3d(0.0D, 0.1D, 0.0D));

            if (getMaster() != null) {
                double mx = field_70165_t - getMaster().field_70165_t;
                double my = field_70163_u + (double) (field_70131_O / 2.0F) - (getMaster().field_70163_u + (double) (getMaster().field_70131_O / 2.0F));
                double mz = field_70161_v - getMaster().field_70161_v;

                // Draws a particle line from this minion's eye to its master, two particles per
                // block of distance; at 10 blocks d9 runs through 0, 1/19 up to 1 for 20 points.
                // The max with 1 keeps the divisor from reaching 0 when there is one particle.
                short particleCount = (short) (int) (distanceTo(getMaster()) * 2.0F);

                for (int i = 0; i < particleCount; ++i) {
                    double d9 = (double) i / Math.max((double) particleCount - 1.0D, 1.0D);
                    double d6 = this.field_70165_t + mx * -d9;
                    double d7 = this.field_70163_u + (double) (func_70047_e()) + my * -d9;
                    double d8 = this.field_70161_v + mz * -d9;

                    field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, d6, d7, d8, getMaster().getDeltaMovement().field_72450_a, getMaster().getDeltaMovement().field_72448_b + 0.2D, getMaster().getDeltaMovement().field_72449_c);
                }
            }

            if (deathTicks == 1) {
                if (!func_174814_R()) {
                    field_70170_p.func_175718_b(1028, func_180425_c(), 0);
                }
            }
            // Death loot drops on the server at each deathTicks value from 155 to 200 in steps of
            // 5, and tick 200 drops once more below, for 11 drops in all.
            if (deathTicks > 150 && deathTicks % 5 == 0) {
                if (!field_70170_p.field_72995_K) {
                    dropAllDeathLoot(DamageSource.field_76377_j);
                }
            }
            if (deathTicks >= 180 && deathTicks <= 200) {
                float f3 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
                float f4 = (field_70146_Z.nextFloat() - 0.5F) * field_70131_O;
                float f5 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
                field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, field_70165_t + (double) f3, field_70163_u + func_70047_e() + (double) f4, field_70161_v + (double) f5, 0.0D, 0.0D, 0.0D);
            }

            float f = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
            float f1 = (field_70146_Z.nextFloat() - 0.5F) * field_70131_O;
            float f2 = (field_70146_Z.nextFloat() - 0.5F) * field_70130_N;
            field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, field_70165_t + (double) f, field_70163_u + func_70047_e() + (double) f1, field_70161_v + (double) f2, 0.0D, 0.0D, 0.0D);
            field_70170_p.func_175688_a(EnumParticleTypes.LAVA, field_70165_t + (double) f, field_70163_u + func_70047_e() + (double) f1, field_70161_v + (double) f2, field_70146_Z.nextGaussian(), field_70146_Z.nextGaussian(), field_70146_Z.nextGaussian());

            // At tick 200 the master gets func_70691_i of one hundredth of its func_110138_aP (200
            // for 20000) with a particle burst, then on the server the minion drops loot,
            // broadcasts status byte 60 and removes itself through func_70106_y.
            if (deathTicks == 200) {
                if (getMaster() != null) {
                    getMaster().func_70691_i(getMaster().func_110138_aP() / 100.0F);

                    for (int j = 0; j < 100; ++j) {
                        double d2 = field_70146_Z.nextGaussian() * 0.02D;
                        double d0 = field_70146_Z.nextGaussian() * 0.02D;
                        double d1 = field_70146_Z.nextGaussian() * 0.02D;
                        field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, getMaster().field_70165_t + (double) (field_70146_Z.nextFloat() * getMaster().field_70130_N * 2.0F) - getMaster().field_70130_N, getMaster().field_70163_u + (double) (field_70146_Z.nextFloat() * getMaster().field_70131_O), getMaster().field_70161_v + (double) (field_70146_Z.nextFloat() * getMaster().field_70130_N * 2.0F) - getMaster().field_70130_N, d2, d0, d1);
                    }
                }

                if (!field_70170_p.field_72995_K && !field_70128_L) {
                    dropAllDeathLoot(DamageSource.field_76377_j);
                    field_70170_p.func_72960_a(this, (byte) 60);
                    func_70106_y();
                }
            }
        } else {
            super.func_70609_aI();
        }
    }

    /**
     * Adds the per-tier behavior after the parent's update; tier 0 has no branch here.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (getMinionType() == EnumMinionType.PRIEST) {
            // Every 40 ticks of field_70173_aa, a PRIEST with a heal target plays a sound. It then
            // adds 4 through func_70691_i while the target's func_110143_aJ is below its
            // func_110138_aP, and clears the target once that is no longer true.
            if (getEntityToHeal() != null && field_70173_aa % 40 == 0) {
                func_184185_a(SoundEvents.field_187853_gC, 1.0F, 3.0F);

                if (getEntityToHeal().func_110143_aJ() < getEntityToHeal().func_110138_aP()) {
                    func_184609_a(EnumHand.MAIN_HAND);
                    lookAt(getEntityToHeal(), 180.0F, getHeadRotSpeed());
                    getEntityToHeal().func_70691_i(4.0F);
                } else {
                    setEntityToHeal(null);
                }
            }
        } else if (getMinionType() == EnumMinionType.ZEALOT) {
            // Standing on the ground clears xxa and zza, which re-arms the dodge flag.
            if (onGround()) {
                xxa = 0.0F;
                zza = 0.0F;
            }
            // Melee fires whenever the squared distance to the target is below 0.8, about 0.89
            // blocks, on top of the normal attack goals.
            if (func_70638_az() != null) {
                double d0 = func_70068_e(func_70638_az());

                if (d0 < 0.8D) {
                    doHurtTarget(func_70638_az());
                }
                // Leap at a target more than 3 blocks higher and within 16 blocks (squared 256),
                // with a 1 in 40 chance per tick while on ground.
                if (onGround() && d0 < 256.0D && func_70638_az().field_70163_u > field_70163_u + 3.0D && field_70146_Z.nextInt(40) == 0) {
                    lookAt(func_70638_az(), 180.0F, 180.0F);

                    addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));

                    double d01 = func_70638_az().field_70165_t - field_70165_t;
                    double d1 = func_70638_az().field_70161_v - field_70161_v;
                    float f2 = (float) Math.sqrt(d01 * d01 + d1 * d1);

                    jumpFromGround();

                    // Horizontal velocity becomes the unit direction to the target times 0.5625
                    // plus 0.75 of the current velocity; heading due east with x at 0.2 gives
                    // 0.7125.
                    setDeltaMovement((d01 / f2 * 0.75D) * 0.75D + getDeltaMovement().field_72450_a * 0.75D, getDeltaMovement().field_72448_b, (d1 / f2 * 0.75D) * 0.75D + getDeltaMovement().field_72449_c * 0.75D);
                }
            }
        } else if (getMinionType() == EnumMinionType.BISHOP) {
            // A BISHOP without a master rolls two percentages each server tick outside peaceful:
            // one against the config rate for a tier 0 summon and one for a PRIEST. A rate of 0.5
            // means about one summon of that kind per 200 ticks. Summons copy the villager and
            // baby flags and are refilled after their tier is fixed.
            if (getMaster() == null) {
                if (func_70089_S() && !field_70170_p.field_72995_K && field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                    float randomRate = field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().doubleValue()) {
                        EntityZombieTitanMinion zombieTitanMinion = new EntityZombieTitanMinion(field_70170_p);
                        zombieTitanMinion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                        zombieTitanMinion.setYRot(getYRot());
                        zombieTitanMinion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(zombieTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        zombieTitanMinion.setMinionType(0);
                        zombieTitanMinion.setVillager(isVillager());
                        zombieTitanMinion.setBaby(isBaby());
                        zombieTitanMinion.func_70606_j(zombieTitanMinion.func_110138_aP());
                        field_70170_p.func_72838_d(zombieTitanMinion);
                    }
                    randomRate = field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().doubleValue()) {
                        EntityZombieTitanMinion zombieTitanMinion = new EntityZombieTitanMinion(field_70170_p);
                        zombieTitanMinion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                        zombieTitanMinion.setYRot(getYRot());
                        zombieTitanMinion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(zombieTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        zombieTitanMinion.setMinionType(1);
                        zombieTitanMinion.setVillager(isVillager());
                        zombieTitanMinion.setBaby(isBaby());
                        zombieTitanMinion.func_70606_j(zombieTitanMinion.func_110138_aP());
                        field_70170_p.func_72838_d(zombieTitanMinion);
                    }
                }
            }
        } else if (getMinionType() == EnumMinionType.TEMPLAR) {
            // TEMPLAR regeneration: 1 every 40 ticks and a random 2, plus chance-based bonuses
            // that only apply below 75%, 50%, 25% and 5% of func_110138_aP, the last adding 200.
            if (field_70173_aa % 40 == 0) {
                func_70691_i(1.0F);
            }
            if (field_70170_p.field_73012_v.nextInt(150) == 1) {
                func_70691_i(2.0F);
            }
            if (field_70170_p.field_73012_v.nextInt(100) == 1) {
                if (func_110143_aJ() < func_110138_aP() * 0.75D) {
                    func_70691_i(2.0F);
                }
            }
            if (field_70170_p.field_73012_v.nextInt(35) == 1) {
                if (func_110143_aJ() < func_110138_aP() * 0.5D) {
                    func_70691_i(5.0F);
                }
            }
            if (field_70170_p.field_73012_v.nextInt(30) == 1) {
                if (func_110143_aJ() < func_110138_aP() * 0.25D) {
                    func_70691_i(5.0F);
                }
            }
            if (field_70170_p.field_73012_v.nextInt(30) == 1) {
                if (func_110143_aJ() < func_110138_aP() * 0.05D) {
                    func_70691_i(200.0F);
                }
            }

            // Falling speed is scaled by 0.6 each tick while airborne, which slows the descent.
            if (!onGround() && getDeltaMovement().field_72448_b < 0.0D) {
                setDeltaMovement(getDeltaMovement().field_72450_a, getDeltaMovement().field_72448_b * 0.6D, getDeltaMovement().field_72449_c);
            }
            // A TEMPLAR without a master uses the same roll-and-summon scheme as the BISHOP, with
            // three separate rolls for tier 0, PRIEST and ZEALOT summons against their own config
            // rates.
            if (getMaster() == null) {
                if (func_110143_aJ() > 0.0F && !field_70170_p.field_72995_K && field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
                    float randomRate = field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().doubleValue()) {
                        EntityZombieTitanMinion zombieTitanMinion = new EntityZombieTitanMinion(field_70170_p);
                        zombieTitanMinion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                        zombieTitanMinion.setYRot(getYRot());
                        zombieTitanMinion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(zombieTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        zombieTitanMinion.setMinionType(0);
                        zombieTitanMinion.setVillager(isVillager());
                        zombieTitanMinion.setBaby(isBaby());
                        zombieTitanMinion.func_70606_j(zombieTitanMinion.func_110138_aP());
                        field_70170_p.func_72838_d(zombieTitanMinion);
                    }
                    randomRate = field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().doubleValue()) {
                        EntityZombieTitanMinion zombieTitanMinion = new EntityZombieTitanMinion(field_70170_p);
                        zombieTitanMinion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                        zombieTitanMinion.setYRot(getYRot());
                        zombieTitanMinion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(zombieTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        zombieTitanMinion.setMinionType(1);
                        zombieTitanMinion.setVillager(isVillager());
                        zombieTitanMinion.setBaby(isBaby());
                        zombieTitanMinion.func_70606_j(zombieTitanMinion.func_110138_aP());
                        field_70170_p.func_72838_d(zombieTitanMinion);
                    }
                    randomRate = field_70146_Z.nextFloat() * 100.0F;
                    if (randomRate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().doubleValue()) {
                        EntityZombieTitanMinion zombieTitanMinion = new EntityZombieTitanMinion(field_70170_p);
                        zombieTitanMinion.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
                        zombieTitanMinion.setYRot(getYRot());
                        zombieTitanMinion.finalizeSpawn(field_70170_p, field_70170_p.func_175649_E(zombieTitanMinion.func_180425_c()), MobSpawnType.SPAWNER, null, null);
                        zombieTitanMinion.setMinionType(2);
                        zombieTitanMinion.setVillager(isVillager());
                        zombieTitanMinion.setBaby(isBaby());
                        zombieTitanMinion.func_70606_j(zombieTitanMinion.func_110138_aP());
                        field_70170_p.func_72838_d(zombieTitanMinion);
                    }
                }
            }

            if (!onGround()) {
                for (int i = 0; i < 3; ++i) {
                    field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N, field_70163_u, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N, 0.0D, 0.0D, 0.0D);
                }
            } else {
                hasImpulse = false;
            }
            // With a target, a 1 in 60 chance per tick removes rangedAttackGoal, re-adds it at
            // priority 0 only if attackPattern was 0, then sets attackPattern to 0 when airborne
            // or 1 on ground. The re-add therefore depends on the pattern chosen at the previous
            // switch.
            if (func_70638_az() != null) {
                if (field_70146_Z.nextInt(60) == 0) {
                    field_70714_bg.func_85156_a(rangedAttackGoal);
                    if (attackPattern == 0) {
                        field_70714_bg.func_75776_a(0, rangedAttackGoal);
                    }

                    if (!onGround()) {
                        attackPattern = 0;
                    } else {
                        attackPattern = 1;
                    }
                }
            }

            // Every 100 ticks the TEMPLAR jumps, re-rolls heightOffset and returns to pattern 0,
            // so a grounded pattern 1 lasts at most until this countdown runs out.
            heightOffsetUpdateTime--;
            if (heightOffsetUpdateTime <= 0) {
                jumpFromGround();
                heightOffsetUpdateTime = 100;
                heightOffset = 0.5F + field_70146_Z.nextFloat() * 3.0F;
                attackPattern = 0;
            }

            // Hover chase: if the target's eye is above its own eye plus heightOffset, the
            // vertical push is 0.4 minus the current vertical speed, which steers vertical speed
            // to 0.4. It then faces the target.
            if (attackPattern == 0 && func_70638_az() != null) {
                if (func_70638_az().field_70163_u + func_70638_az().func_70047_e() > field_70163_u + func_70047_e() + heightOffset) {
                    func_70024_g(0.0D, 0.4D - getDeltaMovement().field_72448_b, 0.0D);
                    hasImpulse = true;
                }

                func_70671_ap().func_75651_a(func_70638_az(), 180.0F, 40.0F);

                double d0 = func_70638_az().field_70165_t - field_70165_t;
                double d1 = func_70638_az().field_70161_v - field_70161_v;
                double d3 = d0 * d0 + d1 * d1;

                // Horizontal pursuit only beyond a gap of both widths squared plus 16; with two
                // 0.6 wide bodies that is 16.72, about 4.09 blocks. The push is the unit direction
                // times 0.6 minus the current horizontal speed, which steers horizontal speed to
                // 0.6 toward the target.
                if (d3 > func_70638_az().field_70130_N * func_70638_az().field_70130_N + field_70130_N * field_70130_N + 16.0D) {
                    double d5 = Math.sqrt(d3);
                    func_70024_g(d0 / d5 * 0.6D - getDeltaMovement().field_72450_a, 0.0D, d1 / d5 * 0.6D - getDeltaMovement().field_72449_c);
                }
            }

            List<Entity> entities = field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));

            if (!entities.isEmpty() && !field_70170_p.field_72995_K) {
                // Shockwave cadence depends on health: every 40 ticks below half of
                // func_110138_aP, otherwise every 160, and only on the server when something is
                // within the 8 block box. func_72876_a is called at strength 8 with false.
                if (func_70089_S() && field_70173_aa % (func_110143_aJ() < func_110138_aP() / 2.0F ? 40 : 160) == 0) {
                    field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, 8.0F, false);

                    for (Entity entity : entities) {
                        if (entity != null && entity instanceof EntityLivingBase) {
                            EntityLivingBase liviingEntity = (EntityLivingBase) entity;

                            // Each attackable living entity in range gets a random upward push of
                            // 0 to 1 and ELECTRIC_JUDGMENT for 10 ticks at amplifier 1.
                            if (canAttack(liviingEntity)) {
                                liviingEntity.func_70024_g(0.0D, field_70146_Z.nextDouble(), 0.0D);
                                liviingEntity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                            }
                        }
                    }
                }
            }
        }
    }
}
