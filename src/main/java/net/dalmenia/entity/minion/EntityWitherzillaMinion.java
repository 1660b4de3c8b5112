/*
 * Defines a Wither-based minion that keeps its minion type in synced entity data and in saved tags
 * under "MinionType", follows a titan master, and fires wither skulls from one of three head
 * positions. Targeting decisions go to the master when one is set, and otherwise to the minion's
 * own canAttackEntity checks. When a valid living attacker hurts it, every Witherzilla minion near
 * it, itself included, is pointed at that attacker. Without a master it adopts a nearby
 * Witherzilla each tick, and on removal it tells its master to decrement the count for its minion
 * type.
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
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

public class EntityWitherzillaMinion extends WitherBoss implements IMinion {
	
    /**
     * Synced integer holding the minion type, registered with default 0 in m_8097_ and read from
     * and written to tags under "MinionType".
     */
    private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.m_135353_(EntityWitherzillaMinion.class, EntityDataSerializers.f_135028_);
	/**
	 * Null until setMaster runs or m_8107_ adopts a Witherzilla; this class writes only the minion
	 * type to tags, so after a reload it stays null until a Witherzilla is found again.
	 */
	public EntityTitan master;
	
	public EntityWitherzillaMinion(EntityType<? extends EntityWitherzillaMinion> entityType, Level level) {
		super(entityType, level);
        f_21364_ = 20;
	}

	public EntityWitherzillaMinion(Level level) {
		this(TheTitansNeoEntities.WITHERZILLA_MINION.get(), level);
	}

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the parent's attribute builder so its other attributes stay present, then
        // sets three of them to 300, 0.6 and 64.
        return WitherBoss.m_31501_()
        		.m_22268_(Attributes.f_22276_, 300.0D) // Max health 300
                .m_22268_(Attributes.f_22279_, 0.6D)
                .m_22268_(Attributes.f_22277_, 64);
    }

    protected void m_8099_() {
        super.m_8099_();
        // RangedAttackGoal with speed 1.0, a 40-tick attack interval and a 64-block radius; each
        // of its attacks lands in m_6504_.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1D, 40, 64.0F));
        // Target goal for living entities, filtered by the Witherzilla predicate.
        this.f_21346_.m_25352_(0, new EntityAINearestTargetTitan<>(this, LivingEntity.class, 0, false, false, TheTitansNeoPredicateTargets.Witherzilla));
    }
    
    @Override
	public int getMinionTypeInt() {
        return this.m_20088_().m_135370_(MINION_TYPE);
    }
    
	@Override
	public void setMinionType(int minionType) {
        this.m_20088_().m_135381_(MINION_TYPE, minionType);
		// Attributes are refreshed after every type change, including the one made while loading
		// from tags.
		this.refreshAttributes();
	}
	
	@Override
	public EntityTitan getMaster() {
		return this.master;
	}
	
	@Override
	public void setMaster(EntityTitan current) {
		this.master = current;
	}
	
	@Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MINION_TYPE, 0);
    }
	
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
        // Goes through setMinionType instead of setting the data directly, so loaded minions also
        // get refreshed attributes.
        this.setMinionType(tag.m_128451_("MinionType"));
	}
	
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
        tag.m_128405_("MinionType", this.getMinionTypeInt());
	}
	
	private double getHeadX(int head)
    {
        if (head <= 0)
        {
            return this.m_20185_();
        }
        else
        {
            // Head 1 uses the angle f_20883_ and head 2 adds 180 degrees, so the side heads sit
            // opposite each other; for example f_20883_ = 30 gives 30 degrees for head 1 and 210
            // degrees for head 2, each 1.3 times m_6134_ from the center.
            float f = (this.f_20883_ + 180 * (head - 1)) * ((float)Math.PI / 180F);
            float f1 = Mth.m_14089_(f);
            return this.m_20185_() + (double)f1 * 1.3D * (double)this.m_6134_();
        }
    }

    private double getHeadY(int head)
    {
        // The center head sits at 3.0 and both side heads at 2.2, each scaled by m_6134_.
        float f = head <= 0 ? 3.0F : 2.2F;
        return this.m_20186_() + (double)(f * this.m_6134_());
    }

    private double getHeadZ(int head)
    {
        if (head <= 0)
        {
            return this.m_20189_();
        }
        else
        {
            float f = (this.f_20883_ + 180 * (head - 1)) * ((float)Math.PI / 180F);
            float f1 = Mth.m_14031_(f);
            return this.m_20189_() + (double)f1 * 1.3D * (double)this.m_6134_();
        }
    }
	
	@Override
	public EnumMinionType getMinionType() {
		return EnumMinionType.LOYALIST;
	}
	
	@Override
	public boolean m_6779_(LivingEntity entity)
	{
		// With a master, the master decides; without one, both m_142065_ and canAttackEntity must
		// pass.
		return this.getMaster() != null ? this.getMaster().m_6779_(entity) : entity.m_142065_() && this.canAttackEntity(entity);
		
	}
	
	@Override
	public boolean m_6549_(EntityType<?> entityType)
	{
		// Rejects the five Witherzilla-allied types and accepts every other type.
		return entityType != TheTitansNeoEntities.WITHERZILLA.get() && entityType != TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION.get() 
				&& entityType != TheTitansNeoEntities.WITHER_TURRET.get() && entityType != TheTitansNeoEntities.WITHER_TURRET_GROUND.get()
				&& entityType != TheTitansNeoEntities.WITHER_TURRET_MORTAR.get();
	}
	
	@Override
	 public boolean m_5825_() { 
        return true;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12554_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12557_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }
	
	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		super.m_142687_(reason);
		if(this.getMaster() != null) {
			// Decrements the master's count under LOYALIST, the only value getMinionType returns.
			this.getMaster().retractMinionNumFromType(this.getMinionType());
		}
	}
	
	@Override
	public void m_6710_(@Nullable LivingEntity entity)
	{
		// Refuses to target itself; any other entity must pass the master's check, or its own
		// check when there is no master.
		if(entity == this) return;
		if(this.getMaster() != null) {
			if(!this.getMaster().canAttackEntity(entity, true)) {
				return;
			}
		}
		else {
			if(!this.canAttackEntity(entity, true)) {
				return;
			}
		}
		super.m_6710_(entity);
	}

	@Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity entity = source.m_7639_();
        if (this.m_20147_()) {
            return false;
        }
        else {
        	// Damage from another minion or from Witherzilla is ignored entirely, before any
        	// rallying.
        	if(entity instanceof EntityWitherzillaMinion || entity instanceof EntityWitherzilla) {
        		return false;
        	}
        	else if(entity instanceof LivingEntity && this.m_6779_((LivingEntity) entity)) {
        		// Rally nearby minions against the attacker
        		List<Entity> entities = this.f_19853_.m_45933_(this, this.m_20191_().m_82377_(32.0D, 32.0D, 32.0D));
        		// The query excludes this entity, so this minion is handled after the loop.
        		for(Entity minionEntity : entities) {
        			if(minionEntity instanceof EntityWitherzillaMinion minion) {
        				minion.m_6710_((LivingEntity)entity);
        				for (int i = 0; i < 3; ++i) {
                			// Stores the attacker's id in each of the three head slots so every
                			// head aims at it.
                			minion.m_31454_(i, ((LivingEntity)entity).m_19879_());
                		}
        			}
	    		}
        		this.m_6710_((LivingEntity)entity);
        		for (int i = 0; i < 3; ++i) {
        			this.m_31454_(i, ((LivingEntity)entity).m_19879_());
        		}
        	}
            // After any rallying, the damage is still applied by the parent, also for sources with
            // no living attacker.
            return super.m_6469_(source, amount);
        }
    }
	
	public void m_31448_(int head, double x, double y, double z, boolean isDangerous)
    {
        if (!this.m_20067_())
        {
            // Unless silent, plays world event 1024 at this entity's block position.
            this.f_19853_.m_5898_(null, 1024, this.m_20183_(), 0);
        }

        double d0 = this.getHeadX(head);
        double d1 = this.getHeadY(head);
        double d2 = this.getHeadZ(head);
        // Offset from the firing head to the aim point, not normalized, passed as the skull's
        // motion components.
        double d3 = x - d0;
        double d4 = y - d1;
        double d5 = z - d2;
        Vec3 vec3d = new Vec3(d3, d4, d5);
        WitherSkull entitywitherskull = new WitherSkull(this.f_19853_, this, vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
        entitywitherskull.m_5602_(this);

        if (isDangerous)
        {
            entitywitherskull.m_37629_(true);
        }
        // The skull is moved to the head position after construction, so it leaves from the chosen
        // head.
        entitywitherskull.m_20343_(d0, d1, d2);
        this.f_19853_.m_7967_(entitywitherskull);
    }
    
	public void m_31457_(int head, LivingEntity target) {
        // Aims at half the target's m_20192_ height; a dangerous skull needs head 0 and a roll
        // below 0.001, so a roll of 0.0005 on head 0 qualifies while any roll on head 1 does not.
        this.m_31448_(head, target.m_20185_(), target.m_20186_() + (double)target.m_20192_() * 0.5D, target.m_20189_(), head == 0 && this.f_19796_.m_188501_() < 0.001F);
     }
    
	@Override
    public void m_6504_(LivingEntity target, float velocity) {
       // Ranged-goal attacks always fire from the center head, and velocity is unused.
       this.m_31457_(0, target);
    }

	@Override
    public void m_8107_() {
		super.m_8107_();
        if(this.getMaster() != null) {
        	if (this.getMaster().m_5448_() != null) {
    			// While the master has a target, the minion copies it every tick.
    			this.m_6710_(this.getMaster().m_5448_());
    		}
    		else if(this.m_20280_(this.getMaster()) > 10000) {
    			// Only when the master has no target and m_20280_ exceeds 10000 does the minion
    			// move toward the master's position at speed 2.
    			this.m_21566_().m_6849_(this.getMaster().m_20185_(), this.getMaster().m_20186_(), this.getMaster().m_20189_(), 2D);
    		}
        } else {
			// Without a master, adopt a nearby Witherzilla
			List<EntityTitan> entities = this.f_19853_.m_45976_(EntityTitan.class, this.m_20191_().m_82377_(256.0D, 256.0D, 256.0D));
			if (!entities.isEmpty()) {
				// The loop does not stop at the first match, so the last Witherzilla in the
				// 256-block box becomes the master.
				for (EntityTitan titan : entities) {
					if (titan != null) {
						if (titan instanceof EntityWitherzilla) {
							this.setMaster(titan);
						}
					}
				}
			}
        }
    }

}
