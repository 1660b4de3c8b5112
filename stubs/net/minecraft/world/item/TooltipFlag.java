// Stand-in for the host (TooltipFlag): whether a tooltip shows its advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag {
    boolean m_7050_();
}
