// Stand-in for the host (1.12 EntityGuardian): a 0.85 x 0.85 mob of the base chain with the guardian's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

/**
 * No swimming or beam attack here; the 1.12 guardian swims and strikes with a charged beam.
 */
public class EntityGuardian extends Monster {
    public EntityGuardian(EntityType<? extends EntityGuardian> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.85F, 0.85F); }
    public EntityGuardian(World world) { super(world); if (getType() == null) func_70105_a(0.85F, 0.85F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 6.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.5D);
        setClassBaseValue(SharedMonsterAttributes.field_111265_b, 16.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 30.0D);
    }
}
