// Stand-in for the host (1.12 EntityCaveSpider): a 0.7 x 0.5 spider with 12 health.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;

/**
 * Bites carry no poison here, unlike the 1.12 cave spider on normal difficulty and above.
 */
public class EntityCaveSpider extends Spider {
    public EntityCaveSpider(EntityType<? extends EntityCaveSpider> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.7F, 0.5F); }
    public EntityCaveSpider(World world) { super(world); if (getType() == null) func_70105_a(0.7F, 0.5F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 12.0D);
    }
}
