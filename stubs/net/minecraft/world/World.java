// Stand-in for the host (1.12 World): its entities and blocks (a map from position to state, stone below the
// flat ground and air above), entity queries by box, explosions, weather and the per-tick entity update.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    public static final int GROUND_Y = 4;

    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final List<Entity> field_73007_j = new ArrayList<>();
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    protected long totalTime;

    protected World(boolean isRemote) { this.field_72995_K = isRemote; }

    public double groundHeight() { return GROUND_Y; }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (entity instanceof net.minecraft.world.entity.Entity e && this instanceof net.minecraft.world.level.Level level) e.setLevel(level);
        if (entity instanceof EntityPlayer p && !field_73010_i.contains(p)) field_73010_i.add(p);
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        return true;
    }
    public boolean func_72942_c(Entity entity) {
        entity.field_70170_p = this;
        field_73007_j.add(entity);
        return true;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        return func_175647_a(Entity.class, box, e -> e != except);
    }
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB box) { return func_175647_a(cls, box, e -> true); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> cls, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (!e.field_70128_L && cls.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && filter.test((T) e)) out.add((T) e);
        }
        return out;
    }

    /** The weather here stays clear. */
    public boolean func_72896_J() { return false; }
    public long func_82737_E() { return totalTime; }
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_72960_a(Entity entity, byte state) { entity.func_70103_a(state); }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(key(pos));
        if (state != null) return state;
        return (pos.getY() < GROUND_Y ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }
    public boolean func_175656_a(BlockPos pos, IBlockState state) { blocks.put(key(pos), state); return true; }
    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }
    private static BlockPos key(BlockPos pos) { return new BlockPos(pos.getX(), pos.getY(), pos.getZ()); }

    /** A plain explosion: living entities within twice the strength are hurt by closeness, blocks within it cleared. */
    public Explosion func_72876_a(Entity source, double x, double y, double z, float strength, boolean smoke) {
        Explosion explosion = new Explosion(this, source, x, y, z, strength);
        explosion.apply();
        return explosion;
    }

    /** One tick: every entity and weather effect updates, and removed ones leave the world. */
    public void tick() {
        totalTime++;
        for (Entity e : new ArrayList<>(field_73007_j)) if (!e.field_70128_L) e.func_70071_h_();
        field_73007_j.removeIf(e -> e.field_70128_L);
        for (Entity e : new ArrayList<>(field_72996_f)) if (!e.field_70128_L) e.func_70071_h_();
        field_72996_f.removeIf(e -> e.field_70128_L);
        field_73010_i.removeIf(e -> e.field_70128_L);
    }

    public static class Explosion {
        private final World world;
        private final Entity source;
        private final double x, y, z;
        private final float strength;

        Explosion(World world, Entity source, double x, double y, double z, float strength) {
            this.world = world; this.source = source; this.x = x; this.y = y; this.z = z; this.strength = strength;
        }

        void apply() {
            double reach = strength * 2.0D;
            for (EntityLivingBase e : world.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
                if (e == source) continue;
                double closeness = 1.0D - Math.sqrt((e.field_70165_t - x) * (e.field_70165_t - x) + (e.field_70163_u - y) * (e.field_70163_u - y) + (e.field_70161_v - z) * (e.field_70161_v - z)) / reach;
                if (closeness > 0.0D) {
                    e.func_70097_a(net.minecraft.world.damagesource.DamageSource.entity("explosion", source).func_94540_d(), (float) ((closeness * closeness + closeness) / 2.0D * 7.0D * reach + 1.0D));
                }
            }
            int r = (int) Math.ceil(strength);
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                if (dx * dx + dy * dy + dz * dz > strength * strength) continue;
                BlockPos p = new BlockPos(x + dx, y + dy, z + dz);
                if (world.func_180495_p(p).func_177230_c() != Blocks.field_150357_h) world.func_175698_g(p);
            }
        }
    }
}
