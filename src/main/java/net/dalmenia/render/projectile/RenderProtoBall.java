/*
 * Draws the proto ball as a three-times-size item, handing an ItemStack of Items.field_151059_bz
 * to the item renderer in the GROUND display context. The item renderer picks its textures itself,
 * so the location returned for the entity is only the block atlas.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.entity.projectile.EntityProtoBall;

public class RenderProtoBall extends EntityRenderer<EntityProtoBall> {
    private final ItemRenderer itemRenderer;

    public RenderProtoBall(EntityRendererProvider.Context context) {
        super(context);
        // Kept from the provider context so each frame reuses the same ItemRenderer.
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(EntityProtoBall entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        poseStack.pushPose();
        // Scaling by 3 on each axis before the item call makes the ground-sized item three times
        // as large; the matching popPose below keeps this scale off super.render.
        poseStack.scale(3.0F, 3.0F, 3.0F);

        // A new ItemStack is created each frame; the last two arguments pass entity.field_70170_p
        // and entity.func_145782_y() on to the item renderer.
        itemRenderer.renderStatic(new ItemStack(Items.field_151059_bz), ItemDisplayContext.GROUND,
                packedLight, OverlayTexture.f_118083_, poseStack, multiBufferSource, entity.field_70170_p, entity.func_145782_y());

        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityProtoBall entity) {
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
