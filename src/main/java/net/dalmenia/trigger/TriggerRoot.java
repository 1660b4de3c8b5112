/*
 * Defines an advancement criterion trigger with id thetitans:root whose instances hold only the
 * player predicate; trigger(player) hands the inherited trigger a test that accepts every
 * instance, so any criterion listening for that player passes with no further condition.
 */
package net.dalmenia.trigger;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

/**
 * Trigger pour détecter une action de base.
 */
public class TriggerRoot extends SimpleCriterionTrigger<TriggerRoot.Instance> {
    private static final ResourceLocation ID = new ResourceLocation("thetitans", "root");

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    /**
     * The JSON object is not read, so every criterion built here rests on the player predicate
     * alone.
     */
    @Override
    protected Instance createInstance(com.google.gson.JsonObject jsonObject, 
                                     net.minecraft.advancements.critereon.ContextAwarePredicate player, 
                                     DeserializationContext context) {
        return new Instance(player);
    }

    public void trigger(EntityPlayerMP player) {
        trigger(player, (Instance instance) -> true);
    }

    public static class Instance extends AbstractCriterionTriggerInstance {
        public Instance(net.minecraft.advancements.critereon.ContextAwarePredicate player) {
            super(ID, player);
        }
    }
}
