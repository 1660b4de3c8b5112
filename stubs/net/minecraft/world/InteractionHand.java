// Stand-in for the host (1.17+ InteractionHand): the two hands; EnumHand maps onto them.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
