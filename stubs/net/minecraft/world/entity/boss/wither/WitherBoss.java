// Stand-in for the host (1.17+ WitherBoss): an undead 0.9 x 3.5 fire-immune mob of the base chain that floats and flies
// at its target, with its attributes and the targets of its three heads.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class WitherBoss extends Monster implements RangedAttackMob {
    private final int[] headTargets = new int[3];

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

    /** Sets the entity id the head (0 the middle one, 1 and 2 the sides) watches. */
    public void m_31454_(int head, int entityId) { headTargets[head] = entityId; }

    /**
     * The wither's flight: it sinks slowly, climbs while below its target (or less than 5 above it, until it is
     * powered at half health) and closes in on it to 3 blocks across.
     */
    @Override public void aiStep() {
        field_70181_x *= 0.6D;
        net.minecraft.entity.EntityLivingBase target = func_70638_az();
        if (!field_70170_p.field_72995_K && target != null) {
            boolean powered = func_110143_aJ() <= func_110138_aP() / 2.0F;
            if (field_70163_u < target.field_70163_u || !powered && field_70163_u < target.field_70163_u + 5.0D) {
                field_70181_x = Math.max(0.0D, field_70181_x);
                field_70181_x += 0.3D - field_70181_x * 0.6D;
            }
            double dx = target.field_70165_t - field_70165_t, dz = target.field_70161_v - field_70161_v, d = dx * dx + dz * dz;
            if (d > 9.0D) {
                d = Math.sqrt(d);
                field_70159_w += dx / d * 0.3D - field_70159_w * 0.6D;
                field_70179_y += dz / d * 0.3D - field_70179_y * 0.6D;
            }
        }
        super.aiStep();
    }
    @Override public boolean func_70662_br() { return true; }
}
