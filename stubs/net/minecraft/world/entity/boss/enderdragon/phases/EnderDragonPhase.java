// Stand-in for the host (1.17+ EnderDragonPhase): the dragon's phases by id.
package net.minecraft.world.entity.boss.enderdragon.phases;

/**
 * Only an id and a name here; the game's phase type also creates each phase's behaviour object.
 */
public class EnderDragonPhase {
    private static final EnderDragonPhase[] BY_ID = new EnderDragonPhase[11];
    public static final EnderDragonPhase HOLDING_PATTERN = new EnderDragonPhase(0, "HoldingPattern");
    public static final EnderDragonPhase STRAFE_PLAYER = new EnderDragonPhase(1, "StrafePlayer");
    public static final EnderDragonPhase LANDING_APPROACH = new EnderDragonPhase(2, "LandingApproach");
    public static final EnderDragonPhase LANDING = new EnderDragonPhase(3, "Landing");
    public static final EnderDragonPhase TAKEOFF = new EnderDragonPhase(4, "Takeoff");
    public static final EnderDragonPhase SITTING_FLAMING = new EnderDragonPhase(5, "SittingFlaming");
    public static final EnderDragonPhase SITTING_SCANNING = new EnderDragonPhase(6, "SittingScanning");
    public static final EnderDragonPhase SITTING_ATTACKING = new EnderDragonPhase(7, "SittingAttacking");
    public static final EnderDragonPhase CHARGING_PLAYER = new EnderDragonPhase(8, "ChargingPlayer");
    public static final EnderDragonPhase DYING = new EnderDragonPhase(9, "Dying");
    public static final EnderDragonPhase HOVERING = new EnderDragonPhase(10, "Hover");

    private final int id;
    private final String name;

    private EnderDragonPhase(int id, String name) {
        this.id = id;
        this.name = name;
        BY_ID[id] = this;
    }

    public static EnderDragonPhase getById(int id) { return id < 0 || id >= BY_ID.length ? HOLDING_PATTERN : BY_ID[id]; }
    @Override public String toString() { return name + " (#" + id + ")"; }
}
