/*
 * These tests boot an ExampleServer that prints into one shared byte buffer, drive it with text
 * console commands, and check what it printed. The run helper clears the buffer before each
 * command, so it returns only that command's output. Commands sent through host.run directly let
 * output pile up, and the later tickUntil checks read that accumulated text. The tests cover the
 * mod's potion effects, the dimension-travel items, the titan advancement criteria, and block
 * breaking with a held item.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import net.dalmenia.example.ExampleServer;

class WorldConsoleTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server. The
     * PrintStream flushes automatically, so the output is in the buffer as soon as a command
     * returns.
     */
    private final ExampleServer host = ExampleServer.boot(new PrintStream(out, true));

    private String run(String line) {
        // Clearing first means the returned string holds only the lines this command printed.
        out.reset();
        host.run(line);
        return out.toString();
    }

    @Test
    void effectGivesEachOfTheModsEffectsToAZombieAndThePlayer() {
        // what 21 ticks of each do to the player (its damage, every 20, 20, 40 or 60 ticks of the effect's time)
        String[][] effects = {{"radiation", "16.0"}, {"advanced_wither", "16.0"}, {"death", "16.0"}, {"electric_judgment", "15.0"}};
        for (String[] effect : effects) {
            // Each effect gets a new server, so health, effects and summoned zombies from the
            // previous effect don't carry over. The new server still writes into the same buffer.
            ExampleServer fresh = ExampleServer.boot(new PrintStream(out, true));
            fresh.run("summon minecraft:zombie 3 4 0");
            // Entity index 1 is taken to be the zombie just summoned; the assert below checks that
            // the id does name a zombie.
            int zombie = fresh.world().field_72996_f.get(1).func_145782_y(), player = fresh.player().func_145782_y();
            out.reset();
            // The 10 is seconds: 200 ticks minus the 21 ticked below leaves the 179 ticks expected
            // in the inventory output.
            fresh.run("effect " + zombie + " thetitans:" + effect[0] + " 10");
            fresh.run("effect " + player + " thetitans:" + effect[0] + " 10 0");
            assertTrue(out.toString().startsWith("Applied effect thetitans:" + effect[0] + " to #" + zombie + " minecraft:zombie"), out.toString());
            fresh.run("tick 21");
            out.reset();
            fresh.run("list");
            fresh.run("inv");
            String shown = out.toString();
            assertTrue(shown.contains("#" + player + " minecraft:player ServerPlayer at (0.5, 4.0, 0.5) health " + effect[1] + "/20.0"), shown);
            // Only the first Zombie line is checked, and it only needs to show less than full
            // health, since the zombie's exact loss is not pinned down.
            assertFalse(shown.lines().filter(l -> l.contains(" Zombie ")).findFirst().orElseThrow().contains("health 20.0/20.0"), shown);
            assertTrue(shown.contains("Effects: thetitans:" + effect[0] + " 1 (179 ticks)"), shown);
        }
        // The test's own server is used only here, to check that an unknown effect id is rejected.
        assertEquals("Unknown effect: thetitans:none", run("effect " + host.player().func_145782_y() + " thetitans:none 10").trim());
    }

    @Test
    void theDimensionItemsTakeThePlayerFromTheEndToTheVoidAndNowhere() {
        assertEquals("Unknown dimension 5", run("dim 5").trim());
        run("dim 1");
        run("give thetitans:creepy_wither_doll");
        assertTrue(run("use").contains("item.thetitans.creepy_wither_doll.end.to"));
        // The doll used in dimension 1 moves the player to dimension 2 at y 85. Using it again
        // there gives the void message instead.
        assertTrue(run("inv").contains("Dimension 2 at (0.0, 85.0, 0.0)"));
        assertTrue(run("use").contains("item.thetitans.creepy_wither_doll.void"));
        // the void is an empty world
        assertEquals("0 blocks", run("blocks -8 0 -8 8 8 8").trim());
        // With the player at 20 0 20 rather than the origin, the doll answers with the end.pos
        // key.
        run("dim 1 20 0 20");
        assertTrue(run("use").contains("item.thetitans.creepy_wither_doll.end.pos"));
        // The player is put back near the origin before the relinquisher is used, and it then
        // reaches dimension 3 at y 128.
        run("dim 1 0 6 0");
        run("give thetitans:rng_relinquisher");
        assertTrue(run("use").contains("item.thetitans.rng_relinquisher.end.to"));
        assertTrue(run("inv").contains("Dimension 3 at (0.0, 128.0, 0.0)"));
    }

    @Test
    void titanWakeAndTitanDeathReachThePlayersListener() {
        ConsoleHelpers.toughPlayer(host);
        host.run("summon thetitans:piglin_titan 10 4 0");
        // A single tick after the summon is enough for the wake criterion to print.
        assertTrue(run("tick").contains("Player met criterion thetitans:titan_wake"));
        int titan = host.world().field_72996_f.get(1).func_145782_y();
        run("kill " + titan);
        // A kill command must not grant titan_death: within 1100 ticks no such line may appear.
        assertFalse(ConsoleHelpers.tickUntil(host, 1100, () -> out.toString().contains("titan_death")));

        host.run("summon thetitans:piglin_titan 10 4 0");
        // Filtering on type and the alive flag skips the killed first titan if it is still in the
        // list.
        titan = host.world().field_72996_f.stream().filter(e -> e instanceof net.dalmenia.entity.titan.EntityPiglinTitan && e.func_70089_S()).findFirst().orElseThrow().func_145782_y();
        host.run("give thetitans:ultima_blade");
        // Twenty blade attacks, 10 ticks apart, span 200 ticks. Their output stays in the buffer
        // for the check below.
        for (int i = 0; i < 20; i++) {
            host.run("attack " + titan);
            host.run("tick 10");
        }
        assertTrue(ConsoleHelpers.tickUntil(host, 1500, () -> out.toString().contains("Player met criterion thetitans:titan_death")));
    }

    @Test
    void breakSaysTheUltimaBladeBrokeTheBlockAndDroppedIt() {
        run("give thetitans:ultima_blade");
        assertEquals("The held [thetitans:ultima_blade] broke minecraft:stone at 2 3 0; item entities dropped: 1", run("break 2 3 0").trim());
        // The dropped stone is listed at the broken block's own coordinates.
        assertTrue(run("list").contains("EntityItem at (2.0, 3.0, 0.0) holding 1 minecraft:stone"));
    }
}
