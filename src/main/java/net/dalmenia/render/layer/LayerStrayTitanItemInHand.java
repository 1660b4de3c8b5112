package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.model.ModelStrayTitan;

/**
 * Draws the stray titan's bow in its right hand, unless the config asks for the model's own
 * heldItem plane instead. The stray is never the wither type, so heldItem is always its pivot.
 */
@OnlyIn(Dist.CLIENT)
public class LayerStrayTitanItemInHand<T extends EntityStrayTitan> extends RenderLayer<T, ModelStrayTitan<T>> {
    public LayerStrayTitanItemInHand(RenderLayerParent<T, ModelStrayTitan<T>> render) {
        super(render);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T stray, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // heldItem visibility lives on the shared parent model and persists between frames, so
        // both branches set it.
        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) {
            if (!getParentModel().heldItem.visible) getParentModel().heldItem.visible = true;
            return;
        }

        ItemRenderer itemRenderer = new ItemRenderer();
        getParentModel().heldItem.visible = false;

        // The two pushes here are matched by the two pops at the end.
        poseStack.pushPose();

        // Young models are drawn at half scale, raised by 0.75 first.
        if (getParentModel().young) {
            poseStack.translate(0.0, 0.75, 0.0);
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }

        getParentModel().hips.translateAndRotate(poseStack);
        poseStack.pushPose();

        // Follow the spine and arm chain down to the held item's pivot
        getParentModel().spine1.translateAndRotate(poseStack);
        getParentModel().spine2.translateAndRotate(poseStack);
        getParentModel().spine3.translateAndRotate(poseStack);
        getParentModel().spine4.translateAndRotate(poseStack);
        getParentModel().spine5.translateAndRotate(poseStack);
        getParentModel().spine6.translateAndRotate(poseStack);
        getParentModel().ribs.translateAndRotate(poseStack);
        getParentModel().rightShoulder.translateAndRotate(poseStack);
        getParentModel().rightForearm.translateAndRotate(poseStack);
        getParentModel().heldItem.translateAndRotate(poseStack);

        // The skeleton titan's hand turns, in the same order.
        poseStack.mulPose(Axis.XP.rotationDegrees(-80.0f));
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(-15.0F));

        poseStack.translate(0.05, 0.1, -0.05);

        itemRenderer.renderStatic(new ItemStack(TheTitansNeoItems.STRAY_TITAN_BOW.get()),
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, stray.field_70170_p, stray.func_145782_y());
        poseStack.popPose();
        poseStack.popPose();
    }
}
