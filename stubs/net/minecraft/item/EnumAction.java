// Stand-in for the host (1.12 EnumAction): how an item in use is held.
package net.minecraft.item;

public enum EnumAction { NONE, EAT, DRINK, BLOCK, BOW }
