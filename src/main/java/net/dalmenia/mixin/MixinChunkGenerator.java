/*
 * Declares a mixin on ChunkGenerator with no members, so it changes nothing.
 */
package net.dalmenia.mixin;

import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ChunkGenerator.class) public class MixinChunkGenerator
{
}
