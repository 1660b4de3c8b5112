/*
 * Adapts renderers built through EntityRendererProvider to the Render and RenderManager registry.
 * registerEntityRenderer gives RenderingRegistry a factory that takes a RenderManager, builds the
 * provider's renderer and wraps it. Living renderers for EntityLivingBase classes go into
 * LegacyLivingRenderer, and everything else goes into LegacyEntityRenderer. LegacyLivingRenderer
 * lets its inherited base class drive the draw and calls the wrapped renderer's legacy hooks for
 * scale, rotation and flip. It also wraps each of the wrapped renderer's layers in
 * LegacyRenderLayer. The plain and layer wrappers draw into a fresh PoseStack and buffer on each
 * call and flush the buffer before returning.
 */
package net.dalmenia.compat.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.dalmenia.entity.titan.EntityTitan;

public class EntityRenderersEvent {

    public static class RegisterRenderers {
        /**
         * Nothing is built when this method runs. The provider is called only inside the factory,
         * when the registry invokes it with a RenderManager.
         */
        public <T extends Entity> void registerEntityRenderer(
                EntityType<T> type,
                EntityRendererProvider<? super T> provider
        ) {
            Class<? extends Entity> entityClass = type.getEntityClass();
            // A type with no entity class is skipped silently, so no renderer is registered for
            // it.
            if (entityClass == null) {
                return;
            }

            RenderingRegistry.registerEntityRenderingHandler(entityClass, manager -> {
                EntityRenderer renderer = provider.create(new EntityRendererProvider.Context(manager));
                // Both tests are needed because LegacyLivingRenderer requires an EntityLivingBase
                // type. A living renderer registered for a non-living class therefore falls
                // through to the plain wrapper.
                if (renderer instanceof LivingEntityRenderer && EntityLivingBase.class.isAssignableFrom(entityClass)) {
                    return new LegacyLivingRenderer<>(manager, (LivingEntityRenderer) renderer);
                }
                return new LegacyEntityRenderer<>(manager, renderer);
            });
        }
    }

    /**
     * Wraps an EntityRenderer so that a Render-based registry can draw with it and read its
     * texture and shadow radius.
     */
    private static class LegacyEntityRenderer<T extends Entity> extends Render<T> {
        /**
         * 15 << 20 | 15 << 4 = 15728640 + 240 = 15728880. It is passed as the light value on every
         * wrapped draw, so lighting is fixed rather than taken from the world.
         */
        private static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
        private final EntityRenderer<T> renderer;

        LegacyEntityRenderer(RenderManager manager, EntityRenderer<T> renderer) {
            super(manager);
            this.renderer = renderer;
            // The shadow radius is copied into the inherited field here and again before each
            // draw, so a radius the wrapped renderer changes is picked up.
            this.field_76989_e = this.renderer.getShadowRadius();
        }

        @Override
        protected ResourceLocation func_110775_a(T entity) {
            return this.renderer.getTextureLocation(entity);
        }

        /**
         * Named after the renderer it wraps.
         */
        @Override
        public String toString() {
            return this.renderer.getClass().getSimpleName();
        }

        @Override
        public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
            // The only transform applied is a translation to the x, y and z the caller supplies.
            // The push and pop around it keep the fresh stack balanced.
            PoseStack poseStack = new PoseStack();
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            poseStack.pushPose();
            poseStack.translate(x, y, z);
            this.field_76989_e = this.renderer.getShadowRadius();
            this.renderer.render(entity, entityYaw, partialTicks, poseStack, buffer, FULL_BRIGHT);
            // The wrapped renderer's output sits in this fresh buffer until endBatch flushes it,
            // which happens before the pose is popped.
            buffer.endBatch();
            poseStack.popPose();
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        }
    }

    /**
     * Living variant: the inherited RenderLivingBase draws the model and layers. The wrapped
     * renderer is reached only through its texture, its shadow radius and its legacy hooks.
     */
    private static class LegacyLivingRenderer<T extends EntityLivingBase> extends RenderLivingBase<T> {
        private final LivingEntityRenderer<T, ?> renderer;

        LegacyLivingRenderer(RenderManager manager, LivingEntityRenderer<T, ?> renderer) {
            // The model and the first shadow radius are read from the wrapped renderer, so this
            // renderer and the wrapped one share the same model instance.
            super(manager, renderer.getModel(), renderer.getShadowRadius());
            this.renderer = renderer;
            // Each legacy layer is adapted and added in the order legacyLayers returns them.
            for (RenderLayer<T, ?> layer : renderer.legacyLayers()) {
                this.func_177094_a(new LegacyRenderLayer<>(layer));
            }
        }

        @Override
        protected ResourceLocation func_110775_a(T entity) {
            return this.renderer.getTextureLocation(entity);
        }

        /**
         * Named after the renderer it wraps.
         */
        @Override
        public String toString() {
            return this.renderer.getClass().getSimpleName();
        }

        @Override
        public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
            // legacyBeforeRender runs first, so any state it sets on the wrapped renderer is in
            // place before the inherited draw starts.
            this.renderer.legacyBeforeRender(entity, entityYaw, partialTicks);
            this.field_76989_e = this.renderer.getShadowRadius();
            super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        }

        @Override
        protected void func_77041_b(T entity, float partialTickTime) {
            // A new PoseStack is built for each call, so the hook starts from an empty stack.
            this.renderer.legacyScale(entity, new PoseStack(), partialTickTime);
        }

        @Override
        protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
            super.func_77043_a(entity, ageInTicks, rotationYaw, partialTicks);
            // The inherited rotations are applied first. The wrapped hook then runs with the same
            // age, yaw and partial tick.
            this.renderer.legacySetupRotations(entity, new PoseStack(), ageInTicks, rotationYaw, partialTicks);
        }

        @Override
        protected float func_77037_a(T entity) {
            // A dying EntityTitan gets 0 flip degrees. For example, deathTicks 1 returns 0.0F,
            // while deathTicks 0 defers to legacyGetFlipDegrees.
            if (entity instanceof EntityTitan && ((EntityTitan) entity).deathTicks > 0) {
                return 0.0F;
            }
            return this.renderer.legacyGetFlipDegrees(entity);
        }

        @Override
        protected boolean func_177090_c(T entity, float partialTicks) {
            // The same deathTicks test makes this return false for a dying EntityTitan. Every
            // other entity gets the inherited answer.
            if (entity instanceof EntityTitan && ((EntityTitan) entity).deathTicks > 0) {
                return false;
            }
            return super.func_177090_c(entity, partialTicks);
        }
    }

    /**
     * Adapts one RenderLayer to the LayerRenderer interface that the inherited living renderer
     * calls for each added layer.
     */
    private static class LegacyRenderLayer<T extends EntityLivingBase> implements LayerRenderer<T> {
        private static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
        private final RenderLayer<T, ?> layer;

        LegacyRenderLayer(RenderLayer<T, ?> layer) {
            this.layer = layer;
        }

        @Override
        public void func_177141_a(
                T entity,
                float limbSwing,
                float limbSwingAmount,
                float partialTicks,
                float ageInTicks,
                float netHeadYaw,
                float headPitch,
                float scale
        ) {
            // The scale argument is not forwarded. Each call uses a fresh PoseStack and buffer at
            // full brightness; the buffer is drawn once the layer is done.
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            this.layer.render(
                    new PoseStack(),
                    buffer,
                    FULL_BRIGHT,
                    entity,
                    limbSwing,
                    limbSwingAmount,
                    partialTicks,
                    ageInTicks,
                    netHeadYaw,
                    headPitch
            );
            buffer.endBatch();
        }

        @Override
        public boolean func_177142_b() {
            return false;
        }
    }
}
