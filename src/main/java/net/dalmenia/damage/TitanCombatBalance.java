/*
 * Rescales the damage and knockback exchanged between titans and players. For damage a titan
 * deals, a titan rank is taken from the entity's class or its status, and an armor rank comes from
 * a full worn set or a resistance attribute. The damage is then multiplied by a table entry and
 * passed through a soft cap, a hard cap, a cap based on the player's health and a per-tick budget.
 * Witherzilla and SkullBoss hits take their own variants of that path. For damage a player deals,
 * the held weapon's rank and the titan rank pick a factor, which is multiplied by a global scale.
 * The only mutable state is a weak map of per-player damage totals for the current tick, which
 * both tick-budget steps read and update.
 */
package net.dalmenia.damage;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySkullBoss;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoAttributes;
import net.dalmenia.loader.TheTitansNeoItems;

/**
 * Normalizes combat between titan-scale mobs and player damage.
 * Titan-to-player values include scaling, mitigation, threat caps, and knockback tuning.
 */
public final class TitanCombatBalance {

    /**
     * Per-player running total of titan damage already let through in the current tick. It is
     * shared by the rank-based budget and the SkullBoss budget, so hits from different titans in
     * one tick draw from one total. Weak keys let a player's entry be dropped once nothing else
     * references that player object.
     */
    private static final Map<EntityPlayer, DamageBudget> PLAYER_TICK_DAMAGE_BUDGETS = new WeakHashMap<EntityPlayer, DamageBudget>();

    // Titan rank (row) vs Armor rank (column): NONE, OBSIDIAN, STEEL, HARCADIUM, VOID, BEDROCK
    private static final float[][] TITAN_TO_PLAYER_DAMAGE = {
            { 1.00F, 0.90F, 0.75F, 0.42F, 0.20F, 0.10F }, // LOW
            { 1.00F, 0.42F, 0.18F, 0.36F, 0.20F, 0.10F }, // HALF
            { 1.00F, 1.00F, 0.95F, 0.52F, 0.30F, 0.14F }, // MID
            { 1.00F, 1.00F, 1.00F, 0.42F, 0.24F, 0.12F }, // HIGH
            { 1.00F, 1.00F, 1.00F, 0.45F, 0.24F, 0.14F }, // ENDGAME
            { 1.00F, 1.00F, 1.00F, 0.82F, 0.65F, 0.45F }  // GOD
    };

    // Per-hit soft caps by titan rank vs player armor rank.
    private static final float[][] TITAN_TO_PLAYER_SOFT_CAP = {
            { Float.MAX_VALUE, 90F, 110F, 130F, 70F, 35F },
            { Float.MAX_VALUE, 42F, 38F, 160F, 90F, 50F },
            { Float.MAX_VALUE, 180F, 220F, 420F, 240F, 120F },
            { Float.MAX_VALUE, 420F, 500F, 900F, 500F, 260F },
            { Float.MAX_VALUE, 1200F, 1600F, 2500F, 1300F, 750F },
            { Float.MAX_VALUE, 1800F, 2400F, 3800F, 2400F, 1600F }
    };

    // Absolute per-hit caps by titan rank vs player armor rank.
    private static final float[][] TITAN_TO_PLAYER_HARD_CAP = {
            { Float.MAX_VALUE, 110F, 120F, 180F, 90F, 50F },
            { Float.MAX_VALUE, 48F, 45F, 190F, 110F, 65F },
            { Float.MAX_VALUE, 220F, 260F, 520F, 300F, 160F },
            { Float.MAX_VALUE, 520F, 650F, 1200F, 650F, 340F },
            { Float.MAX_VALUE, 1500F, 2000F, 3000F, 1600F, 900F },
            { Float.MAX_VALUE, 2200F, 3000F, 4200F, 2800F, 1900F }
    };

    // Damage caps as a fraction of the player's effective survival health.
    private static final float[][] TITAN_TO_PLAYER_HEALTH_CAP = {
            { Float.MAX_VALUE, 1.20F, 0.95F, 0.62F, 0.42F, 0.28F },
            { Float.MAX_VALUE, 0.48F, 0.26F, 0.58F, 0.40F, 0.28F },
            { Float.MAX_VALUE, 1.40F, 1.10F, 0.82F, 0.58F, 0.38F },
            { Float.MAX_VALUE, 1.80F, 1.50F, 0.95F, 0.68F, 0.45F },
            { Float.MAX_VALUE, 2.00F, 1.80F, 1.15F, 0.82F, 0.55F },
            { Float.MAX_VALUE, 2.50F, 2.20F, 1.50F, 1.15F, 0.85F }
    };

    // How much damage still applies above the soft cap for each armor rank.
    private static final float[] TITAN_TO_PLAYER_SOFT_CAP_OVERFLOW = {
            1.00F, 0.35F, 0.28F, 0.18F, 0.15F, 0.10F
    };

    /**
     * Fixed damage used for Witherzilla hits of 50000 or more, indexed by armor rank. The values
     * equal the GOD row of the soft cap table.
     */
    private static final float[] WITHERZILLA_MELEE_CAP = {
            Float.MAX_VALUE, 1800F, 2400F, 3800F, 2400F, 1600F
    };
    /**
     * Upper bound on the health figure that the survival cap and tick budget scale from, indexed
     * by armor rank.
     */
    private static final float[] EFFECTIVE_SURVIVAL_HEALTH_CAP = {
            80F, 60F, 130F, 320F, 1400F, 7000F
    };
    /**
     * Per-hit ceiling for SkullBoss hits, indexed by armor rank. It replaces the soft, hard and
     * survival caps on that path.
     */
    private static final float[] SKULL_BOSS_PLAYER_HARD_CAP = {
            Float.MAX_VALUE, 34F, 28F, 55F, 34F, 16F
    };
    /**
     * Per-tick ceiling for SkullBoss damage, indexed by armor rank. It is a flat amount, not a
     * fraction of health.
     */
    private static final float[] SKULL_BOSS_PLAYER_TICK_CAP = {
            Float.MAX_VALUE, 40F, 36F, 75F, 46F, 22F
    };

    /**
     * Both knockback multipliers are 1.00, so the three velocity and knockback methods currently
     * return their input unchanged.
     */
    private static final float TITAN_TO_PLAYER_KNOCKBACK = 1.00F;
    private static final float TITAN_TO_PLAYER_VERTICAL_KNOCKBACK = 1.00F;

    /**
     * Applied after the weapon-versus-titan factor. Example: a VOID sword hitting a HIGH titan for
     * 100 gives 100 * 0.1 * 0.18 = 1.8.
     */
    private static final float PLAYER_TO_TITAN_GLOBAL_DAMAGE_SCALE = 0.18F;

    // Weapon rank (row) vs Titan rank (column): LOW, HALF, MID, HIGH, ENDGAME, GOD
    private static final float[][] PLAYER_TO_TITAN_DAMAGE = {
            { 0.006F, 0.050F, 0.001F, 0.0005F, 0.0000F, 0.0000F }, // OBSIDIAN
            { 0.025F, 0.450F, 0.008F, 0.0015F, 0.0005F, 0.0000F }, // STEEL
            { 0.320F, 0.340F, 0.065F, 0.0120F, 0.0030F, 0.0005F }, // HARCADIUM
            { 0.550F, 0.580F, 0.360F, 0.1000F, 0.0200F, 0.0008F }, // VOID
            { 0.750F, 0.700F, 0.620F, 0.4200F, 0.1100F, 0.0060F }, // BEDROCK
            { 0.900F, 0.850F, 0.760F, 0.5800F, 0.4200F, 0.0600F }  // ULTIMATE
    };

    /**
     * All members are static, so the class is never instantiated.
     */
    private TitanCombatBalance() {
    }

    /**
     * Returns the damage a titan hit should deal to a player after armor scaling and all caps.
     * Worked example: a MID titan hits a STEEL player for 400. The multiplier gives 380, the soft
     * cap gives 220 + 160 * 0.28 = 264.8, and the hard cap lowers that to 260. With a
     * func_110138_aP of 20, the survival cap is min(20, 130) * 1.10 = 22. The tick budget then
     * allows 22 if nothing else landed that tick.
     */
    public static float scaleTitanDamageToPlayer(EntityTitan titan, EntityPlayer player, float amount) {
        // Zero, negative or unattributable damage passes through unscaled.
        if (titan == null || player == null || amount <= 0.0F) {
            return amount;
        }

        // These special cases run before getTitanRank, so its GOD and HALF branches for these
        // classes are reached only through scalePlayerDamageToTitan.
        if (titan instanceof EntityWitherzilla) {
            return scaleWitherzillaDamageToPlayer(player, amount);
        }

        if (titan instanceof EntitySkullBoss) {
            return scaleSkullBossDamageToPlayer(player, amount);
        }

        TitanRank titanRank = getTitanRank(titan);
        ArmorRank armorRank = getArmorRank(player);
        // With ArmorRank NONE the multiplier is 1.00 and every cap step either skips or uses
        // Float.MAX_VALUE, so an unarmored player takes the full amount.
        float scaled = amount * TITAN_TO_PLAYER_DAMAGE[titanRank.ordinal()][armorRank.ordinal()];
        scaled = applySoftCap(scaled, titanRank, armorRank);
        scaled = applyHardCap(scaled, titanRank, armorRank);
        scaled = applySurvivalCap(player, scaled, titanRank, armorRank);
        // The tick budget uses the same ratio as the survival cap. A single hit can therefore use
        // up the whole budget, and later hits in that tick return 0.
        scaled = applyTickSurvivalBudget(player, scaled, titanRank, armorRank);
        return scaled;
    }

    /**
     * Zero or negative amounts and missing entities return the input unchanged; otherwise the
     * input is multiplied by the knockback factor.
     */
    public static float scaleTitanKnockbackToPlayer(EntityTitan titan, EntityPlayer player, float amount) {
        if (titan == null || player == null || amount <= 0.0F) {
            return amount;
        }

        return amount * TITAN_TO_PLAYER_KNOCKBACK;
    }

    /**
     * A velocity of exactly 0 is returned as is. Negative velocities are scaled, since direction
     * is kept.
     */
    public static double scaleTitanHorizontalVelocityToPlayer(EntityTitan titan, EntityPlayer player, double velocity) {
        if (titan == null || player == null || velocity == 0.0D) {
            return velocity;
        }

        return velocity * TITAN_TO_PLAYER_KNOCKBACK;
    }

    /**
     * Same as the horizontal method, but with the vertical knockback factor.
     */
    public static double scaleTitanVerticalVelocityToPlayer(EntityTitan titan, EntityPlayer player, double velocity) {
        if (titan == null || player == null || velocity == 0.0D) {
            return velocity;
        }

        return velocity * TITAN_TO_PLAYER_VERTICAL_KNOCKBACK;
    }

    /**
     * Returns a player's damage against a titan, scaled by the held weapon's rank. Non-player
     * attackers and players without a ranked weapon deal the unscaled amount.
     */
    public static float scalePlayerDamageToTitan(EntityLivingBase attacker, EntityTitan titan, float amount) {
        if (!(attacker instanceof EntityPlayer) || titan == null || amount <= 0.0F) {
            return amount;
        }

        EntityPlayer player = (EntityPlayer) attacker;
        WeaponRank weaponRank = getWeaponRank(player);
        if (weaponRank == null) {
            return amount;
        }

        TitanRank titanRank = getTitanRank(titan);
        // Several table entries are 0, so for example an OBSIDIAN sword against an ENDGAME or GOD
        // titan deals 0.
        return amount * PLAYER_TO_TITAN_DAMAGE[weaponRank.ordinal()][titanRank.ordinal()] * PLAYER_TO_TITAN_GLOBAL_DAMAGE_SCALE;
    }

    /**
     * A complete matching armor set takes priority. Mixed or partial sets fall back to the
     * TITAN_RESISTANCE attribute thresholds. Example: a resistance of 35 with a mixed set gives
     * HARCADIUM.
     */
    private static ArmorRank getArmorRank(EntityPlayer player) {
        ArmorRank itemRank = getArmorRankFromItems(player);
        if (itemRank != null) {
            return itemRank;
        }

        // A missing attribute counts as 0 resistance, which gives NONE.
        double titanResistance = 0.0D;
        IAttributeInstance attribute = player.func_110148_a(TheTitansNeoAttributes.TITAN_RESISTANCE.get());
        if (attribute != null) {
            titanResistance = attribute.func_111126_e();
        }

        // The thresholds are checked from highest to lowest, so the first one met decides. Values
        // below 8 give NONE.
        if (titanResistance >= 70.0D) {
            return ArmorRank.BEDROCK;
        }
        if (titanResistance >= 50.0D) {
            return ArmorRank.VOID;
        }
        if (titanResistance >= 30.0D) {
            return ArmorRank.HARCADIUM;
        }
        if (titanResistance >= 20.0D) {
            return ArmorRank.STEEL;
        }
        if (titanResistance >= 8.0D) {
            return ArmorRank.OBSIDIAN;
        }
        return ArmorRank.NONE;
    }

    /**
     * The stack from func_184614_ca is checked first and wins if it is ranked; otherwise the stack
     * from func_184592_cb decides.
     */
    private static WeaponRank getWeaponRank(EntityPlayer player) {
        WeaponRank mainHand = getWeaponRank(player.func_184614_ca());
        if (mainHand != null) {
            return mainHand;
        }
        return getWeaponRank(player.func_184592_cb());
    }

    /**
     * Returns null for an empty or unlisted item, and callers treat that as no scaling.
     */
    private static WeaponRank getWeaponRank(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return null;
        }

        Item item = stack.func_77973_b();
        // ULTIMA_BLADE and OPTIMA_AXE are the only items that give ULTIMATE.
        if (item == TheTitansNeoItems.ULTIMA_BLADE.get() || item == TheTitansNeoItems.OPTIMA_AXE.get()) {
            return WeaponRank.ULTIMATE;
        }
        if (item == TheTitansNeoItems.ADMINIUM_SWORD.get()) {
            return WeaponRank.BEDROCK;
        }
        if (item == TheTitansNeoItems.VOID_SWORD.get()) {
            return WeaponRank.VOID;
        }
        if (item == TheTitansNeoItems.HARCADIUM_SWORD.get()) {
            return WeaponRank.HARCADIUM;
        }
        if (item == TheTitansNeoItems.STEEL_SWORD.get()) {
            return WeaponRank.STEEL;
        }
        if (item == TheTitansNeoItems.OBSIDIAN_SWORD.get()) {
            return WeaponRank.OBSIDIAN;
        }
        return null;
    }

    /**
     * Each tier needs all four slots to hold that tier's piece. Tiers are tried from BEDROCK down,
     * and null means no complete set.
     */
    private static ArmorRank getArmorRankFromItems(EntityPlayer player) {
        if (isWearing(player, EntityEquipmentSlot.HEAD, TheTitansNeoItems.ADMINIUM_HELMET.get())
                && isWearing(player, EntityEquipmentSlot.CHEST, TheTitansNeoItems.ADMINIUM_CHESTPLATE.get())
                && isWearing(player, EntityEquipmentSlot.LEGS, TheTitansNeoItems.ADMINIUM_LEGGINGS.get())
                && isWearing(player, EntityEquipmentSlot.FEET, TheTitansNeoItems.ADMINIUM_BOOTS.get())) {
            return ArmorRank.BEDROCK;
        }
        if (isWearing(player, EntityEquipmentSlot.HEAD, TheTitansNeoItems.VOID_HELMET.get())
                && isWearing(player, EntityEquipmentSlot.CHEST, TheTitansNeoItems.VOID_CHESTPLATE.get())
                && isWearing(player, EntityEquipmentSlot.LEGS, TheTitansNeoItems.VOID_LEGGINGS.get())
                && isWearing(player, EntityEquipmentSlot.FEET, TheTitansNeoItems.VOID_BOOTS.get())) {
            return ArmorRank.VOID;
        }
        if (isWearing(player, EntityEquipmentSlot.HEAD, TheTitansNeoItems.HARCADIUM_HELMET.get())
                && isWearing(player, EntityEquipmentSlot.CHEST, TheTitansNeoItems.HARCADIUM_CHESTPLATE.get())
                && isWearing(player, EntityEquipmentSlot.LEGS, TheTitansNeoItems.HARCADIUM_LEGGINGS.get())
                && isWearing(player, EntityEquipmentSlot.FEET, TheTitansNeoItems.HARCADIUM_BOOTS.get())) {
            return ArmorRank.HARCADIUM;
        }
        if (isWearing(player, EntityEquipmentSlot.HEAD, TheTitansNeoItems.STEEL_HELMET.get())
                && isWearing(player, EntityEquipmentSlot.CHEST, TheTitansNeoItems.STEEL_CHESTPLATE.get())
                && isWearing(player, EntityEquipmentSlot.LEGS, TheTitansNeoItems.STEEL_LEGGINGS.get())
                && isWearing(player, EntityEquipmentSlot.FEET, TheTitansNeoItems.STEEL_BOOTS.get())) {
            return ArmorRank.STEEL;
        }
        if (isWearing(player, EntityEquipmentSlot.HEAD, TheTitansNeoItems.OBSIDIAN_HELMET.get())
                && isWearing(player, EntityEquipmentSlot.CHEST, TheTitansNeoItems.OBSIDIAN_CHESTPLATE.get())
                && isWearing(player, EntityEquipmentSlot.LEGS, TheTitansNeoItems.OBSIDIAN_LEGGINGS.get())
                && isWearing(player, EntityEquipmentSlot.FEET, TheTitansNeoItems.OBSIDIAN_BOOTS.get())) {
            return ArmorRank.OBSIDIAN;
        }
        return null;
    }

    /**
     * Compares item identity only, so any count or damage value of the stack matches.
     */
    private static boolean isWearing(EntityPlayer player, EntityEquipmentSlot slot, Item item) {
        ItemStack stack = player.func_184582_a(slot);
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() == item;
    }

    /**
     * GOD-rank path for Witherzilla. Unarmored players take the raw amount.
     */
    private static float scaleWitherzillaDamageToPlayer(EntityPlayer player, float amount) {
        ArmorRank armorRank = getArmorRank(player);
        if (armorRank == ArmorRank.NONE) {
            return amount;
        }

        // Hits this large skip the multiplier, soft cap and hard cap. A fixed per-armor value is
        // used, which is still limited by the survival cap and the tick budget.
        if (amount >= 50000.0F) {
            return applyTickSurvivalBudget(player, applySurvivalCap(player, WITHERZILLA_MELEE_CAP[armorRank.ordinal()], TitanRank.GOD, armorRank), TitanRank.GOD, armorRank);
        }

        float scaled = amount * TITAN_TO_PLAYER_DAMAGE[TitanRank.GOD.ordinal()][armorRank.ordinal()];
        scaled = applySoftCap(scaled, TitanRank.GOD, armorRank);
        scaled = applyHardCap(scaled, TitanRank.GOD, armorRank);
        scaled = applySurvivalCap(player, scaled, TitanRank.GOD, armorRank);
        return applyTickSurvivalBudget(player, scaled, TitanRank.GOD, armorRank);
    }

    /**
     * SkullBoss path. Damage uses the HALF multiplier, then a flat per-hit cap, then a flat
     * per-tick budget. The health-based caps are not applied. Example: a STEEL player hit for 200
     * takes 200 * 0.18 = 36, then min(36, 28) = 28. The tick cap of 36 then allows 28 if nothing
     * else landed that tick.
     */
    private static float scaleSkullBossDamageToPlayer(EntityPlayer player, float amount) {
        ArmorRank armorRank = getArmorRank(player);
        if (armorRank == ArmorRank.NONE) {
            return amount;
        }

        float scaled = amount * TITAN_TO_PLAYER_DAMAGE[TitanRank.HALF.ordinal()][armorRank.ordinal()];
        scaled = Math.min(scaled, SKULL_BOSS_PLAYER_HARD_CAP[armorRank.ordinal()]);
        return applyCustomTickBudget(player, scaled, SKULL_BOSS_PLAYER_TICK_CAP[armorRank.ordinal()]);
    }

    /**
     * Shares its bookkeeping with applyTickSurvivalBudget but takes an explicit cap. Damage other
     * titans already landed in this tick counts against it.
     */
    private static float applyCustomTickBudget(EntityPlayer player, float amount, float tickCap) {
        if (amount <= 0.0F) {
            return amount;
        }

        // The tick key comes from func_82737_E on field_70170_p when that is set; otherwise it
        // falls back to field_70173_aa.
        long tick = player.field_70170_p != null ? player.field_70170_p.func_82737_E() : player.field_70173_aa;
        DamageBudget budget = PLAYER_TICK_DAMAGE_BUDGETS.get(player);
        if (budget == null) {
            budget = new DamageBudget();
            PLAYER_TICK_DAMAGE_BUDGETS.put(player, budget);
        }

        // A new tick value discards the previous total. Only the latest tick is tracked for each
        // player.
        if (budget.tick != tick) {
            budget.tick = tick;
            budget.damage = 0.0F;
        }

        // Once the total reaches the cap, further hits in the same tick deal 0. Example: cap 36
        // with 28 already spent allows at most 8 more.
        float remaining = tickCap - budget.damage;
        if (remaining <= 0.0F) {
            return 0.0F;
        }

        float allowed = Math.min(amount, remaining);
        budget.damage += allowed;
        return allowed;
    }

    /**
     * Damage above the soft cap is reduced but not removed. Unarmored players skip this step, and
     * their column holds Float.MAX_VALUE.
     */
    private static float applySoftCap(float amount, TitanRank titanRank, ArmorRank armorRank) {
        if (armorRank == ArmorRank.NONE) {
            return amount;
        }

        float softCap = TITAN_TO_PLAYER_SOFT_CAP[titanRank.ordinal()][armorRank.ordinal()];
        if (amount <= softCap) {
            return amount;
        }

        // Example: a HIGH titan against HARCADIUM, soft cap 900 with overflow 0.18. A 1500 hit
        // becomes 900 + 600 * 0.18 = 1008.
        return softCap + (amount - softCap) * TITAN_TO_PLAYER_SOFT_CAP_OVERFLOW[armorRank.ordinal()];
    }

    private static float applyHardCap(float amount, TitanRank titanRank, ArmorRank armorRank) {
        return Math.min(amount, TITAN_TO_PLAYER_HARD_CAP[titanRank.ordinal()][armorRank.ordinal()]);
    }

    /**
     * Caps a single hit at a fraction of the player's capped health. Ratios above 1.0 allow a
     * single hit larger than that health.
     */
    private static float applySurvivalCap(EntityPlayer player, float amount, TitanRank titanRank, ArmorRank armorRank) {
        if (armorRank == ArmorRank.NONE) {
            return amount;
        }

        float healthCapRatio = TITAN_TO_PLAYER_HEALTH_CAP[titanRank.ordinal()][armorRank.ordinal()];
        // Example: a GOD titan against a BEDROCK player with func_110138_aP 40 gives min(40, 7000)
        // * 0.85 = 34.
        float healthCap = getEffectiveSurvivalHealth(player, armorRank) * healthCapRatio;
        return Math.min(amount, healthCap);
    }

    /**
     * Limits the total damage from rank-based hits within one tick. The cap equals the survival
     * cap computed from the same rank pair and health.
     */
    private static float applyTickSurvivalBudget(EntityPlayer player, float amount, TitanRank titanRank, ArmorRank armorRank) {
        if (armorRank == ArmorRank.NONE || amount <= 0.0F) {
            return amount;
        }

        float healthCapRatio = TITAN_TO_PLAYER_HEALTH_CAP[titanRank.ordinal()][armorRank.ordinal()];
        float tickCap = getEffectiveSurvivalHealth(player, armorRank) * healthCapRatio;
        // The cap is taken from this call's ranks, but the stored total may include damage from
        // other titans. A lower-ranked second hit can therefore be cut further by damage a
        // higher-ranked titan dealt earlier in the tick.
        long tick = player.field_70170_p != null ? player.field_70170_p.func_82737_E() : player.field_70173_aa;
        DamageBudget budget = PLAYER_TICK_DAMAGE_BUDGETS.get(player);
        if (budget == null) {
            budget = new DamageBudget();
            PLAYER_TICK_DAMAGE_BUDGETS.put(player, budget);
        }

        if (budget.tick != tick) {
            budget.tick = tick;
            budget.damage = 0.0F;
        }

        // A total already at or over this call's cap yields 0 rather than a negative amount.
        float remaining = tickCap - budget.damage;
        if (remaining <= 0.0F) {
            return 0.0F;
        }

        float allowed = Math.min(amount, remaining);
        budget.damage += allowed;
        return allowed;
    }

    /**
     * Uses the player's func_110138_aP value, bounded by the per-armor cap. Example: for OBSIDIAN,
     * a value of 100 is reduced to 60.
     */
    private static float getEffectiveSurvivalHealth(EntityPlayer player, ArmorRank armorRank) {
        return Math.min(player.func_110138_aP(), EFFECTIVE_SURVIVAL_HEALTH_CAP[armorRank.ordinal()]);
    }

    /**
     * Tick-stamped damage total held for a single player in the budget map.
     */
    private static final class DamageBudget {
        /**
         * Starting at Long.MIN_VALUE makes a new budget reset on its first use, for any other tick
         * value.
         */
        private long tick = Long.MIN_VALUE;
        private float damage;
    }

    /**
     * Listed titan classes are mapped explicitly, in this order. Any other titan falls back to its
     * status.
     */
    private static TitanRank getTitanRank(EntityTitan titan) {
        if (titan instanceof EntityWitherzilla) {
            return TitanRank.GOD;
        }
        if (titan instanceof EntitySkullBoss) {
            return TitanRank.HALF;
        }
        if (titan instanceof EntityEnderColossus || titan instanceof EntityIronGolemTitan) {
            return TitanRank.ENDGAME;
        }
        if (titan instanceof EntityGhastTitan
                || titan instanceof EntityCreakingTitan
                || titan instanceof EntityZombifiedPiglinTitan
                || titan instanceof EntityPiglinBruteTitan) {
            return TitanRank.HIGH;
        }
        // Guardian titans rank by variant: elder ones count as HIGH, others as MID.
        if (titan instanceof EntityGuardianTitan) {
            return ((EntityGuardianTitan) titan).isElderTitan() ? TitanRank.HIGH : TitanRank.MID;
        }
        if (titan instanceof EntityZombieTitan
                || titan instanceof EntitySkeletonTitan
                || titan instanceof EntityCreeperTitan
                || titan instanceof EntityBlazeTitan
                || titan instanceof EntityPiglinTitan) {
            return TitanRank.MID;
        }
        if (titan instanceof EntityBreezeTitan) {
            return TitanRank.MID;
        }
        if (titan instanceof EntityOmegafish
                || titan instanceof EntityEndermiteTitan
                || titan instanceof EntitySpiderTitan
                || titan instanceof EntityCaveSpiderTitan
                || titan instanceof EntitySlimeTitan
                || titan instanceof EntityMagmaCubeTitan
                || titan instanceof EntitySnowGolemTitan) {
            return TitanRank.LOW;
        }

        // Any status other than GOD, GREATER or AVERAGE is treated as LOW.
        switch (titan.getTitanStatus()) {
            case GOD:
                return TitanRank.GOD;
            case GREATER:
                return TitanRank.HIGH;
            case AVERAGE:
                return TitanRank.MID;
            default:
                return TitanRank.LOW;
        }
    }

    /**
     * The ordinal indexes the rows of every TITAN_TO_PLAYER table and the columns of
     * PLAYER_TO_TITAN_DAMAGE, so reordering or adding constants requires matching table edits.
     */
    private enum TitanRank {
        LOW,
        HALF,
        MID,
        HIGH,
        ENDGAME,
        GOD
    }

    /**
     * The ordinal indexes the columns of the two-dimensional tables and each one-dimensional
     * per-armor array. All of these have six entries, in this order.
     */
    private enum ArmorRank {
        NONE,
        OBSIDIAN,
        STEEL,
        HARCADIUM,
        VOID,
        BEDROCK
    }

    /**
     * The ordinal indexes the rows of PLAYER_TO_TITAN_DAMAGE, so the constant order must match the
     * table's row order.
     */
    private enum WeaponRank {
        OBSIDIAN,
        STEEL,
        HARCADIUM,
        VOID,
        BEDROCK,
        ULTIMATE
    }
}
