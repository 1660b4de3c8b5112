// Stand-in for the host (1.12 EntityXPOrb): an orb holding an experience value; it falls, ages out after 6000
// ticks and gives its value to a touching player.
package net.minecraft.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class EntityXPOrb extends net.minecraft.world.entity.Entity {
    public int field_70530_e;
    private int age;
    private int pickupDelay;

    public EntityXPOrb(EntityType<? extends EntityXPOrb> type, World world) { super(type, world); if (getType() == null) func_70105_a(0.5F, 0.5F); }
    public EntityXPOrb(World world, double x, double y, double z, int value) {
        super(world);
        if (getType() == null) func_70105_a(0.5F, 0.5F);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0D);
        field_70159_w = (Math.random() * 0.2D - 0.1D) * 2.0D;
        field_70181_x = Math.random() * 0.2D * 2.0D;
        field_70179_y = (Math.random() * 0.2D - 0.1D) * 2.0D;
        field_70530_e = value;
    }

    /** The largest orb size not above the amount. */
    public static int func_70527_a(int amount) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
        for (int s : sizes) if (amount >= s) return s;
        return 1;
    }

    @Override protected void hostTick() {
        super.hostTick();
        if (pickupDelay > 0) pickupDelay--;
        // Unlike 1.12, the orb never drifts towards a nearby player; it only falls, slides and
        // bounces.
        if (!func_189652_ae()) field_70181_x -= 0.03D;
        func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        double friction = field_70122_E ? 0.98D * 0.6D : 0.98D;
        field_70159_w *= friction; field_70181_x *= 0.98D; field_70179_y *= friction;
        if (field_70122_E) field_70181_x *= -0.9D;
        if (++age >= 6000) func_70106_y();
    }

    @Override public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || player.field_71090_bL > 0 || field_70128_L) return;
        player.field_71090_bL = 2;
        // The whole value goes to the player here; 1.12 first spends it repairing Mending gear.
        player.func_71023_q(field_70530_e);
        func_70106_y();
    }
}
