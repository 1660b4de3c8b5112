// Stand-in for the host (Forge 1.12 ForgeRegistries): the item, block and entity registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries {
    public static final IdRegistry<Item> ITEMS = new IdRegistry<>(Item::getRegistryName);
    public static final IdRegistry<Block> BLOCKS = new IdRegistry<>(Block::getRegistryName, new ResourceLocation("minecraft", "air"));
    public static final IdRegistry<EntityEntry> ENTITIES = new IdRegistry<>(EntityEntry::getRegistryName);
}
