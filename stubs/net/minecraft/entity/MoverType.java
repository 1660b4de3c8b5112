// Stand-in for the host (1.12 MoverType): what moves an entity.
package net.minecraft.entity;

public enum MoverType { SELF }
