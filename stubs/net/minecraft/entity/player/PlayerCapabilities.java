// Stand-in for the host (1.12 PlayerCapabilities): what a player's game mode allows.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
