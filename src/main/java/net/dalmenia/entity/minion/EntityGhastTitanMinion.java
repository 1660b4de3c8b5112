/*
 * Defines a ghast-based minion mob whose stats, drops, name, sounds and per-tick behaviour branch
 * on an integer type kept in synced entity data and saved with the entity under "MinionType".
 * Changing that type through setMinionType re-runs refreshAttributes, so callers refill health
 * afterwards, as the spawn path and the summoning code in m_8119_ do. A master titan, when set,
 * decides what the minion may target and has its per-type count reduced through
 * retractMinionNumFromType when the minion is removed. Combat runs through m_6504_, which picks
 * melee or one of four random volleys. The per-tick logic in m_8119_ and the death sequence in
 * m_6153_ give the PRIEST, BISHOP and TEMPLAR types their own healing, summoning and blast
 * behaviour.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.ghast.EntityAIGhastTitanMinionMoveControl;
import net.dalmenia.entity.ai.minion.ghast.EntityAIGhastTitanMinionRandomFloatAround;
import net.dalmenia.entity.ai.minion.ghast.EntityAIGhastTitanMinionShoot;
import net.dalmenia.entity.projectile.EntityGhastTitanMinionFireball;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityGhastTitanMinion extends Ghast implements RangedAttackMob, IMinion {
    /**
     * Integer minion type shared through synced data and registered with 0 in m_8097_, so a fresh
     * minion stays type 0 until setMinionType or the spawn path changes it. The drop tiers compare
     * it directly with 1 to 4, while the switch statements go through getMinionType.
     */
    private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.m_135353_(EntityGhastTitanMinion.class, EntityDataSerializers.f_135028_);
    /**
     * Kept as a field so the TEMPLAR branch of m_8119_ can remove and re-add this same goal
     * instance; m_8099_ does not add it.
     */
    public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
    /**
     * Null means masterless: targeting checks then fall back to this minion's own canAttackEntity,
     * and the BISHOP and TEMPLAR types may summon helpers.
     */
    public EntityTitan master;
    /**
     * Ally the PRIEST type tends every 40 ticks in m_8119_; it is cleared there once that ally's
     * m_21223_ reaches its m_21233_.
     */
    private LivingEntity entityToHeal;
    /**
     * TEMPLAR movement mode: 0 enables the climb-and-chase steering in m_8119_, 1 leaves it off.
     * It returns to 0 whenever the height offset is rerolled.
     */
    private int attackPattern;
    public int attackCounter;
    /**
     * Per-type value set by refreshAttributes, from 1 up to 9; returned by m_32751_ and handed to
     * every fireball of the fireball volley.
     */
    protected int explosionStrength = 1;
    /**
     * The TEMPLAR climbs while the target's eye is more than this far above its own eye; rerolled
     * to a value from 0.5 to 3.5 every 100 ticks.
     */
    private float heightOffset = 0.5F;
    /**
     * Countdown to the next height reroll; because it starts at 0, the first TEMPLAR tick rerolls
     * at once.
     */
    private int heightOffsetUpdateTime;
    /**
     * TEMPLAR death-sequence counter, written and read with the saved entity data so its value
     * survives a reload.
     */
    public int deathTicks;

    /**
     * Installs the custom move control, applies the type's attribute bases, then calls m_21153_
     * with m_21233_ so the value matches those bases. refreshAttributes reads MINION_TYPE, so it
     * relies on m_8097_ having registered that entry before this point.
     */
    public EntityGhastTitanMinion(EntityType<? extends EntityGhastTitanMinion> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new EntityAIGhastTitanMinionMoveControl(this);
        this.refreshAttributes();
        this.m_21153_(this.m_21233_());
    }

    /**
     * Used by the summoning code in m_8119_; it takes the entity type from the registry holder,
     * which must already be registered when this runs.
     */
    public EntityGhastTitanMinion(Level level) {
        this(TheTitansNeoEntities.GHAST_TITAN_MINION.get(), level);
    }

    /**
     * Starts from Ghast.m_32752_ and overrides five bases. They match the default branch of
     * refreshAttributes except f_22279_, which refreshAttributes lowers to 0.4 for the default
     * type; f_22277_ is never changed afterwards.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Ghast.m_32752_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 100.0D)
                .m_22268_(Attributes.f_22279_, 1.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both priority-0 goals run alongside super's goals: the master finder only accepts
        // EntityGhastTitan instances and receives 100D, the ally finder supplies entityToHeal,
        // floating sits at priority 5 and shooting at 7.
        this.f_21345_.m_25352_(0, new EntityAIFindMaster(this, 100D, entityTitan -> entityTitan instanceof EntityGhastTitan));
        this.f_21345_.m_25352_(0, new EntityAIFindEntityNearestInjuredAlly(this));
        this.f_21345_.m_25352_(5, new EntityAIGhastTitanMinionRandomFloatAround(this));
        this.f_21345_.m_25352_(7, new EntityAIGhastTitanMinionShoot(this));
        // Target selection filters candidates through the GhastTitan predicate from
        // TheTitansNeoPredicateTargets.
        this.f_21346_.m_25352_(0, new EntityAINearestTargetTitan<>(this, LivingEntity.class, 0, false, false, TheTitansNeoPredicateTargets.GhastTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return this.m_20088_().m_135370_(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        this.m_20088_().m_135381_(MINION_TYPE, minionType);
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
    public LivingEntity getEntityToHeal() {
        return this.entityToHeal;
    }

    @Override
    public void setEntityToHeal(LivingEntity entityToHeal) {
        this.entityToHeal = entityToHeal;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MINION_TYPE, 0);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // The type is restored through setMinionType rather than written straight into synced
        // data, so the attribute bases follow the saved type; a missing key reads as 0 for both
        // values.
        super.m_7378_(compound);
        this.setMinionType(compound.m_128451_("MinionType"));
        this.deathTicks = compound.m_128451_("DeathTicks");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("MinionType", this.getMinionTypeInt());
        compound.m_128405_("DeathTicks", this.deathTicks);
    }

    /**
     * Moves angle toward targetAngle by at most maxIncrease: the difference is normalised with
     * Mth.m_14177_, then clamped to plus or minus maxIncrease. Angle 10, target 50 and max 15 give
     * 25; m_8107_ passes 180 for both pitch and yaw.
     */
    public float m_21376_(float angle, float targetAngle, float maxIncrease) {
        float diff = Mth.m_14177_(targetAngle - angle);

        if (diff > maxIncrease) {
            diff = maxIncrease;
        }

        if (diff < -maxIncrease) {
            diff = -maxIncrease;
        }

        return angle + diff;
    }

    protected void dropRareDrop(int count) {
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Extra drops from dropFewItems are added after whatever super drops.
        this.dropFewItems(recentlyHit, looting);
    }

    protected void dropFewItems(boolean attackedRecently, int loottingLevel) {
        // Each count is m_188503_ with a fixed bound plus a second roll bounded by 1 +
        // loottingLevel; with no looting that bound is 1, so it adds 0. With looting 2 the first
        // count ranges from 0 to 3.
        int j = this.f_19796_.m_188503_(2) + this.f_19796_.m_188503_(1 + loottingLevel);
        int k;

        for (k = 0; k < j; ++k) {
            this.m_20000_(Items.f_42586_, 1);
        }

        j = this.f_19796_.m_188503_(3) + this.f_19796_.m_188503_(1 + loottingLevel);

        for (k = 0; k < j; ++k) {
            this.m_20000_(Items.f_42403_, 1);
        }

        // The tiers nest, so a type of 4 receives every tier from 1 upward. From tier 1 on, the
        // looting term is only added when loottingLevel is positive.
        if (this.getMinionTypeInt() >= 1) {
            j = this.f_19796_.m_188503_(4);
            if (loottingLevel > 0) j += this.f_19796_.m_188503_(loottingLevel + 1);
            for (k = 0; k < j; ++k) this.m_20000_(Items.f_42612_, 1);

            if (this.getMinionTypeInt() >= 2) {
                j = this.f_19796_.m_188503_(2);
                if (loottingLevel > 0) j += this.f_19796_.m_188503_(loottingLevel + 1);
                for (k = 0; k < j; k++) {
                    // One drop in ten is Items.f_42437_ and the rest are Items.f_42436_.
                    if (this.f_19796_.m_188503_(10) == 0)
                        this.m_20000_(Items.f_42437_, 1);
                    else
                        this.m_20000_(Items.f_42436_, 1);
                }

                if (this.getMinionTypeInt() >= 3) {
                    j = this.f_19796_.m_188503_(2);
                    if (loottingLevel > 0) j += this.f_19796_.m_188503_(loottingLevel + 1);
                    for (k = 0; k < j; k++) {
                        // Cases 2, 3 and 4 all drop Blocks.f_50074_, so it comes up three times as
                        // often as each of the other two blocks.
                        switch (this.f_19796_.m_188503_(5)) {
                            case 0:
                                this.m_5552_(new ItemStack(Blocks.f_50268_), 0.0F);
                                break;
                            case 1:
                                this.m_5552_(new ItemStack(Blocks.f_50090_), 0.0F);
                                break;
                            case 2:
                                this.m_5552_(new ItemStack(Blocks.f_50074_), 0.0F);
                                break;
                            case 3:
                                this.m_5552_(new ItemStack(Blocks.f_50074_), 0.0F);
                                break;
                            case 4:
                                this.m_5552_(new ItemStack(Blocks.f_50074_), 0.0F);
                                break;
                            default:
                                break;
                        }
                    }

                    // Top tier: separate one-in-five and one-in-a-hundred seed rolls, then a block
                    // loop with an even three-way pick, and finally one Blocks.f_50080_ on every
                    // death at this tier.
                    if (this.getMinionTypeInt() >= 4) {
                        if (this.f_19796_.m_188503_(5) == 0)
                            this.m_5552_(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
                        if (this.f_19796_.m_188503_(100) == 0)
                            this.m_5552_(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
                        // The fixed 2 plus a roll bounded by 5 gives 2 to 6 blocks before looting.
                        j = 2 + this.f_19796_.m_188503_(5);
                        if (loottingLevel > 0) j += this.f_19796_.m_188503_(loottingLevel + 1);
                        for (k = 0; k < j; k++) {
                            switch (this.f_19796_.m_188503_(3)) {
                                case 0:
                                    this.m_5552_(new ItemStack(Blocks.f_50268_), 0.0F);
                                    break;
                                case 1:
                                    this.m_5552_(new ItemStack(Blocks.f_50090_), 0.0F);
                                    break;
                                case 2:
                                    this.m_5552_(new ItemStack(Blocks.f_50074_), 0.0F);
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.m_5552_(new ItemStack(Blocks.f_50080_), 0.0F);
                    }
                }
            }
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor readerIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // super receives null instead of dataTag. The random type is picked after super returns,
        // then health is refilled so it reflects that type's bases. Summoning code calls this and
        // then overrides the type, so it refills health again itself.
        SpawnGroupData data = super.m_6518_(readerIn, difficultyIn, reason, spawnDataIn, null);
        this.setRandomMinionType();
        this.m_21153_(this.m_21233_());
        return data;
    }

    @Override
    public Component m_7755_() {
        // Each of the four named types has its own translation key; any other type value uses the
        // loyalist key.
        switch (this.getMinionType()) {
            case PRIEST:
                return Component.m_237115_("entity.thetitans.ghast_priest");
            case ZEALOT:
                return Component.m_237115_("entity.thetitans.ghast_zealot");
            case BISHOP:
                return Component.m_237115_("entity.thetitans.ghast_bishop");
            case TEMPLAR:
                return Component.m_237115_("entity.thetitans.ghast_templar");
            default:
                return Component.m_237115_("entity.thetitans.ghast_loyalist");
        }
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void refreshAttributes() {
        // Only base values are set. f_22278_ is touched only by the TEMPLAR case, and f_21364_
        // grows in case order from 30 to 3000, with 15 in the default branch. Current health is
        // left as is.
        switch (this.getMinionType()) {
            case PRIEST:
                this.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
                this.m_21051_(Attributes.f_22281_).m_22100_(8.0D);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.45D);
                this.explosionStrength = 2;
                this.f_21364_ = 30;
                break;
            case ZEALOT:
                this.m_21051_(Attributes.f_22276_).m_22100_(400.0D);
                this.m_21051_(Attributes.f_22281_).m_22100_(20.0D);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.5D);
                this.explosionStrength = 4;
                this.f_21364_ = 200;
                break;
            case BISHOP:
                this.m_21051_(Attributes.f_22276_).m_22100_(1200.0D);
                this.m_21051_(Attributes.f_22281_).m_22100_(40.0D);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.6D);
                this.explosionStrength = 6;
                this.f_21364_ = 500;
                break;
            case TEMPLAR:
                this.m_21051_(Attributes.f_22276_).m_22100_(1000.0D);
                this.m_21051_(Attributes.f_22281_).m_22100_(30.0D);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.75D);
                this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
                this.explosionStrength = 9;
                this.f_21364_ = 3000;
                break;
            default:
                this.m_21051_(Attributes.f_22276_).m_22100_(40D);
                this.m_21051_(Attributes.f_22281_).m_22100_(6.0D);
                this.m_21051_(Attributes.f_22279_).m_22100_(0.4D);
                this.explosionStrength = 1;
                this.f_21364_ = 15;
                break;
        }
    }

    @Override
    public boolean m_6779_(LivingEntity entity) {
        // With a master, the master's rule alone decides; without one the entity must pass both
        // m_142065_ and canAttackEntity.
        if (this.getMaster() != null)
            return this.getMaster().m_6779_(entity);
        return entity.m_142065_() && this.canAttackEntity(entity);
    }

    @Override
    public boolean m_6549_(EntityType<?> entityType) {
        // Returns false for the ghast titan and this minion's own type, and true for any other
        // type.
        return entityType != TheTitansNeoEntities.GHAST_TITAN.get() && entityType != TheTitansNeoEntities.GHAST_TITAN_MINION.get();
    }

    @Override
    public int m_21230_() {
        switch (this.getMinionType()) {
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

    @Override
    public int m_32751_() {
        return this.explosionStrength;
    }

    @Override
    protected SoundEvent m_7515_() {
        // TEMPLAR uses the ghast titan sounds in this method and the next two; other types keep
        // the vanilla ghast sounds.
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_GHAST_LIVING.get();
        }
        return SoundEvents.f_11919_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_GHAST_GRUNT.get();
        }
        return SoundEvents.f_11921_;
    }

    @Override
    protected SoundEvent m_5592_() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return TheTitansNeoSounds.TITAN_GHAST_DEATH.get();
        }
        return SoundEvents.f_11920_;
    }

    @Override
    public float m_6100_() {
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            return super.m_6100_() + 0.3F;
        }
        return super.m_6100_();
    }

    @Override
    public float m_6121_() {
        return 10.0F;
    }

    @Override
    protected float m_6515_(DamageSource damageSource, float damage) {
        // Runs after super's reduction. For TEMPLAR, damage whose m_7639_ is itself becomes 0, and
        // sources where m_19387_ is true keep 15%, so 40 becomes 6. Zeroing comes first, so a
        // source that is both stays at 0.
        damage = super.m_6515_(damageSource, damage);

        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            if (damageSource.m_7639_() == this)
                damage = 0;
            if (damageSource.m_19387_())
                damage *= 0.15F;
        }
        return damage;
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // No removal reason is filtered out, so the master's per-type count drops whenever this
        // minion is removed; the TEMPLAR death sequence reaches this through its KILLED removal.
        super.m_142687_(reason);
        if (this.getMaster() != null) this.getMaster().retractMinionNumFromType(this.getMinionType());
    }

    @Override
    public void m_6710_(@Nullable LivingEntity livingBase) {
        // A rejected target never reaches super, so the current target stays unchanged. With a
        // master, the master's canAttackEntity with true decides; otherwise this minion's own
        // does.
        if (livingBase == this) return;
        if (this.getMaster() != null) {
            if (!this.getMaster().canAttackEntity(livingBase, true)) return;
        } else {
            if (!this.canAttackEntity(livingBase, true)) return;
        }

        super.m_6710_(livingBase);
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // The effect is applied only for type >= 3 and only when super reported a hit, and
        // super's result is returned.
        boolean hit = super.m_7327_(entityIn);
        if (hit && entityIn instanceof LivingEntity && this.getMinionTypeInt() >= 3) {
            LivingEntity livingEntity = (LivingEntity) entityIn;
            // Duration is i seconds at 20 ticks each: 200 ticks by default, 400 on NORMAL and 600
            // on HARD, at amplifier 0.
            int i = 10;
            if (this.f_19853_.m_46791_() == Difficulty.NORMAL) i = 20;
            else if (this.f_19853_.m_46791_() == Difficulty.HARD) i = 30;
            if (i > 0)
                livingEntity.m_7292_(new MobEffectInstance(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
        }
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        Entity entity = damageSource.m_7639_();
        // m_20147_ is checked first. Damage whose m_7639_ is another EntityGhastTitanMinion or an
        // EntityGhastTitan is refused, so those entities cannot hurt this minion. Any other living
        // source becomes the target when m_6779_ allows, before super applies the damage; a source
        // with no entity goes straight to super.
        if (this.m_20147_()) return false;
        if (!(entity instanceof EntityGhastTitanMinion) && !(entity instanceof EntityGhastTitan)) {
            if (entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;
                if (this.m_6779_(livingEntity)) this.m_6710_(livingEntity);
            }
            return super.m_6469_(damageSource, amount);
        }
        return false;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        // Returns false on every call, so nothing from these fall parameters is applied.
        return false;
    }

    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        // Sets attackCounter and swings, then compares squared distance from m_20280_ with
        // targetWidth² + 36. For a target 0.6 wide the limit is 0.36 + 36 = 36.36, about 6.03
        // blocks, and anything inside it gets a melee hit through m_7327_.
        this.attackCounter = 10;
        this.m_6674_(InteractionHand.MAIN_HAND);


        if (this.m_20280_(target) < (double) (target.m_20205_() * target.m_20205_()) + 36.0D) {
            this.m_7327_(target);
        } else {


            // Farther targets get one of four volleys with equal odds.
            int Shooting = this.f_19796_.m_188503_(4);
            if (Shooting == 0) {
                // Volley 0: 100 EntityHarcadiumArrow spawned at eye height. Each is aimed from a
                // point 4 blocks along the look vector toward one block above the target's
                // position, with a value of velocity × 2 plus 0.25 × m_188583_ plus 0.11 × the
                // difficulty id.
                this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.f_19796_.m_188501_() * 0.4F + 0.8F));
                for (int i1 = 0; i1 < 100; ++i1) {
                    EntityHarcadiumArrow entityarrow = new EntityHarcadiumArrow(this.f_19853_);
                    double d = 4.0D;
                    Vec3 vec3d = this.m_20252_(1.0F);
                    double d1 = target.m_20185_() - (this.m_20185_() + vec3d.f_82479_ * d);
                    double d2 = target.m_20186_() - (this.m_20186_() + vec3d.f_82480_ * d) + 1.0D;
                    double d3 = target.m_20189_() - (this.m_20189_() + vec3d.f_82481_ * d);
                    entityarrow.m_5602_(this);

                    entityarrow.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
                    entityarrow.m_6686_(d1, d2, d3, 4, 45);

                    entityarrow.m_36762_(true);
                    entityarrow.m_36781_(velocity * 2.0F + this.f_19796_.m_188583_() * 0.25D + (this.f_19853_.m_46791_().m_19028_() * 0.11F));

                    // Each projectile or bolt in these volleys is added to the level only when
                    // m_5776_ is false; otherwise the built object is discarded.
                    if (!this.f_19853_.m_5776_()) {
                        this.f_19853_.m_7967_(entityarrow);
                    }
                }
            } else if (Shooting == 1) {
                // Volley 1: 200 thrown potions of Potions.f_43582_, swapped for Potions.f_43623_
                // when the target's type carries EntityTypeTags.f_13120_.
                for (int i1 = 0; i1 < 200; ++i1) {
                    final ThrownPotion thrownPotion = new ThrownPotion(this.f_19853_, this);
                    ItemStack stack = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43582_);
                    thrownPotion.m_37446_(stack);

                    if (target.m_6095_().m_204039_(EntityTypeTags.f_13120_)) {
                        stack = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43623_);
                        thrownPotion.m_37446_(stack);
                    }

                    thrownPotion.m_146926_(thrownPotion.m_146909_() + 20F);

                    // The aim leads the target by adding its current m_20184_ x and z, and the
                    // vertical term adds 0.2 of the horizontal distance as an arc: 10 blocks out,
                    // the aim rises by 2.
                    double d0 = target.m_20185_() + target.m_20184_().f_82479_ - m_20185_();
                    final double d1 = target.m_20186_() + 0.5D - m_20186_();
                    final double d2 = target.m_20189_() + target.m_20184_().f_82481_ - m_20189_();
                    final double d4 = Math.sqrt(d0 * d0 + d2 * d2);

                    thrownPotion.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
                    thrownPotion.m_6686_(d0, d1 + (d4 * 0.2F), d2, 2, 25);
                    if (!this.f_19853_.m_5776_()) {
                        this.f_19853_.m_7967_(thrownPotion);
                    }
                }
            } else if (Shooting == 2) {
                // Volley 2: 50 EntityGhastTitanMinionFireball, each carrying explosionStrength
                // through m_32751_. Each spawns 4 blocks along the look vector and 1 higher, with
                // its direction normalised by m_82541_.
                for (int i1 = 0; i1 < 50; ++i1) {
                    double d = 4.0D;
                    Vec3 vec3d = this.m_20252_(1.0F);
                    double d1 = target.m_20185_() - (this.m_20185_() + vec3d.f_82479_ * d);
                    double d2 = target.m_20186_() - (this.m_20186_() + vec3d.f_82480_ * d) + 1.0D;
                    double d3 = target.m_20189_() - (this.m_20189_() + vec3d.f_82481_ * d);
                    Vec3 vec3d1 = new Vec3(d1, d2, d3);

                    // Level event 1016 fires once per fireball, 50 times a volley, unless m_20067_
                    // is true.
                    if (!this.m_20067_()) {
                        this.f_19853_.m_5898_(null, 1016, this.m_20183_(), 0);
                    }

                    EntityGhastTitanMinionFireball entitysmallfireball = new EntityGhastTitanMinionFireball(this.f_19853_, this, vec3d1.m_82541_(), this.m_32751_());

                    entitysmallfireball.m_6034_(this.m_20185_() + vec3d.f_82479_ * d, this.m_20186_() + vec3d.f_82480_ * d + 1, this.m_20189_() + vec3d.f_82481_ * d);

                    if (!this.f_19853_.m_5776_()) {
                        this.f_19853_.m_7967_(entitysmallfireball);
                    }
                }
            } else if (Shooting == 3) {
                if (!this.f_19853_.m_5776_()) {
                    // Volley 3: an explosion at the target with strength twice its width (1.2 for
                    // width 0.6), then 100 damage from DamageSource.f_19306_ and four lightning
                    // bolts at the target's position.
                    this.f_19853_.m_46518_(this, target.m_20185_(), target.m_20186_(), target.m_20189_(), (2.0F * target.m_20205_()), false, Explosion.BlockInteraction.DESTROY);
                }

                target.m_6469_(DamageSource.f_19306_, 100);
                for (int i1 = 0; i1 < 4; ++i1) {
                    LightningBolt lightningBoltEntity = new LightningBolt(EntityType.f_20465_, this.f_19853_);
                    lightningBoltEntity.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    if (!this.f_19853_.m_5776_()) {
                        this.f_19853_.m_7967_(lightningBoltEntity);
                    }
                }
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (this.m_5448_() != null) {
            // Each call turns toward the current target. Pitch comes from the vertical eye
            // difference over the horizontal distance and yaw from the x and z offsets; m_14136_
            // results are converted from radians to degrees and eased through m_21376_.
            double d = this.m_5448_().m_20185_() - this.m_20185_();
            double d1 = this.m_5448_().m_20188_() - this.m_20188_();
            double d2 = this.m_5448_().m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d * d + d2 * d2);
            float f2 = -((float) Mth.m_14136_(d1, d3) * 180.0F / 3.1415927F);
            float f = -((float) Mth.m_14136_(d, d2) * 180.0F / 3.1415927F);

            this.m_146926_(this.m_21376_(this.m_146909_(), f2, 180.0F));

            // Pitch is updated on both sides, but yaw and f_20883_ only when m_5776_ is false.
            if (!this.f_19853_.m_5776_()) {
                this.m_146922_(this.m_21376_(this.m_146908_(), f, 180.0F));
                this.f_20883_ = this.m_146908_();
            }

        }
    }

    @Override
    protected void m_6668_(DamageSource cause) {
        super.m_6668_(cause);
    }

    @Override
    protected void m_6153_() {
        // TEMPLAR replaces the normal death handling with a 200-tick sequence; other types use
        // super. Each tick resets f_20919_, decrements f_19797_, zeroes motion and moves up 0.1,
        // while deathTicks drives the timed steps below.
        if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            this.f_20919_ = 0;
            --this.f_19797_;
            ++this.deathTicks;
            this.m_20334_(0, 0, 0);
            this.m_6478_(MoverType.SELF, new Vec3(0.0D, 0.1D, 0.0D));

            if (this.getMaster() != null) {
                double x = this.m_20185_() - this.getMaster().m_20185_();
                // The vertical offset is measured between body centres, half of each m_20206_
                // above their positions.
                double y = (this.m_20186_() + (this.m_20206_() / 2F)) - (this.getMaster().m_20186_() + (this.getMaster().m_20206_() / 2F));
                double z = this.m_20189_() - this.getMaster().m_20189_();
                // Particle count is twice the distance to the master, truncated: 10 blocks gives
                // 20 particles. modifier runs from 0 to 1, so the line starts here and ends at the
                // master; Math.max keeps the divisor at least 1 when a single particle is drawn.
                short short1 = (short) ((int) (this.m_20270_(this.getMaster()) * 2F));
                for (int i = 0; i < short1; ++i) {
                    double modifier = i / Math.max(short1 - 1D, 1D);
                    double x1 = this.m_20185_() + x * -modifier;
                    double y1 = this.m_20186_() + this.m_20192_() + y * -modifier;
                    double z1 = this.m_20189_() + z * -modifier;
                    this.f_19853_.m_7106_(ParticleTypes.f_123815_, x1, y1, z1, this.getMaster().m_20184_().f_82479_, this.getMaster().m_20184_().f_82480_ + 0.2D, this.getMaster().m_20184_().f_82481_);
                }
            }

            // Level event 1028 plays only on the first tick of the sequence, and only when
            // m_20067_ is false.
            if (this.deathTicks == 1) {
                if (!this.m_20067_()) {
                    this.f_19853_.m_6798_(1028, this.m_20183_(), 0);
                }
            }

            // Server-side m_6668_ runs again on ticks 155, 160 and every fifth tick up to 200.
            if (this.deathTicks > 150 && this.deathTicks % 5 == 0 && !this.f_19853_.m_5776_()) this.m_6668_(DamageSource.f_19318_);

            // An extra particle appears on each tick from 180 through 200 inclusive.
            if (this.deathTicks >= 180 && this.deathTicks <= 200) {
                float xOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();
                float yOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20206_();
                float zOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();
                this.f_19853_.m_7106_(ParticleTypes.f_123812_, this.m_20185_() + xOffset, this.m_20186_() + this.m_20192_() + yOffset, this.m_20189_() + zOffset, 0, 0, 0);
            }

            // One particle of each of two kinds is drawn every tick at the same random point
            // within half the width and half the height around eye level.
            float xOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();
            float yOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20206_();
            float zOffset = (this.f_19796_.m_188501_() - 0.5F) * this.m_20205_();
            this.f_19853_.m_7106_(ParticleTypes.f_123813_, this.m_20185_() + xOffset, this.m_20186_() + this.m_20192_() + yOffset, this.m_20189_() + zOffset, 0, 0, 0);
            this.f_19853_.m_7106_(ParticleTypes.f_123756_, this.m_20185_() + xOffset, this.m_20186_() + this.m_20192_() + yOffset, this.m_20189_() + zOffset, this.f_19796_.m_188583_(), this.f_19796_.m_188583_(), this.f_19796_.m_188583_());

            // At tick 200 a master, if any, heals by 1% of its m_21233_ (5 for a value of 500),
            // surrounded by 100 particles. Then on the server, unless m_213877_ is already true,
            // m_6668_ runs, entity event 60 is broadcast and the minion is removed as KILLED.
            if (this.deathTicks == 200) {
                if (this.getMaster() != null) {
                    this.getMaster().m_5634_(this.getMaster().m_21233_() / 100F);
                    for (int j = 0; j < 100; ++j) {
                        double importantX = this.f_19796_.m_188583_() * 0.02D;
                        double importantY = this.f_19796_.m_188583_() * 0.02D;
                        double importantZ = this.f_19796_.m_188583_() * 0.02D;
                        this.f_19853_.m_7106_(ParticleTypes.f_123813_, this.getMaster().m_20185_() + (this.f_19796_.m_188501_() * this.getMaster().m_20205_() * 2F) - this.getMaster().m_20205_(), this.getMaster().m_20186_() + (this.f_19796_.m_188501_() * this.getMaster().m_20206_()), this.getMaster().m_20189_() + (this.f_19796_.m_188501_() * this.getMaster().m_20205_() * 2F) - this.getMaster().m_20205_(), importantX, importantY, importantZ);
                    }
                }
                if (!this.f_19853_.m_5776_() && !this.m_213877_()) {
                    this.m_6668_(DamageSource.f_19318_);
                    this.f_19853_.m_7605_(this, (byte) 60);
                    this.m_142687_(Entity.RemovalReason.KILLED);
                }
            }
        } else super.m_6153_();
    }

    @Override
    public void m_8119_() {
        // super's tick runs first, then only the branch for the current type; the ZEALOT branch
        // adds nothing.
        super.m_8119_();
        if (this.getMinionType() == EnumMinionType.PRIEST) {
            // Every 40 ticks with an ally set, the PRIEST plays a sound. While the ally is below
            // its m_21233_ it swings, faces the ally and heals it by 4; once the ally is full,
            // entityToHeal is cleared so a new one can be assigned.
            if (this.getEntityToHeal() != null && this.f_19797_ % 40 == 0) {
                this.m_5496_(SoundEvents.f_12558_, 1.0F, 3.0F);

                if (this.getEntityToHeal().m_21223_() < this.getEntityToHeal().m_21233_()) {
                    this.m_6674_(InteractionHand.MAIN_HAND);
                    this.m_21391_(this.getEntityToHeal(), 180.0F, this.m_21529_());
                    this.getEntityToHeal().m_5634_(4F);
                } else setEntityToHeal(null);
            }
        } else if (this.getMinionType() == EnumMinionType.ZEALOT) {
        } else if (this.getMinionType() == EnumMinionType.BISHOP) {
            if (this.getMaster() == null) {
                if (this.m_6084_()) {
                    // A masterless, living BISHOP on the server outside PEACEFUL rolls twice every
                    // tick. Each roll is a float below 100 compared with a configured percentage,
                    // so a setting of 1 succeeds on about 1% of ticks.
                    if (!this.f_19853_.m_5776_() && this.f_19853_.m_46791_() != Difficulty.PEACEFUL) {
                        float rate = this.f_19796_.m_188501_() * 100;
                        if (rate < TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get()) {
                            // Order matters: m_6518_ first picks a random type and refills health,
                            // then setMinionType overrides the type, and health is refilled again
                            // for the new bases before the entity is added.
                            EntityGhastTitanMinion minionGhast = new EntityGhastTitanMinion(this.f_19853_);
                            minionGhast.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            minionGhast.m_146922_(this.m_146908_());
                            minionGhast.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(minionGhast.m_20183_()), MobSpawnType.SPAWNER, null, null);
                            minionGhast.setMinionType(0);
                            minionGhast.m_21153_(minionGhast.m_21233_());
                            this.f_19853_.m_7967_(minionGhast);
                        }
                        rate = this.f_19796_.m_188501_() * 100;
                        if (rate < TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get()) {
                            EntityGhastTitanMinion minionGhast2 = new EntityGhastTitanMinion(this.f_19853_);
                            minionGhast2.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            minionGhast2.m_146922_(this.m_146908_());
                            minionGhast2.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(minionGhast2.m_20183_()), MobSpawnType.SPAWNER, null, null);
                            minionGhast2.setMinionType(1);
                            minionGhast2.m_21153_(minionGhast2.m_21233_());
                            this.f_19853_.m_7967_(minionGhast2);
                        }
                    }
                }
            }
        } else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
            // TEMPLAR regeneration stacks: 1 every 40 ticks, a one-in-150 chance of 2, and further
            // chances that apply only below 75%, 50%, 25% and 5% of m_21233_; the last can restore
            // 200 at once. Each random check compares the roll with 1, giving one-in-n odds.
            if (this.f_19797_ % 40 == 0) {
                this.m_5634_(1F);
            }

            if (this.f_19853_.m_213780_().m_188503_(150) == 1) {
                this.m_5634_(2F);
            }

            if (this.f_19853_.m_213780_().m_188503_(100) == 1 && this.m_21223_() < this.m_21233_() * 0.75) {
                this.m_5634_(2F);
            }

            if (this.f_19853_.m_213780_().m_188503_(35) == 1 && this.m_21223_() < this.m_21233_() * 0.50) {
                this.m_5634_(5F);
            }

            if (this.f_19853_.m_213780_().m_188503_(30) == 1 && this.m_21223_() < this.m_21233_() * 0.25) {
                this.m_5634_(5F);
            }

            if (this.f_19853_.m_213780_().m_188503_(30) == 1 && this.m_21223_() < this.m_21233_() * 0.05) {
                this.m_5634_(200F);
            }

            // While airborne and falling, vertical motion is multiplied by 0.6 each tick, so -0.5
            // becomes -0.3.
            if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0D) {
                this.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_ * 0.6D, this.m_20184_().f_82481_);
            }

            if (this.getMaster() == null) {
                if (this.m_21223_() > 0) {
                    if (!this.f_19853_.m_5776_() && this.f_19853_.m_46791_() != Difficulty.PEACEFUL) {
                        // Three independent rolls per tick against three configured percentages
                        // summon types 0, 1 and 2, using the same spawn order as the BISHOP
                        // branch.
                        float rate = this.f_19796_.m_188501_() * 100;
                        if (rate < TheTitansNeoConfigs.templarSummonMinionSpawnRate.get()) {
                            EntityGhastTitanMinion minionGhast = new EntityGhastTitanMinion(this.f_19853_);
                            minionGhast.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            minionGhast.m_146922_(this.m_146908_());
                            minionGhast.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(minionGhast.m_20183_()), MobSpawnType.SPAWNER, null, null);
                            minionGhast.setMinionType(0);
                            minionGhast.m_21153_(minionGhast.m_21233_());
                            this.f_19853_.m_7967_(minionGhast);
                        }
                        rate = this.f_19796_.m_188501_() * 100;
                        if (rate < TheTitansNeoConfigs.templarSummonPriestSpawnRate.get()) {
                            EntityGhastTitanMinion minionGhast2 = new EntityGhastTitanMinion(this.f_19853_);
                            minionGhast2.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            minionGhast2.m_146922_(this.m_146908_());
                            minionGhast2.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(minionGhast2.m_20183_()), MobSpawnType.SPAWNER, null, null);
                            minionGhast2.setMinionType(1);
                            minionGhast2.m_21153_(minionGhast2.m_21233_());
                            this.f_19853_.m_7967_(minionGhast2);
                        }
                        rate = this.f_19796_.m_188501_() * 100;
                        if (rate < TheTitansNeoConfigs.templarSummonZealotSpawnRate.get()) {
                            EntityGhastTitanMinion minionGhast2 = new EntityGhastTitanMinion(this.f_19853_);
                            minionGhast2.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            minionGhast2.m_146922_(this.m_146908_());
                            minionGhast2.m_6518_((ServerLevelAccessor) this.f_19853_, this.f_19853_.m_6436_(minionGhast2.m_20183_()), MobSpawnType.SPAWNER, null, null);
                            minionGhast2.setMinionType(2);
                            minionGhast2.m_21153_(minionGhast2.m_21233_());
                            this.f_19853_.m_7967_(minionGhast2);
                        }
                    }
                }
            }

            // Airborne ticks draw three particles near its feet; on the ground f_19812_ is
            // cleared, while the climb step below sets it to true.
            if (!this.m_20096_()) {
                for (int panic = 0; panic < 3; ++panic) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), this.m_20186_(), this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_(), 0.0D, 0.0D, 0.0D);
                }
            } else {
                this.f_19812_ = false;
            }

            if (this.m_5448_() != null) {
                // About once in 60 ticks with a target, rangedAttackGoal is removed and re-added
                // at priority 0 only if the pattern is still 0. The pattern is updated afterwards,
                // to 0 when airborne and 1 on the ground, so the re-add uses the previous value.
                if (this.f_19796_.m_188503_(60) == 0) {
                    this.f_21345_.m_25363_(this.rangedAttackGoal);
                    if (this.attackPattern == 0) this.f_21345_.m_25352_(0, this.rangedAttackGoal);
                    if (!this.m_20096_()) this.attackPattern = 0;
                    else this.attackPattern = 1;
                }
            }

            --this.heightOffsetUpdateTime;
            // Every 100 ticks m_6135_ is called, heightOffset is rerolled and the pattern returns
            // to 0.
            if (this.heightOffsetUpdateTime <= 0) {
                m_6135_();
                this.heightOffsetUpdateTime = 100;
                this.heightOffset = 0.5F + this.f_19796_.m_188501_() * 3.0F;
                this.attackPattern = 0;
            }

            if (this.attackPattern == 0 && this.m_5448_() != null) {
                // When the target's eye is above own eye plus heightOffset, adding the difference
                // sets vertical motion to exactly 0.4; the look control then turns toward the
                // target.
                if (this.m_5448_().m_20186_() + this.m_5448_().m_20192_() > this.m_20186_() + this.m_20192_() + this.heightOffset) {
                    this.m_5997_(0.0D, 0.4D - this.m_20184_().f_82480_, 0.0D);
                    this.f_19812_ = true;
                }

                this.m_21563_().m_24960_(this.m_5448_(), 180F, 40F);

                double deltaX = this.m_5448_().m_20185_() - this.m_20185_();
                double deltaZ = this.m_5448_().m_20189_() - this.m_20189_();
                double d = deltaX * deltaX + deltaZ * deltaZ;
                // It chases only beyond a squared horizontal gap of both widths squared plus 16.
                // The new horizontal velocity is 0.6 toward the target, applied as the difference
                // from current motion: dx 6 and dz 8 give d 100, root 10, so 0.36 and 0.48.
                double distance = this.m_5448_().m_20205_() * this.m_5448_().m_20205_() + this.m_20205_() * this.m_20205_() + 16D;
                if (d > distance) {
                    double speed = 0.6D;
                    d = Math.sqrt(d);
                    this.m_5997_((deltaX / d) * speed - this.m_20184_().f_82479_, 0.0D, (deltaZ / d) * speed - this.m_20184_().f_82481_);
                }
            }

            // Periodic AoE blast, more frequent at low health
            List<Entity> list = this.f_19853_.m_45933_(this, this.m_20191_().m_82377_(8D, 8.0D, 8.0D));

            // The blast needs the server, a living minion and at least one entity within 8 of the
            // bounding box. The period is 40 ticks below half of m_21233_ and 160 otherwise. After
            // the strength-8 explosion, each living entity passing m_6779_ gets a random upward
            // push and 10 ticks of ELECTRIC_JUDGMENT at amplifier 1.
            if (!list.isEmpty() && !this.f_19853_.m_5776_() && this.m_6084_() && this.f_19797_ % (this.m_21223_() < this.m_21233_() / 2 ? 40 : 160) == 0) {
                this.f_19853_.m_46518_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8F, false, Explosion.BlockInteraction.DESTROY);

                for (Entity entity : list) {
                    if (entity != null && entity instanceof LivingEntity) {
                        LivingEntity living = (LivingEntity) entity;
                        if (this.m_6779_(living)) {
                            living.m_5997_(0, this.f_19796_.m_188500_(), 0);

                            if (!this.f_19853_.m_5776_()) {
                                living.m_7292_(new MobEffectInstance(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
                            }
                        }
                    }
                }
            }
        }
    }
}
