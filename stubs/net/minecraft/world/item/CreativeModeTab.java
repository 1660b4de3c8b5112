// Stand-in for the host (CreativeModeTab): a labelled tab, in the order made, with an icon and the stacks it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();

    private final String label;
    private ItemStack icon;

    public CreativeModeTab(String label) {
        this.label = label;
        TABS.add(this);
    }

    public String getLabel() { return label; }
    public abstract ItemStack m_6976_();
    public ItemStack m_40787_() {
        if (icon == null) icon = m_6976_();
        return icon;
    }
    /** The stacks the tab lists. */
    public void m_6151_(NonNullList<ItemStack> items) { }
}
