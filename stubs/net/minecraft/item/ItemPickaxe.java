// Stand-in for the host (1.12 ItemPickaxe): a pickaxe of a tool material.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(ToolMaterial material) { super(1.0F, -2.8F, material); }

    @Override public EnumAction func_77661_b(ItemStack stack) { return getUseAnimation(stack); }
    public EnumAction getUseAnimation(ItemStack stack) { return super.func_77661_b(stack); }
}
