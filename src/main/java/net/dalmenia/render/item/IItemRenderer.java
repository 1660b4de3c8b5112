package net.dalmenia.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Renderer for one special item. Callers set leftHand only for the first- or third-person
 * left-hand contexts.
 */
public interface IItemRenderer {
    void render(ItemStack stack, ItemDisplayContext perspective, boolean leftHand,
            PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay,
            BakedModel bakedModel);
}
