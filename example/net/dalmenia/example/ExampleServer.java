package net.dalmenia.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.dalmenia.compat.event.RegisterCommandsEvent;
import net.dalmenia.compat.event.entity.EntityAttributeCreationEvent;
import net.dalmenia.compat.event.entity.EntityAttributeModificationEvent;
import net.dalmenia.compat.fml.event.lifecycle.FMLCommonSetupEvent;
import net.dalmenia.compat.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.dalmenia.compat.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalmenia.theTitans;

/**
 * Example host: does Forge's part (constructs the mod, posts its lifecycle events) and a dedicated
 * server's (one overworld, one player at spawn, the server start, console commands). Besides the
 * registered commands the console takes summon <entity id> <x> <y> <z>, tick <n> and list.
 */
public class ExampleServer {
    public final MinecraftServer server;

    private ExampleServer(MinecraftServer server) {
        this.server = server;
    }

    public static ExampleServer boot(PrintStream out) {
        new theTitans();
        EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLDedicatedServerSetupEvent());

        MinecraftServer server = new MinecraftServer(out);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(new FMLServerStartingEvent(server)));
        server.joinPlayer("Player");
        return new ExampleServer(server);
    }

    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        PrintStream out = server.console();
        WorldServer world = server.func_71218_a(0);
        switch (args[0]) {
            case "" -> { }
            case "tick" -> {
                int n = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                for (int i = 0; i < n; i++) server.tick();
                out.println("Ran " + n + " ticks");
            }
            case "list" -> {
                for (Entity e : world.field_72996_f) out.println(describe(e));
                out.println(world.field_72996_f.size() + " entities");
            }
            case "summon" -> {
                if (args.length != 5) {
                    out.println("Usage: summon <entity id> <x> <y> <z>");
                    return;
                }
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(args[1]));
                Entity entity = type == null ? null : type.create(world);
                if (entity == null) {
                    out.println("Unable to summon " + args[1]);
                    return;
                }
                entity.func_70012_b(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]), 0.0F, 0.0F);
                world.func_72838_d(entity);
                out.println("Summoned " + describe(entity));
            }
            default -> server.func_71187_D().func_71556_a(server, line);
        }
    }

    private static String describe(Entity e) {
        String id = e instanceof net.minecraft.world.entity.Entity m && m.getType() != null ? idOf(m.getType()) : "?";
        String text = String.format(Locale.ROOT, "#%d %s %s at (%.1f, %.1f, %.1f)", e.func_145782_y(), id,
                e.getClass().getSimpleName(), e.field_70165_t, e.field_70163_u, e.field_70161_v);
        if (e instanceof EntityLivingBase living) {
            text += String.format(Locale.ROOT, " health %.1f/%.1f", living.func_110143_aJ(), living.func_110138_aP());
        }
        return text;
    }

    private static String idOf(EntityType<?> type) {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return id != null ? id.toString() : type.toString();
    }

    public static void main(String[] args) throws IOException {
        ExampleServer host = boot(System.out);
        System.out.println("Server started; commands: " + host.server.func_71187_D().func_71555_a().keySet() + ", summon, tick, list");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("stop")) break;
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
