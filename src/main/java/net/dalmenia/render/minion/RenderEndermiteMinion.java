/*
 * Renders endermites and swaps in a minion-rank skin when the entity implements IMinion. Plain
 * endermites fall back to the vanilla texture. One layer class is added twice: one instance draws
 * clothing and the other draws emissive eyes. Both instances return early for endermites that are
 * not minions, so ordinary endermites look unchanged.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EndermiteRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;

@OnlyIn(Dist.CLIENT)
public class RenderEndermiteMinion extends EndermiteRenderer {

	/**
	 * These constants are public and resolve under thetitans:textures/entity/minion/endermite/.
	 */
	public static final ResourceLocation ENDERMITE = texture("endermite");
	public static final ResourceLocation ENDERMITE_LOYALIST = texture("endermite_loyalist");
	public static final ResourceLocation ENDERMITE_TEMPLAR = texture("endermite_templar");
	public static final ResourceLocation ENDERMITE_ARBITRATOR = texture("endermite_arbitrator");
	public static final ResourceLocation ENDERMITE_GRANDMASTER = texture("endermite_grandmaster");
	public static final ResourceLocation ENDERMITE_LORD = texture("endermite_lord");

	public RenderEndermiteMinion(EntityRendererProvider.Context context) {
		super(context);

		// The same layer class is registered twice: false gives the clothing pass and true gives
		// the eyes pass. Because of this order, eyes draw over clothing.
		addLayer(new EndermiteProfessionLayer(this, false));
		addLayer(new EndermiteProfessionLayer(this, true));
	}

	@Override
	public ResourceLocation getTextureLocation(EntityEndermite endermite) {
		// The type check lets this renderer also serve endermites that are not minions.
		if (endermite instanceof IMinion) {
			return switch (((IMinion) endermite).getMinionType()) {
				case TEMPLAR -> ENDERMITE_TEMPLAR;
				case ARBITRATOR -> ENDERMITE_ARBITRATOR;
				case GRANDMASTER -> ENDERMITE_GRANDMASTER;
				case LORD -> ENDERMITE_LORD;
				case LOYALIST -> ENDERMITE_LOYALIST;
				default -> ENDERMITE;
			};
		}

		return super.getTextureLocation(endermite);
	}

	private static ResourceLocation texture(String name) {
		return new ResourceLocation("thetitans", "textures/entity/minion/endermite/" + name + ".png");
	}

	private static class EndermiteProfessionLayer extends RenderLayer<EntityEndermite, EntityModel<EntityEndermite>> {

		/**
		 * Selects which of the two passes this instance performs.
		 */
		private final boolean eyes;

		EndermiteProfessionLayer(RenderLayerParent<EntityEndermite, EntityModel<EntityEndermite>> renderer, boolean eyes) {
			super(renderer);

			this.eyes = eyes;
		}

		@Override
		public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityEndermite endermite, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch) {
			if (!(endermite instanceof IMinion)) {
				return;
			}

			EnumMinionType type = ((IMinion) endermite).getMinionType();
			// Clothing is skipped for loyalists. Any other type requests
			// endermite_<getName()>_clothing.png.
			if (!this.eyes && type != EnumMinionType.LOYALIST) {
				VertexConsumer vertex = source.getBuffer(RenderType.entityCutoutNoCull(texture("endermite_" + type.getName() + "_clothing")));
				this.getParentModel().renderToBuffer(poseStack, vertex, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
			}

			// Unlike the breeze, other types get no eyes overlay here. Only these four ranks draw
			// emissive eyes.
			if (this.eyes && (type == EnumMinionType.TEMPLAR || type == EnumMinionType.ARBITRATOR || type == EnumMinionType.GRANDMASTER || type == EnumMinionType.LORD)) {
				VertexConsumer vertex = source.getBuffer(RenderType.eyes(texture("endermite_" + type.getName() + "_eyes")));
				// Uses a fixed light value and overlay 0, so the eyes keep the same brightness
				// whatever the light at the entity.
				this.getParentModel().renderToBuffer(poseStack, vertex, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
			}
		}
	}
}
