// Stand-in for the host (Biome): only a type; world generation here is flat.
package net.minecraft.world.level.biome;

public class Biome {
}
