// Stand-in for the host (IntProvider): draws an int from a source of randomness.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int m_214085_(RandomSource random);
    public int sample(RandomSource random) { return m_214085_(random); }
}
