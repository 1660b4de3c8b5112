// Stand-in for the host (ItemLike): something that stands for an item.
package net.minecraft.world.level;

public interface ItemLike {
    net.minecraft.item.Item m_5456_();
}
