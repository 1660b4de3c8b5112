// Stand-in for the host (1.17+ LightningBolt): the same lightning bolt under its 1.17+ type.
package net.minecraft.world.entity;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.world.World;

public class LightningBolt extends EntityLightningBolt {
    public LightningBolt(EntityType<? extends LightningBolt> type, World world) { super(type, world); }
}
