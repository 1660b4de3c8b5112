/*
 * Produces a text report of one client frame and of two client screens, for the single-player
 * world that ExampleServer hands over through join. render clears the vertex counts from
 * RenderSystem.takeDrawn before any drawing. It then takes them again after each entity, after the
 * held item and after the HUD overlays, so each printed line holds only the vertices of its own
 * step. Camera and fog are not computed here: the method posts Forge events with starting values
 * and prints whatever the handlers left in them. tooltip and tabs read item and tab data directly
 * and share no state with render.
 */
package net.dalmenia.example;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.dalmenia.compat.client.event.RenderGuiOverlayEvent;
import net.dalmenia.compat.client.gui.overlay.VanillaGuiOverlay;

/**
 * Example host, client side: the client of a single-player game, in the same program as the server, on the server's
 * world and player. It draws one frame (render), shows the held item's tooltip (tooltip) and lists the creative tabs
 * (tabs).
 */
public class ExampleClient {
    /** The overworld's fog at noon, before handlers change it. */
    private static final float[] FOG = {0.7529412F, 0.84705883F, 1.0F};
    /** The fog density the host offers handlers; it applies only when one cancels the event. */
    private static final float FOG_DENSITY = 0.1F;

    /**
     * One renderer for the whole process: render draws the held item with it and asks it for the
     * item's custom renderer.
     */
    private static final ItemRenderer ITEM_RENDERER = new ItemRenderer();

    /** The client joins the server's world as its player. */
    public static void join(WorldServer world, EntityPlayerMP player) {
        Minecraft.getInstance().setLevel(world, player);
    }

    /**
     * One frame as the player sees it: every other entity through its renderer, then the held item, the camera, the
     * fog and the HUD overlays. With hitboxes, each entity's hitbox is drawn too.
     */
    public static void render(PrintStream out, boolean hitboxes) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // partialTicks is used as a fraction between an entity's previous and current position:
        // with previous 10, current 12 and 0.25, lerp gives 10.5.
        float partialTicks = mc.func_184121_ak();
        RenderManager manager = mc.func_175598_ae();
        // The hitboxes flag goes to the manager before any entity is drawn, so it holds for every
        // entity in this frame.
        manager.func_178629_b(hitboxes);
        double cameraX = lerp(partialTicks, player.field_70142_S, player.field_70165_t);
        // The camera sits at the player's interpolated position, with func_70047_e added to Y.
        // Each entity is then drawn at its own interpolated position minus this point, which makes
        // the coordinates camera-relative.
        double cameraY = lerp(partialTicks, player.field_70137_T, player.field_70163_u) + player.func_70047_e();
        double cameraZ = lerp(partialTicks, player.field_70136_U, player.field_70161_v);
        // The result is taken and dropped, so vertices drawn before this frame don't count toward
        // the first entity's report.
        RenderSystem.takeDrawn();

        // The loop walks a copy of the list, so any change to the entity list while an entity is
        // drawn does not affect the iteration.
        for (Entity entity : new ArrayList<>(mc.field_71441_e.field_72996_f)) {
            // The player is the camera, so it is never drawn from its own viewpoint.
            if (entity == player) continue;
            Render<Entity> render = manager.func_78713_a(entity);
            // An entity with no renderer is skipped and gets no line in the report.
            if (render == null) continue;
            manager.func_188391_a(entity, lerp(partialTicks, entity.field_70142_S, entity.field_70165_t) - cameraX,
                    lerp(partialTicks, entity.field_70137_T, entity.field_70163_u) - cameraY,
                    lerp(partialTicks, entity.field_70136_U, entity.field_70161_v) - cameraZ,
                    entity.field_70177_z, partialTicks, false);
            EntityType<?> type = EntityType.byClass(entity.getClass());
            // "?" stands for an entity class that EntityType.byClass can't match.
            String id = type == null ? "?" : String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type));
            out.println("#" + entity.func_145782_y() + " " + id + " " + render + ": " + drawn(RenderSystem.takeDrawn()));
        }

        ItemStack held = player.func_184614_ca();
        if (!held.func_190926_b()) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            // The item is drawn into a fresh buffer source and pose stack of its own. endBatch
            // then flushes it, so its vertices are counted before the next takeDrawn.
            ITEM_RENDERER.renderStatic(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, 0xF000F0, OverlayTexture.f_118083_, new PoseStack(), buffers,
                    mc.field_71441_e, player.func_145782_y());
            buffers.endBatch();
            // A null custom renderer is reported as "flat".
            BlockEntityWithoutLevelRenderer custom = ITEM_RENDERER.getCustomRenderer(held.func_77973_b());
            out.println("Held " + ExampleServer.stack(held) + " " + (custom == null ? "flat" : custom.getClass().getSimpleName()) + ": "
                    + drawn(RenderSystem.takeDrawn()));
        }

        // This is the same interpolation as lerp, plus 180: with previous 10, current 20 and 0.5,
        // yaw is 195.
        float yaw = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks + 180.0F;
        float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
        // Handlers may change roll and yaw, and the printed values are read back from the event
        // after posting.
        EntityViewRenderEvent.CameraSetup camera = new EntityViewRenderEvent.CameraSetup(yaw, pitch, 0.0F);
        MinecraftForge.EVENT_BUS.post(camera);
        out.println(String.format(Locale.ROOT, "Camera: roll %.2f, yaw %.2f", camera.getRoll(), camera.getYaw()));

        EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(FOG[0], FOG[1], FOG[2]);
        MinecraftForge.EVENT_BUS.post(colors);
        EntityViewRenderEvent.FogDensity density = new EntityViewRenderEvent.FogDensity(FOG_DENSITY);
        // post returns true when a handler cancels the event. Only in that case is the density
        // printed, which may be the handler's own value.
        String fog = MinecraftForge.EVENT_BUS.post(density) ? String.format(Locale.ROOT, "density %.2f", density.getDensity()) : "linear";
        out.println(String.format(Locale.ROOT, "Fog: colour %.2f %.2f %.2f, %s", colors.getRed(), colors.getGreen(), colors.getBlue(), fog));

        // Text the font drew earlier is taken and dropped, so the pairing below sees only overlay
        // text.
        mc.font.takeDrawn();
        PoseStack gui = new PoseStack();
        // The host draws nothing between Pre and Post, so all overlay output comes from the
        // handlers of the two events. All of them share one PoseStack.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(overlay, gui));
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay, gui));
        }
        // The shared buffers are flushed first, so their vertices are in the HUD count below.
        mc.renderBuffers().bufferSource().endBatch();
        // each boss bar writes its name, then its health
        List<String> text = mc.font.takeDrawn();
        // The strings are read two at a time. With five strings, the pairs are (0,1) and (2,3),
        // and the fifth string is dropped.
        for (int i = 0; i + 1 < text.size(); i += 2) out.println("Boss bar: " + text.get(i) + " " + text.get(i + 1));
        out.println("HUD: " + drawn(RenderSystem.takeDrawn()));
    }

    /** The held item's tooltip, line by line. */
    public static void tooltip(PrintStream out, EntityPlayerMP player) {
        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b()) {
            out.println("Nothing is held");
            return;
        }
        // The tooltip is built with the player and a supplier that always answers false, and each
        // line is printed as it stands.
        for (String line : held.func_82840_a(player, () -> false)) out.println(line);
    }

    /** Each creative tab with its icon and the items it lists, as the creative screen shows them. */
    public static void tabs(PrintStream out) {
        for (CreativeModeTab tab : CreativeModeTab.TABS) {
            // Each tab fills its own fresh list through m_6151_. The printed count and ids
            // therefore show only that tab's items.
            NonNullList<net.minecraft.world.item.ItemStack> items = new NonNullList<>();
            tab.m_6151_(items);
            StringJoiner ids = new StringJoiner(", ");
            for (ItemStack stack : items) ids.add(String.valueOf(stack.func_77973_b().getRegistryName()));
            out.println("Tab " + tab.getLabel() + " (icon " + ExampleServer.stack(tab.m_40787_()) + "), " + items.size() + " items: " + ids);
        }
    }

    /**
     * Builds a "type count" list in the map's own iteration order. An empty map gives "nothing
     * drawn".
     */
    private static String drawn(Map<RenderType, Integer> drawn) {
        if (drawn.isEmpty()) return "nothing drawn";
        StringJoiner text = new StringJoiner(", ");
        drawn.forEach((type, vertices) -> text.add(type + " " + vertices));
        return text.toString();
    }

    /**
     * Linear interpolation: 0 gives previous, 1 gives current, and 0.5 gives the midpoint.
     */
    private static double lerp(float partialTicks, double previous, double current) {
        return previous + (current - previous) * partialTicks;
    }
}
