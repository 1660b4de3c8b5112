// Stand-in for the host (1.12 EntityBlaze): a fire-immune mob of the base chain with the blaze's stats, falling slowly.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public class EntityBlaze extends Monster {
    public EntityBlaze(EntityType<? extends EntityBlaze> type, World world) { super(type, world); field_70178_ae = true; }
    public EntityBlaze(World world) { super(world); field_70178_ae = true; }

    /**
     * No water damage or fireballs here, unlike the 1.12 blaze, which is hurt while wet.
     */
    @Override protected void hostAiStep() {
        if (!field_70122_E && field_70181_x < 0.0D) field_70181_x *= 0.6D;
        super.hostAiStep();
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 6.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.23D);
        setClassBaseValue(SharedMonsterAttributes.field_111265_b, 48.0D);
    }
}
