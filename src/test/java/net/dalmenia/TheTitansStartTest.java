/*
 * Boots the example server once for the whole class and checks what start-up leaves behind. It
 * covers registered sounds and items, a config flag, the attributes given to the player, and the
 * player as the console lists it.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.loader.TheTitansNeoAttributes;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoSounds;

class TheTitansStartTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static ExampleServer host;

    @BeforeAll
    static void boot() {
        // @BeforeAll already runs once per class. The null check also stops a second boot from
        // replacing the shared host.
        if (host == null) host = ExampleServer.boot(new PrintStream(OUT, true));
    }

    @Test
    void bootFillsRegistriesAndRunsTheSetupListeners() {
        assertEquals(new ResourceLocation("thetitans", "titan_zombie_roar"), TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get().getLocation());
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("thetitans", "steel_ingot")));
        assertTrue(TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.minionCanSpawn, false));

        EntityPlayerMP player = host.server.getPlayers().get(0);
        // the modification listener gave the player the titan resistances
        assertNotNull(player.func_110148_a(TheTitansNeoAttributes.TITAN_RESISTANCE.get()));
        // the common setup listener lifted the vanilla caps: 25 000 max health is kept, not clamped to 1024
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25000.0D);
        assertEquals(25000.0F, player.func_110138_aP());
        // Max health is set back to 20 so the listing below shows 20.0/20.0.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);

        host.run("tick 20");
        host.run("list");
        // After 20 ticks the player is still at its spawn point with full health. The whole
        // console output is passed as the failure message.
        assertTrue(OUT.toString().contains("#" + player.func_145782_y() + " minecraft:player ServerPlayer at (0.5, 4.0, 0.5) health 20.0/20.0"), OUT.toString());
    }
}
