// Stand-in for the host (1.12 SoundCategory): the sound channels, each matching one 1.17+ SoundSource.
package net.minecraft.util;

import net.minecraft.sounds.SoundSource;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;

    public SoundSource modern() { return SoundSource.valueOf(name()); }
    public static SoundCategory of(SoundSource source) { return source == null ? null : valueOf(source.name()); }
}
