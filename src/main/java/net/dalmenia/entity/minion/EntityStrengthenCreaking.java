/*
 * Runs a titan-bound special minion that cannot be hurt until it enters a dying phase. The owner
 * is kept as a cached reference plus a synced OWNER_ID, and getMaster resolves that id on a
 * WorldServer. Each living tick counts down the attack and invulnerability animation timers and
 * then runs tickOwnerLifecycle. That method sets the synced DIE flag once the owner has been gone
 * for 600 ticks, or when a creaking titan reaches a set animation point. Once DIE is set, damage
 * is accepted, motion is pinned and the entity is removed after 80 ticks; before that,
 * func_110143_aJ is refilled every tick and hits only retarget it.
 */
package net.dalmenia.entity.minion;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.minion.EntityAIMeleeAttack;
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityStrengthenCreaking extends EntityMob implements IMinion {

    // ---------------- 数据同步索引 ----------------
    private static final DataParameter<Integer> MINION_TYPE =
            EntityDataManager.func_187226_a(EntityStrengthenCreaking.class, DataSerializers.field_187192_b);
    /**
     * Holds the owner's entity id, with 0 meaning no owner; setMaster, setOwnerID and NBT loading
     * all write it.
     */
    private static final DataParameter<Integer> OWNER_ID =
            EntityDataManager.func_187226_a(EntityStrengthenCreaking.class, DataSerializers.field_187192_b);
    /**
     * Synced dying-phase flag: once true, the damage override lets damage through and deathTicks
     * starts counting.
     */
    private static final DataParameter<Boolean> DIE =
            EntityDataManager.func_187226_a(EntityStrengthenCreaking.class, DataSerializers.field_187198_h);

    // ---------------- 字段 ----------------
    private int attackAnimationTicks;
    private int invulnerabilityAnimationTicks;
    /**
     * Consecutive ticks without a live owner; it is reset to 0 whenever a live owner is found, and
     * reaching 600 sets DIE.
     */
    private int ownerlessTicks;
    /**
     * Ticks since DIE was set; it is saved to NBT so a reloaded entity resumes its 80-tick
     * countdown.
     */
    private int deathTicks;
    /**
     * Cached owner that may be stale, so getMaster and tickOwnerLifecycle check field_70128_L
     * before trusting it.
     */
    @Nullable
    private EntityTitan master;

    // ---------------- 构造 ----------------
    public EntityStrengthenCreaking(EntityType<? extends EntityStrengthenCreaking> entityType, World level) {
        super(level);
        this.func_70105_a(0.9f, 2.9f);
        this.field_70728_aV = 25;
        this.func_110163_bv();
    }

    public EntityStrengthenCreaking(World level) {
        this(TheTitansNeoEntities.STRENGTHEN_CREAKING.get(), level);
    }

    // ---------------- 属性蓝图 ----------------
    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder()
                .add(SharedMonsterAttributes.field_111267_a, 80.0)
                .add(SharedMonsterAttributes.field_111265_b, 64.0)
                .add(SharedMonsterAttributes.field_111263_d, 0.4)
                .add(SharedMonsterAttributes.field_111264_e, 16.0)
                .add(SharedMonsterAttributes.field_188791_g, 12.0)
                .add(SharedMonsterAttributes.field_111266_c, 1.0);
    }

    // ---------------- AI ----------------
    protected void registerGoals() {
        this.field_70714_bg.func_75776_a(2, new EntityAIMeleeAttack(this, 0.9, false));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.7));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0f));
        // Target selection runs at priority 0 and uses the CreakingTitan predicate, while the
        // goals at 2, 6 and 7 handle melee, wandering and watching players within 16.
        this.field_70715_bh.func_75776_a(0,
                new EntityAINearestTargetTitan<>(this, EntityLiving.class, 0,
                        false, false, TheTitansNeoPredicateTargets.CreakingTitan));
    }

    // ---------------- 实体数据 ----------------
    @Override
    protected void func_70088_a() {
        // Registers the three synced keys with their defaults of type 0, no owner and not dying;
        // the getters read these keys.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
        this.field_70180_af.func_187214_a(OWNER_ID, 0);
        this.field_70180_af.func_187214_a(DIE, false);
    }

    @Override
    public int getMinionTypeInt() {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType) {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
    }

    @Override
    public EnumMinionType getMinionType() {
        return EnumMinionType.SPECIAL;
    }

    public boolean getDie() {
        return this.field_70180_af.func_187225_a(DIE);
    }

    public void setDie(boolean die) {
        this.field_70180_af.func_187227_b(DIE, die);
    }

    @Override
    public EntityTitan getMaster() {
        if (this.master != null && !this.master.field_70128_L) {
            return this.master;
        }
        // On a WorldServer a non-zero OWNER_ID is looked up and cached only if it is an
        // EntityTitan. Elsewhere, or when the lookup fails, the cached field is returned as it is,
        // which may be null or a titan with field_70128_L set.
        int ownerId = this.field_70180_af.func_187225_a(OWNER_ID);
        if (ownerId != 0 && this.field_70170_p instanceof WorldServer) {
            var entity = this.field_70170_p.func_73045_a(ownerId);
            if (entity instanceof EntityTitan) {
                this.master = (EntityTitan) entity;
            }
        }
        return this.master;
    }

    @Override
    public void setMaster(EntityTitan titan) {
        this.master = titan;
        // A null titan stores 0, the same value getMaster treats as having no owner.
        this.field_70180_af.func_187227_b(OWNER_ID, titan == null ? 0 : titan.func_145782_y());
    }

    public void setOwnerID(int ownerId) {
        this.field_70180_af.func_187227_b(OWNER_ID, ownerId);
    }

    // ---------------- NBT 序列化 ----------------
    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.setMinionType(tag.func_74762_e("MinionType"));
        // Only the id is restored here; master stays null until getMaster resolves the id on the
        // server.
        this.setOwnerID(tag.func_74762_e("OwnerID"));
        this.setDie(tag.func_74767_n("Die"));
        this.ownerlessTicks = tag.func_74762_e("OwnerlessTicks");
        this.deathTicks = tag.func_74762_e("DeathTicks");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
        tag.func_74768_a("OwnerID", this.field_70180_af.func_187225_a(OWNER_ID));
        tag.func_74757_a("Die", this.getDie());
        tag.func_74768_a("OwnerlessTicks", this.ownerlessTicks);
        tag.func_74768_a("DeathTicks", this.deathTicks);
    }

    // ---------------- 战斗 ----------------
    @Override
    public boolean func_70652_k(Entity entity) {
        // Sets the local timer and broadcasts status byte 4, so func_70103_a on clients sets the
        // same 15-tick attack animation and plays the wood-crush sound.
        this.attackAnimationTicks = 15;
        this.field_70170_p.func_72960_a(this, (byte)4);
        return super.func_70652_k(entity);
    }

    @Override
    public void func_70103_a(byte id) {
        if (id == 4) {
            this.attackAnimationTicks = 15;
            this.func_184185_a(TheTitansNeoSounds.TITAN_CRUSH_WOOD.get(), 1.5f, 0.8f);
        } else if (id == 66) {
            // Id 66 is broadcast by the damage override whenever a hit is refused outside the
            // dying phase.
            this.invulnerabilityAnimationTicks = 8;
        } else {
            super.func_70103_a(id);
        }
    }

    @Override
    public void func_70636_d() {
        // Both timers stop at 0 and never go negative; they are decremented before the lifecycle
        // step and before the parent's tick.
        if (this.attackAnimationTicks > 0) --this.attackAnimationTicks;
        if (this.invulnerabilityAnimationTicks > 0) --this.invulnerabilityAnimationTicks;
        this.tickOwnerLifecycle();
        super.func_70636_d();
    }

    private void tickOwnerLifecycle() {
        EntityTitan owner = this.getMaster();
        if (owner != null && !owner.field_70128_L) {
            this.ownerlessTicks = 0;
            // A creaking-titan owner whose getAnimationID is 12 and whose getAnimationTick is at
            // least 70 marks this minion as dying while the owner is still alive.
            if (owner instanceof EntityCreakingTitan
                    && owner.getAnimationID() == 12 && owner.getAnimationTick() >= 70) {
                this.setDie(true);
            }
        } else if (!this.field_70170_p.field_72995_K) {
            // Counted only while field_72995_K is false, the same condition that gates removal
            // below.
            ++this.ownerlessTicks;
        }
        // The check runs every tick, so an OwnerlessTicks value of 600 or more loaded from NBT
        // sets DIE on the first tick.
        if (this.ownerlessTicks >= 600) this.setDie(true);
        if (this.getDie()) {
            // While dying, horizontal motion is zeroed and an upward 0.05 is forced every tick;
            // after 80 dying ticks, func_70106_y is called where field_72995_K is false.
            this.field_70159_w = 0.0;
            this.field_70181_x = 0.05;
            this.field_70179_y = 0.0;
            ++this.deathTicks;
            if (this.deathTicks >= 80 && !this.field_70170_p.field_72995_K) this.func_70106_y();
        } else if (this.func_110143_aJ() < this.func_110138_aP()) {
            this.func_70606_j(this.func_110138_aP());
        }
    }

    public int getAttackAnimationTicks() {
        return this.attackAnimationTicks;
    }

    public int getInvulnerabilityAnimationTicks() {
        return this.invulnerabilityAnimationTicks;
    }

    // ---------------- 目标 ----------------
    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        // Targets that canAttackEntity rejects are dropped silently and the current target is
        // kept.
        if (!this.canAttackEntity(target, true)) return;
        super.func_70624_b(target);
    }

    // ---------------- 伤害 ----------------
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // 未进入死亡阶段时免疫伤害，只反击攻击者并播放无敌动画
        if (!this.getDie()) {
            // Retargeting and event 66 happen only when func_76346_g is living; sources with no
            // living entity are still refused.
            if (source.func_76346_g() instanceof EntityLivingBase) {
                this.func_70624_b((EntityLivingBase) source.func_76346_g());
                this.field_70170_p.func_72960_a(this, (byte)66);
            }
            return false;
        }
        // Even while dying, team damage and hits from creaking titans or other strengthened
        // creakings are refused.
        if (IMinion.isTitanTeamDamageSource(source)
                || source.func_76346_g() instanceof EntityCreakingTitan
                || source.func_76346_g() instanceof EntityStrengthenCreaking) {
            return false;
        }
        // Any other living attacker becomes the target before the damage is passed to the parent.
        if (source.func_76346_g() instanceof EntityLivingBase) {
            this.func_70624_b((EntityLivingBase) source.func_76346_g());
        }
        return super.func_70097_a(source, amount);
    }

    // ---------------- 音效 ----------------
    @Override
    protected SoundEvent func_184639_G() {
        return TheTitansNeoSounds.TITAN_CREAKING_LIVING.get();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return TheTitansNeoSounds.TITAN_CREAKING_HURT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_CREAKING_DEATH.get();
    }

    @Override
    protected float func_70599_aP() {
        return 3.0f;
    }
}
