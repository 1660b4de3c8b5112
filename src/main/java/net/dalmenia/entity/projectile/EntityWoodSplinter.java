package net.dalmenia.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * Splinter that clears blocks on its first tick, waits out a warm-up, then falls and hurts
 * entities for its remaining life.
 */
public class EntityWoodSplinter extends Entity implements IEntityProjectileTitan {
   private static final DataParameter<Boolean> IN_GROUND = EntityDataManager.func_187226_a(EntityWoodSplinter.class, DataSerializers.field_187198_h);

   /** How many ticks before the attack starts. */
   private int warmupDelayTicks;

   /** How many ticks the wood splinter lives. */
   private int lifeTicks = 150;
   private boolean attackStarted;
   private boolean sentSpikeEvent;

   /** Caster of this wood splinter. */
   @Nullable
   private UUID ownerUUID;
   /** Cached reference to the caster of this wood splinter. */
   @Nullable
   private EntityLivingBase cachedOwner;

   /** Entity Constructor */
   public EntityWoodSplinter(EntityType<? extends EntityWoodSplinter> type, World world) {
      super(world);
      this.func_70105_a(4.0F, 14.0F);
      this.field_70145_X = false;
   }

   /** Constructor used to spawn Wood Splinter on the field */
   public EntityWoodSplinter(World world, double x, double y, double z, float yaw, int warmupDelayIn, EntityLivingBase owner) {
      this(TheTitansNeoEntities.WOOD_SPLINTER.get(), world);
      this.func_70107_b(x, y, z);
      this.field_70177_z = yaw;
      this.warmupDelayTicks = warmupDelayIn;
      this.setOwner(owner);
   }

   protected void func_70088_a() {
      this.field_70180_af.func_187214_a(IN_GROUND, false);
   }

   public void setLifeTicks(int lifeTicksIn) {
      this.lifeTicks = lifeTicksIn;
   }

   public void setOwner(@Nullable EntityLivingBase owner) {
      this.cachedOwner = owner;
      this.ownerUUID = owner == null ? null : owner.func_110124_au();
   }
   
   @Nullable
   public EntityLivingBase getOwner() {
      // The cached owner is reused until it is flagged dead. After a load only the UUID is known,
      // so the server looks the entity up again. May return null.
      if (this.cachedOwner != null && !this.cachedOwner.field_70128_L) {
         return this.cachedOwner;
      }
      // Resolve the owner from its saved UUID (server only).
      if (this.ownerUUID != null && this.field_70170_p instanceof WorldServer) {
         Entity entity = ((WorldServer) this.field_70170_p).func_175733_a(this.ownerUUID);
         if (entity instanceof EntityLivingBase) {
            this.cachedOwner = (EntityLivingBase) entity;
         }
      }
      return this.cachedOwner;
   }

   public boolean isInGround() {
      return this.field_70180_af.func_187225_a(IN_GROUND);
   }

   public void func_70037_a(NBTTagCompound compound) {
      this.warmupDelayTicks = compound.func_74762_e("Warmup");
      this.lifeTicks = compound.func_74762_e("Life");
      this.attackStarted = compound.func_74767_n("AttackStarted");
      this.sentSpikeEvent = compound.func_74767_n("SentSpikeEvent");
      this.field_70180_af.func_187227_b(IN_GROUND, compound.func_74767_n("InGround"));
      if (compound.func_74764_b("Owner")) {
         // Throws if the stored text is not a valid UUID. Without an "Owner" key the previous UUID
         // is kept.
         this.ownerUUID = UUID.fromString(compound.func_74779_i("Owner"));
      }
   }

   public void func_70014_b(NBTTagCompound compound) {
      compound.func_74768_a("Warmup", this.warmupDelayTicks);
      compound.func_74768_a("Life", this.lifeTicks);
      compound.func_74757_a("AttackStarted", this.attackStarted);
      compound.func_74757_a("SentSpikeEvent", this.sentSpikeEvent);
      compound.func_74757_a("InGround", this.isInGround());
      if (this.ownerUUID != null) {
         compound.func_74778_a("Owner", this.ownerUUID.toString());
      }

   }

   public boolean func_70097_a(DamageSource source, float amount) {
      // Ignores every damage source.
      return false;
   }

   /** Called to update the entity's position/logic. */
   public void func_70071_h_() {
      super.func_70071_h_();

      // Runs once, when the tick counter is 1, on the server. It comes before the warm-up return,
      // so blocks are cleared even while the splinter is waiting.
      if (this.field_70173_aa == 1 && !this.field_70170_p.field_72995_K) {
         this.removeBlocksAroundSelf();
      }

      this.func_70105_a(4.0F, 14.0F);

      // During warm-up there is no movement, no damage and no life countdown.
      if (this.warmupDelayTicks > 0) {
         --this.warmupDelayTicks;
         return;
      }
      // Notify clients that the attack has started
      if (!this.sentSpikeEvent) {
         this.sentSpikeEvent = true;
         this.field_70170_p.func_72960_a(this, (byte) 4);
      }

      this.attackStarted = true;

      if (!this.func_189652_ae()) {
         // Vertical speed drops by 0.02 each tick, so it is 0.2 lower after 10 ticks.
         this.field_70181_x -= 0.02D;
      }

      this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

      // "Attacking" entities within the area of the AABB if caster is a titan.
      this.damageTouchingEntities();

      // Life counts down on both sides, and only after warm-up; only the server removes the entity.
      // A warm-up of 20 and a life of 150 remove the splinter 170 ticks after spawn. A life of 0 or
      // less removes it on the first tick after warm-up.
      if (--this.lifeTicks <= 0 && !this.field_70170_p.field_72995_K) {
         this.func_70106_y(); // now it's told to die!
      }
   }

   /** Handles an entity status event. */
   @Override
   public void func_70103_a(byte id) {
      // Status 4 comes from the tick and starts the animation on clients.
      if (id == 4) {
         this.attackStarted = true;
      } else {
         // Anything else, delegate to super
         super.func_70103_a(id);
      }
   }

   /** Removes all breakable non-air blocks within the entity's bounding box. */
   private void removeBlocksAroundSelf() {
      int minX = MathHelper.func_76128_c(this.func_174813_aQ().field_72340_a);
      int minY = MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b);
      int minZ = MathHelper.func_76128_c(this.func_174813_aQ().field_72339_c);
      int maxX = MathHelper.func_76128_c(this.func_174813_aQ().field_72336_d);
      int maxY = MathHelper.func_76128_c(this.func_174813_aQ().field_72337_e);
      int maxZ = MathHelper.func_76128_c(this.func_174813_aQ().field_72334_f);

      // Bounds are inclusive of the floored maximum. A box spanning x -2.0 to 2.0 clears columns
      // -2 through 2, five in all.
      for (int x = minX; x <= maxX; ++x) {
         for (int y = minY; y <= maxY; ++y) {
            for (int z = minZ; z <= maxZ; ++z) {
               BlockPos pos = new BlockPos(x, y, z);
               if (!this.field_70170_p.func_175623_d(pos)) {

                  // Unbreakable blocks (negative hardness) are left in place.
                  if (this.field_70170_p.func_180495_p(pos).func_185887_b(this.field_70170_p, pos) >= 0) {
                     this.field_70170_p.func_175698_g(pos);
                  }
               }
            }
         }
      }
   }

   /** Damage entities near the entity if their owner is a titan entity. */
   private void damageTouchingEntities() {
      // Cancels execution on the client side before checking for the owner.
      if (this.field_70170_p.field_72995_K) {
         return;
      }
      EntityLivingBase owner = this.getOwner();
      if (!(owner instanceof EntityTitan)) {
         return;
      }
      EntityTitan titan = (EntityTitan) owner;

      // The hit box is widened by 0.25 on each horizontal side and 0.2 vertically. The check
      // repeats every tick after warm-up.
      AxisAlignedBB box = this.func_174813_aQ().func_72314_b(0.25D, 0.2D, 0.25D);
      for (Entity entity : this.field_70170_p.func_72839_b(this, box)) {
         if (entity instanceof EntityLivingBase && entity != owner && titan.canAttackEntity(entity)) {
            // Damage is 10% of the titan's attack value, with a floor of 100. An attack of 500
            // gives 100, and 2000 gives 200.
            float damage = Math.max(100, (float) titan.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * .1f);
            titan.attackEntity((EntityLivingBase) entity, damage);
         }
      }
   }

   public float getAnimationProgress(float partialTicks) {
      if (!this.attackStarted) {
         return 0.0F;
      } else {
         int i = this.lifeTicks - 2;
         // The result is not clamped. With 12 ticks left and partialTicks 0 it gives 0.5, and
         // above 22 ticks left it goes below 0.
         return i <= 0 ? 1.0F : 1.0F - ((float) i - partialTicks) / 20.0F;
      }
   }
}
