// Stand-in for the host (1.12 DamageSource): a kind of damage with its flags and its true and direct entities.
// The vanilla sources, under both dialects' names, are 1.17+ DamageSource objects declared here once.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DamageSource {
    public static final net.minecraft.world.damagesource.DamageSource f_19306_ = vanilla("lightningBolt");
    public static final net.minecraft.world.damagesource.DamageSource f_19307_ = (net.minecraft.world.damagesource.DamageSource) vanilla("onFire").func_76348_h().func_76361_j();
    public static final net.minecraft.world.damagesource.DamageSource f_19308_ = (net.minecraft.world.damagesource.DamageSource) vanilla("lava").func_76361_j();
    public static final net.minecraft.world.damagesource.DamageSource f_19312_ = (net.minecraft.world.damagesource.DamageSource) vanilla("starve").func_76348_h().func_151518_m();
    public static final net.minecraft.world.damagesource.DamageSource f_19315_ = (net.minecraft.world.damagesource.DamageSource) vanilla("fall").func_76348_h();
    public static final net.minecraft.world.damagesource.DamageSource f_19317_ = (net.minecraft.world.damagesource.DamageSource) vanilla("outOfWorld").func_76348_h().func_76359_i();
    public static final net.minecraft.world.damagesource.DamageSource f_19318_ = (net.minecraft.world.damagesource.DamageSource) vanilla("generic").func_76348_h();
    public static final net.minecraft.world.damagesource.DamageSource f_19319_ = (net.minecraft.world.damagesource.DamageSource) vanilla("magic").func_76348_h().func_82726_p();
    public static final net.minecraft.world.damagesource.DamageSource f_19320_ = (net.minecraft.world.damagesource.DamageSource) vanilla("wither").func_76348_h();

    public static final DamageSource field_180137_b = f_19306_;
    public static final DamageSource field_76370_b = f_19307_;
    public static final DamageSource field_76371_c = f_19308_;
    public static final DamageSource field_76366_f = f_19312_;
    public static final DamageSource field_76379_h = f_19315_;
    public static final DamageSource field_76380_i = f_19317_;
    public static final DamageSource field_76377_j = f_19318_;
    public static final DamageSource field_76376_m = f_19319_;
    public static final DamageSource field_82727_n = f_19320_;

    public final String field_76373_n;
    private boolean bypassArmor, bypassInvul, absolute, fire, magic, explosion, projectile;
    protected Entity directEntity;
    protected Entity attacker;

    public DamageSource(String type) { this.field_76373_n = type; }

    private static net.minecraft.world.damagesource.DamageSource vanilla(String type) { return new net.minecraft.world.damagesource.DamageSource(type); }
    protected static <T extends DamageSource> T caused(T source, Entity direct, Entity attacker) {
        DamageSource s = source;
        s.directEntity = direct;
        s.attacker = attacker;
        return source;
    }

    /**
     * Built as plain sources, so their death message names only the victim; the game builds these,
     * and the arrow and thrown sources below, as entity sources whose message also names the
     * attacker.
     */
    public static DamageSource func_76358_a(EntityLivingBase mob) { return caused(vanilla("mob"), mob, mob); }
    public static DamageSource func_76365_a(EntityPlayer player) { return caused(vanilla("player"), player, player); }
    public static DamageSource func_76353_a(Entity arrow, Entity shooter) { return caused(vanilla("arrow"), arrow, shooter).func_76349_b(); }
    public static DamageSource func_76362_a(Entity fireball, Entity shooter) {
        // With no shooter the attacker stays null here, while the game's 1.12 class makes the
        // fireball itself the true source of that onFire damage.
        return caused(vanilla(shooter == null ? "onFire" : "fireball"), fireball, shooter).func_76361_j().func_76349_b();
    }
    public static DamageSource func_76356_a(Entity thrown, Entity thrower) { return caused(vanilla("thrown"), thrown, thrower).func_76349_b(); }
    public static DamageSource func_188405_b(EntityLivingBase cause) {
        return cause == null ? vanilla("explosion").func_76351_m().func_94540_d() : caused(vanilla("explosion.player"), cause, cause).func_76351_m().func_94540_d();
    }

    public String func_76355_l() { return field_76373_n; }
    public Entity func_76346_g() { return attacker; }
    public Entity func_76364_f() { return directEntity; }
    public boolean func_76363_c() { return bypassArmor; }
    public boolean func_76357_e() { return bypassInvul; }
    public boolean func_151517_h() { return absolute; }
    public boolean func_76347_k() { return fire; }
    public boolean func_82725_o() { return magic; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_76352_a() { return projectile; }

    public DamageSource func_76348_h() { bypassArmor = true; return this; }
    public DamageSource func_76359_i() { bypassInvul = true; return this; }
    public DamageSource func_151518_m() { absolute = true; return this; }
    public DamageSource func_76361_j() { fire = true; return this; }
    public DamageSource func_82726_p() { magic = true; return this; }
    public DamageSource func_94540_d() { explosion = true; return this; }
    public DamageSource func_76349_b() { projectile = true; return this; }
    /** Scales with difficulty; this host has one difficulty, so there is nothing to record. */
    public DamageSource func_76351_m() { return this; }

    /** There is no language table here: the message is the translation key with the victim's name. */
    public ITextComponent func_151519_b(EntityLivingBase victim) {
        // Always the plain key here; the game's base class switches to the key with ".player" and
        // the killer's name when the victim has an attacking mob and that key has a translation.
        return new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_());
    }

    protected void copyFrom(DamageSource source) {
        bypassArmor = source.bypassArmor; bypassInvul = source.bypassInvul; absolute = source.absolute;
        fire = source.fire; magic = source.magic; explosion = source.explosion; projectile = source.projectile;
        directEntity = source.directEntity; attacker = source.attacker;
    }
    @Override public String toString() { return field_76373_n; }
}
