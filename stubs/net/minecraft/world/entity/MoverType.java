// Stand-in for the host (1.17+ MoverType): what moves an entity; maps by name onto the 1.12 MoverType.
package net.minecraft.world.entity;

public enum MoverType { SELF }
