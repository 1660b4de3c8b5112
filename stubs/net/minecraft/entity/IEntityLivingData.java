// Stand-in for the host (1.12 IEntityLivingData): data shared by a group of mobs spawned together.
package net.minecraft.entity;

public interface IEntityLivingData { }
