/*
 * Declares two block tag keys in the thetitans namespace from fixed ids. Only the keys are made
 * here, and the blocks in each come from tag data loaded by the game.
 */
package net.dalmenia.loader;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TheTitansNeoTags {

    public static final TagKey<Block> INCORRECT_FOR_ULTIMA_TOOL = BlockTags.create(new ResourceLocation("thetitans", "incorrect_for_ultima_tool"));
    public static final TagKey<Block> INCORRECT_FOR_HARCADIUM_TOOL = BlockTags.create(new ResourceLocation("thetitans", "incorrect_for_harcadium_tool"));

}
