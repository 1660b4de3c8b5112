package net.dalmenia.compat.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/**
 * What an item tells the client about drawing it. Without a renderer of its own (null) the item is drawn from its
 * model.
 */
public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
