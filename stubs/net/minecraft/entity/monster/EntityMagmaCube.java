// Stand-in for the host (1.12 EntityMagmaCube): a fire-immune slime with 3 armour.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class EntityMagmaCube extends EntitySlime {
    public EntityMagmaCube(EntityType<? extends EntityMagmaCube> type, World world) { super(type, world); field_70178_ae = true; }
    public EntityMagmaCube(World world) { super(world); field_70178_ae = true; }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        // Fixed at 3 here; 1.12 uses three times the cube's size.
        setClassBaseValue(SharedMonsterAttributes.field_188791_g, 3.0D);
    }
}
