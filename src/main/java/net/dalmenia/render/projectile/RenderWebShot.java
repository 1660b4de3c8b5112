/*
 * Draws the web shot as a full block model: it takes the default state of Blocks.field_150321_G,
 * looks up its baked model and renders it into the cutout buffer, four times larger than a block.
 * getTextureLocation returns null, and the block renderer takes its textures from the block model
 * itself.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.projectile.EntityWebShot;

public class RenderWebShot extends EntityRenderer<EntityWebShot> {
    public RenderWebShot(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityWebShot entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        poseStack.pushPose();
        poseStack.scale(4, 4, 4);

        // Applied after the scale, so 0.3 model units lift it 1.2 blocks.
        poseStack.translate(0, 0.3F, 0);

        Block block = Blocks.field_150321_G;
        IBlockState blockState = block.func_176223_P();
        BakedModel bakedModel = new BlockRenderDispatcher().getBlockModel(blockState);
        // A block model spans 0 to 1 on each axis, so shifting by -0.5 centres it; with the
        // earlier 0.3 lift and the scale of 4, the cube covers -2 to 2 blocks sideways and -0.8 to
        // 3.2 blocks vertically around the entity.
        poseStack.translate(-0.5, -0.5, -0.5);
        // RGB multipliers of 1 keep the model's own colours, and the final 0 is passed as the
        // overlay.
        new BlockRenderDispatcher().getModelRenderer().renderModel(poseStack.last(), multiBufferSource.getBuffer(RenderType.cutout()), blockState, bakedModel, 1, 1, 1, packedLight, 0);

        poseStack.popPose();
    }

    @Override
    public ResourceLocation getTextureLocation(EntityWebShot entity) {
        return null;
    }
}
