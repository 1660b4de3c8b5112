// Stand-in for the host (1.17+ Difficulty): the four difficulties by id, the same ids as 1.12's.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() { return ordinal(); }
    public static Difficulty m_19029_(int id) { return values()[id % values().length]; }
}
