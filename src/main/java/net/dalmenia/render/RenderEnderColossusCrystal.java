package net.dalmenia.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityEnderColossusCrystal;

import org.joml.Quaternionf;

/**
 * Draws the Ender Colossus's crystal as an end crystal without its base: two glass frames and a
 * core, nested and tumbling, that bob as they turn. The crystal flies, so it has no bedrock base.
 */
@OnlyIn(Dist.CLIENT)
public class RenderEnderColossusCrystal extends EntityRenderer<EntityEnderColossusCrystal> {
    public static final ResourceLocation ENDER_COLOSSUS_CRYSTAL = new ResourceLocation("thetitans", "textures/entity/titans/ender_colossus/ender_colossus_crystal.png");
    /**
     * sin 45°: the tumble axis runs diagonally through x and z.
     */
    private static final float SIN_45 = (float)Math.sin(Math.PI / 4.0D);

    private final ModelPart glass;
    private final ModelPart cube;

    public RenderEnderColossusCrystal(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.5F;
        ModelPart root = createBodyLayer().bakeRoot();
        this.glass = root.getChild("glass");
        this.cube = root.getChild("cube");
    }

    /**
     * 64x32 sheet in the vanilla end crystal layout: the glass at 0,0 and the core at 32,0.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        partdefinition.addOrReplaceChild("glass", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.ZERO);
        partdefinition.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube), PartPose.ZERO);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * innerRotation gives each crystal its own phase. The frames turn 3° a tick about y and tumble
     * 60° about the diagonal; each inner frame is 0.875 the size of the one around it.
     */
    @Override
    public void render(EntityEnderColossusCrystal entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float time = entity.innerRotation + entity.field_70173_aa + partialTicks;
        float bob = MathHelper.func_76126_a(time * 0.2F) / 2.0F + 0.5F;
        bob = (bob * bob + bob) * 0.4F;
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(ENDER_COLOSSUS_CRYSTAL));
        int overlay = OverlayTexture.f_118083_;
        poseStack.pushPose();
        poseStack.scale(2.0F, 2.0F, 2.0F);
        poseStack.translate(0.0D, -0.5D, 0.0D);
        poseStack.mulPose(Axis.YP.rotationDegrees(time * 3.0F));
        poseStack.translate(0.0D, 1.5F + bob / 2.0F, 0.0D);
        Quaternionf tumble = new Quaternionf().rotationAxis((float)Math.toRadians(60.0D), SIN_45, 0.0F, SIN_45);
        poseStack.mulPose(tumble);
        this.glass.render(poseStack, vertexConsumer, packedLight, overlay);
        poseStack.scale(0.875F, 0.875F, 0.875F);
        poseStack.mulPose(new Quaternionf(tumble));
        poseStack.mulPose(Axis.YP.rotationDegrees(time * 3.0F));
        this.glass.render(poseStack, vertexConsumer, packedLight, overlay);
        poseStack.scale(0.875F, 0.875F, 0.875F);
        poseStack.mulPose(new Quaternionf(tumble));
        poseStack.mulPose(Axis.YP.rotationDegrees(time * 3.0F));
        this.cube.render(poseStack, vertexConsumer, packedLight, overlay);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityEnderColossusCrystal entity) {
        return ENDER_COLOSSUS_CRYSTAL;
    }
}
