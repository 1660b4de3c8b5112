/*
 * Holds two render-type constants, each built by its own RenderType.lightning() call.
 */
package net.dalmenia.loader;

import net.minecraft.client.renderer.RenderType;

public class TheTitansNeoRenderTypes
{
	public static final RenderType WITHERZILLA_RAYS = RenderType.lightning();
	public static final RenderType WITHERZILLA_RAYS_DEPTH = RenderType.lightning();
}
