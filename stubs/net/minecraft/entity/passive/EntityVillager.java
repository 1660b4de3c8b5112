// Stand-in for the host (1.12 EntityVillager): a 0.6 x 1.95 creature of the base chain at speed 0.5.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

/**
 * Extends EntityCreature, unlike 1.12, whose villager extends EntityAgeable and is a merchant.
 */
public class EntityVillager extends EntityCreature {
    public EntityVillager(EntityType<? extends EntityVillager> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.6F, 1.95F); }
    public EntityVillager(World world) { super(world); if (getType() == null) func_70105_a(0.6F, 1.95F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.5D);
    }
}
