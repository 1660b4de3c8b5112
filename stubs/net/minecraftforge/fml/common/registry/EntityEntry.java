// Stand-in for the host (Forge 1.12 EntityEntry): a registered entity kind with its factory and tracking.
package net.minecraftforge.fml.common.registry;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityEntry {
    final Class<? extends Entity> entityClass;
    final Function<World, ? extends Entity> factory;
    final ResourceLocation id;
    final int networkId;
    final String name;
    final int trackingRange, updateFrequency;

    EntityEntry(Class<? extends Entity> cls, Function<World, ? extends Entity> factory, ResourceLocation id, int networkId, String name, int range, int frequency) {
        this.entityClass = cls; this.factory = factory; this.id = id; this.networkId = networkId; this.name = name;
        this.trackingRange = range; this.updateFrequency = frequency;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public ResourceLocation getRegistryName() { return id; }
    public String getName() { return name; }
    public Entity newInstance(World world) { return factory.apply(world); }
}
