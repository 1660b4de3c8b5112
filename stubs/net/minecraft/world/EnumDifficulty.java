// Stand-in for the host (1.12 EnumDifficulty): the four difficulties by id.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() { return ordinal(); }
}
