// Stand-in for the host (1.12 EntitySnowman): a 0.7 x 1.9 golem with the snow golem's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * No snow trail, snowballs or melting here, unlike the 1.12 snow golem.
 */
public class EntitySnowman extends EntityGolem {
    public EntitySnowman(EntityType<? extends EntitySnowman> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.7F, 1.9F); }
    public EntitySnowman(World world) { super(world); if (getType() == null) func_70105_a(0.7F, 1.9F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 4.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.2D);
    }
}
