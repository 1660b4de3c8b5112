package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;

/**
 * A minion's rank, drawn over its skin: one instance draws the clothing of every rank but the
 * loyalist, a second, added after it, the glowing eyes of the four highest ranks. Textures sit in
 * one folder and are named after the minion: for prefix "blaze", a lord blaze wears
 * blaze_lord_clothing.png and blaze_lord_eyes.png. Entities that are not minions get neither.
 */
@OnlyIn(Dist.CLIENT)
public class LayerMinionProfession<T extends EntityLivingBase, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final String folder;
    private final String prefix;
    private final boolean eyes;

    /**
     * folder is the path under the mod's namespace, ending in a slash.
     */
    public LayerMinionProfession(RenderLayerParent<T, M> renderer, String folder, String prefix, boolean eyes) {
        super(renderer);
        this.folder = folder;
        this.prefix = prefix;
        this.eyes = eyes;
    }

    /**
     * The skin of a minion's rank: the loyalist and the four highest ranks have their own
     * (prefix_lord.png), every other rank the plain prefix.png.
     */
    public static ResourceLocation getSkin(String folder, String prefix, EnumMinionType type) {
        if (type == EnumMinionType.LOYALIST || isHighRank(type)) {
            return new ResourceLocation("thetitans", folder + prefix + "_" + type.getName() + ".png");
        }
        return new ResourceLocation("thetitans", folder + prefix + ".png");
    }

    private static boolean isHighRank(EnumMinionType type) {
        return type == EnumMinionType.TEMPLAR || type == EnumMinionType.ARBITRATOR || type == EnumMinionType.GRANDMASTER || type == EnumMinionType.LORD;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(entity instanceof IMinion)) {
            return;
        }
        EnumMinionType type = ((IMinion) entity).getMinionType();
        if (!this.eyes && type != EnumMinionType.LOYALIST) {
            ResourceLocation clothing = new ResourceLocation("thetitans", this.folder + this.prefix + "_" + type.getName() + "_clothing.png");
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(clothing));
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        if (this.eyes && isHighRank(type)) {
            ResourceLocation eyes = new ResourceLocation("thetitans", this.folder + this.prefix + "_" + type.getName() + "_eyes.png");
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.eyes(eyes));
            // Full-bright light so the eyes glow
            this.getParentModel().renderToBuffer(poseStack, vertexConsumer, 15728640, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
