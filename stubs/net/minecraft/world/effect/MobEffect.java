// Stand-in for the host (1.17+ MobEffect): the same effect kind as Potion under 1.17+ names.
package net.minecraft.world.effect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect extends Potion {
    protected MobEffect(MobEffectCategory category, int color) { super(category == MobEffectCategory.HARMFUL, color); }

    @Override public boolean func_76397_a(int duration, int amplifier) { return m_6584_(duration, amplifier); }
    @Override public void func_76394_a(EntityLivingBase entity, int amplifier) { m_6742_((LivingEntity) entity, amplifier); }
    public boolean m_6584_(int duration, int amplifier) { return false; }
    public void m_6742_(LivingEntity entity, int amplifier) { }
}
