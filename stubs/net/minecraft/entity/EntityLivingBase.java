// Stand-in for the host (1.12 EntityLivingBase): health and absorption, attributes, effects, equipment, hands (an item
// in use counts down, finishes or is let go) and the 1.12 names of the living hooks; each hook chains on to its 1.17+
// names in LivingEntity, which holds the behaviour.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public abstract class EntityLivingBase extends net.minecraft.world.entity.Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<>();
    protected final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    protected final Map<EntityEquipmentSlot, ItemStack> equipment = new LinkedHashMap<>();
    protected float health;
    private float absorption;
    public int field_70725_aQ;
    public float field_110153_bc;
    public float field_70739_aP;
    public float field_70761_aq, field_70759_as;
    public float field_70702_br, field_191988_bg;
    public float field_70721_aZ, field_184618_aE, field_184619_aG;
    /** 1.17+ twin of the limb swing amount (field_70721_aZ), set with it. */
    public float f_20924_;
    protected boolean jumping;
    protected EnumHand activeHand;
    protected ItemStack activeStack = ItemStack.field_190927_a;
    protected int activeUseCount;

    protected EntityLivingBase(EntityType<?> type, World level) { super(type, level); initLiving(); }
    protected EntityLivingBase(World world) { super(world); initLiving(); }

    /** The attributes every living entity has, then the type's defaults (which it must have), then the 1.12 hook; full health. */
    private void initLiving() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) equipment.put(slot, ItemStack.field_190927_a);
        func_110140_aT(SharedMonsterAttributes.field_111267_a);
        func_110140_aT(SharedMonsterAttributes.field_111266_c);
        func_110140_aT(SharedMonsterAttributes.field_111263_d);
        func_110140_aT(SharedMonsterAttributes.field_188791_g);
        func_110140_aT(SharedMonsterAttributes.field_189429_h);
        AttributeSupplier supplier = getType() == null ? null : DefaultAttributes.m_22297_(getType());
        // The host refuses a living entity whose type was given no attributes.
        if (getType() != null && supplier == null) throw new IllegalStateException("Entity " + getType() + " has no attributes");
        if (supplier != null) supplier.values().forEach((a, v) -> func_110140_aT(a).func_111128_a(v));
        func_110147_ax();
        health = func_110138_aP();
    }

    /** Registers an attribute on this entity, or returns it where it already is. */
    protected IAttributeInstance func_110140_aT(IAttribute a) { return attributes.computeIfAbsent(a, AttributeInstance::new); }
    /** 1.12 hook where a subclass registers and sets its attributes. */
    protected void func_110147_ax() { }
    /** A 1.12 class's own base value for the attribute, unless the entity's type registered one. */
    protected void setClassBaseValue(IAttribute a, double value) {
        AttributeSupplier supplier = getType() == null ? null : DefaultAttributes.m_22297_(getType());
        if (supplier == null || !supplier.values().containsKey(a)) func_110140_aT(a).func_111128_a(value);
    }
    public IAttributeInstance func_110148_a(IAttribute a) { return attributes.get(a); }
    protected IAttributeInstance attributeNamed(String name) {
        for (IAttributeInstance i : attributes.values()) if (i.func_111123_a().func_111108_a().equals(name)) return i;
        return null;
    }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0.0F, Math.min(h, func_110138_aP())); }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public void func_70691_i(float amount) { if (health > 0.0F) func_70606_j(health + amount); }
    public float func_110139_bj() { return absorption; }
    public void func_110149_m(float amount) { absorption = Math.max(0.0F, amount); }
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    public Random func_70681_au() { return field_70146_Z; }

    public abstract void func_70645_a(DamageSource source);
    protected abstract void func_70609_aI();
    public abstract void func_70636_d();
    protected abstract void func_70626_be();
    /** 1.12 damageEntity: armour and effects, then the health. */
    protected abstract void func_70665_d(DamageSource source, float amount);
    public abstract int func_70658_aO();
    protected abstract float func_70672_c(DamageSource source, float amount);
    /** 1.12 dropLoot: the items a dying entity drops. */
    protected void func_184610_a(boolean recentlyHit, int looting, DamageSource source) { func_70628_a(recentlyHit, looting); }
    protected void func_70628_a(boolean recentlyHit, int looting) { }
    protected abstract void func_70664_aZ();
    public boolean func_70631_g_() { return false; }
    public boolean func_70662_br() { return false; }
    public boolean func_70617_f_() { return false; }
    public abstract boolean func_70652_k(Entity target);
    protected abstract SoundEvent func_184601_bQ(DamageSource source);
    protected abstract SoundEvent func_184615_bR();
    protected abstract float func_70599_aP();
    protected float func_70647_i() {
        return func_70631_g_() ? (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.5F : (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }
    /** 1.12 travel: the move input turned into motion, then the plain movement. */
    public abstract void func_191986_a(float strafe, float vertical, float forward);

    /** Another entity in the world can be seen when no block stops the line between the two pairs of eyes. */
    public boolean func_70685_l(Entity other) {
        return other != null && other.field_70170_p == field_70170_p && field_70170_p.func_72933_a(
                new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v),
                new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
    }
    @Override public boolean func_70067_L() { return !field_70128_L; }
    @Override public boolean func_70104_M() { return func_70089_S() && !func_70617_f_(); }

    /** A new effect, or a stronger or longer one, takes the place of the old; the potion's modifiers follow it. */
    public void func_70690_d(PotionEffect effect) {
        if (!func_70687_e(effect)) return;
        Potion potion = effect.func_188419_a();
        PotionEffect old = effects.get(potion);
        if (old != null && (effect.func_76458_c() < old.func_76458_c() || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() <= old.func_76459_b())) return;
        if (old != null) potion.removeModifiers(this, old.func_76458_c());
        effects.put(potion, effect);
        potion.applyModifiers(this, effect.func_76458_c());
    }
    public boolean func_70687_e(PotionEffect effect) { return true; }
    public java.util.Collection<PotionEffect> func_70651_bq() { return effects.values(); }
    public boolean func_70644_a(Potion p) { return effects.containsKey(p); }
    public PotionEffect func_70660_b(Potion p) { return effects.get(p); }
    public void func_184589_d(Potion p) {
        PotionEffect removed = effects.remove(p);
        if (removed != null) p.removeModifiers(this, removed.func_76458_c());
    }
    /** Each effect ticks; one that runs out comes off with its modifiers. */
    protected void func_70679_bo() {
        for (PotionEffect e : new ArrayList<>(effects.values())) {
            if (!e.func_76455_a(this) && effects.remove(e.func_188419_a(), e)) e.func_188419_a().removeModifiers(this, e.func_76458_c());
        }
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment.get(slot); }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.field_190927_a : stack); }
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }
    public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); }
    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }
    public void func_184611_a(EnumHand hand, ItemStack stack) { func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack); }

    /** Forge's swing: the held item hears of it first (and may take it over); the arm itself is only drawn by clients. */
    public void func_184609_a(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b()) stack.func_77973_b().onEntitySwing(this, stack);
    }
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            activeHand = hand;
            activeStack = stack;
            activeUseCount = stack.func_77988_m();
        }
    }
    public boolean func_184587_cr() { return !activeStack.func_190926_b(); }
    public int func_184612_cw() { return func_184587_cr() ? activeStack.func_77988_m() - activeUseCount : 0; }
    public int func_184605_cv() { return activeUseCount; }
    /** Letting go of the use button: the item in use hears how many ticks were left. */
    public void func_184597_cx() {
        if (func_184587_cr()) activeStack.func_77974_b(field_70170_p, this, activeUseCount);
        func_184602_cy();
    }
    public void func_184602_cy() {
        activeHand = null;
        activeStack = ItemStack.field_190927_a;
        activeUseCount = 0;
    }
    /** The item in use counts down while still held, and finishes when the count runs out. */
    protected void updateActiveHand() {
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != activeStack) { func_184602_cy(); return; }
        if (--activeUseCount <= 0 && !field_70170_p.field_72995_K) {
            EnumHand hand = activeHand;
            ItemStack result = activeStack.func_77950_b(field_70170_p, this);
            func_184602_cy();
            func_184611_a(hand, result);
        }
    }

    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }
}
