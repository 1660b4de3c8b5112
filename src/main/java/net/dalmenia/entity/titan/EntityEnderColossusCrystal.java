/*
 * Runs a flying crystal that attaches to a nearby EntityEnderColossus, wanders between random
 * waypoints above it, and heals it by 2 each tick while the colossus is not stunned. Ownership is
 * shared state: attaching raises the colossus's numOfCrystals (only while it is below 20), and
 * m_142687_ lowers it again, strikes both eyes for 1000 unless healCrystals is set, and counts
 * toward destroyedCrystals unless stunned. m_6140_ steers toward the waypoint using
 * isCourseTraversable, and m_6153_ ends in a power-6 explosion.
 */
package net.dalmenia.entity.titan;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.dalmenia.entity.EntityFlying;
import net.dalmenia.loader.TheTitansNeoEntities;

public class EntityEnderColossusCrystal extends EntityFlying {
   /**
    * Counted down once per m_6140_ call; when it is at or below zero the course is re-evaluated
    * and 2 to 6 ticks are added back.
    */
   public int courseChangeCooldown;
   public double waypointX;
   public double waypointY;
   public double waypointZ;
   /**
    * Starts at a random value in 0..99999 and is incremented once per tick in m_8119_.
    */
   public int innerRotation = this.f_19796_.m_188503_(100000);
   /**
    * While non-null, this crystal is counted in owner.numOfCrystals.
    */
   public EntityEnderColossus owner;

   public EntityEnderColossusCrystal(EntityType<? extends EntityFlying> enderColossusCrystal, Level world) {
      super(enderColossusCrystal, world);
      this.f_19812_ = true;
      this.m_6853_(false);
   }

   public EntityEnderColossusCrystal(Level world) {
      this((EntityType)TheTitansNeoEntities.ENDER_COLOSSUS_CRYSTAL.get(), world);
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Reuses the titan attribute set, overriding one attribute with 2.147483647E9, the value of
      // Integer.MAX_VALUE.
      return EntityTitan.createAttributes().m_22268_(Attributes.f_22276_, 2.147483647E9D);
   }

   // Checks for collisions step by step along the path towards the current waypoint
   private boolean isCourseTraversable(double targetX, double targetY, double targetZ, double distance) {
      // The step comes from the waypoint fields, not the target arguments, and has length one
      // because the offset is divided by the distance. For a waypoint 10 blocks away along X, the
      // step is (1,0,0) and the loop probes 9 boxes, up to 9 blocks ahead.
      double stepX = (this.waypointX - this.m_20185_()) / distance;
      double stepY = (this.waypointY - this.m_20186_()) / distance;
      double stepZ = (this.waypointZ - this.m_20189_()) / distance;
      AABB boundingBox = this.m_20191_();

      for(int i = 1; (double)i < distance; ++i) {
         boundingBox = boundingBox.m_82386_(stepX, stepY, stepZ);
         if (!this.f_19853_.m_183134_(this, boundingBox).isEmpty()) {
            return false;
         }
      }

      return true;
   }

   public boolean m_6783_(double distanceToEntity) {
      // Returns true whenever an owner is attached, whatever the distance argument.
      return super.m_6783_(distanceToEntity) || this.owner != null;
   }

   protected Entity.MovementEmission m_142319_() {
      return Entity.MovementEmission.NONE;
   }

   protected SoundEvent m_7975_(DamageSource damageSource) {
      return SoundEvents.f_12008_;
   }

   protected SoundEvent m_5592_() {
      return SoundEvents.f_12059_;
   }

   public float m_213856_() {
      return 1.0F;
   }

   public void m_142687_(Entity.RemovalReason reason) {
      super.m_142687_(reason);
      if (this.owner != null) {
         if (!this.owner.healCrystals) {
            this.owner.attackEntityFromPart(this.owner.leftEye, DamageSource.m_19370_(this), 1000.0F);
            this.owner.f_19802_ = 0;
            this.owner.attackEntityFromPart(this.owner.rightEye, DamageSource.m_19370_(this), 1000.0F);
            this.owner.f_19802_ = 0;
         }

         if (!this.owner.isStunned) {
            this.owner.destroyedCrystals++;
         }

         this.owner.numOfCrystals--;
         // Clearing the owner makes a repeated removal skip this block, so numOfCrystals is
         // decremented once per attachment.
         this.owner = null;
      }

   }

   public boolean m_6469_(DamageSource damageSource, float damageAmount) {
      if (this.m_20147_()) {
         return false;
      } else if (!(damageSource.m_7639_() instanceof EnderDragon) && !(damageSource.m_7639_() instanceof EntityEnderColossus) && !(damageSource.m_7639_() instanceof EntityEnderColossusCrystal)) {
         if (!damageSource.m_19372_() && !damageSource.m_19384_()) {
            return super.m_6469_(damageSource, damageAmount);
         } else {
            this.m_6853_(true);
            return true;
         }
      } else {
         return false;
      }
   }

   protected void m_7840_(double pHeight, boolean pOnGround, BlockState pState, BlockPos pPos) {
      if (this.m_20096_()) {
         this.m_21153_(0.0F);
      }

   }

   /**
    * Empty override, so the inherited m_6074_ behaviour never runs for this crystal.
    */
   public void m_6074_() {
   }

   protected void m_6140_() {
      double deltaX = this.waypointX - this.m_20185_();
      double deltaY = this.waypointY - this.m_20186_();
      double deltaZ = this.waypointZ - this.m_20189_();
      double distanceSq = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
      // Beyond 100 blocks (squared 10000), the vector passed is the 0.75-length direction toward
      // the waypoint minus the current m_20184_() components.
      if (this.m_20275_(this.waypointX, this.waypointY, this.waypointZ) > 10000.0D) {
         double distance = Math.sqrt(distanceSq);
         this.m_5997_(deltaX / distance * 0.75D - this.m_20184_().f_82479_, deltaY / distance * 0.75D - this.m_20184_().f_82480_, deltaZ / distance * 0.75D - this.m_20184_().f_82481_);
      }

      // A new waypoint is chosen within 1 block or beyond about 141 blocks (squared 20000). With
      // an owner of width 8, X and Z land within ±64 of it, and Y lands 24 to 72 above its top.
      // The deltas are not recomputed, so the rest of this tick still steers by the old waypoint.
      if (distanceSq < 1.0D || distanceSq > 20000.0D) {
         if (this.owner != null) {
            this.waypointX = this.owner.m_20185_() + (double)((this.f_19796_.m_188501_() * 4.0F - 2.0F) * this.owner.m_20205_() * 2.0F);
            this.waypointY = this.owner.m_20186_() + (double)this.owner.m_20206_() + 48.0D + (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 24.0F);
            this.waypointZ = this.owner.m_20189_() + (double)((this.f_19796_.m_188501_() * 4.0F - 2.0F) * this.owner.m_20205_() * 2.0F);
         } else {
            this.waypointX = this.m_20185_() + (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 16.0F);
            this.waypointY = this.m_20186_() + (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 16.0F);
            this.waypointZ = this.m_20189_() + (double)((this.f_19796_.m_188501_() * 2.0F - 1.0F) * 16.0F);
         }
      }

      if (this.courseChangeCooldown-- <= 0) {
         this.courseChangeCooldown += this.f_19796_.m_188503_(5) + 2;
         // From here distanceSq holds the plain distance, so 4048 is compared in blocks and
         // chooses a 0.2 rather than a 0.1 push.
         distanceSq = Math.sqrt(distanceSq);
         if (this.isCourseTraversable(this.waypointX, this.waypointY, this.waypointZ, distanceSq)) {
            if (distanceSq > 4048.0D) {
               this.m_5997_(deltaX / distanceSq * 0.2D, deltaY / distanceSq * 0.2D, deltaZ / distanceSq * 0.2D);
            } else {
               this.m_5997_(deltaX / distanceSq * 0.1D, deltaY / distanceSq * 0.1D, deltaZ / distanceSq * 0.1D);
            }
         } else {
            // A blocked path collapses the waypoint onto the current position, and the next tick's
            // squared distance of 0 falls below 1, so a fresh waypoint is picked.
            this.waypointX = this.m_20185_();
            this.waypointY = this.m_20186_();
            this.waypointZ = this.m_20189_();
         }
      }

      if (this.m_20096_()) {
         this.m_20334_(this.m_20184_().f_82479_, -1.0D, this.m_20184_().f_82481_);
      }

      if (this.owner == null) {
         // Takes the first colossus in the list that has fewer than 20 crystals, unlike m_8119_,
         // which picks the nearest one.
         List<EntityEnderColossus> nearbyTitans = this.f_19853_.m_45976_(EntityEnderColossus.class, this.m_20191_().m_82377_(256.0D, 256.0D, 256.0D));

         for(EntityEnderColossus titan : nearbyTitans) {
            if (titan.numOfCrystals < 20) {
               this.owner = titan;
               ++this.owner.numOfCrystals;
               break;
            }
         }
      }

   }

   protected void m_6153_() {
      // Each call damps motion by 0.99, subtracts 0.1 vertically and emits 200 particles with
      // Gaussian speeds scaled by 0.02.
      this.m_20334_(this.m_20184_().f_82479_ * 0.99D, this.m_20184_().f_82480_ * 0.99D - 0.1D, this.m_20184_().f_82481_ * 0.99D);

      for(int particleCount = 0; particleCount < 200; ++particleCount) {
         double speedX = this.f_19796_.m_188583_() * 0.02D;
         double speedY = this.f_19796_.m_188583_() * 0.02D;
         double speedZ = this.f_19796_.m_188583_() * 0.02D;
         this.f_19853_.m_7106_(ParticleTypes.f_123813_, this.m_20185_() + (double)(this.f_19796_.m_188501_() * this.m_20205_() * 2.0F), this.m_20186_() + (double)(this.f_19796_.m_188501_() * this.m_20206_()), this.m_20189_() + (double)(this.f_19796_.m_188501_() * this.m_20205_() * 2.0F), speedX, speedY, speedZ);
      }

      // Particles are emitted regardless, but the explosion (power 6, true flag, DESTROY) and
      // m_146870_ run only when m_5776_() is false.
      if (!this.f_19853_.m_5776_()) {
         this.f_19853_.m_46518_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F, true, Explosion.BlockInteraction.DESTROY);
         this.m_146870_();
      }

   }

   public void m_8119_() {
      super.m_8119_();
      this.f_19811_ = true;
      this.innerRotation++;
      if (this.m_6060_()) {
         this.m_6853_(true);
      }

      if (this.owner != null) {
         // Heals the owner by 2 on every tick while this crystal passes m_6084_ and the owner is
         // not stunned; once the owner fails m_6084_, the crystal calls m_6853_(true).
         if (this.m_6084_() && !this.owner.isStunned) {
            this.owner.m_5634_(2.0F);
         }

         if (!this.owner.m_6084_()) {
            this.m_6853_(true);
         }
      } else if (!this.m_213877_() && this.f_19796_.m_188503_(10) == 0) {
         // A crystal shattered in this tick's super call has left its owner, and joins none.
         float range = 256.0F;
         // Searching happens on about 1 tick in 10. Of colossi at squared distances 400 and 900
         // holding 20 and 5 crystals, the first is skipped and the second is chosen.
         List<EntityEnderColossus> nearbyTitans = this.f_19853_.m_45976_(EntityEnderColossus.class, this.m_20191_().m_82377_((double)range, (double)range, (double)range));
         double closestDistance = Double.MAX_VALUE;

         // Attach to the nearest colossus
         for(EntityEnderColossus titan : nearbyTitans) {
            double distance = titan.m_20280_(this);
            // The strict comparison keeps the earlier colossus in the list on a tie, and only the
            // final choice is counted after the loop.
            if (distance < closestDistance && titan.numOfCrystals < 20) {
               closestDistance = distance;
               this.owner = titan;
            }
         }

         if (this.owner != null) {
            ++this.owner.numOfCrystals;
         }
      }

   }
}
