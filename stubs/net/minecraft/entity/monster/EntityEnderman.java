// Stand-in for the host (1.12 EntityEnderman): a 0.6 x 2.9 mob of the base chain with the enderman's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

/**
 * Nothing here teleports, carries blocks or is hurt by water, as the 1.12 enderman does.
 */
public class EntityEnderman extends Monster {
    public EntityEnderman(EntityType<? extends EntityEnderman> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.6F, 2.9F); }
    public EntityEnderman(World world) { super(world); if (getType() == null) func_70105_a(0.6F, 2.9F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 40.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.3D);
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 7.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111265_b, 64.0D);
    }
}
