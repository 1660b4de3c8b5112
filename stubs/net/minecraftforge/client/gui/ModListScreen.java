// Stand-in for Forge (ModListScreen): the mod list; its info panel keeps the chosen mod's lines (the logo is art, not kept).
package net.minecraftforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.common.util.Size2i;

public class ModListScreen {
    public class InfoPanel {
        private List<String> lines = new ArrayList<>();

        void setInfo(List<String> lines, ResourceLocation logoPath, Size2i logoDims) { this.lines = lines; }
    }
}
