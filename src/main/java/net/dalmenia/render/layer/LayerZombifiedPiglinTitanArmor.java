/*
 * Draws a second model of the zombified piglin titan, built with 0.1f, over the first while
 * isArmored holds, textured with a disintegration image whose texture offsets scroll with the
 * entity's tick count plus partial ticks.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.model.ModelZombifiedPiglinTitan;

@OnlyIn(Dist.CLIENT)
public class LayerZombifiedPiglinTitanArmor extends RenderLayer<EntityZombifiedPiglinTitan, ModelZombifiedPiglinTitan> {
    /**
     * Created once per layer and reused each frame, so every call below changes this same
     * instance.
     */
    public ModelZombifiedPiglinTitan model = new ModelZombifiedPiglinTitan(0.1f);
    private static final ResourceLocation DISINTIGRATION = new ResourceLocation("thetitans", "textures/entity/disintigration.png");

    public LayerZombifiedPiglinTitanArmor(RenderLayerParent<EntityZombifiedPiglinTitan, ModelZombifiedPiglinTitan> rendererIn) {
        super(rendererIn);
    }


    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource source, int packedLightIn, EntityZombifiedPiglinTitan piglin, float limbSwing, float limbSwingAmount, float partialTicks, float ticks, float netHeadYaw, float headPitch) {

        if (piglin.isArmored()) {
            // Example: f_19797_ of 150 and partialTicks of 0.5 give time 150.5, so the second
            // offset is 1.505 % 1 = 0.505.
            float time = piglin.f_19797_ + partialTicks;
            model.m_6839_(piglin, limbSwing, limbSwingAmount, partialTicks);
            // Passes this model to the parent model's m_102624_ before animating it with m_6973_.
            this.m_117386_().m_102624_(model);
            VertexConsumer builder = source.m_6299_(RenderType.m_110436_(DISINTIGRATION, xOffset(time) % 1.0F, time * 0.01F % 1.0F));
            model.m_6973_(piglin, limbSwing, limbSwingAmount, ticks, netHeadYaw, headPitch);
            // Set to false on every draw, whatever the parent model's heldItem flag holds.
            model.heldItem.f_104207_ = false;
            model.m_7695_(stack, builder, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    protected float xOffset(float tickCount) {
        return Mth.m_14089_(tickCount * 0.02F) * 5.0F;
    }
}
