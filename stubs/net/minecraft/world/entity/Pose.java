// Stand-in for the host (Pose): the pose an entity's size is asked for; entities here only stand.
package net.minecraft.world.entity;

public enum Pose { STANDING }
