/*
 * Draws a spider minion, or a cave spider minion through the subclass, on the spider titan model
 * with a glowing eyes layer and two profession layers. The folder and prefix come in through the
 * protected constructor and are kept in fields, so getTextureLocation and the layers resolve
 * textures under the same directory for each subclass. The eyes layer is added first and draws the
 * posed parent model again with the vanilla spider eye texture.
 */
package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.monster.Spider;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.model.ModelSpiderTitan;
import net.dalmenia.render.layer.LayerMinionProfession;

/**
 * Draws the spider titan's minions on the spider titan's model at the vanilla spider's size and
 * stride, with glowing eyes, rank skins, clothing and rank eyes. The cave spider minions extend it.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSpiderTitanMinion extends MobRenderer<Spider, ModelSpiderTitan<Spider>> {
    /**
     * A vanilla texture, so spider and cave spider minions share the same eyes.
     */
    private static final ResourceLocation SPIDER_EYES = new ResourceLocation("minecraft", "textures/entity/spider_eyes.png");

    private final String folder;
    private final String prefix;

    public RenderSpiderTitanMinion(EntityRendererProvider.Context context) {
        this(context, "textures/entity/minion/spider/spider/", "spider");
    }

    /**
     * Subclasses pass their own folder and prefix, while the 0.6662 stride and 0.8 shadow are
     * fixed here; a subclass changes them afterwards, as the cave spider renderer scales
     * shadowRadius.
     */
    protected RenderSpiderTitanMinion(EntityRendererProvider.Context context, String folder, String prefix) {
        super(context, new ModelSpiderTitan<>(0.6662F), 0.8F);
        this.folder = folder;
        this.prefix = prefix;
        this.addLayer(new SpiderEyesLayer(this));
        this.addLayer(new LayerMinionProfession<>(this, folder, prefix, false));
        this.addLayer(new LayerMinionProfession<>(this, folder, prefix, true));
    }

    /**
     * A dying spider rolls onto its back.
     */
    @Override
    protected float getFlipDegrees(Spider entity) {
        return 180.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(Spider entity) {
        if (entity instanceof IMinion) {
            return LayerMinionProfession.getSkin(this.folder, this.prefix, ((IMinion) entity).getMinionType());
        }
        // A spider that is not an IMinion gets the plain skin, for example
        // thetitans:textures/entity/minion/spider/spider/spider.png under the public constructor.
        return new ResourceLocation("thetitans", this.folder + this.prefix + ".png");
    }

    /**
     * The vanilla spider's eyes, full-bright over every spider minion.
     */
    private static class SpiderEyesLayer extends RenderLayer<Spider, ModelSpiderTitan<Spider>> {
        private SpiderEyesLayer(RenderLayerParent<Spider, ModelSpiderTitan<Spider>> renderer) {
            super(renderer);
        }

        @Override
        public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, Spider entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(SPIDER_EYES));
            // A fixed light value in place of packedLight and full white, so the spider's own
            // lighting has no effect on the eyes.
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
