// Stand-in for the host (DifficultyInstance, one class in both versions): the local difficulty at a place, which
// the spawn hooks are handed; nothing here reads it.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty difficulty;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkTime, float moonPhase) { this.difficulty = difficulty; }

    @Override public String toString() { return "DifficultyInstance{" + difficulty + "}"; }
}
