// Stand-in for the host (1.12 IEntityOwnable): marks entities that a player owns; no entity here is one.
package net.minecraft.entity;

public interface IEntityOwnable { }
