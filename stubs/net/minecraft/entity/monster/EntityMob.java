// Stand-in for the host (1.12 EntityMob): a hostile mob, which has an attack damage.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.entity.EntityCreature;

public abstract class EntityMob extends EntityCreature implements IMob {
    protected EntityMob(EntityType<? extends EntityMob> type, World world) { super(type, world); }
    protected EntityMob(World world) { super(world); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT(SharedMonsterAttributes.field_111264_e);
    }
}
