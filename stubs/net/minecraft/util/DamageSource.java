// Stand-in for the host (1.12 DamageSource): a kind of damage, with an optional attacker.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_180137_b = net.minecraft.world.damagesource.DamageSource.named("lightningBolt");
    public static final DamageSource field_76370_b = net.minecraft.world.damagesource.DamageSource.named("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76380_i = net.minecraft.world.damagesource.DamageSource.named("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = net.minecraft.world.damagesource.DamageSource.named("generic").func_76348_h();
    public static final DamageSource field_76376_m = net.minecraft.world.damagesource.DamageSource.named("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = net.minecraft.world.damagesource.DamageSource.named("wither").func_76348_h();

    public final String field_76373_n;
    private boolean fire, magic, explosion, projectile, creative;
    protected Entity attacker;

    public DamageSource(String type) { this.field_76373_n = type; }

    public String func_76355_l() { return field_76373_n; }
    public Entity func_76346_g() { return attacker; }
    public Entity func_76364_f() { return attacker; }
    public boolean func_76347_k() { return fire; }
    public boolean func_82725_o() { return magic; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_76357_e() { return creative; }
    /** Bypasses armour; armour takes nothing off here, so there is nothing to record. */
    public DamageSource func_76348_h() { return this; }
    public DamageSource func_76361_j() { fire = true; return this; }
    public DamageSource func_82726_p() { magic = true; return this; }
    public DamageSource func_94540_d() { explosion = true; return this; }
    public DamageSource func_76359_i() { creative = true; return this; }
    @Override public String toString() { return field_76373_n; }
}
