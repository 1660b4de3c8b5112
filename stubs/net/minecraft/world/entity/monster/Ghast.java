// Stand-in for the host (1.17+ Ghast): the same ghast under 1.17+ names: its attributes, fireball power and charging flag.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Ghast extends EntityGhast {
    private boolean charging;

    public Ghast(EntityType<? extends Ghast> type, World world) { super(type, world); }
    public Ghast(World world) { super(world); }

    public static AttributeSupplier.Builder m_32752_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22277_, 100.0D);
    }

    public int getExplosionPower() { return m_32751_(); }
    /**
     * This is always 1 here, where the game's ghast keeps the power in a field read from saved
     * data.
     */
    public int m_32751_() { return 1; }
    public void setCharging(boolean charging) { this.charging = charging; }
    public boolean isCharging() { return charging; }
}
