// Stand-in for the host (MobSpawnType): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { SPAWNER, SPAWN_EGG, CONVERSION, COMMAND }
