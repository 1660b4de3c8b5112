// Stand-in for the host (1.17+ Explosion): the same explosion as the 1.12 class it extends; a block interaction
// other than NONE damages the terrain.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Explosion extends net.minecraft.world.Explosion {
    public enum BlockInteraction { NONE, BREAK, DESTROY }

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
        super(world, exploder, x, y, z, size, causesFire, damagesTerrain);
    }
    public Explosion(Level level, Entity exploder, double x, double y, double z, float size, boolean fire, BlockInteraction interaction) {
        this(level, exploder, x, y, z, size, fire, interaction != BlockInteraction.NONE);
    }

    public void m_46061_() { func_77278_a(); }
    public void m_46075_(boolean spawnParticles) { func_77279_a(spawnParticles); }
}
