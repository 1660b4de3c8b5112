// Stand-in for the host (LegacyRandomSource): a java.util.Random that is also a RandomSource, so one generator
// serves the 1.12 and 1.19 names.
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource extends Random implements RandomSource {
    public LegacyRandomSource(long seed) { super(seed); }
}
