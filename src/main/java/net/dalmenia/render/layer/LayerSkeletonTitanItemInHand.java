/*
 * Draws a weapon item in a skeleton titan's right hand and works for any EntitySkeletonTitan
 * subtype. getSkeletonType() == 1 selects heldItem2 instead of heldItem throughout: for
 * visibility, for the final pivot and for the choice of item. With titanWeaponOldModel on, it only
 * re-shows the matching built-in part and returns. Otherwise it hides that part, walks the hips,
 * six spine segments, ribs and right arm down to the pivot, and renders an ItemStack there.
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
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.model.ModelSkeletonTitan;

@OnlyIn(Dist.CLIENT)
public class LayerSkeletonTitanItemInHand<T extends EntitySkeletonTitan> extends RenderLayer<T, ModelSkeletonTitan<T>> {
    public LayerSkeletonTitanItemInHand(RenderLayerParent<T, ModelSkeletonTitan<T>> render) {
        super(render);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T skeleton, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) {
            // Type 1 uses heldItem2 and every other value uses heldItem; the part that doesn't
            // match the type keeps its current visibility.
            if (skeleton.getSkeletonType() == 1) {
                if (!getParentModel().heldItem2.visible) getParentModel().heldItem2.visible = true;
            } else {
                if (!getParentModel().heldItem.visible) getParentModel().heldItem.visible = true;
            }
            // This return comes before pushPose, so no pose is left pushed.
            return;
        }

        ItemRenderer itemRenderer = new ItemRenderer();

        // Only the part matching the type is hidden, and the other part keeps its current
        // visibility.
        if (skeleton.getSkeletonType() == 1) {
            getParentModel().heldItem2.visible = false;
        } else {
            getParentModel().heldItem.visible = false;
        }

        // The outer push covers the young-model scaling and the hips transform, and the inner push
        // covers the spine and arm chain. Both are popped at the end.
        poseStack.pushPose();

        // Young skeletons are lifted by 0.75 and halved in size before the hips transform.
        if (getParentModel().young) {
            poseStack.translate(0.0, 0.75, 0.0);
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }

        getParentModel().hips.translateAndRotate(poseStack);
        poseStack.pushPose();

        // Follow the spine and arm chain down to the held item's pivot
        getParentModel().spine1.translateAndRotate(poseStack);
        // Each segment composes onto the previous one's frame, so reordering or skipping a segment
        // moves the item away from the hand.
        getParentModel().spine2.translateAndRotate(poseStack);
        getParentModel().spine3.translateAndRotate(poseStack);
        getParentModel().spine4.translateAndRotate(poseStack);
        getParentModel().spine5.translateAndRotate(poseStack);
        getParentModel().spine6.translateAndRotate(poseStack);
        getParentModel().ribs.translateAndRotate(poseStack);
        getParentModel().rightShoulder.translateAndRotate(poseStack);
        getParentModel().rightForearm.translateAndRotate(poseStack);
        // The pivot follows the same type split as visibility, so the item sits at the part that
        // was just hidden.
        if (skeleton.getSkeletonType() == 1) {
            getParentModel().heldItem2.translateAndRotate(poseStack);
        } else {
            getParentModel().heldItem.translateAndRotate(poseStack);
        }

        // The three rotations apply X, then Y, then Z, each in the frame left by the one before,
        // and the translate below acts in the final frame.
        poseStack.mulPose(Axis.XP.rotationDegrees(-80.0f));
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(-15.0F));

        poseStack.translate(0.05, 0.1, -0.05);

        // EntityStrayTitan is checked first, so a stray titan gets STRAY_TITAN_BOW whatever its
        // type. Otherwise type 1 gets Items.field_151052_q and any other type gets
        // Items.field_151031_f.
        ItemStack itemStack = new ItemStack(
                skeleton instanceof EntityStrayTitan ? TheTitansNeoItems.STRAY_TITAN_BOW.get() : skeleton.getSkeletonType() == 1 ? Items.field_151052_q : Items.field_151031_f);

        // The last two arguments pass the skeleton's field_70170_p and func_145782_y to
        // renderStatic.
        itemRenderer.renderStatic(itemStack,
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, skeleton.field_70170_p, skeleton.func_145782_y());
        poseStack.popPose();
        poseStack.popPose();
    }
}
