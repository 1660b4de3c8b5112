/*
 * Collects named suppliers for one registry key and mod id and, once register(IEventBus) has run,
 * builds each value and hands it to the host by its type. Entries added before that call wait;
 * entries added after it are applied at once. Items and blocks are always named, but are added to
 * the host's registries only when the key is "item" or "block" and the id is new. Entity types
 * also get a numbered entity entry when they have a class.
 */
package net.dalmenia.compat.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.dalmenia.compat.eventbus.api.IEventBus;

/**
 * Compatibility stub matching the DeferredRegister API.
 * Entries are created and named once register(IEventBus) has been called.
 */
public class DeferredRegister<T> {

    /**
     * Insertion order is kept, so entries are applied in the order they were added; a repeated
     * name replaces the map entry, but a value already applied stays with the host.
     */
    private final Map<String, RegistryObject<?>> entries = new LinkedHashMap<>();
    /**
     * Compared by equals against string literals, so a key matching none of them only gets items
     * and blocks named.
     */
    private final Object registry;
    private final String modid;
    /**
     * Both counters belong to this instance alone, so each DeferredRegister numbers its entities
     * and effects from 0.
     */
    private int nextEntityId;
    private int nextEffectId;
    private boolean registered;

    private DeferredRegister(Object registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Object registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>(modid, name, supplier);
        entries.put(name, obj);
        // Before the bus call the supplier has not run; here it runs at once so late entries are
        // applied too.
        if (registered) {
            applyLegacyNames(obj, obj.get());
        }
        return obj;
    }

    public void register(IEventBus bus) {
        registered = true;
        for (RegistryObject<?> obj : entries.values()) {
            // get() runs the supplier on first use and keeps the result.
            Object value = obj.get();
            applyLegacyNames(obj, value);
        }
    }

    private void applyLegacyNames(RegistryObject<?> obj, Object value) {
        // The host id is rebuilt from modid and whatever m_135815_ returns for the entry's id.
        String name = obj.getId().m_135815_();
        ResourceLocation id = new ResourceLocation(modid, name);

        if (value instanceof Item) {
            Item item = (Item) value;
            item.setRegistryName(id);
            // With modid "dal" and name "ruby" this passes "dal.ruby".
            item.func_77655_b(modid + "." + name);
            if ("item".equals(registry) && !net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.containsKey(id)) {
                net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.register(item);
            }
        } else if (value instanceof Block) {
            Block block = (Block) value;
            block.setRegistryName(id);
            block.func_149663_c(modid + "." + name);
            if ("block".equals(registry) && !net.minecraftforge.fml.common.registry.ForgeRegistries.BLOCKS.containsKey(id)) {
                net.minecraftforge.fml.common.registry.ForgeRegistries.BLOCKS.register(block);
            }
        } else if ("mob_effect".equals(registry) && value instanceof net.minecraft.potion.Potion potion) {
            // Mod effects take numeric ids after the vanilla ones, in registration order.
            if (net.minecraft.potion.Potion.func_180142_b(id.toString()) == null) net.minecraft.potion.Potion.register(32 + nextEffectId++, id, potion);
        } else if ("entity_type".equals(registry) && value instanceof EntityType<?>) {
            EntityType<?> type = (EntityType<?>) value;
            // Every entity type goes into BuiltInRegistries; the containsKey check below guards
            // only the entity entry.
            BuiltInRegistries.ENTITY_TYPE.register(id, type);
            if (type.getEntityClass() != null && !net.minecraftforge.fml.common.registry.ForgeRegistries.ENTITIES.containsKey(id)) {
                // The first entity gets number 0, the next 1, and so on; tracking range and update
                // interval come from the type.
                EntityEntry entry = EntityEntryBuilder.create()
                        .entity(type.getEntityClass())
                        .factory(world -> type.create(world))
                        .id(id, nextEntityId++)
                        .name(name)
                        .tracker(type.getTrackingRange(), type.getUpdateInterval(), true)
                        .build();
                net.minecraftforge.fml.common.registry.ForgeRegistries.ENTITIES.register(entry);
            }
        }
    }

    public Collection<RegistryObject<T>> getEntries() {
        // Raw cast over the LinkedHashMap's values view, so later register calls show up in the
        // returned collection.
        return (Collection) entries.values();
    }
}
