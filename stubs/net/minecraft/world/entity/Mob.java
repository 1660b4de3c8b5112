// Stand-in for the host (1.17+ Mob): the same mob under 1.17+ names.
package net.minecraft.world.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;

public abstract class Mob extends EntityLiving {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    protected Mob(World world) { super(world); }

    public LivingEntity m_5448_() { return (LivingEntity) func_70638_az(); }
    public void m_6710_(LivingEntity target) { func_70624_b(target); }
}
