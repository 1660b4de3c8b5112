/*
 * Defines a giant zombie minion that sides with a zombie titan. If it has no master, it finds and
 * follows a nearby EntityZombieTitan, takes that master's target, leaps at whoever hurts it and
 * slams the ground when it lands. The minion type number lives in synced entity data and is saved
 * under "MinionType". Every change to it goes through setMinionType, which then calls
 * refreshAttributes. Area hits from footsteps and hard landings run through doJumpDamage, which
 * orders nearby victims with the nested TargetingSorter. On removal it reports its type to the
 * master through retractMinionNumFromType.
 */
package net.dalmenia.entity.minion;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

public class EntityZombieTitanGiantMinion extends Giant implements IMinion
{
   /**
    * Synced integer for the minion type. It is registered with a default of 0 in the synced-data
    * setup, so a new minion reads 0 until setMinionType changes it.
    */
   private static final EntityDataAccessor<Integer> MINION_TYPE = SynchedEntityData.m_135353_(EntityZombieTitanGiantMinion.class, EntityDataSerializers.f_135028_);
   
   /**
    * Stays null until the AI step finds an EntityZombieTitan or setMaster assigns one. Targeting
    * checks, target choice and the removal report all defer to it when set. It is not written to
    * saved data, so after loading the AI step has to find a master again.
    */
   public EntityTitan master;
   
   public EntityZombieTitanGiantMinion(EntityType<? extends EntityZombieTitanGiantMinion> entityType, Level level)
   {
      super((EntityType<? extends Giant>) entityType, level);
      f_21364_ = 1000;
      m_21530_();
   }

   public EntityZombieTitanGiantMinion(Level level)
   {
      // Looks up the registered giant-minion type, so callers that only have a level can still
      // build one.
      this((EntityType<? extends EntityZombieTitanGiantMinion>) TheTitansNeoEntities.ZOMBIE_TITAN_GIANT_MINION.get(), level);
   }

   public static AttributeSupplier.Builder createAttributes()
   {
      // Starts from the giant's base attribute builder and replaces the listed attributes with the
      // fixed values 2000, 48 and 1.
      return Giant.m_32796_().m_22268_(Attributes.f_22276_, (double) 2000.0F).m_22268_(Attributes.f_22277_, (double) 48.0F).m_22268_(Attributes.f_22278_, (double) 1.0F).m_22268_(Attributes.f_22278_,
            (double) 1.0F);
   }

   @Override
   protected void m_8099_()
   {
      // Keeps the inherited goals and adds floating, then two target goals. Slot 0 picks the
      // nearest match of the ZombieTitan predicate through EntityAINearestTargetTitan, and slot 1
      // retaliates against whatever hurt the giant. The lower slot number wins when both can run.
      super.m_8099_();
      f_21345_.m_25352_(0, new FloatGoal(this));
      f_21346_.m_25352_(1, new HurtByTargetGoal(this));
      f_21346_.m_25352_(0, new EntityAINearestTargetTitan<LivingEntity>(this, LivingEntity.class, 0, false, false, TheTitansNeoPredicateTargets.ZombieTitan));
   }

   @Override
   public int getMinionTypeInt()
   {
      // Reads the synced value, so client and server see the same type.
      return (Integer) m_20088_().m_135370_(MINION_TYPE);
   }

   @Override
   public void setMinionType(int minionType)
   {
      // The synced value is written before refreshAttributes runs, so anything that method reads
      // through getMinionTypeInt already sees the new type.
      m_20088_().m_135381_(MINION_TYPE, minionType);
      refreshAttributes();
   }

   @Override
   public EntityTitan getMaster()
   {
      return master;
   }

   @Override
   public void setMaster(EntityTitan master)
   {
      this.master = master;
   }

   @Override
   protected void m_8097_()
   {
      super.m_8097_();
      // The type slot must be defined here before getMinionTypeInt or setMinionType can touch it.
      f_19804_.m_135372_(MINION_TYPE, 0);
   }

   @Override
   public void m_7378_(CompoundTag nbt)
   {
      super.m_7378_(nbt);
      // Restores the type through setMinionType, so attributes are refreshed as well. A missing
      // "MinionType" key reads as 0, which matches the default.
      setMinionType(nbt.m_128451_("MinionType"));
   }

   @Override
   public void m_7380_(CompoundTag nbt)
   {
      super.m_7380_(nbt);
      // Only the type is saved; the master link is not.
      nbt.m_128405_("MinionType", getMinionTypeInt());
   }

   /**
    * Damages every valid living entity within the given horizontal distance of a point,
    * optionally knocking them away from this giant.
    */
   private LivingEntity doJumpDamage(double x, double y, double z, double distance, double damage, int power)
   {
      // The box reaches distance blocks each way horizontally and a fixed 10 blocks above and
      // below y. A call with distance 6 at height 64 covers 12 by 12 blocks from y 54 to 74.
      AABB bound = new AABB(x - distance, y - 10.0D, z - distance, x + distance, y + 10.0D, z + distance);
      List<LivingEntity> nearEntities = this.f_19853_.m_6443_(LivingEntity.class, bound, TheTitansNeoPredicateTargets.ZombieTitan);
      // Sorting changes only the order in which hits and sounds are applied. Every entity that
      // passes the check below is still hit.
      Collections.sort(nearEntities, new EntityZombieTitanGiantMinion.TargetingSorter(this));
      Iterator<LivingEntity> iterator = nearEntities.iterator();
      while (iterator.hasNext())
      {
         LivingEntity nearEntity = (LivingEntity) iterator.next();
         // Skips this giant, entities that fail m_6084_, the zombie titan and both zombie minion
         // kinds, so these blows spare its own side even if the predicate lets them through.
         if (nearEntity != null && nearEntity != this && nearEntity.m_6084_() && !(nearEntity instanceof EntityZombieTitan) && !(nearEntity instanceof EntityZombieTitanMinion) && !(nearEntity instanceof EntityZombieTitanGiantMinion))
         {
            // Each victim takes two hits: the full amount from a source built with a null
            // attacker, then a quarter of it from a fixed source. With damage 40 that is 40 and
            // then 10.
            nearEntity.m_6469_(DamageSource.m_19373_((LivingEntity) null), (float) damage);
            nearEntity.m_6469_(DamageSource.f_19315_, (float) damage / 4.0F);
            // The pitch adds the difference of two random floats in [0,1) times 0.5, so it varies
            // by up to 0.5 either side of 1.0.
            this.f_19853_.m_5594_(null, nearEntity.m_20183_(), SoundEvents.f_11913_, SoundSource.MASTER, 0.85F, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.5F);
            // In this class only footsteps pass a non-zero power; landings pass 0 and deal damage
            // with no push.
            if (power != 0)
            {
               // Push strength is 0.75 plus two random doubles, so it lies between 0.75 and 2.75.
               // It points along the angle from the giant to the victim, not from the impact
               // point, plus a fixed 0.75 upward.
               double ks = 0.75D + f_19796_.m_188500_() + f_19796_.m_188500_();
               double inair = 0.75D;
               float angle = (float) java.lang.Math.atan2(nearEntity.m_20189_() - this.m_20189_(), nearEntity.m_20185_() - this.m_20185_());
               nearEntity.m_5997_(java.lang.Math.cos(angle) * ks, inair, java.lang.Math.sin(angle) * ks);
               if (this.f_19796_.m_188503_(5) == 0)
               {
                  ((LivingEntity) nearEntity).f_19802_ = 0;
               }
            }
         }
      }
      return null;
   }

   protected void dropRareDrop(int i)
   {
   }

   @Override
   protected void m_7472_(DamageSource source, int looting, boolean recentlyHit)
   {
      // Inherited drops come first, then the extra rolls in dropFewItems, with the looting level
      // passed through.
      super.m_7472_(source, looting, recentlyHit);
      this.dropFewItems(recentlyHit, looting);
   }

   protected void dropFewItems(boolean flag, int level)
   {
      // Drops one item per spawn call, nextInt(13) plus nextInt(1 + looting) times. With looting 2
      // that is 0 to 12 plus 0 to 2, so at most 14. The second kind below uses 2 + looting, so at
      // most 15.
      int count = this.f_19796_.m_188503_(13) + this.f_19796_.m_188503_(1 + level);
      int i;
      for (i = 0; i < count; i++)
      {
         this.m_20000_(Items.f_42402_, 1);
      }
      count = this.f_19796_.m_188503_(13) + this.f_19796_.m_188503_(2 + level);
      for (i = 0; i < count; i++)
      {
         this.m_20000_(Items.f_42583_, 1);
      }
      // The three rarer items need the recentlyHit flag. Each drops on its own when nextInt(5) is
      // 0 or nextInt(1 + looting) is above 0. With looting 0 the second test cannot pass, so each
      // has a one in five chance.
      if (flag)
      {
         if (this.f_19796_.m_188503_(5) == 0 || this.f_19796_.m_188503_(1 + level) > 0)
         {
            this.m_20000_(Items.f_42416_, 1);
         }
         if (this.f_19796_.m_188503_(5) == 0 || this.f_19796_.m_188503_(1 + level) > 0)
         {
            this.m_20000_(Items.f_42619_, 1);
         }
         if (this.f_19796_.m_188503_(5) == 0 || this.f_19796_.m_188503_(1 + level) > 0)
         {
            this.m_20000_(Items.f_42620_, 1);
         }
      }
   }

   @Override
   public EnumMinionType getMinionType()
   {
      // Always SPECIAL, whatever the synced number holds; removal reports this value to the
      // master.
      return EnumMinionType.SPECIAL;
   }

   @Override
   public boolean m_5825_()
   {
      return true;
   }

   @Override
   public boolean m_6779_(LivingEntity target)
   {
      // With a master, the master's rule decides what this giant may attack. Without one, the
      // target must pass its own m_142065_ check and canAttackEntity.
      if (this.getMaster() != null)
      {
         return this.getMaster().m_6779_(target);
      }
      return target.m_142065_() && this.canAttackEntity(target);
   }

   public boolean m_6549_(EntityType<?> type)
   {
      // Rejects the zombie titan type and both zombie minion types.
      return type != TheTitansNeoEntities.ZOMBIE_TITAN.get() && type != TheTitansNeoEntities.ZOMBIE_TITAN_MINION.get() && type != TheTitansNeoEntities.ZOMBIE_TITAN_GIANT_MINION.get();
   }

   @Override
   public int m_21230_()
   {
      return 20;
   }

   @Override
   public float m_5610_(BlockPos blockPos, LevelReader levelReader)
   {
      // Returns negative zero for every position, so no block position scores above another.
      return -0.0F;
   }

   public int m_5792_()
   {
      return 1;
   }

   @Override
   protected SoundEvent m_7515_()
   {
      return SoundEvents.f_12598_;
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSrc)
   {
      return SoundEvents.f_12608_;
   }

   @Override
   protected SoundEvent m_5592_()
   {
      return SoundEvents.f_12603_;
   }

   @Override
   public float m_6121_()
   {
      return 7.0F;
   }

   @Override
   public float m_6100_()
   {
      // Pitch is centred on 1.0 when m_6162_ is true and 0.5 otherwise, varied by up to 0.05
      // either way.
      return this.m_6162_() ? (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F + 1.0F : (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.1F + 0.5F;
   }

   @Override
   protected void m_7355_(BlockPos blockPos, BlockState blockState)
   {
      // Each step plays a sound and then hits everything within 6 blocks of a point 4 blocks off
      // along the body angle. The offset uses -sin for x and cos for z, the forward direction in
      // the game's coordinates.
      m_5496_(SoundEvents.f_12010_, 2.0F, 0.9F);
      double plX = (double) this.m_20185_() + (double) 4.0F * -Math.sin(Math.toRadians((double) this.f_20883_));
      double plZ = this.m_20189_() - (double) 4.0F * -Math.cos(Math.toRadians((double) this.f_20883_));
      // Damage is 10 plus nextInt(90), so 10 to 99, and power 1 knocks victims away.
      this.doJumpDamage(plX, this.m_20186_(), plZ, (double) 6.0F, (double) (10 + this.f_19796_.m_188503_(90)), (int) 1);
   }

   @Override
   public void m_142687_(Entity.RemovalReason reason)
   {
      // Inherited removal runs first. Any removal reason is reported, and nothing is reported when
      // there is no master.
      super.m_142687_(reason);
      if (this.getMaster() != null)
      {
         this.getMaster().retractMinionNumFromType(this.getMinionType());
      }
   }

   @Override
   public void m_6710_(@Nullable LivingEntity target)
   {
      // Refuses itself as a target. With a master, the master's canAttackEntity(target, true)
      // decides; without one, this giant's own does. A rejected target leaves the current target
      // unchanged, and only an accepted one reaches the inherited setter.
      if (target == this)
      {
         return;
      }
      else
      {
         if (this.getMaster() != null)
         {
            if (!this.getMaster().canAttackEntity(target, true))
            {
               return;
            }
         }
         else if (!this.canAttackEntity(target, true))
         {
            return;
         }
         super.m_6710_(target);
      }
   }

   public boolean killedEntity(ServerLevel level, LivingEntity entity)
   {
      // A victim whose m_21233_ is 100 or less gets a straight upward push of 15.
      if (((LivingEntity) entity).m_21233_() <= 100.0F)
      {
         ((LivingEntity) entity).m_5997_(0.0F, 15.0F, 0.0F);
      }
      // Each kill passes an amount to m_5634_: 5 to 20 when the level's m_46461_ is true, 15 to 45
      // otherwise.
      this.m_5634_(this.f_19853_.m_46461_() ? 5.0F + this.f_19796_.m_188501_() * 15.0F : 15.0F + this.f_19796_.m_188501_() * 30.0F);
      if (entity instanceof Villager)
      {
         Villager villager = (Villager) entity;
         // A killed villager becomes an EntityZombieTitanMinion that copies its position, flags,
         // name and other state. The minion is added to the level before the villager is
         // discarded.
         EntityZombieTitanMinion zombifiedVillager = new EntityZombieTitanMinion(level);
         zombifiedVillager.m_20359_(villager);
         zombifiedVillager.m_6863_(villager.m_6162_());
         zombifiedVillager.m_21557_(villager.m_21525_());
         if (((Entity) villager).m_8077_())
         {
            zombifiedVillager.m_6593_(villager.m_7770_());
            zombifiedVillager.m_20340_(((Entity) villager).m_20151_());
         }
         if (villager.m_21532_())
         {
            zombifiedVillager.m_21530_();
         }
         zombifiedVillager.m_20331_(((Entity) villager).m_20147_());
         this.f_19853_.m_7967_(zombifiedVillager);
         if (((Entity) villager).m_20159_())
         {
            // The villager leaves its vehicle first, so the new minion can ride the same vehicle.
            Entity vehicle = ((Entity) villager).m_20202_();
            ((Entity) villager).m_8127_();
            zombifiedVillager.m_7998_(vehicle, true);
         }
         if (!((Entity) villager).m_213877_())
         {
            villager.m_146870_();
         }

         if (zombifiedVillager != null)
         {
            // Finishes the spawn as a conversion with fixed zombie group data, marks the minion as
            // a villager and fires Forge's living-convert event. It then plays level event 1026
            // unless m_20067_ is true. The method returns false only for this conversion path.
            zombifiedVillager.m_6518_(level, level.m_6436_(zombifiedVillager.m_20183_()), MobSpawnType.CONVERSION, new Zombie.ZombieGroupData(false, true), (CompoundTag) null);
            zombifiedVillager.setVillager(true);
            ForgeEventFactory.onLivingConvert(entity, zombifiedVillager);
            if (!((Entity) this).m_20067_())
            {
               level.m_5898_(null, 1026, ((Entity) this).m_20183_(), 0);
            }
            return false;
         }
      }
      return true;
   }

   @Override
   public boolean m_7327_(Entity entity)
   {
      // Knockback applies only after the inherited attack succeeds against a living entity. A
      // target with m_20096_ true is thrown 1.25 out and 1.25 up; any other is thrown 3 out and
      // 0.25 up. The push points away from the giant.
      boolean attack = super.m_7327_(entity);
      if (attack && entity instanceof LivingEntity)
      {
         LivingEntity entityLiving = (LivingEntity) entity;
         if (entityLiving.m_20096_())
         {
            double ks = 1.25D;
            double inair = 1.25D;
            float angle = (float) java.lang.Math.atan2(entityLiving.m_20189_() - this.m_20189_(), entityLiving.m_20185_() - this.m_20185_());
            entityLiving.m_5997_(java.lang.Math.cos(angle) * ks, inair, java.lang.Math.sin(angle) * ks);
         }
         else
         {
            double ks = 3.0D;
            double inair = 0.25D;
            float angle = (float) java.lang.Math.atan2(entityLiving.m_20189_() - this.m_20189_(), entityLiving.m_20185_() - this.m_20185_());
            entityLiving.m_5997_(java.lang.Math.cos(angle) * ks, inair, java.lang.Math.sin(angle) * ks);
         }
         return true;
      }
      return attack;
   }

   @Override
   public boolean m_6469_(DamageSource damageSource, float amount)
   {
      Entity entity = damageSource.m_7639_();
      // When m_20147_ is true, all damage is refused. Hits caused by a zombie minion or a zombie
      // titan are ignored, unless that titan is also an EntityZombifiedPiglinTitan.
      if (this.m_20147_())
      {
         return false;
      }
      else if (!(entity instanceof EntityZombieTitanMinion) && (!(entity instanceof EntityZombieTitan) || entity instanceof EntityZombifiedPiglinTitan))
      {
         if (entity instanceof LivingEntity)
         {
            LivingEntity entityToAttack = (LivingEntity) entity;
            // A living attacker it may attack becomes its target, and the giant leaps: it lifts
            // 1.55, jumps 1.25 upward and faces the target. It adds a horizontal push of 0.05
            // times the distance only when the squared distance exceeds (10 + half width)² + 45.
            // Example: a target 20 blocks away with width 0.6 gives a threshold of about 151.
            // Since 400 is above that, the push is 1.0.
            if (this.m_6779_(entityToAttack))
            {
               // Leap towards the attacker
               this.m_6710_(entityToAttack);
               this.m_146922_(this.f_20885_);
               this.m_5618_(this.f_20885_);
               this.m_5997_(0.0D, 1.25D, 0.0D);
               this.m_6034_(this.m_20185_(), this.m_20186_() + (double) 1.55F, this.m_20189_());
               double d1 = ((LivingEntity) this.m_5448_()).m_20185_() - this.m_20185_();
               double d2 = ((LivingEntity) this.m_5448_()).m_20189_() - this.m_20189_();
               float angle = (float) Math.atan2(d2, d1);
               this.m_21391_(this.m_5448_(), 10.0F, this.m_21529_());
               d1 = (double) Math.sqrt(d1 * d1 + d2 * d2);
               if (this.m_20280_(this.m_5448_()) > (double) ((10.0F + this.m_5448_().m_20205_() / 2.0F) * (10.0F + this.m_5448_().m_20205_() / 2.0F)) + 45.0D)
               {
                  this.m_5997_(0.05D * d1 * Math.cos(angle), 0.0D, 0.05D * d1 * Math.sin(angle));
               }
            }
         }
         return super.m_6469_(damageSource, amount);
      }
      return false;
   }

   @Override
   public boolean m_142535_(float fallDistance, float multiplier, DamageSource damageSource)
   {
      // Every fall is ignored, so the landing shock below costs the giant nothing.
      return false;
   }

   @Override
   public void m_8107_()
   {
      // Ground state and vertical speed are captured before the inherited step, so the landing
      // test can compare before and after.
      boolean wasOnGround = this.m_20096_();
      double fallSpeed = this.m_20184_().f_82480_;
      super.m_8107_();
      // Landing from a fall damages everything around
      if (!wasOnGround && this.m_20096_() && fallSpeed < -0.95D)
      {
         // A landing faster than 0.95 downward strikes three overlapping rings: 100 within 12, 50
         // within 14 and 25 within 16, times 1.5 when faster than 1.5. Something 10 blocks away at
         // speed 1.6 takes 150, 75 and 37.5 as the main hits of the three calls.
         double df = 1.0D;
         if (fallSpeed < -1.5D)
         {
            df = 1.5D;
         }
         this.doJumpDamage(this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 12.0F, 100.0D * df, 0);
         this.doJumpDamage(this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 14.0F, 50.0D * df, 0);
         this.doJumpDamage(this.m_20185_(), this.m_20186_(), this.m_20189_(), (double) 16.0F, 25.0D * df, 0);
      }

      if (this.m_5448_() != null)
      {
         // While it has a target it keeps looking at it, and only when grounded does it walk
         // toward it at speed 1.
         this.m_21563_().m_24960_(this.m_5448_(), 10.0F, 40.0F);
         if (this.m_20096_())
         {
            this.m_21566_().m_6849_(this.m_5448_().m_20185_(), this.m_5448_().m_20186_(), this.m_5448_().m_20189_(), (double) 1.0F);
         }
         // Every 30 ticks, on a one in three roll, it repeats the same leap used when hurt.
         if (this.f_19797_ % 30 == 0 && this.f_19853_.m_213780_().m_188503_(3) == 0)
         {
            this.m_146922_(this.f_20885_);
            this.m_5618_(this.f_20885_);
            this.m_5997_(0.0D, 1.25D, 0.0D);
            this.m_6034_(this.m_20185_(), this.m_20186_() + (double) 1.55F, this.m_20189_());
            double d1 = ((LivingEntity) this.m_5448_()).m_20185_() - this.m_20185_();
            double d2 = ((LivingEntity) this.m_5448_()).m_20189_() - this.m_20189_();
            float angle = (float) Math.atan2(d2, d1);
            this.m_21391_(this.m_5448_(), 10.0F, this.m_21529_());
            d1 = (double) Math.sqrt(d1 * d1 + d2 * d2);
            if (this.m_20280_(this.m_5448_()) > (double) ((10.0F + this.m_5448_().m_20205_() / 2.0F) * (10.0F + this.m_5448_().m_20205_() / 2.0F)) + 45.0D)
            {
               this.m_5997_(0.05D * d1 * Math.cos(angle), 0.0D, 0.05D * d1 * Math.sin(angle));
            }
         }
         // Every 20 ticks it strikes directly within (14 + half width)² squared distance, so a
         // 0.6-wide target can be reached up to about 14.3 blocks away.
         if (this.f_19797_ % 20 == 0 && this.m_20280_(this.m_5448_()) <= (double) ((14.0F + this.m_5448_().m_20205_() / 2.0F) * (14.0F + this.m_5448_().m_20205_() / 2.0F)))
         {
            this.m_7327_(this.m_5448_());
         }
      }
      if (this.getMaster() != null)
      {
         // When f_19862_ is set, vertical speed becomes 0.2. The master's target replaces its own
         // every tick. With no master target, it moves to the master at speed 2 once farther than
         // about 70.7 blocks (squared 5000).
         if (this.f_19862_)
         {
            this.m_20334_(this.m_20184_().f_82479_, 0.2D, this.m_20184_().f_82481_);
         }
         if (this.getMaster().m_5448_() != null)
         {
            this.m_6710_(this.getMaster().m_5448_());
         }
         else if (this.m_20280_(this.getMaster()) > (double) 5000.0F)
         {
            this.m_21566_().m_6849_(this.getMaster().m_20185_(), this.getMaster().m_20186_(), this.getMaster().m_20189_(), (double) 2.0F);
         }
      }
      else
      {
         // Look for a nearby zombie titan to follow
         List<EntityTitan> titans = this.f_19853_.m_45976_(EntityTitan.class, this.m_20191_().m_82377_((double) 100.0F, (double) 100.0F, (double) 100.0F));
         // The box grows 100 blocks each way. Each EntityZombieTitan match overwrites the master,
         // so the last one in the list wins.
         if (!titans.isEmpty())
         {
            for (int i = 0; i < titans.size(); ++i)
            {
               EntityTitan entity = (EntityTitan) titans.get(i);
               if (entity != null && entity instanceof EntityZombieTitan)
               {
                  this.setMaster(entity);
               }
            }
         }
      }
   }

   @Override
   protected void m_6668_(DamageSource damageSource)
   {
      super.m_6668_(damageSource);
   }

   @Override
   public void m_8119_()
   {
      super.m_8119_();
      this.f_19811_ = true;
      // Every 20 ticks it passes an amount to m_5634_. When m_46461_ is false this always happens,
      // with 5 to 20; when true it happens only one time in five, with 1 to 5.
      if (this.f_19797_ % 20 == 0 && (!this.f_19853_.m_46461_() || this.f_19796_.m_188503_(5) == 0))
      {
         this.m_5634_(this.f_19853_.m_46461_() ? 1.0F + this.f_19796_.m_188501_() * 4.0F : 5.0F + this.f_19796_.m_188501_() * 15.0F);
      }
      // Needs movement on both horizontal axes, so travel straight along one axis makes no
      // particles. Then, on a one in five roll, it spawns particles of the block 0.2 below its
      // feet unless m_60795_ is true, spread across its width.
      if (this.m_20184_().f_82479_ != 0.0D && this.m_20184_().f_82481_ != 0.0D && this.f_19796_.m_188503_(5) == 0)
      {
         int blockX = Mth.m_14107_(this.m_20185_());
         int blockY = Mth.m_14107_(this.m_20186_() - (double) 0.2F);
         int blockZ = Mth.m_14107_(this.m_20189_());
         BlockPos blockPos = new BlockPos(blockX, blockY, blockZ);

         BlockState blockState = this.f_19853_.m_8055_(blockPos);
         if (!blockState.m_60795_())
         {
            this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, blockState), this.m_20185_() + (this.f_19796_.m_188501_() - 0.5D) * (double) this.m_20205_(),
                  this.m_20191_().f_82289_ + 0.1D, this.m_20189_() + (this.f_19796_.m_188501_() - 0.5D) * (double) this.m_20205_(),
                  4.0D * (this.f_19796_.m_188501_() - 0.5D), 0.5D, (this.f_19796_.m_188501_() - 0.5D) * 4.0D);
         }
      }
   }

   /**
    * Orders entities by squared distance, with creepers and larger entities treated as closer.
    */
   public class TargetingSorter implements Comparator<Entity>
   {
      /**
       * Distances are measured from this entity; doJumpDamage passes the giant itself, not the
       * impact point.
       */
      private Entity entity;

      public TargetingSorter(Entity entity2)
      {
         this.entity = entity2;
      }

      /**
       * The score is the squared distance, halved for creepers and divided by height times width
       * when that product exceeds 1. Lower scores sort first. Example: an entity 6 blocks away
       * with height 2 and width 1.5 scores 36 / 3 = 12, ahead of one 4 blocks away whose product
       * is under 1 and scores 16.
       */
      @Override
      public int compare(Entity entity1, Entity entity2)
      {

         double weight = 0.0D;
         double score1 = this.entity.m_20280_(entity1);
         if (entity1 instanceof Creeper)
         {
            score1 /= 2.0D;
         }
         weight = (double) (entity1.m_20206_() * entity1.m_20205_());
         if (weight > 1.0)
         {
            score1 /= weight;
         }
         double score2 = (double) this.entity.m_20280_(entity2);
         if (entity2 instanceof Creeper)
         {
            score2 /= 2.0F;
         }
         weight = (double) (entity2.m_20206_() * entity2.m_20205_());
         if (weight > 1.0)
         {
            score2 /= weight;
         }
         return score1 > score2 ? 1 : (score1 < score2 ? -1 : 0);
      }
   }
}
