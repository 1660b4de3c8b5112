// Stand-in for the host (1.12 EntitySpider): a 1.4 x 0.9 mob of the base chain with the spider's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public class EntitySpider extends Monster {
    public EntitySpider(EntityType<? extends EntitySpider> type, World world) { super(type, world); if (getType() == null) func_70105_a(1.4F, 0.9F); }
    public EntitySpider(World world) { super(world); if (getType() == null) func_70105_a(1.4F, 0.9F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 16.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.3D);
    }
}
