// Stand-in for the host (EntityRenderDispatcher): the debug hitbox drawing, as the outline of the entity's box, with the
// mod's mixin handler run where it injects.
package net.minecraft.client.renderer.entity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.entity.Entity;
import net.dalmenia.mixin.MixinEntityRenderDispatcher;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class EntityRenderDispatcher {
    static void renderHitbox(PoseStack poseStack, VertexConsumer consumer, Entity entity, float partialTick, float red, float green, float blue) {
        LevelRenderer.renderLineBox(poseStack, consumer, entity.func_174813_aQ().func_72317_d(-entity.field_70165_t, -entity.field_70163_u, -entity.field_70161_v), red, green, blue, 1.0F);
        // The mod's mixin injects here (TAIL); nothing is woven in this stand-in, so its handler is called by hand.
        try {
            Method handler = MixinEntityRenderDispatcher.class.getDeclaredMethod("renderHitbox", PoseStack.class, VertexConsumer.class, Entity.class,
                    float.class, float.class, float.class, float.class, CallbackInfo.class);
            handler.setAccessible(true);
            handler.invoke(null, poseStack, consumer, entity, partialTick, red, green, blue, new CallbackInfo("renderHitbox", false));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
