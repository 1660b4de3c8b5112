// Stand-in for the host (EntityRendererProvider): builds an entity renderer from the renderers' shared parts.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Unlike the game's, this context offers no font, resource manager or dispatcher; parts come
     * from the render manager.
     */
    class Context {
        private final RenderManager manager;

        public Context(RenderManager manager) { this.manager = manager; }

        public ItemRenderer getItemRenderer() { return manager.itemRenderer(); }
        public ModelManager getModelManager() { return manager.modelManager(); }
        public EntityModelSet getModelSet() { return manager.modelSet(); }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return getModelSet().bakeLayer(layer); }
        public BlockRenderDispatcher getBlockRenderDispatcher() { return manager.blockRenderDispatcher(); }
    }
}
