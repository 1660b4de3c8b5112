/*
 * Only for crossbow-variant piglin titans, draws a ModelPiglinTitanCrossbow textured with
 * RenderPiglinTitan.PIGLIN_TITAN_CROSSBOW on top of the base model. The layer owns its model and
 * poses it straight from the entity through prepareMobModel and then setupAnim, without copying
 * properties from the parent model.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.model.ModelPiglinTitan;
import net.dalmenia.model.ModelPiglinTitanCrossbow;
import net.dalmenia.render.RenderPiglinTitan;

@OnlyIn(Dist.CLIENT)
public class LayerPiglinTitanCrossbow extends RenderLayer<EntityPiglinTitan, ModelPiglinTitan> {
    /**
     * This model is built with 0.0f, unlike the armor overlay's 0.1F, and is private to this
     * layer.
     */
    private final ModelPiglinTitanCrossbow model = new ModelPiglinTitanCrossbow(0.0f);

    public LayerPiglinTitanCrossbow(RenderLayerParent<EntityPiglinTitan, ModelPiglinTitan> render) {
        super(render);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityPiglinTitan entityLiving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Other variants return before any model or buffer work.
        if (!entityLiving.isCrossbowVariant()) {
            return;
        }

        model.prepareMobModel(entityLiving, limbSwing, limbSwingAmount, partialTicks);
        model.setupAnim(entityLiving, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // heldItem is set visible on each call, so the crossbow part is drawn whatever state this
        // model held before.
        model.heldItem.visible = true;
        VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(RenderPiglinTitan.PIGLIN_TITAN_CROSSBOW));

        // Unlike the armor overlays, this draw uses the incoming packedLight, so the crossbow is
        // lit like the entity.
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
