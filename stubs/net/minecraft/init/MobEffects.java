// Stand-in for the host (1.12 MobEffects): the same vanilla effects under their 1.12 names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * Only these twenty-one are defined here, while 1.12 MobEffects holds every vanilla effect.
     */
    public static final Potion field_76424_c = net.minecraft.world.effect.MobEffects.f_19596_;
    public static final Potion field_76421_d = net.minecraft.world.effect.MobEffects.f_19597_;
    public static final Potion field_76422_e = net.minecraft.world.effect.MobEffects.f_19598_;
    public static final Potion field_76419_f = net.minecraft.world.effect.MobEffects.f_19599_;
    public static final Potion field_76420_g = net.minecraft.world.effect.MobEffects.f_19600_;
    public static final Potion field_76432_h = net.minecraft.world.effect.MobEffects.f_19601_;
    public static final Potion field_76430_j = net.minecraft.world.effect.MobEffects.f_19603_;
    public static final Potion field_76431_k = net.minecraft.world.effect.MobEffects.f_19604_;
    public static final Potion field_76428_l = net.minecraft.world.effect.MobEffects.f_19605_;
    public static final Potion field_76429_m = net.minecraft.world.effect.MobEffects.f_19606_;
    public static final Potion field_76426_n = net.minecraft.world.effect.MobEffects.f_19607_;
    public static final Potion field_76427_o = net.minecraft.world.effect.MobEffects.f_19608_;
    public static final Potion field_76441_p = net.minecraft.world.effect.MobEffects.f_19609_;
    public static final Potion field_76440_q = net.minecraft.world.effect.MobEffects.f_19610_;
    public static final Potion field_76439_r = net.minecraft.world.effect.MobEffects.f_19611_;
    public static final Potion field_76438_s = net.minecraft.world.effect.MobEffects.f_19612_;
    public static final Potion field_76437_t = net.minecraft.world.effect.MobEffects.f_19613_;
    public static final Potion field_76436_u = net.minecraft.world.effect.MobEffects.f_19614_;
    public static final Potion field_82731_v = net.minecraft.world.effect.MobEffects.f_19615_;
    public static final Potion field_76444_x = net.minecraft.world.effect.MobEffects.f_19617_;
    public static final Potion field_76443_y = net.minecraft.world.effect.MobEffects.f_19618_;
}
