// Stand-in for the host (the game client): its player, world, options, window, font, textures and shared renderer parts.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player, f_91074_;
    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public final Options options = new Options();
    public final GameSettings field_71474_y = options;
    public final Font font = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private RenderManager renderManager;
    private float partialTick;

    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft m_91087_() { return getInstance(); }
    public static Minecraft func_71410_x() { return getInstance(); }

    /** Joins a world as the given player (null for both leaves it). */
    public void setLevel(World level, LocalPlayer player) {
        this.field_71441_e = level;
        this.player = f_91074_ = player;
        this.field_71439_g = player;
    }
    /** Where a frame is drawn between two ticks, 0 to 1. */
    public void setPartialTick(float partialTick) { this.partialTick = partialTick; }

    public Window getWindow() { return window; }
    public TextureManager func_110434_K() { return textureManager; }
    public ModelManager m_91304_() { return modelManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public RenderManager func_175598_ae() {
        if (renderManager == null) renderManager = new RenderManager();
        return renderManager;
    }
    public float m_91296_() { return partialTick; }
    public float func_184121_ak() { return partialTick; }
    /** The client runs on the caller's thread here, so a task runs at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }
    /** Nothing makes an entity glow here (no glowing state is kept), so none shows an outline. */
    public boolean m_91314_(net.minecraft.entity.Entity entity) { return false; }
}
