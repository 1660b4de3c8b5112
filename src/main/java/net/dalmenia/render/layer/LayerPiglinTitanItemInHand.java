/*
 * Draws a real item stack in the right hand of a non-crossbow piglin titan, placed by walking the
 * parent model's torso-to-hand part chain. With titanWeaponOldModel on, it re-shows the parent's
 * heldItem part and returns. Otherwise it hides that part, and crossbow variants stop there, so
 * their weapon comes only from the crossbow layer. All visibility changes land on the shared
 * parent model.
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
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.model.ModelPiglinTitan;

@OnlyIn(Dist.CLIENT)
public class LayerPiglinTitanItemInHand extends RenderLayer<EntityPiglinTitan, ModelPiglinTitan> {

    public LayerPiglinTitanItemInHand(RenderLayerParent<EntityPiglinTitan, ModelPiglinTitan> render) {
        super(render);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EntityPiglinTitan titan, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) {
            if (!getParentModel().heldItem.visible) getParentModel().heldItem.visible = true;
            return;
        }

        // The part is hidden before the crossbow check, so crossbow variants also lose the
        // built-in heldItem part on this path.
        getParentModel().heldItem.visible = false;

        // This return comes before pushPose, leaving the pose stack balanced.
        if (titan.isCrossbowVariant()) {
            return;
        }

        ItemRenderer itemRenderer = new ItemRenderer();
        poseStack.pushPose();

        // Young models are lifted by 0.75 and halved in size before the torso transform is
        // applied.
        if (getParentModel().young) {
            poseStack.translate(0.0, 0.75, 0.0);
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }

        getParentModel().torso.translateAndRotate(poseStack);
        // The inner push wraps the arm chain, and the two pops at the end restore the caller's
        // stack depth.
        poseStack.pushPose();

        // Follow the arm chain down to the held item's pivot
        getParentModel().middleBody.translateAndRotate(poseStack);
        // Each translateAndRotate composes onto the previous part's frame, so the chain must stay
        // in this order to land on the hand.
        getParentModel().topBody.translateAndRotate(poseStack);
        getParentModel().rightShoulder.translateAndRotate(poseStack);
        getParentModel().rightForearm.translateAndRotate(poseStack);
        getParentModel().heldItem.translateAndRotate(poseStack);

        // The -80° X tilt comes first, so the translate below is measured in the tilted frame.
        poseStack.mulPose(Axis.XP.rotationDegrees(-80.0f));
        poseStack.translate(-0.07, 0.1, -0.075);


        // A new stack of Items.field_151010_B is built on each call. The last two arguments pass
        // the titan's field_70170_p and func_145782_y to renderStatic.
        itemRenderer.renderStatic(new ItemStack(Items.field_151010_B),
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, titan.field_70170_p, titan.func_145782_y());
        poseStack.popPose();
        poseStack.popPose();
    }
}
