/*
 * Renders the elder guardian titan exactly as RenderGuardianTitan does, adding no behaviour of its
 * own.
 */
package net.dalmenia.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderElderGuardianTitan extends RenderGuardianTitan
{
    public RenderElderGuardianTitan(EntityRendererProvider.Context context) {
        super(context);
    }
}
