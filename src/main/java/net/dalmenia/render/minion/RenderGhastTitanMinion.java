package net.dalmenia.render.minion;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.monster.Ghast;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.render.layer.LayerMinionProfession;
import net.dalmenia.model.ModelGhastTitan;

/**
 * Draws the ghast titan's minions and its guards on the ghast titan's model at the vanilla
 * ghast's size, full-bright, with the mouth open while charging, and with rank skins, clothing
 * and eyes.
 */
@OnlyIn(Dist.CLIENT)
public class RenderGhastTitanMinion extends MobRenderer<Ghast, ModelGhastTitan<Ghast>> {
    private static final String FOLDER = "textures/entity/minion/ghast/";
    /**
     * Block and sky light both at 15.
     */
    private static final int FULL_BRIGHT = 15728880;

    public RenderGhastTitanMinion(EntityRendererProvider.Context context) {
        super(context, new ModelGhastTitan<>(), 1.5F);
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "ghast", false));
        this.addLayer(new LayerMinionProfession<>(this, FOLDER, "ghast", true));
    }

    @Override
    public void render(Ghast entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, FULL_BRIGHT);
    }

    /**
     * A ghast is drawn 4.5 times its model's size.
     */
    @Override
    protected void scale(Ghast entity, PoseStack poseStack, float partialTick) {
        poseStack.scale(4.5F, 4.5F, 4.5F);
    }

    /**
     * The charging ghast wears its shooting skin, ghast_shooting_<rank>.png for a ranked minion.
     */
    @Override
    public ResourceLocation getTextureLocation(Ghast entity) {
        String prefix = entity.isCharging() ? "ghast_shooting" : "ghast";
        if (entity instanceof IMinion) {
            return LayerMinionProfession.getSkin(FOLDER, prefix, ((IMinion) entity).getMinionType());
        }
        return new ResourceLocation("thetitans", FOLDER + prefix + ".png");
    }
}
