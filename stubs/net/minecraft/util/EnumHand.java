// Stand-in for the host (1.12 EnumHand): the two hands, each matching one 1.17+ InteractionHand.
package net.minecraft.util;

import net.minecraft.world.InteractionHand;

public enum EnumHand {
    MAIN_HAND, OFF_HAND;

    public InteractionHand modern() { return InteractionHand.valueOf(name()); }
    public static EnumHand of(InteractionHand hand) { return hand == null ? null : valueOf(hand.name()); }
}
