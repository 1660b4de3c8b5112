/*
 * Draws a held weapon on the zombified piglin titan. A config flag picks between two approaches.
 * When the flag is set, the model's own heldItem part is made visible and the model draws it.
 * Otherwise that part is hidden, and a real item stack is rendered at the part's position. The
 * pose stack is walked down the model's part chain from torso to hand, so the item follows the
 * animated arm.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.model.ModelZombifiedPiglinTitan;

@OnlyIn(Dist.CLIENT)
public class LayerZombifiedPiglinTitanItemInHand extends RenderLayer<EntityZombifiedPiglinTitan, ModelZombifiedPiglinTitan> {

    public LayerZombifiedPiglinTitanItemInHand(RenderLayerParent<EntityZombifiedPiglinTitan, ModelZombifiedPiglinTitan> renderer) {
        super(renderer);
    }

    /**
     * Runs once per frame for each titan. Both branches set heldItem.visible, so switching the
     * config at runtime takes effect on the next frame.
     */
    @Override
    public void render(PoseStack matrixStack, MultiBufferSource bufferIn, int packedLight, EntityZombifiedPiglinTitan titan, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) {
            // The visibility is restored here because the other branch turns it off every frame.
            if (!getParentModel().heldItem.visible) {
                getParentModel().heldItem.visible = true;
            }
        } else {
            ItemRenderer renderer = new ItemRenderer();
            // The model part is hidden so it is not drawn on top of the item stack rendered below.
            getParentModel().heldItem.visible = false;

            // The outer push pairs with the final popPose. It keeps the baby offset and the torso
            // transform from leaking into later layers.
            matrixStack.pushPose();

            // Young models are drawn at half size and shifted 0.75 down the Y axis, so the same
            // adjustment is applied here to keep the item in the smaller hand.
            if (getParentModel().young) {
                matrixStack.translate(0D, 0.75D, 0D);
                matrixStack.scale(0.5F, 0.5F, 0.5F);
            }

            // Order matters: each part's transform is relative to the part above it. Applying
            // torso, middleBody, topBody, rightShoulder, rightForearm and then heldItem places the
            // origin at the held-item pivot.
            getParentModel().torso.translateAndRotate(matrixStack);
            matrixStack.pushPose();
            getParentModel().middleBody.translateAndRotate(matrixStack);
            getParentModel().topBody.translateAndRotate(matrixStack);
            getParentModel().rightShoulder.translateAndRotate(matrixStack);
            getParentModel().rightForearm.translateAndRotate(matrixStack);
            getParentModel().heldItem.translateAndRotate(matrixStack);

            // Rotates -80 degrees about X and nudges the item by small offsets so the grip sits in
            // the hand instead of at the pivot.
            matrixStack.mulPose(Axis.XP.rotationDegrees(-80F));
            matrixStack.translate(-0.07D, 0.1D, -0.075D);

            renderer.renderStatic(new ItemStack(Items.field_151010_B), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight, OverlayTexture.f_118083_, matrixStack, bufferIn, titan.field_70170_p, titan.func_145782_y());
            // Two pops match the two pushes, leaving the stack as it was on entry.
            matrixStack.popPose();
            matrixStack.popPose();
        }
    }
}
