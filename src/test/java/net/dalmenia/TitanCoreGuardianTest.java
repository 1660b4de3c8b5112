/*
 * Exercises titans, minions and wither turrets on a freshly booted example server per scenario.
 * Entities are summoned with the console helpers and run tick by tick, while tests watch animation
 * IDs, attack targets, health and which entities exist. Most waits poll with tickUntil up to a
 * limit instead of a fixed count. Back-to-back hits zero field_70172_ad so that each one
 * registers. Peaceful servers are used wherever spawned minions would disturb the counts or the
 * damage being measured.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.entity.monster.Zombie;
import net.dalmenia.damage.DamageSourceTitanAttack;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.entity.EntityWitherTurretGround;
import net.dalmenia.entity.EntityWitherTurretMortar;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.minion.EntityElderGuardianMinion;
import net.dalmenia.entity.minion.EntityGuardianMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanPart;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.util.AnimationUtils;

/**
 * The titan core: the guardian, elder guardian, breeze and creaking titans, their minions and the
 * wither turrets run from the start through the example console, and the rules they rest on.
 */
class TitanCoreGuardianTest {
    /**
     * Animation IDs compared with getAnimationID: 15 is the guardian titans' rise, 9 the creaking
     * titan's rise, 13 its broken protection and 14 its summoning. Each titan reaches 0 once its
     * opening animation ends.
     */
    private static final int GUARDIAN_SPAWN = 15;
    private static final int CREAKING_SPAWN = 9;
    private static final int CREAKING_BREAK_PROTECTION = 13;
    private static final int CREAKING_SUMMON = 14;

    /**
     * The buffer is never reset, so the text that list checks read holds all output since the
     * test's first boot.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Each call boots a separate server. The loop tests call it once per titan id so the two runs
     * share no entities.
     */
    private ExampleServer boot() {
        return ExampleServer.boot(new PrintStream(out, true));
    }

    /** Peaceful: no minions, so a titan's own rules can be watched alone. */
    private ExampleServer bootPeaceful() {
        ExampleServer host = boot();
        host.world().func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        return host;
    }

    /**
     * Ticks until a blow of the attacker has cost the player health. The player holds its ground, as
     * the blows would otherwise throw it out of the attacker's reach.
     */
    private static boolean hurtsPlayer(ExampleServer host, EntityLivingBase attacker, int limit) {
        EntityPlayerMP player = host.player();
        // x and z are captured once and the player is put back there each tick, keeping its
        // current height.
        double x = player.field_70165_t, z = player.field_70161_v;
        // A one-element array lets the lambda update the health seen on the previous tick.
        float[] last = {player.func_110143_aJ()};
        return tickUntil(host, limit, () -> {
            player.func_70634_a(x, player.field_70163_u, z);
            float now = player.func_110143_aJ();
            // A drop counts only when the attacker is the last mob to hurt the player, so damage
            // from any other source is ignored.
            boolean hit = now < last[0] && player.getLastHurtByMob() == attacker;
            last[0] = now;
            return hit;
        });
    }

    /**
     * Polls each tick, up to limit, until any minion of the given class names this titan as its
     * master.
     */
    private static <T extends IMinion> boolean callsMinions(ExampleServer host, EntityTitan titan, Class<T> minion, int limit) {
        return tickUntil(host, limit, () -> all(host, minion).stream().anyMatch(m -> m.getMaster() == titan));
    }

    /**
     * Resets health to max and zeroes field_70172_ad, then returns the healed health as the
     * baseline for measuring the next hit.
     */
    private static float heal(EntityTitan titan) {
        titan.setTitanHealth(titan.func_110138_aP());
        titan.field_70172_ad = 0;
        return titan.func_110143_aJ();
    }

    // The jobs, through the console.

    @Test
    void guardianTitansRiseThenFightThePlayerAndCallTheirMinions() {
        for (String id : new String[] {"thetitans:guardian_titan", "thetitans:elder_guardian_titan"}) {
            ExampleServer host = boot();
            EntityPlayerMP player = toughPlayer(host);
            // Summoned at x 12, z 0 relative to the player; it starts in its rise animation.
            EntityGuardianTitan titan = summon(host, id, 12, 0, EntityGuardianTitan.class);
            assertEquals(GUARDIAN_SPAWN, titan.getAnimationID());
            // An elder titan is matched with the elder minion class, the other with the plain one.
            Class<? extends EntityGuardianMinion> minion = titan.isElderTitan() ? EntityElderGuardianMinion.class : EntityGuardianMinion.class;
            // Watched each tick of the rise: the tick that ends it may already call one
            boolean[] calledWhileRising = {false};
            assertTrue(tickUntil(host, 260, () -> {
                calledWhileRising[0] |= titan.getAnimationID() == GUARDIAN_SPAWN && !all(host, minion).isEmpty();
                return titan.getAnimationID() != GUARDIAN_SPAWN;
            }), id + " rises");
            assertFalse(calledWhileRising[0], "no minions while it rises");
            assertSame(player, titan.func_70638_az());
            // It must call at least one minion of its own within 400 ticks after the rise.
            assertTrue(callsMinions(host, titan, minion, 400), id);
            // Every minion present matches the titan's elder flag, and none is of the TEMPLAR
            // type.
            assertTrue(all(host, minion).stream().allMatch(m -> m.isElderMinion() == titan.isElderTitan() && m.getMinionType() != EnumMinionType.TEMPLAR));
            assertTrue(hurtsPlayer(host, titan, 400), id + " hurts the player");
        }
    }

    @Test
    void breezeTitanTitanizesWhileItsTornadoHurtsThePlayerThenCallsItsMinions() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntityBreezeTitan titan = summon(host, "thetitans:breeze_titan", 12, 0, EntityBreezeTitan.class);
        // The breeze titan opens with its titanization instead of a rise, and hurts the player
        // within 60 ticks of it.
        assertEquals(EntityBreezeTitan.TITANIZATION, titan.getAnimationID());
        assertTrue(hurtsPlayer(host, titan, 60));
        assertSame(player, titan.func_70638_az());
        // The titanization may take up to 1250 ticks. No minion exists when it ends, and one must
        // appear within 400 ticks after.
        assertTrue(tickUntil(host, 1250, () -> titan.getAnimationID() != EntityBreezeTitan.TITANIZATION));
        assertTrue(all(host, EntityBreezeMinion.class).isEmpty(), "no minions in its titanization");
        assertTrue(callsMinions(host, titan, EntityBreezeMinion.class, 400));
    }

    @Test
    void breezeTitanEndsItsTitanizationShootsWindChargesAndDiesIntoOrbs() {
        // Peaceful, so no minions clutter the orb and wind-charge counts.
        ExampleServer host = bootPeaceful();
        toughPlayer(host);
        EntityBreezeTitan titan = summon(host, "thetitans:breeze_titan", 12, 0, EntityBreezeTitan.class);
        assertTrue(tickUntil(host, 1250, () -> titan.getAnimationID() == 0), "the titanization ends");
        // Once idle, it must fire at least one wind charge within 200 ticks.
        assertTrue(tickUntil(host, 200, () -> !all(host, EntityTitanWindCharge.class).isEmpty()), "it shoots");

        // The player is moved 200 blocks away so it cannot collect the orbs before they are
        // counted.
        host.player().func_70634_a(-200.0D, 4.0D, 0.0D);
        host.run("kill " + titan.func_145782_y());
        host.run("tick 1");
        // One tick after the kill the death animation is playing. With no orbs after 490 more
        // ticks and removal within 20 after that, the death lasts roughly 491 to 511 ticks.
        assertEquals(EntityBreezeTitan.DEATH, titan.getAnimationID());
        host.run("tick 490");
        assertTrue(all(host, EntityExperienceOrbTitan.class).isEmpty());
        assertTrue(tickUntil(host, 20, () -> titan.field_70128_L));
        // Exactly 20 orbs, and every part is dead along with the body.
        assertEquals(20, all(host, EntityExperienceOrbTitan.class).size());
        for (EntityTitanPart part : titan.getParts()) assertTrue(part.field_70128_L);
        host.run("list");
        // The listing shows the orb entity and an xp worth of 600.
        assertTrue(out.toString().contains("EntityExperienceOrbTitan at"));
        assertTrue(out.toString().contains("worth 600 xp"));
    }

    @Test
    void creakingTitanRisesFightsAndSummonsStrengthenedCreakingsThatDefendIt() {
        ExampleServer host = boot();
        EntityPlayerMP player = toughPlayer(host);
        EntityCreakingTitan titan = summon(host, "thetitans:creaking_titan", 12, 0, EntityCreakingTitan.class);
        assertEquals(CREAKING_SPAWN, titan.getAnimationID());
        assertTrue(tickUntil(host, 210, () -> titan.getAnimationID() != CREAKING_SPAWN));
        assertSame(player, titan.func_70638_az(), "the player is its target");

        // The summoning is one idle pick in twelve; played, it calls six strengthened creakings
        assertEquals(0, titan.getAnimationID());
        // sendPacket starts the summon animation directly instead of waiting for the random pick;
        // 80 ticks later six creakings have this titan as master.
        AnimationUtils.sendPacket(titan, CREAKING_SUMMON);
        host.run("tick 80");
        List<EntityStrengthenCreaking> creakings = all(host, EntityStrengthenCreaking.class);
        assertEquals(6, creakings.stream().filter(m -> m.getMaster() == titan).count());
        // They never pick a player themselves; a player who hurts their master becomes their target
        for (EntityStrengthenCreaking creaking : creakings) creaking.func_70624_b(null);
        heal(titan);
        assertTrue(titan.func_70097_a(DamageSource.func_76365_a(player), 10.0F));
        assertTrue(creakings.stream().allMatch(m -> m.func_70638_az() == player));

        // Finally, it must land a blow on the player within 300 ticks.
        assertTrue(hurtsPlayer(host, titan, 300));
    }

    @Test
    void creakingTitanPassesOverItsOwnCreakingsToAMonsterBeside() {
        ExampleServer host = boot();
        // Its own creakings stand 2 blocks off at x 42 and 38, the zombie 20 blocks off at 60.
        // Even so, after one tick it has chosen the zombie.
        EntityCreakingTitan titan = summon(host, "thetitans:creaking_titan", 40, 0, EntityCreakingTitan.class);
        summon(host, "thetitans:strengthen_creaking", 42, 0, EntityStrengthenCreaking.class);
        summon(host, "thetitans:strengthen_creaking", 38, 2, EntityStrengthenCreaking.class);
        Zombie zombie = summon(host, "minecraft:zombie", 60, 0, Zombie.class);
        host.run("tick 1");
        assertSame(zombie, titan.func_70638_az());
        // it rises for 210 ticks first
        assertTrue(tickUntil(host, 400, () -> zombie.func_110143_aJ() < 20.0F));
    }

    @Test
    void guardianTitansKilledPlayTheirDeathAndLeaveTheirLootOnce() {
        for (String id : new String[] {"thetitans:guardian_titan", "thetitans:elder_guardian_titan"}) {
            ExampleServer host = bootPeaceful();
            // Peaceful, so the only EntityItem entities are the titan's loot.
            EntityGuardianTitan titan = summon(host, id, 12, 0, EntityGuardianTitan.class);
            assertTrue(tickUntil(host, 260, () -> titan.getAnimationID() == 0));
            // out of reach of the orbs
            host.player().func_70634_a(-200.0D, 4.0D, 0.0D);
            host.run("kill " + titan.func_145782_y());
            host.run("tick 1");
            assertEquals(EntityGuardianTitan.DEATH, titan.getAnimationID());
            // It is still alive 701 ticks after the kill, with nothing dropped. It must be removed
            // within 60 more ticks, and loot is counted 40 ticks after removal.
            host.run("tick 700");
            assertFalse(titan.field_70128_L, "the death plays 740 ticks");
            assertTrue(all(host, EntityItem.class).isEmpty());
            assertTrue(tickUntil(host, 60, () -> titan.field_70128_L));
            host.run("tick 40");
            // Sums each orb's Count tag from its saved NBT: 24000 for the elder titan and 12000
            // for the other. They drop 5 and 3 items respectively.
            int xp = 0;
            for (EntityExperienceOrbTitan orb : all(host, EntityExperienceOrbTitan.class)) {
                NBTTagCompound tag = new NBTTagCompound();
                orb.func_70014_b(tag);
                xp += tag.func_74762_e("Count");
            }
            assertEquals(titan.isElderTitan() ? 24000 : 12000, xp);
            assertEquals(titan.isElderTitan() ? 5 : 3, all(host, EntityItem.class).size());
            for (EntityTitanPart part : titan.getParts()) assertTrue(part.field_70128_L);
        }
    }

    @Test
    void creakingTitanBrokenAtTheHeartThenKilledLeavesItsLoot() {
        ExampleServer host = bootPeaceful();
        toughPlayer(host);
        EntityCreakingTitan titan = summon(host, "thetitans:creaking_titan", 12, 0, EntityCreakingTitan.class);
        // Part index 4 is the heart, which takes the protection-breaking hits.
        EntityTitanPart heart = titan.getParts()[4];
        host.run("give thetitans:ultima_blade");
        // 205 ticks is just short of the 210-tick rise, and each pass of the loop below adds 11
        // more before attacking.
        host.run("tick 205");
        // The kill command's damage is capped like any other
        host.run("kill " + titan.func_145782_y());
        assertTrue(titan.func_70089_S());
        // Up to ten console attacks on the heart, 11 ticks apart, stopping as soon as the
        // protection is broken.
        for (int i = 0; i < 10 && titan.getAnimationID() != CREAKING_BREAK_PROTECTION; i++) {
            host.run("tick 11");
            host.run("attack " + heart.func_145782_y());
        }
        assertEquals(CREAKING_BREAK_PROTECTION, titan.getAnimationID());
        host.run("tick 11");
        host.player().func_70634_a(-200.0D, 4.0D, 0.0D);
        // With the protection broken, the kill is no longer capped, so the titan enters death
        // animation 8.
        host.run("kill " + titan.func_145782_y());
        host.run("tick 1");
        assertEquals(8, titan.getAnimationID(), "the death animation");
        // It is removed within 720 ticks, leaving 20 orbs and at least 26 item piles.
        assertTrue(tickUntil(host, 720, () -> titan.field_70128_L));
        List<EntityExperienceOrbTitan> orbs = all(host, EntityExperienceOrbTitan.class);
        assertEquals(20, orbs.size());
        List<EntityItemTitan> items = all(host, EntityItemTitan.class);
        assertTrue(items.size() >= 26, "piles: " + items.size());
        // each pile holds its own stack of the count
        assertTrue(items.stream().allMatch(i -> i.func_92059_d().func_190916_E() <= 64));
        // Counts taken 20 ticks after removal must equal those at removal.
        host.run("tick 20");
        assertEquals(20, all(host, EntityExperienceOrbTitan.class).size(), "the loot drops once");
        assertEquals(items.size(), all(host, EntityItemTitan.class).size());
        host.run("list");
        // The listing reports 42000 xp for the orbs and a pile of 64 diamonds.
        assertTrue(out.toString().contains("worth 42000 xp"));
        assertTrue(out.toString().contains("holding 64 minecraft:diamond"));
    }

    @Test
    void minionsAdoptATitanInRangeFollowItAndTurnOnItsAttacker() {
        ExampleServer host = bootPeaceful();
        EntityGuardianTitan guardian = summon(host, "thetitans:guardian_titan", 12, 0, EntityGuardianTitan.class);
        // The guardian minion starts 70 blocks from the titan and still takes it as master within
        // 20 ticks. The elder minion 20 blocks off does not, because this guardian titan is not
        // elder.
        EntityGuardianMinion guardianMinion = summon(host, "thetitans:guardian_minion", 12, 70, EntityGuardianMinion.class);
        EntityElderGuardianMinion elderMinion = summon(host, "thetitans:elder_guardian_minion", 12, -20, EntityElderGuardianMinion.class);
        assertTrue(tickUntil(host, 20, () -> guardianMinion.getMaster() == guardian));
        assertTrue(elderMinion.getMaster() == null, "an elder minion serves only an elder titan");
        // Beyond 48 blocks it heads back to its master, between the strolls of its wander goal
        assertTrue(tickUntil(host, 2500, () -> guardianMinion.func_70068_e(guardian) < 49.0D * 49.0D), "it follows its master");

        // A breeze titan at x 300 gets its own minion at 30 blocks. When an iron golem's hit lands
        // on the titan, that minion targets the golem at once.
        EntityBreezeTitan breeze = summon(host, "thetitans:breeze_titan", 300, 0, EntityBreezeTitan.class);
        EntityBreezeMinion breezeMinion = summon(host, "thetitans:breeze_minion", 300, 30, EntityBreezeMinion.class);
        assertTrue(tickUntil(host, 20, () -> breezeMinion.getMaster() == breeze));
        EntityLivingBase golem = summon(host, "minecraft:iron_golem", 330, 0, EntityLivingBase.class);
        assertTrue(breeze.func_70097_a(DamageSource.func_76358_a(golem), 10.0F));
        assertSame(golem, breezeMinion.func_70638_az());

        // The guardian's hit waits for its rise to end, because a rising titan takes no damage.
        // Its minion then turns on the second golem.
        assertTrue(tickUntil(host, 260, () -> guardian.getAnimationID() != GUARDIAN_SPAWN));
        EntityLivingBase other = summon(host, "minecraft:iron_golem", 40, 0, EntityLivingBase.class);
        guardian.func_70097_a(DamageSource.func_76358_a(other), 10.0F);
        assertSame(other, guardianMinion.func_70638_az());
    }

    @Test
    void witherTurretsBesideATitanFireSkullsThatHurtIt() {
        ExampleServer host = bootPeaceful();
        EntityBreezeTitan titan = summon(host, "thetitans:breeze_titan", 12, 0, EntityBreezeTitan.class);
        EntityWitherTurretGround ground = summon(host, "thetitans:wither_turret_ground", 2, 8, EntityWitherTurretGround.class);
        EntityWitherTurretMortar mortar = summon(host, "thetitans:wither_turret_mortar", 2, -8, EntityWitherTurretMortar.class);
        float max = titan.func_110138_aP();
        boolean[] hurt = {false};
        // Skulls are gathered into a set on every tick, since any of them may be gone by the end.
        // The predicate always returns false, so all 100 ticks run and the result is ignored.
        Set<EntityMortarWitherSkull> skulls = new HashSet<>();
        tickUntil(host, 100, () -> {
            skulls.addAll(all(host, EntityMortarWitherSkull.class));
            // The flag stays set once health is below max while the last mob to hurt the titan is
            // a turret.
            hurt[0] |= titan.func_110143_aJ() < max && titan.getLastHurtByMob() instanceof EntityWitherTurret;
            return false;
        });
        assertSame(titan, ground.func_70638_az());
        assertSame(titan, mortar.func_70638_az());
        // Each turret is field_70235_a of at least one collected skull.
        assertTrue(skulls.stream().anyMatch(s -> s.field_70235_a == ground));
        assertTrue(skulls.stream().anyMatch(s -> s.field_70235_a == mortar));
        assertTrue(hurt[0], "a skull hurt the titan");
    }

    // The rules the jobs rest on.

    @Test
    void titansTakeNoDamageWhileTheyRise() {
        ExampleServer host = bootPeaceful();
        EntityGuardianTitan guardian = summon(host, "thetitans:guardian_titan", 12, 0, EntityGuardianTitan.class);
        EntityCreakingTitan creaking = summon(host, "thetitans:creaking_titan", 60, 0, EntityCreakingTitan.class);
        // Both are still rising five ticks in. Console kills and 500-point titan-weapon hits all
        // leave their health at max.
        host.run("tick 5");
        host.run("kill " + guardian.func_145782_y());
        host.run("kill " + creaking.func_145782_y());
        // A titan weapon's swing hurts a titan through hurt, which keeps the same rules
        assertFalse(guardian.hurt(new DamageSourceTitanAttack(host.player()), 500.0F));
        assertFalse(creaking.hurt(new DamageSourceTitanAttack(host.player()), 500.0F));
        assertEquals(guardian.func_110138_aP(), guardian.func_110143_aJ());
        assertEquals(creaking.func_110138_aP(), creaking.func_110143_aJ());

        // After both rises end, healed, a 100-point hit lands on each: one through func_70097_a,
        // the other through hurt.
        assertTrue(tickUntil(host, 260, () -> guardian.getAnimationID() != GUARDIAN_SPAWN && creaking.getAnimationID() != CREAKING_SPAWN));
        heal(guardian);
        heal(creaking);
        assertTrue(guardian.func_70097_a(DamageSource.field_76377_j, 100.0F));
        assertTrue(creaking.hurt(new DamageSourceTitanAttack(host.player()), 100.0F));
        assertTrue(guardian.func_110143_aJ() < guardian.func_110138_aP());
        assertTrue(creaking.func_110143_aJ() < creaking.func_110138_aP());
    }

    @Test
    void partsHandTheirHitsToTheTitanWhichWeighsThem() {
        ExampleServer host = bootPeaceful();
        EntityGuardianTitan guardian = summon(host, "thetitans:guardian_titan", 12, 0, EntityGuardianTitan.class);
        EntityBreezeTitan breeze = summon(host, "thetitans:breeze_titan", 200, 0, EntityBreezeTitan.class);
        tickUntil(host, 260, () -> guardian.getAnimationID() == 0);
        // The void's damage skips armour, so what reaches the health is what the titan passed on
        DamageSource plain = DamageSource.field_76380_i;

        // Trace: the body passes 100 on as 100, while the eyes and the breeze's blaze head each
        // pass on 200.
        float health = heal(guardian);
        assertTrue(guardian.body.func_70097_a(plain, 100.0F));
        assertEquals(100.0F, health - guardian.func_110143_aJ(), 0.01F);
        health = heal(guardian);
        assertTrue(guardian.eyes.func_70097_a(plain, 100.0F));
        assertEquals(200.0F, health - guardian.func_110143_aJ(), 0.01F, "the eyes take double");

        health = heal(breeze);
        assertTrue(breeze.blazeHead.func_70097_a(plain, 100.0F));
        assertEquals(200.0F, health - breeze.func_110143_aJ(), 0.01F, "the blaze head takes double");
        // Nothing but a living thing hurts the breeze titan directly: a thrown charge is deflected
        health = heal(breeze);
        // The charge is thrown by the player, yet the body refuses the hit and health stays as
        // healed.
        EntityTitanWindCharge charge = new EntityTitanWindCharge(host.world(), host.player());
        assertFalse(breeze.body.func_70097_a(DamageSource.func_76356_a(charge, host.player()), 100.0F));
        assertEquals(health, breeze.func_110143_aJ());

        // A player's blow on a part, from the console, is cut to a fifth like any of its blows
        health = heal(guardian);
        host.run("attack " + guardian.eyes.func_145782_y());
        assertTrue(guardian.func_110143_aJ() < health);
        assertTrue(health - guardian.func_110143_aJ() < 1.0F);
    }

    @Test
    void guardianTitanIsStunnedByTheThirdTitanProjectileHit() {
        ExampleServer host = bootPeaceful();
        EntityGuardianTitan titan = summon(host, "thetitans:guardian_titan", 12, 0, EntityGuardianTitan.class);
        tickUntil(host, 260, () -> titan.getAnimationID() == 0);
        // A projectile source with no shooter, beside a plain player source for comparison.
        EntityTitanWindCharge charge = new EntityTitanWindCharge(host.world(), host.player());
        DamageSource projectile = DamageSource.func_76356_a(charge, null);
        DamageSource player = DamageSource.func_76365_a(host.player());

        // A hit on the eyes, which the part hands to the titan, counts once
        titan.eyes.func_70097_a(projectile, 5.0F);
        titan.field_70172_ad = 0;
        // Two eye hits make two counts.
        titan.eyes.func_70097_a(projectile, 5.0F);
        // Nor a plain hit, nor a projectile hit under 1, counts
        titan.field_70172_ad = 0;
        titan.func_70097_a(player, 5.0F);
        titan.func_70097_a(projectile, 0.5F);
        // After two counting hits it is still idle with armour 18.
        assertEquals(0, titan.getAnimationID());
        assertEquals(18, titan.func_70658_aO());
        float health = heal(titan);
        titan.func_70097_a(player, 100.0F);
        // guarded holds what a 100-point player hit costs while unstunned.
        float guarded = health - titan.func_110143_aJ();

        titan.field_70172_ad = 0;
        // The third counting projectile hit starts the stun.
        titan.func_70097_a(projectile, 5.0F);
        assertEquals(EntityGuardianTitan.STUN, titan.getAnimationID());
        assertEquals(0, titan.func_70658_aO(), "stunned, it has no armour");
        health = heal(titan);
        titan.func_70097_a(player, 100.0F);
        assertEquals(100.0F, health - titan.func_110143_aJ(), 0.01F, "nor is the player's hit cut");
        // Worked: a fifth of 100 is 20, and armour 18 lowers that further, so guarded falls under
        // 20.
        assertTrue(guarded < 20.0F, "unstunned, a fifth less its armour: " + guarded);

        // Still stunned after 340 ticks and over within 20 more, after which armour is back to 18.
        host.run("tick 340");
        assertEquals(EntityGuardianTitan.STUN, titan.getAnimationID());
        assertTrue(tickUntil(host, 20, () -> titan.getAnimationID() != EntityGuardianTitan.STUN), "the stun lasts 350 ticks");
        assertEquals(18, titan.func_70658_aO());
    }

    @Test
    void creakingTitanCapsItsDamageUntilTenHeavyHeartHitsBreakItsProtection() {
        ExampleServer host = bootPeaceful();
        EntityCreakingTitan titan = summon(host, "thetitans:creaking_titan", 12, 0, EntityCreakingTitan.class);
        tickUntil(host, 210, () -> titan.getAnimationID() == 0);
        // Part index 4 is the heart, the only part whose hits count toward the break.
        EntityTitanPart heart = titan.getParts()[4];
        DamageSource plain = DamageSource.field_76380_i;

        float health = heal(titan);
        // A 5000-point void hit costs exactly 500.
        titan.func_70097_a(plain, 5000.0F);
        assertEquals(500.0F, health - titan.func_110143_aJ(), 0.01F, "capped at 500");
        // Light heart hits and blows elsewhere don't count
        for (int i = 0; i < 12; i++) {
            titan.field_70172_ad = 0;
            // 499 is one short of the 500 cap, so a heart hit must reach the cap itself to count.
            heart.func_70097_a(plain, 499.0F);
            titan.field_70172_ad = 0;
            titan.getParts()[1].func_70097_a(plain, 600.0F);
        }
        // Nine hits of exactly 500 leave it idle and the tenth breaks the protection, so ten
        // counting hits are needed.
        for (int i = 0; i < 9; i++) {
            titan.field_70172_ad = 0;
            heart.func_70097_a(plain, 500.0F);
        }
        assertEquals(0, titan.getAnimationID());
        titan.field_70172_ad = 0;
        heart.func_70097_a(plain, 500.0F);
        assertEquals(CREAKING_BREAK_PROTECTION, titan.getAnimationID());
        // Armour reads 0 only after a tick has run.
        host.run("tick 1");
        assertEquals(0, titan.func_70658_aO());
        health = heal(titan);
        titan.func_70097_a(plain, 5000.0F);
        assertEquals(5000.0F, health - titan.func_110143_aJ(), 0.01F, "uncapped while broken");

        // Still broken after 590 ticks and whole within 20 more, with armour 30 and the 500 cap
        // back.
        host.run("tick 590");
        assertEquals(CREAKING_BREAK_PROTECTION, titan.getAnimationID());
        assertTrue(tickUntil(host, 20, () -> titan.getAnimationID() != CREAKING_BREAK_PROTECTION), "the break lasts 600 ticks");
        assertEquals(30, titan.func_70658_aO());
        health = heal(titan);
        titan.func_70097_a(plain, 5000.0F);
        assertEquals(500.0F, health - titan.func_110143_aJ(), 0.01F, "capped again");
    }
}
