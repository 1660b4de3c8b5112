/*
 * A floating mine fired by a guardian-type owner drifts with damping on the server. It arms when
 * its fuse runs out, when a living non-owner comes near it, when it hits something, or when it
 * takes damage from anything other than its owner. Once armed, it freezes and counts boomTimer up
 * to the trigger delay. It then deals area damage with knockback, creates a world explosion and
 * removes itself. The superMine flag selects every tuning value (size, fuse, delay, radius,
 * damage), and those values are saved with the entity.
 */
package net.dalmenia.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityGuardianNavalMine extends EntityTitanHurtingProjectile implements IEntityProjectileTitan {
    /**
     * Selects the large variant; setSuperMine re-derives the fuse and hitbox from it.
     */
    private boolean superMine;
    /**
     * Ticks of drifting left before the mine arms itself; counted down only while it is unarmed.
     */
    private int fuse;
    /**
     * -1 means unarmed; 0 or more counts armed ticks toward getTriggerDelay.
     */
    private int boomTimer = -1;

    public EntityGuardianNavalMine(EntityType<? extends EntityGuardianNavalMine> entityType, World world) {
        super(entityType, world);
        this.func_70105_a(1.25F, 1.25F);
        // superMine is still false here, so this always starts the normal 100-tick fuse;
        // setSuperMine resets it afterwards.
        this.fuse = this.getMaxFuse();
    }

    public EntityGuardianNavalMine(World world) {
        this(TheTitansNeoEntities.GUARDIAN_NAVAL_MINE.get(), world);
    }

    public EntityGuardianNavalMine(World world, EntityLivingBase owner, boolean superMine) {
        this(world);
        this.setOwner(owner);
        this.setSuperMine(superMine);
        if (owner != null) {
            // Spawns the mine at the owner's eye height.
            this.func_70107_b(owner.field_70165_t, owner.field_70163_u + (double)owner.func_70047_e(), owner.field_70161_v);
        }

    }

    public boolean isSuperMine() {
        return this.superMine;
    }

    protected void setSuperMine(boolean superMine) {
        this.superMine = superMine;
        // Resets the fuse, so the 400-tick super fuse only applies once the flag is set.
        this.fuse = this.getMaxFuse();
        this.refreshMineSize();
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // On the server, any hit whose direct source is not the owner arms the mine; returning
        // true reports the hit as taken even though the mine loses no health.
        if (!this.field_70170_p.field_72995_K && source.func_76364_f() != this.getOwner()) {
            this.triggerExplosion();
        }

        return true;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p.field_72995_K) {
            for(int i = 0; i < 2; ++i) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D), this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5D), this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D), 0.0D, 0.02D, 0.0D);
            }

        } else {
            // Runs every server tick so the hitbox follows superMine, including after loading from
            // NBT.
            this.refreshMineSize();
            if (this.boomTimer >= 0) {
                // An armed mine stops moving, so it detonates where it was triggered.
                this.field_70159_w = 0.0D;
                this.field_70181_x = 0.0D;
                this.field_70179_y = 0.0D;
                ++this.boomTimer;
                if (this.boomTimer >= this.getTriggerDelay()) {
                    this.explode();
                }

            } else {
                // Unarmed drift: vertical speed decays faster (4% per tick) than horizontal speed
                // (1.5% per tick).
                this.field_70181_x *= 0.96D;
                this.field_70159_w *= 0.985D;
                this.field_70179_y *= 0.985D;
                --this.fuse;
                if (this.fuse <= 0 || this.collidesWithTarget()) {
                    this.triggerExplosion();
                }

            }
        }
    }

    protected void triggerExplosion() {
        // Only the first trigger counts; later calls leave a running countdown alone.
        if (this.boomTimer < 0) {
            this.boomTimer = 0;
        }

    }

    protected int getMaxFuse() {
        return this.superMine ? 400 : 100;
    }

    protected int getTriggerDelay() {
        return this.superMine ? 200 : 5;
    }

    protected float getExplosionRadius() {
        return this.superMine ? 24.0F : 4.0F;
    }

    protected float getExplosionDamage(Entity owner) {
        if (owner instanceof EntityTitan) {
            EntityTitan titan = (EntityTitan)owner;
            float base = (float)titan.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
            // The damage scales with the titan's attack attribute and is clamped. For attack 1000,
            // a normal mine gives 500 (inside 300–900), and a super mine computes 3000, which is
            // raised to 5000.
            return this.superMine ? Math.max(5000.0F, Math.min(9000.0F, base * 3.0F)) : Math.max(300.0F, Math.min(900.0F, base * 0.5F));
        } else {
            return this.superMine ? 5000.0F : 300.0F;
        }
    }

    protected void refreshMineSize() {
        this.func_70105_a(this.superMine ? 2.0F : 1.25F, this.superMine ? 2.0F : 1.25F);
    }

    private boolean collidesWithTarget() {
        // The proximity check reaches 2.5 blocks past the hitbox, or 3.5 blocks for a super mine.
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(this.superMine ? 3.5D : 2.5D);
        List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, box);

        for(EntityLivingBase entity : entities) {
            if (entity != this.getOwner() && entity.func_70089_S()) {
                return true;
            }
        }

        return false;
    }

    protected void onHitEntity(RayTraceResult result) {
        this.triggerExplosion();
    }

    protected void onHitBlock(RayTraceResult result) {
        this.triggerExplosion();
    }

    protected void func_70227_a(RayTraceResult result) {
        this.triggerExplosion();
    }

    private void explode() {
        // The isDead guard keeps a second call in the same tick from exploding twice.
        if (!this.field_70128_L && !this.field_70170_p.field_72995_K) {
            Entity owner = this.getOwner();
            float radius = this.getExplosionRadius();
            float damage = this.getExplosionDamage(owner);
            this.func_184185_a(TheTitansNeoSounds.NAVAL_MINE_EXPLOSION.get(), 100.0F, this.superMine ? 0.75F : 1.0F);
            List<EntityLivingBase> targets = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g((double)radius));

            for(EntityLivingBase target : targets) {
                // Every living entity within the radius other than the owner is damaged. A titan
                // owner uses its own attackEntity; any other owner goes through a thrown damage
                // source.
                if (target != owner && target.func_70089_S()) {
                    if (owner instanceof EntityTitan) {
                        ((EntityTitan)owner).attackEntity(target, damage);
                    } else {
                        target.func_70097_a(DamageSource.func_76356_a(this, owner), damage);
                    }

                    // Knockback points away from the mine, with distance floored at 0.1. A target
                    // 3 blocks east gets motionX += 3/3 × 1.4 = 1.4, plus 0.8 upward.
                    double distance = Math.max(0.1D, (double)this.func_70032_d(target));
                    target.field_70159_w += (target.field_70165_t - this.field_70165_t) / distance * 1.4D;
                    target.field_70181_x += 0.8D;
                    target.field_70179_y += (target.field_70161_v - this.field_70161_v) / distance * 1.4D;
                    target.field_70133_I = true;
                }
            }

            // A null or non-entity owner makes the mine itself the exploder; block damage follows
            // the mobGriefing game rule.
            this.field_70170_p.func_72876_a(owner instanceof net.minecraft.entity.Entity ? owner : this, this.field_70165_t, this.field_70163_u, this.field_70161_v, radius, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
            this.func_70106_y();
        }
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.superMine = tag.func_74767_n("SuperMine");
        this.fuse = tag.func_74762_e("Fuse");
        // A missing key means a save with no timer, which loads as unarmed.
        this.boomTimer = tag.func_74764_b("BoomTimer") ? tag.func_74762_e("BoomTimer") : -1;
        this.refreshMineSize();
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("SuperMine", this.superMine);
        tag.func_74768_a("Fuse", this.fuse);
        tag.func_74768_a("BoomTimer", this.boomTimer);
    }
}
