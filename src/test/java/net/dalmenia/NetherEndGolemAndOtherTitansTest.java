/*
 * Boots an example server for each test, drives titans through console commands and direct calls,
 * and checks fights, minion calls, deaths with loot, and the rules some titans add. Every line the
 * server prints lands in one buffer, which the loot check searches after a "list" command. The
 * summon helper returns the first entity a command appended. tickUntil advances the server one
 * tick at a time until a condition holds. count tallies entities of a class, or only the minions
 * bound to one titan. killAndCollectLoot waits until the titan has left the world.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityFireballTitan;
import net.dalmenia.entity.projectile.EntitySnowballTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityEnderColossusCrystal;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanSpirit;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.loader.TheTitansNeoMinions;

/**
 * The nether, End and golem titans, the omegafish and witherzilla from the start: summoned on the
 * console, they fight, call their minions, die and leave their loot; then the rules they add.
 */
class NetherEndGolemAndOtherTitansTest {
    /**
     * Collects everything the server prints during the test and is never cleared, so a search of
     * it also matches output from earlier commands.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * This is a field initializer, so under JUnit's default per-method lifecycle each test runs
     * against a newly booted server and world.
     */
    private final ExampleServer host = ExampleServer.boot(new PrintStream(out, true));

    /**
     * The list size before the command is the first index the command appends, so the entity
     * returned is the first one the summon added. The cast is unchecked, so a wrong type shows up
     * as a ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    private <T extends Entity> T summon(String id, double x, double y, double z) {
        int before = host.world().field_72996_f.size();
        host.run("summon thetitans:" + id + " " + x + " " + y + " " + z);
        return (T) host.world().field_72996_f.get(before);
    }

    /**
     * The condition is checked before each tick and once more after the last one. A condition that
     * is already true costs no ticks, and max 100 allows up to 100 ticks and 101 checks.
     */
    private boolean tickUntil(int max, BooleanSupplier done) {
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return true;
            host.server.tick();
        }
        return done.getAsBoolean();
    }

    /**
     * A null master counts every entity of the type. Otherwise only IMinion instances whose master
     * is that very titan, compared by identity, are counted.
     */
    private long count(Class<?> type, EntityTitan master) {
        return host.world().field_72996_f.stream()
                .filter(e -> type.isInstance(e) && (master == null || e instanceof IMinion m && m.getMaster() == master)).count();
    }

    /** A player that outlives the titans' blows, so that it stays their target. */
    private EntityPlayerMP toughPlayer() {
        // The maximum health attribute is raised before the health is set, because vanilla
        // setHealth holds the value to the current maximum.
        EntityPlayerMP player = host.player();
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E8D);
        player.func_70606_j(1.0E8F);
        return player;
    }

    /** Kill on the console: the death animation plays until the titan goes, leaving items and orbs. */
    private void killAndCollectLoot(EntityTitan titan, int deathAnimation) {
        // Kills by entity id and ticks once, so the death has begun but the titan is still in the
        // world and its death animation id can be compared with the expected one.
        host.run("kill " + titan.func_145782_y());
        host.server.tick();
        assertTrue(titan.deathTicks > 0);
        assertEquals(deathAnimation, titan.getAnimationID());
        assertTrue(host.world().field_72996_f.contains(titan), "removed before its death ran");
        // The death animation gets up to 1100 ticks to finish and remove the titan.
        assertTrue(tickUntil(1100, () -> !host.world().field_72996_f.contains(titan)), "never removed");
        host.run("list");
        // The buffer is the failure message, so a failed loot check prints the whole console log,
        // including the "list" output.
        assertTrue(count(EntityItemTitan.class, null) > 0 && count(EntityExperienceOrbTitan.class, null) > 0, out.toString());
        assertTrue(out.toString().contains("item_titan EntityItemTitan") && out.toString().contains("EntityExperienceOrbTitan"));
    }

    /**
     * Each row gives the titan's summon id, the simple name of its minion class in the minion
     * package, and the animation id expected while it dies.
     */
    @ParameterizedTest
    @CsvSource({ "blaze_titan, EntityBlazeTitanMinion, 0", "ghast_titan, EntityGhastTitanMinion, 0", "omegafish, EntityOmegafishMinion, 10",
            "ender_colossus, EntityEnderColossusMinion, 10", "zombified_piglin_titan, EntityZombifiedPiglinTitanMinion, 10",
            "witherzilla, EntityWitherzillaMinion, 0" })
    void hostileTitanHuntsThePlayerCallsMinionsAndDies(String id, String minion, int deathAnimation) throws ClassNotFoundException {
        // An untoughened player starts at 20 health, so any hit that lands shows as health below
        // 20.
        EntityPlayerMP player = host.player();
        EntityTitan titan = summon(id, 12, 4, 0);
        assertTrue(tickUntil(100, () -> titan.func_70638_az() == player), id + " never targets the player");
        assertTrue(tickUntil(1500, () -> player.func_110143_aJ() < 20.0F), id + " never hurts the player");
        Class<?> minionClass = Class.forName("net.dalmenia.entity.minion." + minion);
        // Only minions whose master is this titan count, so minions from any other source would
        // not end the wait.
        assertTrue(tickUntil(400, () -> count(minionClass, titan) > 0), id + " calls no minion");
        killAndCollectLoot(titan, deathAnimation);
    }

    @Test
    void snowGolemTitanPeltsMonstersAndSparesThePlayer() {
        EntityPlayerMP player = toughPlayer();
        EntitySnowGolemTitan golem = summon("snow_golem_titan", 12, 4, 0);
        // The zombie titan minion stands 28 blocks beyond the golem, at x 40 against the golem's
        // 12.
        EntityLivingBase monster = summon("zombie_titan_minion", 40, 4, 0);
        // A loyalist at full health: the summon rolls the rank, and a zealot would dodge the snowballs
        ((IMinion) monster).setMinionType(0);
        monster.func_70606_j(monster.func_110138_aP());
        // The monster may go for the player and hurt it; the golem never turns on the player
        boolean[] turned = {false};
        // The watcher records the state on each check and returns true. Placed first in each &&
        // condition, it runs on every tick without changing the result.
        BooleanSupplier watch = () -> {
            turned[0] |= golem.func_70638_az() == player || player.getLastHurtByMob() == golem;
            return true;
        };
        assertTrue(tickUntil(100, () -> watch.getAsBoolean() && golem.func_70638_az() == monster));
        assertTrue(tickUntil(200, () -> watch.getAsBoolean() && count(EntitySnowballTitan.class, null) > 0));
        assertTrue(tickUntil(1000, () -> watch.getAsBoolean() && monster.func_110143_aJ() < monster.func_110138_aP()));
        // The flag is read after all three waits, so it covers every tick checked during them.
        assertFalse(turned[0], "the golem turned on the player");
        killAndCollectLoot(golem, 0);
    }

    @Test
    void ironGolemTitanTurnsOnThePlayerThatHitsItUnlessPlayerMade() {
        EntityIronGolemTitan golem = summon("iron_golem_titan", 12, 4, 0);
        EntityPlayerMP player = host.player();
        // Left alone for 20 ticks, the golem picks no target; this is confirmed before any hit.
        host.run("tick 20");
        assertNull(golem.func_70638_az());
        // With the player-created flag set, the console attack is ignored and the golem still has
        // no target 20 ticks later.
        golem.setPlayerCreated(true);
        host.run("attack " + golem.func_145782_y());
        host.run("tick 20");
        assertNull(golem.func_70638_az());

        // The flag is cleared and the server ticks before the second hit, so that hit is judged
        // with the flag off. The golem must then target the player within 20 ticks and hurt it
        // within 100.
        golem.setPlayerCreated(false);
        host.run("tick 20");
        host.run("attack " + golem.func_145782_y());
        assertTrue(tickUntil(20, () -> golem.func_70638_az() == player));
        assertTrue(tickUntil(100, () -> player.func_110143_aJ() < 20.0F));
        killAndCollectLoot(golem, 10);
    }

    @Test
    void titanSpiritIsAPlainEntityThatDies() {
        // Summoned 12 blocks out, the spirit stays alive and without a target through 20 ticks. A
        // console kill then removes it within 40 ticks, with no death animation or loot checked.
        EntityTitanSpirit spirit = summon("titan_spirit", 12, 4, 0);
        host.run("tick 20");
        assertTrue(spirit.func_70089_S());
        assertNull(spirit.func_70638_az());
        host.run("kill " + spirit.func_145782_y());
        assertTrue(tickUntil(40, () -> !host.world().field_72996_f.contains(spirit)));
    }

    @Test
    void everyMinionKeyNamesAClassATitanCanSummon() {
        // Both minion maps are checked. Each class needs a public one-parameter constructor whose
        // parameter type accepts this world, and must implement IMinion. The failing key is the
        // message.
        for (Map<String, Class<? extends net.minecraft.world.entity.Entity>> map : java.util.List.of(TheTitansNeoMinions.MINIONS, TheTitansNeoMinions.SPECIAL_MINIONS)) {
            for (Map.Entry<String, Class<? extends net.minecraft.world.entity.Entity>> entry : map.entrySet()) {
                boolean summonable = false;
                for (Constructor<?> constructor : entry.getValue().getConstructors()) {
                    summonable |= constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(host.world());
                }
                assertTrue(summonable && IMinion.class.isAssignableFrom(entry.getValue()), entry.getKey());
            }
        }
        // Every key in SPECIAL_MINIONS must also be a key in MINIONS.
        assertTrue(TheTitansNeoMinions.MINIONS.keySet().containsAll(TheTitansNeoMinions.SPECIAL_MINIONS.keySet()));
    }

    // The rules the titans add.

    @Test
    void zombifiedPiglinTitanFromItsEggWaitsInvulnerableTillAPlayerComesNear() {
        // Two eggs are given. Each use spawns a titan, taken as the last entity in the list: the
        // first 12 blocks out, the second 60.
        host.run("give thetitans:spawn_egg_zombified_piglin_titan 2");
        host.run("use 12 3 0");
        EntityZombifiedPiglinTitan near = (EntityZombifiedPiglinTitan) host.world().field_72996_f.get(host.world().field_72996_f.size() - 1);
        host.run("use 60 3 0");
        EntityZombifiedPiglinTitan far = (EntityZombifiedPiglinTitan) host.world().field_72996_f.get(host.world().field_72996_f.size() - 1);
        assertTrue(near.getWaiting() && far.getWaiting());
        // After 20 ticks only the titan 12 blocks away has woken. The one at 60 still waits and
        // refuses 100 damage, with hurt returning false.
        host.run("tick 20");
        assertFalse(near.getWaiting());
        assertTrue(far.getWaiting());
        assertFalse(far.hurt(DamageSource.field_76377_j, 100.0F));
        // Moving the player to x 50 puts it 10 blocks from the far titan, which wakes within one
        // tick and then accepts the damage.
        host.player().func_70107_b(50.0D, 4.0D, 0.5D);
        host.run("tick 1");
        assertFalse(far.getWaiting());
        assertTrue(far.hurt(DamageSource.field_76377_j, 100.0F));
    }

    @Test
    void crystalsHealTheColossusAndALostOneCostsBothEyes() {
        // Both are summoned near x 300, the crystal 30 blocks further along and 36 blocks higher.
        EntityEnderColossus colossus = summon("ender_colossus", 300, 4, 0);
        EntityEnderColossusCrystal crystal = summon("ender_colossus_crystal", 330, 40, 0);
        // Within 20 ticks the crystal binds itself to the colossus, which then counts one crystal.
        assertTrue(tickUntil(20, () -> crystal.owner == colossus));
        assertEquals(1, colossus.numOfCrystals);

        // Starting from 100000, 20 ticks at 2 a tick make 100040, so the crystal alone is enough
        // to reach the bound.
        colossus.setTitanHealth(100000.0F);
        host.run("tick 20");
        // 2 a tick from the crystal, against 1 every 20 ticks from the titan's own regeneration
        assertTrue(colossus.getTitanHealth() >= 100040.0F, "healed to " + colossus.getTitanHealth());

        // a burning crystal drops to the ground and shatters there
        crystal.func_70015_d(30);
        // before is refreshed each tick while the crystal still exists. After the loop it holds
        // the health from the tick before the shattering, so the difference measures only that
        // final tick.
        float before = colossus.getTitanHealth();
        for (int i = 0; i < 200 && host.world().field_72996_f.contains(crystal); i++) {
            before = colossus.getTitanHealth();
            host.server.tick();
        }
        assertFalse(host.world().field_72996_f.contains(crystal), "the crystal never shattered");
        // each eye takes 1000, doubled on an eye, less its armour: 1680 each
        assertEquals(3360.0F, before - colossus.getTitanHealth(), 100.0F);
        // The shattered crystal is counted as destroyed and no longer as held.
        assertEquals(1, colossus.destroyedCrystals);
        assertEquals(0, colossus.numOfCrystals);
    }

    @Test
    void fiveLostCrystalsStunTheColossusBareOfArmour() {
        // The tough player gives the colossus a target to hold, which the stun must then clear.
        toughPlayer();
        EntityEnderColossus colossus = summon("ender_colossus", 12, 4, 0);
        assertTrue(tickUntil(50, () -> colossus.func_70638_az() != null));
        // The colossus reads 20 armour before the stun.
        assertEquals(20, colossus.func_70658_aO());
        // Each crystal is summoned 60 blocks up and waited on until it binds to the colossus, then
        // taken out with m_146870_. The fifth such loss stuns the colossus on the next tick.
        for (int i = 0; i < 5; i++) {
            EntityEnderColossusCrystal crystal = summon("ender_colossus_crystal", 12, 60, 0);
            assertTrue(tickUntil(20, () -> crystal.owner == colossus));
            crystal.m_146870_();
        }
        host.server.tick();
        // While stunned, the colossus plays animation 8, drops its target and has 0 armour. Within
        // 320 ticks the stun ends and the armour returns to 20.
        assertTrue(colossus.isStunned);
        assertEquals(8, colossus.getAnimationID());
        assertNull(colossus.func_70638_az());
        assertEquals(0, colossus.func_70658_aO());
        assertTrue(tickUntil(320, () -> !colossus.isStunned));
        assertEquals(20, colossus.func_70658_aO());
    }

    @Test
    void eightTitanProjectileHitsStunTheOmegafishAndTripleWhatItTakes() {
        // The omegafish ticks once before it is hit. The snow golem titan is only the shooter
        // named in each damage source.
        EntityOmegafish omegafish = summon("omegafish", 200, 4, 0);
        host.server.tick();
        EntitySnowGolemTitan shooter = summon("snow_golem_titan", 260, 4, 0);
        // Each hit is a 5-damage projectile source carrying a new titan snowball. Seven hits leave
        // the omegafish unstunned, and the eighth stuns it with animation 8.
        for (int i = 0; i < 7; i++) omegafish.hurt(DamageSource.func_76356_a(new EntitySnowballTitan(host.world(), shooter), shooter), 5.0F);
        assertFalse(omegafish.isStunned);
        omegafish.hurt(DamageSource.func_76356_a(new EntitySnowballTitan(host.world(), shooter), shooter), 5.0F);
        assertTrue(omegafish.isStunned);
        assertEquals(8, omegafish.getAnimationID());

        // field_70172_ad is zeroed so the earlier hits' cooldown does not cut this one. While
        // stunned, 10 damage takes 30 off its health.
        float health = omegafish.getTitanHealth();
        omegafish.field_70172_ad = 0;
        omegafish.hurt(DamageSource.field_76380_i, 10.0F);
        assertEquals(30.0F, health - omegafish.getTitanHealth(), 0.01F);
        // The stun gets up to 310 ticks to end and the animation to fall back to 0.
        assertTrue(tickUntil(310, () -> !omegafish.isStunned && omegafish.getAnimationID() == 0));
    }

    /** Below a quarter of their health these titans hit twice as hard and take a third. */
    @ParameterizedTest
    @CsvSource({ "blaze_titan", "omegafish", "zombified_piglin_titan" })
    void armoredTitansDealDoubleAndTakeAThird(String id) {
        // Two separate snow golems take the blows, so each one's lost health measures a single
        // attack.
        EntityTitan titan = summon(id, 200, 4, 0);
        host.server.tick();
        EntitySnowGolemTitan first = summon("snow_golem_titan", 260, 4, 0);
        EntitySnowGolemTitan second = summon("snow_golem_titan", 260, 4, 40);
        // At full health the titan deals and takes damage unchanged: 30 out and 30 in.
        titan.attackEntity(first, 30.0F);
        assertEquals(30.0F, first.func_110138_aP() - first.func_110143_aJ(), 0.01F);
        titan.field_70172_ad = 0;
        titan.hurt(DamageSource.field_76380_i, 30.0F);
        assertEquals(30.0F, titan.func_110138_aP() - titan.getTitanHealth(), 0.01F);

        // Exactly a quarter of maximum health already counts as armoured.
        titan.setTitanHealth(titan.func_110138_aP() / 4.0F);
        assertTrue(titan.isArmored());
        // Armoured, the same 30 attack takes 60 off the second golem, and 30 taken costs only 10,
        // leaving max / 4 − 10.
        titan.attackEntity(second, 30.0F);
        assertEquals(60.0F, second.func_110138_aP() - second.func_110143_aJ(), 0.01F);
        titan.field_70172_ad = 0;
        titan.hurt(DamageSource.field_76380_i, 30.0F);
        assertEquals(titan.func_110138_aP() / 4.0F - 10.0F, titan.getTitanHealth(), 0.01F);
    }

    @Test
    void ghastTitanFloatsToItsWantedPointAndShootsVolleysInSight() {
        EntityPlayerMP player = toughPlayer();
        // The ghast starts at y 4. The wait needs it above y 60 within 100 ticks, by which time
        // the player must be its target.
        EntityGhastTitan ghast = summon("ghast_titan", 12, 4, 0);
        // the move control nudges it, without gravity, towards the point its float goal picked
        assertTrue(tickUntil(100, () -> ghast.field_70163_u > 60.0D), "never rose: " + ghast.field_70163_u);
        assertSame(player, ghast.func_70638_az());

        // the player holds its ground, as the minions' blasts would drop it into a crater out of the ghast's sight
        BooleanSupplier held = () -> {
            player.func_70634_a(0.5D, 4.0D, 0.5D);
            return true;
        };
        assertTrue(tickUntil(200, () -> held.getAsBoolean() && count(EntityFireballTitan.class, null) > 0), "no volley");
        // At the tick the first fireball appears, the ghast is charging and its attack counter has
        // reached at least 50.
        assertTrue(ghast.isCharging());
        assertTrue(ghast.attackCounter >= 50);
        // a volley may miss; the next comes 130 ticks of sight after it
        assertTrue(tickUntil(600, () -> held.getAsBoolean() && player.func_110143_aJ() < 1.0E8F), "no fireball hit");
    }

    @Test
    void ghastTitanHighAboveFindsThePlayerBelow() {
        // Placed 40 up and 30 blocks off to the side, the ghast must still find and hurt the
        // player within 300 ticks, and end with the player as its target.
        EntityGhastTitan ghast = summon("ghast_titan", 20, 40, -30);
        assertTrue(tickUntil(300, () -> host.player().func_110143_aJ() < 20.0F));
        assertSame(host.player(), ghast.func_70638_az());
    }

    @Test
    void piglinTitanHuntsTheGolemTitansBesideIt() {
        // far from the player, so the golem is the piglin's only prey
        EntityIronGolemTitan golem = summon("iron_golem_titan", 330, 4, 0);
        EntityPiglinTitan piglin = summon("piglin_titan", 300, 4, 0);
        // summoned, it waits for a player; awake here, with no player to wake it
        piglin.setWaiting(false);
        // The woken piglin must target the golem within 100 ticks and hurt it within 300.
        assertTrue(tickUntil(100, () -> piglin.func_70638_az() == golem));
        assertTrue(tickUntil(300, () -> golem.func_110143_aJ() < golem.func_110138_aP()), "nothing of the piglin's ever struck it");

        // A second pair, 300 blocks along z, repeats this with a snow golem titan. This piglin is
        // left as summoned, without setWaiting(false), and must still target the golem within 100
        // ticks.
        EntitySnowGolemTitan snowGolem = summon("snow_golem_titan", 330, 4, 300);
        EntityPiglinTitan second = summon("piglin_titan", 300, 4, 300);
        assertTrue(tickUntil(100, () -> second.func_70638_az() == snowGolem));
    }
}
