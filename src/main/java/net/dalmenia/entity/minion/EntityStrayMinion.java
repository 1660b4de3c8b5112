/*
 * A stray-skeleton minion whose stats, gear, attacks, loot and death all depend on a synced
 * integer minion type. Setting the type in the constructor, setMinionType, NBT load or
 * finalizeSpawn re-runs refreshAttributes. Every path except load also re-rolls equipment through
 * getRandomWeaponForProfession and getRandomArmorForProfession. Each living tick runs a sound
 * countdown and updateStrayProfessionTick: PRIEST heals, BISHOP summons, and TEMPLAR, ARBITRATOR,
 * GRANDMASTER and LORD heal, summon and hover toward their target. Those four advanced types also
 * swap the plain bow shot for a five-way random attack, and swap the normal death for a 200-tick
 * sequence that ends in loot, titan healing and removal.
 */
package net.dalmenia.entity.minion;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRangedBow;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntityStray;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Carries the IMinion state (master, entityToHeal, type) and the RangedAttackMob hook, so both the
 * ranged bow goal and the minion AI goals can drive this entity.
 */
public class EntityStrayMinion extends EntityStray implements RangedAttackMob, IMinion {
    /**
     * Synced data entries. func_70088_a registers them with defaults 0, false and false, and they
     * are read back through getMinionTypeInt, isBaby and isVillager. The type integer is compared
     * against EnumMinionType.getId() throughout.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityStrayMinion.class, DataSerializers.field_187192_b);
    private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityStrayMinion.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> VILLAGER = EntityDataManager.func_187226_a(EntityStrayMinion.class, DataSerializers.field_187198_h);

    /**
     * When non-null, canAttack defers to this master, and BISHOP and advanced types stop summoning
     * children.
     */
    public EntityTitan master;
    private EntityLivingBase entityToHeal;
    /**
     * Movement mode for advanced types. Value 0 enables the hover-and-chase block in
     * tickAdvancedProfession, and any other value skips it. performRangedAttack declares a local
     * of the same name that does not touch this field.
     */
    private int attackPattern;
    /**
     * The target's eye must sit more than this far above the minion's own eye before the minion
     * rises. It is re-rolled every 100 ticks into the range 0.5 to 3.5.
     */
    private float heightOffset = 0.5F;
    private int heightOffsetUpdateTime;
    /**
     * Counts the advanced death sequence up to 200. It is saved and loaded with the entity, so a
     * reload resumes the sequence where it stopped.
     */
    public int deathTicks;
    /**
     * Ticks left before the delayed hurt-sound plays in func_70636_d. Zero means no sound is
     * pending.
     */
    public int randomSoundDelay;

    public float xxa;
    public float zza;
    public boolean hasImpulse;

    /**
     * The entityType argument is not forwarded; only the world reaches the superclass. Order
     * matters here: a bow goes into the main hand first, then stats are applied for the current
     * type, then equipment may replace that bow. Health is set to the new maximum last, so the
     * raised max health actually takes effect.
     */
    public EntityStrayMinion(EntityType<? extends EntityStrayMinion> entityType, World level) {
        super(level);
        func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151031_f));
        refreshAttributes();
        updateProfessionEquipment();
        func_70606_j(func_110138_aP());
    }

    /**
     * Looks up the registered STRAY_MINION type and delegates to the main constructor.
     */
    public EntityStrayMinion(World level) {
        this(TheTitansNeoEntities.STRAY_MINION.get(), level);
    }

    /**
     * These are base values only. refreshAttributes overwrites health, damage, the speed slot and
     * the armor slot for every type, so these numbers matter mainly before the first refresh.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 26.0D) //MAX_HEALTH
                .add(SharedMonsterAttributes.field_111264_e, 3.0D) //ATTACK_DAMAGE
                .add(SharedMonsterAttributes.field_111265_b, 32.0D) //FOLLOW_RANGE
                .add(SharedMonsterAttributes.field_111266_c, 1.0D) //KNOCKBACK_RESISTANCE
                .add(SharedMonsterAttributes.field_188791_g, 2.0D); //ARMOR
    }


    @Override
    protected void func_184651_r() {
        // Keeps the superclass goals and adds the minion goals on top; the lower priority numbers
        // below run ahead of higher ones.
        super.func_184651_r();

        this.field_70714_bg.func_75776_a(0, new FloatGoal(this));
        this.field_70714_bg.func_75776_a(0, new BreakDoorGoal(this, (diff) -> true));
        // Only an EntityStrayTitan within the 100.0 range passed here is accepted as a master.
        this.field_70714_bg.func_75776_a(0, new EntityAIFindMaster(this, 100.0D, (titan) -> titan instanceof EntityStrayTitan));
        this.field_70714_bg.func_75776_a(0, new EntityAIRandomDoHurtTarget(this));
        this.field_70714_bg.func_75776_a(0, new EntityAIFindEntityNearestInjuredAlly(this));
        // Ranged bow attack: move speed 1.0, 20 ticks between shots, 15.0 range. It calls back
        // into func_82196_d, which forwards to performRangedAttack.
        this.field_70714_bg.func_75776_a(3, new EntityAIAttackRangedBow(this, 1.0D, 20, 15.0F));
        this.field_70714_bg.func_75776_a(4, new EntityAIMeleeAttack(this, 1.2D, true));
        // Target selection is filtered by the StrayTitan predicate, so which entities count as
        // enemies is decided there.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 20, false, false, TheTitansNeoPredicateTargets.StrayTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    /**
     * Re-applies stats and re-rolls gear, but does not refill health. Callers such as
     * trySummonChild set health to the new maximum themselves afterwards.
     */
    @Override
    public void setMinionType(int minionType) {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        refreshAttributes();
        updateProfessionEquipment();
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

    public boolean isBaby() {
        return this.field_70180_af.func_187225_a(BABY);
    }

    public void setBaby(boolean baby) {
        this.field_70180_af.func_187227_b(BABY, baby);
    }

    @Override
    public boolean func_70631_g_() {
        return isBaby();
    }

    public boolean isVillager() {
        return this.field_70180_af.func_187225_a(VILLAGER);
    }

    public void setVillager(boolean villager) {
        this.field_70180_af.func_187227_b(VILLAGER, villager);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
        this.field_70180_af.func_187214_a(BABY, false);
        this.field_70180_af.func_187214_a(VILLAGER, false);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        // Gear and other inherited state are read by the superclass before the minion fields.
        super.func_70037_a(tag);
        // Prefers the "profession" key and falls back to "MinionType". Loading re-applies
        // attributes but keeps the gear read by super.
        this.field_70180_af.func_187227_b(MINION_TYPE, tag.func_74764_b("profession") ? tag.func_74762_e("profession") : tag.func_74762_e("MinionType"));
        refreshAttributes();
        // Restoring deathTicks lets an advanced minion that was saved mid-death continue its
        // sequence instead of starting over.
        this.deathTicks = tag.func_74762_e("DeathTicks");
        this.setBaby(tag.func_74767_n("IsBaby"));
        this.setVillager(tag.func_74767_n("IsVillager"));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("profession", this.getMinionTypeInt());
        tag.func_74768_a("DeathTicks", this.deathTicks);
        tag.func_74757_a("IsBaby", this.isBaby());
        tag.func_74757_a("IsVillager", this.isVillager());
    }

    /**
     * The level, spawnType and tag arguments are ignored. It rolls a random type, re-rolls
     * equipment, refills health to the new maximum and returns the incoming group data unchanged.
     */
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        super.func_180482_a(difficulty, spawnGroupData);
        setRandomMinionType();
        updateProfessionEquipment();
        func_70606_j(func_110138_aP());
        return spawnGroupData;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("entity.thetitans." + (isBaby() ? "baby_stray_" : "stray_") + getMinionType().getName());
    }

    /**
     * Any type not matched by the switch, type 0 included, keeps the defaults of 26 health, 3
     * damage, 0.23 speed, 2.0 and 7 exp. Example: GUARDIAN becomes 800 health, 15 damage, 30.0,
     * 2000 exp and speed 0.35. Current health is not changed here; only the limits move.
     */
    @Override
    public void refreshAttributes() {
        double health = 26.0D;
        double damage = 3.0D;
        double speed = 0.23D;
        double knockback = 2.0D;
        int exp = 7;

        switch (getMinionType()) {
            case PRIEST:
                health = 40.0D;
                damage = 4.0D;
                knockback = 4.0D;
                exp = 15;
                break;
            case ZEALOT:
                health = 180D;
                damage = 10.0D;
                knockback = 14.0D;
                exp = 100;
                break;
            case BISHOP:
                health = 400D;
                damage = 15.0D;
                knockback = 20.0D;
                exp = 200;
                break;
            case GUARDIAN:
                health = 800D;
                damage = 15.0D;
                knockback = 30.0D;
                exp = 2000;
                speed = 0.35D;
                break;
            case TEMPLAR:
                health = 1800D;
                damage = 30.0D;
                knockback = 25.0D;
                exp = 1000;
                speed = 0.35D;
                break;
            case ARBITRATOR:
                health = 2500D;
                damage = 40.0D;
                knockback = 30.0D;
                exp = 2000;
                speed = 0.35D;
                break;
            case GRANDMASTER:
                health = 3700D;
                damage = 60.0D;
                knockback = 35.0D;
                exp = 5000;
                speed = 0.35D;
                break;
            case LORD:
                health = 5000D;
                damage = 80.0D;
                knockback = 40.0D;
                exp = 8000;
                speed = 0.35D;
                break;
        }

        // Each value goes into its attribute's base; the knockback variable is written into the
        // attribute that createAttributes sets up as ARMOR.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(damage);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(knockback);
        // The chosen exp value is stored in field_70728_aV.
        this.field_70728_aV = exp;
    }

    /**
     * The titan-team check runs first, so no master can override it. Without a master, the minion
     * needs line of sight plus canAttackEntity.
     */
    public boolean canAttack(EntityLivingBase target) {
        if (IMinion.isTitanTeamEntity(target)) return false;
        if (getMaster() != null) return getMaster().canAttack(target);

        return this.func_70685_l(target) && this.canAttackEntity(target);
    }

    public boolean canAttackType(EntityType<?> entityType) {
        // Refuses exactly four registered types: stray titan, stray minion, skeleton titan and
        // skeleton titan minion.
        return entityType != TheTitansNeoEntities.STRAY_TITAN.get() && entityType != TheTitansNeoEntities.STRAY_MINION.get() && entityType != TheTitansNeoEntities.SKELETON_TITAN.get() && entityType != TheTitansNeoEntities.SKELETON_TITAN_MINION.get();
    }

    protected SoundEvent func_184639_G() {
        // LORD uses the mod's stray-titan sounds here and in the two sound methods below; every
        // other type uses the vanilla ones.
        if (this.getMinionType() == EnumMinionType.LORD) return TheTitansNeoSounds.TITAN_STRAY_LIVING.get();
        return SoundEvents.field_190032_gu;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        if (this.getMinionType() == EnumMinionType.LORD) return TheTitansNeoSounds.TITAN_STRAY_GRUNT.get();
        return SoundEvents.field_190034_gw;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        if (this.getMinionType() == EnumMinionType.LORD) return TheTitansNeoSounds.TITAN_STRAY_DEATH.get();
        return SoundEvents.field_190033_gv;
    }

    public float getVoicePitch() {
        // Advanced types speak 0.2 higher than the inherited pitch.
        if (isAdvancedProfession()) return func_70647_i() + 0.2f;
        return func_70647_i();
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        // The attacker is the source's true entity, which may be null. The instanceof checks below
        // simply fail on null, so a null attacker passes through to the superclass.
        Entity attacker = damageSource.func_76346_g();
        // Returns false, taking no damage, in this order: titan-team sources, sources this entity
        // is invulnerable to, radiation for advanced types, and attacks by stray or skeleton kin
        // or titans.
        if (IMinion.isTitanTeamDamageSource(damageSource)) return false;
        else if (func_180431_b(damageSource) || (isAdvancedProfession() && TheTitansNeoDamageTypes.RADIATION.toString().equals(damageSource.func_76355_l()))) return false;
        else if (attacker instanceof EntityStrayMinion || attacker instanceof EntityStrayTitan || attacker instanceof AbstractSkeleton || attacker instanceof EntitySkeletonTitan) return false;
        return super.func_70097_a(damageSource, amount);
    }

    /**
     * Extra effects apply only when the superclass melee hit succeeds and the target is a living
     * entity of at least BISHOP rank.
     */
    public boolean doHurtTarget(Entity target) {
        if (super.func_70652_k(target)) {
            if (target instanceof EntityLivingBase && this.getMinionTypeInt() >= EnumMinionType.BISHOP.getId()) {
                EntityLivingBase entityliving = (EntityLivingBase) target;
                // The effect time is 30 seconds on HARD, 20 on NORMAL and 10 otherwise. It is
                // multiplied by 20 to get ticks, so HARD gives 600 ticks: the first effect at
                // amplifier 0, the second at amplifier 2.
                int time = this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 30 : this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL ? 20 : 10;
                entityliving.func_70690_d(new PotionEffect(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), time * 20, 0));
                entityliving.func_70690_d(new PotionEffect(MobEffects.field_76421_d, time * 20, 2));
            }
            return true;
        }
        else return false;
    }

    @Override
    public void func_82196_d(EntityLivingBase target, float velocity) {
        // The bow goal's callback is routed through performRangedAttack, so advanced types never
        // take the superclass shot.
        this.performRangedAttack(target, velocity);
    }

    public void performRangedAttack(EntityLivingBase target, float velocity) {
        this.func_184609_a(EnumHand.MAIN_HAND);

        // Non-advanced types fall back to the superclass bow shot.
        if (!isAdvancedProfession()) super.func_82196_d(target, velocity);
        else {
            // Squared distance is compared to the target's width squared plus 36. For a 0.6-wide
            // target that is 0.36 + 36 = 36.36, so anything closer than about 6.03 blocks gets a
            // melee hit instead of a projectile.
            if (this.func_70068_e(target) < target.field_70130_N * target.field_70130_N + 36.0D) {
                doHurtTarget(target); //Melee Attack
                return;
            }

            // Picks one of five patterns, each with a 1 in 5 chance. Value 4 falls to the final
            // else.
            int attackPattern = this.field_70146_Z.nextInt(5);

            // Pattern 0: a slowing arrow fired at speed 1.6 with the unchanged velocity.
            if (attackPattern == 0) shootSlowingArrow(target, velocity, 1.6F);
            else if (attackPattern == 1) {
                // Thrown potions are harming by default but switch to healing against skeleton,
                // stray-minion or stray-titan targets.
                ItemStack potion = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HARMING);
                if (target instanceof AbstractSkeleton || target instanceof EntityStrayMinion || target instanceof EntityStrayTitan) {
                    potion = PotionUtils.setPotion(new ItemStack(Items.field_185155_bH), Potions.HEALING);
                }
                EntityPotion thrownPotion = new EntityPotion(this.field_70170_p, this, potion);
                // Subtracting -20 adds 20 to this value on the potion entity.
                thrownPotion.field_70125_A -= -20.0D;
                // Aim leads the target by adding its current motion to its position. The Y aim is
                // half a block above its feet.
                double x = target.field_70165_t + target.field_70159_w - this.field_70165_t;
                double y = target.field_70163_u + 0.5D - this.field_70163_u;
                double z = target.field_70161_v + target.field_70179_y - this.field_70161_v;
                double f = Math.sqrt(x * x + z * z);

                thrownPotion.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
                // Arcs upward by 20% of the horizontal distance, and scatter grows with distance.
                // At f = 10 the inaccuracy is 10 / 20 = 0.5.
                thrownPotion.func_70186_c(x, y + f * 0.2F, z, 1.6F, (float) (f / 20.0D));
                // The projectile is only spawned on the server side, matching the other patterns.
                if (!this.field_70170_p.field_72995_K) field_70170_p.func_72838_d(thrownPotion);
            }
            else if (attackPattern == 2) {
                double varX = target.field_70165_t - this.field_70165_t;
                // Min y plus half height, minus the launch height 1.6 above own feet, so it aims
                // at the middle of the target's box.
                double varY = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - (this.field_70163_u + 1.6D);
                double varZ = target.field_70161_v - this.field_70161_v;
                // Scatter is 0.1 times the fourth root of the squared distance. For 256 (16
                // blocks) that is sqrt(16) = 4, times 0.1 gives 0.4, which scales the Gaussian
                // jitter on X and Z.
                double var = (double) Math.sqrt((double) Math.sqrt(this.func_70068_e(target))) * 0.1D;
                // Plays world event 1018 at the minion's position unless it is silent.
                if (!this.func_174814_R()) this.field_70170_p.func_180498_a(null, 1018, this.func_180425_c(), 0);

                EntitySmallFireball entitysmallfireball = new EntitySmallFireball(this.field_70170_p, this, varX + this.field_70146_Z.nextGaussian() * var, varY, varZ + this.field_70146_Z.nextGaussian() * var);
                // The fireball starts 1.6 above the minion's feet, the same height varY was
                // measured from.
                entitysmallfireball.func_70107_b(this.field_70165_t, this.field_70163_u + 1.6D, this.field_70161_v);
                if (!this.field_70170_p.field_72995_K) field_70170_p.func_72838_d(entitysmallfireball);
            }
            else if (attackPattern == 3) {
                // Pattern 3 plays a sound at the target's position on both sides, but applies
                // effects only on the server. The pitch is 0.7 times a random factor between 0.8
                // and 1.2.
                this.field_70170_p.func_184133_a(null, target.func_180425_c(), SoundEvents.field_187539_bB, SoundCategory.WEATHER, 4.0F, (1.0F + (field_70170_p.field_73012_v.nextFloat() - field_70170_p.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
                if (!this.field_70170_p.field_72995_K) {
                    // The first effect matches the one in doHurtTarget, here at amplifier 3, and
                    // both effects last 200 ticks.
                    target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 3));
                    target.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 200, 1));
                    target.func_70097_a(DamageSource.field_76376_m, 5.0F);
                    // The target's field_70172_ad is reset to 0 right after the 5-point hit.
                    target.field_70172_ad = 0;
                }
            }
            else shootSlowingArrow(target, velocity + 1.0F, 2.2F);
        }
    }

    /**
     * Aims from the minion's eye at a point one third up the target's height. The shot arcs by 20%
     * of the horizontal distance and uses a fixed inaccuracy of 1.0.
     */
    private void shootSlowingArrow(EntityLivingBase target, float velocity, float speed) {
        this.func_184185_a(SoundEvents.field_187866_fi, 1.0F, 1.0F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
        Arrow entityarrow = new EntityTitanArrowSlowing(this.field_70170_p);
        double varX = target.field_70165_t - this.field_70165_t;
        double varY = target.field_70163_u + target.field_70131_O * 0.3333333333333333D - this.field_70163_u - (double) this.func_70047_e();
        double varZ = target.field_70161_v - this.field_70161_v;
        double var = Math.sqrt(varX * varX + varZ * varZ);

        entityarrow.setOwner(this);
        entityarrow.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v);
        entityarrow.func_70186_c(varX, varY + var * 0.2F, varZ, speed, 1.0F);
        entityarrow.setCritArrow(true);
        // Base damage is velocity times 2, plus Gaussian noise times 0.25, plus 0.11 per step of
        // the difficulty value. Example: velocity 1.0 on difficulty value 3 gives about 2.0 + 0.33
        // = 2.33 before noise.
        entityarrow.setBaseDamage(velocity * 2.0F + this.field_70146_Z.nextGaussian() * 0.25D + this.field_70170_p.func_175659_aa().func_151525_a() * 0.11F);
        if (!this.field_70170_p.field_72995_K) field_70170_p.func_72838_d(entityarrow);
    }

    /**
     * Intentionally empty: the swinging-arms flag passed in by the ranged goal is ignored.
     */
    public void func_184724_a(boolean swingingArms) {}

    @Override
    public void func_70636_d() {
        // Runs the inherited living update before the minion-specific logic.
        super.func_70636_d();

        //Sound Delay
        if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0) {
            // Plays the hurt sound (no damage source is needed) at the sound volume, 0.25 above
            // the voice pitch.
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), getVoicePitch() + 0.25F);
        }

        updateStrayProfessionTick();
    }

    private void updateStrayProfessionTick() {
        if (getMinionType() == EnumMinionType.PRIEST) { //PRIEST PASSIVE REGENERATION
            // Every 30 ticks a PRIEST heals itself 1 point and heals 4 on each other damaged stray
            // minion within 50 blocks, showing a heart particle at that minion's eye.
            if (this.field_70173_aa % 30 == 0) {
                this.func_70691_i(1.0F);
                for (EntityStrayMinion entityNearby : this.getNearbyStrayMinions(50)) {
                    if (entityNearby != this && entityNearby.func_110143_aJ() < entityNearby.func_110138_aP()) {
                        entityNearby.func_70691_i(4.0F);
                        this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, entityNearby.field_70165_t, entityNearby.field_70163_u + (double)entityNearby.func_70047_e(), entityNearby.field_70161_v, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }

        if (getMinionType() == EnumMinionType.BISHOP) { //BISHOP SUMMONER
            // BISHOP summons only while it has no master and is alive, and it tries every tick.
            // BISHOP is not an advanced type, so it can only add LOYALIST and PRIEST children.
            if (getMaster() == null && this.func_70089_S()) {
                this.trySummonChild(EnumMinionType.LOYALIST, TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get().floatValue());
                this.trySummonChild(EnumMinionType.PRIEST, TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get().floatValue());
            }
        }

        if (isAdvancedProfession()) tickAdvancedProfession();
    }

    private void tickAdvancedProfession() {
        // Every 40 ticks an advanced type heals its type id divided by 4, but at least 1. For
        // example, a type id of 8 heals 2.0, and any id below 4 heals 1.0.
        if (this.field_70173_aa % 40 == 0) this.func_70691_i(Math.max(1.0F, getMinionTypeInt() / 4.0F));

        // Summoning needs no master, a non-peaceful world and health above 0. All three config
        // chances are tried every tick.
        if (getMaster() == null && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.func_110143_aJ() > 0) {
            trySummonChild(EnumMinionType.LOYALIST, TheTitansNeoConfigs.templarSummonMinionSpawnRate.get().floatValue());
            trySummonChild(EnumMinionType.PRIEST, TheTitansNeoConfigs.templarSummonPriestSpawnRate.get().floatValue());
            trySummonChild(EnumMinionType.ZEALOT, TheTitansNeoConfigs.templarSummonZealotSpawnRate.get().floatValue());
        }

        // With a target, there is a 1 in 60 chance each tick to switch mode: 1 while on the ground
        // (no hover-chase), 0 while airborne.
        if (this.func_70638_az() != null && this.field_70146_Z.nextInt(60) == 0) {
            this.attackPattern = this.onGround() ? 1 : 0;
        }

        // Every 100 ticks func_70664_aZ is called, heightOffset is re-rolled, and the mode is
        // forced back to 0.
        if (--this.heightOffsetUpdateTime <= 0) {
            this.func_70664_aZ();
            this.heightOffsetUpdateTime = 100;
            this.heightOffset = 0.5F + this.field_70146_Z.nextFloat() * 3.0F;
            this.attackPattern = 0;
        }

        if (this.attackPattern == 0 && this.func_70638_az() != null) {
            // If the target's eye is more than heightOffset above the minion's own eye, the
            // vertical motion is set to exactly 0.4. Adding 0.4 minus the current Y motion gives
            // that result.
            if (this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() > this.field_70163_u + this.func_70047_e() + this.heightOffset) {
                this.func_70024_g(0.0D, 0.4D - this.field_70181_x, 0.0D);
                this.field_70133_I = true;
            }

            // Turns to face the target, turning up to 180 degrees horizontally and 40 vertically.
            this.func_70625_a(this.func_70638_az(), 180.0F, 40.0F);
            double dx = this.func_70638_az().field_70165_t - this.field_70165_t;
            double dz = this.func_70638_az().field_70161_v - this.field_70161_v;
            double dSqr = dx * dx + dz * dz;

            // Chases only beyond both widths squared plus 16. With two 0.6-wide bodies that is
            // 0.36 + 0.36 + 16 = 16.72, about 4.09 blocks.
            if (dSqr > this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N + this.field_70130_N * this.field_70130_N + 16.0D) {
                double dist = Math.sqrt(dSqr);

                // Replaces horizontal motion with a 0.6-speed push toward the target. The old
                // motion is subtracted, so the result is exactly 0.6 along the direction.
                this.func_70024_g(dx / dist * 0.6D - this.field_70159_w, 0.0D, dz / dist * 0.6D - this.field_70179_y);
                this.field_70133_I = true;
            }
        }
    }

    private void trySummonChild(EnumMinionType summonType, float chance) {
        // Chance is a percentage per call, so 2.5 means a 2.5% chance on each tick. Summoning only
        // happens on the server.
        if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextFloat() * 100.0F < chance) {
            // No child spawns if more than 40 stray minions are already in the box grown by 50
            // blocks around this one.
            if (this.getStrayMinionQuantity(50) <= 40) { //Limits the amount of support minions
                EntityStrayMinion entityminion = new EntityStrayMinion(this.field_70170_p);
                // The child copies position, yaw, baby and villager flags before its type is set.
                // Setting the type then applies stats and gear, and health is filled to the new
                // maximum afterwards.
                entityminion.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                entityminion.setYRot(this.getYRot());
                entityminion.setBaby(this.isBaby());
                entityminion.setVillager(this.isVillager());
                entityminion.setMinionType(summonType.getId());
                entityminion.func_70606_j(entityminion.func_110138_aP());
                field_70170_p.func_72838_d(entityminion);
            }
        }
    }

    protected void func_70628_a(boolean attackedRecently, int lootingLevel) {
        // The loop bound is a fresh random number on each pass, so the loop stops at the first
        // roll that is not above j. Looting only widens each roll.
        for (int j = 0; j < this.field_70146_Z.nextInt(3 + lootingLevel); ++j) {
            this.func_145779_a(Items.field_151103_aS, 1);
        }

        for (int j = 0; j < this.field_70146_Z.nextInt(5 + lootingLevel); ++j) {
            this.func_70099_a(new ItemStack(Items.field_151100_aR, 1, 15), 0.0F);
        }

        for (int j = 0; j < this.field_70146_Z.nextInt(3 + lootingLevel); ++j) {
            this.func_145779_a(Items.field_151032_g, 1);
        }

        // Higher type ids unlock extra drops. Each threshold includes all those below it, so id 4
        // gets every drop.
        if (this.getMinionTypeInt() >= 1) {
            randomDrop(Items.field_151062_by, lootingLevel);
        }

        if (this.getMinionTypeInt() >= 2) {
            randomDrop(Items.field_151153_ao, lootingLevel);
        }

        if (this.getMinionTypeInt() >= 3) { //Currency
            randomDropRareCurrency(lootingLevel);
        }

        if (this.getMinionTypeInt() >= 4) { //Rare Loot Drops
            // Two seed drops, at chances of 1 in 5 and 1 in 100.
            if (this.field_70146_Z.nextInt(5) == 0) this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
            if (this.field_70146_Z.nextInt(100) == 0) this.spawnAtLocation(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
            // This bound is also re-rolled on each pass: 2 plus 0 to 4, plus 0 to looting when
            // looting is above 0.
            for (int j = 0; j < 2 + this.field_70146_Z.nextInt(5) + (lootingLevel > 0 ? this.field_70146_Z.nextInt(lootingLevel + 1) : 0); ++j) {
                // Each item is picked with chances of 50%, 25% and 25% across the three choices.
                this.spawnAtLocation(this.field_70146_Z.nextBoolean() ? Items.field_151166_bC : this.field_70146_Z.nextBoolean() ? Items.field_151045_i : Items.field_151043_k, 1);
            }
        }
    }

    private void randomDrop(Item item, int looting) {
        // Drops 0 or 1 items, plus 0 to looting extra items when looting is above 0. Looting 2
        // gives 0 to 3 copies.
        int luck = this.field_70146_Z.nextInt(2) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0);
        for (int j = 0; j < luck; ++j) {
            this.spawnAtLocation(item, 1);
        }
    }

    private void randomDropRareCurrency(int looting) {
        // Same count rule as randomDrop, but each copy is picked with the 50/25/25 currency split.
        int luck = this.field_70146_Z.nextInt(2) + (looting > 0 ? this.field_70146_Z.nextInt(looting + 1) : 0);
        for (int j = 0; j < luck; ++j) {
            this.spawnAtLocation(this.field_70146_Z.nextBoolean() ? Items.field_151166_bC : this.field_70146_Z.nextBoolean() ? Items.field_151045_i : Items.field_151043_k, 1);
        }
    }

    @Override
    protected void func_70609_aI() {
        // Advanced types replace the inherited death with a sequence timed by deathTicks. Other
        // types use the superclass.
        if (isAdvancedProfession()) {
            // The inherited death counter is held at 0 and the tick counter is rolled back each
            // tick. Motion is zeroed and the body drifts upward 0.1 per tick.
            this.field_70725_aQ = 0;
            --this.field_70173_aa;
            ++this.deathTicks;
            this.field_70179_y = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70159_w = 0.0D;
            this.func_70091_d(MoverType.SELF, 0.0D, 0.1D, 0.0D);

            // World event 1028 plays only on the first death tick, and only if the minion is not
            // silent.
            if (this.deathTicks == 1 && !this.func_174814_R()) this.field_70170_p.func_175718_b(1028, this.func_180425_c(), 0);
            // Large explosion particles appear from tick 180 through 200. Normal ones appear every
            // tick.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_HUGE, this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v, 0.0D, 0.0D, 0.0D);

            if (this.deathTicks == 200) {
                // A dying LORD has a 1% server-side chance to spawn a stray titan in its place,
                // copying position, yaw and the baby flag.
                if (this.getMinionType() == EnumMinionType.LORD && this.field_70146_Z.nextFloat() < 0.01F && !this.field_70170_p.field_72995_K) {
                    EntityStrayTitan titan = new EntityStrayTitan(this.field_70170_p);
                    titan.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    titan.setYRot(this.getYRot());
                    titan.setBaby(this.isBaby());
                    this.field_70170_p.func_72838_d(titan);
                }

                //Heal nearby stray titans
                for (EntityStrayTitan titan : this.getNearbyStrayTitans(200)) {
                    // Stray titans within 200 blocks that are below max health heal a quarter of
                    // this minion's max health. A LORD (5000) gives 1250.
                    if (titan.getTitanHealth() < titan.func_110138_aP()) titan.func_70691_i(this.func_110138_aP() / 4);
                }

                // The dead check makes loot and removal happen once. Loot uses looting 0 and the
                // attacked-recently flag is true. The entity status byte is sent before removal.
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    this.func_70628_a(true, 0);
                    this.field_70170_p.func_72960_a(this, (byte) 60);
                    this.func_70106_y();
                }
            }
        }
        else super.func_70609_aI();
    }

    private boolean isAdvancedProfession() {
        // Only these four types count as advanced for the ranged attacks, hovering, summoning,
        // radiation immunity, pitch and custom death.
        return getMinionType() == EnumMinionType.TEMPLAR || getMinionType() == EnumMinionType.ARBITRATOR || getMinionType() == EnumMinionType.GRANDMASTER || getMinionType() == EnumMinionType.LORD;
    }

    private List<EntityStrayMinion> getNearbyStrayMinions(float distance) {
        List<EntityStrayMinion> list = new ArrayList<>();
        // Searches a box grown by distance on every axis around this minion's bounding box, not a
        // sphere, and keeps only stray minions.
        for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(distance, distance, distance))) {
            if (entity instanceof EntityStrayMinion) list.add((EntityStrayMinion)entity);
        }
        return list;
    }

    private List<EntityStrayTitan> getNearbyStrayTitans(float distance) {
        List<EntityStrayTitan> list = new ArrayList<>();
        for (Entity entity : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(distance, distance, distance))) {
            if (entity instanceof EntityStrayTitan) list.add((EntityStrayTitan)entity);
        }
        return list;
    }

    /**
     * Used by trySummonChild as a population cap; this minion's own inclusion depends on the
     * search call.
     */
    public int getStrayMinionQuantity(float distance) {
        return getNearbyStrayMinions(distance).size();
    }

    public Vec3d getDeltaMovement() {
        // Builds a vector from the three motion fields.
        return new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        // Raises the same motion-changed flag that the hover and chase code sets after editing
        // motion.
        this.field_70133_I = true;
    }

    public void setYRot(float rotation) {
        this.field_70177_z = rotation;
    }

    public float getYRot() {
        return this.field_70177_z;
    }

    public boolean onGround() {
        return this.field_70122_E;
    }

    /**
     * The effect is applied directly and true is always returned. The overload below ignores the
     * source entity.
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
     * Drops a new stack of the given item and count at offset 0.
     */
    protected EntityItem spawnAtLocation(Item item, int count) {
        return func_70099_a(new ItemStack(item, count), 0.0F);
    }

    protected EntityItem spawnAtLocation(ItemStack stack, float offsetY) {
        return func_70099_a(stack, offsetY);
    }

    //Profession Methods
    private void updateProfessionEquipment() {
        ItemStack itemStack = this.getRandomWeaponForProfession(this.getMinionType());
        if (!itemStack.func_190926_b()) this.func_184611_a(EnumHand.MAIN_HAND, itemStack);
        if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
            this.equipArmor(EntityEquipmentSlot.HEAD, this.getRandomArmorForProfession(EntityEquipmentSlot.HEAD, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.CHEST, this.getRandomArmorForProfession(EntityEquipmentSlot.CHEST, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.LEGS, this.getRandomArmorForProfession(EntityEquipmentSlot.LEGS, this.getMinionType()));
            this.equipArmor(EntityEquipmentSlot.FEET, this.getRandomArmorForProfession(EntityEquipmentSlot.FEET, this.getMinionType()));
        }
    }

    private void equipArmor(EntityEquipmentSlot slot, ItemStack itemStack) {
        if (!itemStack.func_190926_b()) this.func_184201_a(slot, itemStack);
    }

    private ItemStack getRandomWeaponForProfession(EnumMinionType minionType) {
        // Types not matched by the switch keep an unenchanted bow. A single roll picks the item,
        // then a random enchant level in the type's range is applied.
        ItemStack itemStack = new ItemStack(Items.field_151031_f);
        float chance = this.field_70146_Z.nextFloat();
        switch (minionType) {
            case ZEALOT:
            case BISHOP:
                // ZEALOT and BISHOP get a sword 30% of the time, otherwise a bow, enchanted at
                // levels 1 to 10.
                itemStack = chance < 0.3F ? new ItemStack(Items.field_151040_l) : new ItemStack(Items.field_151031_f);
                this.addHighLevelEnchantments(itemStack, 1, 10);
                break;
            case TEMPLAR:
            case ARBITRATOR:
                itemStack = chance < 0.5F ? new ItemStack(TheTitansNeoItems.HARCADIUM_BOW.get()) : new ItemStack(Items.field_151048_u);
                this.addHighLevelEnchantments(itemStack, 5, 20);
                break;
            case GRANDMASTER:
            case LORD:
                itemStack = chance < 0.7F ? new ItemStack(TheTitansNeoItems.HARCADIUM_BOW.get()) : new ItemStack(TheTitansNeoItems.VOID_SWORD.get());
                this.addHighLevelEnchantments(itemStack, 15, 30);
                break;
        }
        return itemStack;
    }

    private ItemStack getRandomArmorForProfession(EntityEquipmentSlot slot, EnumMinionType minionType) {
        // Each slot gets its own roll. For GUARDIAN, TEMPLAR and ARBITRATOR, a roll below 0.4
        // gives diamond, 0.4 to 0.8 gives iron, and the top 20% gives nothing.
        float chance = this.field_70146_Z.nextFloat();
        switch (minionType) {
            case PRIEST: return chance < 0.2F ? this.getLeatherArmor(slot) : ItemStack.field_190927_a;
            case ZEALOT:
            case BISHOP: return chance < 0.3F ? this.getIronArmor(slot) : this.getChainmailArmor(slot);
            case GUARDIAN:
            case TEMPLAR:
            case ARBITRATOR: return chance < 0.4F ? this.getDiamondArmor(slot) : chance < 0.8F ? this.getIronArmor(slot) : ItemStack.field_190927_a;
            case GRANDMASTER:
            // GRANDMASTER and LORD always get armor: 60% from getVoidArmor, otherwise diamond.
            // These pieces are not enchanted.
            case LORD: return chance < 0.6F ? this.getVoidArmor(slot) : this.getDiamondArmor(slot);
            default: return ItemStack.field_190927_a;
        }
    }

    private ItemStack getVoidArmor(EntityEquipmentSlot slot) {
        // Any slot other than the four armor slots yields the empty stack, and so does each armor
        // helper below.
        switch (slot) {
            case HEAD: return new ItemStack(TheTitansNeoItems.VOID_HELMET.get());
            case CHEST: return new ItemStack(TheTitansNeoItems.VOID_CHESTPLATE.get());
            case LEGS: return new ItemStack(TheTitansNeoItems.VOID_LEGGINGS.get());
            case FEET: return new ItemStack(TheTitansNeoItems.VOID_BOOTS.get());
            default: return ItemStack.field_190927_a;
        }
    }

    private ItemStack getDiamondArmor(EntityEquipmentSlot slot) {
        switch (slot) {
            case HEAD: return new ItemStack(Items.field_151161_ac);
            case CHEST: return new ItemStack(Items.field_151163_ad);
            case LEGS: return new ItemStack(Items.field_151173_ae);
            case FEET: return new ItemStack(Items.field_151175_af);
            default: return ItemStack.field_190927_a;
        }
    }

    private ItemStack getIronArmor(EntityEquipmentSlot slot) {
        switch (slot) {
            case HEAD: return new ItemStack(Items.field_151028_Y);
            case CHEST: return new ItemStack(Items.field_151030_Z);
            case LEGS: return new ItemStack(Items.field_151165_aa);
            case FEET: return new ItemStack(Items.field_151167_ab);
            default: return ItemStack.field_190927_a;
        }
    }

    private ItemStack getChainmailArmor(EntityEquipmentSlot slot) {
        switch (slot) {
            case HEAD: return new ItemStack(Items.field_151020_U);
            case CHEST: return new ItemStack(Items.field_151023_V);
            case LEGS: return new ItemStack(Items.field_151022_W);
            case FEET: return new ItemStack(Items.field_151029_X);
            default: return ItemStack.field_190927_a;
        }
    }

    private ItemStack getLeatherArmor(EntityEquipmentSlot slot) {
        switch (slot) {
            case HEAD: return new ItemStack(Items.field_151024_Q);
            case CHEST: return new ItemStack(Items.field_151027_R);
            case LEGS: return new ItemStack(Items.field_151026_S);
            case FEET: return new ItemStack(Items.field_151021_T);
            default: return ItemStack.field_190927_a;
        }
    }

    private void addHighLevelEnchantments(ItemStack itemStack, int minEnchantingLevel, int maxEnchantingLevel) {
        if (itemStack.func_190926_b()) return;
        // The level is uniform between min and max inclusive. For 5 and 20, nextInt(16) gives 0 to
        // 15, so the level is 5 to 20.
        int level = minEnchantingLevel + this.field_70146_Z.nextInt(maxEnchantingLevel - minEnchantingLevel + 1);

        if (itemStack.func_77973_b() instanceof ItemSword) {
            itemStack.func_77966_a(Enchantments.field_185302_k, level);
            // Swords and bows get a second enchantment capped at 5. With level 20, the first
            // enchantment is 20 and the second is 5. Armor gets one enchantment, and other items
            // are left unchanged.
            itemStack.func_77966_a(Enchantments.field_180313_o, Math.min(level, 5));
        }
        else if (itemStack.func_77973_b() instanceof ItemArmor) itemStack.func_77966_a(Enchantments.field_180310_c, level);
        else if (itemStack.func_77973_b() instanceof ItemBow) {
            itemStack.func_77966_a(Enchantments.field_185309_u, level);
            itemStack.func_77966_a(Enchantments.field_185310_v, Math.min(level, 5));
        }
    }
}
