/*
 * Draws titan slowing arrows exactly as RenderArrowTitan does, only swapping in the
 * titan_arrow_slowing texture.
 */
package net.dalmenia.render.projectile;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityArrowTitan;

public class RenderTitanArrowSlowing extends RenderArrowTitan {
    public static final ResourceLocation TITAN_ARROW_SLOWING = new ResourceLocation("thetitans", "textures/entity/titan_arrow_slowing.png");

    public RenderTitanArrowSlowing(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityArrowTitan entity) {
        // Returns the same texture for every arrow, whatever its state.
        return TITAN_ARROW_SLOWING;
    }
}
