// Stand-in for the host (1.12 GameSettings): the client's settings that the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74319_N;
}
