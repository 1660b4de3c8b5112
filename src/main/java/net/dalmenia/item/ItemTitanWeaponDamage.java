/*
 * Routes one weapon hit to the right damage path, with titan parts counting as their owning titan.
 * Titans get balance-scaled titan damage plus a punch sound and are made to target the attacker.
 * Primed TNT and fireballs are detonated and removed on the server, living targets take normal
 * damage with optional fire and knockback, and any other entity gets a plain attack. The swing
 * variants cut both damage values to a tenth first. swingRange sweeps boxes along the player's
 * look, hits each entity or titan once, and wears the stack once when anything was hit.
 */
package net.dalmenia.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.dalmenia.damage.DamageSourceTitanAttack;
import net.dalmenia.damage.TitanCombatBalance;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityTitanPart;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.EntityUtils;

final class ItemTitanWeaponDamage {
    /**
     * Multiplier the swing variants apply before delegating; 6000 normal and 800 titan damage
     * become 600 and 80.
     */
    private static final float SWING_DAMAGE_SCALE = 0.10F;

    private ItemTitanWeaponDamage() {
    }

    static boolean hurtTarget(EntityLivingBase attacker, Entity target, float normalDamage, float titanDamage) {
        return hurtTarget(attacker, target, normalDamage, titanDamage, null, false);
    }

    static boolean hurtTarget(EntityLivingBase attacker, Entity target, float normalDamage, float titanDamage,
                              Vec3d knockback, boolean ignite) {
        // Rejects missing parties, self-hits and entities that are no longer alive, so callers see
        // false and nothing happens.
        if (attacker == null || target == null || target == attacker || !target.func_70089_S()) {
            return false;
        }

        // A single damage source serves whichever branch below is taken.
        DamageSourceTitanAttack damageSource = new DamageSourceTitanAttack(attacker);
        // A titan part resolves to its owner, so hitting any part damages the titan itself.
        EntityTitan titan = resolveTitan(target);
        if (titan != null) {
            titanDamage = TitanCombatBalance.scalePlayerDamageToTitan(attacker, titan, titanDamage);
            attacker.func_184185_a(TheTitansNeoSounds.TITAN_PUNCH.get(), 10.0F, 1.0F);
            titan.hurt(damageSource, titanDamage);
            titan.func_70624_b(attacker);
            // The titan branch reports true whatever hurt did with the damage.
            return true;
        }

        if (target instanceof EntityTNTPrimed) {
            World level = attacker.field_70170_p;
            // Only the server detonates and removes the TNT; a client call still returns true so
            // callers treat the TNT as handled.
            if (!level.field_72995_K) {
                level.func_72876_a(attacker, target.field_70165_t, target.field_70163_u, target.field_70161_v, 4.0F, false);
                target.func_70106_y();
            }
            return true;
        }
        if (target instanceof EntityFireball) {
            World level = attacker.field_70170_p;
            if (!level.field_72995_K) {
                // Power 0 pops the fireball with an explosion effect but no blast damage radius.
                level.func_72876_a(attacker, target.field_70165_t, target.field_70163_u, target.field_70161_v, 0.0F, false);
                target.func_70106_y();
            }
            return true;
        }
        if (target instanceof EntityLivingBase) {
            EntityLivingBase livingTarget = (EntityLivingBase) target;
            // Zeroing hurt resistance lets several hits in the same swing or tick all land instead
            // of being absorbed by invulnerability frames.
            livingTarget.field_70172_ad = 0;
            if (ignite) {
                livingTarget.func_70015_d(107374182);
            }
            boolean hurt = livingTarget.func_70097_a(damageSource, normalDamage);
            // If the attack was rejected but would have been lethal, health is forced to 0; for
            // example 600 damage against 20 health kills even an immune target, yet the method
            // still returns false.
            if (!hurt && normalDamage >= livingTarget.func_110143_aJ()) {
                livingTarget.func_70606_j(0.0F);
            }
            if (knockback != null) {
                livingTarget.func_70024_g(knockback.field_72450_a, knockback.field_72448_b, knockback.field_72449_c);
            }
            return hurt;
        }
        // Non-living, non-titan targets get only the normal damage; titanDamage is unused here.
        return target.func_70097_a(damageSource, normalDamage);
    }

    static boolean hurtSwingTarget(EntityLivingBase attacker, Entity target, float normalDamage, float titanDamage) {
        return hurtTarget(attacker, target, normalDamage * SWING_DAMAGE_SCALE, titanDamage * SWING_DAMAGE_SCALE);
    }

    static boolean hurtSwingTarget(EntityLivingBase attacker, Entity target, float normalDamage, float titanDamage,
                                   Vec3d knockback, boolean ignite) {
        return hurtTarget(attacker, target, normalDamage * SWING_DAMAGE_SCALE, titanDamage * SWING_DAMAGE_SCALE, knockback, ignite);
    }

    static boolean swingRange(ItemStack stack, EntityLivingBase livingEntity, double reach, double inflate,
                              float normalDamage, float titanDamage) {
        // Only players sweep; any other wielder hits nothing and returns false.
        if (!(livingEntity instanceof EntityPlayer)) {
            return false;
        }

        EntityPlayer player = (EntityPlayer) livingEntity;
        World level = player.field_70170_p;
        Vec3d look = player.func_70040_Z();
        Set<UUID> damaged = new HashSet<>();
        boolean hit = false;

        // i is an int compared with a double, so reach 4.5 gives steps 1 to 4, and reach below 1
        // runs no steps.
        for (int i = 1; i <= reach; ++i) {
            double dx = look.field_72450_a * i;
            double dy = player.func_70047_e() + look.field_72448_b * i;
            double dz = look.field_72449_c * i;
            // The player's box is grown by inflate on every side, then shifted i blocks along the
            // look vector and up by eye height.
            List<Entity> entities = level.func_72839_b(player, player.func_174813_aQ().func_72314_b(inflate, inflate, inflate).func_72317_d(dx, dy, dz));
            List<Entity> bigEntities = EntityUtils.getEntities(entities, player, inflate, inflate, inflate, dx, dy, dz);
            if (!bigEntities.isEmpty()) {
                // Extra matches from EntityUtils are appended; overlaps with the first list are
                // filtered by the UUID set below.
                entities.addAll(bigEntities);
            }

            for (Entity entity : entities) {
                Entity uniqueTarget = damageIdentity(entity);
                // Keyed by the titan's UUID for parts, so a titan reached through several parts or
                // overlapping boxes is hurt only once per sweep.
                if (uniqueTarget != null && damaged.add(uniqueTarget.func_110124_au())) {
                    // Knockback is half the look vector and fire is off; OR-ing keeps hit true
                    // once any target was hurt.
                    hit |= hurtSwingTarget(player, entity, normalDamage, titanDamage, look.func_186678_a(0.5), false);
                }
            }
        }

        // The stack loses one point only on the server, only after a hit, and never in creative
        // mode.
        if (hit && !level.field_72995_K && stack != null && !player.func_184812_l_()) {
            stack.func_77972_a(1, player);
        }
        return hit;
    }

    /**
     * Shared identity for de-duplication here and in ItemUltimaBlade.onEntitySwing: a titan or
     * titan part maps to the titan, anything else to itself.
     */
    static Entity damageIdentity(Entity entity) {
        EntityTitan titan = resolveTitan(entity);
        return titan != null ? titan : entity;
    }

    private static EntityTitan resolveTitan(Entity entity) {
        if (entity instanceof EntityTitan) {
            return (EntityTitan) entity;
        }
        // A part whose owner is not a titan yields null, so callers treat the part as an ordinary
        // entity.
        if (entity instanceof EntityTitanPart) {
            Entity owner = ((EntityTitanPart) entity).getOwner();
            if (owner instanceof EntityTitan) {
                return (EntityTitan) owner;
            }
        }
        return null;
    }
}
