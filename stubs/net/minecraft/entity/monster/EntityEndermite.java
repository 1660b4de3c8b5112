// Stand-in for the host (1.12 EntityEndermite): a 0.4 x 0.3 mob of the base chain with the endermite's stats.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

/**
 * No lifetime is kept here, while the 1.12 endermite removes itself after 2400 ticks unless
 * persistent.
 */
public class EntityEndermite extends Monster {
    public EntityEndermite(EntityType<? extends EntityEndermite> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.4F, 0.3F); }
    public EntityEndermite(World world) { super(world); if (getType() == null) func_70105_a(0.4F, 0.3F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 8.0D);
        setClassBaseValue(SharedMonsterAttributes.field_111263_d, 0.25D);
        setClassBaseValue(SharedMonsterAttributes.field_111264_e, 2.0D);
    }
}
