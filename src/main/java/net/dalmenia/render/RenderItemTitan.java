package net.dalmenia.render;

import java.util.Random;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.entity.titan.EntityItemTitan;

/**
 * Draws a titan's dropped stack the way dropped items are drawn: bobbing and turning on the
 * spot, with more copies for bigger stacks. Skull boss remains use it too.
 */
public class RenderItemTitan extends EntityRenderer<EntityItemTitan> {
    private final ItemRenderer itemRenderer;

    public RenderItemTitan(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
        this.shadowRadius = 0.15F;
    }

    @Override
    public void render(EntityItemTitan entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ItemStack stack = entity.func_92059_d();
        if (!stack.func_190926_b()) {
            // Each entity keeps its own phase and spread, seeded by its id.
            int seed = entity.func_145782_y();
            Random random = new Random(seed);
            float hover = random.nextFloat() * (float)Math.PI * 2.0F;
            float age = entity.field_70173_aa + partialTicks;
            poseStack.pushPose();
            // Bobs between 0.25 and 0.45 blocks above the ground over about 63 ticks, and turns
            // a full circle in the same time.
            float bob = MathHelper.func_76126_a(age / 10.0F + hover) * 0.1F + 0.1F;
            poseStack.translate(0.0D, bob + 0.25F, 0.0D);
            poseStack.mulPose(Axis.YP.rotation(age / 20.0F + hover));
            int copies = this.getRenderAmount(stack);
            for (int i = 0; i < copies; i++) {
                poseStack.pushPose();
                if (i > 0) {
                    poseStack.translate((random.nextFloat() * 2.0F - 1.0F) * 0.15F, (random.nextFloat() * 2.0F - 1.0F) * 0.15F, (random.nextFloat() * 2.0F - 1.0F) * 0.15F);
                }
                this.itemRenderer.renderStatic(stack, ItemDisplayContext.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.field_70170_p, seed + i);
                poseStack.popPose();
            }
            poseStack.popPose();
        }
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * One copy for a single item, up to five for more than 48.
     */
    private int getRenderAmount(ItemStack stack) {
        int count = stack.func_190916_E();
        return count > 48 ? 5 : count > 32 ? 4 : count > 16 ? 3 : count > 1 ? 2 : 1;
    }

    @Override
    public ResourceLocation getTextureLocation(EntityItemTitan entity) {
        // Item models sample the block atlas, so that is the texture reported here.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
