// Stand-in for the host (1.17+ DamageSource): the same damage kind as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.damagesource;

import net.minecraft.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource extends net.minecraft.util.DamageSource {
    public DamageSource(String type) { super(type); }

    public static DamageSource named(String type) { return new DamageSource(type); }

    /** A 1.12 source seen through the 1.17+ type: the same object where it already is one. */
    public static DamageSource of(net.minecraft.util.DamageSource source) {
        if (source == null || source instanceof DamageSource) return (DamageSource) source;
        DamageSource d = new DamageSource(source.func_76355_l());
        d.copyFrom(source);
        return d;
    }

    public static DamageSource entity(String type, Entity attacker) { return caused(new DamageSource(type), attacker, attacker); }

    public static DamageSource m_19370_(LivingEntity mob) { return (DamageSource) func_76358_a(mob); }
    public static DamageSource m_19373_(LivingEntity cause) { return (DamageSource) func_188405_b(cause); }

    public String m_19385_() { return func_76355_l(); }
    public net.minecraft.world.entity.Entity m_7639_() { return func_76346_g() instanceof net.minecraft.world.entity.Entity e ? e : null; }
    public Entity getEntity() { return func_76346_g(); }
    public Entity m_7640_() { return func_76364_f(); }
    public boolean m_19372_() { return func_94541_c(); }
    public boolean m_19384_() { return func_76347_k(); }
    public boolean m_19387_() { return func_82725_o(); }
}
