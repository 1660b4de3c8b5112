/*
 * Declares a mixin on ItemRenderer with no members, so it changes nothing.
 */
package net.dalmenia.mixin;

import net.minecraft.client.renderer.entity.ItemRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ItemRenderer.class) public class MixinItemRenderer {
}
