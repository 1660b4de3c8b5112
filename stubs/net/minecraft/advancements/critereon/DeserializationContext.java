// Stand-in for the host (DeserializationContext): where an advancement criterion is read from.
package net.minecraft.advancements.critereon;

import net.minecraft.util.ResourceLocation;

public class DeserializationContext {
    private final ResourceLocation advancement;

    public DeserializationContext(ResourceLocation advancement) { this.advancement = advancement; }

}
