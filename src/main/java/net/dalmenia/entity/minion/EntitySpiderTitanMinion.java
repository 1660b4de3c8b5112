/*
 * A spider mob that serves a spider titan and has five ranks, stored as a synced integer and saved
 * under "MinionType". The rank sets health, damage, experience, a per-rank armour-style value, the
 * name, sounds, drops and what runs each tick. setMinionType writes the rank and re-runs
 * refreshAttributes, so spawn and summon code set health to the new maximum right after it. When
 * master is set, targeting checks go to the titan, and removal is reported back to it. The TEMPLAR
 * rank flies, heals itself, summons lower ranks, sets off explosions and has a 200-tick death
 * sequence.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIFindEntityNearestInjuredAlly;
import net.dalmenia.entity.ai.minion.EntityAIFindMaster;
import net.dalmenia.entity.ai.minion.EntityAIRandomDoHurtTarget;
import net.dalmenia.entity.ai.minion.EntityAISpiderAttack;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoDamageTypes;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoMobEffects;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntitySpiderTitanMinion extends Spider implements RangedAttackMob, IMinion {
	
	/**
	 * Rank integer kept in entity data so clients see it. It is registered with 0 in m_8097_, and
	 * any rank outside the four named ones behaves as the default loyalist.
	 */
	private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.m_135353_(EntitySpiderTitanMinion.class, EntityDataSerializers.f_135028_);
	
	/**
	 * Created once and never added at construction; only the TEMPLAR branch of m_8119_ removes it
	 * from or adds it to the goal selector. Arguments: speed 1.0, interval 10, range 64.
	 */
	public final RangedAttackGoal rangedAttackGoal = new RangedAttackGoal(this, 1.0D, 10, 64.0F);
	/**
	 * When non-null, m_6779_ and m_6710_ use the master's attack rules, BISHOP and TEMPLAR stop
	 * summoning, and removal calls back into it.
	 */
	public EntityTitan master;
	/**
	 * Ally that a PRIEST heals every 40 ticks; m_8119_ clears it once the ally is at full health.
	 */
	private LivingEntity entityToHeal;
	/**
	 * TEMPLAR movement mode: 0 flies at the target and lets the ranged goal be re-added; 1 is set
	 * when the 1-in-60 roll happens while on the ground.
	 */
	private int attackPattern;
	/**
	 * Extra height the target's eyes must be above this minion's eyes before a TEMPLAR rises;
	 * rerolled to 0.5–3.5 every 100 ticks.
	 */
	private float heightOffset = 0.5F;
	/**
	 * Countdown for the TEMPLAR jump and reroll; it starts at 0, so the first TEMPLAR tick already
	 * triggers it.
	 */
	private int heightOffsetUpdateTime;
	/**
	 * Counts TEMPLAR death ticks and is saved, so a sequence cut short by unloading resumes from
	 * the same count.
	 */
	public int deathTicks;
	/**
	 * Ticks until an extra hurt sound plays in m_8107_; set to 0–39 whenever this minion or a
	 * nearby one is hit.
	 */
	public int randomSoundDelay;

	/**
	 * Sets three navigation flags, then applies rank 0 attributes and fills health, so a new
	 * minion starts full at the loyalist values until a rank is chosen.
	 */
	public EntitySpiderTitanMinion (EntityType<? extends EntitySpiderTitanMinion> entityType, Level world) {
		super(entityType, world);
		this.m_21573_().m_26575_().m_77355_(true);
		this.m_21573_().m_26575_().m_77351_(true);
		this.m_21573_().m_26575_().m_77358_(true);
		this.refreshAttributes();
		this.m_21153_(this.m_21233_());
	}

	public EntitySpiderTitanMinion(Level world) {
		this(TheTitansNeoEntities.SPIDER_TITAN_MINION.get(), world);
	}
	
	/**
	 * Builds on the spider attribute set and overrides three values, including movement speed at
	 * 0.25, which only a ZEALOT later raises to 0.5.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Spider.m_33815_().m_22268_(Attributes.f_22277_, 36.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22278_, 1.0D);
	}
	
	@Override    
	protected void m_8099_() {
		super.m_8099_();
		// The difficulty check always returns true, so door breaking is allowed at every
		// difficulty.
		this.f_21345_/*goalSelector*/.m_25352_(0, new BreakDoorGoal(this, difficulty -> {return true;}));
		// Only EntitySpiderTitan instances are accepted as master.
		this.f_21345_/*goalSelector*/.m_25352_(0, new EntityAIFindMaster(this, 100, (titan) -> {return titan instanceof EntitySpiderTitan;}));
		this.f_21345_/*goalSelector*/.m_25352_(0, new EntityAIRandomDoHurtTarget(this));
		this.f_21345_/*goalSelector*/.m_25352_(0, new EntityAIFindEntityNearestInjuredAlly(this));
		this.f_21345_/*goalSelector*/.m_25352_(4, new EntityAISpiderAttack(this));
		this.f_21346_/*targetSelector*/.m_25352_(0, new EntityAINearestTargetTitan<>(this, LivingEntity.class, 0, false, false, TheTitansNeoPredicateTargets.SpiderTitan));
	}

	public int getMinionTypeInt() {
		return this.m_20088_().m_135370_(MINION_TYPE);
	}

	/**
	 * Changes only maximum values and experience; current health is not raised, so callers set
	 * health afterwards.
	 */
	public void setMinionType(int minionType) {
		this.m_20088_().m_135381_(MINION_TYPE, minionType);
		this.refreshAttributes();
	}
	public EntityTitan getMaster() {
		return this.master;
	}

	public void setMaster(EntityTitan titan) {
		this.master = titan;
	}
	public LivingEntity getEntityToHeal() {
		return this.entityToHeal;
	}

	public void setEntityToHeal(LivingEntity livingEntity) {
		this.entityToHeal = livingEntity;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_/*entityData*/.m_135372_(MINION_TYPE, 0);
	}
	
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.setMinionType(tag.m_128451_("MinionType"));
		this.deathTicks = tag.m_128451_("DeathTicks");
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("MinionType", this.getMinionTypeInt());
		tag.m_128405_("DeathTicks", this.deathTicks);
	}

	
	protected void dropRareDrop(int lootIn) {
		
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		this.dropFewItems(recentlyHit, looting);
	}

	
    /**
     * Drops add up by rank: each rank at or above a tier also gets that tier's drops. With looting
     * 0, between 0 and 2 of the first item always drop.
     */
    protected void dropFewItems(boolean attackedRecently, int lootIn) {
        int j = this.f_19796_.m_188503_(3 + lootIn);
        int k;

        for(k = 0; k < j; ++k)
           this.m_20000_(Items.f_42578_, 1);

        // Short-circuit: the looting roll runs only when the 1-in-60 roll fails. With looting 0,
        // nextInt(1) is always 0, so only the 1-in-60 chance is left; with looting 2, nextInt(3) >
        // 0 succeeds two times in three.
        if ((this.f_19796_.m_188503_(60) == 0) || (this.f_19796_.m_188503_(1 + lootIn) > 0))
           this.m_5552_(new ItemStack(Blocks.f_50033_), 0.0F);

           // Not governed by the condition above; only the single statement after it is
           // conditional, so rank drops run whether or not the block dropped.
           if (this.getMinionTypeInt() >= 1) {
        	   j = this.f_19796_.m_188503_(2);
        	   // Looting adds 0 to looting extra; with looting 3 the count ranges 0–4.
        	   if (lootIn > 0)
        		   j += this.f_19796_.m_188503_(lootIn + 1); 
        	   for(k = 0; k < j; ++k)
        		   this.m_20000_(Items.f_42612_, 1);
        	   if (this.getMinionTypeInt() >= 2) {
        		   j = this.f_19796_.m_188503_(2);
        		   if (lootIn > 0)
        			   j += this.f_19796_.m_188503_(lootIn + 1); 
        		   for(k = 0; k < j; ++k)
        			   this.m_20000_(Items.f_42436_, 1);
        		   if (this.getMinionTypeInt() >= 3) {
        			   j = this.f_19796_.m_188503_(2);
        			   if (lootIn > 0)
        				   j += this.f_19796_.m_188503_(lootIn + 1); 
        			   for(k = 0; k < j; ++k) {
        				   // Cases 2, 3 and 4 drop the same item, so it comes three times in five
        				   // and each other item one time in five.
        				   switch(this.f_19796_.m_188503_(5)) {
        				   case 0:this.m_20000_(Items.f_42616_, 1);break;
        				   case 1:this.m_20000_(Items.f_42415_, 1);break;
        				   case 2:this.m_20000_(Items.f_42417_, 1);break;
        				   case 3:this.m_20000_(Items.f_42417_, 1);break;
        				   case 4:this.m_20000_(Items.f_42417_, 1);break;
        				   }
        			   }

        			   if (this.getMinionTypeInt() >= 4) {
        				   if (this.f_19796_.m_188503_(5) == 0)
        					   this.m_5552_(new ItemStack(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), 0.0F);
        				   if (this.f_19796_.m_188503_(100) == 0)
        					   this.m_5552_(new ItemStack(TheTitansNeoBlocks.MALGRUM_SEEDS.get()), 0.0F);
        				   // Highest tier drops 2–6 picks plus looting bonus, each an equal
        				   // one-in-three choice among the same three items.
        				   j = 2 + this.f_19796_.m_188503_(5);
        				   if (lootIn > 0)
        					   j += this.f_19796_.m_188503_(lootIn + 1); 
        				   for(k = 0; k < j; ++k) {
        					   switch(this.f_19796_.m_188503_(3)) {
        					   case 0:this.m_20000_(Items.f_42616_, 1);break;
        					   case 1:this.m_20000_(Items.f_42415_, 1);break;
        					   case 2:this.m_20000_(Items.f_42417_, 1);break;
        					   }
        				   }
        			   }
        		   }
        	   }
           }
    }

    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
    	spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnGroupData, null);
    	if (this.m_146895_()/*this.getVehicle()*/ != null && this.m_146895_()/*this.getVehicle()*/ instanceof Skeleton && !(this.m_146895_()/*this.getVehicle()*/ instanceof EntitySkeletonTitanMinion)) {
    		this.m_146895_()/*this.getVehicle()*/.m_146870_();
    		EntitySkeletonTitanMinion newSkeleton = new EntitySkeletonTitanMinion(level.m_6018_());
    		newSkeleton.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
    		newSkeleton.m_146922_(this.m_146908_());
    		newSkeleton.m_6518_(level, difficulty, spawnType, (SpawnGroupData)null, (CompoundTag)null);
    		level.m_6018_().m_7967_(newSkeleton);
    		newSkeleton.m_20329_(this);
    	}
    	// The rank is randomised after the skeleton swap; health is then filled so it matches the
    	// rank's new maximum.
    	this.setRandomMinionType();
    	this.m_21153_(this.m_21233_());
    	return spawnGroupData;
    }


	public Component m_7755_() {
		// Picks a translation key by rank; any other rank falls through to the loyalist key.
		switch(this.getMinionType()) {
		case PRIEST:
			return Component.m_237115_("entity.thetitans.spider_priest");
		case ZEALOT:
			return Component.m_237115_("entity.thetitans.spider_zealot");
		case BISHOP:
			return Component.m_237115_("entity.thetitans.spider_bishop");
		case TEMPLAR:
			return Component.m_237115_("entity.thetitans.spider_templar");
		}
		return Component.m_237115_("entity.thetitans.spider_loyalist");
	}
	
	@Override
	public boolean m_5825_() {
		// Ranks 3 and above always answer true; lower ranks keep the spider's answer.
		if (this.getMinionTypeInt() >= 3)
			return true;
		return super.m_5825_();
	}
	

	/**
	 * Sets base attribute values for the current rank. Movement speed is set only for ZEALOT and
	 * f_22278_ only for TEMPLAR. Any value the new rank's case does not set keeps whatever it held
	 * before.
	 */
	public void refreshAttributes() {
		switch(this.getMinionType()) {
		case PRIEST:
			this.m_21051_(Attributes.f_22276_)/*getAttribute(MAX_HEALTH)*/.m_22100_(40.0D);
			this.m_21051_(Attributes.f_22281_)/*ATTACK_DAMAGE*/.m_22100_(3.0D);
			this.f_21364_/*this.xpReward*/ = 15;
			break;
		case ZEALOT:
			this.m_21051_(Attributes.f_22276_)/*getAttribute(MAX_HEALTH)*/.m_22100_(100.0D);
			this.m_21051_(Attributes.f_22281_)/*ATTACK_DAMAGE*/.m_22100_(7.0D);
			this.m_21051_(Attributes.f_22279_)/*MOVEMENT_SPEED*/.m_22100_(0.5D);
			this.f_21364_/*this.xpReward*/ = 100;
			break;
		case BISHOP:
			this.m_21051_(Attributes.f_22276_)/*getAttribute(MAX_HEALTH)*/.m_22100_(240.0D);
			this.m_21051_(Attributes.f_22281_)/*ATTACK_DAMAGE*/.m_22100_(15.0D);
			this.f_21364_/*this.xpReward*/ = 200;
			break;
		case TEMPLAR:
			this.m_21051_(Attributes.f_22276_)/*getAttribute(MAX_HEALTH)*/.m_22100_(1200.0D);
			this.m_21051_(Attributes.f_22281_)/*ATTACK_DAMAGE*/.m_22100_(30.0D);
			this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
			this.f_21364_/*this.xpReward*/ = 1000;
			break;
		default:
			this.m_21051_(Attributes.f_22276_)/*getAttribute(MAX_HEALTH)*/.m_22100_(20.0D);
			this.m_21051_(Attributes.f_22281_)/*ATTACK_DAMAGE*/.m_22100_(2.0D);
			this.f_21364_/*this.xpReward*/ = 6;
		}
	}

	@Override
	public boolean m_6779_(LivingEntity entity) {
		if (this.getMaster() != null)
			return this.getMaster().m_6779_(entity);
		
		return (entity.m_142065_() && this.canAttackEntity(entity));
	}

	@Override
	public boolean m_6549_(EntityType<?> entityType) {
		return entityType != TheTitansNeoEntities.SPIDER_TITAN.get() && entityType != TheTitansNeoEntities.SPIDER_TITAN_MINION.get();
	}

	@Override
	public int m_21230_() {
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

	@Override
	protected SoundEvent m_7515_() {
		// Only TEMPLAR uses the titan sound set; every other rank uses the spider sounds.
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
    		return TheTitansNeoSounds.TITAN_SPIDER_LIVING.get();
    	} else {
    	return SoundEvents.f_12432_;
    	}
	}
	   
	protected SoundEvent m_7975_(DamageSource source) {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
    		return TheTitansNeoSounds.TITAN_SPIDER_GRUNT.get();
    	} else {
    		return SoundEvents.f_12434_;
    	}
	}
	  
	protected SoundEvent m_5592_() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
    		return TheTitansNeoSounds.TITAN_SPIDER_DEATH.get();
    	} else {
    		return SoundEvents.f_12433_;
    	}
	}
	
    public float m_6100_() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
    		// TEMPLAR voice is raised by 0.3 over the base value.
    		return super.m_6100_() + 0.3F;
    	} else {
    	return super.m_6100_();
    	}
    }
    
    protected float m_6515_(DamageSource source, float damage) {
    	// The base reduction is applied first. A TEMPLAR then takes nothing from damage caused by
    	// itself, and only 15% from sources passing m_19387_: 20 becomes 3.
    	damage = super.m_6515_(source, damage);
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			if (source.m_7639_() == this)
				damage = 0.0F;
			
			if (source.m_19387_())
				damage *= 0.15F;
    	}
    	return damage;
    }
    
	
    
	public void m_142687_(RemovalReason reason) {
		// Reports this minion's rank to the master so its per-rank minion count drops, on every
		// removal reason.
		super.m_142687_(reason);
		if (this.getMaster() != null)
			this.getMaster().retractMinionNumFromType(this.getMinionType());
			

	}

	@Override
	public void m_6710_(@Nullable LivingEntity targetEntity) {
		if(targetEntity == this)
			return;
		if(this.getMaster() != null) {
			if(!this.getMaster().canAttackEntity(targetEntity, true))
				return;
		} else if(!this.canAttackEntity(targetEntity, true))
			return;
		
		super.m_6710_(targetEntity);
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		boolean flag = super.m_7327_(entityIn);
		// Ranks 3 and above add the effect only when the base attack succeeded against a living
		// entity.
		if(flag && entityIn instanceof LivingEntity && this.getMinionTypeInt() >= 3) {
			LivingEntity entity = (LivingEntity) entityIn;
			// Effect length is 10, 20 or 30 seconds; times 20 gives 200 ticks on easy or peaceful,
			// 400 on normal and 600 on hard.
			int i = 10;
			if (this.f_19853_/*level*/.m_46791_()/*getDifficulty()*/ == Difficulty.NORMAL)
				i = 20;
			else if (this.f_19853_/*level*/.m_46791_()/*getDifficulty()*/ == Difficulty.HARD)
				i = 30;

			if (i > 0)
				entity.m_7292_(new MobEffectInstance(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), i * 20, 0));
			return true;
		}
		return flag;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
        Entity entity = source.m_7639_();
		if(!this.m_20147_() && (this.getMinionTypeInt() < 4 || !TheTitansNeoDamageTypes.isRadiation(source))){
			if(entity instanceof EntitySpiderTitanMinion || (entity instanceof EntitySpiderTitan && !(entity instanceof EntityCaveSpiderTitan))) {
				return false;
			} else {
				// A dodge sets strafing to a non-zero value, so further hits land until m_142535_
				// resets strafing to 0.
				if(entity != null && this.f_20900_/*this.moveStrafing*/ == 0.0F && this.getMinionType() == EnumMinionType.ZEALOT) { //zealots dodge instead of taking the hit
					this.m_5496_(TheTitansNeoSounds.TITAN_SWING.get(), 1, 2);
					switch(this.f_19796_/*random*/.m_188503_(3)) {
					case 0:
						this.f_20902_/*this.moveForward*/ = -2;
						this.m_19920_(0.99F, new Vec3(0, 0, -2)); //jump back
						this.f_20900_/*this.moveStrafing*/ = 0.01F;
						break;
					case 1:
						this.f_20900_/*this.moveStrafing*/ = 1;
						this.m_19920_(0.25F, new Vec3(1, 0, 0)); //side dodge
						break;
					case 2:
						this.f_20900_/*this.moveStrafing*/ = -1;
						this.m_19920_(0.25F, new Vec3(-1, 0, 0)); //side dodge
						break;
					}
					// The dodge also jumps and returns false, so no damage is taken.
					this.m_6135_();
					return false;
				} else {
					// Only attackers this minion may attack alert the pack. Every spider minion in
					// a 32-block box around it targets the attacker and gets a random extra hurt
					// sound within 40 ticks.
					if (entity instanceof LivingEntity && this.m_6779_((LivingEntity) entity)) {
			            List<Entity> list = this.f_19853_/*level*/.m_45933_(this, this.m_20191_()/*getBoundingBox()*/.m_82377_(32.0D, 32.0D, 32.0D));
			            for (Entity minionEntity : list) {
			                if (minionEntity instanceof EntitySpiderTitanMinion) {
			                	((EntitySpiderTitanMinion) minionEntity).m_6710_((LivingEntity) entity);
			                	((EntitySpiderTitanMinion) minionEntity).randomSoundDelay = this.f_19796_/*random*/.m_188503_(40);
			                }
			            }
			            this.m_6710_((LivingEntity) entity);
			            this.randomSoundDelay = this.f_19796_/*random*/.m_188503_(40);
					}
					return super.m_6469_(source, amount);
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
		this.f_20900_/*this.moveStrafing*/ = 0.0F;
		this.f_20902_/*this.moveForward*/ = 0.0F;
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			return false;
		} else {
			return super.m_142535_(distance, damageMultiplier, source);
		}
	}
	
	/**
	 * Always swings first. Targets closer than the square root of (target width² + 36) get a melee
	 * hit: width 0.6 gives 36.36, about 6.03 blocks. Farther targets get one of five equally
	 * likely ranged actions.
	 */
	public void m_6504_(LivingEntity target, float damageMultiplier) {
    	this.m_6674_(InteractionHand.MAIN_HAND);
        if (this.m_20280_(target) < target.m_20205_() * target.m_20205_() + 36.0D) {
            this.m_7327_(target);
        } else {
    		int randomInt = this.f_19796_/*random*/.m_188503_(5);
    		if(randomInt == 0) {
    			this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.f_19796_/*random*/.m_188501_() * 0.4F + 0.8F));
    			Arrow entityarrow = new Arrow(EntityType.f_20548_, this.f_19853_/*level*/);
    			double d0 = target.m_20185_() - this.m_20185_();
    			// Aims from its own eye height at a point a third of the way up the target, and
    			// adds 0.2 times the horizontal distance to arc the shot.
    			double d1 = target.m_20227_(0.3333333333333333D) - this.m_20186_() - this.m_20192_();
    			double d2 = target.m_20189_() - this.m_20189_();
    			double d3 = Math.sqrt(d0 * d0 + d2 * d2);
    			entityarrow.m_5602_(this);
    			entityarrow.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
    			entityarrow.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 1.6F, 1.0F);
    			entityarrow.m_36762_(true);
    			// Damage is twice the multiplier, plus Gaussian noise times 0.25, plus 0.11 times
    			// the difficulty's m_19028_ value. A multiplier of 1 and a value of 3 gives about
    			// 2.33.
    			entityarrow.m_36781_((double)(damageMultiplier * 2.0F) + this.f_19796_/*random*/.m_188583_() * (double)0.25F + (double)((float)this.f_19853_/*level*/.m_46791_()/*getDifficulty()*/.m_19028_() * 0.11F));
    			
    			if (!this.f_19853_/*level*/.m_5776_())
    	            this.f_19853_/*level*/.m_7967_(entityarrow);
    		} else if(randomInt == 1) {
    			ThrownPotion potion = new ThrownPotion(this.f_19853_, this);
    			// A second potion replaces the first when the target's type carries tag f_13120_.
    			ItemStack itemstack = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43582_);
    			potion.m_37446_(itemstack);
    			if (target.m_6095_().m_204039_(EntityTypeTags.f_13120_)) {
    				itemstack = PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43623_);
    				potion.m_37446_(itemstack);
    			}
  
    	        potion.m_146926_(potion.m_146909_() + 20.0F);
    	        // Leads the target by adding its current velocity on x and z.
    	        double d0 = target.m_20185_() + target.m_20184_()/*getDeltaMovement()*/.f_82479_/*x*/ - this.m_20185_();
    	        double d1 = target.m_20186_() + 0.5D - this.m_20186_();
    	        double d2 = target.m_20189_() + target.m_20184_()/*getDeltaMovement()*/.f_82481_/*z*/ - this.m_20189_();
    	        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
    	        potion.m_6034_(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
    	        // Spread grows with horizontal distance: 20 blocks gives an inaccuracy of 1.0.
    	        potion.m_6686_(d0, d1 + d3 * (double)0.2F, d2, 1.6F, (float)(d3 / 20.0D));
    	        if (!this.f_19853_/*level*/.m_5776_()) 
    	            this.f_19853_/*level*/.m_7967_(potion);
    	        } else if (randomInt == 2) {
				double d0 = target.m_20185_() - this.m_20185_();
				// The fireball aims from its launch height, 1.6 up, at the target's middle.
				// Spread is sqrt(distance) × 0.1, so 16 blocks gives 0.4.
				double d1 = target.m_20191_()/*getBoundingBox()*/.f_82289_/*minY*/ + target.m_20206_() / 2.0F - (this.m_20186_() + 1.6D);
				double d2 = target.m_20189_() - this.m_20189_();
				double d3 = Math.sqrt(Math.sqrt(this.m_20280_(target))) * 0.1D;
				if (!this.m_20067_()/*this.isSilent()*/) {
					// Level event 1018 plays at this minion's position unless it is silent.
					this.f_19853_/*level*/.m_5898_(null, 1018, this.m_20183_(), 0);
				}
			
				SmallFireball smallfireball = new SmallFireball(this.f_19853_/*level*/, this, d0 + this.f_19796_/*random*/.m_188583_() * d3, d1, d2 + this.f_19796_/*random*/.m_188583_() * d3);
				smallfireball.m_6034_(this.m_20185_(), this.m_20186_() + 1.6D, this.m_20189_());
				if (!this.f_19853_/*level*/.m_5776_())
					this.f_19853_/*level*/.m_7967_(smallfireball);
			} else if(randomInt == 3) {
            	this.m_5496_(SoundEvents.f_12558_, 1.0F, 3.0F);
    	        // Picks a block up to 2 above the target's position on each axis, rounded down.
    	        int i = Mth.m_14107_(target.m_20185_() + this.f_19796_/*random*/.m_188500_() * 2.0D);
    	        int j = Mth.m_14107_(target.m_20186_() + this.f_19796_/*random*/.m_188500_() * 2.0D);
    	        int k = Mth.m_14107_(target.m_20189_() + this.f_19796_/*random*/.m_188500_() * 2.0D);
    	        BlockPos blockpos = new BlockPos(i, j, k);
    	        BlockState blockstate = this.f_19853_/*level*/.m_8055_(blockpos);

    	        // Places the block only into an air position and only when game rule f_46132_
    	        // allows it; the effect still applies either way.
    	        if (blockstate.m_60795_() && this.f_19853_/*level*/.m_46469_()/*getGameRules()*/.m_46207_(GameRules.f_46132_) /*getMobGriefing()*/) {
    	            this.f_19853_/*level*/.m_46597_(blockpos, Blocks.f_50033_.m_49966_());
    	        }
    	        if (!this.f_19853_/*level*/.m_5776_())
    	        	target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
			} else if(randomInt == 4) {
				// Volume 10000 makes the first sound heard from far away.
				this.m_5496_(SoundEvents.f_12090_, 10000.0F, 0.8F + this.f_19796_/*random*/.m_188501_() * 0.2F);
				this.m_5496_(SoundEvents.f_11913_, 2.0F, 0.5F + this.f_19796_/*random*/.m_188501_() * 0.2F);
				if(!this.f_19853_/*level*/.m_5776_())
					this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
	            // Self and every spider minion in a 32-block box get the same 200-tick effect; the
	            // level check keeps it to the server.
	            List<Entity> list = this.f_19853_/*level*/.m_45933_(this, this.m_20191_()/*getBoundingBox()*/.m_82377_(32.0D, 32.0D, 32.0D));
	            for (Entity entity : list) {
	            	if (entity instanceof EntitySpiderTitanMinion) {
	            		if(!this.f_19853_/*level*/.m_5776_())
	            			((EntitySpiderTitanMinion) entity).m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
	            	}
	            }
			}
        }
	}
	
	@Override
	public void m_8107_() {
        super.m_8107_();
	    // Decrements only while positive, so 0 means no sound is pending; hitting 0 plays the hurt
	    // sound 0.25 higher in pitch.
	    if (this.randomSoundDelay > 0 && --this.randomSoundDelay == 0) {
	        // A null source works because m_7975_ only checks the rank.
	        this.m_5496_(this.m_7975_((DamageSource)null), this.m_6121_(), this.m_6100_() + 0.25F);
	    }
	}
	

	protected void m_6668_(DamageSource source) {
		super.m_6668_(source);
	}

	
	@Override
	protected void m_6153_() {
		if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			this.f_20919_ = 0;
			this.f_19797_/*this.ticksExisted*/--;
			this.deathTicks++;
			this.m_20334_/*this.setVelocity*/(0, 0, 0);
			this.m_6478_(MoverType.SELF, new Vec3(0.0, 0.1D, 0.0));
			
			if (this.getMaster() != null) {
				double px = this.m_20185_()/*posX*/ - this.getMaster().m_20185_()/*posX*/;
				double py = (this.m_20186_()/*posY*/ + (double)(this.m_20206_()/*getHeight()*/ / 2.0F)) - (this.getMaster().m_20186_()/*posY*/ + (double)(this.getMaster().m_20206_()/*getHeight()*/ / 2.0F));
				double pz = this.m_20189_()/*posZ*/ - this.getMaster().m_20189_()/*posZ*/;
				
				// One particle per half block between this minion and the master: 10 blocks gives
				// 20 particles stepped from this minion toward the master.
				short amountParticles = (short)(this.m_20270_(this.getMaster()) * 2);
			      
			    for(int deathId = 0; deathId < amountParticles; deathId++) {
						// Spreads the steps from 0 to 1; the max with 1 keeps the divisor non-zero
						// when only one particle is drawn.
						double d9 = (double)deathId / Math.max((double)amountParticles - 1.0D, 1.0D);
						double d6 = this.m_20185_() + px * -d9;
						double d7 = this.m_20186_() + this.m_20192_() + py * -d9;
						double d8 = this.m_20189_() + pz * -d9;
						this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123815_, d6, d7, d8, this.getMaster().m_20184_()/*getDeltaMovement()*/.f_82479_/*x*/, this.getMaster().m_20184_()/*getDeltaMovement()*/.f_82480_/*y*/ + 0.2D, this.getMaster().m_20184_()/*getDeltaMovement()*/.f_82481_/*z*/);
			    }
			}
			if (this.deathTicks == 1) {
				if (!this.m_20067_()) {
					// Level event 1028 plays once, on the first death tick, unless silent.
					this.f_19853_/*level*/.m_6798_(1028, this.m_20183_(), 0);
				}
			}
	
			// From tick 155 on, every fifth tick calls m_6668_ on the server, up to and including
			// tick 200.
			if (this.deathTicks > 150 && this.deathTicks % 5 == 0) {
				if (!this.f_19853_/*level*/.m_5776_())
					this.m_6668_(DamageSource.f_19318_);
			}
	
	        if ((this.deathTicks >= 180) && (this.deathTicks <= 200)) {
	        	float f3 = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20205_()/*getWidth()*/;
				float f4 = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20206_()/*getHeight()*/;
				float f5 = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20205_()/*getWidth()*/;
				this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123812_, this.m_20185_() + f3, this.m_20186_() + this.m_20192_() + f4, this.m_20189_() + f5, 0.0D, 0.0D, 0.0D);
	        }
	        
			float f = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20205_()/*getWidth()*/;
			float f1 = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20206_()/*getHeight()*/;
			float f2 = (this.f_19796_/*random*/.m_188501_() - 0.5F) * this.m_20205_()/*getWidth()*/;
			this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123813_, this.m_20185_() + f, this.m_20186_() + this.m_20192_() + f1, this.m_20189_() + f2, 0.0D, 0.0D, 0.0D);
			this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123756_, this.m_20185_() + f, this.m_20186_() + this.m_20192_() + f1, this.m_20189_() + f2, this.f_19796_/*random*/.m_188583_(), this.f_19796_/*random*/.m_188583_(), this.f_19796_/*random*/.m_188583_());
			
	        // On the final tick the master heals 1% of its maximum health, so a 12000-health
	        // master gains 120.
	        if (this.deathTicks == 200) {
	        	if (this.getMaster() != null) {
					this.getMaster().m_5634_/*this.heal*/(this.getMaster().m_21233_() / 100.0F);
	        		for (int i = 0; i < 100; i++) {
	        			double d2 = this.f_19796_/*random*/.m_188583_() * 0.02D;
	        			double d0 = this.f_19796_/*random*/.m_188583_() * 0.02D;
	        			double d1 = this.f_19796_/*random*/.m_188583_() * 0.02D;
	        			this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123813_, this.getMaster().m_20185_() + this.f_19796_/*random*/.m_188501_() * this.getMaster().m_20205_() * 2.0F - this.getMaster().m_20205_(), this.getMaster().m_20186_() + this.f_19796_/*random*/.m_188501_() * this.getMaster().m_20206_(), this.getMaster().m_20189_() + this.f_19796_/*random*/.m_188501_() * this.getMaster().m_20205_() * 2.0F - this.getMaster().m_20205_(), d2, d0, d1);
	        		}
	        	}
	        	// The removal check stops this running again if the entity is already removed. The
	        	// KILLED removal also triggers m_142687_, which reports this minion's rank to the
	        	// master.
	        	if (!this.f_19853_/*level*/.m_5776_() && !this.m_213877_()) {
	        		this.m_6668_(DamageSource.f_19318_);
	        		this.f_19853_/*level*/.m_7605_(this, (byte) 60);
					this.m_142687_(RemovalReason.KILLED);
	        	}
	        }
		} else {
			super.m_6153_();
		}
	}
	   
	
    /**
     * Runs the base tick first, then branches by rank. Loyalists get only the base behaviour.
     */
    public void m_8119_() {
		super.m_8119_();
		
		if (this.getMinionType() == EnumMinionType.PRIEST) {
			if (this.getEntityToHeal() != null) {
				// A PRIEST heals its ally 4 health every 40 ticks, about 2 health per second, and
				// plays the sound on each check even when it finds the ally at full health.
				if (this.f_19797_/*ticksExisted*/ % 40 == 0) {
					this.m_5496_(SoundEvents.f_12558_, 1.0F, 3.0F);
					if (this.getEntityToHeal().m_21223_()/*getHealth*/ < this.getEntityToHeal().m_21233_()/*getMaxHealth()*/) {
						//heal
				    	this.m_6674_(InteractionHand.MAIN_HAND);
				        this.m_21391_/*lookAt*/(this.getEntityToHeal(), 180.0F, (float)this.m_21529_()/*getVerticalFaceSpeed()*/);
						this.getEntityToHeal().m_5634_(4);
					} else
						this.setEntityToHeal(null);
				}
			}
		} else if (this.getMinionType() == EnumMinionType.ZEALOT) {
				if(this.m_5448_/*getAttackTarget*/() != null) {
	            double d0 = this.m_20280_/*getDistanceSq*/(this.m_5448_());
	            // A squared distance below 0.8 means about 0.89 blocks, close enough for a direct
	            // hit every tick.
	            if (d0 < 0.8) {
					this.m_7327_(this.m_5448_()/*getAttackTarget*/);
	            }
	            // Leaps only from the ground, within 16 blocks (256 squared), at targets more than
	            // 3 blocks higher, with a 1-in-40 chance per tick.
	            if(this.m_20096_()/*isOnGround*/ && d0 < 256) {
		            if (this.m_5448_().m_20186_() > (this.m_20186_() + 3)) {
		            	if(this.f_19796_/*random*/.m_188503_(40) == 0) {
			            	this.m_21391_/*lookAt*/(this.m_5448_(), 180.0F, 180);
			            	if (!this.f_19853_/*level*/.m_5776_())
			            		this.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 7));
			            	double d1 = this.m_5448_().m_20185_() - this.m_20185_();
			            	double d2 = this.m_5448_().m_20189_() - this.m_20189_();
			            	float f = (float)Math.sqrt(d1 * d1 + d2 * d2);
							this.m_6135_();
							// The new horizontal velocity is the unit direction times 0.5625 plus
							// 75% of the current velocity; vertical speed comes from the jump.
							this.m_20334_(d1 / (double)f * 0.75D * 0.75D + this.m_20184_().f_82479_ * 0.75D, this.m_20184_().f_82480_, d2 / (double)f * 0.75D * 0.75D + this.m_20184_().f_82481_ * 0.75D);
		            	}
		            }
				}
			}
		} else if (this.getMinionType() == EnumMinionType.BISHOP) {
			// Only a masterless BISHOP summons, and only on the server, while alive, and not on
			// peaceful difficulty.
			if (this.getMaster() == null) { 
			if (this.m_6084_()/*isAlive()*/ && !this.f_19853_/*level*/.m_5776_() && this.f_19853_/*level*/.m_46791_()/*getDifficulty()*/ != Difficulty.PEACEFUL) {
				float randomRate = this.f_19796_/*random*/.m_188501_() *100;
				// Config rates are percentages per tick: 0.5 means about one summon every 200
				// ticks.
				if (randomRate < Double.valueOf(TheTitansNeoConfigs.bishopSummonMinionSpawnRate.get())) {
		            EntitySpiderTitanMinion titanMinion = new EntitySpiderTitanMinion(this.f_19853_/*level*/);
		            titanMinion.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		            titanMinion.m_146922_(this.m_146908_());
		            // Spawn setup rolls a random rank, so the rank is overwritten afterwards and
		            // health refilled to match it.
		            titanMinion.m_6518_((ServerLevelAccessor) this.f_19853_/*level*/, this.f_19853_/*level*/.m_6436_(titanMinion.m_20183_()), MobSpawnType.SPAWNER, (SpawnGroupData)null, (CompoundTag)null);
		            titanMinion.setMinionType(0);
		            titanMinion.m_21153_(titanMinion.m_21233_());
		            this.f_19853_/*level*/.m_7967_(titanMinion);
				}
				
				randomRate = this.f_19796_/*random*/.m_188501_() *100;
				if (randomRate < Double.valueOf(TheTitansNeoConfigs.bishopSummonPriestSpawnRate.get())) {
		            EntitySpiderTitanMinion titanMinion = new EntitySpiderTitanMinion(this.f_19853_/*level*/);
		            titanMinion.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		            titanMinion.m_146922_(this.m_146908_());
		            titanMinion.m_6518_((ServerLevelAccessor) this.f_19853_/*level*/, this.f_19853_/*level*/.m_6436_(titanMinion.m_20183_()), MobSpawnType.SPAWNER, (SpawnGroupData)null, (CompoundTag)null);
		            titanMinion.setMinionType(1);
		            titanMinion.m_21153_(titanMinion.m_21233_());
		            this.f_19853_/*level*/.m_7967_(titanMinion);
				}
			}
			}
		} else if (this.getMinionType() == EnumMinionType.TEMPLAR) {
			// Steady regeneration of 1 health every 40 ticks, plus random heals below.
			if (this.f_19797_/*ticksExisted*/ % 40 == 0) {
	        	this.m_5634_/*this.heal*/(1.0F);
	        }
			// Each roll is one in N. The heals stack as health drops: a 1200-health TEMPLAR below
			// 60 health, 5% of its maximum, can heal 200 at once.
			if ((this.f_19853_/*level*/.m_213780_()/*getRandom()*/.m_188503_(150) == 1)) {
	        	this.m_5634_/*this.heal*/(2.0F);
	        } 
	        if ((this.f_19853_/*level*/.m_213780_()/*getRandom()*/.m_188503_(100) == 1) && this.m_21223_()/*getHealth*/ < this.m_21233_()/*getMaxHealth*/ *0.75D) {
	        	this.m_5634_/*this.heal*/(2.0F);
	        }
	        if ((this.f_19853_/*level*/.m_213780_()/*getRandom()*/.m_188503_(35) == 1) && this.m_21223_()/*getHealth*/ < this.m_21233_()/*getMaxHealth*/ *0.5D) {
	        	this.m_5634_/*this.heal*/(5.0F);
	        }
	        if ((this.f_19853_/*level*/.m_213780_()/*getRandom()*/.m_188503_(30) == 1) && this.m_21223_()/*getHealth*/ < this.m_21233_()/*getMaxHealth*/ *0.25D) {
	        	this.m_5634_/*this.heal*/(5.0F);
	        }
	        if ((this.f_19853_/*level*/.m_213780_()/*getRandom()*/.m_188503_(30) == 1) && this.m_21223_()/*getHealth*/ < this.m_21233_()/*getMaxHealth*/ *0.05D) {
	        	this.m_5634_/*this.heal*/(200.0F);
	        }
	        // Scales downward speed by 0.6 each falling tick, which slows its fall.
	        if (!this.m_20096_()/*this.isOnGround*/ && this.m_20184_()/*getDeltaMovement*/.f_82480_/*y*/ < 0.0D) {
	        	this.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_*0.6D, this.m_20184_().f_82481_);
	        }
			// Three independent per-tick summon rolls for ranks 0, 1 and 2, with the same
			// conditions and order of steps as the BISHOP ones.
			if (this.getMaster() == null && this.m_21223_()/*getHealth*/ > 0 && !this.f_19853_/*level*/.m_5776_() && this.f_19853_/*level*/.m_46791_()/*getDifficulty()*/ != Difficulty.PEACEFUL) {
				float randomRate = this.f_19796_/*random*/.m_188501_() *100;
				if (randomRate < Double.valueOf(TheTitansNeoConfigs.templarSummonMinionSpawnRate.get())) {
		            EntitySpiderTitanMinion titanMinion = new EntitySpiderTitanMinion(this.f_19853_/*level*/);
		            titanMinion.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		            titanMinion.m_146922_(this.m_146908_());
		            titanMinion.m_6518_((ServerLevelAccessor) this.f_19853_/*level*/, this.f_19853_/*level*/.m_6436_(titanMinion.m_20183_()), MobSpawnType.SPAWNER, (SpawnGroupData)null, (CompoundTag)null);
		            titanMinion.setMinionType(0);
			    	titanMinion.m_21153_(titanMinion.m_21233_());
		            this.f_19853_/*level*/.m_7967_(titanMinion);
				}
				randomRate = this.f_19796_/*random*/.m_188501_() *100;
				if (randomRate < Double.valueOf(TheTitansNeoConfigs.templarSummonPriestSpawnRate.get())) {
		            EntitySpiderTitanMinion titanMinion = new EntitySpiderTitanMinion(this.f_19853_/*level*/);
		            titanMinion.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		            titanMinion.m_146922_(this.m_146908_());
		            titanMinion.m_6518_((ServerLevelAccessor) this.f_19853_/*level*/, this.f_19853_/*level*/.m_6436_(titanMinion.m_20183_()), MobSpawnType.SPAWNER, (SpawnGroupData)null, (CompoundTag)null);
		            titanMinion.setMinionType(1);
			    	titanMinion.m_21153_(titanMinion.m_21233_());
		            this.f_19853_/*level*/.m_7967_(titanMinion);
				}
				randomRate = this.f_19796_/*random*/.m_188501_() *100;
				if (randomRate < Double.valueOf(TheTitansNeoConfigs.templarSummonZealotSpawnRate.get())) {
		            EntitySpiderTitanMinion titanMinion = new EntitySpiderTitanMinion(this.f_19853_/*level*/);
		            titanMinion.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		            titanMinion.m_146922_(this.m_146908_());
		            titanMinion.m_6518_((ServerLevelAccessor) this.f_19853_/*level*/, this.f_19853_/*level*/.m_6436_(titanMinion.m_20183_()), MobSpawnType.SPAWNER, (SpawnGroupData)null, (CompoundTag)null);
		            titanMinion.setMinionType(2);
			    	titanMinion.m_21153_(titanMinion.m_21233_());
		            this.f_19853_/*level*/.m_7967_(titanMinion);
				}
			}
	        // Draws three particles below it while airborne; on the ground f_19812_ is cleared.
	        if (!this.m_20096_()/*this.isOnGround*/) { 
	        	for (int i = 0; i < 3; ++i) {
	        		this.f_19853_/*level*/.m_7106_(ParticleTypes.f_123759_, this.m_20185_() + (this.f_19796_/*random*/.m_188500_() - 0.5D) * this.m_20205_()/*getWidth()*/, this.m_20186_(), this.m_20189_() + (this.f_19796_/*random*/.m_188500_() - 0.5D) * this.m_20205_()/*getWidth()*/, 0.0D, 0.0D, 0.0D);
	        	}
	        } else
	        	this.f_19812_ = false;
	        	
	        if (this.m_5448_()/*getAttackTarget*/ != null) {
	        	// With a target, 1 tick in 60 removes the ranged goal and re-adds it only when the
	        	// pattern was 0. The pattern is then set to 0 if airborne or 1 if grounded.
	        	if(this.f_19796_/*random*/.m_188503_(60) == 0) {
		    		this.f_21345_/*goalSelector*/.m_25363_(this.rangedAttackGoal);
		    		if(this.attackPattern == 0)
		    			this.f_21345_/*goalSelector*/.m_25352_(0, this.rangedAttackGoal);
		    		if(!this.m_20096_()/*isOnGround()*/)
		    			this.attackPattern = 0;
		    		else
		    			this.attackPattern = 1;
		    	}
	        }
	        // Every 100 ticks it jumps, rerolls the height offset and resets the pattern to 0, so
	        // flight resumes.
	        this.heightOffsetUpdateTime--;
	        if (this.heightOffsetUpdateTime <= 0) {
				this.m_6135_();
	            this.heightOffsetUpdateTime = 100;
	            this.heightOffset = 0.5F + (float)this.f_19796_/*random*/.m_188501_() * 3.0F;
	            this.attackPattern = 0;
	        }
	        
	        if (this.attackPattern == 0 && this.m_5448_()/*getAttackTarget*/ != null) {
				if (this.m_5448_()/*getAttackTarget*/.m_20186_() + this.m_5448_()/*getAttackTarget*/.m_20192_() > this.m_20186_() + this.m_20192_() + (double)this.heightOffset) {
					// Adding 0.4 minus the current vertical speed sets vertical speed to exactly
					// 0.4.
					this.m_5997_/*this.addVelocity*/(0.0D, 0.4D - this.m_20184_()/*getDeltaMovement*/.f_82480_/*y*/, 0.0D);
					this.f_19812_ = true;
				}
				
				this.m_21563_/*this.getLookHelper()*/().m_24960_(this.m_5448_(), 180.0F, 40.0F);
				double d0 = this.m_5448_().m_20185_() - this.m_20185_();
				double d1 = this.m_5448_().m_20189_() - this.m_20189_();
				double d3 = d0 * d0 + d1 * d1;
				// Keeps closing in while the squared horizontal distance is more than both widths
				// squared plus 16; the velocity change sets horizontal speed to 0.6 toward the
				// target.
				if (d3 > this.m_5448_().m_20205_() * this.m_5448_().m_20205_() + this.m_20205_() * this.m_20205_() + 16.0D) {
					double d5 = Math.sqrt(d3);
					this.m_5997_/*this.addVelocity*/(d0 / d5 * 0.6D - this.m_20184_()/*getDeltaMovement*/.f_82479_/*x*/, 0.0D, d1 / d5 * 0.6D - this.m_20184_()/*getDeltaMovement*/.f_82481_/*z*/);
				}
	        }
	        
			// Gathers entities within 8 blocks before the explosion; the blast runs only when that
			// list is not empty.
			List<Entity> list = this.f_19853_/*level*/.m_45933_(this, this.m_20191_()/*getBoundingBox()*/.m_82377_(8.0D, 8.0D, 8.0D));
	        if (!list.isEmpty() && !this.f_19853_/*level*/.m_5776_() && this.m_6084_()/*isAlive()*/) {
				// Pulses every 40 ticks below half health, otherwise every 160: a 1200-health
				// TEMPLAR at 500 health pulses every 40 ticks.
				if (this.f_19797_/*ticksExisted*/ % ((this.m_21223_()/*getHealth*/ < this.m_21233_()/*getMaxHealth*/ / 2.0F) ? 40 : 160) == 0) {
					this.f_19853_/*level*/.m_46518_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8.0F, false, Explosion.BlockInteraction.DESTROY);
					  
					for (Entity teslaEntity : list) {
						if (teslaEntity != null) {
						    // Only living entities this minion may attack are pushed up by 0 to 1
						    // and get a 10-tick effect at amplifier 1.
						    if (teslaEntity instanceof LivingEntity && this.m_6779_((LivingEntity) teslaEntity)) {
						    	LivingEntity entity = (LivingEntity) teslaEntity;
						   	
								entity.m_5997_(0.0D, this.f_19796_/*random*/.m_188500_(), 0.0D);
								if (!this.f_19853_/*level*/.m_5776_())
									entity.m_7292_/*addPotionEffect*/(new MobEffectInstance(TheTitansNeoMobEffects.ELECTRIC_JUDGMENT.get(), 10, 1));
							}
						}
					}
				}
			}
		}
	}
}
