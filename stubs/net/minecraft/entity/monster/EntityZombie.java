// Stand-in for the host (1.12 EntityZombie): an undead 0.6 x 1.95 mob of the base chain with the zombie's stats that may
// be a child.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public class EntityZombie extends Monster {
    private boolean child;

    public EntityZombie(EntityType<? extends EntityZombie> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.6F, 1.95F); }
    public EntityZombie(World world) { super(world); if (getType() == null) func_70105_a(0.6F, 1.95F); }

    @Override public boolean func_70631_g_() { return child; }
    @Override public boolean func_70662_br() { return true; }
    /**
     * Only stores the flag, unlike 1.12, where making a zombie a child also shrinks it and adds a
     * speed boost.
     */
    public void func_82227_f(boolean child) { this.child = child; }
    @Override public void setBaby(boolean baby) { func_82227_f(baby); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111265_b, 35.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.23D);
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 3.0D);
        setClassBaseValue(SharedMonsterAttributes.field_188791_g, 2.0D);
    }
}
