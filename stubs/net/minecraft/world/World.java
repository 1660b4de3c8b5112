// Stand-in for the host (1.12 World): its entities and blocks (a map from position to state over the flat ground its
// provider's generator makes: by default bedrock at y 0, stone up to GROUND_Y, air above), its seed, entity queries
// by box, block ray traces, explosions, the world info (time, rain, difficulty, game rules), saved data, and the
// per-tick random block ticks and entity update with the block contact hooks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;

public abstract class World implements IBlockAccess {
    public static final int GROUND_Y = 4;
    private static final Biome PLAINS = new Biome(0.8F);

    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_73007_j = new ArrayList<>();
    public final boolean field_72995_K;
    public final Random field_73012_v = new LegacyRandomSource(new Random().nextLong());
    public final WorldProvider field_73011_w;
    protected final WorldInfo worldInfo = new WorldInfo();
    private final MapStorage perWorldStorage = new MapStorage();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final long seed = new Random().nextLong();
    private final net.minecraft.world.gen.IChunkGenerator generator;

    protected World(boolean isRemote, WorldProvider provider) {
        this.field_72995_K = isRemote;
        this.field_73011_w = provider;
        provider.func_76558_a(this);
        this.generator = provider.func_186060_c();
    }

    public long func_72905_C() { return seed; }


    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = (net.minecraft.world.level.Level) this;
        if (entity instanceof net.minecraft.world.entity.Entity e && this instanceof net.minecraft.world.level.Level level) e.setLevel(level);
        if (entity instanceof EntityPlayer p && !field_73010_i.contains(p)) field_73010_i.add(p);
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        return true;
    }
    public boolean func_72942_c(Entity entity) {
        entity.field_70170_p = (net.minecraft.world.level.Level) this;
        field_73007_j.add(entity);
        return true;
    }

    /**
     * Spectators are returned too, where Minecraft's version of this query filters them out.
     */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) { return func_175674_a(except, box, e -> true); }
    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        return func_175647_a(Entity.class, box, e -> e != except && filter.test(e));
    }
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB box) { return func_175647_a(cls, box, e -> true); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> cls, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (!e.field_70128_L && cls.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test((T) e))) out.add((T) e);
        }
        return out;
    }
    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }
    /** The nearest player within the distance (any distance when it is negative). */
    public EntityPlayer func_72890_a(Entity from, double distance) {
        EntityPlayer best = null;
        double bestSq = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (EntityPlayer p : field_73010_i) {
            double d = p.func_70092_e(from.field_70165_t, from.field_70163_u, from.field_70161_v);
            if (!p.field_70128_L && p != from && d <= bestSq) { best = p; bestSq = d; }
        }
        return best;
    }

    public WorldInfo func_72912_H() { return worldInfo; }
    public MapStorage func_175693_T() { return perWorldStorage; }
    public GameRules func_82736_K() { return worldInfo.func_82574_x(); }
    public EnumDifficulty func_175659_aa() { return worldInfo.func_176130_y(); }
    /**
     * Chunk time is always 0 and the moon phase factor is fixed at 0.25, where Minecraft passes
     * the chunk's inhabited time and the current moon phase factor.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(func_175659_aa(), worldInfo.func_76073_f(), 0L, 0.25F); }
    public boolean func_72896_J() { return worldInfo.func_76059_o(); }
    /**
     * Only rain and the column height are checked, where Minecraft also needs open sky and a biome
     * where it rains rather than snows.
     */
    public boolean func_175727_C(BlockPos pos) { return func_72896_J() && func_189649_b(pos.getX(), pos.getZ()) <= pos.getY(); }
    public long func_82737_E() { return worldInfo.func_82573_f(); }
    public long func_72820_D() { return worldInfo.func_76073_f(); }
    public void func_72877_b(long time) { worldInfo.func_76068_b(time); }
    public boolean func_72935_r() { long t = func_72820_D() % 24000L; return t < 12542L || t > 23459L; }
    public BlockPos func_175694_M() { return new net.minecraft.core.BlockPos(worldInfo.func_76079_c(), worldInfo.func_76075_d(), worldInfo.func_76074_e()); }

    /**
     * Sounds, particles, world events and break progress are dropped here, where Minecraft's World
     * passes each of them to its event listeners.
     */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { }
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) { }
    public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) { }
    public void func_175718_b(int type, BlockPos pos, int data) { }
    public void func_175715_c(int breakerId, BlockPos pos, int progress) { }
    public void func_72960_a(Entity entity, byte state) { entity.func_70103_a(state); }

    @Override public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : groundState(pos);
    }
    private IBlockState groundState(BlockPos pos) { return generator.groundState(pos.getY()); }
    /** Sets the state; the flags only steer updates to clients and neighbours, which the stand-in doesn't have. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Any height is accepted, where Minecraft refuses positions outside the build height and
        // returns false.
        if (func_180495_p(pos) == state) return false;
        blocks.put(pos, state);
        if (blocks.get(pos) == groundState(pos)) blocks.remove(pos);
        return true;
    }
    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }
    @Override public boolean func_175623_d(BlockPos pos) { IBlockState s = func_180495_p(pos); return s.func_177230_c().isAir(s, this, pos); }
    /** Breaks the block into air; with drops on, the block's drops fall as item entities. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c().isAir(state, this, pos)) return false;
        // No break event with its particles and sound is played, unlike Minecraft's destroyBlock,
        // which plays one before the drops.
        if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
        return func_175698_g(pos);
    }
    /**
     * Every position counts as loaded, where in Minecraft this depends on the chunk being loaded.
     */
    public boolean func_175667_e(BlockPos pos) { return true; }
    /**
     * Each call makes a new chunk object, where Minecraft returns the loaded chunk, so two calls
     * give different objects.
     */
    public Chunk func_175726_f(BlockPos pos) { return new Chunk(this, pos.getX() >> 4, pos.getZ() >> 4); }
    /** The height above the top non-air block of the column (the ground level when only the ground is there). */
    public int func_189649_b(int x, int z) {
        int top = GROUND_Y - 1;
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() > top && e.getValue().func_177230_c() != Blocks.field_150350_a) top = p.getY();
        }
        while (top >= 0 && func_175623_d(new BlockPos(x, top, z))) top--;
        return top + 1;
    }
    /** The whole world is one plains biome. */
    public Biome func_180494_b(BlockPos pos) { return PLAINS; }

    /** The boxes of the blocks that stop movement within the box. */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> out = new ArrayList<>();
        for (int x = MathHelper.func_76128_c(box.minX); x < MathHelper.func_76143_f(box.maxX); x++)
            for (int y = MathHelper.func_76128_c(box.minY); y < MathHelper.func_76143_f(box.maxY); y++)
                for (int z = MathHelper.func_76128_c(box.minZ); z < MathHelper.func_76143_f(box.maxZ); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    IBlockState s = func_180495_p(p);
                    AxisAlignedBB b = s.func_185890_d(this, p);
                    if (b != null && (b = b.func_72317_d(x, y, z)).func_72326_a(box)) out.add(b);
                }
        return out;
    }

    /** Steps block by block along the segment and stops at the first block that stops movement. */
    public RayTraceResult func_72933_a(Vec3d from, Vec3d to) { return func_147447_a(from, to, false, false, false); }
    /**
     * The ignoreNoBox and returnLastUncollidable flags are ignored, and a block is hit as soon as
     * its cell is entered if it has any collision box; Minecraft traces against the block's own
     * box and can give a MISS result instead of null.
     */
    public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable) {
        int x = MathHelper.func_76128_c(from.x), y = MathHelper.func_76128_c(from.y), z = MathHelper.func_76128_c(from.z);
        int ex = MathHelper.func_76128_c(to.x), ey = MathHelper.func_76128_c(to.y), ez = MathHelper.func_76128_c(to.z);
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx), tdy = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy), tdz = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tx = dx == 0 ? Double.MAX_VALUE : ((dx > 0 ? x + 1 - from.x : from.x - x) * tdx);
        double ty = dy == 0 ? Double.MAX_VALUE : ((dy > 0 ? y + 1 - from.y : from.y - y) * tdy);
        double tz = dz == 0 ? Double.MAX_VALUE : ((dz > 0 ? z + 1 - from.z : from.z - z) * tdz);
        double t = 0.0D;
        EnumFacing side = dx != 0 ? (sx > 0 ? EnumFacing.WEST : EnumFacing.EAST) : dy != 0 ? (sy > 0 ? EnumFacing.DOWN : EnumFacing.UP) : (sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH);
        for (int steps = 0; steps < 1024; steps++) {
            BlockPos p = new BlockPos(x, y, z);
            IBlockState s = func_180495_p(p);
            boolean liquid = s.func_185904_a().func_76224_d();
            if ((stopOnLiquid && liquid) || s.func_185890_d(this, p) != null) {
                return new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(from.x + dx * t, from.y + dy * t, from.z + dz * t), side, p);
            }
            if (x == ex && y == ey && z == ez) return null;
            if (tx <= ty && tx <= tz) { if (tx > 1.0D) return null; t = tx; x += sx; tx += tdx; side = sx > 0 ? EnumFacing.WEST : EnumFacing.EAST; }
            else if (ty <= tz) { if (ty > 1.0D) return null; t = ty; y += sy; ty += tdy; side = sy > 0 ? EnumFacing.DOWN : EnumFacing.UP; }
            else { if (tz > 1.0D) return null; t = tz; z += sz; tz += tdz; side = sz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH; }
        }
        return null;
    }

    /** An explosion that damages the terrain when asked to (1.12's createExplosion passes damagesTerrain). */
    public Explosion func_72876_a(Entity source, double x, double y, double z, float strength, boolean damagesTerrain) {
        return func_72885_a(source, x, y, z, strength, false, damagesTerrain);
    }
    public Explosion func_72885_a(Entity source, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        Explosion explosion = new net.minecraft.world.level.Explosion(this, source, x, y, z, strength, causesFire, damagesTerrain);
        explosion.func_77278_a();
        explosion.func_77279_a(true);
        return explosion;
    }

    /**
     * One tick: time moves on, blocks get their random ticks, every entity and weather effect updates and touches the
     * blocks it is in, removed ones leave.
     */
    public void tick() {
        worldInfo.tickTime();
        randomTicks();
        for (Entity e : new ArrayList<>(field_73007_j)) if (!e.field_70128_L) e.func_70071_h_();
        field_73007_j.removeIf(e -> e.field_70128_L);
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (e.field_70128_L) continue;
            e.func_70071_h_();
            if (!e.field_70128_L && e.field_70170_p == this) touchBlocks(e);
        }
        field_72996_f.removeIf(e -> e.field_70128_L || e.field_70170_p != this);
        field_73010_i.removeIf(e -> e.field_70128_L || e.field_70170_p != this);
    }

    /** At the game's random tick speed of 3: three random positions in each 16-block cube that holds placed blocks. */
    private void randomTicks() {
        // Ground blocks that the generator supplies never tick here, unlike Minecraft, which ticks
        // the loaded chunk sections.
        java.util.Set<BlockPos> cubes = new java.util.HashSet<>();
        for (BlockPos p : blocks.keySet()) cubes.add(new BlockPos(p.getX() >> 4, p.getY() >> 4, p.getZ() >> 4));
        for (BlockPos cube : cubes) {
            for (int i = 0; i < 3; i++) {
                BlockPos p = new BlockPos((cube.getX() << 4) + field_73012_v.nextInt(16), (cube.getY() << 4) + field_73012_v.nextInt(16), (cube.getZ() << 4) + field_73012_v.nextInt(16));
                IBlockState state = blocks.get(p);
                if (state != null && state.func_177230_c().func_149653_t()) state.func_177230_c().func_180645_a(this, p, state, field_73012_v);
            }
        }
    }

    /**
     * The hooks of the placed blocks the entity's box is in (found cell by cell, or among the placed blocks when
     * those are fewer), and of the block it stands on.
     */
    private void touchBlocks(Entity e) {
        AxisAlignedBB box = e.func_174813_aQ();
        int x0 = MathHelper.func_76128_c(box.minX), y0 = MathHelper.func_76128_c(box.minY), z0 = MathHelper.func_76128_c(box.minZ);
        int x1 = MathHelper.func_76143_f(box.maxX), y1 = MathHelper.func_76143_f(box.maxY), z1 = MathHelper.func_76143_f(box.maxZ);
        List<BlockPos> touched = new ArrayList<>();
        if ((long) (x1 - x0) * (y1 - y0) * (z1 - z0) < blocks.size()) {
            for (int x = x0; x < x1; x++) for (int y = y0; y < y1; y++) for (int z = z0; z < z1; z++) {
                BlockPos p = new BlockPos(x, y, z);
                if (blocks.containsKey(p)) touched.add(p);
            }
        } else {
            for (BlockPos p : blocks.keySet()) {
                if (p.getX() >= x0 && p.getX() < x1 && p.getY() >= y0 && p.getY() < y1 && p.getZ() >= z0 && p.getZ() < z1) touched.add(p);
            }
        }
        // Only placed blocks get the collision hook, where Minecraft calls it for every block in
        // the entity's slightly shrunk box.
        for (BlockPos p : touched) {
            IBlockState state = blocks.get(p);
            if (state != null) state.func_177230_c().func_180634_a(this, p, state, e);
        }
        if (e.field_70122_E) {
            BlockPos below = new BlockPos(e.field_70165_t, e.field_70163_u - 0.2D, e.field_70161_v);
            func_180495_p(below).func_177230_c().func_176199_a(this, below, e);
        }
    }
}
