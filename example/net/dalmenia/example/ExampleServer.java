/*
 * Runs a console single-player host. boot loads the mod once per process and creates the server.
 * It then posts command registration, joins one player and listens on every criterion trigger for
 * that player. Finally it hands the player's world to ExampleClient. main passes each stdin line
 * to run until end of input or "stop", and prints any RuntimeException as an error, after which it
 * keeps reading. run dispatches on the first word, and words it doesn't know go to the server's
 * command handler. world() and player() always resolve through the first player in
 * server.getPlayers(), so after dim, later commands act in the new world.
 */
package net.dalmenia.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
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
import net.dalmenia.compat.fml.event.lifecycle.FMLClientSetupEvent;
import net.dalmenia.compat.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.theTitans;

/**
 * Example host: does Forge's part (constructs the mod once, posts its lifecycle events) and a
 * single-player game's (one overworld, one player at spawn, the server start, console commands,
 * and the client in the same program).
 * Besides the registered commands the console takes summon <entity id> <x> <y> <z>, tick <n>,
 * list, kill <n>, attack <n>, effect <n> <effect id> <seconds> [amplifier] (n: an entity number from list),
 * blocks <x1> <y1> <z1> <x2> <y2> <z2> and dim <id> [x y z], in the player's world; a criterion the player meets
 * on a registered trigger is printed;
 * the player's hands: give <item id> [count], use [n | x y z], release, break <x> <y> <z> and inv;
 * the client (ExampleClient): render [hitboxes], tooltip and tabs.
 */
public class ExampleServer {
    /**
     * The guard is shared by every ExampleServer in the process. loadMod is synchronized, so two
     * threads can't both see it as false.
     */
    private static boolean modLoaded;

    public final MinecraftServer server;

    private ExampleServer(MinecraftServer server) {
        this.server = server;
    }

    /** Forge's part, once per process: the mod is constructed and its lifecycle events posted. */
    public static synchronized void loadMod() {
        // The flag is set before the mod is constructed, so later calls return at once even if
        // this one throws.
        if (modLoaded) return;
        modLoaded = true;
        // Constructing theTitans loads the mod, and the instance itself is not kept.
        new theTitans();
        EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
        // The four events are posted in this order on the mod's bus: attribute creation, attribute
        // modification, common setup, client setup.
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    /** A new server on the loaded mod, with one player at spawn. */
    public static ExampleServer boot(PrintStream out) {
        loadMod();
        MinecraftServer server = new MinecraftServer(out);
        // Commands are registered before the player joins, and main lists the dispatcher's keys
        // only after boot returns.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(new FMLServerStartingEvent(server)));
        EntityPlayerMP player = server.joinPlayer("Player");
        // as the game does when a player's advancements load: each registered trigger is listened on for the player
        for (SimpleCriterionTrigger<?> trigger : CriteriaTriggers.all()) listen(trigger, player, out);
        // Client and server are one program, as in a single-player game: the client's world is the overworld, its player the server's.
        ExampleClient.join(server.func_71218_a(0), player);
        return new ExampleServer(server);
    }

    /** The player's world, where the console's lines act. */
    public WorldServer world() {
        return (WorldServer) player().field_70170_p;
    }

    public EntityPlayerMP player() {
        return server.getPlayers().get(0);
    }

    /** The entity with this number, or null (the answer is printed). */
    public Entity entity(String number) {
        // Both an unparseable number and an unmatched id fall through to the same message and
        // null. The search covers only the entities of the player's world.
        try {
            int id = Integer.parseInt(number);
            for (Entity e : world().field_72996_f) if (e.func_145782_y() == id) return e;
        } catch (NumberFormatException e) {
            // answered below
        }
        server.console().println("No entity was found");
        return null;
    }

    private static <T extends AbstractCriterionTriggerInstance> void listen(SimpleCriterionTrigger<T> trigger, EntityPlayerMP player, PrintStream out) {
        // Each trigger's instance is built from an empty JSON object. When it is met, the player's
        // name and the trigger id are printed.
        T instance = trigger.createInstance(new JsonObject(), new DeserializationContext(trigger.getId()));
        trigger.addPlayerListener(player, instance, met -> out.println(player.func_70005_c_() + " met criterion " + trigger.getId()));
    }

    public void run(String line) {
        // A blank line splits to a single empty string, which the "" case ignores.
        String[] args = line.trim().split("\\s+");
        PrintStream out = server.console();
        // world is read once, so a dim command changes the world for later lines, not for this
        // one.
        WorldServer world = world();
        switch (args[0]) {
            case "" -> { }
            case "tick" -> {
                // n defaults to 1, and a zero or negative n runs no tick. A non-number throws
                // NumberFormatException, which main prints.
                int n = args.length > 1 ? Integer.parseInt(args[1]) : 1;
                for (int i = 0; i < n; i++) server.tick();
                out.println("Ran " + n + " ticks");
            }
            case "list" -> {
                for (Entity e : world.field_72996_f) out.println(describe(e));
                out.println(world.field_72996_f.size() + " entities");
            }
            case "summon" -> {
                if (args.length < 5) {
                    out.println("Usage: summon <entity id> <x> <y> <z> [{Key:value,...}]");
                    return;
                }
                // An unknown id and an id whose type won't create an entity both give the same
                // message.
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(args[1]));
                Entity entity = type == null ? null : type.create(world);
                if (entity == null) {
                    out.println("Unable to summon " + args[1]);
                    return;
                }
                entity.func_70012_b(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]), 0.0F, 0.0F);
                if (args.length > 5) {
                    // The whitespace split breaks a tag such as "{Size: 4}" apart, and joining
                    // with no separator restores "{Size:4}". When a data tag is given, the mob's
                    // initial-spawn hook below is skipped.
                    entity.func_70020_e(dataTag(String.join("", java.util.Arrays.copyOfRange(args, 5, args.length))));
                } else if (entity instanceof net.minecraft.entity.EntityLiving mob) {
                    // as the game's summon does for a mob given no data: its initial-spawn hook, first name of the chain
                    mob.m_6518_(world, world.func_175649_E(entity.func_180425_c()), net.minecraft.world.entity.MobSpawnType.COMMAND, null, null);
                }
                // The entity is added to the world only after its position and data are set.
                world.func_72838_d(entity);
                out.println("Summoned " + describe(entity));
            }
            case "kill" -> {
                // Any count of arguments other than two ends the command with no output at all.
                Entity target = args.length == 2 ? entity(args[1]) : null;
                if (target == null) return;
                target.func_174812_G();
                out.println("Killed " + describe(target));
            }
            case "attack" -> {
                Entity target = args.length == 2 ? entity(args[1]) : null;
                if (target == null) return;
                player().func_71059_n(target);
                // the client's left click swings the arm after the attack
                player().func_184609_a(net.minecraft.util.EnumHand.MAIN_HAND);
                out.println("Attacked " + describe(target));
            }
            case "blocks" -> {
                int[] c = new int[6];
                // Exactly six coordinates are needed. The flag covers both a wrong count and a
                // number that won't parse.
                boolean numbers = args.length == 7;
                try {
                    for (int i = 0; i < 6 && numbers; i++) c[i] = Integer.parseInt(args[i + 1]);
                } catch (NumberFormatException e) {
                    numbers = false;
                }
                if (!numbers) {
                    out.println("Usage: blocks <x1> <y1> <z1> <x2> <y2> <z2>");
                    return;
                }
                java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
                // min and max let the corners come in any order, and both ends are inclusive:
                // corners 0 0 0 and 1 1 1 scan 8 positions. Only positions where func_175623_d is
                // false are counted, keyed by block id. The TreeMap prints the ids in sorted
                // order.
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                            net.minecraft.util.math.BlockPos pos = new net.minecraft.util.math.BlockPos(x, y, z);
                            if (!world.func_175623_d(pos)) counts.merge(String.valueOf(world.func_180495_p(pos).func_177230_c().getRegistryName()), 1, Integer::sum);
                        }
                counts.forEach((id, n) -> out.println(n + " " + id));
                out.println(counts.values().stream().mapToInt(Integer::intValue).sum() + " blocks");
            }
            case "give" -> {
                if (args.length < 2 || args.length > 3) {
                    out.println("Usage: give <item id> [count]");
                    return;
                }
                net.minecraft.item.Item item = itemById(args[1]);
                if (item == null) {
                    out.println("There is no such item with name " + args[1]);
                    return;
                }
                int count;
                try {
                    count = args.length == 3 ? Integer.parseInt(args[2]) : 1;
                } catch (NumberFormatException e) {
                    out.println("'" + args[2] + "' is not a valid number");
                    return;
                }
                // The count must lie between 1 and 64. For example, 0 reports "too small" and 65
                // reports "too big".
                if (count < 1 || count > 64) {
                    out.println("The number you have entered (" + count + ") is too " + (count < 1 ? "small, it must be at least 1" : "big, it must be at most 64"));
                    return;
                }
                EntityPlayerMP player = player();
                net.minecraft.entity.player.InventoryPlayer inventory = player.field_71071_by;
                ItemStack given = new net.minecraft.world.item.ItemStack(item, count);
                // When func_70441_a returns false, the stack goes to func_70099_a instead of the
                // inventory.
                if (!inventory.func_70441_a(given)) player.func_70099_a(given, 0.0F);
                // into the main hand: a slot of the hotbar is selected, one further in is swapped with the selected one
                int slot = -1;
                // The search stops at the first slot holding the item, which may be a stack that
                // was already there before this give.
                for (int i = 0; i < inventory.field_70462_a.size() && slot < 0; i++) if (inventory.field_70462_a.get(i).func_77973_b() == item) slot = i;
                // For example, if the item is in slot 12 and slot 3 is selected, slot 3 gets the
                // item and slot 12 gets what was held. If the item is not found, slot stays -1 and
                // nothing changes.
                if (slot >= 9) {
                    ItemStack held = inventory.field_70462_a.get(inventory.field_70461_c);
                    inventory.field_70462_a.set(inventory.field_70461_c, inventory.field_70462_a.get(slot));
                    inventory.field_70462_a.set(slot, held);
                } else if (slot >= 0 && player.func_184614_ca().func_77973_b() != item) {
                    inventory.field_70461_c = slot;
                }
                out.println("Given [" + item + "] * " + count + " to " + player.func_70005_c_());
            }
            case "use" -> {
                EntityPlayerMP player = player();
                net.minecraft.util.EnumHand hand = net.minecraft.util.EnumHand.MAIN_HAND;
                // The held item is named before the action, so the report still names it if the
                // use consumes it.
                String used = player.func_184614_ca().func_190926_b() ? "nothing" : "[" + player.func_184614_ca().func_77973_b() + "]";
                StringBuilder answer = new StringBuilder("Used " + used);
                net.minecraft.util.EnumActionResult result = net.minecraft.util.EnumActionResult.PASS;
                // One word means a use in the air only, two words name an entity, and four words
                // name a block.
                if (args.length == 2) {
                    Entity target = entity(args[1]);
                    if (target == null) return;
                    // The player looks at the entity's position raised by half of field_70131_O.
                    lookAt(target.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0D, target.field_70161_v);
                    result = player.func_190775_a(target, hand);
                    answer.append(" on #").append(target.func_145782_y()).append(' ').append(target.getClass().getSimpleName()).append(": ").append(result);
                } else if (args.length == 4) {
                    net.minecraft.util.math.BlockPos pos;
                    try {
                        pos = new net.minecraft.util.math.BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
                    } catch (NumberFormatException e) {
                        out.println("Usage: use [<entity number> | <x> <y> <z>]");
                        return;
                    }
                    // The aim point is the centre of the block's top face, which matches the UP
                    // face and the 0.5, 1.0, 0.5 hit point passed below.
                    lookAt(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D);
                    // The state is read before the click, so the report shows the block as it was
                    // when it was clicked.
                    net.minecraft.block.state.IBlockState clicked = world.func_180495_p(pos);
                    // When func_175623_d is true, no block use happens, result stays PASS, and the
                    // air use below follows.
                    if (!world.func_175623_d(pos)) {
                        result = player.field_71134_c.func_187251_a(player, world, player.func_184614_ca(), hand, pos, net.minecraft.util.EnumFacing.UP, 0.5F, 1.0F, 0.5F);
                        if (result == net.minecraft.util.EnumActionResult.SUCCESS) player.func_184609_a(hand);
                    }
                    answer.append(" on ").append(clicked).append(" at ").append(args[1]).append(' ').append(args[2]).append(' ').append(args[3]).append(": ").append(result);
                } else if (args.length != 1) {
                    out.println("Usage: use [<entity number> | <x> <y> <z>]");
                    return;
                }
                // as the client does: what the entity or block didn't take, the held item is used for in the air
                if (result != net.minecraft.util.EnumActionResult.SUCCESS && !player.func_184614_ca().func_190926_b()) {
                    result = player.field_71134_c.func_187250_a(player, world, player.func_184614_ca(), hand);
                    answer.append(args.length == 1 ? " in the air: " : ", in the air: ").append(result);
                } else if (args.length == 1) {
                    answer.append(" in the air: ").append(result);
                }
                // The remaining ticks are appended only while func_184587_cr is true after the
                // use.
                if (player.func_184587_cr()) answer.append(" (in use, ").append(player.func_184605_cv()).append(" ticks to go)");
                out.println(answer);
            }
            case "release" -> {
                EntityPlayerMP player = player();
                if (!player.func_184587_cr()) {
                    out.println("Not using an item");
                    return;
                }
                // The item and ticks are read before func_184597_cx is called.
                String used = "[" + player.func_184614_ca().func_77973_b() + "]";
                int ticks = player.func_184612_cw();
                player.func_184597_cx();
                out.println("Released " + used + " after " + ticks + " ticks");
            }
            case "break" -> {
                net.minecraft.util.math.BlockPos pos;
                try {
                    // RuntimeException covers both missing arguments, which raise an index error,
                    // and coordinates that won't parse.
                    pos = new net.minecraft.util.math.BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
                } catch (RuntimeException e) {
                    out.println("Usage: break <x> <y> <z>");
                    return;
                }
                // The block is captured first, so a change at pos can be detected after the break
                // call returns false.
                net.minecraft.block.Block block = world.func_180495_p(pos).func_177230_c();
                lookAt(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
                String held = "[" + player().func_184614_ca().func_77973_b() + "]";
                // The entity count is taken before the break. The difference after it is reported
                // as the item entities dropped.
                int entities = world.field_72996_f.size();
                boolean broken = player().field_71134_c.func_180237_b(pos);
                String at = block + " at " + args[1] + " " + args[2] + " " + args[3];
                // the held item may take the block away itself as it hears of the mining, dropping what it gives
                if (!broken && world.func_180495_p(pos).func_177230_c() != block) out.println("The held " + held + " broke " + at + "; item entities dropped: " + (world.field_72996_f.size() - entities));
                else out.println((broken ? "Broke " : "Can't break ") + at);
            }
            case "inv" -> {
                EntityPlayerMP player = player();
                out.println("Main hand: " + stack(player.func_184614_ca()) + "; off hand: " + stack(player.func_184592_cb()));
                out.println("Armour: head " + stack(player.func_184582_a(net.minecraft.inventory.EntityEquipmentSlot.HEAD))
                        + ", chest " + stack(player.func_184582_a(net.minecraft.inventory.EntityEquipmentSlot.CHEST))
                        + ", legs " + stack(player.func_184582_a(net.minecraft.inventory.EntityEquipmentSlot.LEGS))
                        + ", feet " + stack(player.func_184582_a(net.minecraft.inventory.EntityEquipmentSlot.FEET)));
                StringBuilder carried = new StringBuilder();
                for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
                    ItemStack s = player.field_71071_by.field_70462_a.get(i);
                    // The selected slot is left out because its stack is already shown as the main
                    // hand. Slot numbers are printed as inventory indices.
                    if (i != player.field_71071_by.field_70461_c && !s.func_190926_b()) carried.append(carried.length() == 0 ? "" : ", ").append(stack(s)).append(" (slot ").append(i).append(')');
                }
                if (carried.length() > 0) out.println("Inventory: " + carried);
                // If the player has no such attribute, 0.0 is printed.
                net.minecraft.entity.ai.attributes.IAttributeInstance resistance = player.func_110148_a(net.dalmenia.loader.TheTitansNeoAttributes.TITAN_RESISTANCE.get());
                out.println(String.format(Locale.ROOT, "Health %.1f/%.1f, absorption %.1f, armour %d, titan resistance %.1f", player.func_110143_aJ(), player.func_110138_aP(),
                        player.func_110139_bj(), player.func_70658_aO(), resistance == null ? 0.0D : resistance.func_111126_e()));
                StringBuilder effects = new StringBuilder();
                for (net.minecraft.potion.PotionEffect effect : player.func_70651_bq()) {
                    // The amplifier is shown plus one, so amplifier 0 prints as level 1.
                    effects.append(effects.length() == 0 ? "" : ", ").append(effect.func_188419_a()).append(' ').append(effect.func_76458_c() + 1).append(" (").append(effect.func_76459_b()).append(" ticks)");
                }
                out.println("Effects: " + (effects.length() == 0 ? "none" : effects));
                out.println(String.format(Locale.ROOT, "Dimension %d at (%.1f, %.1f, %.1f)", player.field_70170_p.field_73011_w.getDimension(), player.field_70165_t, player.field_70163_u, player.field_70161_v));
            }
            case "effect" -> {
                // the game's /effect give <n> <effect> <seconds> [amplifier]
                if (args.length < 4 || args.length > 5) {
                    out.println("Usage: effect <n> <effect id> <seconds> [amplifier]");
                    return;
                }
                Entity target = entity(args[1]);
                if (target == null) return;
                net.minecraft.potion.Potion potion = net.minecraft.potion.Potion.func_180142_b(args[2]);
                if (potion == null) {
                    out.println("Unknown effect: " + args[2]);
                    return;
                }
                net.minecraft.potion.PotionEffect effect;
                try {
                    // Seconds are multiplied by 20, so 30 becomes 600 ticks. The amplifier
                    // defaults to 0.
                    effect = new net.minecraft.potion.PotionEffect(potion, Integer.parseInt(args[3]) * 20, args.length == 5 ? Integer.parseInt(args[4]) : 0);
                } catch (NumberFormatException e) {
                    out.println("Usage: effect <n> <effect id> <seconds> [amplifier]");
                    return;
                }
                // A non-living target and a refusal by func_70687_e give the same message.
                if (!(target instanceof EntityLivingBase living) || !living.func_70687_e(effect)) {
                    out.println("Unable to apply this effect (target is either immune to effects, or has something stronger)");
                    return;
                }
                living.func_70690_d(effect);
                out.println("Applied effect " + potion + " to " + describe(target));
            }
            case "dim" -> {
                // the game's /execute in <dimension> run tp [x y z]: into that dimension's world, where the player stands or at x y z
                EntityPlayerMP player = player();
                WorldServer target;
                // The player's current position is the default, used when only an id is given.
                // Five words replace it.
                double[] at = {player.field_70165_t, player.field_70163_u, player.field_70161_v};
                try {
                    // A target is looked up only for 2 or 5 words. Any other count, or a number
                    // that won't parse, leaves it null, and the message chosen below depends on
                    // the word count.
                    target = args.length == 2 || args.length == 5 ? server.func_71218_a(Integer.parseInt(args[1])) : null;
                    for (int i = 2; i < args.length; i++) at[i - 2] = Double.parseDouble(args[i]);
                } catch (NumberFormatException e) {
                    target = null;
                }
                if (target == null) {
                    out.println(args.length == 2 || args.length == 5 ? "Unknown dimension " + args[1] : "Usage: dim <id> [<x> <y> <z>]");
                    return;
                }
                // The dimension change comes first and the position is set after it, so the
                // coordinates apply in the new world.
                player.func_184204_a(target.field_73011_w.getDimension());
                player.func_70634_a(at[0], at[1], at[2]);
                out.println(String.format(Locale.ROOT, "Teleported %s to dimension %d at (%.1f, %.1f, %.1f)", player.func_70005_c_(), target.field_73011_w.getDimension(), at[0], at[1], at[2]));
            }
            // Hitboxes are drawn only when the second word is exactly "hitboxes".
            case "render" -> ExampleClient.render(out, args.length > 1 && args[1].equals("hitboxes"));
            case "tooltip" -> ExampleClient.tooltip(out, player());
            case "tabs" -> ExampleClient.tabs(out);
            // The untrimmed original line goes to the server's command handler.
            default -> server.func_71187_D().func_71556_a(server, line);
        }
    }

    /** An item by id, or the item of a block by its id; null when there is neither. */
    private static net.minecraft.item.Item itemById(String id) {
        // An id that ResourceLocation rejects gives null instead of an exception.
        ResourceLocation name;
        try {
            name = new ResourceLocation(id);
        } catch (RuntimeException e) {
            return null;
        }
        // The item registry is tried first. A block is accepted only when its own registry name
        // equals the requested one, and then its item is returned.
        net.minecraft.item.Item item = net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.getValue(name);
        if (item != null) return item;
        net.minecraft.block.Block block = net.minecraft.block.Block.field_149771_c.getValue(name);
        return block == null || !name.equals(block.getRegistryName()) ? null : net.minecraft.item.Item.func_150898_a(block);
    }

    /** The player turns its eyes to the point, as it does to click there. */
    private void lookAt(double x, double y, double z) {
        EntityPlayerMP player = player();
        // Height is measured from the player's Y plus func_70047_e, the same offset the client
        // adds for its camera.
        double dx = x - player.field_70165_t, dy = y - (player.field_70163_u + player.func_70047_e()), dz = z - player.field_70161_v;
        // A point straight along +z gives atan2 of 90 degrees and yaw 0, while a point along +x
        // gives yaw -90.
        player.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        // A point above the eye gives a negative pitch: one block up at one block's distance gives
        // -45.
        player.field_70125_A = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
    }

    /** The summon's data tag, flat numbers only ({Size:4}, {Powered:1b}): a decimal is a double, else an int. */
    private static NBTTagCompound dataTag(String text) {
        // One outer brace is stripped from each end, and an empty body gives an empty tag. Each
        // pair is split at its first colon, and one trailing b, s, L, f or d is dropped.
        // {Size:4,Powered:1b} gives two ints, 4 and 1, and a value such as 2.5 gives a double. A
        // pair without a colon throws, and main prints the error.
        NBTTagCompound tag = new net.minecraft.nbt.CompoundTag();
        String body = text.replaceAll("^\\{|\\}$", "");
        for (String pair : body.isEmpty() ? new String[0] : body.split(",")) {
            String[] kv = pair.split(":", 2);
            String value = kv[1].replaceAll("[bsLfd]$", "");
            if (value.contains(".")) tag.func_74780_a(kv[0], Double.parseDouble(value));
            else tag.func_74768_a(kv[0], Integer.parseInt(value));
        }
        return tag;
    }

    public static String describe(Entity e) {
        // The type comes from getType when the entity is the other Entity class and has a type.
        // Otherwise the class lookup decides, and "?" is used when neither finds one.
        EntityType<?> type = e instanceof net.minecraft.world.entity.Entity m && m.getType() != null ? m.getType() : EntityType.byClass(e.getClass());
        String id = type != null ? idOf(type) : "?";
        String text = String.format(Locale.ROOT, "#%d %s %s at (%.1f, %.1f, %.1f)", e.func_145782_y(), id,
                e.getClass().getSimpleName(), e.field_70165_t, e.field_70163_u, e.field_70161_v);
        // Only the first matching kind adds a detail, and EntityLivingBase is tested first.
        if (e instanceof EntityLivingBase living) {
            text += String.format(Locale.ROOT, " health %.1f/%.1f", living.func_110143_aJ(), living.func_110138_aP());
        } else if (e instanceof EntityItem item) {
            text += " holding " + stack(item.func_92059_d());
        } else if (e instanceof EntityXPOrb orb) {
            text += " worth " + orb.field_70530_e + " xp";
        } else if (e instanceof EntityExperienceOrbTitan orb) {
            // the titan orb keeps its worth to itself; its saved form shows it
            NBTTagCompound tag = new net.minecraft.nbt.CompoundTag();
            orb.func_70014_b(tag);
            text += " worth " + tag.func_74762_e("Count") + " xp";
        }
        // " (dead)" is added whenever func_70089_S is false, whatever the entity's kind.
        if (!e.func_70089_S()) text += " (dead)";
        return text;
    }

    public static String stack(ItemStack stack) {
        // An empty stack prints "nothing". Otherwise the count comes first, then the registry id,
        // or the item's toString when it has no id.
        if (stack.func_190926_b()) return "nothing";
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        return stack.func_190916_E() + " " + (id != null ? id : stack.func_77973_b().toString());
    }

    private static String idOf(EntityType<?> type) {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        // The type's toString stands in for a type the registry has no key for.
        return id != null ? id.toString() : type.toString();
    }

    public static void main(String[] args) throws IOException {
        ExampleServer host = boot(System.out);
        // The dispatcher's registered names are printed first, followed by the words run handles
        // itself.
        System.out.println("Server started; commands: " + host.server.func_71187_D().func_71555_a().keySet() + ", summon, tick, list, kill, attack, effect, blocks, dim, give, use, release, break, inv, render, tooltip, tabs");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading ends at end of input or on a line that trims to "stop". A RuntimeException from
        // a line is printed and reading goes on, while an IOException leaves main.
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
