/*
 * Reuses the guardian minion renderer unchanged, only forwarding the context to its constructor.
 */
package net.dalmenia.render.minion;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RenderElderGuardianMinion extends RenderGuardianMinion {

    public RenderElderGuardianMinion(EntityRendererProvider.Context context) {
        super(context);
    }


}
