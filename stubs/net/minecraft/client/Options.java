// Stand-in for the host (1.17+ Options): the same game settings as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.client;

import net.minecraft.client.settings.GameSettings;

public class Options extends GameSettings {
    public boolean hideGui;

    /** Sets the 1.12 and 1.17+ names together. */
    public void setHideGui(boolean hide) { hideGui = field_74319_N = hide; }
}
