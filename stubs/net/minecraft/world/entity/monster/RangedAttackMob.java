// Stand-in for the host (RangedAttackMob): a mob that shoots; the attack runs performRangedAttack, m_6504_ and the
// 1.12 func_82196_d, a mob overriding any one of them.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    default void performRangedAttack(EntityLivingBase target, float power) { m_6504_((LivingEntity) target, power); }
    default void m_6504_(LivingEntity target, float power) { func_82196_d(target, power); }
    default void func_82196_d(EntityLivingBase target, float power) { }
    default void func_184724_a(boolean swingingArms) { }
}
