// Stand-in for the host (AbstractCriterionTriggerInstance): one criterion, with the condition on its player.
package net.minecraft.advancements.critereon;

import net.minecraft.util.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
    private final ResourceLocation criterion;
    private final ContextAwarePredicate player;

    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
        this.criterion = criterion;
        this.player = player;
    }

    protected ContextAwarePredicate getPlayerPredicate() { return player; }
}
