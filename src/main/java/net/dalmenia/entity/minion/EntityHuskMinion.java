/*
 * Runs a husk-based minion whose synced type id picks its stats, equipment, drops, sounds and
 * per-tick abilities. refreshAttributes and updateProfessionEquipment turn the id into attribute
 * values and gear, and setMinionType, the constructor, func_70037_a and trySummonChild call them.
 * Each tick, func_70636_d calls updateHuskProfessionTick, which runs the healing, leaping and
 * summoning branches and hands TEMPLAR, ARBITRATOR, GRANDMASTER and LORD minions to
 * tickAdvancedProfession. When a master EntityTitan is set, targeting and attack checks defer to
 * it, and removal reports back to it. Those same four advanced types replace the normal death with
 * a 200-tick rise that drops loot many times and heals nearby husk titans.
 */
package net.dalmenia.entity.minion;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityHusk;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
import net.minecraft.world.WorldServer;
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
import net.dalmenia.entity.titan.EntityHuskTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityHuskMinion extends EntityHusk implements RangedAttackMob, IMinion
{
    /**
     * Synced integer holding the raw type id, registered with default 0 in func_70088_a. Code here
     * compares it by id, as in ">= EnumMinionType.BISHOP.getId()", so higher ids are treated as
     * higher tiers that also get every lower tier's extras.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityHuskMinion.class, DataSerializers.field_187192_b);
    /**
     * Synced flag with default false. It is saved as "IsVillager" and copied onto summoned
     * children; no behaviour in this class branches on it.
     */
    private static final DataParameter<Boolean> VILLAGER = EntityDataManager.func_187226_a(EntityHuskMinion.class, DataSerializers.field_187198_h);
    /**
     * A single shared goal instance, so tickAdvancedProfession can remove and re-add the very same
     * object. func_184651_r never registers it; it enters the task list only through
     * tickAdvancedProfession.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64F);
    /**
     * When non-null, targeting, func_70638_az and canAttack defer to this titan, summoning is
     * skipped, and func_70106_y reports the removal to it.
     */
    public EntityTitan master;
    private EntityLivingBase entityToHeal;
    /**
     * Holds only 0 or 1. At 0 the hover-and-chase steering in tickAdvancedProfession runs, and the
     * next reshuffle re-adds rangedAttackGoal; at 1 neither happens.
     */
    private int attackPattern;
    /**
     * Extra height the minion keeps above the target's eye level while hovering; re-rolled into
     * [0.5, 3.5) each time heightOffsetUpdateTime runs out.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown that starts at 0, so an advanced minion's first tick already decrements it below
     * zero, jumps and sets it to 100.
     */
    private int heightOffsetUpdateTime;
    /**
     * Counts the advanced death sequence up to 200; it is saved and loaded, so a sequence
     * interrupted by a save continues from the stored count.
     */
    public int deathTicks;
    /**
     * Ticks left before a delayed hurt sound; 0 means none is pending.
     */
    public int randSoundDelay;

    /**
     * Dodge state for ZEALOT: a hit is dodged only while xxa is exactly 0, and causeFallDamage
     * sets both back to 0 on landing.
     */
    public float xxa;
    public float zza;
    /**
     * Set to false by tickAdvancedProfession while the minion is on the ground.
     */
    public boolean hasImpulse;

    public EntityHuskMinion(EntityType<? extends EntityHuskMinion> entityType, World level)
    {
        // refreshAttributes below reads MINION_TYPE, so the parameter has to be registered by
        // func_70088_a before this constructor body runs; at this point it holds the default 0.
        super(level);
        // The cast is done only when the navigator really is a PathNavigateGround; other navigator
        // types are left unconfigured.
        if (this.func_70661_as() instanceof PathNavigateGround)
        {
            PathNavigateGround pathNavigateGround = (PathNavigateGround) this.func_70661_as();
            pathNavigateGround.func_179688_b(true);
            pathNavigateGround.func_179691_c(true);
        }
        // Attributes come first so that func_110138_aP, read on the next-but-one line, already
        // reflects this type; setting the value last makes a fresh minion start at that maximum.
        this.refreshAttributes();
        this.updateProfessionEquipment();
        this.func_70606_j(this.func_110138_aP());
    }

    public EntityHuskMinion(World level)
    {
        // Convenience constructor that supplies the registered HUSK_MINION type; trySummonChild
        // uses it for children.
        this(TheTitansNeoEntities.HUSK_MINION.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // Sets three base values. refreshAttributes later overwrites field_188791_g with the
        // type's armor, while the other two keep these numbers.
        return (new AttributeSupplier.Builder()).add(SharedMonsterAttributes.field_111265_b, 32.0D).add(SharedMonsterAttributes.field_111266_c, 1D).add(SharedMonsterAttributes.field_188791_g, 2D);
    }

    /**
     * Keeps the goals from super and adds more. The five added at priority 0 share one slot level,
     * and EntityAIZombieAttack sits at 2. EntityAIFindMaster accepts only an EntityHuskTitan
     * within 100, and the single target goal is filtered by the HuskTitan predicate.
     */
    protected void func_184651_r()
    {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        // The lambda returns true for every difficulty passed to it, so the door-breaking
        // condition never rules out a difficulty.
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (difficulty) -> true));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0d, (titan) -> titan instanceof EntityHuskTitan));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIZombieAttack(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 20, false, false, TheTitansNeoPredicateTargets.HuskTitan));
    }

    public int getMinionTypeInt()
    {
        // Returns the raw id; comparisons such as the loot tiers use this number directly.
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Changing the type re-rolls gear and rewrites attributes but leaves the current value set
     * through func_70606_j alone. For that reason trySummonChild follows this call with
     * func_70606_j(func_110138_aP()).
     */
    public void setMinionType(int minionType)
    {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        this.refreshAttributes();
        this.updateProfessionEquipment();
    }

    public EntityTitan getMaster()
    {
        return this.master;
    }

    public void setMaster(EntityTitan master)
    {
        this.master = master;
    }

    public EntityLivingBase getEntityToHeal()
    {
        return this.entityToHeal;
    }

    public void setEntityToHeal(EntityLivingBase entityToHeal)
    {
        this.entityToHeal = entityToHeal;
    }

    public boolean isBaby()
    {
        return this.func_70631_g_();
    }

    /**
     * Maps straight onto the inherited func_82227_f; trySummonChild and the LORD titan spawn copy
     * this flag onto the new entity.
     */
    public void setBaby(boolean baby)
    {
        this.func_82227_f(baby);
    }

    public boolean isVillager()
    {
        return this.field_70180_af.func_187225_a(VILLAGER);
    }

    public void setVillager(boolean villager)
    {
        this.field_70180_af.func_187227_b(VILLAGER, villager);
    }

    protected void func_70088_a()
    {
        super.func_70088_a();
        // Both parameters must be registered here before any getter runs, or reading them would
        // fail; the defaults are type id 0 and not-a-villager.
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
        this.field_70180_af.func_187214_a(VILLAGER, false);
    }

    /**
     * Reading sets the type and re-applies attributes, keeping the saved equipment. When
     * "profession" is present, it overrides "MinionType".
     */
    public void func_70037_a(NBTTagCompound tagCompound)
    {
        // super runs first so the base data is loaded. The type is then set directly on the data
        // manager, bypassing setMinionType, so no new gear is rolled. refreshAttributes finally
        // replaces the type-0 values the constructor applied.
        super.func_70037_a(tagCompound);
        this.field_70180_af.func_187227_b(MINION_TYPE, tagCompound.func_74762_e("MinionType"));
        if (tagCompound.func_74764_b("profession"))
            this.field_70180_af.func_187227_b(MINION_TYPE, tagCompound.func_74762_e("profession"));
        this.refreshAttributes();
        // A missing key reads as 0, which leaves a loaded minion outside any death sequence.
        this.deathTicks = tagCompound.func_74762_e("DeathTicks");
        this.setVillager(tagCompound.func_74767_n("IsVillager"));
    }

    public void func_70014_b(NBTTagCompound tagCompound)
    {
        super.func_70014_b(tagCompound);
        // The type is written under both keys with the same value, so the "profession" override in
        // func_70037_a yields the same id on reload.
        tagCompound.func_74768_a("MinionType", this.getMinionTypeInt());
        tagCompound.func_74768_a("profession", this.getMinionTypeInt());
        tagCompound.func_74768_a("DeathTicks", this.deathTicks);
        tagCompound.func_74757_a("IsVillager", this.isVillager());
    }

    public ITextComponent func_145748_c_()
    {
        // Builds a translation key from a fixed prefix, a baby marker and the type's getName().
        // For example, an adult whose type name is "priest" gets "entity.thetitans.husk_priest",
        // and a baby gets "entity.thetitans.baby_husk_priest".
        return new TextComponentTranslation("entity.thetitans." + (this.isBaby() ? "baby_husk_" : "husk_") + this.getMinionType().getName());
    }

    public boolean fireImmune()
    {
        // Advanced types are fire immune no matter what the field_70178_ae flag says; other types
        // fall back to that flag.
        return this.isAdvancedProfession() || this.field_70178_ae;
    }

    public void refreshAttributes()
    {
        // These are the values for any type the switch below does not name: speed 0.23, health 26,
        // damage 3, armor 2, reward 7. Health, damage and speed rise with the tier, but armor and
        // reward do not strictly; GUARDIAN, for example, has more armor and reward than TEMPLAR.
        double speed = 0.23D, health = 26.0D, attackDamage = 3.0D, armor = 2.0D;
        int xpReward = 7;

        switch (this.getMinionType())
        {
            case PRIEST:
                health = 40.0D;
                attackDamage = 4.0D;
                armor = 4.0D;
                xpReward = 15;
                break;
            case ZEALOT:
                health = 180.0D;
                attackDamage = 10.0D;
                armor = 14.0D;
                speed = 0.50D;
                xpReward = 100;
                break;
            case BISHOP:
                health = 400.0D;
                attackDamage = 15.0D;
                armor = 20.0D;
                speed = 0.375D;
                xpReward = 200;
                break;
            case GUARDIAN:
                health = 800.0D;
                attackDamage = 15.0D;
                armor = 30.0D;
                speed = 0.35D;
                xpReward = 2000;
                break;
            case TEMPLAR:
                health = 1800.0D;
                attackDamage = 30.0D;
                armor = 25.0D;
                speed = 0.35D;
                xpReward = 1000;
                break;
            case ARBITRATOR:
                health = 2500.0D;
                attackDamage = 40.0D;
                armor = 30.0D;
                speed = 0.35D;
                xpReward = 2000;
                break;
            case GRANDMASTER:
                health = 3700.0D;
                attackDamage = 60.0D;
                armor = 35.0D;
                speed = 0.35D;
                xpReward = 5000;
                break;
            case LORD:
                health = 5000.0D;
                attackDamage = 80.0D;
                armor = 40.0D;
                speed = 0.35D;
                xpReward = 8000;
                break;
        }

        // Each value replaces the base value of its attribute, so calling this again after a type
        // change fully overwrites the previous type's numbers rather than stacking on them.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(attackDamage);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(armor);
        // field_70728_aV receives the chosen xpReward, for example 8000 for LORD.
        this.field_70728_aV = xpReward;
    }

    public boolean canAttack(EntityLivingBase target)
    {
        // Order matters: titan-team targets are refused even when a master would allow them. With
        // a master, only the master's judgement counts, and this minion's line of sight via
        // func_70685_l is not checked.
        if (IMinion.isTitanTeamEntity(target))
            return false;
        if (this.getMaster() != null)
            return this.getMaster().canAttack(target);
        return this.func_70685_l(target) && this.canAttackEntity(target);
    }

    public boolean canAttackType(EntityType<?> type)
    {
        // Refuses the four titan-side entity types: both husk types and both zombie titan types.
        return type != TheTitansNeoEntities.HUSK_TITAN.get()
                && type != TheTitansNeoEntities.HUSK_MINION.get()
                && type != TheTitansNeoEntities.ZOMBIE_TITAN.get()
                && type != TheTitansNeoEntities.ZOMBIE_TITAN_MINION.get();
    }

    public int getArmorValue()
    {
        // The attribute is truncated to an int and capped at 50. LORD's 40 passes through
        // unchanged, while an attribute boosted to 62.7 would report 50.
        int i = (int) this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
        return Math.min(i, 50);
    }

    protected SoundEvent func_184639_G()
    {
        // Only LORD uses the mod's titan sounds; every other type keeps the standard SoundEvents
        // entries.
        if (this.getMinionType() == EnumMinionType.LORD)
            return TheTitansNeoSounds.TITAN_HUSK_LIVING.get();
        else
            return SoundEvents.field_190022_cI;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        if (this.getMinionType() == EnumMinionType.LORD)
            return TheTitansNeoSounds.TITAN_HUSK_HURT.get();
        else
            return SoundEvents.field_190024_cK;
    }

    protected SoundEvent func_184615_bR()
    {
        // LORD's death sound comes from the zombie titan set, while its living and hurt sounds
        // come from the husk titan set.
        if (this.getMinionType() == EnumMinionType.LORD)
            return TheTitansNeoSounds.TITAN_ZOMBIE_DEATH.get();
        else
            return SoundEvents.field_190023_cJ;
    }

    public float getVoicePitch()
    {
        // Advanced types sound 0.2 higher than the pitch func_70647_i gives.
        return this.isAdvancedProfession() ? this.func_70647_i() + 0.2F : this.func_70647_i();
    }

    public void func_70106_y()
    {
        // After the base removal, the master is told which type left so it can reduce its count
        // for that type; without a master nothing is reported.
        super.func_70106_y();
        if (this.getMaster() != null)
            this.getMaster().retractMinionNumFromType(this.getMinionType());
    }

    public void func_70624_b(@Nullable EntityLivingBase target)
    {
        // Self and titan-team targets are dropped silently, leaving the current target unchanged.
        // A master's canAttackEntity replaces this minion's own check rather than adding to it.
        if (target == this || IMinion.isTitanTeamEntity(target))
            return;
        if (this.getMaster() != null)
        {
            if (!this.getMaster().canAttackEntity(target, true))
                return;
        }
        else if (!this.canAttackEntity(target, true))
            return;
        super.func_70624_b(target);
    }

    public EntityLivingBase func_70638_az()
    {
        // A master's non-null target takes precedence over this minion's own stored target, so
        // every caller here, such as the ZEALOT leap, chases the master's target when there is
        // one.
        return this.getMaster() != null && this.getMaster().func_70638_az() != null ? this.getMaster().func_70638_az() : super.func_70638_az();
    }

    public boolean doHurtTarget(Entity entityIn)
    {
        // The extra effect is applied only when the base hit succeeds.
        if (super.func_70652_k(entityIn))
        {
            if (entityIn instanceof EntityLivingBase && this.getMinionTypeInt() >= EnumMinionType.BISHOP.getId())
            {
                EntityLivingBase livingentity = (EntityLivingBase) entityIn;
                // The base of 10 covers EASY and PEACEFUL. Multiplied by 20, the effect duration
                // becomes 200 on those, 400 on NORMAL and 600 on HARD, at amplifier 0, for any
                // type whose id is at least BISHOP's.
                int i = 10;
                if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD)
                    i = 30;
                else if (this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL)
                    i = 20;

                livingentity.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
            }
            return true;
        }
        else
            return false;
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        // The checks run in this order: titan-team sources, func_180431_b, radiation for advanced
        // types, then husk and zombie attackers of both kinds. Any match returns false before the
        // dodge or the alert can run.
        Entity entity = source.func_76346_g();
        if (IMinion.isTitanTeamDamageSource(source))
            return false;
        else if (func_180431_b(source))
            return false;
        else if (this.isAdvancedProfession() && TheTitansNeoDamageTypes.RADIATION.toString().equals(source.func_76355_l()))
            return false;
        else if (entity instanceof EntityHuskMinion || entity instanceof EntityHuskTitan || entity instanceof EntityHusk || entity instanceof EntityZombieTitan || entity instanceof EntityZombie)
            return false;
        else
        {
            // A ZEALOT hit by a source with an entity, while xxa is 0, takes no damage and instead
            // plays a swing sound, shifts in one of three random directions and jumps.
            if (entity != null && this.xxa == 0.0F && this.getMinionType() == EnumMinionType.ZEALOT)
            {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 1.0F, 2.0F);
                switch (this.field_70146_Z.nextInt(3))
                {
                    // Case 0 pushes backwards and sets xxa to 0.01F rather than leaving it 0, so
                    // the xxa == 0 test fails for later hits until landing clears it.
                    case 0:
                        this.zza = -2.0F;
                        this.moveRelative(0.99F, new Vec3d(0.0D, 0.0D, -2.0D));
                        this.xxa = 0.01F;
                        break;
                    case 1:
                        this.xxa = 1.0F;
                        this.moveRelative(0.25F, new Vec3d(1.0D, 0.0D, 0.0D));
                        break;
                    default:
                        this.xxa = -1.0F;
                        this.moveRelative(0.25F, new Vec3d(-1.0D, 0.0D, 0.0D));
                        break;
                }
                this.jumpFromGround();
                // Returning false here means the dodge fully replaces the hit; super is never
                // called.
                return false;
            }
            else
            {
                // The attacker must pass canAttack, which follows the master's rules when there is
                // a master. Every EntityHuskMinion returned for a box grown by 32 on each axis is
                // then retargeted, and this minion follows last.
                if (entity instanceof EntityLivingBase && this.canAttack((EntityLivingBase) entity))
                {
                    for (Entity nearby : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 32.0D, 32.0D)))
                    {
                        if (nearby instanceof EntityHuskMinion)
                        {
                            EntityHuskMinion minion = (EntityHuskMinion) nearby;
                            minion.func_70624_b((EntityLivingBase) entity);
                            // nextInt(40) can return 0, and a delay of 0 never plays a sound, so
                            // about 1 in 40 alerted minions stays silent.
                            minion.randSoundDelay = this.field_70146_Z.nextInt(40);
                        }
                    }
                    this.func_70624_b((EntityLivingBase) entity);
                    this.randSoundDelay = this.field_70146_Z.nextInt(40);
                }
                // Only the non-dodge path reaches the base damage handling, and it always does so,
                // whether or not the attacker was living or passed canAttack.
                return super.func_70097_a(source, amount);
            }
        }
    }

    /**
     * Advanced professions take no fall damage, and landing clears xxa and zza.
     */
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource)
    {
        // Both branches clear xxa and zza first, so landing re-arms the ZEALOT dodge whether or
        // not damage follows. Non-advanced types pass the distance and multiplier to
        // super.func_180430_e and report true.
        if (this.isAdvancedProfession())
        {
            this.xxa = 0.0F;
            this.zza = 0.0F;
            return false;
        }
        else
        {
            this.xxa = 0.0F;
            this.zza = 0.0F;
            super.func_180430_e(fallDistance, multiplier);
            return true;
        }
    }

    public SpawnGroupData finalizeSpawn(World world, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound compound)
    {
        // The world, spawnType and compound parameters are not used; only the difficulty and group
        // data reach super.
        super.func_180482_a(difficulty, spawnGroupData);
        this.setRandomMinionType();
        this.updateProfessionEquipment();
        // Run last so that health matches the maximum of whichever type setRandomMinionType
        // picked.
        this.func_70606_j(this.func_110138_aP());
        return spawnGroupData;
    }

    public void func_70636_d()
    {
        // Base living update first, then the type-specific behaviour, then the delayed sound, then
        // fire placement.
        super.func_70636_d();
        this.updateHuskProfessionTick();
        // The sound plays only on the tick the counter drops from 1 to 0; a delay of 3 sounds on
        // the third update. It reuses the hurt sound with a null source at 0.25 above
        // getVoicePitch.
        if (this.randSoundDelay > 0 && --this.randSoundDelay == 0)
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch() + 0.25F);

        // Runs on the server only, while func_70027_ad is true, with a 1-in-30 chance per tick. It
        // places Blocks.field_150480_ab at the minion's position only when func_175623_d is true
        // there and false for the block below.
        if (!this.field_70170_p.field_72995_K && this.func_70027_ad() && this.field_70146_Z.nextInt(30) == 0 && this.field_70170_p.func_175623_d(this.func_180425_c()) && !this.field_70170_p.func_175623_d(this.func_180425_c().func_177977_b()))
            this.field_70170_p.func_175656_a(this.func_180425_c(), Blocks.field_150480_ab.func_176223_P());
    }

    private void updateHuskProfessionTick()
    {
        // A PRIEST acts when field_70173_aa is a multiple of 30: it passes 1.0F to its own
        // func_70691_i and 4.0F to every other EntityHuskMinion within 50 still below
        // func_110138_aP.
        if (this.getMinionType() == EnumMinionType.PRIEST && this.field_70173_aa % 30 == 0)
        {
            this.func_70691_i(1.0F);
            for (EntityHuskMinion minion : this.getNearbyHuskMinions(50.0F))
            {
                if (minion == this || minion.func_110143_aJ() >= minion.func_110138_aP())
                    continue;
                minion.func_70691_i(4.0F);
                for (int i = 0; i < 10; ++i)
                {
                    // Ten HEART particles per ally, scattered across the ally's width on x and z
                    // and over its height starting 0.5 above its y.
                    this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, minion.field_70165_t + this.field_70146_Z.nextFloat() * minion.field_70130_N * 2.0F - minion.field_70130_N, minion.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * minion.field_70131_O, minion.field_70161_v + this.field_70146_Z.nextFloat() * minion.field_70130_N * 2.0F - minion.field_70130_N, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // ZEALOT behaviour runs only while func_70638_az is non-null, which includes the master's
        // target.
        if (this.getMinionType() == EnumMinionType.ZEALOT && this.func_70638_az() != null)
        {
            final double dist = this.func_70068_e(this.func_70638_az());
            // Below 0.8 from func_70068_e, doHurtTarget is called directly each tick, besides any
            // goal-driven attacks.
            if (dist < 0.8D)
                this.doHurtTarget(this.func_70638_az());
            // The leap needs ground contact, a func_70068_e value below 256, a target more than 3
            // higher and a 1-in-40 roll. It adds effect field_76430_j for 60 at amplifier 7 before
            // jumping.
            if (this.onGround() && dist < 256D && this.func_70638_az().field_70163_u > this.field_70163_u + 3.0D && this.field_70146_Z.nextInt(40) == 0)
            {
                this.lookAt(this.func_70638_az(), 180F, 180F);
                this.addEffect(new PotionEffect(MobEffects.field_76430_j, 60, 7));
                final double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
                final double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
                final float f2 = (float) Math.sqrt(d0 * d0 + d1 * d1);
                this.jumpFromGround();
                // The horizontal offset is normalised and scaled by 0.5625, plus 0.75 of the
                // current motion. A target 3 east and 4 south gives f2 = 5, adding 0.3375 to x and
                // 0.45 to z.
                this.setDeltaMovement((d0 / f2) * 0.5625D + this.getDeltaMovement().field_72450_a * 0.75D, this.getDeltaMovement().field_72448_b, (d1 / f2) * 0.5625D + this.getDeltaMovement().field_72449_c * 0.75D);
            }
        }

        // A masterless, living BISHOP attempts both summons on every tick, each gated by its own
        // config percentage in trySummonChild.
        if (this.getMinionType() == EnumMinionType.BISHOP && this.getMaster() == null)
        {
            if (this.func_70089_S())
            {
                this.trySummonChild(EnumMinionType.LOYALIST, TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().floatValue());
                this.trySummonChild(EnumMinionType.PRIEST, TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().floatValue());
            }
        }

        // Advanced types run tickAdvancedProfession in addition to the type branches above; none
        // of those branches names them, so only this one applies.
        if (this.isAdvancedProfession())
            this.tickAdvancedProfession();
    }

    private void tickAdvancedProfession()
    {
        // Every 40 ticks this passes max(1, id / 4) to func_70691_i; an id of 8 gives 2.0, and any
        // id below 4 gives 1.0.
        if (this.field_70173_aa % 40 == 0)
            this.func_70691_i(Math.max(1.0F, this.getMinionTypeInt() / 4F));

        // Masterless advanced minions try three summons each tick, each gated by its own config
        // rate, except on PEACEFUL or once func_110143_aJ is no longer above 0.
        if (this.getMaster() == null && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.func_110143_aJ() > 0.0F)
        {
            this.trySummonChild(EnumMinionType.LOYALIST, TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().floatValue());
            this.trySummonChild(EnumMinionType.PRIEST, TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().floatValue());
            this.trySummonChild(EnumMinionType.ZEALOT, TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().floatValue());
        }

        if (!this.onGround())
        {
            // Three smoke particles per airborne tick, spread over the minion's width at its feet.
            for (int k = 0; k < 3; ++k)
                this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
        }
        else
            this.hasImpulse = false;

        // On a 1-in-60 roll while a target exists, rangedAttackGoal is removed and re-added only
        // if the pattern was 0. The pattern is then set to 0 when airborne and to 1 on the ground.
        if (this.func_70638_az() != null && this.field_70146_Z.nextInt(60) == 0)
        {
            this.field_70714_bg.func_85156_a(this.rangedAttackGoal);
            if (this.attackPattern == 0)
                this.field_70714_bg.func_75776_a(0, this.rangedAttackGoal);
            this.attackPattern = !this.onGround() ? 0 : 1;
        }
        // When the countdown expires it forces a jump, re-arms 100 ticks, picks a new hover height
        // and returns to pattern 0.
        if (--this.heightOffsetUpdateTime <= 0)
        {
            this.jumpFromGround();
            this.heightOffsetUpdateTime = 100;
            this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
            this.attackPattern = 0;
        }

        if (this.attackPattern == 0 && this.func_70638_az() != null)
        {
            // If the target's eye is above this minion's eye plus heightOffset, the vertical
            // argument is 0.4 minus the current vertical motion field, which pulls the vertical
            // motion toward 0.4.
            if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + this.heightOffset)
            {
                this.func_70024_g(0.0D, 0.4D - this.field_70181_x, 0.0D);
                this.field_70133_I = true;
            }
            this.lookAt(this.func_70638_az(), 180F, 40F);
            double d0 = this.func_70638_az().field_70165_t - this.field_70165_t;
            double d1 = this.func_70638_az().field_70161_v - this.field_70161_v;
            double d2 = d0 * d0 + d1 * d1;
            // The chase starts only when the horizontal squared distance exceeds both widths
            // squared plus 16. With widths 0.6 each that is 16.72, about 4.09 blocks; inside that,
            // the minion only turns.
            if (d2 > this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 16.0D)
            {
                double d3 = Math.sqrt(d2);
                // The steering argument is the unit direction times 0.6 minus the current
                // horizontal motion, pulling motion toward 0.6 along the line to the target.
                this.func_70024_g((d0 / d3) * 0.6D - this.field_70159_w, 0.0D, (d1 / d3) * 0.6D - this.field_70179_y);
                this.field_70133_I = true;
            }
        }
    }

    private void trySummonChild(EnumMinionType type, float rate)
    {
        // Server only. rate is a percent per call: 2.5 means nextFloat() * 100 falls below it 2.5%
        // of the time. Spawning stops once more than 40 husk minions are counted within 50.
        if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextFloat() * 100.0F < rate && this.getHuskMinionQuantity(50.0F) <= 40)
        {
            final EntityHuskMinion minion = new EntityHuskMinion(this.field_70170_p);
            minion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            minion.setYRot(this.getYRot());
            minion.setBaby(this.isBaby());
            minion.setVillager(this.isVillager());
            // setMinionType gives the child its type's attributes and gear; func_70606_j then
            // fills it to the new maximum, since setMinionType does not.
            minion.setMinionType(type.getId());
            minion.func_70606_j(minion.func_110138_aP());
            this.field_70170_p.func_72838_d(minion);
        }
    }

    protected void func_70628_a(boolean attackedRecently, int looting)
    {
        // Roughly 0 to 2 drops plus 0 to looting more; with looting 3, the count ranges from 0 to
        // 5.
        int droppedCount = this.field_70146_Z.nextInt(3) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0);

        for (int i = 0; i < droppedCount; ++i)
            this.func_70099_a(new ItemStack(Items.field_151008_G, 1), 0.0F);
        // nextInt(2) is rolled again before every pass, and a second pass would need a roll above
        // 1, so this drops at most one item, half the time.
        for (int i = 0; i < this.field_70146_Z.nextInt(2); ++i)
            this.func_70099_a(new ItemStack(Items.field_151103_aS, 1), 0.0F);
        // Independent chances: 1 in 4 for one item, 1 in 8 for 1 to 3 of Blocks.field_150354_m,
        // and 1 in 15 for one Blocks.field_150434_aF.
        if (this.field_70146_Z.nextInt(4) == 0)
            this.func_70099_a(new ItemStack(Items.field_151078_bh, 1), 0.0F);
        if (this.field_70146_Z.nextInt(8) == 0)
            this.func_70099_a(new ItemStack(Blocks.field_150354_m, this.field_70146_Z.nextInt(3) + 1), 0.0F);
        if (this.field_70146_Z.nextInt(15) == 0)
            this.func_70099_a(new ItemStack(Blocks.field_150434_aF), 0.0F);
        // Types from ZEALOT's id upward get at most one extra block, for the same rolled-bound
        // reason as above.
        if (this.getMinionTypeInt() >= EnumMinionType.ZEALOT.getId())
            for (int i = 0; i < this.field_70146_Z.nextInt(2); ++i)
                this.func_70099_a(new ItemStack(Blocks.field_150330_I), 0.0F);

        // Tier extras are added on top of the common drops above.
        this.dropProfessionLoot(looting);
    }

    private void dropProfessionLoot(int looting)
    {
        // The tiers are cumulative. A BISHOP, for example, gets the PRIEST, ZEALOT and BISHOP
        // extras, and TEMPLAR and higher add the block below as well.
        if (this.getMinionTypeInt() >= EnumMinionType.PRIEST.getId())
            this.randomDrop(Items.field_151062_by, looting);
        if (this.getMinionTypeInt() >= EnumMinionType.ZEALOT.getId())
            this.randomDrop(Items.field_151153_ao, looting);
        if (this.getMinionTypeInt() >= EnumMinionType.BISHOP.getId())
            this.randomDropRareCurrency(looting);
        // TEMPLAR and higher roll independent chances of 1 in 10, 1 in 20, 1 in 5 and 1 in 100,
        // then drop at least two mixed items. Each of those is field_151166_bC half the time and
        // otherwise field_151045_i or field_151043_k at a quarter each.
        if (this.getMinionTypeInt() >= EnumMinionType.TEMPLAR.getId())
        {
            if (this.field_70146_Z.nextInt(10) == 0)
                this.func_70099_a(new ItemStack(Items.field_151074_bl, this.field_70146_Z.nextInt(3) + 1), 0.0F);
            if (this.field_70146_Z.nextInt(20) == 0)
                this.func_70099_a(new ItemStack(Blocks.field_150405_ch), 0.0F);
            if (this.field_70146_Z.nextInt(5) == 0)
                this.func_70099_a(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
            if (this.field_70146_Z.nextInt(100) == 0)
                this.func_70099_a(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
            // the bound is rolled again on every iteration
            for (int l = 0; l < 2 + this.field_70146_Z.nextInt(5) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0); ++l)
                this.func_70099_a(this.field_70146_Z.nextBoolean() ? new ItemStack(Items.field_151166_bC, 1) : (this.field_70146_Z.nextBoolean() ? new ItemStack(Items.field_151045_i, 1) : new ItemStack(Items.field_151043_k, 1)), 0.0F);
        }
    }

    private void randomDrop(Item item, int looting)
    {
        // Drops 0 or 1 copies of the item, plus 0 to looting more when looting is positive.
        int i = this.field_70146_Z.nextInt(2) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0);
        for (int j = 0; j < i; ++j)
            this.func_70099_a(new ItemStack(item, 1), 0.0F);
    }

    private void randomDropRareCurrency(int looting)
    {
        // Uses the same count rule as randomDrop. Each item is field_151166_bC at 1 in 5,
        // field_151045_i at 1 in 5 and field_151043_k at 3 in 5.
        final int i = this.field_70146_Z.nextInt(2) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0);
        for (int j = 0; j < i; ++j)
            switch (this.field_70146_Z.nextInt(5))
            {
                case 0:
                    this.func_70099_a(new ItemStack(Items.field_151166_bC, 1), 0.0F);
                    break;
                case 1:
                    this.func_70099_a(new ItemStack(Items.field_151045_i, 1), 0.0F);
                    break;
                default:
                    this.func_70099_a(new ItemStack(Items.field_151043_k, 1), 0.0F);
                    break;
            }
    }

    protected void dropAllDeathLoot(DamageSource source)
    {
        // Passes true and a looting of 0 to the base drop routine; the advanced death sequence
        // calls this repeatedly.
        super.func_184610_a(true, 0, source);
    }

    protected void func_70609_aI()
    {
        // Advanced types replace the standard death with a 200-tick sequence; all other types use
        // the inherited one.
        if (this.isAdvancedProfession())
        {
            // Zeroing field_70725_aQ and stepping field_70173_aa back each tick keeps both
            // counters from advancing, so only deathTicks measures the sequence.
            this.field_70725_aQ = 0;
            --this.field_70173_aa;
            ++this.deathTicks;
            // Motion is cleared and the body moves up 0.1 per tick, rising as much as 20 over the
            // sequence.
            this.setDeltaMovement(0D, 0D, 0D);
            this.offset(MoverType.SELF, new Vec3d(0D, 0.1D, 0D));
            if (this.deathTicks == 1 && !this.func_174814_R())
                this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            // This fires at 155, 160 and so on up to 200, ten times, and the block at 200 adds one
            // more call, for eleven calls to dropAllDeathLoot in total.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.field_70170_p.field_72995_K)
                this.dropAllDeathLoot(DamageSource.field_76377_j);
            if (this.deathTicks >= 180 && this.deathTicks <= 200)
                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N, this.field_70163_u + this.func_70047_e() + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N, this.field_70163_u + this.func_70047_e() + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5F) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
            if (this.deathTicks == 200)
            {
                // A LORD has a 1% chance, on the server, to leave a new EntityHuskTitan at its
                // position with the same rotation and baby flag.
                if (this.getMinionType() == EnumMinionType.LORD && this.field_70146_Z.nextFloat() < 0.01F && !this.field_70170_p.field_72995_K)
                {
                    final EntityHuskTitan titan = new EntityHuskTitan(this.field_70170_p);
                    titan.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    titan.setYRot(this.getYRot());
                    titan.setBaby(this.isBaby());
                    this.field_70170_p.func_72838_d(titan);
                }
                // Every EntityHuskTitan within 200 whose titan health is below its maximum gains a
                // quarter of this minion's func_110138_aP; a LORD with 5000 gives 1250 each.
                for (EntityHuskTitan t : this.getNearbyHuskTitans(200F))
                    if (t.getTitanHealth() < t.func_110138_aP())
                        t.func_70691_i(this.func_110138_aP() / 4F);
                // The field_70128_L check keeps an already removed minion from dropping and
                // broadcasting a second time; event 60 is sent just before removal.
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L)
                {
                    this.dropAllDeathLoot(DamageSource.field_76377_j);
                    this.field_70170_p.func_72960_a(this, (byte) 60);
                    this.func_70106_y();
                }
            }
        }
        else
            super.func_70609_aI();
    }

    public void func_82196_d(EntityLivingBase target, float velocity)
    {
        // Both entry points share one implementation.
        this.performRangedAttack(target, velocity);
    }

    public void performRangedAttack(EntityLivingBase target, float velocity)
    {
        // Below width squared plus 36 on func_70068_e, the minion melees instead; a target of
        // width 0.6 gives 36.36. Otherwise nextInt(4) picks one of four attacks with equal odds.
        this.func_184609_a(EnumHand.MAIN_HAND);
        if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 36.0D)
        {
            this.doHurtTarget(target);
            return;
        }
        final int attackType = this.field_70146_Z.nextInt(4);
        if (attackType == 0)
        {
            this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
            final Arrow arrowItem = new Arrow(this.field_70170_p);
            final double d0 = target.field_70165_t - this.field_70165_t;
            // The arrow aims at a third of the target's height, measured from this minion's eye,
            // and is lifted by 0.2 times the horizontal distance to arc over range.
            final double d1 = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - this.func_70047_e();
            final double d2 = target.field_70161_v - this.field_70161_v;
            final double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            arrowItem.setOwner(this);
            arrowItem.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
            arrowItem.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, 1.0F);
            arrowItem.setCritArrow(true);
            // Damage is velocity × 2 plus Gaussian noise × 0.25 plus func_151525_a × 0.11. With
            // velocity 1.0, noise 0 and a difficulty value of 3, that gives 2.33.
            arrowItem.setBaseDamage(velocity * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
            if (!this.field_70170_p.field_72995_K)
                this.field_70170_p.func_72838_d(arrowItem);
        }
        else if (attackType == 1)
        {
            // Zombies and husks are thrown HEALING instead of HARMING.
            ItemStack stack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
            if (target instanceof EntityZombie || target instanceof EntityHusk)
                stack = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
            final EntityPotion entitypotion = new EntityPotion(this.field_70170_p, this, stack);
            // Subtracting -20 adds 20 to field_70125_A.
            entitypotion.field_70125_A -= -20.0F;
            // Aim leads the target by adding its current horizontal motion to its position.
            final double d0 = target.field_70165_t + target.field_70159_w - this.field_70165_t;
            final double d1 = target.field_70163_u + 0.5D - this.field_70163_u;
            final double d2 = target.field_70161_v + target.field_70179_y - this.field_70161_v;
            final double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            entitypotion.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
            // Spread grows with range: a horizontal distance of 40 gives an inaccuracy of 2.0.
            entitypotion.func_70186_c(d0, d1 + d3 * 0.20000000298023224D, d2, 1.6F, (float) (d3 / 20D));
            if (!this.field_70170_p.field_72995_K)
                this.field_70170_p.func_72838_d(entitypotion);
        }
        else if (attackType == 2)
        {
            final double d0 = target.field_70165_t - this.field_70165_t;
            final double d1 = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - (this.field_70163_u + 1.6D);
            final double d2 = target.field_70161_v - this.field_70161_v;
            // The fireball's spread scale is the fourth root of func_70068_e times 0.1; a value of
            // 16 gives 0.2, applied as Gaussian noise on x and z.
            final double d3 = Math.sqrt(Math.sqrt(this.func_70068_e(target))) * 0.1D;
            if (!this.func_174814_R())
                this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);
            final EntitySmallFireball smallfireball = new EntitySmallFireball(this.field_70170_p, this, d0 + this.field_70146_Z.nextGaussian() * d3, d1, d2 + this.field_70146_Z.nextGaussian() * d3);
            smallfireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
            if (!this.field_70170_p.field_72995_K)
                this.field_70170_p.func_72838_d(smallfireball);
        }
        else
        {
            // The fourth attack plays the hurt sound four times, then a sound at the target, then
            // spawns 25 item entities of field_151078_bh there. On the server it also applies
            // field_76438_s for 100 at amplifier 2, 5 damage, and then sets field_70172_ad to 0.
            for (int i = 0; i < 4; ++i) this.func_184185_a(SoundEvents.field_190024_cK, 1.0F, 0.5F);

            this.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            for (int j = 0; j < 25; ++j)
            {
                final EntityItem itemEntity = new EntityItem(this.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, new ItemStack(Items.field_151078_bh));
                itemEntity.func_174867_a(6000);
                // Each item's lifespan is 40 to 59, and each item gets an upward push of 1.0.
                itemEntity.lifespan = 40 + this.field_70146_Z.nextInt(20);
                itemEntity.func_70024_g(0.0D, 1.0D, 0.0D);
                if (!this.field_70170_p.field_72995_K)
                    this.field_70170_p.func_72838_d(itemEntity);
            }

            if (!this.field_70170_p.field_72995_K)
            {
                target.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 100, 2));
                target.func_70097_a(DamageSource.field_76366_f, 5.0F);
                target.field_70172_ad = 0;
            }
        }
    }

    private boolean isAdvancedProfession()
    {
        // The four types that get fire immunity, no fall damage, radiation immunity, the death
        // sequence and tickAdvancedProfession.
        return this.getMinionType() == EnumMinionType.TEMPLAR || this.getMinionType() == EnumMinionType.ARBITRATOR || this.getMinionType() == EnumMinionType.GRANDMASTER || this.getMinionType() == EnumMinionType.LORD;
    }

    private List<EntityHuskMinion> getNearbyHuskMinions(float radius)
    {
        // Collects instanceof matches from the entities returned for this entity's box grown by
        // radius on all three axes, so the region is a box, not a sphere.
        final List<EntityHuskMinion> neighbors = new ArrayList<>();
        for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(radius, radius, radius)))
            if (entity instanceof EntityHuskMinion)
                neighbors.add((EntityHuskMinion) entity);
        return neighbors;
    }

    private List<EntityHuskTitan> getNearbyHuskTitans(float radius)
    {
        final List<EntityHuskTitan> neighbors = new ArrayList<>();
        for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(radius, radius, radius)))
            if (entity instanceof EntityHuskTitan)
                neighbors.add((EntityHuskTitan) entity);
        return neighbors;
    }

    public int getHuskMinionQuantity(float radius)
    {
        // Used only as the crowd limit in trySummonChild.
        return this.getNearbyHuskMinions(radius).size();
    }

    private void updateProfessionEquipment()
    {
        // An empty roll leaves the current main-hand item in place. Armor is rolled only on HARD,
        // with each slot rolled independently, and empty results leave that slot untouched.
        final ItemStack mainHand = this.getRandomWeaponForProfession(this.getMinionType());
        if (!mainHand.func_190926_b())
            this.func_184611_a(EnumHand.MAIN_HAND, mainHand);
        if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD)
        {
            this.equipArmor(EntityEquipmentSlot.HEAD, this.getRandomArmorForProfession(EntityEquipmentSlot.HEAD, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.CHEST, this.getRandomArmorForProfession(EntityEquipmentSlot.CHEST, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.LEGS, this.getRandomArmorForProfession(EntityEquipmentSlot.LEGS, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.FEET, this.getRandomArmorForProfession(EntityEquipmentSlot.FEET, this.getMinionType()));
        }
    }

    private void equipArmor(EntityEquipmentSlot slot, ItemStack stack)
    {
        if (!stack.func_190926_b())
            this.func_184201_a(slot, stack);
    }

    private ItemStack getRandomWeaponForProfession(EnumMinionType profession)
    {
        // PRIEST has a 20% chance of field_151052_q at levels 1 to 3. ZEALOT, BISHOP and GUARDIAN
        // get field_151040_l 30% of the time, otherwise field_151052_q, at 1 to 10. Types not
        // named here stay empty.
        ItemStack weapon = ItemStack.field_190927_a;
        final float randomChance = this.field_70146_Z.nextFloat();

        switch (profession)
        {
            case PRIEST:
                if (randomChance < 0.2F)
                {
                    weapon = new ItemStack(Items.field_151052_q);
                    this.addHighLevelEnchantments(weapon, 1, 3);
                }
                break;
            case ZEALOT:
            case BISHOP:
            case GUARDIAN:
                if (randomChance < 0.3F)
                    weapon = new ItemStack(Items.field_151040_l);
                else
                    weapon = new ItemStack(Items.field_151052_q);
                this.addHighLevelEnchantments(weapon, 1, 10);
                break;
            // TEMPLAR and ARBITRATOR split 50/50 at levels 5 to 20; GRANDMASTER and LORD get
            // VOID_SWORD 70% of the time at 15 to 30.
            case TEMPLAR:
            case ARBITRATOR:
                if (randomChance < 0.5F)
                    weapon = new ItemStack(TheTitansNeoItems.HARCADIUM_SWORD.get());
                else
                    weapon = new ItemStack(Items.field_151048_u);
                this.addHighLevelEnchantments(weapon, 5, 20);
                break;
            case GRANDMASTER:
            case LORD:
                if (randomChance < 0.7F)
                    weapon = new ItemStack(TheTitansNeoItems.VOID_SWORD.get());
                else
                    weapon = new ItemStack(TheTitansNeoItems.HARCADIUM_SWORD.get());
                this.addHighLevelEnchantments(weapon, 15, 30);
                break;
        }

        return weapon;
    }

    private ItemStack getRandomArmorForProfession(EntityEquipmentSlot slot, EnumMinionType profession)
    {
        // The odds per slot are: PRIEST 20% leather; ZEALOT and BISHOP 30% iron, 40% chainmail,
        // 30% none; GUARDIAN to ARBITRATOR 40% diamond, 40% iron, 20% none; GRANDMASTER and LORD
        // 60% void, 40% diamond. Armor is never enchanted here.
        final float randomChance = this.field_70146_Z.nextFloat();

        switch (profession)
        {
            case PRIEST:
                return randomChance < 0.2F ? getLeatherArmor(slot) : ItemStack.field_190927_a;
            case ZEALOT:
            case BISHOP:
                return randomChance < 0.3F ? getIronArmor(slot) : (randomChance < 0.7F ? getChainmailArmor(slot) : ItemStack.field_190927_a);
            case GUARDIAN:
            case TEMPLAR:
            case ARBITRATOR:
                return randomChance < 0.4F ? getDiamondArmor(slot) : (randomChance < 0.8F ? getIronArmor(slot) : ItemStack.field_190927_a);
            case GRANDMASTER:
            case LORD:
                return randomChance < 0.6F ? getVoidArmor(slot) : getDiamondArmor(slot);
            default:
                return ItemStack.field_190927_a;
        }
    }

    /**
     * Maps the four armor slots to pieces; the hand slots fall to default and return the empty
     * stack. The next three helpers follow the same rule.
     */
    private ItemStack getVoidArmor(EntityEquipmentSlot slot)
    {
        switch (slot)
        {
            case HEAD:
                return new ItemStack(TheTitansNeoItems.VOID_HELMET.get());
            case CHEST:
                return new ItemStack(TheTitansNeoItems.VOID_CHESTPLATE.get());
            case LEGS:
                return new ItemStack(TheTitansNeoItems.VOID_LEGGINGS.get());
            case FEET:
                return new ItemStack(TheTitansNeoItems.VOID_BOOTS.get());
            default:
                return ItemStack.field_190927_a;
        }
    }

    private ItemStack getDiamondArmor(EntityEquipmentSlot slot)
    {
        switch (slot)
        {
            case HEAD:
                return new ItemStack(Items.field_151161_ac);
            case CHEST:
                return new ItemStack(Items.field_151163_ad);
            case LEGS:
                return new ItemStack(Items.field_151173_ae);
            case FEET:
                return new ItemStack(Items.field_151175_af);
            default:
                return ItemStack.field_190927_a;
        }
    }

    private ItemStack getIronArmor(EntityEquipmentSlot slot)
    {
        switch (slot)
        {
            case HEAD:
                return new ItemStack(Items.field_151028_Y);
            case CHEST:
                return new ItemStack(Items.field_151030_Z);
            case LEGS:
                return new ItemStack(Items.field_151165_aa);
            case FEET:
                return new ItemStack(Items.field_151167_ab);
            default:
                return ItemStack.field_190927_a;
        }
    }

    private ItemStack getChainmailArmor(EntityEquipmentSlot slot)
    {
        switch (slot)
        {
            case HEAD:
                return new ItemStack(Items.field_151020_U);
            case CHEST:
                return new ItemStack(Items.field_151023_V);
            case LEGS:
                return new ItemStack(Items.field_151022_W);
            case FEET:
                return new ItemStack(Items.field_151029_X);
            default:
                return ItemStack.field_190927_a;
        }
    }

    private ItemStack getLeatherArmor(EntityEquipmentSlot slot)
    {
        switch (slot)
        {
            case HEAD:
                return new ItemStack(Items.field_151024_Q);
            case CHEST:
                return new ItemStack(Items.field_151027_R);
            case LEGS:
                return new ItemStack(Items.field_151026_S);
            case FEET:
                return new ItemStack(Items.field_151021_T);
            default:
                return ItemStack.field_190927_a;
        }
    }

    private void addHighLevelEnchantments(ItemStack stack, int minLevel, int maxLevel)
    {
        // Empty stacks get nothing.
        if (stack.func_190926_b())
            return;
        // One to three rolls are made, and each level is uniform from minLevel to maxLevel
        // inclusive. For 15 to 30, nextInt(16) of 7 gives 22.
        final int enchantmentCount = this.field_70146_Z.nextInt(3) + 1;
        for (int i = 0; i < enchantmentCount; i++)
        {
            final int level = minLevel + this.field_70146_Z.nextInt(maxLevel - minLevel + 1);
            // For swords, one of five enchantments is picked per roll. Only the first keeps the
            // full level; the other four are capped at 5, so a rolled 22 becomes 5. Stacks that
            // are neither ItemSword nor ItemArmor get nothing.
            if (stack.func_77973_b() instanceof ItemSword)
            {
                switch (this.field_70146_Z.nextInt(5))
                {
                    case 0:
                        stack.func_77966_a(Enchantments.field_185302_k, level);
                        break;
                    case 1:
                        stack.func_77966_a(Enchantments.field_180313_o, Math.min(level, 5));
                        break;
                    case 2:
                        stack.func_77966_a(Enchantments.field_77334_n, Math.min(level, 5));
                        break;
                    case 3:
                        stack.func_77966_a(Enchantments.field_185304_p, Math.min(level, 5));
                        break;
                    default:
                        stack.func_77966_a(Enchantments.field_191530_r, Math.min(level, 5));
                        break;
                }
            }
            else if (stack.func_77973_b() instanceof ItemArmor)
                stack.func_77966_a(Enchantments.field_180310_c, level);
        }
    }

    public Vec3d getDeltaMovement()
    {
        // Packs the three motion fields into a vector; the ZEALOT leap reads it to keep 0.75 of
        // the current horizontal motion.
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    public void setDeltaMovement(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        // Also sets field_70133_I, as the steering code does after changing motion.
        this.field_70133_I = true;
    }

    public void setYRot(float yRot)
    {
        this.field_70177_z = yRot;
    }

    public float getYRot()
    {
        return this.field_70177_z;
    }

    public boolean onGround()
    {
        return this.field_70122_E;
    }

    public boolean addEffect(PotionEffect effect)
    {
        // Returns true regardless of whether the effect took hold.
        this.func_70690_d(effect);
        return true;
    }

    public boolean addEffect(PotionEffect effect, Entity source)
    {
        this.func_70690_d(effect);
        return true;
    }

    public void func_184724_a(boolean swinging)
    {
    }

    public void jumpFromGround()
    {
        this.func_70664_aZ();
    }

    public float distanceTo(Entity entity)
    {
        return this.func_70032_d(entity);
    }

    public int getHeadRotSpeed()
    {
        return this.func_70646_bf();
    }

    public void lookAt(Entity entity, float deltaYaw, float deltaPitch)
    {
        this.func_70625_a(entity, deltaYaw, deltaPitch);
    }

    public void moveRelative(float amount, Vec3d vec)
    {
        // Passes the vector's components and then amount, in that order, to the inherited
        // func_191958_b.
        super.func_191958_b((float)vec.field_72450_a, (float)vec.field_72448_b, (float)vec.field_72449_c, amount);
    }

    public void offset(MoverType type, Vec3d vec)
    {
        // The type argument is ignored; it always passes net.minecraft.entity.MoverType.SELF.
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    protected EntityItem spawnAtLocation(Item item, int amount)
    {
        // Drops the stack at a y offset of 0.
        return this.func_70099_a(new ItemStack(item, amount), 0.0F);
    }

    protected EntityItem spawnAtLocation(ItemStack stack, float yOffset)
    {
        return this.func_70099_a(stack, yOffset);
    }

    private void spawnExperience(WorldServer level, int amount) {
        // Spawns one EntityXPOrb worth amount at this minion's current position.
        level.func_72838_d(new EntityXPOrb(level, this.field_70165_t, this.field_70163_u, this.field_70161_v, amount));
    }
}
