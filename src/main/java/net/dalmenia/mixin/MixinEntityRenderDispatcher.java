/*
 * Draws an extra line box for every non-null part of a multipart EntityTitan once the vanilla
 * hitbox is drawn. Each part's box is first shifted into the part's own frame, then placed by the
 * interpolated offset between the part and its titan. The box colour comes from three config
 * values.
 */
package net.dalmenia.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanPart;
import net.dalmenia.loader.TheTitansNeoConfigs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderDispatcher.class)
public class MixinEntityRenderDispatcher {
    /**
     * Injected at TAIL, so vanilla's hitbox for the titan is already drawn; the red argument is
     * what gets passed to lerp as its tick fraction.
     */
    @Inject(method = "renderHitbox", at = @At("TAIL"))
    private static void renderHitbox(PoseStack poseStack, VertexConsumer vertexConsumer,
                                     Entity entity, float red, float green, float blue, float alpha,
                                     CallbackInfo callbackInfo) {
        if (entity instanceof EntityTitan && ((EntityTitan) entity).isMultipartEntity()) {
            for (EntityTitanPart partEntity : ((EntityTitan) entity).getParts()) {
                if (partEntity != null) {
                    // Each part gets its own push and pop, so one part's translate never carries
                    // over into the next part's box.
                    poseStack.pushPose();
                    AxisAlignedBB aabb = partEntity.func_174813_aQ()
                            .func_72317_d(-partEntity.field_70165_t, -partEntity.field_70163_u, -partEntity.field_70161_v);

                    // The offset is the part minus the titan, each blended from the pair given to
                    // lerp as previous and current; e.g. titan at 100 and part at 104, both
                    // unmoved, give d0 = 4.
                    double d0 = -lerp(red, entity.field_70142_S, entity.field_70165_t);
                    double d1 = -lerp(red, entity.field_70137_T, entity.field_70163_u);
                    double d2 = -lerp(red, entity.field_70136_U, entity.field_70161_v);
                    d0 += lerp(red, partEntity.field_70142_S, partEntity.field_70165_t);
                    d1 += lerp(red, partEntity.field_70137_T, partEntity.field_70163_u);
                    d2 += lerp(red, partEntity.field_70136_U, partEntity.field_70161_v);

                    // Config colours are ints divided by 255, so 255 gives 1.0 and 128 about
                    // 0.502; alpha is fixed at 1.0.
                    int boxRed = TheTitansNeoConfigs.titanPartBoxRed.get();
                    int boxGreen = TheTitansNeoConfigs.titanPartBoxGreen.get();
                    int boxBlue = TheTitansNeoConfigs.titanPartBoxBlue.get();

                    poseStack.translate(d0, d1, d2);
                    LevelRenderer.renderLineBox(poseStack, vertexConsumer, aabb, boxRed / 255.0F,
                            boxGreen / 255.0F, boxBlue / 255.0F, 1.0F);
                    poseStack.popPose();
                }
            }
        }
    }

    /**
     * Linear blend: previous 10, current 12, partialTicks 0.25 gives 10.5.
     */
    private static double lerp(float partialTicks, double previous, double current) {
        return previous + (current - previous) * (double) partialTicks;
    }
}
