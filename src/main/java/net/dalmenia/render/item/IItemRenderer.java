/*
 * Defines the render call shared by the mod's special items, plus a default overload that adapts
 * the legacy stack and display view into the form that implementations take.
 */
package net.dalmenia.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;

public interface IItemRenderer {
    /**
     * Implementations receive the modern stack, the transform type, and whether the item is held
     * in the left hand.
     */
    void render(net.minecraft.world.item.ItemStack stack, ItemTransforms.TransformType perspective, boolean leftHand,
            PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay,
            BakedModel bakedModel);

    /**
     * The callers' form: the view maps onto the transform type of the same name.
     */
    default void render(ItemStack stack, ItemDisplayContext perspective, boolean leftHand,
            PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay,
            BakedModel bakedModel) {
        // A stack that is already the modern type passes through; otherwise a new one is built
        // from func_77973_b() and func_190916_E(). valueOf throws IllegalArgumentException when no
        // transform type shares the view's name.
        render(stack instanceof net.minecraft.world.item.ItemStack modern ? modern : new net.minecraft.world.item.ItemStack(stack.func_77973_b(), stack.func_190916_E()),
                ItemTransforms.TransformType.valueOf(perspective.name()), leftHand, poseStack, multiBufferSource, packedLight, packedOverlay, bakedModel);
    }
}
