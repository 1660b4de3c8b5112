// Stand-in for the host (1.17+ LivingEntity): the 1.12 hooks chained on to their 1.17+ names, plain movement
// (motion, gravity down to the ground, friction).
package net.minecraft.world.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends EntityLivingBase {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    protected LivingEntity(World world) { super(world); }

    @Override public void tick() {
        super.tick();
        if (field_70172_ad > 0) field_70172_ad--;
        tickEffects();
        if (func_110143_aJ() <= 0.0F) func_70609_aI();
        else func_70636_d();
    }

    @Override public boolean hurt(DamageSource source, float amount) { return livingHurt(source, amount); }

    @Override public void func_70645_a(net.minecraft.util.DamageSource source) { m_6667_(DamageSource.of(source)); }
    public void m_6667_(DamageSource source) { die(source); }
    public void die(DamageSource source) { }

    @Override protected void func_70609_aI() { m_6153_(); }
    protected void m_6153_() { tickDeath(); }
    protected void tickDeath() { super.func_70609_aI(); }

    @Override public void func_70636_d() { m_8107_(); }
    public void m_8107_() { aiStep(); }
    public void aiStep() {
        if (!field_70170_p.field_72995_K) m_6140_();
        travel();
    }
    protected void m_6140_() { serverAiStep(); }
    protected void serverAiStep() { }
    public boolean func_189652_ae() { return false; }

    /** Plain movement: motion is applied, gravity pulls down to the world's ground, friction slows. */
    protected void travel() {
        if (!func_189652_ae()) field_70181_x -= 0.08D;
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
        double ground = field_70170_p.groundHeight();
        field_70122_E = field_70163_u <= ground;
        if (field_70122_E) { field_70163_u = ground; field_70181_x = 0.0D; }
        field_70159_w *= 0.91D; field_70181_x *= 0.98D; field_70179_y *= 0.91D;
    }

    public float m_21223_() { return func_110143_aJ(); }
    public float getHealth() { return func_110143_aJ(); }
    public void m_21153_(float h) { func_70606_j(h); }
    public float m_21233_() { return func_110138_aP(); }
    public float getMaxHealth() { return func_110138_aP(); }
    public void m_5634_(float amount) { func_70691_i(amount); }
    public AttributeInstance m_21051_(Attribute a) { return (AttributeInstance) func_110148_a(a); }
    public AttributeInstance getAttribute(Attribute a) { return m_21051_(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? 0.0D : i.func_111126_e(); }
    public boolean m_7292_(MobEffectInstance effect) { func_70690_d(effect); return true; }
    public boolean addEffect(MobEffectInstance effect) { return m_7292_(effect); }
}
