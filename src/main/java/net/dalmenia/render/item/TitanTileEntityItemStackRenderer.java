/*
 * Legacy stack renderer that draws the same four item kinds. It takes the display view from the
 * per-thread slot that TitanSpecialItemPerspectiveModel.handlePerspective filled for the current
 * item. Each draw sits between paired GlStateManager calls and ends by resetting that slot.
 */
package net.dalmenia.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.item.ItemTitanSpawnEgg;
import net.dalmenia.loader.TheTitansNeoItems;

public class TitanTileEntityItemStackRenderer extends TileEntityItemStackRenderer {
    /**
     * Single shared instance with its own set of item renderers.
     */
    public static final TitanTileEntityItemStackRenderer INSTANCE = new TitanTileEntityItemStackRenderer();

    private final RenderUltimaBlade ultimaBlade = new RenderUltimaBlade();
    private final RenderOptimaAxe optimaAxe = new RenderOptimaAxe();
    private final RenderTitanSpawnEgg titanSpawnEgg = new RenderTitanSpawnEgg();
    private final RenderWitherzillaSpawnEgg witherzillaSpawnEgg = new RenderWitherzillaSpawnEgg();

    public void func_179022_a(ItemStack stack) {
        // Null stacks, and stacks for which func_190926_b() is true, draw nothing.
        if (stack == null || stack.func_190926_b()) {
            return;
        }
        Item item = stack.func_77973_b();
        IItemRenderer renderer = getRenderer(item);
        if (renderer == null) {
            return;
        }
        // NONE when no perspective was recorded on this thread, which also makes leftHand false.
        ItemDisplayContext context = TitanSpecialItemPerspectiveModel.getCurrentContext();
        boolean leftHand = context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;

        // Paired with the two calls after the render, which run in reverse order.
        GlStateManager.func_179094_E();
        GlStateManager.func_179091_B();
        // Each call gets a new PoseStack, buffer source and BakedModel, with packed light 0xF000F0
        // and overlay 0.
        renderer.render(stack, context, leftHand, new PoseStack(),
                new MultiBufferSource.BufferSource(), 0xF000F0, 0, new BakedModel());
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // Reset so that a later draw which skips handlePerspective does not reuse this item's
        // view.
        TitanSpecialItemPerspectiveModel.clearCurrentContext();
    }

    private IItemRenderer getRenderer(Item item) {
        if (item == TheTitansNeoItems.ULTIMA_BLADE.get()) {
            return ultimaBlade;
        }
        if (item == TheTitansNeoItems.OPTIMA_AXE.get()) {
            return optimaAxe;
        }
        if (item instanceof ItemTitanSpawnEgg) {
            return item == TheTitansNeoItems.SPAWN_EGG_WITHERZILLA.get() ? witherzillaSpawnEgg : titanSpawnEgg;
        }
        return null;
    }
}
