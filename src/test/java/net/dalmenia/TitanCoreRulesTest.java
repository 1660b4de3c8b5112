/*
 * Drives the titans through an ExampleServer's console commands and ticks, and checks the rules
 * their fights, deaths and loot rest on. Each test boots its own server, whose console writes into
 * the shared out buffer; assertions on loot text read that buffer after a list command. The
 * helpers compose. holdGround wraps tickUntil and puts the player back at a fixed spot before each
 * condition check. hitBy is a stateful condition that remembers the last health it saw, and
 * hurtsPlayer joins the two. goalRunning looks into a titan's AI task entries to find a running
 * animation goal by id.
 */
package net.dalmenia;

import static net.dalmenia.ConsoleHelpers.all;
import static net.dalmenia.ConsoleHelpers.summon;
import static net.dalmenia.ConsoleHelpers.tickUntil;
import static net.dalmenia.ConsoleHelpers.toughPlayer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.garreren.unknown5473lib.util.WorldUtil;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.entity.minion.EntityEndermiteMinion;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityEnderPearlTitan;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntitySkullBoss;
import net.dalmenia.entity.titan.EntitySkullBossRemains;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.util.AnimationUtils;

/**
 * The titan core: the endermite, piglin, piglin brute and skull boss titans run from the start
 * through the example console, and the rules they rest on.
 */
class TitanCoreRulesTest {
    /**
     * Collects everything the console prints; JUnit makes a new instance for each test by default,
     * so each test reads only its own server's output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private ExampleServer boot() {
        // Autoflush is on, so printed lines are in the buffer before a test reads out.toString().
        return ExampleServer.boot(new PrintStream(out, true));
    }

    /**
     * tickUntil with the player holding its ground at (x, z), as the minions' blows would otherwise
     * push it out of the titan's reach.
     */
    private static boolean holdGround(ExampleServer host, double x, double z, int limit, BooleanSupplier condition) {
        // Read once, so every tick teleports the same player object.
        EntityPlayerMP player = host.player();
        return tickUntil(host, limit, () -> {
            // The teleport runs before the condition on every tick, so a knock-back from one tick
            // is undone before the next check.
            player.func_70634_a(x, 4.0D, z);
            return condition.getAsBoolean();
        });
    }

    /** Holds once the victim has lost health, since the last check, to a hit of the attacker. */
    private static BooleanSupplier hitBy(LivingEntity victim, EntityLivingBase attacker) {
        // A one-element array lets the lambda keep the health it last saw between calls; it starts
        // at the health when hitBy is called, so earlier damage never counts.
        float[] last = {victim.func_110143_aJ()};
        return () -> {
            float now = victim.func_110143_aJ();
            // Both parts must hold. For example, health going 20 then 18 with the attacker as last
            // hurter gives true; a further call at 18 gives false, because last is now 18.
            boolean hit = now < last[0] && victim.getLastHurtByMob() == attacker;
            // Updated on every call, even a miss, so each loss is seen only once.
            last[0] = now;
            return hit;
        };
    }

    /** Ticks, the player standing 10 blocks from the attacker, until a hit of it has cost the player health. */
    private static boolean hurtsPlayer(ExampleServer host, EntityLivingBase attacker, int limit) {
        // The spot is 10 blocks toward negative x from the attacker's position at the moment of
        // the call; it is not recomputed if the attacker moves.
        return holdGround(host, attacker.field_70165_t - 10.0D, attacker.field_70161_v, limit, hitBy(host.player(), attacker));
    }

    /**
     * True only while an animation goal with that id is active in the titan's task list, not
     * merely registered.
     */
    private static boolean goalRunning(EntityTitan titan, int animationID) {
        for (EntityAITasks.EntityAITaskEntry entry : titan.field_70714_bg.field_75782_a) {
            // An entry counts only when its field_188524_c flag is set and its task is an
            // AIAnimation whose id matches; the first match returns.
            if (entry.field_188524_c && entry.field_75733_a instanceof AIAnimation goal && goal.getAnimationID() == animationID) return true;
        }
        return false;
    }

    /** As a spawn egg places a titan: through its type, with finalizeSpawn; the titan then waits. */
    private static <T extends EntityTitan> T spawnFromEgg(ExampleServer host, EntityType<T> type, int x, int z) {
        // Uses an empty stack, the host's player as spawner and a fixed height of 4, so only x and
        // z vary between callers.
        return type.spawn(host.world(), ItemStack.field_190927_a, host.player(), new BlockPos(x, 4, z), MobSpawnType.SPAWN_EGG, true, false);
    }

    // The jobs, through the console.

    @Test
    void endermiteTitanSpawnsFightsAndCallsMinions() {
        // The tough player is placed before the summon, so the titan can take it as a target on
        // its first tick.
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntityEndermiteTitan titan = summon(host, "thetitans:endermite_titan", 12, 0, EntityEndermiteTitan.class);
        // A summoned endermite titan is awake and plays its spawn animation
        assertEquals(12, titan.getAnimationID());
        // Summoned by command, the titan does not start in the waiting state that an egg spawn
        // gives.
        assertFalse(titan.getWaiting());
        // One tick lets targeting run; the target check depends on it.
        host.run("tick 1");
        assertSame(player, titan.func_70638_az());
        // Passes once any endermite minion names this titan as master, whether it came from this
        // titan's call or not.
        assertTrue(tickUntil(host, 200, () -> all(host, EntityEndermiteMinion.class).stream().anyMatch(m -> m.getMaster() == titan)));
        assertTrue(hurtsPlayer(host, titan, 1200), "the titan's attacks reach the player");

        // A player's hit is cut to a fifth outside the stun (and not refused, as in the blink)
        tickUntil(host, 200, () -> titan.getAnimationID() != 14 && titan.getAnimationID() != 11);
        // The wait above is not asserted, so if its 200 ticks run out the measured hit can still
        // fall inside animation 14 or 11.
        float health = titan.func_110143_aJ();
        host.run("attack " + titan.func_145782_y());
        // The loss must be above zero and at most 0.2, which is a fifth of a hit of 1; a refused
        // hit fails the first part, and an uncut hit fails the second.
        assertTrue(titan.func_110143_aJ() < health && health - titan.func_110143_aJ() <= 0.2F, health + " -> " + titan.func_110143_aJ());
    }

    /**
     * A custom name must not stop the titan's minion calls; a minion of this titan must show up
     * within 400 ticks.
     */
    @Test
    void aTitanNamedWithANameTagStillCallsItsMinions() {
        ExampleServer host = boot();
        toughPlayer(host);
        EntityBlazeTitan titan = summon(host, "thetitans:blaze_titan", 12, 0, EntityBlazeTitan.class);
        titan.m_6593_(new net.minecraft.util.text.TextComponentString("Ember"));
        assertTrue(tickUntil(host, 400, () -> all(host, EntityBlazeTitanMinion.class).stream().anyMatch(m -> m.getMaster() == titan)));
    }

    /**
     * The death lasts more than 601 ticks and at most 671: the titan is still present, with no
     * loot, after 1 + 600 ticks, and is gone with its drops after 70 more.
     */
    @Test
    void endermiteTitanKilledPlaysItsDeathAndLeavesLoot() {
        ExampleServer host = boot();
        EntityEndermiteTitan titan = summon(host, "thetitans:endermite_titan", 12, 0, EntityEndermiteTitan.class);
        host.run("kill " + titan.func_145782_y());
        host.run("tick 1");
        // 13 is the endermite titan's death animation, set on the tick after the kill.
        assertEquals(13, titan.getAnimationID());
        host.run("tick 600");
        assertFalse(titan.field_70128_L);
        // No drop appears during the death animation; loot comes only at its end.
        assertTrue(all(host, EntityItemTitan.class).isEmpty());
        host.run("tick 70");
        assertTrue(titan.field_70128_L);
        // Exact counts: 20 experience orbs and 8 item entities, checked right after removal.
        assertEquals(20, all(host, EntityExperienceOrbTitan.class).size());
        assertEquals(8, all(host, EntityItemTitan.class).size());
        host.run("list");
        // The list command prints each drop's contents, so the text check confirms a stack of 256
        // paper and orbs worth 6000 xp.
        assertTrue(out.toString().contains("holding 256 minecraft:paper"), out.toString());
        assertTrue(out.toString().contains("worth 6000 xp"));
    }

    /**
     * Covers the egg path end to end: waiting and refusing hits, waking when the player comes
     * near, the creation animation, then fighting and minions.
     */
    @Test
    void piglinTitanFromAnEggWaitsThenWakesWithItsCreationAndFights() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntityPiglinTitan titan = spawnFromEgg(host, TheTitansNeoEntities.PIGLIN_TITAN.get(), 40, 0);
        // Awake, a crossbow titan would shoot at once at a player more than 12 blocks away
        titan.setCrossbowVariant(true);
        // Twenty ticks with the player at its spawn spot are not enough to wake it.
        host.run("tick 20");
        assertTrue(titan.getWaiting());
        assertEquals(0, titan.getAnimationID(), "a waiting titan does not attack");
        float health = titan.func_110143_aJ();
        host.run("attack " + titan.func_145782_y());
        // Health must be exactly unchanged, not just reduced less.
        assertEquals(health, titan.func_110143_aJ(), "a waiting titan takes no hit");

        // This puts the player 10 blocks from the titan at x 40, near enough to wake it within one
        // tick.
        player.func_70634_a(30.0D, 4.0D, 0.0D);
        host.run("tick 1");
        assertFalse(titan.getWaiting());
        // 13 is the piglin titan's creation animation, the first thing it plays on waking.
        assertEquals(13, titan.getAnimationID());
        host.run("tick 1");
        // The goal starts one tick after the id is set, not on the same tick.
        assertTrue(goalRunning(titan, 13));
        // assertFalse: after 300 more ticks the creation is still playing; the next line shows it
        // ends within 100 more.
        assertFalse(holdGround(host, 30, 0, 300, () -> titan.getAnimationID() != 13));
        assertTrue(holdGround(host, 30, 0, 100, () -> titan.getAnimationID() != 13), "the creation runs its 360 ticks");
        assertSame(player, titan.func_70638_az());
        assertTrue(hurtsPlayer(host, titan, 1500), "the titan's attacks reach the player");
        // A double negative: it fails only if no piglin minion has this titan as master.
        assertFalse(all(host, EntityPiglinMinion.class).stream().noneMatch(m -> m.getMaster() == titan));
    }

    /**
     * A thrown proto ball that lands far from the titan must leave minions of the titan where it
     * fell.
     */
    @Test
    void piglinTitanProtoBallsLandAsMinions() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        // 70 blocks away puts the player beyond any melee reach, so the throw is the only way to
        // reach it.
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 70, 0, EntityPiglinTitan.class);
        host.run("tick 1");
        assertSame(player, titan.func_70638_az());
        // Awake, it throws its proto balls at the player 70 blocks away
        titan.setWaiting(false);
        // Starting animation 12 directly forces the throw without waiting for the AI to choose it.
        AnimationUtils.sendPacket(titan, 12);
        List<EntityProtoBall> balls = new ArrayList<>();
        // Collects balls on each tick and stops on the first tick that sees any, so balls thrown
        // later are never tracked.
        assertTrue(tickUntil(host, 60, () -> {
            balls.addAll(all(host, EntityProtoBall.class));
            return !balls.isEmpty();
        }));
        // Each ball that lands far from the titan leaves minions of its master where it fell
        int[] fromBalls = {0};
        // The counter is not reset between ticks, so once a minion is counted the check stays
        // true.
        assertTrue(tickUntil(host, 200, () -> {
            for (EntityProtoBall ball : balls) {
                // A ball counts only once field_70128_L is set and its squared distance from the
                // titan is at least 900, meaning 30 blocks; nearer landings are skipped.
                if (!ball.field_70128_L || ball.func_70068_e(titan) < 30.0D * 30.0D) continue;
                for (EntityPiglinMinion minion : all(host, EntityPiglinMinion.class)) {
                    // A squared distance under 2 means within about 1.41 blocks of where the ball
                    // ended.
                    if (minion.getMaster() == titan && minion.func_70068_e(ball) < 2.0D) fromBalls[0]++;
                }
            }
            return fromBalls[0] > 0;
        }));
    }

    /**
     * The piglin titan's death uses animation 10, and its loot is checked only after its removal.
     */
    @Test
    void piglinTitanKilledPlaysItsDeathAndLeavesLoot() {
        ExampleServer host = boot();
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 12, 0, EntityPiglinTitan.class);
        host.run("kill " + titan.func_145782_y());
        host.run("tick 1");
        assertEquals(10, titan.getAnimationID());
        // The death is awaited with tickUntil rather than an exact tick count, bounded at 1100
        // ticks.
        assertTrue(tickUntil(host, 1100, () -> titan.field_70128_L));
        assertEquals(24, all(host, EntityExperienceOrbTitan.class).size());
        // Only a lower bound of 17 items is checked, unlike the exact count of 24 orbs.
        assertTrue(all(host, EntityItemTitan.class).size() >= 17);
        host.run("list");
        // The text confirms a stack of 128 gold nuggets and orbs worth 20000 xp in the list
        // output.
        assertTrue(out.toString().contains("holding 128 minecraft:gold_nugget"), out.toString());
        assertTrue(out.toString().contains("worth 20000 xp"));
    }

    /**
     * An egg-spawned brute starts waiting; the player within 16 blocks wakes it on the first tick,
     * with animation 13.
     */
    @Test
    void piglinBruteTitanFromAnEggWakesFightsCallsMinionsAndDiesIntoLoot() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntityPiglinBruteTitan titan = spawnFromEgg(host, TheTitansNeoEntities.PIGLIN_BRUTE_TITAN.get(), 12, 0);
        host.run("tick 1");
        assertSame(player, titan.func_70638_az());
        assertEquals(13, titan.getAnimationID(), "the player stands within 16 blocks: it wakes");
        assertTrue(hurtsPlayer(host, titan, 1500), "the titan's attacks reach the player");
        // Minions are checked after the fight check, so the 400-tick limit counts from when the
        // player was first hurt.
        assertTrue(tickUntil(host, 400, () -> all(host, EntityPiglinMinion.class).stream().anyMatch(m -> m.getMaster() == titan)));

        host.run("kill " + titan.func_145782_y());
        host.run("tick 1");
        assertEquals(10, titan.getAnimationID());
        assertTrue(tickUntil(host, 1100, () -> titan.field_70128_L));
        // Only checks that orbs and items exist; unlike the other titans, no counts or contents
        // are checked.
        assertFalse(all(host, EntityExperienceOrbTitan.class).isEmpty());
        assertFalse(all(host, EntityItemTitan.class).isEmpty());
    }

    /**
     * Unlike the titans, the dead boss stays in the world and leaves a single remains entity that
     * only a Harcadium pickaxe can break, dropping a tagged giant skull.
     */
    @Test
    void skullBossFightsDiesAndLeavesItsRemainsThatAPickaxeMines() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntitySkullBoss boss = summon(host, "thetitans:skull_boss", 20, 0, EntitySkullBoss.class);
        host.run("tick 1");
        assertSame(player, boss.func_70638_az());
        // With a 400-tick limit, shorter than for the titans, since the boss is summoned 20 blocks
        // away.
        assertTrue(hurtsPlayer(host, boss, 400), "the boss's attacks reach the player");

        host.run("kill " + boss.func_145782_y());
        host.run("tick 1");
        // The death animation id comes from the boss class's constant, not a literal.
        assertEquals(EntitySkullBoss.DEATH_ANIMATION_ID, boss.getAnimationID());
        host.run("tick 200");
        // The dead boss is never removed: its body stays, in the last pose of its death
        assertTrue(host.world().field_72996_f.contains(boss));
        // 200 ticks later the id is still the death animation; it is not reset to 0 as other
        // animations are.
        assertEquals(EntitySkullBoss.DEATH_ANIMATION_ID, boss.getAnimationID());

        // Its remains lie where it lay, once.
        assertEquals(1, all(host, EntitySkullBossRemains.class).size());
        // Remains must have been made exactly once; more would fail the size check above.
        EntitySkullBossRemains remains = all(host, EntitySkullBossRemains.class).get(0);
        // Matched on x only, within 0.01.
        assertEquals(boss.field_70165_t, remains.field_70165_t, 0.01D);
        // Two blocks to the side, close enough for the console attack to reach the remains.
        player.func_70634_a(remains.field_70165_t + 2.0D, 4.0D, remains.field_70161_v);
        host.run("attack " + remains.func_145782_y());
        host.run("tick 20");
        // Twenty ticks after a bare-hand hit the remains are still there.
        assertFalse(remains.field_70128_L, "a bare hand does not mine the remains");
        // The pickaxe goes in the main hand, which the next attack uses.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(TheTitansNeoItems.HARCADIUM_PICKAXE.get()));
        host.run("attack " + remains.func_145782_y());
        // The player stands by it against the dead body's push.
        assertTrue(holdGround(host, remains.field_70165_t + 2.0D, remains.field_70161_v, 201, () -> remains.field_70128_L));
        // The tag is checked for null before its SkullBossDrop string is read, so items without a
        // tag are passed over.
        assertTrue(all(host, EntityItemTitan.class).stream().anyMatch(i -> i.func_92059_d().func_77978_p() != null
                && "giant_skull".equals(i.func_92059_d().func_77978_p().func_74779_i("SkullBossDrop"))));
    }

    /**
     * A waking piglin titan must keep an iron golem titan it already targets, rather than switch
     * to the player who woke it.
     */
    @Test
    void piglinTitanBesideAnIronGolemTitanTargetsIt() {
        ExampleServer host = boot();
        // Peaceful: no minions to draw the golem away while the piglin plays its creation
        host.world().func_72912_H().func_176144_a(net.minecraft.world.EnumDifficulty.PEACEFUL);
        // Out of the titans' follow range of the player
        EntityIronGolemTitan golem = summon(host, "thetitans:iron_golem_titan", 340, 0, EntityIronGolemTitan.class);
        // The golem is 40 blocks away, so the titan finds it on its own.
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 300, 0, EntityPiglinTitan.class);
        assertTrue(tickUntil(host, 200, () -> titan.func_70638_az() == golem));
        // A player who comes near wakes it; it keeps the golem as its target and fights it
        toughPlayer(host).func_70634_a(292.0D, 4.0D, 0.0D);
        // The player at 292 is 8 blocks from the titan, which wakes it; hitBy then waits for the
        // golem to lose health to the titan.
        assertTrue(tickUntil(host, 1200, hitBy(golem, titan)));
        assertSame(golem, titan.func_70638_az());
    }

    /**
     * Minions near a titan take it as master, copy its target, and answer a hit on one of them by
     * turning on the attacker.
     */
    @Test
    void minionsAdoptTheirTitanShareItsTargetAndAvengeEachOther() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        // The player beyond the titan's follow range, within its run range; the minions nearer the titan
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 150, 0, EntityPiglinTitan.class);
        // Both minions are within 30 blocks of the titan and near each other, so both adopt it and
        // the second is close to the first.
        EntityPiglinMinion first = summon(host, "thetitans:piglin_minion", 120, 0, EntityPiglinMinion.class);
        EntityPiglinMinion second = summon(host, "thetitans:piglin_minion", 122, 3, EntityPiglinMinion.class);
        // Loyalists: a zealot would dodge the hit below
        first.setMinionType(0);
        second.setMinionType(0);
        // Three ticks are enough for both to adopt the titan.
        host.run("tick 3");
        assertSame(titan, first.getMaster());
        assertSame(titan, second.getMaster());

        // The master's target becomes theirs
        titan.func_70624_b(player);
        // One tick after the master's target changes, the minion follows it.
        host.run("tick 1");
        assertSame(player, first.func_70638_az());

        // A hit on one minion sets every piglin minion near it on the attacker
        titan.func_70624_b(null);
        // Both targets are cleared first, so the only way the second minion targets the player is
        // through the hit on the first.
        second.func_70624_b(null);
        // Two blocks from the first minion, near enough to hit it.
        player.func_70634_a(118.0D, 4.0D, 0.0D);
        host.run("attack " + first.func_145782_y());
        // Checked with no tick after the attack, so the alert happens within the hit itself.
        assertSame(player, second.func_70638_az());
    }

    // The rules the jobs rest on.

    @Test
    void titanIsInvulnerableWhileWaitingOrGrowingButNotToTheVoid() {
        ExampleServer host = boot();
        // At 200 blocks the boss is far from the player, so no fight interferes.
        EntitySkullBoss boss = summon(host, "thetitans:skull_boss", 200, 0, EntitySkullBoss.class);
        DamageSource hit = DamageSource.func_76358_a(host.player());
        boss.setWaiting(true);
        // A waiting titan refuses a player's hit: attackEntityFrom returns false.
        assertFalse(boss.func_70097_a(hit, 10.0F));
        boss.setWaiting(false);

        // An invul time of 3 is refused too, and the counter drops by one each tick, reaching 0
        // after 3 ticks.
        boss.setInvulTime(3);
        assertFalse(boss.func_70097_a(hit, 10.0F));
        host.run("tick 3");
        assertEquals(0, boss.getInvulTime(), "the growth invulnerability counts down");
        assertTrue(boss.func_70097_a(hit, 10.0F));

        // The void's damage, as the kill command deals it, still reaches a waiting titan
        boss.setWaiting(true);
        // The kill command's void damage gets through even after waiting is set again, leaving
        // health exactly 0.
        host.run("kill " + boss.func_145782_y());
        assertEquals(0.0F, boss.func_110143_aJ());
    }

    /**
     * The titan team test: team membership, damage sources, and the refusals a minion and a titan
     * make toward each other.
     */
    @Test
    void titanTeamNeitherHurtsItselfNorItsMinions() {
        ExampleServer host = boot();
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 300, 0, EntityPiglinTitan.class);
        EntityPiglinMinion minion = summon(host, "thetitans:piglin_minion", 280, 0, EntityPiglinMinion.class);
        EntityEndermiteMinion other = summon(host, "thetitans:endermite_minion", 282, 0, EntityEndermiteMinion.class);
        EntityIronGolemTitan golem = summon(host, "thetitans:iron_golem_titan", 200, 0, EntityIronGolemTitan.class);
        // Set to type 0 so the hits below are not dodged, as in the adoption test.
        minion.setMinionType(0);

        assertTrue(IMinion.isTitanTeamEntity(titan));
        assertTrue(IMinion.isTitanTeamEntity(other));
        assertFalse(IMinion.isTitanTeamEntity(golem), "golem titans fight for the players");
        assertFalse(IMinion.isTitanTeamEntity(host.player()));
        assertTrue(IMinion.isTitanTeamDamageSource(DamageSource.func_76358_a(titan)));
        assertFalse(IMinion.isTitanTeamDamageSource(DamageSource.func_76358_a(golem)));

        float health = minion.func_110143_aJ();
        // Damage from the titan and from a minion of another kind is refused; the unchanged health
        // shows neither got through.
        assertFalse(minion.func_70097_a(DamageSource.func_76358_a(titan), 5.0F));
        assertFalse(minion.func_70097_a(DamageSource.func_76358_a(other), 5.0F));
        assertEquals(health, minion.func_110143_aJ());
        // A golem's hit lands on the same minion.
        assertTrue(minion.func_70097_a(DamageSource.func_76358_a(golem), 5.0F));
        // A minion takes no titan-team target and attacks no titan, nor a titan its minion
        minion.func_70624_b(other);
        // Checked only as not the other minion: the target is refused, not replaced by a given
        // mob.
        assertTrue(minion.func_70638_az() != other);
        assertFalse(minion.canAttack(titan));
        // The titan's target is cleared before the check.
        titan.func_70624_b(null);
        assertFalse(titan.canAttackEntity(minion));
    }

    /**
     * Animation ids sent from the server reach a client copy, drive the matching AI goal, and
     * advance the animation tick only while an animation plays.
     */
    @Test
    void animationGoalsFollowTheIdWhoseTickAdvancesAndReachesTheClient() {
        ExampleServer host = boot();
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 300, 0, EntityPiglinTitan.class);
        host.run("tick 2");
        // A client world of its own, where the same titan has a client copy
        EntityPiglinTitan[] copy = new EntityPiglinTitan[1];
        // An anonymous client Level whose entity lookup returns the copy for the titan's id; copy
        // is an array because the copy is made after the world it needs.
        Level client = new Level(true, new WorldProvider(0)) {
            @Override public Entity func_73045_a(int id) { return id == titan.func_145782_y() ? copy[0] : super.func_73045_a(id); }
        };
        copy[0] = new EntityPiglinTitan(client);
        World serverWorld = host.world();
        // Swaps the client world in for the test; the finally block puts the server world back
        // even when an assertion fails.
        Minecraft.func_71410_x().field_71441_e = client;
        try {
            AnimationUtils.sendPacket(titan, 6);
            // The copy shows the new id right after sendPacket, with no tick between.
            assertEquals(6, copy[0].getAnimationID());
            host.run("tick 1");
            assertTrue(goalRunning(titan, 6));
            // One tick after the packet the goal is running and the animation tick is 1; 20 more
            // make it 21.
            assertEquals(1, titan.getAnimationTick());
            host.run("tick 20");
            assertEquals(21, titan.getAnimationTick());
            // The goal runs its 150 ticks, then stops and sets the id back to 0
            assertTrue(tickUntil(host, 200, () -> titan.getAnimationID() == 0));
            // After the goal ends, with id 0, it no longer shows as running and the client copy is
            // back to 0 too.
            assertFalse(goalRunning(titan, 6));
            assertEquals(0, copy[0].getAnimationID());
            host.run("tick 5");
            // Five ticks with id 0 leave the tick counter at 0.
            assertEquals(0, titan.getAnimationTick(), "no tick without an animation");

            // A stun ends any animation but the stun's own
            AnimationUtils.sendPacket(titan, 2);
            host.run("tick 5");
            // Setting isStunned after animation 2 has run for five ticks; two ticks later the id
            // is 8 on both sides with its goal running, so the stun replaced animation 2.
            titan.isStunned = true;
            host.run("tick 2");
            assertEquals(8, titan.getAnimationID());
            assertEquals(8, copy[0].getAnimationID());
            assertTrue(goalRunning(titan, 8));
        } finally {
            Minecraft.func_71410_x().field_71441_e = serverWorld;
        }
    }

    @Test
    void endermiteTitanIsStunnedByTheEighthTitanProjectileHit() {
        ExampleServer host = boot();
        EntityEndermiteTitan titan = summon(host, "thetitans:endermite_titan", 200, 0, EntityEndermiteTitan.class);
        // Clears the spawn animation 12 first, so the id checks below start from 0.
        AnimationUtils.sendPacket(titan, 0);
        EntityEnderPearlTitan pearl = new EntityEnderPearlTitan(host.world(), host.player());
        // A thrown-damage source whose direct entity is the titan pearl and whose indirect entity
        // is null.
        DamageSource titanProjectile = DamageSource.func_76356_a(pearl, null);
        for (int i = 0; i < 7; i++) titan.func_70097_a(titanProjectile, 5.0F);
        // Nor a plain hit, nor a projectile hit under 1, counts
        titan.func_70097_a(DamageSource.func_76358_a(host.player()), 5.0F);
        // Damage of 0.5 is below the threshold, so after seven counted hits the id is still 0.
        titan.func_70097_a(titanProjectile, 0.5F);
        assertEquals(0, titan.getAnimationID());
        titan.func_70097_a(titanProjectile, 5.0F);
        assertEquals(11, titan.getAnimationID());

        // Stunned, the first 40 ticks double the damage and a player's hit is not cut
        titan.field_70172_ad = 0;
        // field_70172_ad is zeroed before the hit, as the test does before each measured hit that
        // follows another.
        float health = titan.func_110143_aJ();
        titan.func_70097_a(DamageSource.func_76358_a(host.player()), 10.0F);
        float stunnedLoss = health - titan.func_110143_aJ();
        // Base damage 10 must cost more than 10 health; a cut to a fifth would have cost only 2.
        assertTrue(stunnedLoss > 10.0F, "doubled: " + stunnedLoss);
    }

    @Test
    void armoredPiglinTitanTakesAThirdAndHitsTwiceAsHard() {
        ExampleServer host = boot();
        EntityPiglinTitan titan = summon(host, "thetitans:piglin_titan", 300, 0, EntityPiglinTitan.class);
        EntityPiglinTitan other = summon(host, "thetitans:piglin_titan", 200, 0, EntityPiglinTitan.class);
        // Awake adults at full health: the summon makes a waiting titan, a baby one time in twenty
        for (EntityPiglinTitan piglin : List.of(titan, other)) {
            // Both titans are forced awake, adult and at full health, since a summon can leave a
            // titan waiting and one time in twenty makes a baby.
            piglin.setWaiting(false);
            piglin.setBaby(false);
            piglin.setTitanHealth(piglin.func_110138_aP());
        }
        float max = titan.func_110138_aP();
        // One above a quarter is not armored; a quarter is. For example, with max 400, health 101
        // is not armored and health 100 is.
        titan.setTitanHealth(max / 4.0F + 1.0F);
        assertFalse(titan.isArmored());
        titan.func_70097_a(DamageSource.field_76377_j, 90.0F);
        // The unarmored loss from a 90 hit, the baseline for the next two checks.
        float fullLoss = max / 4.0F + 1.0F - titan.func_110143_aJ();

        titan.setTitanHealth(max / 4.0F);
        assertTrue(titan.isArmored());
        titan.field_70172_ad = 0;
        titan.func_70097_a(DamageSource.field_76377_j, 90.0F);
        float armoredLoss = max / 4.0F - titan.func_110143_aJ();
        // The armored loss is a third of the baseline, within 0.01.
        assertEquals(fullLoss / 3.0F, armoredLoss, 0.01F);

        // A stun triples what reaches it
        titan.isStunned = true;
        // Health is reset to a quarter so the stunned hit starts where the armored one did; a
        // third tripled gives the full baseline.
        titan.setTitanHealth(max / 4.0F);
        titan.field_70172_ad = 0;
        titan.func_70097_a(DamageSource.field_76377_j, 90.0F);
        assertEquals(fullLoss, max / 4.0F - titan.func_110143_aJ(), 0.01F);

        // Armored, its own hits double
        titan.isStunned = false;
        // After that hit health is below a quarter, so the titan is still armored for its first
        // blow.
        assertTrue(titan.isArmored());
        float before = other.func_110143_aJ();
        titan.attackEntity(other, 100.0F);
        float armoredHit = before - other.func_110143_aJ();
        // Health is restored on the other titan, and the titan is healed to max so it is no longer
        // armored for the second blow.
        other.setTitanHealth(before);
        other.field_70172_ad = 0;
        titan.setTitanHealth(max);
        titan.attackEntity(other, 100.0F);
        // The unarmored blow costs half of the armored one.
        assertEquals(armoredHit / 2.0F, before - other.func_110143_aJ(), 0.01F);
    }

    @Test
    void cameraShakeReachesOnlyPlayersInRange() {
        ExampleServer host = boot();
        EntitySkullBoss boss = summon(host, "thetitans:skull_boss", 20, 0, EntitySkullBoss.class);
        // The shake amount in WorldUtil is static, so up to 40 decay steps clear any shake left
        // from earlier tests before measuring.
        for (int i = 0; i < 40 && WorldUtil.getIsscreenShakeAmount() > 0.0D; i++) WorldUtil.decayScreenShake(0.0D);
        boss.shakeNearbyPlayerCameras(100.0D);
        // The range is compared with the squared distance: a player 20 blocks away is at 400,
        // above 100 and below 1000.
        assertEquals(0.0D, WorldUtil.getIsscreenShakeAmount(), "20 blocks is beyond a range of 100 squared");
        boss.shakeNearbyPlayerCameras(1000.0D);
        assertTrue(WorldUtil.getIsscreenShakeAmount() > 0.0D);
    }
}
