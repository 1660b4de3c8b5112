// Stand-in for the host (Window): the GUI-scaled size of a default 854x480 window at GUI scale 2; no window opens here.
package com.mojang.blaze3d.platform;

public class Window {
    private final int guiScaledWidth = 427, guiScaledHeight = 240;

    public int getGuiScaledWidth() { return guiScaledWidth; }
    public int getGuiScaledHeight() { return guiScaledHeight; }
}
