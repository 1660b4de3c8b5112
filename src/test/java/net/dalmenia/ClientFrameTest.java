/*
 * Boots a console-driven example server for each test and checks what the client's frame and
 * screens print: the renderer of every entity type, boss bars, camera shake, held item renderers,
 * tooltips and creative tabs, plus the animation player's bone lookup and the mixin config. Each
 * test issues text commands through run, which clears the captured console first, so its return
 * holds only that command's output, and then matches lines by prefix or by regex. Screen shake
 * lives in WorldUtil outside any server, so it is drained before and after every test.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.dalmenia.client.ClientTitanEffects;
import net.dalmenia.compat.client.event.CustomizeGuiOverlayEvent;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.animation.NewTitanAnimationPlayer;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.garreren.unknown5473lib.util.WorldUtil;

import org.joml.Vector3f;

class ClientFrameTest {
    /**
     * Picks frame lines of the form '#<number> <word> <renderer>: <rest>'; MULTILINE lets ^ and $
     * match at each line of the console text. Group 1 is the summoned number, group 3 the renderer
     * and group 4 what it drew.
     */
    private static final Pattern DRAWN = Pattern.compile("^#(\\d+) (\\S+) (\\S+): (.*)$", Pattern.MULTILINE);

    /**
     * Collects everything the example server prints; run resets it before each command.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ExampleServer host;

    @BeforeEach
    void boot() {
        // A fresh server per test, printing into out with auto-flush, so the text is in the buffer
        // once host.run returns.
        host = ExampleServer.boot(new PrintStream(out, true));
        // Shake left over by an earlier test would make the camera lines differ from the still
        // 'roll 0.00, yaw 180.00' that several tests expect.
        stillCamera();
    }

    /** The shake is the client's, kept across servers: each test starts and ends with a still camera. */
    @AfterEach
    void stillCamera() {
        while (WorldUtil.getIsscreenShakeAmount() > 0.0D) WorldUtil.decayScreenShake(0.05D);
    }

    /** What the console printed for this command. */
    private String run(String line) {
        // Without this reset the returned text would hold every earlier command's output, and the
        // prefix lookups in line would find stale lines first.
        out.reset();
        host.run(line);
        return out.toString();
    }

    /** The number of the entity summoned. */
    private String summon(String line) {
        // Pulls the number out of 'Summoned #n'; if the server prints 'Summoned #7' this returns
        // '7', a string so it can go straight into 'kill 7' or host.entity.
        Matcher m = Pattern.compile("Summoned #(\\d+)").matcher(run("summon " + line));
        // Fails with the summon line as the message, so a type that cannot be summoned names
        // itself.
        assertTrue(m.find(), line);
        return m.group(1);
    }

    private static String line(String text, String prefix) {
        // Only the first line with the prefix counts; the callers' prefixes such as '#1 ' end in a
        // space so they do not also match '#12'.
        for (String line : text.split("\n")) if (line.startsWith(prefix)) return line;
        // Null rather than an empty string when nothing matched; the boss bar test relies on that
        // with assertNull.
        return null;
    }

    // ---- the jobs, through the console

    @Test
    void renderDrawsEveryEntityTypeThroughItsRenderer() {
        Map<Integer, String> summoned = new LinkedHashMap<>();
        // Each type stands 3 blocks along x from the one before, starting at 20, so the 78th sits
        // at 20 + 77 × 3 = 251.
        int x = 20;
        for (RegistryObject<EntityType<?>> entry : TheTitansNeoEntities.ENTITY_TYPES.getEntries()) {
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(entry.get()).toString();
            // Keyed by the number the server gave, so the frame lines can be matched back to the
            // type's id.
            summoned.put(Integer.parseInt(summon(id + " " + x + " 4 0")), id);
            x += 3;
        }
        // Fails both when the register's size changes and when two summons share a number, since a
        // repeated key would overwrite an entry.
        assertEquals(78, summoned.size());
        // the item titan is summoned empty; a titan's drop holds a stack
        for (Map.Entry<Integer, String> e : summoned.entrySet()) {
            // Only this one type is filled; every other entity is drawn as summoned.
            if (e.getValue().equals("thetitans:item_titan"))
                ((EntityItemTitan) host.entity(String.valueOf(e.getKey()))).func_92058_a(new net.minecraft.world.item.ItemStack(TheTitansNeoItems.ULTIMA_BLADE.get()));
        }

        Map<Integer, String[]> frame = new LinkedHashMap<>();
        // One render call draws all of them at once; each match of DRAWN becomes number ->
        // {renderer, description}.
        Matcher m = DRAWN.matcher(run("render"));
        while (m.find()) frame.put(Integer.parseInt(m.group(1)), new String[] {m.group(3), m.group(4)});
        for (Map.Entry<Integer, String> e : summoned.entrySet()) {
            String[] drawn = frame.get(e.getKey());
            // Every summoned entity must appear in the frame, whatever its renderer draws.
            assertNotNull(drawn, e.getValue() + " was not drawn");
            // The spirit is the only type allowed to draw nothing.
            if (e.getValue().equals("thetitans:titan_spirit")) {
                assertEquals("RenderTitanSpirit", drawn[0]);
                assertEquals("nothing drawn", drawn[1]);
            } else {
                assertTrue(drawn[1].matches(".* [1-9]\\d*(, .*)?"), e.getValue() + " " + drawn[0] + ": " + drawn[1]);
            }
        }
        // Two renderer names are pinned: the guardian titan has its own renderer class, and the
        // wither minion is drawn by WitherBossRenderer.
        assertEquals("RenderGuardianTitan", frame.get(summonedNumber(summoned, "thetitans:guardian_titan"))[0]);
        assertEquals("WitherBossRenderer", frame.get(summonedNumber(summoned, "thetitans:wither_minion"))[0]);
    }

    private static int summonedNumber(Map<Integer, String> summoned, String id) {
        // The first number summoned with that id; orElseThrow fails the test if the id was never
        // summoned.
        return summoned.entrySet().stream().filter(e -> e.getValue().equals(id)).findFirst().orElseThrow().getKey();
    }

    @Test
    void titanWithinRangeShowsItsBossBarAndFallingHealth() {
        // At x 20 the titan is within the boss bar range; the spider titan at x 200 in the boss
        // bar test is not.
        String titan = summon("thetitans:iron_golem_titan 20 4 0");
        assertEquals("Boss bar: entity.thetitans.iron_golem_titan 100000/100000", line(run("render"), "Boss bar:"));
        run("give thetitans:ultima_blade");
        run("attack " + titan);
        // After the attack with the blade just given, the bar must read strictly less than 100000.
        String bar = line(run("render"), "Boss bar:");
        Matcher m = Pattern.compile("iron_golem_titan (\\d+)/100000").matcher(bar);
        assertTrue(m.find(), bar);
        assertTrue(Integer.parseInt(m.group(1)) < 100000, bar);
    }

    @Test
    void zombieAndSkeletonTitansShowTheirArmourUnderAQuarterOfTheirHealth() {
        for (String id : new String[] {"zombie_titan", "skeleton_titan"}) {
            String number = summon("thetitans:" + id + " 20 4 0");
            // The titan's own frame line, found by '#<number> ', shows no energy_swirl at full
            // health.
            assertFalse(line(run("render"), "#" + number + " ").contains("energy_swirl"), id);
            EntityTitan titan = (EntityTitan) host.entity(number);
            // Health is set to a quarter of func_110138_aP()'s value; the swirl must show from
            // that point.
            titan.setTitanHealth(titan.func_110138_aP() / 4.0F);
            assertTrue(line(run("render"), "#" + number + " ").contains("energy_swirl"), id);
            // Removed before the next id, so the next titan is rendered without it.
            run("kill " + number);
        }
    }

    @Test
    void titanSlamShakesTheCamera() {
        String titan = summon("thetitans:iron_golem_titan 20 4 0");
        assertEquals("Camera: roll 0.00, yaw 180.00", line(run("render"), "Camera:"));
        // the titan's own AI would pick the player; here it is given as its target
        ((EntityTitan) host.entity(titan)).func_70624_b(host.player());
        // Ticks one at a time and stops at the first tick that starts a shake, for at most 40
        // ticks.
        for (int i = 0; i < 40 && WorldUtil.getIsscreenShakeAmount() <= 0.0D; i++) host.run("tick 1");
        assertTrue(WorldUtil.getIsscreenShakeAmount() > 0.0D, "no slam in 40 ticks");
        // The camera line must now differ from the still one.
        assertNotEquals("Camera: roll 0.00, yaw 180.00", line(run("render"), "Camera:"));
    }

    @Test
    void heldSpecialItemsAreDrawnByTheirItemRenderers() {
        for (String item : new String[] {"ultima_blade", "optima_axe", "spawn_egg_zombie_titan", "spawn_egg_witherzilla"}) {
            run("give thetitans:" + item);
            String held = line(run("render"), "Held ");
            // Each of the four is given in turn and must be drawn by TitanSpecialItemRenderer with
            // an entity_solid render type, while the harcadium axe below goes through the flat
            // path.
            assertTrue(held.startsWith("Held 1 thetitans:" + item + " TitanSpecialItemRenderer: entity_solid["), held);
        }
        run("give thetitans:harcadium_axe");
        assertTrue(line(run("render"), "Held ").startsWith("Held 1 thetitans:harcadium_axe flat: "));
    }

    @Test
    void adminiumToolTooltipLosesItsAttackSpeedLine() {
        run("give thetitans:adminium_axe");
        String tooltip = run("tooltip");
        // The tooltip's first line is the item's name key.
        assertTrue(tooltip.startsWith("item.thetitans.adminium_axe\n"), tooltip);
        assertTrue(tooltip.contains("attribute.name.generic.attack_damage"), tooltip);
        // No line mentions attack_speed at all for the adminium axe.
        assertFalse(tooltip.contains("attack_speed"), tooltip);
        run("give thetitans:harcadium_axe");
        // The harcadium axe, for comparison, keeps its attack speed line with a value of 1.
        assertTrue(run("tooltip").contains(" 1 attribute.name.generic.attack_speed"));
    }

    @Test
    void creativeTabsHoldTheirItems() {
        String tabs = run("tabs");
        Set<String> listed = new HashSet<>();
        // One match per tab: label, icon item with count 1, item count and the comma-separated
        // ids.
        Matcher m = Pattern.compile("^Tab (\\S+) \\(icon 1 (\\S+)\\), (\\d+) items: (.*)$", Pattern.MULTILINE).matcher(tabs);
        List<String> labels = new ArrayList<>();
        while (m.find()) {
            labels.add(m.group(1));
            // No tab may be empty.
            assertTrue(Integer.parseInt(m.group(3)) > 0, m.group());
            for (String id : m.group(4).split(", ")) listed.add(id);
        }
        // The six labels must come in exactly this order.
        assertEquals(List.of("thetitans", "thetitans.blocks", "thetitans.equipment", "thetitans.spawn_eggs", "thetitans.food", "thetitans.misc"), labels);
        // The equipment tab lists the ultima blade directly followed by the optima axe.
        assertTrue(line(tabs, "Tab thetitans.equipment ").contains("thetitans:ultima_blade, thetitans:optima_axe"));
        // Every registered item must appear in some tab; listed is a set, so an item may appear in
        // more than one.
        for (RegistryObject<net.minecraft.item.Item> item : TheTitansNeoItems.ITEMS.getEntries())
            assertTrue(listed.contains(item.get().getRegistryName().toString()), item.get() + " is in no tab");
    }

    // ---- the rules they rest on

    @Test
    void bossBarsStackToAThirdOfTheScreenAndPushVanillaBarsDown() {
        run("summon thetitans:spider_titan 200 4 0");
        // At x 200 the spider titan gives no bar, and line returns null.
        assertNull(line(run("render"), "Boss bar:"), "a titan out of range shows no bar");
        run("summon thetitans:iron_golem_titan 20 4 0");
        run("summon thetitans:zombie_titan 30 4 0");
        run("summon thetitans:skeleton_titan 40 4 0");
        String frame = run("render");
        // 37 per bar from y 12: the second reaches 86, past 240 / 3
        assertEquals(2, frame.split("Boss bar: ", -1).length - 1, frame);
        CustomizeGuiOverlayEvent.BossEventProgress vanilla = new CustomizeGuiOverlayEvent.BossEventProgress(19);
        MinecraftForge.EVENT_BUS.post(vanilla);
        // A vanilla bar's progress event starting at 19 comes back with 37 added per drawn titan
        // bar: 19 + 74 = 93.
        assertEquals(19 + 2 * 37, vanilla.getIncrement());
    }

    @Test
    void shakeFadesOutAndAWeakerOneNeverCutsIn() {
        ClientTitanEffects.addScreenShake(5.0D);
        ClientTitanEffects.addScreenShake(1.0D);
        // The weaker shake of 1 after one of 5 leaves the amount at 5, neither 6 nor 1.
        assertEquals(5.0D, WorldUtil.getIsscreenShakeAmount());
        int frames = 0;
        float strongest = 0.0F;
        Pattern camera = Pattern.compile("Camera: roll (-?[\\d.]+), yaw (-?[\\d.]+)");
        // Only render is called in this loop, so each frame must lower the amount; a shake that
        // never reaches 0 fails at frame 31.
        while (WorldUtil.getIsscreenShakeAmount() > 0.0D) {
            Matcher m = camera.matcher(run("render"));
            assertTrue(m.find());
            strongest = Math.max(strongest, Math.abs(Float.parseFloat(m.group(1))));
            assertTrue(++frames <= 30, "still shaking after 30 frames");
        }
        // The strongest roll seen must be above 0 and at most 18.
        assertTrue(strongest > 0.0F && strongest <= 18.0F, "roll " + strongest);
        // Once the amount is 0 the camera is back to still.
        assertEquals("Camera: roll 0.00, yaw 180.00", line(run("render"), "Camera:"));
    }

    @Test
    void hitboxesOfAMultipartTitanIncludeEachPartBox() {
        String titan = summon("thetitans:guardian_titan 20 4 0");
        run("tick 1");
        // Null slots in getParts are not counted, and the count is taken after one tick.
        long parts = java.util.Arrays.stream(((EntityTitan) host.entity(titan)).getParts()).filter(java.util.Objects::nonNull).count();
        assertTrue(parts > 0);
        String drawn = line(run("render hitboxes"), "#" + titan + " ");
        // the vanilla box, then one per part from the dispatcher mixin: 12 edges of 2 vertices each
        assertTrue(drawn.endsWith(", lines " + 24 * (1 + parts)), drawn);
        // A plain render draws no lines for the titan.
        assertFalse(line(run("render"), "#" + titan + " ").contains("lines"));
    }

    @Test
    void animationPlayerFindsBonesByAliasAndWrapsOrHoldsTime() {
        ModelPart leftThigh = part(Map.of());
        ModelPart torso = part(Map.of());
        ModelPart body = part(Map.of());
        // A bare tree: a root with three children and no cubes, so only rotations are checked.
        ModelPart root = part(Map.of("leftThigh", leftThigh, "torso", torso, "body", body));
        AnimationChannel swing = new AnimationChannel(AnimationChannel.Targets.ROTATION,
                new Keyframe(0.0F, new Vector3f(0.0F, 0.0F, 0.0F), null), new Keyframe(1.0F, new Vector3f(1.0F, 0.0F, 0.0F), null));
        // "Left_Leg-1" is no part of the model: it is the thigh; "body" is one, so the torso alias is not used
        NewTitanAnimationPlayer.apply(root, new AnimationDefinition(1.0F, true, Map.of("Left_Leg-1", List.of(swing), "body", List.of(swing))), 1.5F, 1.0F);
        // 1.5 seconds into a looping 1-second animation is 0.5 into it, halfway between the x
        // rotations 0 and 1.
        assertEquals(0.5F, leftThigh.xRot, 1.0E-6F);
        assertEquals(0.5F, body.xRot, 1.0E-6F);
        // The torso, reachable only through the alias, is left at 0.
        assertEquals(0.0F, torso.xRot);
        // a one-shot animation holds its last frame
        NewTitanAnimationPlayer.apply(root, new AnimationDefinition(1.0F, false, Map.of("leftThigh", List.of(swing))), 1.5F, 1.0F);
        assertEquals(1.5F, leftThigh.xRot, 1.0E-6F);
        // no animation below id 1
        EntityTitan boss = (EntityTitan) host.entity(summon("thetitans:skull_boss 20 4 0"));
        assertNull(NewTitanAnimationPlayer.resolve(boss, 0));
    }

    private static ModelPart part(Map<String, ModelPart> children) {
        // ModelPart gets a mutable HashMap copy of the children rather than the Map.of instance.
        return new ModelPart(List.of(), new java.util.HashMap<>(children));
    }

    @Test
    void mixinConfigListsEveryMixinOfTheMod() throws Exception {
        JsonObject config;
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/thetitans.mixins.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // The package field names the package that holds the mixin classes.
        String pkg = config.get("package").getAsString();
        Set<String> listed = new HashSet<>();
        // Both the common 'mixins' list and the 'client' list count.
        for (String side : new String[] {"mixins", "client"})
            config.getAsJsonArray(side).forEach(name -> listed.add(name.getAsString()));
        Set<String> built = new HashSet<>();
        // Lists the compiled package directory; new File(URI) needs a file: URI, so the classes
        // must sit in a directory, not a jar.
        for (String file : new java.io.File(getClass().getResource("/" + pkg.replace('.', '/')).toURI()).list())
            if (file.endsWith(".class") && !file.contains("$")) built.add(file.substring(0, file.length() - ".class".length()));
        // A mixin class missing from the config, or a config entry with no class behind it, fails
        // here.
        assertEquals(built, listed);
    }
}
