// Stand-in for the host (1.19 RandomSource): a random source under its 1.19 names; every one here is a java.util.Random.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    boolean nextBoolean();

    default int m_188503_(int bound) { return nextInt(bound); }
    default float m_188501_() { return nextFloat(); }
    default double m_188500_() { return nextDouble(); }
    default double m_188583_() { return nextGaussian(); }

    static RandomSource m_216327_() { return new LegacyRandomSource(System.nanoTime()); }
    static RandomSource create() { return m_216327_(); }
}
