// Stand-in for the host (Lighting): the GUI and entity light setups; there is no GPU here, so they do nothing.
package com.mojang.blaze3d.platform;

public class Lighting {
    public static void m_84930_() { }
    public static void m_84931_() { }
}
