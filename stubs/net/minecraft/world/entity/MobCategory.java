// Stand-in for the host (MobCategory): the spawn categories the mod gives its entity types.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
