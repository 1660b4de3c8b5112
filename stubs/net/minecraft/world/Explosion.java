// Stand-in for the host (1.12 Explosion): hurts and pushes the entities within twice its size by closeness, and
// clears the blocks around it whose resistance the blast outlasts at their distance (when it damages terrain),
// setting fire to some of them when it causes fire.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {
    protected final World world;
    protected final Entity exploder;
    protected final double x, y, z;
    protected final float size;
    protected final boolean causesFire, damagesTerrain;
    private final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
        this.world = world; this.exploder = exploder; this.x = x; this.y = y; this.z = z; this.size = size;
        this.causesFire = causesFire; this.damagesTerrain = damagesTerrain;
    }

    /** The first half: which blocks go, and the damage and push dealt to the entities in reach. */
    public void func_77278_a() {
        Random random = world.field_73012_v;
        int x0 = (int) Math.floor(x - size), x1 = (int) Math.floor(x + size);
        int y0 = (int) Math.floor(y - size), y1 = (int) Math.floor(y + size);
        int z0 = (int) Math.floor(z - size), z1 = (int) Math.floor(z + size);
        for (int bx = x0; bx <= x1; bx++) for (int by = y0; by <= y1; by++) for (int bz = z0; bz <= z1; bz++) {
            double dx = bx + 0.5D - x, dy = by + 0.5D - y, dz = bz + 0.5D - z;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist > size) continue;
            BlockPos p = new net.minecraft.core.BlockPos(bx, by, bz);
            IBlockState s = world.func_180495_p(p);
            if (s.func_177230_c().isAir(s, world, p)) continue;
            float intensity = size * (0.7F + random.nextFloat() * 0.6F) - (float) dist * 0.75F;
            float resistance = s.func_177230_c().func_149638_a(exploder);
            if (s.func_185887_b(world, p) >= 0.0F && intensity > (resistance + 0.3F) * 0.3F) affectedBlocks.add(p);
        }
        double reach = size * 2.0D;
        for (Entity e : world.func_72839_b(exploder, new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1))) {
            double ex = e.field_70165_t - x, ey = e.field_70163_u - y, ez = e.field_70161_v - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            double closeness = 1.0D - dist / reach;
            if (closeness <= 0.0D) continue;
            e.func_70097_a(net.minecraft.world.damagesource.DamageSource.entity(exploder instanceof EntityPlayer ? "explosion.player" : "explosion", exploder).func_94540_d(),
                    (float) ((int) ((closeness * closeness + closeness) / 2.0D * 7.0D * reach + 1.0D)));
            if (dist > 0.0D) {
                e.field_70159_w += ex / dist * closeness;
                e.field_70181_x += ey / dist * closeness;
                e.field_70179_y += ez / dist * closeness;
            }
        }
    }

    /** The second half: the affected blocks turn to air when the terrain is damaged, and fire lands on a third of them. */
    public void func_77279_a(boolean spawnParticles) {
        if (damagesTerrain) for (BlockPos p : affectedBlocks) world.func_175698_g(p);
        if (causesFire) {
            for (BlockPos p : affectedBlocks) {
                IBlockState below = world.func_180495_p(p.func_177977_b());
                if (world.func_175623_d(p) && below.func_185904_a().func_76220_a() && world.field_73012_v.nextInt(3) == 0) {
                    world.func_175656_a(p, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

}
