// Stand-in for the host (1.12 Blocks): the vanilla blocks the flat world and the mod name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = named("air");
    public static final Block field_150348_b = named("stone");
    public static final Block field_150357_h = named("bedrock");

    static Block named(String path) { return new net.minecraft.world.level.block.Block().setRegistryName(new ResourceLocation("minecraft", path)); }
}
