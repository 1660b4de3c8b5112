/*
 * Holds three advancement triggers in memoizing suppliers, so each trigger is constructed once, on
 * its first get, and the same instance is returned after that. registerTriggers takes each
 * instance from its supplier and registers it with CriteriaTriggers. Code that later fires a
 * trigger through these suppliers therefore uses the same object that was registered.
 */
package net.dalmenia.loader;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import net.minecraft.advancements.CriteriaTriggers;
import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.trigger.TriggerRoot;
import net.dalmenia.trigger.TriggerTitanDeath;
import net.dalmenia.trigger.TriggerTitanWake;

public class TheTitansNeoTriggers
{
    public static final Supplier<TriggerRoot> ROOT = Suppliers.memoize(TriggerRoot::new);

    public static final Supplier<TriggerTitanWake> TITAN_WAKE = Suppliers.memoize(TriggerTitanWake::new);

    public static final Supplier<TriggerTitanDeath> TITAN_DEATH = Suppliers.memoize(TriggerTitanDeath::new);

    public static void registerTriggers(IEventBus modEventBus){
        // Calling get here creates the instance if nothing has asked for it yet.
        CriteriaTriggers.register(ROOT.get());
        CriteriaTriggers.register(TITAN_WAKE.get());
        CriteriaTriggers.register(TITAN_DEATH.get());
    }
}
