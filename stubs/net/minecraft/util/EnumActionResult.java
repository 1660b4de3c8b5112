// Stand-in for the host (1.12 EnumActionResult): how a use went, each matching one 1.17+ InteractionResult.
package net.minecraft.util;

import net.minecraft.world.InteractionResult;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL;

    public InteractionResult modern() { return InteractionResult.valueOf(name()); }
    public static EnumActionResult of(InteractionResult result) {
        if (result == null) return null;
        return result == InteractionResult.CONSUME ? SUCCESS : valueOf(result.name());
    }
}
