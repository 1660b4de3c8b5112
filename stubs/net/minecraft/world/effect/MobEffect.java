// Stand-in for the host (1.17+ MobEffect): the same effect kind as Potion under 1.17+ names; the vanilla
// effects' ticks (regeneration, poison, wither, instant health and damage, the latter two reversed on the undead)
// and absorption's hearts live here.
package net.minecraft.world.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect extends Potion {
    private final MobEffectCategory category;
    private final boolean instant;

    protected MobEffect(MobEffectCategory category, int color) { this(category, color, false); }
    MobEffect(MobEffectCategory category, int color, boolean instant) {
        super(category == MobEffectCategory.HARMFUL, color);
        this.category = category;
        this.instant = instant;
    }

    @Override public MobEffect func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        super.func_111184_a(attribute, uuid, amount, operation);
        return this;
    }

    public MobEffectCategory m_19483_() { return category; }
    @Override public boolean func_76403_b() { return instant; }
    public boolean m_8093_() { return func_76403_b(); }

    @Override public boolean func_76397_a(int duration, int amplifier) { return m_6584_(duration, amplifier); }
    @Override public void func_76394_a(EntityLivingBase entity, int amplifier) { m_6742_((LivingEntity) entity, amplifier); }

    /** Absorption gives four hearts of absorption per level while it lasts. */
    @Override public void applyModifiers(EntityLivingBase entity, int amplifier) {
        super.applyModifiers(entity, amplifier);
        if (this == MobEffects.f_19617_) entity.func_110149_m(entity.func_110139_bj() + 4 * (amplifier + 1));
    }
    @Override public void removeModifiers(EntityLivingBase entity, int amplifier) {
        super.removeModifiers(entity, amplifier);
        if (this == MobEffects.f_19617_) entity.func_110149_m(entity.func_110139_bj() - 4 * (amplifier + 1));
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (instant) return duration >= 1;
        int interval;
        // Hunger falls through to false here, so it never ticks; the game ticks hunger on every
        // tick.
        if (this == MobEffects.f_19605_) interval = 50 >> amplifier;
        else if (this == MobEffects.f_19614_) interval = 25 >> amplifier;
        else if (this == MobEffects.f_19615_) interval = 40 >> amplifier;
        else return false;
        return interval <= 0 || duration % interval == 0;
    }

    /**
     * Hunger and saturation do nothing here, unlike the game, where hunger adds exhaustion to a
     * player each tick and saturation restores a player's food and saturation.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (this == MobEffects.f_19615_) {
            entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        } else if (this == MobEffects.f_19601_ || this == MobEffects.f_19602_) {
            if ((this == MobEffects.f_19601_) != entity.func_70662_br()) entity.func_70691_i(Math.max(4 << amplifier, 0));
            else entity.func_70097_a(DamageSource.field_76376_m, 6 << amplifier);
        }
    }
}
