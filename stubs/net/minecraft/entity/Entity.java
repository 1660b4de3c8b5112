// Stand-in for the host (1.12 Entity): position, motion, world, box, life and the onUpdate hook.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.phys.AABB;

public abstract class Entity implements ICommandSender {
    private static int nextEntityId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70128_L;
    public boolean field_70122_E;
    public int field_70173_aa;
    public int field_145782_y = nextEntityId++;
    protected int fireTicks;
    public Random field_70146_Z = new Random();
    protected UUID uuid = UUID.randomUUID();

    public Entity(World world) { this.field_70170_p = world; }

    /** The server calls this once a tick; subclasses chain it on to their other names. */
    public void func_70071_h_() { field_70173_aa++; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
    }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z); field_70177_z = yaw; field_70125_A = pitch;
    }
    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0D;
        return new AABB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70015_d(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean func_70027_ad() { return fireTicks > 0; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }
    public double func_70068_e(Entity o) { double dx = field_70165_t - o.field_70165_t, dy = field_70163_u - o.field_70163_u, dz = field_70161_v - o.field_70161_v; return dx * dx + dy * dy + dz * dz; }
    public float func_70032_d(Entity o) { return (float) Math.sqrt(func_70068_e(o)); }
    public int func_145782_y() { return field_145782_y; }
    public UUID func_110124_au() { return uuid; }
    @Override public World func_130014_f_() { return field_70170_p; }
    @Override public String func_70005_c_() { return getClass().getSimpleName(); }
    @Override public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    @Override public MinecraftServer func_184102_h() { return field_70170_p instanceof WorldServer w ? w.func_73046_m() : null; }
    @Override public void func_145747_a(ITextComponent message) { }
    @Override public boolean func_70003_b(int permissionLevel, String commandName) { return false; }
    public void func_70103_a(byte id) { }
}
