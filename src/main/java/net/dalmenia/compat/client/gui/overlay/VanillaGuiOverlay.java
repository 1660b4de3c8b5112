package net.dalmenia.compat.client.gui.overlay;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/**
 * Names two overlays that callers can compare against, by constant or by id.
 */
public enum VanillaGuiOverlay {
    BOSS_EVENT_PROGRESS,
    PLAYER_HEALTH;

    public ResourceLocation id() {
        return new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));
    }
}
