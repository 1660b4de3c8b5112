// Stand-in for the host (1.17+ LivingEntity): the living hooks under 1.17+ names and the plain living behaviour: damage
// through armour and absorption with invulnerability ticks, death and removal, effects ticking, equipment
// modifiers, jumping, gravity down to the ground and friction; the body and head yaw twins kept equal.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.World;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public abstract class LivingEntity extends EntityLivingBase {
    public float yBodyRot, f_20883_;
    public float yHeadRot, f_20885_;
    public int f_20919_;
    public float f_20900_, f_20902_;
    private float twinBody, twinHead, twinStrafe, twinForward;
    private int twinDeathTime;
    private final java.util.Map<EntityEquipmentSlot, ItemStack> appliedEquipment = new java.util.HashMap<>();
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private int recentlyHit, noJumpDelay;
    private float speed;
    private boolean dead;
    private int aiStepDepth, tickDeathDepth, fallDepth, absorbDepth, attackDepth;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World level) { super(type, level); }
    protected LivingEntity(World world) { super(world); }

    @Override public void syncTwins() {
        super.syncTwins();
        float body = field_70761_aq != twinBody ? field_70761_aq : f_20883_ != twinBody ? f_20883_ : yBodyRot;
        field_70761_aq = f_20883_ = yBodyRot = twinBody = body;
        float head = field_70759_as != twinHead ? field_70759_as : f_20885_ != twinHead ? f_20885_ : yHeadRot;
        field_70759_as = f_20885_ = yHeadRot = twinHead = head;
        int death = field_70725_aQ != twinDeathTime ? field_70725_aQ : f_20919_;
        field_70725_aQ = f_20919_ = twinDeathTime = death;
        float strafe = field_70702_br != twinStrafe ? field_70702_br : f_20900_;
        field_70702_br = f_20900_ = twinStrafe = strafe;
        float forward = field_191988_bg != twinForward ? field_191988_bg : f_20902_;
        field_191988_bg = f_20902_ = twinForward = forward;
    }
    public void m_5618_(float yaw) { setYBodyRot(yaw); }
    public void setYBodyRot(float yaw) { syncTwins(); field_70761_aq = f_20883_ = yBodyRot = twinBody = yaw; }

    /** One living tick: timers, effects, equipment, the death tick while dead, the aiStep chain, and the body turning. */
    @Override protected void hostTick() {
        super.hostTick();
        syncTwins();
        if (field_70172_ad > 0) field_70172_ad--;
        if (recentlyHit > 0) recentlyHit--;
        updateEquipment();
        func_70679_bo();
        updateActiveHand();
        syncTwins();
        if (func_110143_aJ() <= 0.0F) func_70609_aI();
        func_70636_d();
        syncTwins();
        double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
        float body = dx * dx + dz * dz > 2.5E-7D ? field_70177_z : field_70761_aq;
        float off = MathHelper.func_76142_g(field_70759_as - body);
        if (off < -75.0F) body = field_70759_as + 75.0F;
        if (off > 75.0F) body = field_70759_as - 75.0F;
        field_70761_aq = body;
        syncTwins();
    }

    /** Each slot's item attribute modifiers are on the entity while it is held or worn. */
    protected void updateEquipment() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack now = func_184582_a(slot), before = appliedEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            // Slots are compared by object identity, so a new stack with equal contents still
            // swaps the modifiers out and back in; 1.12 compares the old and new stacks by content
            // here.
            if (now == before) continue;
            applyModifiers(before.func_111283_C(slot), false);
            applyModifiers(now.func_111283_C(slot), true);
            appliedEquipment.put(slot, now);
        }
        if (func_110143_aJ() > func_110138_aP()) func_70606_j(func_110138_aP());
    }
    private void applyModifiers(Multimap<String, AttributeModifier> modifiers, boolean add) {
        modifiers.forEach((name, modifier) -> {
            IAttributeInstance instance = attributeNamed(name);
            if (instance == null) return;
            if (add) instance.func_111121_a(modifier); else instance.func_111124_b(modifier);
        });
    }

    /** A living entity killed by command takes out-of-world damage without limit, so it dies its own way. */
    @Override public void kill() { func_70097_a(net.minecraft.util.DamageSource.field_76380_i, Float.MAX_VALUE); }
    /** Plain damage: armour and magic absorption, refused while invulnerable and no harder than the last hit. */
    @Override protected boolean hostHurt(DamageSource source, float amount) {
        syncTwins();
        if (func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && func_70644_a(MobEffects.field_76426_n)) return false;
        field_70721_aZ = 1.5F;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
        } else {
            field_70172_ad = 20;
            func_70665_d(source, amount);
        }
        field_110153_bc = amount;
        syncTwins();
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = field_70173_aa;
        }
        if (attacker instanceof EntityPlayer) recentlyHit = 100;
        if (attacker != null) {
            double dx = attacker.field_70165_t - field_70165_t, dz = attacker.field_70161_v - field_70161_v;
            field_70739_aP = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI) - field_70177_z);
            knockBack(0.4F, dx, dz);
        } else {
            field_70739_aP = (int) (Math.random() * 2.0D) * 180;
        }
        // Death follows at zero health with no check for a held totem of undying, and the damage
        // above was never checked against a raised shield; the host's damage handling has both.
        if (func_110143_aJ() <= 0.0F) {
            playSound(func_184615_bR());
            func_70645_a(source);
        } else {
            playSound(func_184601_bQ(source));
        }
        return true;
    }
    private void playSound(net.minecraft.util.SoundEvent sound) {
        if (sound != null) func_184185_a(sound, func_70599_aP(), getVoicePitch());
    }
    /** 1.12 damageEntity: armour, then magic absorption, then the absorption hearts, then the health. */
    @Override protected void func_70665_d(DamageSource source, float amount) {
        // Armour reduces the damage here without wearing any durability, unlike 1.12, which
        // damages the worn armour pieces as it applies this reduction.
        if (!source.func_76363_c()) {
            float armor = func_70658_aO(), toughness = (float) func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e();
            float f = 2.0F + toughness / 4.0F;
            float f1 = MathHelper.func_76131_a(armor - amount / f, armor * 0.2F, 20.0F);
            amount = amount * (1.0F - f1 / 25.0F);
        }
        amount = func_70672_c(source, amount);
        float absorbed = Math.min(amount, func_110139_bj());
        func_110149_m(func_110139_bj() - absorbed);
        amount -= absorbed;
        if (amount > 0.0F) func_70606_j(func_110143_aJ() - amount);
    }
    /** The hit pushes away from the attacker, less by the knockback resistance. */
    private void knockBack(float strength, double dx, double dz) {
        strength *= 1.0D - func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e();
        if (strength <= 0.0F) return;
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1.0E-4D) return;
        field_70160_al = true;
        field_70159_w = field_70159_w / 2.0D - dx / d * strength;
        field_70179_y = field_70179_y / 2.0D - dz / d * strength;
        if (field_70122_E) field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
    }

    @Override protected float func_70672_c(DamageSource source, float amount) {
        if (absorbDepth > 0) return hostMagicAbsorb(source, amount);
        absorbDepth++;
        try { return m_6515_(net.minecraft.world.damagesource.DamageSource.of(source), amount); } finally { absorbDepth--; }
    }
    protected float m_6515_(net.minecraft.world.damagesource.DamageSource source, float amount) { return getDamageAfterMagicAbsorb(source, amount); }
    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) { return hostMagicAbsorb(source, amount); }
    /** Resistance takes a fifth off per level, unless the damage is absolute. */
    private float hostMagicAbsorb(DamageSource source, float amount) {
        // Only the Resistance effect reduces damage here; the host also cuts it by the protection
        // enchantments on worn armour.
        if (source.func_151517_h() || !func_70644_a(MobEffects.field_76429_m)) return amount;
        int level = func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1;
        return Math.max(0.0F, amount * (25 - level * 5) / 25.0F);
    }

    @Override public int func_70658_aO() { return m_21230_(); }
    public int m_21230_() { return getArmorValue(); }
    public int getArmorValue() { return MathHelper.func_76128_c(func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e()); }

    @Override public void func_70645_a(DamageSource source) { die(source); }
    /** Death: once, the loot drops on the server. */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (!field_70170_p.field_72995_K) m_6668_(net.minecraft.world.damagesource.DamageSource.of(source));
        field_70170_p.func_72960_a(this, (byte) 3);
    }
    protected void m_6668_(net.minecraft.world.damagesource.DamageSource source) { dropAllDeathLoot(source); }
    /**
     * The looting level passed on is always 0, where the host takes it from the killer's weapon.
     */
    protected void dropAllDeathLoot(DamageSource source) { func_184610_a(recentlyHit > 0, 0, source); m_7472_(net.minecraft.world.damagesource.DamageSource.of(source), 0, recentlyHit > 0); }
    protected void m_7472_(net.minecraft.world.damagesource.DamageSource source, int looting, boolean recentlyHit) { }

    @Override protected void func_70609_aI() {
        if (tickDeathDepth > 0) { hostTickDeath(); return; }
        tickDeathDepth++;
        try { m_6153_(); } finally { tickDeathDepth--; }
    }
    protected void m_6153_() { tickDeath(); }
    protected void tickDeath() { hostTickDeath(); }
    /** Twenty ticks after death the body is removed, leaving its experience when a player hit it lately. */
    private void hostTickDeath() {
        field_70725_aQ++;
        syncTwins();
        if (field_70725_aQ < 20 || field_70128_L) return;
        if (!field_70170_p.field_72995_K && recentlyHit > 0) {
            for (int xp = func_70693_a(null); xp > 0; ) {
                int orb = EntityXPOrb.func_70527_a(xp);
                xp -= orb;
                field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, orb));
            }
        }
        m_142687_(RemovalReason.KILLED);
    }
    /** The experience a kill gives; a plain living entity gives none. */
    protected int func_70693_a(EntityPlayer player) { return 0; }

    @Override public void func_70636_d() {
        if (aiStepDepth > 0) { hostAiStep(); return; }
        aiStepDepth++;
        try { m_8107_(); } finally { aiStepDepth--; }
    }
    public void m_8107_() { aiStep(); }
    public void aiStep() { hostAiStep(); }
    /** Jumping, the server AI (none while dead), then the travel with the move input, and pushing against other entities. */
    protected void hostAiStep() {
        if (noJumpDelay > 0) noJumpDelay--;
        syncTwins();
        if (jumping && field_70122_E && noJumpDelay == 0) {
            m_6135_();
            noJumpDelay = 10;
        }
        if (func_110143_aJ() <= 0.0F) {
            jumping = false;
            field_70702_br = field_191988_bg = 0.0F;
        } else if (!field_70170_p.field_72995_K) func_70626_be();
        syncTwins();
        field_70702_br *= 0.98F;
        field_191988_bg *= 0.98F;
        syncTwins();
        func_191986_a(field_70702_br, 0.0F, field_191988_bg);
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ())) {
            if (e.func_70104_M()) e.func_70108_f(this);
        }
    }
    @Override protected void func_70626_be() { m_6140_(); }
    protected void m_6140_() { serverAiStep(); }
    protected void serverAiStep() { }

    /** Plain travel: the input turned by the yaw, the plain movement, gravity and friction. */
    @Override public void func_191986_a(float strafe, float vertical, float forward) {
        // Ground friction is fixed at the default block slipperiness of 0.6, where the host reads
        // it from the block underneath, so ice acts as plain ground here.
        float friction = field_70122_E ? 0.6F * 0.91F : 0.91F;
        float accel = field_70122_E ? getSpeed() * (0.16277136F / (friction * friction * friction)) : 0.02F;
        moveRelative(accel, new Vec3d(strafe, vertical, forward));
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        if (!func_189652_ae()) field_70181_x -= 0.08D;
        field_70181_x *= 0.98D;
        field_70159_w *= friction;
        field_70179_y *= friction;
        field_184618_aE = field_70721_aZ;
        double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
        float limb = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        field_70721_aZ += (limb - field_70721_aZ) * 0.4F;
        f_20924_ = field_70721_aZ;
        field_184619_aG += field_70721_aZ;
    }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    public void m_6135_() { jumpFromGround(); }
    public void jumpFromGround() { func_70664_aZ(); }
    @Override protected void func_70664_aZ() {
        // There is no sprint boost: 1.12 also pushes a sprinting entity 0.2 forward along its yaw
        // when it jumps.
        field_70181_x = 0.42D;
        if (func_70644_a(MobEffects.field_76430_j)) field_70181_x += (func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F;
        field_70160_al = true;
    }
    public void setJumping(boolean jumping) { this.jumping = jumping; }

    @Override public void func_180430_e(float distance, float multiplier) {
        if (fallDepth > 0) { hostFall(distance, multiplier); return; }
        fallDepth++;
        try { super.func_180430_e(distance, multiplier); } finally { fallDepth--; }
    }
    @Override public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return hostFall(distance, multiplier); }
    /** A fall of more than three blocks hurts one point per further block. */
    private boolean hostFall(float distance, float multiplier) {
        float jump = func_70644_a(MobEffects.field_76430_j) ? func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1 : 0;
        int damage = (int) Math.ceil((distance - 3.0F - jump) * multiplier);
        if (damage <= 0) return false;
        func_70097_a(DamageSource.field_76379_h, damage);
        return true;
    }

    @Override protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource source) { return m_7975_(source == null ? null : net.minecraft.world.damagesource.DamageSource.of(source)); }
    protected net.minecraft.util.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource source) { return null; }
    @Override protected net.minecraft.util.SoundEvent func_184615_bR() { return m_5592_(); }
    protected net.minecraft.util.SoundEvent m_5592_() { return null; }
    @Override protected float func_70599_aP() { return m_6121_(); }
    public float m_6121_() { return 1.0F; }
    public float getVoicePitch() { return m_6100_(); }
    public float m_6100_() { return func_70647_i(); }

    public float m_6134_() { return getScale(); }
    public float getScale() { return isBaby() ? 0.5F : 1.0F; }

    public boolean isBaby() { return m_6162_(); }
    public boolean m_6162_() { return func_70631_g_(); }

    public boolean m_142582_(Entity other) { return hasLineOfSight(other); }
    public boolean hasLineOfSight(Entity other) { return func_70685_l(other); }
    public boolean m_142065_() { return !(this instanceof EntityPlayer p && p.func_175149_v()) && isAlive(); }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public boolean m_6779_(LivingEntity target) { return canAttack(target); }
    /**
     * Attacking a player is allowed on Peaceful here, where the host's canAttack refuses that
     * case.
     */
    public boolean canAttack(EntityLivingBase target) { return ((LivingEntity) target).m_142065_() && !(target instanceof EntityPlayer p && p.func_184812_l_()); }
    public boolean m_6549_(EntityType<?> type) { return canAttackType(type); }
    public boolean canAttackType(EntityType<?> type) { return true; }

    /** The melee chain, entered like the damage chain. */
    @Override public boolean func_70652_k(Entity target) {
        if (attackDepth > 0) return hostDoHurtTarget(target);
        attackDepth++;
        try { return m_7327_((net.minecraft.world.entity.Entity) target); } finally { attackDepth--; }
    }
    public boolean m_7327_(net.minecraft.world.entity.Entity target) { return doHurtTarget(target); }
    public boolean doHurtTarget(Entity target) { return hostDoHurtTarget(target); }
    /** A plain living entity deals no melee damage of its own; a mob hits with its attack damage. */
    protected boolean hostDoHurtTarget(Entity target) {
        // The host's plain LivingEntity.doHurtTarget deals no damage and returns false, while here
        // any entity with an attack damage attribute hits; enchantment damage and fire aspect are
        // not added as the host's mob adds them.
        IAttributeInstance damage = func_110148_a(SharedMonsterAttributes.field_111264_e);
        if (damage == null) return false;
        boolean hit = target.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), (float) damage.func_111126_e());
        // Knockback of 0.5 and the 0.6 slowdown follow every hit, where the host's mob applies
        // them only when its attack knockback is positive.
        if (hit && target instanceof LivingEntity living) {
            living.knockBack(0.5F, field_70165_t - target.field_70165_t, field_70161_v - target.field_70161_v);
            field_70159_w *= 0.6D;
            field_70179_y *= 0.6D;
        }
        return hit;
    }

    public float m_21223_() { return func_110143_aJ(); }
    public float getHealth() { return func_110143_aJ(); }
    public void m_21153_(float h) { func_70606_j(h); }
    public float m_21233_() { return func_110138_aP(); }
    public float getMaxHealth() { return func_110138_aP(); }
    public void m_5634_(float amount) { func_70691_i(amount); }
    public AttributeInstance m_21051_(Attribute a) { return (AttributeInstance) func_110148_a(a); }
    public AttributeInstance getAttribute(Attribute a) { return m_21051_(a); }
    public double m_21133_(Attribute a) { return func_110148_a(a).func_111126_e(); }
    public double getAttributeBaseValue(IAttribute a) { return func_110148_a(a).func_111125_b(); }

    public boolean m_7292_(MobEffectInstance effect) { return addEffect(effect); }
    public boolean addEffect(PotionEffect effect) { return addEffect(effect, null); }
    /**
     * The source is ignored, and the result is true whenever the effect can apply, while the host
     * answers false when an existing effect is left unchanged.
     */
    public boolean addEffect(PotionEffect effect, Entity source) {
        boolean applies = func_70687_e(effect);
        func_70690_d(effect);
        return applies;
    }
    public boolean canBeAffected(PotionEffect effect) { return func_70687_e(effect); }

    public net.minecraft.world.item.ItemStack m_21205_() { return modernStack(EntityEquipmentSlot.MAINHAND); }
    /** A slot read under a 1.17+ name holds a 1.17+ stack: a 1.12 one there is replaced by its copy. */
    private net.minecraft.world.item.ItemStack modernStack(EntityEquipmentSlot slot) {
        // Reading the main hand can write to the slot, replacing a 1.12 stack there with its copy,
        // which the host's getter never does.
        ItemStack stack = func_184582_a(slot);
        if (stack instanceof net.minecraft.world.item.ItemStack modern) return modern;
        net.minecraft.world.item.ItemStack copy = new net.minecraft.world.item.ItemStack(stack.func_77973_b(), stack.func_190916_E());
        copy.func_77964_b(stack.func_77952_i());
        copy.func_77982_d(stack.func_77978_p());
        func_184201_a(slot, copy);
        return copy;
    }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { func_184201_a(EntityEquipmentSlot.of(slot), stack); }
    public void m_6674_(InteractionHand hand) { func_184609_a(EnumHand.of(hand)); }
}
