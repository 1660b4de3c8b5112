/*
 * Renders breeze minions. The base skin is chosen from the minion type, and three layers draw over
 * it. The layers run in the order the constructor adds them: a clothing overlay for every type
 * except LOYALIST, an emissive eyes texture, and a scrolling translucent wind swirl drawn with the
 * model's separate wind geometry. All texture paths come from one helper, under the thetitans
 * namespace.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.model.ModelBreezeMinion;

@OnlyIn(Dist.CLIENT)
public class RenderBreezeMinion extends LivingEntityRenderer<EntityBreezeMinion, ModelBreezeMinion> {

	/**
	 * BREEZE is the fallback skin for any type without its own case. WIND is the only texture the
	 * wind layer uses.
	 */
	private static final ResourceLocation BREEZE = texture("breeze");
	private static final ResourceLocation WIND = texture("breeze_wind");

	public RenderBreezeMinion(EntityRendererProvider.Context context) {
		super(context, new ModelBreezeMinion(), 0.5F);

		// Layers draw after the base model and in this order, so the eyes and wind are drawn after
		// the clothing.
		addLayer(new BreezeMinionClothingLayer(this));
		addLayer(new BreezeMinionEyesLayer(this));
		addLayer(new BreezeMinionWindLayer(this));
	}

	@Override
	public ResourceLocation getTextureLocation(EntityBreezeMinion entity) {
		// For example, LORD maps to thetitans:textures/entity/minion/breeze/breeze_lord.png, and
		// LOYALIST uses breeze_loyalist. Any type not listed falls to the plain BREEZE skin.
		return switch (entity.getMinionType()) {
			case LOYALIST -> texture("breeze_loyalist");
			case ARBITRATOR -> texture("breeze_arbitrator");
			case GRANDMASTER -> texture("breeze_grandmaster");
			case LORD -> texture("breeze_lord");
			case TEMPLAR -> texture("breeze_templar");
			default -> BREEZE;
		};
	}

	/**
	 * Builds a new ResourceLocation on each call. For example, "breeze_wind" becomes
	 * textures/entity/minion/breeze/breeze_wind.png.
	 */
	private static ResourceLocation texture(String name) {
		return new ResourceLocation("thetitans", "textures/entity/minion/breeze/" + name + ".png");
	}

	private static class BreezeMinionClothingLayer extends RenderLayer<EntityBreezeMinion, ModelBreezeMinion> {

		private BreezeMinionClothingLayer(RenderLayerParent<EntityBreezeMinion, ModelBreezeMinion> renderer) {
			super(renderer);
		}

		@Override
		public void render(PoseStack pStack, MultiBufferSource pBuffer, int pPackedLight, EntityBreezeMinion minion, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
			EnumMinionType type = minion.getMinionType();
			// Only loyalists skip clothing. Every other type, including those on the default skin,
			// requests breeze_<getName()>_clothing.png.
			if (type != EnumMinionType.LOYALIST) {
				VertexConsumer vertex = pBuffer.getBuffer(RenderType.entityCutoutNoCull(texture("breeze_" + type.getName() + "_clothing")));
				// Only the body is drawn, so the wind parts get no clothing.
				this.getParentModel().renderBodyToBuffer(pStack, vertex, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
	}

	private static class BreezeMinionEyesLayer extends RenderLayer<EntityBreezeMinion, ModelBreezeMinion> {

		private BreezeMinionEyesLayer(RenderLayerParent<EntityBreezeMinion, ModelBreezeMinion> renderer) {
			super(renderer);
		}

		@Override
		public void render(PoseStack pStack, MultiBufferSource pBuffer, int pPackedLight, EntityBreezeMinion minion, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
			EnumMinionType type = minion.getMinionType();
			VertexConsumer vertex;
			// These four types get their own eyes texture, named from getName(). Every other type
			// shares breeze_eyes.
			if (type == EnumMinionType.TEMPLAR || type == EnumMinionType.ARBITRATOR || type == EnumMinionType.GRANDMASTER || type == EnumMinionType.LORD) {
				vertex = pBuffer.getBuffer(RenderType.eyes(texture("breeze_" + type.getName() + "_eyes")));
			} else {
				vertex = pBuffer.getBuffer(RenderType.eyes(texture("breeze_eyes")));
			}

			// Passes the fixed light value 15728640 and overlay 0 instead of the entity's packed
			// light, so the eyes' brightness does not follow the surrounding light.
			this.getParentModel().renderBodyToBuffer(pStack, vertex, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	private static class BreezeMinionWindLayer extends RenderLayer<EntityBreezeMinion, ModelBreezeMinion> {

		private BreezeMinionWindLayer(RenderLayerParent<EntityBreezeMinion, ModelBreezeMinion> renderer) {
			super(renderer);
		}

		@Override
		public void render(PoseStack pStack, MultiBufferSource pBuffer, int pPackedLight, EntityBreezeMinion minion, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
			// The texture offset scrolls with age and wraps at 1. For example, age 75 gives 75 *
			// 0.02 = 1.5, then % 1 = 0.5, so the pattern repeats every 50 ticks.
			VertexConsumer vertex = pBuffer.getBuffer(RenderType.energySwirl(WIND, pAgeInTicks * 0.02F % 1.0F, 0.0F));
			// Alpha 0.8 draws the wind slightly see-through.
			this.getParentModel().renderWindToBuffer(pStack, vertex, pPackedLight, 0, 1.0F, 1.0F, 1.0F, 0.8F);
		}
	}
}
