// Stand-in for the host (1.12 EntitySlime): a hostile mob of the base chain of size 1, with the box (0.51 a size unit),
// health and speed of that size.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class EntitySlime extends Mob implements IMob {
    private int size = 1;

    public EntitySlime(EntityType<? extends EntitySlime> type, World world) { super(type, world); init(); }
    public EntitySlime(World world) { super(world); init(); }

    private void init() {
        if (getType() == null) func_70105_a(0.51F * size, 0.51F * size);
    }

    public int func_70809_q() { return size; }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 1.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.3D);
    }
}
