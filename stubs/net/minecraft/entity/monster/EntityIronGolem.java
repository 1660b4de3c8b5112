// Stand-in for the host (1.12 EntityIronGolem): a 1.4 x 2.7 golem with the iron golem's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Hits do no extra damage or knock-up here, unlike the 1.12 iron golem.
 */
public class EntityIronGolem extends EntityGolem {
    public EntityIronGolem(EntityType<? extends EntityIronGolem> type, World world) { super(type, world); if (getType() == null) func_70105_a(1.4F, 2.7F); }
    public EntityIronGolem(World world) { super(world); if (getType() == null) func_70105_a(1.4F, 2.7F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 100.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.25D);
        setClassBaseValue(SharedMonsterAttributes.field_111266_c, 1.0D);
    }
}
