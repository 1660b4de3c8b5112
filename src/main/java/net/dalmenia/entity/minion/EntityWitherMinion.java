/*
 * Runs a special-type wither minion that can follow a titan master, borrow its targeting rules and
 * fire skulls from three head positions. Each tick after the parent's update, a master that fails
 * func_70089_S is dropped and a live master's target is copied. A minion without a master adopts a
 * nearby skeleton titan whose skeleton type is 1. Damage from the titan team, skeleton titans and
 * their minions is refused, hits from other wither minions heal and scatter it, and a hostile
 * attacker is pushed as the target of every wither minion in range.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.projectile.EntityWitherSkull;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

public class EntityWitherMinion extends WitherBoss implements IMinion {

    /**
     * Synced minion type, saved under MinionType; setMinionType also calls refreshAttributes.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityWitherMinion.class, DataSerializers.field_187192_b);

    /**
     * Not synced or written to NBT, so after a reload it stays null until the tick scan adopts a
     * skeleton titan again.
     */
    public EntityTitan master;

    public EntityWitherMinion(EntityType<? extends EntityWitherMinion> entityType, World level) {
        super(entityType, level);
        this.field_70728_aV = 200;
    }

    public EntityWitherMinion(World level) {
        this(TheTitansNeoEntities.WITHER_MINION.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 6000.0)
                .add(SharedMonsterAttributes.field_111263_d, 0.6)
                .add(SharedMonsterAttributes.field_111265_b, 64.0);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Adds a ranged goal on top of the parent's goals, plus a priority-0 target selector that
        // uses the SkeletonTitan predicate.
        this.field_70714_bg.func_75776_a(2, new RangedAttackGoal(this, 1.0, 30, 100.0F));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.SkeletonTitan));
    }

    @Override
    public int getMinionTypeInt() {
        return field_70180_af.func_187225_a(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        field_70180_af.func_187227_b(MINION_TYPE, minionType);
        // NBT loading goes through this setter, so refreshAttributes also runs on every load.
        this.refreshAttributes();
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
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.setMinionType(tag.func_74762_e("MinionType"));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
    }

    /**
     * Fixed at 1.0, and it multiplies every head offset and height below.
     */
    public float getScale() {
        return 1.0f;
    }

    /**
     * Head 0 is the center head at field_70165_t. Heads 1 and 2 sit 1.3 * getScale() out at angle
     * field_70761_aq + 180 * (head - 1) degrees, converted with 0.017453292 (pi/180). For example,
     * head 1 uses the body angle itself and head 2 that angle plus 180, so the two side heads are
     * on opposite sides.
     */
    private double getHeadX(int head) {
        if (head <= 0) return this.field_70165_t;
        float f = (this.field_70761_aq + (float) (180 * (head - 1))) * 0.017453292f;
        float f1 = MathHelper.func_76134_b(f);
        return this.field_70165_t + (double) f1 * 1.3 * this.getScale();
    }

    private double getHeadY(int head) {
        // The center head fires from 3.0 above field_70163_u and the side heads from 2.2, each
        // times getScale().
        return this.field_70163_u + (head <= 0 ? 3.0f : 2.2f) * this.getScale();
    }

    private double getHeadZ(int head) {
        // Uses the same angle as getHeadX, so each side head lies on a circle of radius 1.3 around
        // the body.
        if (head <= 0) return this.field_70161_v;
        float f = (this.field_70761_aq + (float) (180 * (head - 1))) * 0.017453292f;
        float f1 = MathHelper.func_76126_a(f);
        return this.field_70161_v + (double) f1 * 1.3 * this.getScale();
    }

    @Override
    public EnumMinionType getMinionType() {
        return EnumMinionType.SPECIAL;
    }

    public boolean canAttack(EntityLivingBase entityIn) {
        // Team entities are always excluded; with a master, the master's canAttack decides,
        // otherwise func_70685_l and canAttackEntity must both pass.
        if (IMinion.isTitanTeamEntity(entityIn)) return false;
        if (this.getMaster() != null) {
            return this.getMaster().canAttack(entityIn);
        }
        return this.func_70685_l(entityIn) && this.canAttackEntity(entityIn);
    }

    /**
     * Excludes skeleton titans, their wither skeleton minions and this minion's own type.
     */
    public boolean canAttackType(EntityType<?> entityType) {
        return entityType != TheTitansNeoEntities.SKELETON_TITAN.get()
                && entityType != TheTitansNeoEntities.WITHER_SKELETON_TITAN_MINION.get()
                && entityType != TheTitansNeoEntities.WITHER_MINION.get();
    }

    public boolean fireImmune() {
        return true;
    }

    // ---------------- 音效 ----------------
    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187925_gy;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187851_gB;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187849_gA;
    }

    // ---------------- 生命周期 ----------------
    @Override
    public void func_70106_y() {
        super.func_70106_y();
        // The master's count for SPECIAL is retracted only if a master is set at the moment of
        // removal.
        if (this.getMaster() != null) {
            this.getMaster().retractMinionNumFromType(getMinionType());
        }
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn) {
        // Rejects itself and team entities, then applies the master's canAttackEntity rule when a
        // master is set and its own rule otherwise.
        if (entitylivingbaseIn == this) return;
        if (IMinion.isTitanTeamEntity(entitylivingbaseIn)) return;
        if (getMaster() != null) {
            if (!getMaster().canAttackEntity(entitylivingbaseIn, true)) return;
        } else if (!this.canAttackEntity(entitylivingbaseIn, true)) return;
        super.func_70624_b(entitylivingbaseIn);
    }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount) {
        Entity entity = damageSource.func_76346_g();
        // Refusal order: team damage sources, func_180431_b, then attacks from skeleton titans or
        // their minions.
        if (IMinion.isTitanTeamDamageSource(damageSource)) return false;
        if (this.func_180431_b(damageSource)) return false;
        if (entity instanceof EntitySkeletonTitanMinion || entity instanceof EntitySkeletonTitan) return false;
        if (entity instanceof EntityWitherMinion) {
            // Friendly fire from another wither minion moves it to a random point: nextDouble() *
            // 24.0 - 12.0 gives an offset in [-12, 12) on x and z, so 0.75 yields +6. It also
            // heals 5, and the hit does no damage.
            this.func_70661_as().func_75492_a(this.field_70165_t + this.field_70146_Z.nextDouble() * 24.0 - 12.0, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextDouble() * 24.0 - 12.0, 1.2);
            this.func_70691_i(5.0F);
            return false;
        } else if (entity instanceof EntityLivingBase) {
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            if (this.canAttack(livingEntity)) {
                // Every wither minion in the bounding box grown by 256 on each axis is given this
                // attacker as its target, and then this minion targets it too.
                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(256.0, 256.0, 256.0));
                for (Entity minionEntity : entities) {
                    if (minionEntity instanceof EntityWitherMinion) {
                        EntityWitherMinion witherMinion = (EntityWitherMinion) minionEntity;
                        witherMinion.func_70624_b(livingEntity);
                    }
                }
                this.func_70624_b(livingEntity);
            }
        }
        // Reached for non-living sources and for living attackers that canAttack rejects, as well
        // as after the alert above.
        return super.func_70097_a(damageSource, amount);
    }

    // ---------------- 远程攻击 ----------------
    public void performRangedAttack(int head, double x, double y, double z, boolean isDangerous) {
        // Unless func_174814_R is true, world event 1024 is played at the minion's position before
        // the skull is made.
        if (!this.func_174814_R()) {
            this.field_70170_p.func_180498_a(null, 1024, this.func_180425_c(), 0);
        }

        double d0 = this.getHeadX(head);
        double d1 = this.getHeadY(head);
        double d2 = this.getHeadZ(head);
        // The skull's direction is the raw offset from the chosen head to (x, y, z), so it flies
        // from that head toward the point.
        double d3 = x - d0;
        double d4 = y - d1;
        double d5 = z - d2;

        Vec3d vector3d = new Vec3d(d3, d4, d5);
        EntityWitherSkull witherSkull = new EntityWitherSkull(this.field_70170_p, this, vector3d.field_72450_a, vector3d.field_72448_b, vector3d.field_72449_c);

        if (isDangerous) {
            witherSkull.func_82343_e(true);
        }

        // After construction, the skull is placed at the head position explicitly and then
        // spawned.
        witherSkull.func_70107_b(d0, d1, d2);
        this.field_70170_p.func_72838_d(witherSkull);
    }

    public void performRangedAttack(int head, EntityLivingBase target) {
        if (target instanceof EntityWitherMinion) {
            // Other wither minions are aimed at y plus the full func_70047_e and never receive a
            // dangerous skull or direct damage.
            this.performRangedAttack(head, target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v, false);
        } else {
            // Other targets are aimed at half of func_70047_e; a dangerous skull needs head 0 and
            // nextFloat below 0.001, about one shot in a thousand.
            this.performRangedAttack(head, target.field_70165_t, target.field_70163_u + target.func_70047_e() * 0.5, target.field_70161_v, head == 0 && this.field_70146_Z.nextFloat() < 0.001F);
            if (!this.field_70170_p.field_72995_K) {
                // Where field_72995_K is false, the target also takes 100 direct damage whether or
                // not the skull lands, and its field_70172_ad is then zeroed.
                target.func_70097_a(DamageSource.func_76358_a(this), 100.0F);
                target.field_70172_ad = 0;
            }
        }
    }

    public void performRangedAttack(EntityLivingBase target, float v) {
        // The float argument is ignored and the shot always comes from center head 0, so the
        // dangerous-skull chance applies.
        this.performRangedAttack(0, target);
    }

    // ---------------- Tick 逻辑 ----------------
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // A master that fails func_70089_S is cleared before use, so the checks below see only a
        // live master.
        if (this.getMaster() != null && !this.getMaster().func_70089_S()) {
            this.setMaster(null);
        }
        if (this.getMaster() != null) {
            // The master's target is copied every tick, but func_70624_b can still reject it.
            if (this.getMaster().func_70638_az() != null) {
                this.func_70624_b(this.getMaster().func_70638_az());
            } else if (this.func_70068_e(this.getMaster()) > 10000.0) {
                this.func_70605_aq().func_75642_a(this.getMaster().field_70165_t, this.getMaster().field_70163_u, this.getMaster().field_70161_v, 2.0);
            }
        } else {
            // This scan runs every tick while no master is set. The loop does not stop at the
            // first match, so if several type-1 skeleton titans are in range, the last one in the
            // list becomes the master.
            List<EntityTitan> entities = this.field_70170_p.func_72872_a(EntityTitan.class, this.func_174813_aQ().func_72314_b(256.0, 256.0, 256.0));
            if (!entities.isEmpty()) {
                for (EntityTitan entity : entities) {
                    if (entity != null && entity instanceof EntitySkeletonTitan) {
                        EntitySkeletonTitan skeletonTitan = (EntitySkeletonTitan) entity;
                        if (skeletonTitan.getSkeletonType() == 1) this.setMaster(skeletonTitan);
                    }
                }
            }
        }
    }
}
