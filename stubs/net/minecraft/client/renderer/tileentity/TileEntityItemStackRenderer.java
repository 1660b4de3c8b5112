// Stand-in for the host (1.12 TileEntityItemStackRenderer): draws code-drawn items; the host's own are not kept, so the base draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {
    public void func_179022_a(ItemStack stack) { }
}
