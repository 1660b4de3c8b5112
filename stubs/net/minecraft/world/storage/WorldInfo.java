// Stand-in for the host (1.12 WorldInfo): a world's kept values: terrain type (the default one; the ground is
// flat only because world generation is), day time and total time, rain, difficulty, game rules and spawn point.
package net.minecraft.world.storage;

import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;

public class WorldInfo {
    private final GameRules gameRules = new net.minecraft.world.level.GameRules();
    private final WorldType terrainType = WorldType.field_77137_b;
    private long totalTime, worldTime;
    private boolean raining;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private final int spawnX = 0, spawnY = World.GROUND_Y, spawnZ = 0;

    public WorldType func_76067_t() { return terrainType; }
    public long func_82573_f() { return totalTime; }
    public long func_76073_f() { return worldTime; }
    public void func_76068_b(long time) { worldTime = time; }
    public boolean func_76059_o() { return raining; }
    public void func_76084_b(boolean raining) { this.raining = raining; }
    public EnumDifficulty func_176130_y() { return difficulty; }
    public void func_176144_a(EnumDifficulty difficulty) { this.difficulty = difficulty; }
    public GameRules func_82574_x() { return gameRules; }
    public int func_76079_c() { return spawnX; }
    public int func_76075_d() { return spawnY; }
    public int func_76074_e() { return spawnZ; }

    /** One tick: the total time always moves on, the day time when the daylight cycle is on. */
    public void tickTime() {
        totalTime++;
        if (gameRules.func_82766_b("doDaylightCycle")) worldTime++;
    }
}
