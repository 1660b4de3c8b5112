// Stand-in for the host (1.12 EntityCreeper): a 0.6 x 1.7 mob of the base chain at speed 0.25 that may be charged.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public class EntityCreeper extends Monster {
    private boolean powered;

    public EntityCreeper(EntityType<? extends EntityCreeper> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.6F, 1.7F); }
    public EntityCreeper(World world) { super(world); if (getType() == null) func_70105_a(0.6F, 1.7F); }

    public boolean func_70830_n() { return powered; }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.25D);
    }
}
