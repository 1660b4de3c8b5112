package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.potion.PotionEffect;
import net.dalmenia.example.ExampleServer;

/** The player's gear and the world (issue 14): the pleasant blade flower and brew, the hoes, the malgrum crop's loot table. */
class PlayerGearWorldTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ExampleServer host;

    @BeforeEach
    void boot() {
        host = ExampleServer.boot(new PrintStream(out, true));
    }

    private String run(String line) {
        int from = out.size();
        host.run(line);
        return out.toString().substring(from);
    }

    @Test
    void theBrewIsDrunkAndTheFlowerEatenOverTheTimeFoodTakes() {
        host.player().func_70690_d(new PotionEffect(MobEffects.field_76436_u, 600, 0));
        run("give thetitans:pleasant_blade_brew");
        assertTrue(run("use").contains("in the air: SUCCESS (in use, 32 ticks to go)"));
        assertSame(EnumAction.DRINK, host.player().func_184614_ca().func_77975_n());
        run("tick 40");
        String inv = run("inv");
        assertTrue(inv.contains("Main hand: nothing") && inv.contains("Effects: none"), inv);
        run("give thetitans:pleasant_blade_flower");
        assertTrue(run("use").contains("in the air: SUCCESS (in use, 32 ticks to go)"));
        run("tick 40");
        inv = run("inv");
        assertTrue(inv.contains("Main hand: nothing") && inv.contains("minecraft:regeneration 2"), inv);
    }

    @Test
    void theHoesTillGrassAndDirtButNotGravel() {
        assertTrue(run("blocks 2 3 0 2 3 0").contains("1 minecraft:stone"));
        for (String soil : new String[]{"dirt 1", "grass 2", "dirt 3", "gravel 4"}) {
            run("give minecraft:" + soil.split(" ")[0]);
            run("use " + soil.split(" ")[1] + " 3 0");
        }
        String[] hoes = {"harcadium_hoe", "void_hoe", "adminium_hoe"};
        for (int x = 1; x <= 3; x++) {
            run("give thetitans:" + hoes[x - 1]);
            assertTrue(run("use 4 4 0").contains("on minecraft:gravel at 4 4 0: PASS"), hoes[x - 1]);
            assertTrue(run("use " + x + " 4 0").contains("at " + x + " 4 0: SUCCESS"), hoes[x - 1]);
        }
        String blocks = run("blocks 1 4 0 4 4 0");
        assertTrue(blocks.contains("3 minecraft:farmland") && blocks.contains("1 minecraft:gravel"), blocks);
    }

    @Test
    void aGrownMalgrumCropDropsItsFruitAndSeeds() {
        run("give minecraft:dirt");
        run("use 2 3 0");
        run("give thetitans:void_hoe");
        run("use 2 4 0");
        run("give thetitans:malgrum_seeds");
        assertTrue(run("use 2 4 0").contains("on minecraft:farmland at 2 4 0: SUCCESS"));
        for (int i = 0; i < 40 && !run("use 2 5 0").contains("malgrum_crop{age=7}"); i++) run("tick 10000");
        assertTrue(run("break 2 5 0").contains("Broke thetitans:malgrum_crop"));
        String list = run("list");
        assertTrue(list.contains("holding 1 thetitans:malgrum_fruit") && list.contains("holding 1 thetitans:malgrum_seeds"), list);
    }
}
