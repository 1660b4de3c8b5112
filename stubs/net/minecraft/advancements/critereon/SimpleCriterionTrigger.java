// Stand-in for the host (SimpleCriterionTrigger): criteria listened for per player; a trigger grants each of
// the player's criteria whose player condition and test both pass.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    public interface Listener<T> { void grant(T instance); }

    private record Entry<T>(T instance, Listener<T> listener) { }

    private final Map<EntityPlayerMP, List<Entry<T>>> listeners = new HashMap<>();

    public abstract ResourceLocation getId();
    protected abstract T createInstance(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    public T createInstance(JsonObject json, DeserializationContext context) {
        return createInstance(json, ContextAwarePredicate.ANY, context);
    }
    public void addPlayerListener(EntityPlayerMP player, T instance, Listener<T> listener) {
        listeners.computeIfAbsent(player, p -> new ArrayList<>()).add(new Entry<>(instance, listener));
    }

    protected void trigger(EntityPlayerMP player, Predicate<T> test) {
        // The context is built empty here, not from the player as Minecraft's trigger builds it,
        // so player conditions see no player.
        LootContext context = new LootContext();
        for (Entry<T> e : new ArrayList<>(listeners.getOrDefault(player, List.of()))) {
            if (e.instance().getPlayerPredicate().matches(context) && test.test(e.instance())) e.listener().grant(e.instance());
        }
    }
}
