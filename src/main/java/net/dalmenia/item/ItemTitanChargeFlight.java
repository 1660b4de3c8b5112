/*
 * Shared static charge-and-dash logic that titan weapons hand their use, release and inventory
 * ticks to. releaseUsing turns the held ticks into a dash: it sets the player's motion, spends
 * durability and saves the dash state in one compound inside the player's getEntityData. That
 * state holds remaining ticks, age, speed, scaled damage, hotbar slot and the IDs already hit.
 * inventoryTick then reapplies the saved motion on each tick while the weapon is selected. It
 * spawns smoke when field_72995_K is true and otherwise hurts nearby targets every few ticks. The
 * dash ends when the ticks run out, the hotbar slot changes, or field_70122_E or func_70090_H is
 * true after the first tick. Because the state lives on the player and not on the stack, all
 * weapons using these helpers share it, and a new release overwrites any running dash.
 */
package net.dalmenia.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.EntityUtils;

final class ItemTitanChargeFlight {
    private static final String ROOT = "TheTitansChargeFlight";
    private static final String TICKS = "Ticks";
    private static final String AGE = "Age";
    private static final String DAMAGE = "Damage";
    private static final String TITAN_DAMAGE = "TitanDamage";
    private static final String VX = "Vx";
    private static final String VY = "Vy";
    private static final String VZ = "Vz";
    private static final String USES = "Uses";
    private static final String HIT_IDS = "HitIds";
    private static final String SLOT = "Slot";
    /**
     * Targets are searched within 2.5 blocks of the player's box on every side. USE_TIME is the
     * default number of ticks for a full charge, and MAX_USES caps how many dashes can start
     * before USES is reset.
     */
    private static final double HIT_RANGE = 2.5D;
    private static final int USE_TIME = 20;
    private static final int MAX_USES = 5;

    private ItemTitanChargeFlight() {}

    static ActionResult<ItemStack> use(World level, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(stack, level, player, hand, true);
        if (ret != null) return ret;

        // Unlike the bow, no ammo is needed, so the hold always starts unless the nock event took
        // over.
        player.func_184598_c(hand);
        return new ActionResult(EnumActionResult.SUCCESS, stack);
    }

    static void releaseUsing(ItemStack stack, World level, EntityLivingBase livingEntity, int timeLeft, int useDuration, double dashSpeed, float maxNormalDamage, float maxTitanDamage) {
        releaseUsing(stack, level, livingEntity, timeLeft, useDuration, USE_TIME, dashSpeed, maxNormalDamage, maxTitanDamage);
    }

    static void releaseUsing(ItemStack stack, World level, EntityLivingBase livingEntity, int timeLeft, int useDuration, int chargeUseTime, double dashSpeed, float maxNormalDamage, float maxTitanDamage) {
        if (!(livingEntity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) livingEntity;
        NBTTagCompound tag = getTag(player);
        // After five dashes, further releases do nothing until inventoryTick resets USES.
        if (tag.func_74762_e(USES) >= MAX_USES)
            return;

        int chargedTicks = useDuration - timeLeft;
        // Charge is ticks/chargeUseTime clamped to 0..1. Speed scales by 0.15 + 0.85·c² and damage
        // by c³. At 10 of 20 ticks, c = 0.5, so speed is 0.3625 of full and damage 0.125, which
        // turns the 18/260 pair into 2.25/32.5. Even a zero charge dashes at 15% speed, but with
        // zero damage.
        float charge = MathHelper.func_76131_a((float) chargedTicks / (float) chargeUseTime, 0.0F, 1.0F);
        float speedScale = 0.15F + charge * charge * 0.85F;
        float damageScale = charge * charge * charge;

        Vec3d look = player.func_70040_Z();
        // If func_70093_af is true, the dash goes backwards at 0.75 strength.
        double direction = player.func_70093_af() ? -0.75D : 1.0D;
        Vec3d motion = look.func_186678_a(dashSpeed * speedScale * direction);

        setMotion(player, motion);
        // field_70143_R is reset to 0 at launch and again on every dash tick.
        player.field_70143_R = 0.0F;
        player.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10F, 0.65F + 0.45F * charge);
        player.func_184609_a(EnumHand.MAIN_HAND);
        // Durability is spent only when field_72995_K is false.
        if (!level.field_72995_K) stack.func_77972_a(1, player);

        tag.func_74768_a(USES, tag.func_74762_e(USES) + 1);
        // The dash runs for chargeUseTime ticks unless cut short. Age and the hit list restart, so
        // targets struck by an earlier dash can be hit again.
        tag.func_74768_a(TICKS, chargeUseTime);
        tag.func_74768_a(AGE, 0);
        tag.func_74768_a(SLOT, player.field_71071_by.field_70461_c);
        tag.func_74778_a(HIT_IDS, "");
        tag.func_74776_a(DAMAGE, maxNormalDamage * damageScale);
        tag.func_74776_a(TITAN_DAMAGE, maxTitanDamage * damageScale);
        tag.func_74780_a(VX, motion.field_72450_a);
        tag.func_74780_a(VY, motion.field_72448_b);
        tag.func_74780_a(VZ, motion.field_72449_c);

        // A first hit check runs right at launch, before any inventoryTick.
        if (!level.field_72995_K)
            hurtDashTargets(player, tag, motion);
    }

    static void inventoryTick(ItemStack stack, World level, Entity entity, boolean isSelected) {
        if (!(entity instanceof EntityPlayer))
            return;

        EntityPlayer player = (EntityPlayer) entity;
        // The hum is played before the dash checks, so it also sounds while charging with no dash
        // running.
        playChargeSound(player, level, isSelected);

        NBTTagCompound tag = getTag(player);
        int ticks = tag.func_74762_e(TICKS);

        // USES goes back to 0 whenever field_70122_E or func_70090_H is true, even when no dash is
        // running.
        if (player.field_70122_E || player.func_70090_H())
            tag.func_74768_a(USES, 0);
        if (ticks <= 0)
            return;

        // Switching away from the weapon ends the dash; another dash weapon carried in the
        // inventory does not.
        if (!isSelected) {
            // If the current slot still matches the stored one, the dash only pauses: ticks are
            // not reduced and it carries on once the weapon is selected again.
            if (player.field_71071_by.field_70461_c != tag.func_74762_e(SLOT))
                clear(tag);
            return;
        }

        int age = tag.func_74762_e(AGE) + 1;
        // The saved velocity is reused unchanged on each tick, so the dash moves in a straight
        // line at a constant speed.
        Vec3d motion = new Vec3d(tag.func_74769_h(VX), tag.func_74769_h(VY), tag.func_74769_h(VZ));

        setMotion(player, motion);
        player.field_70143_R = 0.0F;

        if (level.field_72995_K) {
            // Three smoke particles are placed at random inside the player's bounds, drifting
            // backwards at a quarter of the dash speed.
            for (int i = 0; i < 3; i++) {
                level.func_175688_a(EnumParticleTypes.SMOKE_LARGE, player.field_70165_t + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, player.field_70163_u + level.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (level.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, -motion.field_72450_a * 0.25D, -motion.field_72448_b * 0.25D, -motion.field_72449_c * 0.25D, new int[0]);
            }
        } else if (age % 3 == 0 || ticks == 1) {
            hurtDashTargets(player, tag, motion);
        }

        // The age > 1 guard means a dash launched while field_70122_E or func_70090_H is already
        // true is not ended on its first tick.
        if (age > 1 && (player.field_70122_E || player.func_70090_H())) {
            clear(tag);
            return;
        }

        tag.func_74768_a(AGE, age);
        // Once TICKS reaches 0, the next call returns early, ending the dash.
        tag.func_74768_a(TICKS, ticks - 1);
    }

    private static void playChargeSound(EntityPlayer player, World level, boolean isSelected) {
        if (!isSelected || !player.func_184587_cr())
            return;

        int chargedTicks = player.func_184612_cw();
        // The hum plays every 12 held ticks. Its pitch is 0.55 + 0.9·min(ticks/20, 1) plus up to
        // 0.05 of jitter, so it is about 1.09 at 12 ticks and 1.45 from 24 ticks on.
        if (chargedTicks <= 0 || chargedTicks % 12 != 0)
            return;

        float charge = MathHelper.func_76131_a((float) chargedTicks / 20.0F, 0.0F, 1.0F);
        player.func_184185_a(TheTitansNeoSounds.HARCACADIUM_HUM.get(), 2f, 0.55F + charge * 0.9F + level.field_73012_v.nextFloat() * 0.05F);
    }

    private static void hurtDashTargets(EntityPlayer player, NBTTagCompound tag, Vec3d motion) {
        World level = player.field_70170_p;
        // The search box is the player's box grown by HIT_RANGE on every side and stretched along
        // the motion. EntityUtils then adds its own matches to the same list, so an entity can
        // appear twice.
        List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(HIT_RANGE, HIT_RANGE, HIT_RANGE).func_72321_a(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c));
        List<Entity> bigEntities = EntityUtils.getEntities(entities, player, HIT_RANGE, HIT_RANGE, HIT_RANGE, motion.field_72450_a, player.func_70047_e() + motion.field_72448_b, motion.field_72449_c);

        if (!bigEntities.isEmpty())
            entities.addAll(bigEntities);

        // damaged removes repeats within this call by the UUID of damageIdentity, so entities that
        // resolve to the same identity are hit once. markDashHit removes repeats across all checks
        // of the current dash.
        Set<UUID> damaged = new HashSet<>();
        for (Entity target : entities) {
            Entity uniqueTarget = ItemTitanWeaponDamage.damageIdentity(target);
            if (target == null || target == player || uniqueTarget == null || !target.func_70089_S() || !damaged.add(uniqueTarget.func_110124_au()) || !markDashHit(tag, uniqueTarget))
                continue;

            player.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 2f, 0.5F + level.field_73012_v.nextFloat() * 0.25F);
            // Knockback is a quarter of the dash motion, with an upward part of at least 0.4.
            ItemTitanWeaponDamage.hurtTarget(player, target, tag.func_74760_g(DAMAGE), tag.func_74760_g(TITAN_DAMAGE), new Vec3d(motion.field_72450_a * 0.25D, Math.max(0.4D, motion.field_72448_b * 0.25D), motion.field_72449_c * 0.25D), false);
        }
    }

    private static boolean markDashHit(NBTTagCompound tag, Entity target) {
        // IDs are kept in one string as ";uuid;" pieces, so contains matches whole IDs only. The
        // string grows until clear runs or a new dash resets it.
        String id = ";" + target.func_110124_au().toString() + ";";
        String hitIds = tag.func_74779_i(HIT_IDS);
        if (hitIds.contains(id))
            return false;

        tag.func_74778_a(HIT_IDS, hitIds + id);
        return true;
    }

    private static NBTTagCompound getTag(EntityPlayer player) {
        NBTTagCompound persistentData = player.getEntityData();
        // NBT type 10 is a compound. A missing entry, or an entry of another type, is replaced
        // with an empty compound, and int, float and string reads from an empty compound give 0 or
        // "".
        if (!persistentData.func_150297_b(ROOT, 10))
            persistentData.func_74782_a(ROOT, new NBTTagCompound());
        return persistentData.func_74775_l(ROOT);
    }

    private static void clear(NBTTagCompound tag) {
        // Clearing leaves USES and the saved velocity and damage untouched; only the ground or
        // water check resets USES.
        tag.func_74768_a(TICKS, 0);
        tag.func_74768_a(AGE, 0);
        tag.func_74778_a(HIT_IDS, "");
    }

    private static void setMotion(EntityPlayer player, Vec3d motion) {
        player.field_70159_w = motion.field_72450_a;
        player.field_70181_x = motion.field_72448_b;
        player.field_70179_y = motion.field_72449_c;
        player.field_70133_I = true;
    }
}
