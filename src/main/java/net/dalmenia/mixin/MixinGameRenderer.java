/*
 * Declares a mixin on GameRenderer with no members, so it changes nothing.
 */
package net.dalmenia.mixin;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(GameRenderer.class) public class MixinGameRenderer
{
}
