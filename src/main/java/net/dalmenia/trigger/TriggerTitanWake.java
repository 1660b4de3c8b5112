/*
 * Advancement trigger with id thetitans:titan_wake. It works the same way as the death trigger:
 * createInstance ignores the JSON and stores ContextAwarePredicate.ANY as the entity predicate,
 * and trigger(player, entity) builds a fresh LootContext and accepts each Instance whose entity
 * predicate matches it.
 */
package net.dalmenia.trigger;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

/**
 * Trigger pour détecter le réveil d'un Titan.
 */
public class TriggerTitanWake extends SimpleCriterionTrigger<TriggerTitanWake.Instance> {
    private static final ResourceLocation ID = new ResourceLocation("thetitans", "titan_wake");

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    @Override
    protected Instance createInstance(com.google.gson.JsonObject jsonObject, 
                                     net.minecraft.advancements.critereon.ContextAwarePredicate player, 
                                     DeserializationContext context) {
        net.minecraft.advancements.critereon.ContextAwarePredicate entity = net.minecraft.advancements.critereon.ContextAwarePredicate.ANY;
        return new Instance(player, entity);
    }

    /**
     * The same new LootContext is reused for every instance checked during this call.
     */
    public void trigger(EntityPlayerMP player, Entity entity) {
        net.minecraft.world.level.storage.loot.LootContext lootContext = new net.minecraft.world.level.storage.loot.LootContext();
        trigger(player, (Instance instance) -> instance.matches(player, lootContext));
    }

    public static class Instance extends AbstractCriterionTriggerInstance {
        /**
         * Predicate tested by matches; it holds ANY when the instance comes from createInstance.
         */
        private final net.minecraft.advancements.critereon.ContextAwarePredicate entity;

        public Instance(net.minecraft.advancements.critereon.ContextAwarePredicate player, 
                       net.minecraft.advancements.critereon.ContextAwarePredicate entity) {
            super(ID, player);
            this.entity = entity;
        }

        /**
         * Delegates entirely to the entity predicate with the supplied context.
         */
        public boolean matches(EntityPlayerMP player, net.minecraft.world.level.storage.loot.LootContext lootContext) {
            return this.entity.matches(lootContext);
        }
    }
}
