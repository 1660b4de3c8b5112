// Stand-in for the host (LevelReader): a readable world.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
