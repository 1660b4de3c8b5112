// Stand-in for the host (1.12 EntityLivingBase): health, attributes, effects, damage with invulnerability
// ticks, death and removal; each hook chains on to its 1.17+ names in LivingEntity.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class EntityLivingBase extends net.minecraft.world.entity.Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private float health;
    public int field_70172_ad;
    public int field_70725_aQ;
    public float field_110153_bc;
    public float field_70761_aq, field_70759_as;

    protected EntityLivingBase(EntityType<?> type, Level level) { super(type, level); initLiving(); }
    protected EntityLivingBase(World world) { super(world); initLiving(); }

    private void initLiving() {
        for (IAttribute a : new IAttribute[]{SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111266_c,
                SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_188791_g, SharedMonsterAttributes.field_189429_h}) {
            registerAttribute(a);
        }
        AttributeSupplier supplier = getType() == null ? null : DefaultAttributes.m_22297_(getType());
        if (supplier != null) supplier.values().forEach((a, v) -> registerAttribute(a).func_111128_a(v));
        func_110147_ax();
        health = func_110138_aP();
    }

    public IAttributeInstance registerAttribute(IAttribute a) {
        return attributes.computeIfAbsent(a, AttributeInstance::new);
    }

    /** 1.12 hook where a subclass registers and sets its attributes. */
    protected void func_110147_ax() { }
    public IAttributeInstance func_110148_a(IAttribute a) { return attributes.get(a); }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float h) { health = Math.max(0.0F, Math.min(h, func_110138_aP())); }
    public float func_110138_aP() {
        IAttributeInstance max = func_110148_a(SharedMonsterAttributes.field_111267_a);
        return max == null ? 20.0F : (float) max.func_111126_e();
    }
    public void func_70691_i(float amount) { if (health > 0.0F) func_70606_j(health + amount); }
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    /** Plain damage: refused while the invulnerability ticks are high and the hit is no harder than the last one. */
    protected boolean livingHurt(DamageSource source, float amount) {
        if (field_70128_L || health <= 0.0F) return false;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
        } else {
            func_70665_d(source, amount);
            field_70172_ad = 20;
        }
        field_110153_bc = amount;
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }
    /** 1.12 damageEntity: takes the amount off the health. */
    protected void func_70665_d(DamageSource source, float amount) { func_70606_j(health - amount); }
    public void func_70645_a(DamageSource source) { }
    protected void func_70609_aI() {
        if (++field_70725_aQ >= 20) func_70106_y();
    }
    public void func_70636_d() { }

    public void func_70690_d(PotionEffect effect) { effects.put(effect.func_188419_a(), effect); }
    public boolean func_70644_a(Potion p) { return effects.containsKey(p); }
    public void func_184589_d(Potion p) { effects.remove(p); }
    protected void tickEffects() {
        for (PotionEffect e : new java.util.ArrayList<>(effects.values())) {
            if (!e.func_76455_a(this)) effects.remove(e.func_188419_a(), e);
        }
    }
}
