/*
 * Builds a static sword model from five boxes in one part, baked once per instance and drawn
 * opaque with whatever pose, light, overlay and colour the caller passes; nothing animates it, so
 * all placement and turning come from the caller's pose stack.
 */
package net.dalmenia.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

/**
 * The Ultima Blade as a 3D item: pommel, grip, cross guard and a broad blade with its point, 40
 * units long along y from the pommel at 0 to the point at -40.
 */
public class ModelUltimaBlade extends Model {
    /**
     * The one part holds every box and is never posed, so its pivot stays at the pommel's base.
     */
    private final ModelPart blade;

    public ModelUltimaBlade() {
        super(RenderType::entitySolid);
        // The name must match the string registered in createBodyLayer.
        this.blade = createBodyLayer().bakeRoot().getChild("blade");
    }

    /**
     * 64x64 sheet: pommel 0,0, grip 0,6, guard 16,0, blade 0,20 and point 24,20.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        CubeDeformation cube = new CubeDeformation(0.0F);
        // The boxes meet end to end down y: pommel 0 to -2, grip -2 to -10, guard -10 to -12 (x -6
        // to 6), blade -12 to -36, point -36 to -40.
        partdefinition.addOrReplaceChild("blade", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-1.5F, -2.0F, -1.5F, 3.0F, 2.0F, 3.0F, cube)
                .texOffs(0, 6).addBox(-1.0F, -10.0F, -1.0F, 2.0F, 8.0F, 2.0F, cube)
                .texOffs(16, 0).addBox(-6.0F, -12.0F, -1.5F, 12.0F, 2.0F, 3.0F, cube)
                .texOffs(0, 20).addBox(-3.0F, -36.0F, -0.5F, 6.0F, 24.0F, 1.0F, cube)
                .texOffs(24, 20).addBox(-1.5F, -40.0F, -0.5F, 3.0F, 4.0F, 1.0F, cube),
                PartPose.ZERO);
        // The sheet size here sets how the texOffs coordinates map onto the texture.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.blade.render(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
