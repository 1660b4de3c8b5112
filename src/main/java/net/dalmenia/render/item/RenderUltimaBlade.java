/*
 * Draws the ultima blade item from its own ModelUltimaBlade instead of the baked model, with a
 * separate pose for each display context. Each call builds a Material from InventoryMenu.f_39692_
 * and a fixed thetitans texture, then takes a VertexConsumer from the caller's buffer source
 * through that Material. It then runs a context-specific series of calls on mStack and passes the
 * stack, consumer, light and overlay to the model's m_7695_. The GUI case adds Lighting and
 * RenderSystem calls around the draw.
 */
package net.dalmenia.render.item;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.dalmenia.model.ModelUltimaBlade;

public class RenderUltimaBlade implements IItemRenderer {
    /**
     * A single model instance is created with the renderer and reused by every render call.
     */
    public ModelUltimaBlade model = new ModelUltimaBlade();
 
    @Override
    public void render(final ItemStack stack, final ItemTransforms.TransformType context, final boolean leftHand, final PoseStack mStack, final MultiBufferSource multiBufferSource, final int light, final int overlay, final BakedModel bakedModel) {
        // The ResourceLocation and Material are rebuilt on each call from constant arguments, so
        // every call asks for the same texture.
        final ResourceLocation textures = new ResourceLocation("thetitans","entity/items/ultima_blade");
        final Material material = new Material(InventoryMenu.f_39692_, textures);
        // The consumer is obtained before the switch, so it is requested even when the context
        // then draws nothing.
        VertexConsumer builder = material.m_119194_(multiBufferSource, RenderType::m_110470_);
        switch (context) {
            case FIRST_PERSON_RIGHT_HAND:
                // Each drawing case opens with m_85836_ and ends with m_85849_, keeping those two
                // calls paired on every path; the calls between them run in written order, so
                // moving one changes the result.
                mStack.m_85836_();
                mStack.m_85841_(2.0F, 2.0F, 2.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(45.0F));
                mStack.m_85845_(Vector3f.f_122227_.m_122240_(-116.5F));
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(110.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(18.0F));
                // The 0D argument means m_85837_ takes doubles, so each float literal is widened:
                // -1.3F arrives as about -1.2999999523, not exactly -1.3.
                mStack.m_85837_(0D, -1.3F, -1.2F);
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(-107.2F));
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            // Both third-person cases run identical steps, so editing only one makes the two hands
            // differ.
            case THIRD_PERSON_LEFT_HAND:
                mStack.m_85836_();
                mStack.m_85841_(2.0F, 2.0F, 2.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(40.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));
                mStack.m_85845_(Vector3f.f_122227_.m_122240_(-180.0F));
                mStack.m_85837_(-0.3F, -1.68F, 0D);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case THIRD_PERSON_RIGHT_HAND:
                mStack.m_85836_();
                mStack.m_85841_(2.0F, 2.0F, 2.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(40.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));
                mStack.m_85845_(Vector3f.f_122227_.m_122240_(-180.0F));
                mStack.m_85837_(-0.3F, -1.68F, 0D);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case GROUND:
                mStack.m_85836_();
                mStack.m_85841_(4, 4, 4);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                mStack.m_85837_(0.0D, -1.5D, 0.0D);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case GUI:
                mStack.m_85836_();
                mStack.m_85841_(0.6F, 0.6F, 0.6F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(-30.0F));
                mStack.m_85837_(2D, -2.2F, 0.3F);
                // The model draw sits between Lighting.m_84930_ and Lighting.m_84931_, and
                // m_109911_ is called while the state set by RenderSystem.m_69465_ holds, before
                // m_69482_.
                Lighting.m_84930_();
                model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                RenderSystem.m_69465_();
                // The instanceof check guards the cast; for any other MultiBufferSource, m_109911_
                // is skipped and the rest of the case runs unchanged.
                if(multiBufferSource instanceof MultiBufferSource.BufferSource)
                    ((MultiBufferSource.BufferSource) multiBufferSource).m_109911_();
                RenderSystem.m_69482_();
                Lighting.m_84931_();
                mStack.m_85849_();
                break;
            case FIXED:
                mStack.m_85836_();
                mStack.m_85841_(2.0F, 2.0F, 2.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                mStack.m_85837_(0.0D, 0.0D, 0.25D);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            // Any other context, such as FIRST_PERSON_LEFT_HAND, reaches this empty default and
            // leaves mStack as it was.
            default:
        }
    }
}
