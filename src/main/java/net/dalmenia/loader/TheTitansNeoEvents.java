/*
 * Registers the mod's event handler objects on the Forge event bus: the common handler always, and
 * the client, boss bar and special item model bake handlers only when the running distribution is
 * the client.
 */
package net.dalmenia.loader;

import net.minecraftforge.common.MinecraftForge;
import net.dalmenia.compat.fml.loading.FMLEnvironment;
import net.dalmenia.event.TheTitansBossBarEvent;
import net.dalmenia.event.TheTitansNeoClientEvent;
import net.dalmenia.event.TheTitansNeoEvent;
import net.dalmenia.render.item.TitanSpecialItemModelBakeHandler;

public class TheTitansNeoEvents {
    public static void registerEvents() {
        MinecraftForge.EVENT_BUS.register(new TheTitansNeoEvent());
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.register(new TheTitansNeoClientEvent());
            MinecraftForge.EVENT_BUS.register(new TheTitansBossBarEvent());
            MinecraftForge.EVENT_BUS.register(new TitanSpecialItemModelBakeHandler());
        }
    }
}
