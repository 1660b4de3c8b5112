/*
 * Defines a Ghast-based minion that serves a titan master and carries a synced minion-type integer
 * saved under the "MinionType" tag. In m_8107_ it turns toward its current target, then either
 * copies the master's target or, with no master, takes an EntityZombifiedPiglinTitan found nearby
 * as master. Targeting and attack checks go to the master when one is set and to canAttackEntity
 * otherwise. On removal it asks the master to lower its SPECIAL minion count, and it refuses
 * damage from its own kind or from the piglin titan.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.ghast.EntityAIGhastGuardMinionShoot;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

public class EntityGhastGuardMinion extends Ghast implements IMinion {
    /**
     * Synced integer holding the minion type: it starts at 0 in m_8097_ and round-trips through
     * the "MinionType" tag, and every change through setMinionType also calls refreshAttributes.
     */
    private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.m_135353_(EntityGhastGuardMinion.class, EntityDataSerializers.f_135028_);
    /**
     * Owning titan, or null. Only MinionType is written to the tag, so after a reload this stays
     * null until m_8107_ finds a piglin titan again.
     */
    public EntityTitan master;

    public EntityGhastGuardMinion(EntityType<? extends EntityGhastGuardMinion> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
        this.m_21530_();
    }

    @SuppressWarnings("unchecked")
    public EntityGhastGuardMinion(Level world) {
        this((EntityType<? extends EntityGhastGuardMinion>) TheTitansNeoEntities.GHAST_GUARD_MINION.get(), world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Values are chained onto the parent's builder, so each of the four attributes set here
        // takes the value given in place of the parent's.
        return m_32752_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22277_, 100D).m_22268_(Attributes.f_22279_, 1D).m_22268_(Attributes.f_22278_, 1D);
    }

    protected void m_8099_() {
        super.m_8099_();

        //ai shooting
        this.f_21345_.m_25352_(7, new EntityAIGhastGuardMinionShoot(this));

        // Priority 0 target goal limited by the ZombifiedPiglinTitan predicate; the shooting goal
        // above runs at priority 7.
        this.f_21346_.m_25352_(0, new EntityAINearestTargetTitan<>(this, LivingEntity.class, 0, false, false, TheTitansNeoPredicateTargets.ZombifiedPiglinTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return this.m_20088_().m_135370_(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        this.m_20088_().m_135381_(MINION_TYPE, minionType);
        // Refreshing on each type change keeps attributes in step with the type, including when
        // the type is loaded from the tag.
        this.refreshAttributes();
    }

    @Override
    public EntityTitan getMaster() {
        return master;
    }

    @Override
    public void setMaster(EntityTitan titan) {
        this.master = titan;
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MINION_TYPE, 0);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "MinionType" reads as 0, which matches the initial synced value.
        this.setMinionType(tag.m_128451_("MinionType"));
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("MinionType", this.getMinionTypeInt());
    }

    /**
     * Moves angle toward targetAngle by at most maxIncrease: the difference, wrapped by
     * Mth.m_14177_, is clamped to ±maxIncrease. Example: angle 10, target 50, max 15 gives a
     * difference of 40, clamped to 15, so the result is 25.
     */
    public float m_21376_(float angle, float targetAngle, float maxIncrease) {
        float f = Mth.m_14177_(targetAngle - angle);

        if (f > maxIncrease) {
            f = maxIncrease;
        }

        if (f < -maxIncrease) {
            f = -maxIncrease;
        }

        return angle + f;
    }

    protected void dropRareDrop(int count) {
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // These drops come on top of whatever the parent drops.
        this.dropFewItems(recentlyHit, looting);
    }

    protected void dropFewItems(boolean attackedRecently, int lootingLevel) {
        // Each count is a 0–1 draw plus a 0–lootingLevel draw, so with looting 2 the first item
        // drops 0 to 3 times. The second item uses a 0–2 base instead, for 0 to 4 with the same
        // looting.
        int j = f_19796_.m_188503_(2) + f_19796_.m_188503_(1 + lootingLevel);
        int k;

        for (k = 0; k < j; ++k) {
            m_20000_(Items.f_42586_, 1);
        }

        j = f_19796_.m_188503_(3) + f_19796_.m_188503_(1 + lootingLevel);

        for (k = 0; k < j; ++k) {
            m_20000_(Items.f_42403_, 1);
        }

    }

    @Override
    public EnumMinionType getMinionType() {
        return EnumMinionType.SPECIAL;
    }


    @Override
    public boolean m_6779_(LivingEntity entity) {
        // With a master, the master alone decides. Without one, the entity must pass its own
        // m_142065_ check and canAttackEntity.
        if (getMaster() != null)
            return getMaster().m_6779_(entity);
        return entity.m_142065_() && this.canAttackEntity(entity);
    }

    @Override
    public boolean m_6549_(EntityType<?> entity) {
        // Excludes exactly three types: the piglin titan, its minion and this guard minion.
        return entity != TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN.get() && entity != TheTitansNeoEntities.ZOMBIFIED_PIGLIN_TITAN_MINION.get() && entity != TheTitansNeoEntities.GHAST_GUARD_MINION.get();
    }

    @Override
    public int m_32751_() {
        return 3;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11919_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11921_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    @Override
    public float m_6121_() {
        return 10.0F;
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // Any removal reason lowers the master's SPECIAL count, because getMinionType always
        // returns SPECIAL.
        if (getMaster() != null)
            getMaster().retractMinionNumFromType(this.getMinionType());
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Self-targeting is dropped. Otherwise the target must pass canAttackEntity(target, true),
        // on the master if one is set or on this entity if not, before the parent stores it. A
        // null target reaches that check unchanged.
        if (target == this) return;

        if (this.getMaster() != null) {
            if (!this.getMaster().canAttackEntity(target, true))
                return;
        } else {
            if (!this.canAttackEntity(target, true))
                return;
        }

        super.m_6710_(target);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();

        // Refuses damage while m_20147_ holds, and whenever the source entity is a guard minion or
        // the piglin titan.
        if (this.m_20147_())
            return false;
        else if (!(attacker instanceof EntityGhastGuardMinion) && !(attacker instanceof EntityZombifiedPiglinTitan)) {

            // A living attacker that passes m_6779_ becomes the target before the parent applies
            // the damage.
            if (attacker instanceof LivingEntity && m_6779_((LivingEntity) attacker)) {
                this.m_6710_((LivingEntity) attacker);
            }

            return super.m_6469_(source, amount);
        } else {
            return false;
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource) {
        // Always returns false and never calls the parent.
        return false;
    }

    public void m_8107_() {
        super.m_8107_();
        double d0;
        double d1;
        double d2;
        if (this.m_5448_() != null) {
            // The offsets from this entity to the target give the horizontal distance d3, a pitch
            // f1 from (d1, d3) and a yaw f2 from (d0, d2). Both angles are turned from radians to
            // degrees and negated.
            d0 = this.m_5448_().m_20185_() - this.m_20185_();
            d1 = this.m_5448_().m_20188_() - this.m_20188_();
            d2 = this.m_5448_().m_20189_() - this.m_20189_();
            double d3 = Math.sqrt(d0 * d0 + d2 * d2);
            float f1 = -((float) Mth.m_14136_(d1, d3) * 180.0F / 3.1415927F);
            float f2 = -((float) Mth.m_14136_(d0, d2) * 180.0F / 3.1415927F);
            // With a 180 limit the clamp in m_21376_ does not bite when the wrapped difference is
            // within ±180, so pitch turns fully to f1 in one call.
            this.m_146926_(this.m_21376_(this.m_146909_(), f1, 180.0F));

            if (!this.f_19853_.m_5776_()) {
                this.m_146922_(this.m_21376_(this.m_146908_(), f2, 180.0F));
                // Yaw and f_20883_ are updated only when this.f_19853_.m_5776_() is false, while
                // pitch is updated either way.
                this.f_20883_ = this.m_146908_();
            }
        }
        if (this.getMaster() != null) {
            if (this.getMaster().m_5448_() != null) {
                // The master's target is copied on every call through m_6710_, so the attack
                // checks still apply.
                this.m_6710_(this.getMaster().m_5448_());
            }
        } else {
            // Every EntityZombifiedPiglinTitan in the list is passed to setMaster in turn, so the
            // last one listed becomes master; other titans are skipped.
            List<EntityTitan> entities = this.f_19853_.m_45976_(EntityTitan.class, this.m_20191_().m_82377_(100, 100, 100));
            if (!entities.isEmpty()) {
                for (EntityTitan entity : entities) {
                    if (entity != null) {
                        if (entity instanceof EntityZombifiedPiglinTitan) {
                            this.setMaster(entity);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void m_6668_(DamageSource source) {
        super.m_6668_(source);

    }
}
