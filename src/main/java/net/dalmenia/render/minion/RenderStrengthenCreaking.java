/*
 * Renders the strengthened creaking with the vanilla creaking skin on ModelStrengthenCreaking,
 * then adds one layer that redraws the model with the vanilla creaking eyes texture. The renderer
 * and its layer share the two fixed texture locations, and neither depends on the entity's state.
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
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;
import net.dalmenia.model.ModelStrengthenCreaking;

@OnlyIn(Dist.CLIENT)
public class RenderStrengthenCreaking extends LivingEntityRenderer<EntityStrengthenCreaking, ModelStrengthenCreaking> {
    /**
     * Both locations point into the minecraft namespace, so the textures come from the game's own
     * assets rather than this mod's.
     */
    private static final ResourceLocation TEXTURE =  new ResourceLocation("minecraft", "textures/entity/creaking/creaking.png");
    private static final ResourceLocation EYES = new ResourceLocation("minecraft", "textures/entity/creaking/creaking_eyes.png");

    public RenderStrengthenCreaking(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow radius passed to LivingEntityRenderer.
        super(context, new ModelStrengthenCreaking(), 0.5F);
        this.addLayer(new StrengthenCreakingEyesLayer(this));
    }

    @Override
    protected void scale(EntityStrengthenCreaking livingEntity, PoseStack poseStack, float partialTick) {
        // Scaling by 1 on every axis leaves the model at the size ModelStrengthenCreaking defines.
        poseStack.scale(1.0F, 1.0F, 1.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityStrengthenCreaking entity) {
        return TEXTURE;
    }

    private static class StrengthenCreakingEyesLayer extends RenderLayer<EntityStrengthenCreaking, ModelStrengthenCreaking> {
        private StrengthenCreakingEyesLayer(RenderLayerParent<EntityStrengthenCreaking, ModelStrengthenCreaking> parent) {
            super(parent);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource source, int packedLight, EntityStrengthenCreaking entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // Runs for every entity with no condition; the eyes render type and the fixed light
            // value make the eyes equally bright whatever the world light, unlike the base skin,
            // which uses packedLight.
            VertexConsumer vertexconsumer = source.getBuffer(RenderType.eyes(RenderStrengthenCreaking.EYES));
            this.getParentModel().renderToBuffer(poseStack, vertexconsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
