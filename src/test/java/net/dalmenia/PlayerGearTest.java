/*
 * Boots a fresh example server before each test and exercises the mod's player items. These cover
 * weapons, armour sets, bows, food, crops, growth serum, eggs, turrets, blocks and dimension
 * items, first through console commands, then through direct calls that pin down the numbers. run
 * returns only the text that one command printed, by slicing the shared buffer from its size
 * before the command. newest scans the entity list from the end for the latest entity of a type.
 * all keeps only entities not flagged by field_70128_L. wear equips armour from the hand and ticks
 * once.
 */
package net.dalmenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.entity.EntityWitherTurretGround;
import net.dalmenia.entity.EntityWitherTurretMortar;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.example.ExampleServer;
import net.dalmenia.loader.TheTitansNeoBlocks;
import net.dalmenia.loader.TheTitansNeoItems;

/** The player's gear: each job from the console, then the rules they rest on. */
class PlayerGearTest {
    /**
     * The buffer is shared by every command in a test; run reads only what was added after its own
     * starting size.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ExampleServer host;

    @BeforeEach
    void boot() {
        // The server is booted anew before each test, so the player's gear, creative mode or
        // dimension from one test do not carry into the next.
        host = ExampleServer.boot(new PrintStream(out, true));
    }

    /**
     * With 120 characters already printed, run("inv") returns only what follows position 120,
     * which is the inventory report.
     */
    private String run(String line) {
        int from = out.size();
        host.run(line);
        return out.toString().substring(from);
    }

    private EntityPlayerMP player() {
        return host.player();
    }

    /**
     * The command's answer must start with "Summoned", or the test fails naming the id. The entity
     * returned is the latest of the type in the list, not necessarily the first the command added.
     */
    private <T extends Entity> T summon(String id, double x, double y, double z, Class<T> type) {
        assertTrue(run("summon " + id + " " + x + " " + y + " " + z).startsWith("Summoned"), id);
        return newest(type);
    }

    /**
     * Scans from the end of the entity list, so among several matches the one added last wins;
     * returns null when none matches.
     */
    private <T> T newest(Class<T> type) {
        List<Entity> entities = host.world().field_72996_f;
        for (int i = entities.size() - 1; i >= 0; i--) if (type.isInstance(entities.get(i))) return type.cast(entities.get(i));
        return null;
    }

    /**
     * Entities flagged by field_70128_L are left out, so killed mobs still sitting in the list are
     * not counted.
     */
    private <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Entity e : host.world().field_72996_f) if (type.isInstance(e) && !e.field_70128_L) found.add(type.cast(e));
        return found;
    }

    /**
     * Stops as soon as the condition holds and checks it once more at the end, so a condition that
     * is already true costs no tick.
     */
    private boolean tickUntil(int max, BooleanSupplier done) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) host.server.tick();
        return done.getAsBoolean();
    }

    /**
     * True when any live item entity holds a stack of the given item.
     */
    private boolean dropped(Item item) {
        return all(EntityItem.class).stream().anyMatch(e -> e.func_92059_d().func_77973_b() == item);
    }

    /**
     * Looks only at the main inventory list field_70462_a, and counts a stack of the item only
     * when it is not empty.
     */
    private boolean carries(Item item) {
        return player().field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == item && !s.func_190926_b());
    }

    /**
     * The cast gives the newer block state type, which is what the crop blocks read their age
     * from.
     */
    private BlockState state(int x, int y, int z) {
        return (BlockState) host.world().func_180495_p(new BlockPos(x, y, z));
    }

    /**
     * The maximum health is raised first, because setting health is held to the current maximum.
     */
    private void toughen(EntityLivingBase living) {
        living.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E6D);
        living.func_70606_j(1.0E6F);
    }

    /**
     * Each piece is given into the hand and used in the air, and that use must succeed. The one
     * tick afterwards lets the worn set's effects apply before the caller checks them.
     */
    private void wear(String... pieces) {
        for (String piece : pieces) {
            run("give thetitans:" + piece);
            assertTrue(run("use").contains("in the air: SUCCESS"), piece);
        }
        run("tick 1");
    }

    // Jobs, from the console

    @Test
    void anEmptyHandAndAnUnknownIdAnswerAsTheGameDoes() {
        // An unknown id is refused with the game's message, and using an empty hand passes.
        assertTrue(run("give thetitans:no_such_item").contains("There is no such item with name thetitans:no_such_item"));
        assertTrue(run("use").contains("Used nothing in the air: PASS"));
        assertTrue(run("give thetitans:harcadium_sword").contains("Given [thetitans:harcadium_sword] * 1 to Player"));
        // Three serums stack in the main hand and show that way in inv.
        run("give thetitans:growth_serum 3");
        assertEquals(3, player().func_184614_ca().func_190916_E());
        assertTrue(run("inv").contains("Main hand: 3 thetitans:growth_serum"));
    }

    @Test
    void eachSwordToolAndSpecialWeaponHurtsATitanAndAPlainMob() {
        // The player is toughened so it survives return blows through all nineteen weapons.
        toughen(player());
        String[] weapons = {"obsidian_sword", "steel_sword", "harcadium_sword", "void_sword", "adminium_sword", "ultima_blade", "optima_axe",
                "harcadium_axe", "harcadium_hoe", "harcadium_pickaxe", "harcadium_shovel", "void_axe", "void_hoe", "void_pickaxe", "void_shovel",
                "adminium_axe", "adminium_hoe", "adminium_pickaxe", "adminium_shovel"};
        for (String weapon : weapons) {
            // Each round gets a new, woken spider titan 9 blocks ahead and a zombie 2 blocks
            // ahead; the weapon just given is what the attacks use.
            EntitySpiderTitan titan = summon("thetitans:spider_titan", 0.5, 4, 9, EntitySpiderTitan.class);
            titan.setWaiting(false);
            Zombie zombie = summon("minecraft:zombie", 0.5, 4, 2, Zombie.class);
            run("give thetitans:" + weapon);
            run("attack " + titan.func_145782_y());
            assertTrue(titan.func_110143_aJ() < titan.func_110138_aP(), weapon + " against a titan");
            run("attack " + zombie.func_145782_y());
            assertTrue(zombie.func_110143_aJ() < 20.0F, weapon + " against a zombie");
            // Both targets are killed at the end of each round, so the next round's newest lookups
            // find the new ones.
            run("kill " + titan.func_145782_y());
            run("kill " + zombie.func_145782_y());
        }
    }

    @Test
    void theChargeDashLaunchesOnReleaseAndHitsOnTheWay() {
        Zombie zombie = summon("minecraft:zombie", 0.5, 4, 5, Zombie.class);
        run("give thetitans:harcadium_sword");
        // Using the sword starts a draw of up to 72000 ticks. Released after 20 ticks, it sets z
        // motion to 4, and the zombie 5 blocks ahead dies on the way.
        assertTrue(run("use").contains("SUCCESS (in use, 72000 ticks to go)"));
        run("tick 20");
        assertTrue(run("release").contains("Released [thetitans:harcadium_sword] after 20 ticks"));
        assertEquals(4.0D, player().field_70179_y, 1.0E-6D);
        assertFalse(zombie.func_70089_S());
        assertFalse(player().func_184587_cr());
        // The dash counts its uses in the player's entity data under TheTitansChargeFlight, and
        // reads one after this first dash.
        assertEquals(1, player().getEntityData().func_74775_l("TheTitansChargeFlight").func_74762_e("Uses"));
        // Three more ticks at about 4 a tick carry the player past z 12, so the dash keeps going
        // after leaving the ground.
        run("tick 3");
        assertTrue(player().field_70161_v > 12.0D, "a dash released on the ground keeps going: z " + player().field_70161_v);
    }

    @Test
    void aSecondDashWeaponInTheInventoryLeavesTheDashGoing() {
        // The steel sword is given first, so the harcadium sword is the one drawn. The dash must
        // still carry the player past z 12 with another dash weapon in the inventory.
        run("give thetitans:steel_sword");
        run("give thetitans:harcadium_sword");
        run("use");
        run("tick 20");
        run("release");
        run("tick 3");
        assertTrue(player().field_70161_v > 12.0D, "z " + player().field_70161_v);
    }

    @Test
    void oneUltimaBladeSwingHitsAMobOnce() {
        // One attack and one tick must leave the zombie short of z 20, which a knockback for each
        // overlapping hit box would carry it past.
        Zombie zombie = summon("minecraft:zombie", 0.5, 4, 5, Zombie.class);
        run("give thetitans:ultima_blade");
        run("attack " + zombie.func_145782_y());
        run("tick 1");
        assertTrue(zombie.field_70161_v < 20.0D, "knocked back once, not once per overlapping box: z " + zombie.field_70161_v);
    }

    @Test
    void aWornArmourSetShowsInInvAndCutsATitansHit() {
        // With all four void pieces worn, inv shows them along with 1220 max health, 800
        // absorption, armour 50 and titan resistance 50. It also shows the set's water breathing,
        // resistance 4 and speed effects.
        wear("void_helmet", "void_chestplate", "void_leggings", "void_boots");
        String inv = run("inv");
        assertTrue(inv.contains("Armour: head 1 thetitans:void_helmet, chest 1 thetitans:void_chestplate, legs 1 thetitans:void_leggings, feet 1 thetitans:void_boots"), inv);
        assertTrue(inv.contains("/1220.0, absorption 800.0, armour 50, titan resistance 50.0"), inv);
        assertTrue(inv.contains("minecraft:water_breathing 1") && inv.contains("minecraft:resistance 4") && inv.contains("minecraft:speed 20"), inv);
        EntityZombieTitan titan = summon("thetitans:zombie_titan", 0.5, 4, 40, EntityZombieTitan.class);
        EntityPlayerMP player = player();
        // Health and absorption are summed, so the loss counts whatever either one takes.
        float before = player.func_110143_aJ() + player.func_110139_bj();
        titan.attackEntity(player, 1000.0F);
        // mid titan on void armour: 300, soft-capped to 249; Resistance IV leaves a fifth, which the absorption takes
        assertEquals(49.8F, before - player.func_110143_aJ() - player.func_110139_bj(), 0.01F);
        assertEquals(750.2F, player.func_110139_bj(), 0.01F);
    }

    @Test
    void theHarcadiumBowAndTheStrayTitanBowFireTheirArrows() {
        Zombie first = summon("minecraft:zombie", 0.5, 4, 9, Zombie.class);
        // Two arrows are given for the two bows. Each use names a zombie 9 blocks ahead and still
        // answers in the air.
        run("give thetitans:harcadium_arrow 2");
        run("give thetitans:harcadium_bow");
        assertTrue(run("use " + first.func_145782_y()).contains("in the air: SUCCESS (in use"));
        run("tick 20");
        run("release");
        assertNotNull(newest(EntityHarcadiumArrow.class));
        // The harcadium arrow must kill the first zombie within 20 ticks.
        assertTrue(tickUntil(20, () -> !first.func_70089_S()));
        Zombie second = summon("minecraft:zombie", 0.5, 4, 9, Zombie.class);
        // The second zombie is toughened so it survives the hit and its slowness can be checked.
        toughen(second);
        run("give thetitans:stray_titan_bow");
        run("use " + second.func_145782_y());
        run("tick 20");
        run("release");
        assertNotNull(newest(EntityTitanArrowSlowing.class));
        assertTrue(tickUntil(20, () -> second.func_70644_a(MobEffects.field_76421_d)));
        // No harcadium arrow is left, so the stray titan bow drew on the same arrows as the
        // harcadium bow.
        assertFalse(carries(TheTitansNeoItems.HARCADIUM_ARROW.get()), "each shot took one arrow");
    }

    @Test
    void theMalgrumFruitIsEatenOverItsUseTime() {
        run("give thetitans:malgrum_fruit");
        // The fruit takes 32 ticks: after 31 it is still in the hand, and at 32 it is eaten. That
        // leaves 28 max health, 16 absorption, regeneration 3 for 300 ticks and night vision.
        assertTrue(run("use").contains("(in use, 32 ticks to go)"));
        run("tick 31");
        assertSame(TheTitansNeoItems.MALGRUM_FRUIT.get(), player().func_184614_ca().func_77973_b());
        run("tick 1");
        String inv = run("inv");
        assertTrue(inv.contains("Main hand: nothing") && inv.contains("/28.0, absorption 16.0"), inv);
        assertTrue(inv.contains("minecraft:regeneration 3 (300 ticks)") && inv.contains("minecraft:night_vision 1"), inv);
    }

    @Test
    void seedsPlantedOnFarmlandGrowIntoCropsThatAreHarvested() {
        // Eighteen farmland go down as two 3×3 patches on the stone at y 3, centred on x 4 and x
        // −4 at z 4. The farmland sits at y 4 and the crops at y 5.
        run("give minecraft:farmland 18");
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                run("use " + (4 + x) + " 3 " + (4 + z));
                run("use " + (-4 + x) + " 3 " + (4 + z));
            }
        }
        run("give thetitans:malgrum_seeds");
        assertTrue(run("use 4 4 4").contains("on minecraft:farmland at 4 4 4: SUCCESS"));
        run("give thetitans:pleasant_blade_seed");
        assertTrue(run("use -4 4 4").contains("SUCCESS"));
        CropBlock malgrum = (CropBlock) TheTitansNeoBlocks.MALGRUM_CROP.get();
        CropBlock pleasant = (CropBlock) TheTitansNeoBlocks.PLEASANT_BLADE_CROP.get();
        assertEquals(0, malgrum.m_52305_(state(4, 5, 4)));
        // Seeding the world's random with 8 makes the growth rolls the same on each run. Both
        // crops get up to 400000 ticks to reach age 7.
        host.world().field_73012_v.setSeed(8L);
        assertTrue(tickUntil(400000, () -> malgrum.m_52305_(state(4, 5, 4)) == 7 && pleasant.m_52305_(state(-4, 5, 4)) == 7));
        // Using the ripe pleasant blade crop drops a flower and sets the crop back to age 6, while
        // breaking the malgrum crop drops seeds.
        assertTrue(run("use -4 5 4").contains("on thetitans:pleasant_blade_crop{age=7} at -4 5 4: SUCCESS"));
        assertTrue(dropped(TheTitansNeoItems.PLEASANT_BLADE_FLOWER.get()));
        assertEquals(6, pleasant.m_52305_(state(-4, 5, 4)));
        assertTrue(run("break 4 5 4").contains("Broke thetitans:malgrum_crop"));
        assertTrue(dropped(TheTitansNeoBlocks.MALGRUM_SEEDS.get()));
    }

    @Test
    void growthSerumTurnsAVanillaMobIntoItsTitanAndHealsATitan() {
        // The serum used on the zombie 6 blocks ahead passes as an entity interaction and succeeds
        // thrown in the air. Within 10 ticks the zombie becomes a woken zombie titan at the same
        // z.
        Zombie zombie = summon("minecraft:zombie", 0.5, 4, 6, Zombie.class);
        run("give thetitans:growth_serum 2");
        assertTrue(run("use " + zombie.func_145782_y()).contains(": PASS, in the air: SUCCESS"));
        assertTrue(tickUntil(10, () -> !zombie.func_70089_S()));
        EntityZombieTitan titan = newest(EntityZombieTitan.class);
        assertNotNull(titan);
        assertEquals(6.0D, titan.field_70161_v, 0.01D);
        assertFalse(titan.getWaiting());
        // The spider titan is held at 1000 health, 30 blocks behind, so the serum's heal can be
        // read.
        EntitySpiderTitan spider = summon("thetitans:spider_titan", 0.5, 4, -30, EntitySpiderTitan.class);
        spider.func_70606_j(1000.0F);
        // the new titan's blows throw the player about: it throws from a standstill, clear of that titan
        EntityPlayerMP player = player();
        player.func_70634_a(0.5D, 4.0D, -10.0D);
        player.field_70159_w = player.field_70181_x = player.field_70179_y = 0.0D;
        run("use " + spider.func_145782_y());
        // The heal must come within 20 ticks: 1000 rising to about 1050, within 1, is a heal of
        // 50.
        assertTrue(tickUntil(20, () -> spider.func_110143_aJ() > 1000.0F));
        assertEquals(1050.0F, spider.func_110143_aJ(), 1.0F);
    }

    @Test
    void aTitanEggAndAMinionEggUsedOnTheGroundSpawnThem() {
        run("give thetitans:spawn_egg_spider_titan");
        // Used on the block at y 3, the egg spawns the titan at the centre of the block above (x
        // 6.5, y 4) at full health, and leaves the hand empty.
        assertTrue(run("use 6 3 -8").contains("SUCCESS"));
        EntitySpiderTitan titan = newest(EntitySpiderTitan.class);
        assertEquals(6.5D, titan.field_70165_t, 1.0E-6D);
        assertEquals(4.0D, titan.field_70163_u, 1.0E-6D);
        assertEquals(titan.func_110138_aP(), titan.func_110143_aJ());
        assertTrue(player().func_184614_ca().func_190926_b());
        run("give thetitans:spawn_egg_breeze_minion");
        assertTrue(run("use -6 3 -8").contains("SUCCESS"));
        // The minion egg may bring companions, so the loyalist, type 0, is picked; it stands at x
        // −5.5 at full health.
        EntityBreezeMinion minion = all(EntityBreezeMinion.class).stream().filter(m -> m.getMinionTypeInt() == 0).findFirst().orElseThrow();
        assertEquals(-5.5D, minion.field_70165_t, 1.0E-6D);
        assertEquals(minion.func_110138_aP(), minion.func_110143_aJ());
    }

    @Test
    void bothTurretItemsPlaceTheirTurretsWhichFire() {
        run("give thetitans:wither_turret_ground");
        // Placed on the blocks at x −6 and 6, the turrets land at block centres at y 4, such as x
        // −5.5, and both are flagged as player-made.
        assertTrue(run("use -6 3 0").contains("SUCCESS"));
        run("give thetitans:wither_turret_mortar");
        assertTrue(run("use 6 3 0").contains("SUCCESS"));
        EntityWitherTurretGround ground = newest(EntityWitherTurretGround.class);
        EntityWitherTurretMortar mortar = newest(EntityWitherTurretMortar.class);
        assertEquals(-5.5D, ground.field_70165_t, 1.0E-6D);
        assertEquals(4.0D, mortar.field_70163_u, 1.0E-6D);
        assertTrue(ground.isPlayerCreated() && mortar.isPlayerCreated());
        // the ground turret aims high: a titan is what both take on; placed facing south, they look for it ahead,
        // where it is summoned beside the player and wakes
        summon("thetitans:zombie_titan", 0.5, 4, 14, EntityZombieTitan.class);
        Set<Entity> shooters = new HashSet<>();
        // On each tick, every live mortar skull's field_70235_a entity is added to the set until
        // both turrets have appeared. The assertion after up to 600 ticks prints the set if they
        // have not.
        tickUntil(600, () -> {
            for (EntityMortarWitherSkull skull : all(EntityMortarWitherSkull.class)) shooters.add(skull.field_70235_a);
            return shooters.contains(ground) && shooters.contains(mortar);
        });
        assertTrue(shooters.contains(ground) && shooters.contains(mortar), shooters.toString());
    }

    @Test
    void theDimensionItemsAnswerOutsideTheEnd() {
        run("give thetitans:rng_relinquisher");
        // Outside the End, both items answer the player with their ".other" message key.
        assertTrue(run("use").contains("[to Player] item.thetitans.rng_relinquisher.other"));
        run("give thetitans:creepy_wither_doll");
        assertTrue(run("use").contains("[to Player] item.thetitans.creepy_wither_doll.other"));
    }

    @Test
    void harcadiumAndVoidBlocksArePlacedAndBrokenTheVoidBlockExploding() {
        run("give thetitans:harcadium_block");
        // The block goes on top of the one used, at y 4, and breaking it drops its block item.
        assertTrue(run("use 0 3 -3").contains("SUCCESS"));
        assertSame(TheTitansNeoBlocks.HARCADIUM_BLOCK.get(), state(0, 4, -3).func_177230_c());
        assertTrue(run("break 0 4 -3").contains("Broke thetitans:harcadium_block at 0 4 -3"));
        assertTrue(dropped(TheTitansNeoBlocks.HARCADIUM_BLOCK_BLOCK_ITEM.get()));
        run("give thetitans:void_block");
        assertTrue(run("use 4 3 -3").contains("SUCCESS"));
        // The zombie stands beside the void block, so the explosions from breaking it must hurt
        // it. The spot is left as air, and the orbs dropped are worth 12000 experience in all.
        Zombie zombie = summon("minecraft:zombie", 5.5, 4, -2.5, Zombie.class);
        assertTrue(run("break 4 4 -3").contains("Broke thetitans:void_block"));
        assertTrue(host.world().func_175623_d(new BlockPos(4, 4, -3)));
        assertTrue(zombie.func_110143_aJ() < 20.0F, "the explosions hurt what stands by");
        assertEquals(12000, all(EntityXPOrb.class).stream().mapToInt(o -> o.field_70530_e).sum());
    }

    // The rules the jobs rest on

    @Test
    void weaponBonusesGoToTitansScaledAndToOtherMobsOnlyOffTheGroundOrTall() {
        EntityPlayerMP player = player();
        // The sword's func_77644_a is called directly, so only its bonus damage is measured,
        // without a normal attack.
        run("give thetitans:void_sword");
        ItemStack sword = player.func_184614_ca();
        Item item = sword.func_77973_b();
        EntitySpiderTitan titan = summon("thetitans:spider_titan", 0.5, 4, 30, EntitySpiderTitan.class);
        titan.setWaiting(false);
        // 6000 × 0.1 = 600, × 0.55 = 330, × 0.18 = 59.4 off the titan's maximum health.
        item.func_77644_a(sword, titan, player);
        // a void weapon on a low titan: 6000 by a tenth, by 0.55, by 0.18
        assertEquals(titan.func_110138_aP() - 59.4F, titan.func_110143_aJ(), 0.01F);
        Zombie grounded = summon("minecraft:zombie", 0.5, 4, 3, Zombie.class);
        // With the grounded flag set, the zombie takes no bonus and keeps its 20 health. At y 6
        // with the flag cleared, the 600 bonus kills it.
        grounded.field_70122_E = true;
        item.func_77644_a(sword, grounded, player);
        assertEquals(20.0F, grounded.func_110143_aJ());
        Zombie airborne = summon("minecraft:zombie", 0.5, 6, 3, Zombie.class);
        airborne.field_70122_E = false;
        item.func_77644_a(sword, airborne, player);
        assertFalse(airborne.func_70089_S(), "600 by a tenth kills a zombie");
        // an adminium sword's hit is not gated and throws a plain mob up
        run("give thetitans:adminium_sword");
        Zombie thrown = summon("minecraft:zombie", 0.5, 4, 3, Zombie.class);
        // The adminium hit on a toughened, grounded zombie takes 200, within 0.5, and sets its
        // upward motion to at least 1.
        toughen(thrown);
        thrown.field_70122_E = true;
        player.func_184614_ca().func_77973_b().func_77644_a(player.func_184614_ca(), thrown, player);
        assertEquals(1.0E6F - 200.0F, thrown.func_110143_aJ(), 0.5F);
        assertTrue(thrown.field_70181_x >= 1.0D);
    }

    @Test
    void aMixedSetRanksByItsTitanResistanceAndPieceEffectsNeedTheirArmourSlot() {
        // A helmet held but not worn gives no water breathing after a tick. Using it then wears
        // it, which must also clear the blindness added just before.
        run("give thetitans:void_helmet");
        run("tick 1");
        assertFalse(player().func_70644_a(MobEffects.field_76427_o), "a helmet in the hand gives nothing");
        player().func_70690_d(new PotionEffect(MobEffects.field_76440_q, 200, 0));
        run("use");
        wear("void_chestplate", "harcadium_leggings", "harcadium_boots");
        assertTrue(player().func_70644_a(MobEffects.field_76427_o));
        assertFalse(player().func_70644_a(MobEffects.field_76440_q), "the worn helmet clears blindness");
        // Void head and chest with harcadium legs and boots add up to titan resistance 41.
        assertTrue(run("inv").contains("titan resistance 41.0"));
        EntityPlayerMP player = player();
        // Health is filled first, so the loss is read against the whole 320.
        player.func_70606_j(player.func_110138_aP());
        EntityZombieTitan titan = summon("thetitans:zombie_titan", 0.5, 4, 40, EntityZombieTitan.class);
        float before = player.func_110143_aJ();
        // 0.82 × 320 = 262.4, and a fifth of that is 52.48.
        titan.attackEntity(player, 1000.0F);
        // 41 is harcadium rank: 520, soft-capped to 438, then held to 0.82 of 320 health; Resistance IV leaves a fifth
        assertEquals(52.48F, before - player.func_110143_aJ(), 0.01F);
    }

    @Test
    void bowsDrawOnlyWithHarcadiumArrowsAndTakeTheOffHandsFirst() {
        run("give thetitans:harcadium_bow");
        // Without harcadium arrows the bow use passes and no draw starts.
        assertTrue(run("use").contains("in the air: PASS"));
        assertFalse(player().func_184587_cr());
        run("give thetitans:harcadium_arrow 3");
        // The three arrows land in the main hand, and that stack is kept here. Two more go into
        // the off-hand slot before a second bow is given.
        ItemStack inInventory = player().func_184614_ca();
        player().field_71071_by.field_184439_c.set(0, new net.minecraft.world.item.ItemStack(TheTitansNeoItems.HARCADIUM_ARROW.get(), 2));
        run("give thetitans:harcadium_bow");
        run("use");
        // A two-tick draw fires nothing. A 20-tick draw fires one arrow, taken from the off hand
        // (2 down to 1), while the kept stack still holds 3.
        run("tick 2");
        run("release");
        assertTrue(all(EntityHarcadiumArrow.class).isEmpty(), "a draw under three ticks fires nothing");
        run("use");
        run("tick 20");
        run("release");
        assertEquals(1, all(EntityHarcadiumArrow.class).size());
        assertEquals(1, player().func_184592_cb().func_190916_E());
        assertEquals(3, inInventory.func_190916_E());
    }

    @Test
    void theFlowerAndTheBrewEffectsOnFinishing() {
        EntityPlayerMP player = player();
        player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 200, 0));
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 200, 0));
        ItemStack flower = new net.minecraft.world.item.ItemStack(TheTitansNeoItems.PLEASANT_BLADE_FLOWER.get(), 1);
        // Finishing is called directly on fresh stacks through func_77654_b. The flower clears
        // blindness and gives regeneration with amplifier 1; the brew clears poison.
        flower.func_77973_b().func_77654_b(flower, host.world(), player);
        assertFalse(player.func_70644_a(MobEffects.field_76440_q));
        assertEquals(1, player.func_70660_b(MobEffects.field_76428_l).func_76458_c());
        ItemStack brew = new net.minecraft.world.item.ItemStack(TheTitansNeoItems.PLEASANT_BLADE_BREW.get(), 1);
        brew.func_77973_b().func_77654_b(brew, host.world(), player);
        assertFalse(player.func_70644_a(MobEffects.field_76436_u));
    }

    @Test
    void cropsPlantOnlyOnFarmlandAndHarvestOnlyWhenRipe() {
        run("give thetitans:malgrum_seeds 2");
        // On stone the seeds fail. On farmland placed at y 4, the seed plants at y 5.
        assertTrue(run("use 2 3 2").contains("FAIL"), "stone is no soil");
        run("give minecraft:farmland");
        run("use 2 3 2");
        run("give thetitans:pleasant_blade_seed");
        run("use 2 4 2");
        // Using the unripe crop at age 0 passes and drops no flower, and breaking it gives back
        // the seed.
        assertTrue(run("use 2 5 2").contains("pleasant_blade_crop{age=0} at 2 5 2: PASS"));
        assertFalse(dropped(TheTitansNeoItems.PLEASANT_BLADE_FLOWER.get()));
        run("break 2 5 2");
        assertTrue(dropped(TheTitansNeoBlocks.PLEASANT_BLADE_SEED.get()), "an unripe crop gives back its seed");
    }

    @Test
    void growthSerumBurnsOtherLivingsAndDropsBackOffBlocks() {
        EntityBreezeMinion minion = summon("thetitans:breeze_minion", 0.5, 4, 6, EntityBreezeMinion.class);
        // the summon rolls the rank and may bring companions onto the same spot: a loyalist alone takes the serum
        for (EntityBreezeMinion other : all(EntityBreezeMinion.class)) if (other != minion) other.func_70106_y();
        minion.setMinionType(0);
        minion.func_70606_j(minion.func_110138_aP());
        run("give thetitans:growth_serum 2");
        run("use " + minion.func_145782_y());
        assertTrue(tickUntil(10, () -> !minion.func_70089_S()));
        assertTrue(run("use 0 3 3").contains("in the air: SUCCESS"));
        assertTrue(tickUntil(20, () -> dropped(TheTitansNeoItems.GROWTH_SERUM.get())));
    }

    @Test
    void turretItemsAreNotUsedUpInCreative() {
        // With the creative flag set, placing the turret leaves the stack at 1 and one turret in
        // the world.
        player().field_71075_bZ.field_75098_d = true;
        run("give thetitans:wither_turret_ground");
        run("use -6 3 0");
        assertEquals(1, all(EntityWitherTurret.class).size());
        assertEquals(1, player().func_184614_ca().func_190916_E());
    }

    @Test
    void inTheEndTheRelinquisherTakesThePlayerToNowhereUnlessADragonLives() {
        EntityPlayerMP player = player();
        // After func_184204_a(1), with a dragon alive, the relinquisher answers with the
        // killdragon key.
        player.func_184204_a(1);
        run("give thetitans:rng_relinquisher");
        EntityDragon dragon = new net.minecraft.world.entity.boss.enderdragon.EnderDragon(player.field_70170_p);
        dragon.func_70107_b(0.5, 20, 40);
        player.field_70170_p.func_72838_d(dragon);
        assertTrue(run("use").contains("item.thetitans.rng_relinquisher.end.killdragon"));
        // With the dragon killed and taken out of the list, the use moves the player to dimension
        // 3 at y 128.
        dragon.func_70106_y();
        player.field_70170_p.field_72996_f.remove(dragon);
        assertTrue(run("use").contains("item.thetitans.rng_relinquisher.end.to"));
        assertEquals(3, player.field_70170_p.field_73011_w.getDimension());
        assertEquals(128.0D, player.field_70163_u, 1.0E-6D);
    }

    @Test
    void silkTouchBreaksTheVoidBlockQuietlyWhileTheVoidOreExplodesOnHarvest() {
        run("give thetitans:void_block");
        run("use 4 3 -3");
        Zombie zombie = summon("minecraft:zombie", 5.5, 4, -2.5, Zombie.class);
        run("give thetitans:harcadium_pickaxe");
        // Silk touch on the harcadium pickaxe breaks the void block without hurting the zombie
        // beside it. Void ore broken with a void pickaxe does hurt it.
        player().func_184614_ca().func_77966_a(Enchantments.field_185306_r, 1);
        run("break 4 4 -3");
        assertEquals(20.0F, zombie.func_110143_aJ());
        run("give thetitans:void_ore");
        run("use 4 3 -3");
        run("give thetitans:void_pickaxe");
        run("break 4 4 -3");
        assertTrue(zombie.func_110143_aJ() < 20.0F);
    }

    @Test
    void rightClickingAStunnedEndermiteTitanWithAGoldenAppleTamesIt() {
        EntityEndermiteTitan titan = summon("thetitans:endermite_titan", 0.5, 4, 12, EntityEndermiteTitan.class);
        // Animation 11 is set directly as the titan's state. The golden apple then tames it, and
        // the apple is used up.
        titan.setAnimationID(11);
        run("give minecraft:golden_apple");
        String answer = run("use " + titan.func_145782_y());
        assertTrue(answer.contains("[to Player] entity.thetitans.titan.subdued") && answer.contains(": SUCCESS"), answer);
        assertTrue(titan.isFriendly());
        assertTrue(player().func_184614_ca().func_190926_b());
    }

    @Test
    void theBrewIsDrunkAndTheFlowerEatenOverTheTimeFoodTakes() {
        // Poison is given first. The brew is drunk with the DRINK action over 32 ticks, and 40
        // ticks later the hand is empty and no effect remains.
        host.player().func_70690_d(new PotionEffect(MobEffects.field_76436_u, 600, 0));
        run("give thetitans:pleasant_blade_brew");
        assertTrue(run("use").contains("in the air: SUCCESS (in use, 32 ticks to go)"));
        assertSame(EnumAction.DRINK, host.player().func_184614_ca().func_77975_n());
        run("tick 40");
        String inv = run("inv");
        assertTrue(inv.contains("Main hand: nothing") && inv.contains("Effects: none"), inv);
        run("give thetitans:pleasant_blade_flower");
        // The flower is eaten over the same 32 ticks and leaves regeneration 2.
        assertTrue(run("use").contains("in the air: SUCCESS (in use, 32 ticks to go)"));
        run("tick 40");
        inv = run("inv");
        assertTrue(inv.contains("Main hand: nothing") && inv.contains("minecraft:regeneration 2"), inv);
    }

    @Test
    void theHoesTillGrassAndDirtButNotGravel() {
        // The row at y 3 is stone. Dirt, grass, dirt and gravel are placed on it at x 1 to 4,
        // landing at y 4.
        assertTrue(run("blocks 2 3 0 2 3 0").contains("1 minecraft:stone"));
        for (String soil : new String[]{"dirt 1", "grass 2", "dirt 3", "gravel 4"}) {
            run("give minecraft:" + soil.split(" ")[0]);
            run("use " + soil.split(" ")[1] + " 3 0");
        }
        String[] hoes = {"harcadium_hoe", "void_hoe", "adminium_hoe"};
        // Hoe number x is used on the block at x, so each of the three hoes tills one soil. Each
        // is first tried on the gravel at x 4, which passes.
        for (int x = 1; x <= 3; x++) {
            run("give thetitans:" + hoes[x - 1]);
            assertTrue(run("use 4 4 0").contains("on minecraft:gravel at 4 4 0: PASS"), hoes[x - 1]);
            assertTrue(run("use " + x + " 4 0").contains("at " + x + " 4 0: SUCCESS"), hoes[x - 1]);
        }
        // The row ends as three farmland and the untouched gravel.
        String blocks = run("blocks 1 4 0 4 4 0");
        assertTrue(blocks.contains("3 minecraft:farmland") && blocks.contains("1 minecraft:gravel"), blocks);
    }

    @Test
    void aGrownMalgrumCropDropsItsFruitAndSeeds() {
        // Dirt is placed at y 4, tilled with the void hoe and then seeded, so the crop grows at y
        // 5.
        run("give minecraft:dirt");
        run("use 2 3 0");
        run("give thetitans:void_hoe");
        run("use 2 4 0");
        run("give thetitans:malgrum_seeds");
        assertTrue(run("use 2 4 0").contains("on minecraft:farmland at 2 4 0: SUCCESS"));
        // Runs up to 40 rounds of 10000 ticks, reading the crop's age from the use answer and
        // stopping once it shows age 7.
        for (int i = 0; i < 40 && !run("use 2 5 0").contains("malgrum_crop{age=7}"); i++) run("tick 10000");
        assertTrue(run("break 2 5 0").contains("Broke thetitans:malgrum_crop"));
        // The list output shows the dropped fruit and seeds as item entities holding one each.
        String list = run("list");
        assertTrue(list.contains("holding 1 thetitans:malgrum_fruit") && list.contains("holding 1 thetitans:malgrum_seeds"), list);
    }
}
