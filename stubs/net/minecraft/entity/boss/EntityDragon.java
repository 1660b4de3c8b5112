// Stand-in for the host (1.12 EntityDragon): a hostile 16 x 8 fire-immune mob of the base chain with 200 health that does
// not fall, with its phase manager.
package net.minecraft.entity.boss;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhaseManager;

public class EntityDragon extends Mob implements IMob {
    public int field_70988_bD;
    private final EnderDragonPhaseManager phaseManager = new EnderDragonPhaseManager();

    public EntityDragon(EntityType<? extends EntityDragon> type, World world) { super(type, world); init(); }
    public EntityDragon(World world) { super(world); init(); }

    private void init() {
        if (getType() == null) func_70105_a(16.0F, 8.0F);
        field_70178_ae = true;
        func_189654_d(true);
    }

    public EnderDragonPhaseManager func_184670_cT() { return phaseManager; }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        setClassBaseValue(SharedMonsterAttributes.field_111267_a, 200.0D);
    }
}
