// Stand-in for the host (ContextAwarePredicate): loot conditions over a context; ANY has none.
package net.minecraft.advancements.critereon;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public class ContextAwarePredicate {
    public static final ContextAwarePredicate ANY = new ContextAwarePredicate(List.of());
    private final List<Predicate<LootContext>> conditions;

    public ContextAwarePredicate(List<Predicate<LootContext>> conditions) { this.conditions = conditions; }

    public boolean matches(LootContext context) {
        for (Predicate<LootContext> c : conditions) if (!c.test(context)) return false;
        return true;
    }
}
