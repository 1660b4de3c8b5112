// Stand-in for the host (1.12 Biome): a biome's temperature, cooling with height above sea level as in the game.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class Biome {
    private final float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    public float func_180626_a(BlockPos pos) { return pos.getY() > 64 ? temperature - (pos.getY() - 64) * 0.05F / 30.0F : temperature; }
}
