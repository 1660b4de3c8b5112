// Stand-in for the host (1.17+ SoundSource): the sound channels; SoundCategory maps onto them.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE }
