/*
 * Seeds that plant the given crop block on field_150458_ak through the older func_180614_a method.
 * useOn converts its context into that call, with fixed hit coordinates of 0.5. TITAN_PRESS plays
 * only when planting reports SUCCESS.
 */
package net.dalmenia.item;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemSeeds;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.item.context.UseOnContext;
import net.dalmenia.loader.TheTitansNeoSounds;

public class ItemMalgrumSeeds extends ItemSeeds {

    public ItemMalgrumSeeds(Block crops, Properties properties) {
        super(crops, Blocks.field_150458_ak);
        properties.applyTo(this);
    }

    public EnumActionResult useOn(UseOnContext context) {
        // The planting result decides the sound and is returned unchanged, so callers see the
        // superclass outcome.
        EnumActionResult interactionResult = super.func_180614_a(context.getPlayer(), context.getLevel(), context.getClickedPos(), context.getHand(), context.getClickedFace(), 0.5F, 0.5F, 0.5F);
        World level = context.getLevel();
        BlockPos blockPos = context.getClickedPos();
        if (interactionResult == EnumActionResult.SUCCESS) {
            // The sound plays at the clicked block's integer corner coordinates, not its centre,
            // at volume 0.5 and pitch 1.0.
            level.func_184148_a(context.getPlayer(), blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), TheTitansNeoSounds.TITAN_PRESS.get(), SoundCategory.BLOCKS, 0.5F, 1.0F);
        }
        return interactionResult;
    }
}
