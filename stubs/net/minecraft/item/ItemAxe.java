// Stand-in for the host (1.12 ItemAxe): an axe of a tool material, dealing 6 (wood, gold) or 8.
package net.minecraft.item;

public class ItemAxe extends ItemTool {
    public ItemAxe(ToolMaterial material) { super((material.func_77996_d() >= 1 ? 8.0F : 6.0F) - material.func_78000_c(), -3.1F, material); }
    /** An axe of the given total attack damage and speed. */
    protected ItemAxe(ToolMaterial material, float damage, float speed) { super(damage - material.func_78000_c(), speed, material); }
}
