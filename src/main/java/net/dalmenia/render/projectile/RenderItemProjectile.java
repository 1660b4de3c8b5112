/*
 * Each frame the renderer pushes a pose, scales it evenly by the constructor's factor and turns it
 * to face the client player. It then passes its one stored stack to the item renderer in the
 * ground display context. It pops the pose before the base render, so the base class draws without
 * this scale and rotation.
 */
package net.dalmenia.render.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws a projectile as one fixed item, turned to face the viewer, at the given scale and
 * full-bright, as a burning fireball glows.
 */
public class RenderItemProjectile extends EntityRenderer<Entity> {
    /**
     * Block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 15728880;

    private final ItemRenderer itemRenderer;
    private final ItemStack stack;
    private final float scale;

    /**
     * The scale is used on all three axes, so 1 draws the item at its ground size and 0.5 at half.
     */
    public RenderItemProjectile(EntityRendererProvider.Context context, Item item, float scale) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
        // One stack with a count of one is made here and reused for every projectile this renderer
        // draws.
        this.stack = new ItemStack(item);
        this.scale = scale;
    }

    @Override
    public void render(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Push and pop must stay paired, or the scale and turn would carry into the base render
        // and into the next entities drawn.
        poseStack.pushPose();
        poseStack.scale(this.scale, this.scale, this.scale);
        // The viewer is the client player here.
        Minecraft minecraft = Minecraft.getInstance();
        // With no client player the item is drawn scaled but not turned.
        if (minecraft.player != null) {
            // A player value of 0 gives a half turn about Y, and 90 gives a quarter turn.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - minecraft.player.field_70177_z));
            poseStack.mulPose(Axis.XP.rotationDegrees(-minecraft.player.field_70125_A));
        }
        // The fixed full-bright value is passed in place of packedLight, so the light at the
        // entity's position is ignored.
        this.itemRenderer.renderStatic(this.stack, ItemDisplayContext.GROUND, FULL_BRIGHT, OverlayTexture.f_118083_, poseStack, buffer, entity.field_70170_p, entity.func_145782_y());
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(Entity entity) {
        // The item draw above gets its textures from the item model, not from this location.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
