// Stand-in for the host (the dragon's phase manager): holds the dragon's current phase.
package net.minecraft.world.entity.boss.enderdragon.phases;

public class EnderDragonPhaseManager {
    private EnderDragonPhase phase = EnderDragonPhase.HOVERING;

    public void func_188758_a(EnderDragonPhase phase) { this.phase = phase; }
}
