// Stand-in for the host (1.17+ DamageSource): the same damage kind as the 1.12 class it extends.
package net.minecraft.world.damagesource;

import net.minecraft.entity.Entity;

public class DamageSource extends net.minecraft.util.DamageSource {
    public DamageSource(String type) { super(type); }

    public static DamageSource named(String type) { return new DamageSource(type); }

    /** A 1.12 source seen through the 1.17+ type: the same object where it already is one. */
    public static DamageSource of(net.minecraft.util.DamageSource source) {
        if (source instanceof DamageSource d) return d;
        DamageSource d = new DamageSource(source.func_76355_l());
        d.attacker = source.func_76346_g();
        return d;
    }

    public static DamageSource entity(String type, Entity attacker) {
        DamageSource d = new DamageSource(type);
        d.attacker = attacker;
        return d;
    }

    public String m_19385_() { return func_76355_l(); }
    public Entity m_7639_() { return func_76346_g(); }
    public Entity getEntity() { return func_76346_g(); }
}
