// Stand-in for the host (1.12 EntityGhast): a hostile 4 x 4 fire-immune mob of the base chain with 10 health and a
// follow range of 100 that floats instead of falling.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class EntityGhast extends Mob implements IMob {
    public EntityGhast(EntityType<? extends EntityGhast> type, World world) { super(type, world); init(); }
    public EntityGhast(World world) { super(world); init(); }

    private void init() {
        if (getType() == null) func_70105_a(4.0F, 4.0F);
        field_70178_ae = true;
        func_189654_d(true);
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 10.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111265_b, 100.0D);
    }
}
