// Stand-in for the host (1.12 MapStorage): a world's saved data by name, kept for the world's life (nothing is
// written to disk here, so loading finds only what was set).
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

public class MapStorage {
    private final Map<String, WorldSavedData> data = new HashMap<>();

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> cls, String name) {
        WorldSavedData d = data.get(name);
        return cls.isInstance(d) ? d : null;
    }
    public void func_75745_a(String name, WorldSavedData value) { data.put(name, value); }
}
