package net.dalmenia.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.theTitans;

/**
 * Example host: does Forge's part (constructs the mod once, posts its lifecycle events) and a
 * dedicated server's (one overworld, one player at spawn, the server start, console commands).
 * Besides the registered commands the console takes summon <entity id> <x> <y> <z>, tick <n>,
 * list, kill <n> and attack <n> (n: an entity number from list).
 */
public class ExampleServer {
    private static boolean modLoaded;

    public final MinecraftServer server;

    private ExampleServer(MinecraftServer server) {
        this.server = server;
    }

    /** Forge's part, once per process: the mod is constructed and its lifecycle events posted. */
    public static synchronized void loadMod() {
        if (modLoaded) return;
        modLoaded = true;
        new theTitans();
        EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLDedicatedServerSetupEvent());
    }

    /** A new server on the loaded mod, with one player at spawn. */
    public static ExampleServer boot(PrintStream out) {
        loadMod();
        MinecraftServer server = new MinecraftServer(out);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(new FMLServerStartingEvent(server)));
        server.joinPlayer("Player");
        return new ExampleServer(server);
    }

    public WorldServer world() {
        return server.func_71218_a(0);
    }

    public EntityPlayerMP player() {
        return server.getPlayers().get(0);
    }

    /** The entity with this number, or null (the answer is printed). */
    public Entity entity(String number) {
        try {
            int id = Integer.parseInt(number);
            for (Entity e : world().field_72996_f) if (e.func_145782_y() == id) return e;
        } catch (NumberFormatException e) {
            // answered below
        }
        server.console().println("No entity was found");
        return null;
    }

    public void run(String line) {
        String[] args = line.trim().split("\\s+");
        PrintStream out = server.console();
        WorldServer world = world();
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
            case "kill" -> {
                Entity target = args.length == 2 ? entity(args[1]) : null;
                if (target == null) return;
                target.func_174812_G();
                out.println("Killed " + describe(target));
            }
            case "attack" -> {
                Entity target = args.length == 2 ? entity(args[1]) : null;
                if (target == null) return;
                player().func_71059_n(target);
                out.println("Attacked " + describe(target));
            }
            default -> server.func_71187_D().func_71556_a(server, line);
        }
    }

    public static String describe(Entity e) {
        String id = e instanceof net.minecraft.world.entity.Entity m && m.getType() != null ? idOf(m.getType()) : "?";
        String text = String.format(Locale.ROOT, "#%d %s %s at (%.1f, %.1f, %.1f)", e.func_145782_y(), id,
                e.getClass().getSimpleName(), e.field_70165_t, e.field_70163_u, e.field_70161_v);
        if (e instanceof EntityLivingBase living) {
            text += String.format(Locale.ROOT, " health %.1f/%.1f", living.func_110143_aJ(), living.func_110138_aP());
        } else if (e instanceof EntityItem item) {
            text += " holding " + stack(item.func_92059_d());
        } else if (e instanceof EntityXPOrb orb) {
            text += " worth " + orb.field_70530_e + " xp";
        } else if (e instanceof EntityExperienceOrbTitan orb) {
            // the titan orb keeps its worth to itself; its saved form shows it
            NBTTagCompound tag = new NBTTagCompound();
            orb.func_70014_b(tag);
            text += " worth " + tag.func_74762_e("Count") + " xp";
        }
        if (!e.func_70089_S()) text += " (dead)";
        return text;
    }

    public static String stack(ItemStack stack) {
        if (stack.func_190926_b()) return "nothing";
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        return stack.func_190916_E() + " " + (id != null ? id : stack.func_77973_b().toString());
    }

    private static String idOf(EntityType<?> type) {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return id != null ? id.toString() : type.toString();
    }

    public static void main(String[] args) throws IOException {
        ExampleServer host = boot(System.out);
        System.out.println("Server started; commands: " + host.server.func_71187_D().func_71555_a().keySet() + ", summon, tick, list, kill, attack");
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
