package net.dalmenia.loader;

import java.util.function.Supplier;

import net.dalmenia.compat.eventbus.api.IEventBus;
import net.dalmenia.trigger.TriggerRoot;
import net.dalmenia.trigger.TriggerTitanDeath;
import net.dalmenia.trigger.TriggerTitanWake;

public class TheTitansNeoTriggers
{
    /**
     * Each get call builds a new trigger instance, so separate callers never share one object.
     */
    public static final Supplier<TriggerRoot> ROOT = TriggerRoot::new;

    public static final Supplier<TriggerTitanWake> TITAN_WAKE = TriggerTitanWake::new;

    public static final Supplier<TriggerTitanDeath> TITAN_DEATH = TriggerTitanDeath::new;

    /**
     * Empty. Nothing is registered on the bus here.
     */
    public static void registerTriggers(IEventBus modEventBus){}
}
