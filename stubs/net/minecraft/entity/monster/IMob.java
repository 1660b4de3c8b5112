// Stand-in for the host (1.12 IMob): marks hostile creatures.
package net.minecraft.entity.monster;

public interface IMob { }
