// Stand-in for the host (1.12 ItemSpade): a shovel of a tool material.
package net.minecraft.item;

public class ItemSpade extends ItemTool {
    public ItemSpade(ToolMaterial material) { super(1.5F, -3.0F, material); }

    @Override public EnumAction func_77661_b(ItemStack stack) { return getUseAnimation(stack); }
    public EnumAction getUseAnimation(ItemStack stack) { return super.func_77661_b(stack); }
}
