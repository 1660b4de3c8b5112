// Stand-in for the host (1.17+ WitherBoss): an undead 0.9 x 3.5 fire-immune mob of the base chain that floats, with its
// attributes and the targets of its two side heads.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class WitherBoss extends Monster implements RangedAttackMob {
    private final int[] headTargets = new int[2];

    public WitherBoss(EntityType<? extends WitherBoss> type, World world) { super(type, world); init(); }
    public WitherBoss(World world) { super(world); init(); }

    private void init() {
        if (getType() == null) func_70105_a(0.9F, 3.5F);
        field_70178_ae = true;
        func_189654_d(true);
    }

    public static AttributeSupplier.Builder m_31501_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 40.0D).m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22276_, 300.0D).m_22268_(Attributes.f_22279_, 0.6D)
                .m_22268_(Attributes.f_22284_, 4.0D);
    }

    /** Sets the entity id the side head (0 or 1) watches. */
    public void m_31454_(int head, int entityId) { headTargets[head] = entityId; }
    @Override public boolean func_70662_br() { return true; }
}
