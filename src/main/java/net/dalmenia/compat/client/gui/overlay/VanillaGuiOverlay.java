package net.dalmenia.compat.client.gui.overlay;

/**
 * Names two overlays that callers can compare against.
 */
public enum VanillaGuiOverlay {
    BOSS_EVENT_PROGRESS,
    PLAYER_HEALTH
}
