package net.dalmenia.render;

import java.util.Random;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.entity.EntityColorLightningBolt;

import org.joml.Matrix4f;

/**
 * Draws a coloured lightning bolt as a lightning bolt is drawn: a jagged trunk from 128 blocks up
 * to the ground with two shorter branches, in four nested glowing layers of the bolt's colour.
 * The bolt's entity id seeds the jags, so it keeps its shape while it lasts.
 */
public class RenderColorLightningBolt extends EntityRenderer<EntityColorLightningBolt> {
    /**
     * Each of the trunk's eight steps spans 16 blocks.
     */
    private static final int STEPS = 8;
    private static final float STEP_HEIGHT = 16.0F;

    public RenderColorLightningBolt(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EntityColorLightningBolt entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        long seed = entity.func_145782_y();
        // A random walk up the steps, from the ground step to the top; every layer and branch
        // starts from it, shifted back by where the walk ended.
        float[] trunkX = new float[STEPS];
        float[] trunkZ = new float[STEPS];
        float x = 0.0F;
        float z = 0.0F;
        Random random = new Random(seed);
        for (int step = STEPS - 1; step >= 0; step--) {
            trunkX[step] = x;
            trunkZ[step] = z;
            x += random.nextInt(11) - 5;
            z += random.nextInt(11) - 5;
        }
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.lightning());
        Matrix4f matrix = poseStack.last().pose();
        for (int layer = 0; layer < 4; layer++) {
            Random jags = new Random(seed);
            for (int branch = 0; branch < 3; branch++) {
                // The trunk runs all eight steps; each branch leaves it lower and runs three.
                int top = branch == 0 ? STEPS - 1 : STEPS - 1 - branch;
                int bottom = branch == 0 ? 0 : top - 2;
                float endX = trunkX[top] - x;
                float endZ = trunkZ[top] - z;
                for (int step = top; step >= bottom; step--) {
                    float startX = endX;
                    float startZ = endZ;
                    if (branch == 0) {
                        endX += jags.nextInt(11) - 5;
                        endZ += jags.nextInt(11) - 5;
                    } else {
                        endX += jags.nextInt(31) - 15;
                        endZ += jags.nextInt(31) - 15;
                    }
                    // Outer layers are wider; the trunk also widens towards the top.
                    float bottomWidth = 0.1F + layer * 0.2F;
                    float topWidth = 0.1F + layer * 0.2F;
                    if (branch == 0) {
                        bottomWidth *= step * 0.1F + 1.0F;
                        topWidth *= (step - 1) * 0.1F + 1.0F;
                    }
                    this.renderSegment(matrix, vertexConsumer, entity, startX, startZ, endX, endZ, step, bottomWidth, topWidth);
                }
            }
        }
    }

    /**
     * One step of a bolt as four quads around it, from (endX, endZ) at the step's foot to
     * (startX, startZ) a step higher, in the bolt's colour at 30 % opacity.
     */
    private void renderSegment(Matrix4f matrix, VertexConsumer consumer, EntityColorLightningBolt entity, float startX, float startZ, float endX, float endZ, int step, float bottomWidth, float topWidth) {
        float bottomY = step * STEP_HEIGHT;
        float topY = (step + 1) * STEP_HEIGHT;
        float[][] corners = {{-1.0F, -1.0F}, {1.0F, -1.0F}, {1.0F, 1.0F}, {-1.0F, 1.0F}};
        for (int side = 0; side < 4; side++) {
            float[] a = corners[side];
            float[] b = corners[(side + 1) % 4];
            this.vertex(matrix, consumer, entity, endX + a[0] * bottomWidth, bottomY, endZ + a[1] * bottomWidth);
            this.vertex(matrix, consumer, entity, startX + a[0] * topWidth, topY, startZ + a[1] * topWidth);
            this.vertex(matrix, consumer, entity, startX + b[0] * topWidth, topY, startZ + b[1] * topWidth);
            this.vertex(matrix, consumer, entity, endX + b[0] * bottomWidth, bottomY, endZ + b[1] * bottomWidth);
        }
    }

    private void vertex(Matrix4f matrix, VertexConsumer consumer, EntityColorLightningBolt entity, float x, float y, float z) {
        consumer.vertex(matrix, x, y, z).color(entity.red, entity.green, entity.blue, 0.3F).endVertex();
    }

    /**
     * The bolt is untextured; the lightning render type takes only colour.
     */
    @Override
    public ResourceLocation getTextureLocation(EntityColorLightningBolt entity) {
        return null;
    }
}
