// Stand-in for the host (CriteriaTriggers): the criteria triggers registered by id, in registration order.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.util.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, SimpleCriterionTrigger<?>> CRITERIA = new LinkedHashMap<>();

    public static <T extends SimpleCriterionTrigger<?>> T register(T trigger) {
        CRITERIA.put(trigger.getId(), trigger);
        return trigger;
    }
    public static Iterable<SimpleCriterionTrigger<?>> all() { return CRITERIA.values(); }
}
