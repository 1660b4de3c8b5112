// Stand-in for the host (1.17+ SpawnGroupData): the same spawn group data under its 1.17+ type.
package net.minecraft.world.entity;

import net.minecraft.entity.IEntityLivingData;

public interface SpawnGroupData extends IEntityLivingData { }
