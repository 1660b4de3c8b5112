// Stand-in for the host (1.12 Entity): position, motion, box, world, synced data, NBT hooks, riding and the tick entry.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements ICommandSender {
    private static int nextEntityId;

    public Level field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public float field_70126_B, field_70127_C;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70128_L;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70133_I;
    public boolean field_70160_al;
    public boolean field_70156_m;
    public boolean field_70145_X;
    public boolean field_70178_ae;
    public float field_70143_R;
    public int field_70172_ad;
    public int field_70173_aa;
    public Random field_70146_Z;
    public final EntityDataManager field_70180_af;
    public final SynchedEntityData f_19804_;
    protected int fireTicks;
    protected boolean invulnerable, silent, invisible, noGravity;
    private final UUID uuid = UUID.randomUUID();
    private final int entityId = nextEntityId++;
    private final NBTTagCompound persistentData = new net.minecraft.nbt.CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    /** The type whose create() made this entity, whichever constructor it took. */
    protected final EntityType<?> madeAs;

    public Entity(World world) {
        this.madeAs = EntityType.takePending();
        if (madeAs != null) func_70105_a(madeAs.getDimensions().width(), madeAs.getDimensions().height());
        this.field_70170_p = (Level) world;
        this.field_70146_Z = newRandom();
        this.f_19804_ = new SynchedEntityData(this);
        this.field_70180_af = f_19804_;
        func_70088_a();
    }

    /** The random behind field_70146_Z; the 1.17+ entity keeps the same object under its own name. */
    protected Random newRandom() { return new Random(); }

    /** 1.12 entityInit: where synced data is defined. */
    protected void func_70088_a() { }
    public EntityDataManager func_184212_Q() { return field_70180_af; }
    /** Forge's data kept with the entity. */
    public NBTTagCompound getEntityData() { return persistentData; }

    /** The server calls this once a tick; subclasses chain it on to their other names. */
    public void func_70071_h_() {
        func_70030_z();
        rideVehicle();
    }

    /** 1.12 onEntityUpdate: the previous position and rotation, fire, the void and the tick count. */
    public void func_70030_z() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        if (fireTicks > 0) {
            if (fireImmune()) fireTicks = Math.max(0, fireTicks - 4);
            else {
                if (fireTicks % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
                fireTicks--;
            }
        }
        // Below -64 the game removes a plain entity, and only living ones take this 4-point hit;
        // here every entity takes the hit instead.
        if (field_70163_u < -64.0D) func_70097_a(DamageSource.field_76380_i, 4.0F);
        field_70173_aa++;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
    }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x; field_70167_r = field_70137_T = y; field_70166_s = field_70136_U = z;
        field_70126_B = yaw; field_70127_C = pitch;
        func_70107_b(x, y, z);
        field_70177_z = yaw; field_70125_A = pitch;
    }

    public void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }
    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0D;
        return new AABB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }
    /** The box other entities collide with; plain entities have none. */
    public AxisAlignedBB func_70046_E() { return null; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public BlockPos func_180425_c() { return new net.minecraft.core.BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }
    public Vec3d func_174791_d() { return new Vec3(field_70165_t, field_70163_u, field_70161_v); }
    public Vec3d func_70040_Z() { return func_174806_f(field_70125_A, field_70177_z); }
    protected final Vec3d func_174806_f(float pitch, float yaw) {
        float f = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float f1 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float f2 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float f3 = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3(f1 * f2, f3, f * f2);
    }

    public double func_70068_e(Entity o) { return func_70092_e(o.field_70165_t, o.field_70163_u, o.field_70161_v); }
    public double func_70092_e(double x, double y, double z) { double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z; return dx * dx + dy * dy + dz * dz; }
    public float func_70032_d(Entity o) { return (float) Math.sqrt(func_70068_e(o)); }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x; field_70181_x += y; field_70179_y += z;
        field_70160_al = true;
    }
    protected void func_70018_K() { field_70133_I = true; }
    public boolean func_189652_ae() { return noGravity; }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    /** 1.12 moveRelative: adds the input, turned by the yaw and scaled to the friction, to the motion. */
    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f < 1.0E-4F) return;
        f = Math.max(1.0F, MathHelper.func_76129_c(f));
        f = friction / f;
        strafe *= f; up *= f; forward *= f;
        float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F), cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
        field_70159_w += strafe * cos - forward * sin;
        field_70181_x += up;
        field_70179_y += forward * cos + strafe * sin;
    }

    /**
     * Plain movement: the entity moves by the offset and lands on the highest block box its own box passes on the
     * way down; there is no sideways collision.
     */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (field_70145_X) {
            func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
            return;
        }
        double wanted = y;
        if (y < 0.0D) {
            AxisAlignedBB box = func_174813_aQ();
            AxisAlignedBB sweep = new AxisAlignedBB(box.minX + x, box.minY + y, box.minZ + z, box.maxX + x, box.minY, box.maxZ + z);
            for (AxisAlignedBB block : field_70170_p.func_184144_a(this, sweep)) {
                if (block.maxY <= box.minY + 1.0E-7D) y = Math.max(y, block.maxY - box.minY);
            }
        }
        func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
        boolean stopped = y != wanted;
        field_70122_E = stopped && wanted < 0.0D;
        if (stopped) field_70181_x = 0.0D;
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
        func_184231_a(y, field_70122_E, field_70170_p.func_180495_p(below), below);
        // The game times step sounds by distance walked; here the step hook runs every eighth tick
        // while the entity moves sideways on the ground.
        if (func_70041_e_() && field_70122_E && (x != 0.0D || z != 0.0D) && field_70173_aa % 8 == 0) {
            func_180429_a(below, field_70170_p.func_180495_p(below).func_177230_c());
        }
    }
    /** 1.12 updateFallState: the fall distance grows while falling and is dealt on landing. */
    protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) {
        if (onGround) {
            // The game passes the landing to the block below, so blocks such as slime or hay
            // change or cancel the damage; here every landing calls the fall hook with multiplier
            // 1.
            if (field_70143_R > 0.0F) func_180430_e(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            field_70143_R -= (float) y;
        }
    }
    public void func_180430_e(float distance, float multiplier) { }
    protected boolean func_70041_e_() { return true; }
    protected void func_180429_a(BlockPos pos, Block block) { }

    public boolean func_70090_H() { return materialAtFeet() == Material.field_151586_h; }
    public boolean func_180799_ab() { return materialAtFeet() == Material.field_151587_i; }
    /**
     * The game finds water or lava where the entity's slightly shrunk box touches it; here only
     * the block at the feet counts.
     */
    private Material materialAtFeet() { return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v)).func_185904_a(); }
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    public void func_70108_f(Entity other) {
        if (other.field_70145_X || field_70145_X) return;
        double dx = other.field_70165_t - field_70165_t, dz = other.field_70161_v - field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01D) return;
        d = Math.sqrt(d);
        dx = dx / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        dz = dz / d * Math.min(1.0D, 1.0D / d) * 0.05D;
        // Unlike the game, this push ignores whether either entity is ridden or whether both ride
        // the same vehicle.
        func_70024_g(-dx, 0.0D, -dz);
        other.func_70024_g(dx, 0.0D, dz);
    }
    public void func_70100_b_(net.minecraft.entity.player.EntityPlayer player) { }
    /** 1.12 processInitialInteract: a player's right-click on the entity; a plain entity takes none. */
    public boolean func_184230_a(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) { return false; }

    /** Drops a stack at the entity, raised by the offset; it can be picked up after ten ticks. */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.m_32060_();
        field_70170_p.func_72838_d(item);
        return item;
    }
    public EntityItem func_145779_a(Item item, int count) { return func_70099_a(new ItemStack(item, count), 0.0F); }

    public void func_70106_y() { field_70128_L = true; }
    public void func_174812_G() { func_70106_y(); }
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70015_d(int seconds) {
        int ticks = seconds * 20;
        // The game shortens the burn for living entities wearing fire protection; here every
        // entity burns for the full seconds times 20.
        if (fireTicks < ticks) fireTicks = ticks;
    }
    public void func_70066_B() { fireTicks = 0; }
    public boolean func_70027_ad() { return fireTicks > 0 && !fireImmune(); }
    public boolean fireImmune() { return field_70178_ae; }

    /** 1.12 attackEntityFrom: a plain entity is only marked as moved by the hit. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        func_70018_K();
        return false;
    }
    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !source.func_76357_e();
    }
    public boolean func_174814_R() { return silent; }
    public boolean func_82150_aj() { return invisible; }
    public void func_82142_c(boolean invisible) { this.invisible = invisible; }
    /**
     * Always false here; the game reads the sneaking flag from the entity's synced data.
     */
    public boolean func_70093_af() { return false; }
    public void func_70103_a(byte id) { }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // Every entity plays in the neutral category here; in the game subclasses choose their
        // own, such as hostile for monsters and players for players.
        if (!silent) field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, net.minecraft.util.SoundCategory.NEUTRAL, volume, pitch);
    }

    /** After its tick a rider sits on its vehicle, three quarters up; a dead vehicle drops it. */
    protected void rideVehicle() {
        if (vehicle == null) return;
        if (vehicle.field_70128_L) { func_184210_p(); return; }
        field_70159_w = field_70181_x = field_70179_y = 0.0D;
        func_70107_b(vehicle.field_70165_t, vehicle.field_70163_u + vehicle.field_70131_O * 0.75D, vehicle.field_70161_v);
    }
    public boolean func_184218_aH() { return vehicle != null; }
    public boolean func_184207_aI() { return !passengers.isEmpty(); }
    public Entity func_184187_bx() { return vehicle; }
    public List<Entity> func_184188_bt() { return passengers; }
    public boolean func_184220_m(Entity mount) {
        if (mount == this || mount == null) return false;
        if (vehicle != null) func_184210_p();
        vehicle = mount;
        // Unless forced, the game also refuses a mount that cannot take this passenger or that
        // already rides on this entity; here any other entity is accepted.
        mount.passengers.add(this);
        return true;
    }
    public void func_184210_p() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
    public int func_145782_y() { return entityId; }
    public UUID func_110124_au() { return uuid; }
    @Override public World func_130014_f_() { return field_70170_p; }
    /**
     * The game uses the custom name when one is set, otherwise the translated name of the entity
     * type; here the class's simple name stands in.
     */
    @Override public String func_70005_c_() { return getClass().getSimpleName(); }
    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }
    @Override public MinecraftServer func_184102_h() { return field_70170_p instanceof WorldServer w ? w.func_73046_m() : null; }
    @Override public void func_145747_a(ITextComponent message) { }
    @Override public boolean func_70003_b(int permissionLevel, String commandName) { return false; }

    /** 1.12 readEntityFromNBT / writeEntityToNBT: the subclass's part of the save. */
    protected void func_70037_a(NBTTagCompound tag) { }
    /** 1.12 readFromNBT, as a summon's data tag is loaded: here only the subclass's part. */
    public void func_70020_e(NBTTagCompound tag) { func_70037_a(tag); }
    protected void func_70014_b(NBTTagCompound tag) { }

    @Override public String toString() { return getClass().getSimpleName() + "#" + entityId + "(" + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + ")"; }
}
