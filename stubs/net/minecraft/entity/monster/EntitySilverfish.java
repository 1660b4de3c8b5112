// Stand-in for the host (1.12 EntitySilverfish): a 0.4 x 0.3 mob of the base chain with the silverfish's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

/**
 * Nothing here hides in stone or calls other silverfish when hurt, as 1.12 does.
 */
public class EntitySilverfish extends Monster {
    public EntitySilverfish(EntityType<? extends EntitySilverfish> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.4F, 0.3F); }
    public EntitySilverfish(World world) { super(world); if (getType() == null) func_70105_a(0.4F, 0.3F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 8.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.25D);
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 1.0D);
    }
}
