/*
 * Renders titan spawn egg items from one reused model. Each call first resets the model's egg type
 * and tick count. It then reads the egg's special id and entity registry path to choose the
 * sprite, runs a fixed set of pose-stack calls for the display context, and draws the model with a
 * full white tint. A stack that is not an ItemTitanSpawnEgg still draws, with egg type 0 and the
 * titan_egg sprite.
 */
package net.dalmenia.render.item;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.dalmenia.item.ItemTitanSpawnEgg;
import net.dalmenia.model.ModelTitanSpawnEgg;

/**
 * Draws the shared spawn egg model for every titan egg but Witherzilla's, with the texture named
 * after the egg's titan (entity/items/eggs/<titan>_egg) and the egg's special id as the egg type.
 * The transforms are the Witherzilla egg's.
 */
public class RenderTitanSpawnEgg implements IItemRenderer {
    /**
     * One instance serves every stack, so its ticksExisted and eggType are rewritten on each call
     * before drawing, and nothing from the last stack carries over.
     */
    public ModelTitanSpawnEgg model = new ModelTitanSpawnEgg();

    @Override
    public void render(final ItemStack stack, final ItemTransforms.TransformType context, final boolean leftHand, final PoseStack mStack, final MultiBufferSource multiBufferSource, final int light, final int overlay, final BakedModel bakedModel) {
        final Minecraft minecraft = Minecraft.m_91087_();
        // Without a player (in a menu) the egg stands still.
        this.model.ticksExisted = minecraft.f_91074_ != null ? minecraft.f_91074_.f_19797_ : 0;
        // Resetting eggType here keeps a non-egg stack from reusing the previous egg's type.
        this.model.eggType = 0;
        // This is the sprite name used when the stack is not an egg or the egg has no type or key,
        // giving entity/items/eggs/titan_egg.
        String titan = "titan";
        if (stack.m_41720_() instanceof ItemTitanSpawnEgg egg) {
            this.model.eggType = egg.getSpecialId();
            EntityType<?> type = egg.getEntityType();
            // A null type, or a type with no registry key, keeps the default; otherwise only the
            // key's path is used, so a key with path spider_titan gives
            // entity/items/eggs/spider_titan_egg and the namespace is dropped.
            net.minecraft.util.ResourceLocation key = type == null ? null : BuiltInRegistries.ENTITY_TYPE.getKey(type);
            if (key != null) {
                titan = key.getPath();
            }
        }
        // The path names a sprite in the atlas the Material points at, so it has no textures/
        // prefix or .png suffix.
        final ResourceLocation textures = new ResourceLocation("thetitans", "entity/items/eggs/" + titan + "_egg");
        final Material material = new Material(InventoryMenu.f_39692_, textures);
        VertexConsumer builder = material.m_119194_(multiBufferSource, RenderType::m_110470_);
        switch (context) {
            case FIRST_PERSON_LEFT_HAND:
                mStack.m_85836_();
                // Every in-world case scales by 4; only the GUI case uses the smaller 1.875.
                mStack.m_85841_(4.0F, 4.0F, 4.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(190.0F));
                // The left hand differs from the right only by this 0.279 x shift.
                mStack.m_85837_(0.279F, -0.175F, 0.2F);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case FIRST_PERSON_RIGHT_HAND:
                mStack.m_85836_();
                mStack.m_85841_(4.0F, 4.0F, 4.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(190.0F));
                mStack.m_85837_(0D, -0.175F, 0.2F);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            // Both third-person hands share one pose, turned 180 degrees rather than the
            // first-person 190.
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                mStack.m_85836_();
                mStack.m_85841_(4.0F, 4.0F, 4.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                mStack.m_85837_(0.15F, -0.3F, -0.1F);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case GROUND:
                mStack.m_85836_();
                mStack.m_85841_(4, 4, 4);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(90.0F));
                // These are three 90-degree turns in a row, each about a different Vector3f
                // constant.
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
                mStack.m_85845_(Vector3f.f_122227_.m_122240_(90.0F));
                mStack.m_85837_(0.15F, -0.2F, 0.2F);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            case GUI:
                mStack.m_85836_();
                mStack.m_85841_(1.875F, 1.875F, 1.875F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(210.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(45F));
                mStack.m_85837_(0.075F, -0.21F, 0.3F);
                // The flush runs only for a BufferSource, inside the GUI lighting, as for the
                // Witherzilla egg.
                Lighting.m_84930_();
                model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                RenderSystem.m_69465_();
                // Other buffer source types are not flushed here.
                if(multiBufferSource instanceof MultiBufferSource.BufferSource)
                    ((MultiBufferSource.BufferSource) multiBufferSource).m_109911_();
                RenderSystem.m_69482_();
                Lighting.m_84931_();
                mStack.m_85849_();
                break;
            case FIXED:
                mStack.m_85836_();
                mStack.m_85841_(4.0F, 4.0F, 4.0F);
                mStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
                mStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
                // The frame pose is turned 180 degrees about two constants and shifted by -0.125
                // in x, unlike the other cases.
                mStack.m_85837_(-0.125D, -0.15F, 0.15F);
                this.model.m_7695_(mStack, builder, light, overlay, 1F, 1F, 1F, 1F);
                mStack.m_85849_();
                break;
            // HEAD, NONE and any other context draw nothing.
            default:
        }
    }
}
