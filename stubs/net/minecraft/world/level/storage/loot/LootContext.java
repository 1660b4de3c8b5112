// Stand-in for the host (LootContext): what loot conditions are tested against.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
