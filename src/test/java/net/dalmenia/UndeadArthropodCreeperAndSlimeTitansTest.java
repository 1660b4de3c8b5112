/*
 * Drives an ExampleServer through console commands (summon, give, use, kill, tick, list, attack)
 * and direct calls on titan and minion objects to check titan and minion behaviour end to end.
 * Every printed line lands in a byte buffer, so loot checks and failure messages read that text.
 * Helpers snapshot the world's entity list before a command and pick out the first new entity of a
 * type. Others advance the server tick by tick until a condition holds and count live minions by
 * master and rank. Tests that need the player to stay put pin its position inside each condition
 * check, so it is re-placed before every tick.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.dalmenia.entity.minion.EntityCreeperTitanMinion;
import net.dalmenia.entity.minion.EntityHuskMinion;
import net.dalmenia.entity.minion.EntityStrayMinion;
import net.dalmenia.entity.minion.EntityWitherMinion;
import net.dalmenia.entity.minion.EntityWitherSkeletonTitanMinion;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.entity.titan.EntityHuskTitan;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.util.AnimationUtils;

/**
 * The undead, spider, creeper and slime titans from the start: summoned beside the player on the
 * console, they wake, hunt the player, call their minions, die and leave their loot; then the
 * rules they add (skeleton type, creeper swell, slime size, stun) and their minions' own rules.
 */
class UndeadArthropodCreeperAndSlimeTitansTest {
    /**
     * Accumulates everything printed since boot; it is never cleared, so a search of it covers
     * every earlier command of the same test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit Jupiter makes a new test instance per method by default, so each test gets its own
     * freshly booted server and an empty buffer.
     */
    private final ExampleServer host = ExampleServer.boot(new PrintStream(out, true));

    /**
     * Snapshots the entity list before the command so newest can tell the summoned entity apart; y
     * is always 4, and a failed summon shows up as newest's AssertionError carrying the console
     * text.
     */
    private <T extends Entity> T summon(String id, double x, double z, Class<T> type) {
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        // The doubles are concatenated as Java prints them: summon("thetitans:zombie_titan", 12,
        // 0, ...) sends "summon thetitans:zombie_titan 12.0 4 0.0".
        host.run("summon " + id + " " + x + " 4 " + z);
        return newest(before, type);
    }

    /**
     * Returns the first entity in list order that is absent from the snapshot and an instance of
     * type; when a command adds several matches, such as a titan together with minions, the
     * earliest listed wins.
     */
    private <T extends Entity> T newest(Set<Entity> before, Class<T> type) {
        for (Entity e : host.world().field_72996_f) if (!before.contains(e) && type.isInstance(e)) return type.cast(e);
        throw new AssertionError("no new " + type.getSimpleName() + ": " + out);
    }

    /**
     * Checks before each tick and once more after the last, so it runs at most max ticks and max +
     * 1 checks; a condition already true returns without ticking. Example: tickUntil(1, ...)
     * checks, ticks once, checks again.
     */
    private boolean tickUntil(int max, BooleanSupplier done) {
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return true;
            // Ticks the server object directly instead of sending a "tick" command, so nothing is
            // printed per tick.
            host.server.tick();
        }
        return done.getAsBoolean();
    }

    /** tickUntil with the player held at (x, 4, z), as the minions' blows would push it away. */
    private boolean holdGround(double x, double z, int max, BooleanSupplier done) {
        // The player is moved inside the condition, so it is placed before every check, and hence
        // before every tick and the final check.
        return tickUntil(max, () -> {
            host.player().func_70634_a(x, 4.0D, z);
            return done.getAsBoolean();
        });
    }

    /**
     * Counts entities of type with field_70128_L unset whose getMaster is this very titan object;
     * the IMinion cast runs only after isInstance passes, so type must implement IMinion or a
     * match throws ClassCastException.
     */
    private long minions(Class<?> type, EntityTitan master) {
        return host.world().field_72996_f.stream().filter(e -> type.isInstance(e) && !e.field_70128_L && ((IMinion) e).getMaster() == master).count();
    }

    /**
     * Same count narrowed to one EnumMinionType rank, compared by identity.
     */
    private long minions(Class<?> type, EntityTitan master, EnumMinionType rank) {
        return host.world().field_72996_f.stream()
                .filter(e -> type.isInstance(e) && !e.field_70128_L && ((IMinion) e).getMaster() == master && ((IMinion) e).getMinionType() == rank).count();
    }

    /** A player that outlives the titans' and minions' blows, so that it stays their target. */
    private EntityPlayerMP toughPlayer() {
        EntityPlayerMP player = host.player();
        // The attribute's base value and then the health below are both set to 1.0E8, the same
        // figure, before any titan is summoned.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E8D);
        player.func_70606_j(1.0E8F);
        return player;
    }

    /**
     * Ticks, the player held 10 blocks before the titan (the minions' blows push it away), until a
     * hit of the titan itself has cost the player health.
     */
    private boolean hurtsPlayer(EntityTitan titan, int max) {
        EntityPlayerMP player = host.player();
        // One-element array because the lambda cannot reassign a captured local; it carries the
        // previous check's health into the next.
        float[] last = {player.func_110143_aJ()};
        return tickUntil(max, () -> {
            float now = player.func_110143_aJ();
            // A drop only counts if the last mob to hurt the player is this titan, so damage from
            // minions alone never ends the wait.
            boolean hit = now < last[0] && ((LivingEntity) player).getLastHurtByMob() == titan;
            last[0] = now;
            // Re-placed after the comparison, 10 below the titan's current field_70165_t at its
            // field_70161_v, so the player follows the titan as it moves.
            player.func_70634_a(titan.field_70165_t - 10.0D, 4.0D, titan.field_70161_v);
            return hit;
        });
    }

    /** Kill on the console: the death animation plays until the titan goes, leaving its loot. */
    private void killAndCollectLoot(EntityTitan titan, int deathAnimation, String loot) {
        // Killed through the console by the titan's numeric id from func_145782_y.
        host.run("kill " + titan.func_145782_y());
        // One tick lets the death start, so deathTicks and the animation ID have values to check.
        host.server.tick();
        assertTrue(titan.deathTicks > 0);
        assertEquals(deathAnimation, titan.getAnimationID());
        // After that tick the titan must still be listed: it stays in the world while its death
        // animation runs.
        assertTrue(host.world().field_72996_f.contains(titan), "removed before its death ran");
        // Up to 1100 ticks, margin over the base 1000 ticks of lying dead given in the slime test.
        assertTrue(tickUntil(1100, () -> !host.world().field_72996_f.contains(titan)), "never removed");
        assertTrue(host.world().field_72996_f.stream().anyMatch(e -> e instanceof EntityExperienceOrbTitan));
        // "list" prints the world's entities; loot is matched as text, e.g. "holding 128
        // minecraft:rotten_flesh", anywhere in the accumulated output.
        host.run("list");
        assertTrue(out.toString().contains(loot), loot + " missing: " + out);
    }

    // The jobs, through the console.

    @ParameterizedTest
    @CsvSource({ "zombie_titan, EntityZombieTitanMinion, 128 minecraft:rotten_flesh",
            "husk_titan, EntityHuskMinion, 128 minecraft:rotten_flesh",
            "skeleton_titan, EntitySkeletonTitanMinion, 128 minecraft:arrow",
            "stray_titan, EntityStrayMinion, 256 minecraft:packed_ice",
            "spider_titan, EntitySpiderTitanMinion, 128 minecraft:string",
            "cave_spider_titan, EntityCaveSpiderTitanMinion, 128 minecraft:string",
            "creeper_titan, EntityCreeperTitanMinion, 128 minecraft:gunpowder" })
    void summonedTitanHuntsThePlayerCallsItsMinionsAndDies(String id, String minion, String loot) throws ClassNotFoundException {
        EntityPlayerMP player = toughPlayer();
        // Typed as EntityTitan so one body serves all seven ids; x 12, z 0 puts it close enough to
        // wake on its first tick.
        EntityTitan titan = summon("thetitans:" + id, 12, 0, EntityTitan.class);
        // Summoned beside the player, it wakes on its first tick
        assertTrue(tickUntil(1, () -> !titan.getWaiting()), id + " never wakes");
        // Up to 100 ticks for the target to become this exact player object.
        assertTrue(tickUntil(100, () -> titan.func_70638_az() == player), id + " never targets the player");
        assertTrue(hurtsPlayer(titan, 1500), id + " never hurts the player");
        // Resolves the CSV's simple class name in net.dalmenia.entity.minion; a misspelt name
        // fails the test with ClassNotFoundException.
        Class<?> minionClass = Class.forName("net.dalmenia.entity.minion." + minion);
        assertTrue(tickUntil(400, () -> minions(minionClass, titan) > 0), id + " calls no minion");
        // Every id in this list is expected to die with animation 10; "holding " is prefixed to
        // match the list output format.
        killAndCollectLoot(titan, 10, "holding " + loot);
    }

    @Test
    void strayTitanFromItsEggWaitsThenWakesWithItsBirthAndEliteMinions() {
        EntityPlayerMP player = toughPlayer();
        host.run("give thetitans:spawn_egg_stray_titan");
        // Snapshot taken just before "use", so the titan placed from the egg is the new entity
        // newest finds.
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        host.run("use 40 3 0");
        EntityStrayTitan titan = newest(before, EntityStrayTitan.class);
        // 20 ticks with the player far away: it must stay waiting, at animation 0, with no
        // minions.
        host.run("tick 20");
        assertTrue(titan.getWaiting());
        assertEquals(0, titan.getAnimationID());
        assertEquals(0, minions(EntityStrayMinion.class, titan));
        // A player within 16 wakes it into its birth, 13, which brings 17 elite minions
        player.func_70634_a(30.0D, 4.0D, 0.0D);
        host.run("tick 2");
        assertFalse(titan.getWaiting());
        assertEquals(13, titan.getAnimationID());
        // Only the LORD and GUARDIAN ranks are counted, 7 of the 17.
        assertEquals(1, minions(EntityStrayMinion.class, titan, EnumMinionType.LORD));
        assertEquals(6, minions(EntityStrayMinion.class, titan, EnumMinionType.GUARDIAN));
        assertSame(player, titan.func_70638_az());
    }

    @Test
    void witherSkeletonTitanGrownFromAWitherSkeletonCallsWitherKinAndDropsCoal() {
        toughPlayer();
        EntityLivingBase skeleton = summon("minecraft:wither_skeleton", 6, 0, EntityLivingBase.class);
        host.run("give thetitans:growth_serum");
        // Snapshot after the serum is given, so only the grown titan is new when the serum is used
        // on the skeleton by its id.
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        host.run("use " + skeleton.func_145782_y());
        // Five ticks for the growth; afterwards the original wither skeleton must have
        // field_70128_L set.
        host.run("tick 5");
        EntitySkeletonTitan titan = newest(before, EntitySkeletonTitan.class);
        assertTrue(skeleton.field_70128_L);
        // Type 1 is the value skeletonTypeNamesTheWitherKindAndSurvivesSaving shows naming the
        // wither skeleton titan.
        assertEquals(1, titan.getSkeletonType());
        // Grown titans are awake at once and invulnerable while they grow
        assertFalse(titan.getWaiting());
        assertTrue(titan.getInvulTime() > 0);
        assertSame(host.player(), titan.func_70638_az());
        assertTrue(hurtsPlayer(titan, 1500));
        // Both minion kinds must be present at the same check, within 600 ticks.
        assertTrue(tickUntil(600, () -> minions(EntityWitherSkeletonTitanMinion.class, titan) > 0 && minions(EntityWitherMinion.class, titan) > 0));
        killAndCollectLoot(titan, 10, "holding 64 minecraft:coal");
        // Because out holds all output since boot, this asserts that no listing during this test
        // ever showed the skeleton titan's arrow loot.
        assertFalse(out.toString().contains("holding 128 minecraft:arrow"), "a wither skeleton titan leaves coal, not arrows");
    }

    @Test
    void chargedCreeperTitanCallsCreeperMinions() {
        EntityPlayerMP player = toughPlayer();
        EntityCreeperTitan titan = summon("thetitans:creeper_titan", 12, 0, EntityCreeperTitan.class);
        // No console command charges a creeper: the titan's setter, as the growth serum uses it
        titan.setCharged(true);
        // With the charged flag set, the display name reads the charged creeper titan key.
        assertEquals("entity.thetitans.charged_creeper_titan", titan.func_145748_c_().func_150260_c());
        assertTrue(tickUntil(100, () -> titan.func_70638_az() == player));
        // Only 200 ticks here, against 1500 for the same check in the parameterized test.
        assertTrue(hurtsPlayer(titan, 200));
        assertTrue(tickUntil(400, () -> minions(EntityCreeperTitanMinion.class, titan) > 0));
        killAndCollectLoot(titan, 10, "holding 128 minecraft:gunpowder");
    }

    @ParameterizedTest
    @CsvSource({ "slime_titan", "magmacube_titan" })
    void sizeFourSlimeTitanHuntsThePlayerAndDies(String id) {
        EntityPlayerMP player = toughPlayer();
        EntitySlimeTitan titan = summon("thetitans:" + id, 12, 0, EntitySlimeTitan.class);
        // Size 4 is set right after summoning; the titan must already be awake without any tick
        // run.
        titan.setSlimeSize(4);
        assertFalse(titan.getWaiting());
        assertTrue(tickUntil(100, () -> titan.func_70638_az() == player));
        assertTrue(hurtsPlayer(titan, 100));
        // No minions and no death animation of its own: it lies dead for the base 1000 ticks
        killAndCollectLoot(titan, 0, "EntityExperienceOrbTitan");
    }

    @Test
    void zombieTitanMasterballThrowsProtoBallsThatLandAsItsMinions() {
        toughPlayer();
        // Titan at x 30; the player steps to x 20, within 10, for one tick, then goes back 40 away
        // to x -10 before animation 12 is forced.
        EntityZombieTitan titan = summon("thetitans:zombie_titan", 30, 0, EntityZombieTitan.class);
        host.player().func_70634_a(20.0D, 4.0D, 0.0D);
        host.run("tick 1");
        host.player().func_70634_a(-10.0D, 4.0D, 0.0D);
        AnimationUtils.sendPacket(titan, 12);
        Set<Entity> balls = new HashSet<>();
        Set<Entity> landed = new HashSet<>();
        // Records every EntityProtoBall seen over the full 60 ticks (the condition always returns
        // false); the set keeps each ball once across ticks.
        tickUntil(60, () -> {
            for (Entity e : host.world().field_72996_f) if (e instanceof EntityProtoBall) balls.add(e);
            return false;
        });
        // 4 balls and 2 more per difficulty step (normal: 2), thrown at tick 55
        assertEquals(8, balls.size());
        // thrown up to 35 degrees off, a ball may fly long: wait until every one has landed
        tickUntil(400, () -> {
            // A minion of this titan counts as landed when func_70068_e to any recorded ball is
            // under 4.0; the wait ends once every ball has field_70128_L set.
            for (Entity e : host.world().field_72996_f) if (e instanceof EntityZombieTitanMinion m && m.getMaster() == titan && balls.stream().anyMatch(b -> b.func_70068_e(m) < 4.0D)) landed.add(e);
            return balls.stream().allMatch(b -> b.field_70128_L);
        });
        assertTrue(balls.stream().allMatch(b -> b.field_70128_L));
        // Not every ball need leave a recorded minion; at least one must.
        assertFalse(landed.isEmpty());
    }

    @Test
    void huskTitanCallsItsEliteMinionsOncePastTick80OfAnimation11() {
        toughPlayer();
        EntityHuskTitan titan = summon("thetitans:husk_titan", 12, 0, EntityHuskTitan.class);
        // A summoned husk titan comes armed, with no setter called.
        assertTrue(titan.isArmed());
        host.run("tick 1");
        // Animation 11 is forced after one tick, then the wait runs until its animation tick
        // reaches 80.
        AnimationUtils.sendPacket(titan, 11);
        assertTrue(tickUntil(100, () -> titan.getAnimationTick() >= 80));
        // At tick 80 no LORD exists yet, so the call falls after that tick.
        assertEquals(0, minions(EntityHuskMinion.class, titan, EnumMinionType.LORD));
        // Two ticks and then sixty: still in animation 11, with 6 + 6 + 1 + 1 = 14 husk minions
        // across the four ranks.
        host.run("tick 2");
        host.run("tick 60");
        assertEquals(11, titan.getAnimationID());
        assertEquals(6, minions(EntityHuskMinion.class, titan, EnumMinionType.ARBITRATOR));
        assertEquals(6, minions(EntityHuskMinion.class, titan, EnumMinionType.GUARDIAN));
        assertEquals(1, minions(EntityHuskMinion.class, titan, EnumMinionType.GRANDMASTER));
        assertEquals(1, minions(EntityHuskMinion.class, titan, EnumMinionType.LORD));
        assertEquals(0, minions(EntityZombieTitanMinion.class, titan), "a husk titan calls husks");
    }

    @Test
    void strayTitanRainsEightyFourArrowsInAnimation11() {
        EntityPlayerMP player = toughPlayer();
        EntityStrayTitan titan = summon("thetitans:stray_titan", 12, 0, EntityStrayTitan.class);
        host.run("tick 1");
        // Player moved to x -40, 52 from the titan at x 12, before the arrow animation starts.
        player.func_70634_a(-40.0D, 4.0D, 0.0D);
        AnimationUtils.sendPacket(titan, 11);
        Set<Entity> arrows = new HashSet<>();
        tickUntil(170, () -> {
            // Arrows are matched by m_37282_() being the titan and kept in a set, so one arrow
            // seen over many of the 170 ticks counts once.
            for (Entity e : host.world().field_72996_f) if (e instanceof EntityHarcadiumArrow a && a.m_37282_() == titan) arrows.add(e);
            return false;
        });
        assertEquals(84, arrows.size());
        // Asked for animation 14, the stray plays its aimed shot 17
        titan.setAnimatedID(14);
        assertEquals(17, titan.getAnimationID());
    }

    @Test
    void aStrayTitansArrowStrikesOneOfTheMobsItOverlapsOnce() {
        EntityStrayTitan titan = summon("thetitans:stray_titan", 60, 0, EntityStrayTitan.class);
        // Two zombies summoned at the same point, (20.5, 4, 0.5), so both overlap wherever the
        // arrow lands.
        Zombie[] zombies = {summon("minecraft:zombie", 20.5, 0.5, Zombie.class), summon("minecraft:zombie", 20.5, 0.5, Zombie.class)};
        for (Zombie zombie : zombies) {
            // Both raised to 1.0E6 so neither dies and each one's loss can be measured.
            zombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E6D);
            zombie.func_70606_j(1.0E6F);
        }
        // Built directly, owned by the titan and added at y 5 just above the zombies; one tick
        // later it must have field_70128_L set.
        EntityTitanArrowSlowing arrow = new EntityTitanArrowSlowing(host.world());
        arrow.setOwner(titan);
        arrow.func_70107_b(20.5D, 5.0D, 0.5D);
        host.world().func_72838_d(arrow);
        host.run("tick 1");
        assertTrue(arrow.field_70128_L);
        // The titan's 6000 reaches one of them; the other takes the blast alone
        long struck = java.util.Arrays.stream(zombies).filter(z -> z.func_110143_aJ() < 1.0E6F - 1000.0F).count();
        assertEquals(1, struck, zombies[0].func_110143_aJ() + ", " + zombies[1].func_110143_aJ());
    }

    @Test
    void aBabyStrayTitanLoadsAtABabysSize() {
        CompoundTag tag = new CompoundTag();
        // Only the IsBaby flag is written; reading it must give field_70130_N 6 and field_70131_O
        // 18.
        tag.func_74757_a("IsBaby", true);
        EntityStrayTitan stray = new EntityStrayTitan(host.world());
        stray.func_70037_a(tag);
        assertEquals(6.0F, stray.field_70130_N);
        assertEquals(18.0F, stray.field_70131_O);
    }

    // The rules they add.

    @Test
    void skeletonTypeNamesTheWitherKindAndSurvivesSaving() {
        EntitySkeletonTitan titan = summon("thetitans:skeleton_titan", 12, 0, EntitySkeletonTitan.class);
        assertEquals(0, titan.getSkeletonType());
        assertEquals("entity.thetitans.skeleton_titan", titan.func_145748_c_().func_150260_c());
        titan.setSkeletonType(1);
        assertEquals("entity.thetitans.wither_skeleton_titan", titan.func_145748_c_().func_150260_c());
        CompoundTag tag = new CompoundTag();
        // Round trip: written with func_70014_b, read into a fresh titan with func_70037_a, the
        // type must come back as 1.
        titan.func_70014_b(tag);
        EntitySkeletonTitan loaded = new EntitySkeletonTitan(host.world());
        loaded.func_70037_a(tag);
        assertEquals(1, loaded.getSkeletonType());
        // The stray keeps its own name whatever the type
        EntityStrayTitan stray = new EntityStrayTitan(host.world());
        assertEquals("entity.thetitans.stray_titan", stray.func_145748_c_().func_150260_c());
    }

    @Test
    void creeperTitanSwellsWithinItsReachAndExplodesAfter30Ticks() {
        // Peaceful: no minions to push the titan or the player out of reach mid-swell
        host.world().func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        EntityPlayerMP player = toughPlayer();
        EntityCreeperTitan titan = summon("thetitans:creeper_titan", 12, 0, EntityCreeperTitan.class);
        // The creeper's target goal looks on one tick in ten
        assertTrue(tickUntil(100, () -> titan.getCreeperState() == 1));
        float health = player.func_110143_aJ();
        // For 28 ticks with the player pinned at (0.5, 4, 0.5) the state must stay 1; a false
        // result means it never left 1.
        assertFalse(holdGround(0.5D, 0.5D, 28, () -> titan.getCreeperState() != 1), "the swell held");
        // Within 3 more ticks it must reach -1, so the swell lasts between 28 and 31 ticks, around
        // the 30 in the test's name.
        assertTrue(holdGround(0.5D, 0.5D, 3, () -> titan.getCreeperState() == -1));
        assertTrue(player.func_110143_aJ() < health);
        assertTrue(titan.func_70089_S());
        // (12, 3, 0) lies under the spot where the titan was summoned.
        assertTrue(host.world().func_175623_d(new BlockPos(12, 3, 0)), "the blast leaves a crater");
    }

    @Test
    void creeperTitanBeyondItsReachDoesNotSwell() {
        EntityPlayerMP player = toughPlayer();
        // At x 100 it starts far beyond its reach: it still targets the player, never shows a
        // positive state in 60 ticks, and must end below x 100.
        EntityCreeperTitan titan = summon("thetitans:creeper_titan", 100, 0, EntityCreeperTitan.class);
        assertTrue(tickUntil(100, () -> titan.func_70638_az() == player));
        assertFalse(tickUntil(60, () -> titan.getCreeperState() > 0));
        assertTrue(titan.field_70165_t < 100.0D, "it walks to the player");
    }

    @Test
    void chargedCreeperTitanBlastsAWiderCrater() {
        // Each crater call boots its own server, so the two blasts never share a world.
        assertTrue(crater(true) > crater(false));
    }

    /**
     * Stone cleared by a full swell, the player held where it spawned and no minions about (peaceful),
     * so that the swell is not broken off.
     */
    private int crater(boolean charged) {
        // Separate server whose output is discarded; it leaves the test's own host and buffer
        // untouched.
        ExampleServer server = ExampleServer.boot(new PrintStream(new ByteArrayOutputStream(), true));
        server.world().func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        EntityPlayerMP player = server.player();
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E8D);
        player.func_70606_j(1.0E8F);
        server.run("summon thetitans:creeper_titan 12 4 0");
        // Index 1 of the entity list is taken as the titan, which relies on the summoned titan
        // being the second entity listed.
        EntityCreeperTitan titan = (EntityCreeperTitan) server.world().field_72996_f.get(1);
        titan.setCharged(charged);
        boolean swelled = false;
        // Stops once -1 follows a swell already seen, or after 200 ticks; the swelled flag keeps a
        // -1 before any swell from ending the loop.
        for (int i = 0; i < 200 && !(swelled && titan.getCreeperState() == -1); i++) {
            player.func_70634_a(0.5D, 4.0D, 0.5D);
            server.run("tick 1");
            swelled |= titan.getCreeperState() == 1;
        }
        int cleared = 0;
        // Scans x -40..64, z -52..52, y 1..3: 105 × 105 × 3 = 33075 positions, counting those
        // func_175623_d reports true.
        for (int x = -40; x <= 64; x++) for (int z = -52; z <= 52; z++) for (int y = 1; y <= 3; y++) if (server.world().func_175623_d(new BlockPos(x, y, z))) cleared++;
        return cleared;
    }

    @Test
    void slimeSizeSetsTheBoxFromOneUpAndSurvivesSaving() {
        EntitySlimeTitan titan = summon("thetitans:slime_titan", 12, 0, EntitySlimeTitan.class);
        assertEquals(1, titan.getSlimeSize());
        // The box scales with size from 8.16 at size 1: size 4 gives 4 × 8.16 = 32.64 and size 3
        // gives 24.48.
        assertEquals(8.16F, titan.field_70130_N, 0.01F);
        titan.setSlimeSize(4);
        assertEquals(32.64F, titan.field_70130_N, 0.01F);
        assertEquals(32.64F, titan.field_70131_O, 0.01F);
        // Size 0 is not kept: it reads back as 1.
        titan.setSlimeSize(0);
        assertEquals(1, titan.getSlimeSize());
        titan.setSlimeSize(3);
        CompoundTag tag = new CompoundTag();
        titan.func_70014_b(tag);
        // A tag written by a slime titan loads into an EntityMagmaCubeTitan with the size and box
        // intact.
        EntityMagmaCubeTitan loaded = new EntityMagmaCubeTitan(host.world());
        loaded.func_70037_a(tag);
        assertEquals(3, loaded.getSlimeSize());
        assertEquals(24.48F, loaded.field_70130_N, 0.01F);
        // The growth serum carries the slime's own size (1 here) into the titan
        EntityLivingBase slime = summon("minecraft:slime", 4, 0, EntityLivingBase.class);
        host.run("give thetitans:growth_serum");
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        host.run("use " + slime.func_145782_y());
        host.run("tick 3");
        assertEquals(1, newest(before, EntitySlimeTitan.class).getSlimeSize());
    }

    @Test
    void zombieTitanSlashOnSoftGroundStunsItUntilTick530() {
        // Peaceful: no minions to push the titan off the spot it slashes from
        host.world().func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        EntityPlayerMP player = toughPlayer();
        // Sand where the armed titan's sword lands, 32 ahead of it towards the player
        for (int x = -26; x <= -14; x++) for (int z = -8; z <= 8; z++) host.world().func_175656_a(new BlockPos(x, 3, z), Blocks.field_150354_m.func_176223_P());
        EntityZombieTitan titan = summon("thetitans:zombie_titan", 12, 0, EntityZombieTitan.class);
        // An armed adult: a baby's sword lands at half the reach
        titan.setArmed(true);
        titan.setBaby(false);
        host.run("tick 1");
        player.func_70634_a(-10.0D, 4.0D, 0.0D);
        // Animation 7 is forced; the player is held at (-10, 4, 0) for up to 130 ticks until
        // isStunned is set.
        AnimationUtils.sendPacket(titan, 7);
        assertTrue(holdGround(-10.0D, 0.0D, 130, () -> titan.isStunned));
        assertEquals(8, titan.getAnimationID());
        // Two ticks after the stun starts, the titan must have no target and shouldMove must be
        // false.
        host.run("tick 2");
        assertNull(titan.func_70638_az(), "a stunned titan drops its target");
        assertFalse(titan.shouldMove());
        // Up to 540 ticks for isStunned to clear, after which the animation is back at 0.
        assertTrue(tickUntil(540, () -> !titan.isStunned));
        assertEquals(0, titan.getAnimationID());
        assertTrue(holdGround(-10.0D, 0.0D, 20, () -> titan.func_70638_az() == player), "awake again, it hunts");
    }

    @Test
    void stunnedSpiderTitanHoldsStillForItsStunAnimation() {
        EntityPlayerMP player = toughPlayer();
        EntitySpiderTitan titan = summon("thetitans:spider_titan", 12, 0, EntitySpiderTitan.class);
        host.run("tick 1");
        // No file sets a spider titan's stun; set here as the other titans' blades set theirs
        titan.isStunned = true;
        // Animation 0 is sent after the flag is set; two ticks later the titan must be in 8 with
        // no target and canRegen false.
        AnimationUtils.sendPacket(titan, 0);
        host.run("tick 2");
        assertEquals(8, titan.getAnimationID());
        assertNull(titan.func_70638_az());
        assertFalse(titan.canRegen());
        // For 520 ticks it must neither leave animation 8 nor regain a target; within 20 more the
        // stun clears and the animation returns to 0.
        assertFalse(tickUntil(520, () -> titan.getAnimationID() != 8 || titan.func_70638_az() != null));
        assertTrue(tickUntil(20, () -> !titan.isStunned && titan.getAnimationID() == 0));
        assertTrue(holdGround(0.5D, 0.5D, 20, () -> titan.func_70638_az() == player));
    }

    // The minions' own rules.

    @Test
    void aZealotMinionDodgesAgainOnceItHasLanded() {
        host.run("give minecraft:diamond_sword");
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        // MinionType 2 in the summon tag is the rank the test names a zealot.
        host.run("summon thetitans:husk_minion 2 4 0.5 {MinionType:2}");
        EntityHuskMinion zealot = newest(before, EntityHuskMinion.class);
        // First blow, then 40 ticks for the minion to land; health read after that must be
        // unchanged by a second blow.
        host.run("attack " + zealot.func_145782_y());
        host.run("tick 40");
        float health = zealot.func_110143_aJ();
        host.run("attack " + zealot.func_145782_y());
        assertEquals(health, zealot.func_110143_aJ(), "the second blow is dodged too");
    }

    @Test
    void skeletonTitanMinionWalksToThePlayer() {
        // Summoned at x 4; after 200 ticks its x must have dropped below 3.
        EntityLivingBase minion = summon("thetitans:skeleton_titan_minion", 4, 0.5, EntityLivingBase.class);
        host.run("tick 200");
        assertTrue(minion.field_70165_t < 3.0D, "it has an attack goal: x " + minion.field_70165_t);
    }

    @Test
    void zombieTitanGiantMinionHitsWhatStandsNearOnceWhereItLands() {
        // Golem at (40, 4, 55); the minion starts at (40, 40, 40), 36 higher and 15 away in z, so
        // it falls for several ticks before landing.
        EntityLivingBase golem = summon("minecraft:iron_golem", 40, 55, EntityLivingBase.class);
        Set<Entity> before = new HashSet<>(host.world().field_72996_f);
        host.run("summon thetitans:zombie_titan_giant_minion 40 40 40");
        newest(before, EntityLivingBase.class);
        host.run("tick 40");
        // More than 25 health left is read as one hit on landing, not a hit for each tick of the
        // fall.
        assertTrue(golem.func_110143_aJ() > 25.0F, "hit once, not each tick it fell: " + golem.func_110143_aJ());
    }

    @ParameterizedTest
    @CsvSource({ "zombie_titan_giant_minion", "spider_titan_minion", "ghast_titan_minion" })
    void killedMinionsDropTheirLoot(String id) {
        // Each drop is a roll, so five bishops are killed
        for (int i = 0; i < 5; i++) {
            Set<Entity> before = new HashSet<>(host.world().field_72996_f);
            // Spaced 10 apart from x 30 to x 70; MinionType 3 is the rank the comment above calls
            // a bishop.
            host.run("summon thetitans:" + id + " " + (30 + 10 * i) + " 4 0 {MinionType:3}");
            host.run("kill " + newest(before, EntityLivingBase.class).func_145782_y());
        }
        host.run("tick 30");
        // Any EntityItem in the world passes, whichever of the five it came from.
        assertTrue(host.world().field_72996_f.stream().anyMatch(e -> e instanceof EntityItem), id + " dropped nothing");
    }
}
