// Stand-in for the host (Forge 1.12 EntityEntryBuilder).
package net.minecraftforge.fml.common.registry;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityEntryBuilder<E extends Entity> {
    private Class<? extends E> cls;
    private Function<World, ? extends E> factory;
    private ResourceLocation id;
    private int networkId, range, frequency;
    private String name;

    public static <E extends Entity> EntityEntryBuilder<E> create() { return new EntityEntryBuilder<>(); }

    @SuppressWarnings("unchecked")
    public EntityEntryBuilder<E> entity(Class<? extends Entity> cls) { this.cls = (Class<? extends E>) cls; return this; }
    @SuppressWarnings("unchecked")
    public EntityEntryBuilder<E> factory(Function<World, ? extends Entity> factory) { this.factory = (Function<World, ? extends E>) factory; return this; }
    public EntityEntryBuilder<E> id(ResourceLocation id, int networkId) { this.id = id; this.networkId = networkId; return this; }
    public EntityEntryBuilder<E> name(String name) { this.name = name; return this; }
    /**
     * The velocityUpdates flag is dropped here, while Forge keeps it for the entity's tracking.
     */
    public EntityEntryBuilder<E> tracker(int range, int frequency, boolean velocityUpdates) { this.range = range; this.frequency = frequency; return this; }
    public EntityEntry build() { return new EntityEntry(cls, factory, id, networkId, name, range, frequency); }
}
