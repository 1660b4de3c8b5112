/*
 * A plain item whose only behaviour is a tooltip of three translated lines, each styled bold and
 * white by boldTranslation.
 */
package net.dalmenia.item;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.item.TooltipFlag;

public class ItemHarcadium extends Item {

    public ItemHarcadium(Properties properties) {
        properties.applyTo(this);
    }

    /**
     * Not marked as an override. Lines appear in key order info1 to info3, and the flags are not
     * consulted, so every tooltip mode shows the same three lines.
     */
    public void appendHoverText(ItemStack stack, World level, List<ITextComponent> tooltip, TooltipFlag flags) {
        tooltip.add(boldTranslation("item.thetitans.harcadium.info1"));
        tooltip.add(boldTranslation("item.thetitans.harcadium.info2"));
        tooltip.add(boldTranslation("item.thetitans.harcadium.info3"));
    }

    /**
     * Builds a fresh component on each call, so the styling never carries over between lines.
     */
    private ITextComponent boldTranslation(final String key) {
        TextComponentTranslation component = new TextComponentTranslation(key);
        component.func_150256_b().func_150227_a(true);
        component.func_150256_b().func_150238_a(TextFormatting.WHITE);
        return component;
    }
}
