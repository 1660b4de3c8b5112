// Stand-in for the host (1.17+ MobEffects): the vanilla effects, registered under their numeric ids and names.
package net.minecraft.world.effect;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

/**
 * Only ids 1 to 23 exist here; the game's later effects, such as glowing, levitation, luck and
 * unluck, are not registered.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = of(1, "speed", MobEffectCategory.BENEFICIAL, 8171462, false)
            .func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2);
    public static final MobEffect f_19597_ = of(2, "slowness", MobEffectCategory.HARMFUL, 5926017, false)
            .func_111184_a(SharedMonsterAttributes.field_111263_d, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, 2);
    /**
     * Haste and mining fatigue carry no attack-speed modifier here, while in the game they raise
     * and lower attack speed.
     */
    public static final MobEffect f_19598_ = of(3, "haste", MobEffectCategory.BENEFICIAL, 14270531, false);
    public static final MobEffect f_19599_ = of(4, "mining_fatigue", MobEffectCategory.HARMFUL, 4866583, false);
    public static final MobEffect f_19600_ = of(5, "strength", MobEffectCategory.BENEFICIAL, 9643043, false)
            .func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 0);
    public static final MobEffect f_19601_ = of(6, "instant_health", MobEffectCategory.BENEFICIAL, 16262179, true);
    public static final MobEffect f_19602_ = of(7, "instant_damage", MobEffectCategory.HARMFUL, 4393481, true);
    public static final MobEffect f_19603_ = of(8, "jump_boost", MobEffectCategory.BENEFICIAL, 2293580, false);
    public static final MobEffect f_19604_ = of(9, "nausea", MobEffectCategory.HARMFUL, 5578058, false);
    public static final MobEffect f_19605_ = of(10, "regeneration", MobEffectCategory.BENEFICIAL, 13458603, false);
    public static final MobEffect f_19606_ = of(11, "resistance", MobEffectCategory.BENEFICIAL, 10044730, false);
    public static final MobEffect f_19607_ = of(12, "fire_resistance", MobEffectCategory.BENEFICIAL, 14981690, false);
    public static final MobEffect f_19608_ = of(13, "water_breathing", MobEffectCategory.BENEFICIAL, 3035801, false);
    public static final MobEffect f_19609_ = of(14, "invisibility", MobEffectCategory.BENEFICIAL, 8356754, false);
    public static final MobEffect f_19610_ = of(15, "blindness", MobEffectCategory.HARMFUL, 2039587, false);
    public static final MobEffect f_19611_ = of(16, "night_vision", MobEffectCategory.BENEFICIAL, 2039713, false);
    public static final MobEffect f_19612_ = of(17, "hunger", MobEffectCategory.HARMFUL, 5797459, false);
    public static final MobEffect f_19613_ = of(18, "weakness", MobEffectCategory.HARMFUL, 4738376, false)
            .func_111184_a(SharedMonsterAttributes.field_111264_e, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, 0);
    public static final MobEffect f_19614_ = of(19, "poison", MobEffectCategory.HARMFUL, 5149489, false);
    public static final MobEffect f_19615_ = of(20, "wither", MobEffectCategory.HARMFUL, 3484199, false);
    public static final MobEffect f_19616_ = of(21, "health_boost", MobEffectCategory.BENEFICIAL, 16284963, false)
            .func_111184_a(SharedMonsterAttributes.field_111267_a, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 4.0D, 0);
    public static final MobEffect f_19617_ = of(22, "absorption", MobEffectCategory.BENEFICIAL, 2445989, false);
    public static final MobEffect f_19618_ = of(23, "saturation", MobEffectCategory.BENEFICIAL, 16262179, true);

    private static MobEffect of(int id, String name, MobEffectCategory category, int color, boolean instant) {
        return Potion.register(id, new ResourceLocation("minecraft", name), new MobEffect(category, color, instant));
    }
}
