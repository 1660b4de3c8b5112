/*
 * Rewrites The Titans' lines in the Forge mod list info panel before setInfo runs, swapping the
 * description and credits keys for translated text. A list in which no line contains "thetitans"
 * is left alone. Otherwise a credits line is appended when none is found.
 */
package net.dalmenia.mixin;

import java.util.List;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.common.util.Size2i;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraftforge.client.gui.ModListScreen$InfoPanel")
public class MixinModListInfoPanel {
    @Inject(method = "setInfo", at = @At("HEAD"), remap = false)
    private void localizeTheTitansInfo(List<String> lines, ResourceLocation logoPath, Size2i logoDims,
                                       CallbackInfo callbackInfo) {
        // A null list, or another mod's info, returns before any line is touched.
        if (lines == null || !isTheTitansInfo(lines)) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // Lines matched only by the English or Chinese description text hold no key, so
            // replace leaves them as they are.
            if (line != null && ("thetitans.modinfo.description".equals(line)
                    || line.contains("thetitans.modinfo.description")
                    || line.contains("The Titans 1.20.1 Forge")
                    || line.contains("泰坦生物 1.20.1 Forge"))) {
                lines.set(i, line.replace("thetitans.modinfo.description", I18n.get("thetitans.modinfo.description")));
            }
        }
        boolean foundCredits = false;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line != null && ("thetitans.modinfo.credits".equals(line)
                    || line.contains("thetitans.modinfo.credits")
                    || line.contains("Thanks to ExampleDev for code reference"))) {
                lines.set(i, line.replace("thetitans.modinfo.credits", I18n.get("thetitans.modinfo.credits")));
                foundCredits = true;
            }
        }
        // When no credits line is found, a null entry and the translated credits are appended, so
        // the list must support add.
        if (!foundCredits) {
            lines.add(null);
            lines.add(I18n.get("thetitans.modinfo.credits"));
        }
    }

    /**
     * Returns true at the first non-null line containing "thetitans"; an empty list gives false.
     */
    private static boolean isTheTitansInfo(List<String> lines) {
        for (String line : lines) {
            if (line != null && line.contains("thetitans")) {
                return true;
            }
        }
        return false;
    }
}
