// Stand-in for the host (1.17+ Mob): the same mob as EntityLiving, which carries its 1.17+ names too.
package net.minecraft.world.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class Mob extends EntityLiving {
    protected Mob(EntityType<? extends Mob> type, World level) { super(type, level); }
    protected Mob(World world) { super(world); }

    /** The host's plain mob attributes: a living entity's, with a follow range of 16. */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder m_21552_() {
        return new net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder()
                .add(net.minecraft.entity.SharedMonsterAttributes.field_111267_a)
                .add(net.minecraft.entity.SharedMonsterAttributes.field_111266_c)
                .add(net.minecraft.entity.SharedMonsterAttributes.field_111263_d)
                .add(net.minecraft.entity.SharedMonsterAttributes.field_188791_g)
                .add(net.minecraft.entity.SharedMonsterAttributes.field_189429_h)
                .add(net.minecraft.entity.SharedMonsterAttributes.field_111265_b, 16.0D);
    }
}
