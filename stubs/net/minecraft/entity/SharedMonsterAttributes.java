// Stand-in for the host (1.12 SharedMonsterAttributes): the same attribute objects as Attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SharedMonsterAttributes {
    /**
     * Each field here is the same object as an Attributes field; 1.12 builds its own
     * RangedAttribute objects.
     */
    public static final IAttribute field_111267_a = Attributes.f_22276_;
    public static final IAttribute field_111265_b = Attributes.f_22277_;
    public static final IAttribute field_111266_c = Attributes.f_22278_;
    public static final IAttribute field_111263_d = Attributes.f_22279_;
    public static final IAttribute field_111264_e = Attributes.f_22281_;
    public static final IAttribute field_188790_f = Attributes.f_22283_;
    public static final IAttribute field_188791_g = Attributes.f_22284_;
    public static final IAttribute field_189429_h = Attributes.f_22285_;
}
