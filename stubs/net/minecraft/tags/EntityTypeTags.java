// Stand-in for the host (EntityTypeTags): the entity type tags the mod reads, with the game's contents for them.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    public static final TagKey<EntityType<?>> f_13120_ = new TagKey<>("entity_type", new ResourceLocation("minecraft", "skeletons"),
            Set.of(new ResourceLocation("minecraft", "skeleton"), new ResourceLocation("minecraft", "stray"), new ResourceLocation("minecraft", "wither_skeleton")));
}
