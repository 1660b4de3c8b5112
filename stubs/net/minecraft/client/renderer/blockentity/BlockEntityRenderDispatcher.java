// Stand-in for the host (BlockEntityRenderDispatcher): the block entity renderers; no block entity draws here.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
