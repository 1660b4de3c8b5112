// Stand-in for the host (1.12 GameRules): the named rules, read and set as strings; the game's rules that are on
// by default start on (an unknown or unset rule reads as off).
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new LinkedHashMap<>();

    public GameRules() {
        for (String rule : new String[]{"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "doEntityDrops",
                "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands", "showDeathMessages",
                "sendCommandFeedback", "doWeatherCycle", "announceAdvancements"}) rules.put(rule, "true");
    }

    public boolean func_82766_b(String name) { return "true".equals(rules.get(name)); }
    public void func_82764_b(String name, String value) { rules.put(name, value); }
}
