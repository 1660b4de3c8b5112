/*
 * Draws the optima axe with ModelOptimaAxe instead of the supplied baked model, choosing a scale,
 * rotations and an offset for each display context. Every call builds the thetitans texture
 * material and takes one vertex consumer from it before switching on the context. Each handled
 * case opens with m_85836_ and closes with m_85849_ around its transforms and the model draw.
 * Contexts without a case, such as first-person left hand, draw nothing.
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
import net.dalmenia.model.ModelOptimaAxe;

public class RenderOptimaAxe implements IItemRenderer {

	/**
	 * One model instance, shared by every render call on this renderer.
	 */
	public ModelOptimaAxe model = new ModelOptimaAxe();

	@Override
	public void render(ItemStack stack, ItemTransforms.TransformType context, boolean leftHand, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay, BakedModel bakedModel) {
		// The texture and material are rebuilt on each call, even for contexts that end up drawing
		// nothing.
		ResourceLocation texture = new ResourceLocation("thetitans", "entity/items/optima_axe");
		Material material = new Material(InventoryMenu.f_39692_, texture);
		// The vertex consumer comes from the caller's buffer source with RenderType::m_110470_ and
		// serves whichever case runs.
		VertexConsumer vertexConsumer = material.m_119194_(multiBufferSource, RenderType::m_110470_);
		switch(context){
		case FIRST_PERSON_RIGHT_HAND:
			poseStack.m_85836_();
			poseStack.m_85841_(1.5F,1.5F,1.5F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(45.0F));	//X
			poseStack.m_85845_(Vector3f.f_122227_.m_122240_(-116.5F));	//Z
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(110.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(18.0F));	//Y
			// The offset comes after the first four rotations, so it moves along the rotated axes;
			// the last Y rotation then turns the model about that shifted point.
			poseStack.m_85837_(0.0D, -1.3F, -1.2F);
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-107.2F));	//Y
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			poseStack.m_85849_();
			break;
		// The left and right third-person cases apply identical transforms, so the axe is not
		// mirrored between hands.
		case THIRD_PERSON_LEFT_HAND:
			poseStack.m_85836_();
			poseStack.m_85841_(1.5F,1.5F,1.5F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(40.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));	//Y
			poseStack.m_85845_(Vector3f.f_122227_.m_122240_(-180.0F));	//Z
			poseStack.m_85837_(-0.3F, -1.68F, 0.0D);
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			poseStack.m_85849_();
			break;
		case THIRD_PERSON_RIGHT_HAND:
			poseStack.m_85836_();
			poseStack.m_85841_(1.5F,1.5F,1.5F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(40.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-10.0F));	//Y
			poseStack.m_85845_(Vector3f.f_122227_.m_122240_(-180.0F));	//Z
			poseStack.m_85837_(-0.3F, -1.68F, 0.0D);
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			poseStack.m_85849_();
			break;
		case GROUND:
			poseStack.m_85836_();
			// A dropped axe uses twice the hand scale, 3.0 against 1.5.
			poseStack.m_85841_(3.0F,3.0F,3.0F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));	//Y
			poseStack.m_85837_(0.0D, -1.5D, 0.0D);
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			poseStack.m_85849_();
			break;
		case GUI:
			poseStack.m_85836_();
			poseStack.m_85841_(0.48F,0.48F,0.48F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));	//Y
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-30.0F));	//X
			poseStack.m_85837_(0.0D, -2.2F, 0.3F);
			// The GUI draw sits between two lighting calls. After drawing, m_109911_ is called
			// only when the buffer source is a MultiBufferSource.BufferSource; other
			// implementations skip that step.
			Lighting.m_84930_();
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			RenderSystem.m_69465_();
			if(multiBufferSource instanceof MultiBufferSource.BufferSource) {
				MultiBufferSource.BufferSource bufferSource = (MultiBufferSource.BufferSource) multiBufferSource;
				bufferSource.m_109911_();
			}
			RenderSystem.m_69482_();
			Lighting.m_84931_();
			poseStack.m_85849_();
			break;
		case FIXED:
			poseStack.m_85836_();
			poseStack.m_85841_(1.5F, 1.5F, 1.5F);
			poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));	//X
			poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));	//Y
			poseStack.m_85837_(0.0D,0.0D, 0.25D);
			model.m_7695_(poseStack,vertexConsumer,packedLight,packedOverlay,1.0F,1.0F,1.0F,1.0F);
			poseStack.m_85849_();
			break;
		// Nothing is drawn here, though the texture and vertex consumer lookups above have already
		// run.
		default:
			break;
		}
	}
}
