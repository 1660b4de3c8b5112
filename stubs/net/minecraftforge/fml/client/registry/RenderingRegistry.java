// Stand-in for Forge (1.12 RenderingRegistry): renderer factories by entity class; a render manager uses each once.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }

    /** Makes and keeps in the manager the renderer registered for exactly this class, or returns null. */
    public static Render<? extends Entity> createFor(Class<? extends Entity> entityClass, RenderManager manager) {
        IRenderFactory<? extends Entity> factory = FACTORIES.get(entityClass);
        if (factory == null) return null;
        Render<? extends Entity> render = factory.createRenderFor(manager);
        manager.field_78729_o.put(entityClass, render);
        return render;
    }
}
