/*
 * Plays keyframed bone animations on a client model by adding sampled values onto a tree of model
 * parts. `resolve` chooses an `AnimationDefinition` from the entity's simple class name and an
 * animation id. It reads public static fields by reflection from classes under a fixed package
 * prefix and falls back through candidate field or class names. The `apply` overloads turn time
 * into seconds, then wrap or clamp it to the clip length. Each channel is then sampled and added
 * to the matching part, or to a virtual group of parts turned around a pivot, or to an alias part.
 * The class keeps no state, and every value is added with `+=`, so each call stacks on the pose
 * the parts already hold.
 */
package net.dalmenia.animation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public final class NewTitanAnimationPlayer {
    /**
     * Prefix joined with a class name in `field`, so the animation classes are loaded by name at
     * runtime and not linked at compile time.
     */
    private static final String ANIMATION_PACKAGE = "net.minecraft.thetitans.client.animated.titan.";

    private NewTitanAnimationPlayer() {}

    /**
     * Returns false only when `resolve` finds no definition, and then leaves the model untouched.
     * Time is (animation tick + partial tick) / 20, using 20 ticks per second; tick 30 with
     * partial 0.5 gives 1.525 s. Speed is fixed at 1, and the entity's simple class name is passed
     * on so virtual groups can be chosen.
     */
    public static boolean apply(ModelPart root, IAnimatedEntity entity, int animationId, float partialTicks) {
        AnimationDefinition definition = resolve(entity, animationId);
        if (definition == null) {
            return false;
        }

        float timeSeconds = (entity.getAnimationTick() + partialTicks) / 20.0F;
        apply(root, definition, timeSeconds, 1.0F, entity.getClass().getSimpleName());
        return true;
    }

    /**
     * Passes no entity name, so `virtualGroup` always returns null here and bones are matched only
     * by exact name or through the aliases in `findPart`.
     */
    public static void apply(ModelPart root, AnimationDefinition definition, float timeSeconds, float speed) {
        apply(root, definition, timeSeconds, speed, null);
    }

    /**
     * Does nothing when the state is null or not started. The accumulated time is divided by 20,
     * so it is treated as ticks.
     */
    public static void apply(ModelPart root, AnimationDefinition definition, AnimationState animationState, float ageInTicks, float speed) {
        if (animationState == null || !animationState.isStarted()) {
            return;
        }
        apply(root, definition, animationState.getAccumulatedTime(ageInTicks) / 20.0F, speed, null);
    }

    private static void apply(
        ModelPart root,
        AnimationDefinition definition,
        float timeSeconds,
        float speed,
        @Nullable String entityName
    ) {
        // A null root or definition makes the call a no-op.
        if (root == null || definition == null) {
            return;
        }

        // A looping clip wraps with `%`: length 2.0 and time 5.3 give 1.3. A non-looping clip
        // holds at its end, so 5.3 becomes 2.0. A length of zero or less leaves the time as given.
        // A negative time keeps its sign under Java's `%`, and `sample` then holds the first
        // keyframe.
        float length = definition.lengthInSeconds();
        float time = timeSeconds;
        if (length > 0.0F) {
            if (definition.looping()) {
                time %= length;
            } else if (time > length) {
                time = length;
            }
        }

        // Each channel is sampled and added on its own, so several channels on one bone, or one
        // part reached through several bones, all add up.
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            for (AnimationChannel channel : entry.getValue()) {
                Vector3f value = sample(channel, time, speed);
                // A null sample means the channel has no keyframes, and it is skipped.
                if (value == null) {
                    continue;
                }

                // A virtual group is tried only for bone names that are not real parts. When the
                // group applies, alias lookup is skipped; when it returns false, control falls
                // through to `findPart`.
                if (root.findChildDeep(entry.getKey()) == null && applyVirtualGroup(root, entityName, entry.getKey(), channel.target(), value)) {
                    continue;
                }

                ModelPart part = findPart(root, entry.getKey());
                if (part != null) {
                    applyChannel(part, channel.target(), value);
                }
            }
        }
    }

	/**
	 * An id of zero or below, or a null entity, means no animation. Dispatch compares the exact
	 * simple class name, so a subclass with another name resolves to null. Both optional ints are
	 * read for every entity and default to 0 when the getter is absent or returns a non-number.
	 */
	public static @Nullable AnimationDefinition resolve(IAnimatedEntity entity, int animationId) {
        if (entity == null || animationId <= 0) {
            return null;
        }

        String name = entity.getClass().getSimpleName();
        int antiAttack = getInt(entity, "getAntiTitanAttackAnimationID", 0);
        int skeletonType = getInt(entity, "getSkeletonType", 0);

        if ("EntityZombieTitan".equals(name) || "EntityHuskTitan".equals(name)) {
            return zombie(animationId, antiAttack);
        }
        if ("EntityZombifiedPiglinTitan".equals(name)) {
            return zombifiedPiglin(animationId, antiAttack);
        }
        if ("EntityPiglinTitan".equals(name)) {
            return piglin(animationId, antiAttack, false, getBoolean(entity, "isCrossbowVariant", false));
        }
        if ("EntityPiglinBruteTitan".equals(name)) {
            return piglin(animationId, antiAttack, true, false);
        }
        if ("EntityStrayTitan".equals(name)) {
            return stray(animationId, antiAttack);
        }
        if ("EntitySkeletonTitan".equals(name)) {
            return skeleton(animationId, antiAttack, skeletonType);
        }
        if ("EntityCreeperTitan".equals(name)) {
            return creeper(animationId, antiAttack);
        }
        if ("EntitySpiderTitan".equals(name)) {
            return spider(animationId, antiAttack);
        }
        if ("EntitySkullBoss".equals(name)) {
            return skullBoss(animationId);
        }
        if ("EntityOmegafish".equals(name)) {
            return omegafish(animationId, antiAttack);
        }
        if ("EntityEndermiteTitan".equals(name)) {
            return endermite(animationId, antiAttack);
        }
        if ("EntityCreakingTitan".equals(name)) {
            return creaking(animationId);
        }
        if ("EntityBreezeTitan".equals(name)) {
            return breeze(animationId);
        }
        if ("EntityGuardianTitan".equals(name) || "EntityElderGuardianTitan".equals(name)) {
            return guardian(animationId, "EntityElderGuardianTitan".equals(name));
        }
        if ("EntityEnderColossus".equals(name)) {
            return enderColossus(animationId, antiAttack);
        }
        if ("EntityIronGolemTitan".equals(name)) {
            return ironGolem(animationId);
        }
        return null;
    }

	/**
	 * Id 1 chooses its attack variant through `anti`. Ids 2 to 13 map to fixed fields, and any
	 * other id yields null.
	 */
	private static @Nullable AnimationDefinition zombie(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationZombieTitan", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first("AnimationZombieTitan", "Spawn2");
            case 3 -> first("AnimationZombieTitan", "Smashwithallmight");
            case 4 -> first("AnimationZombieTitan", "Kick");
            case 5 -> first("AnimationZombieTitan", "Lightningbolt");
            case 6 -> first("AnimationZombieTitan", "Treadling");
            case 7 -> first("AnimationZombieTitan", "Slash");
            case 8 -> first("AnimationZombieTitan", "Stun");
            case 9 -> first("AnimationZombieTitan", "Swept");
            case 10 -> first("AnimationZombieTitan", "Death");
            case 11 -> first("AnimationZombieTitan", "Zombieapocalypse");
            case 12 -> first("AnimationZombieTitan", "Masterball");
            case 13 -> first("AnimationZombieTitan", "Spawn");
            default -> null;
        };
    }

	/**
	 * Mixes fields from its own class with fields borrowed from the zombie class. Ids 2 and 4 both
	 * resolve to the same Sword field.
	 */
	private static @Nullable AnimationDefinition zombifiedPiglin(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationNewZombifiedPiglinTitan", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first("AnimationNewZombifiedPiglinTitan", "Sword");
            case 3 -> first("AnimationZombieTitan", "Smashwithallmight");
            case 4 -> first("AnimationNewZombifiedPiglinTitan", "Sword");
            case 5 -> first("AnimationZombieTitan", "Lightningbolt");
            case 6 -> first("AnimationZombieTitan", "Treadling");
            case 7 -> first("AnimationZombieTitan", "Slash");
            case 8 -> first("AnimationZombieTitan", "Stun");
            case 9 -> first("AnimationNewZombifiedPiglinTitan", "Swept");
            case 10 -> first("AnimationNewZombifiedPiglinTitan", "Death");
            case 11 -> first("AnimationZombieTitan", "Zombieapocalypse");
            case 12 -> first("AnimationZombieTitan", "Masterball");
            case 13 -> first("AnimationNewZombifiedPiglinTitan", "Spawn");
            default -> null;
        };
    }

	/**
	 * Both class lookups inside the nested `first` calls run eagerly, before the outer call picks
	 * the first non-null. Id 4 uses the crossbow clip only for a non-brute crossbow variant;
	 * otherwise it tries Attack4 and then Sword. The brute flag affects nothing else.
	 */
	private static @Nullable AnimationDefinition piglin(int id, int antiAttack, boolean brute, boolean crossbow) {
        String swordClass = "AnimationPiglinTitan";
        String crossbowClass = "AnimationPiglinTitan_0";
        if (id == 1) {
            return first(first(swordClass, anti("Attack", antiAttack)), first(crossbowClass, anti("Attack", antiAttack)));
        }
        return switch (id) {
            case 2 -> first(swordClass, "Sword");
            case 3 -> first(swordClass, "Smashwithallmight");
            case 4 -> !brute && crossbow ? first(crossbowClass, "Crossbow") : first(swordClass, "Attack4", "Sword");
            case 5 -> first(swordClass, "Lightningbolt", "Lightning");
            case 6 -> first(swordClass, "Treadling");
            case 7 -> first(swordClass, "Slash");
            case 8 -> first(swordClass, "Stun");
            case 9 -> first(swordClass, "Swept");
            case 10 -> first(swordClass, "Death");
            case 11 -> first("AnimationZombieTitan", "Zombieapocalypse");
            case 12 -> first("AnimationZombieTitan", "Masterball");
            case 13 -> first(first(swordClass, "Spawn"), first(crossbowClass, "Spawn"));
            default -> null;
        };
    }

	/**
	 * A skeleton type of 1 switches every lookup to the wither class; any other value uses the
	 * plain class. For ids 5 and 12 the type also changes the first field tried, and Arrow or
	 * Lightningarrow serve as the fallback. Id 8 always yields null.
	 */
	private static @Nullable AnimationDefinition skeleton(int id, int antiAttack, int skeletonType) {
        String className = skeletonType == 1 ? "AnimationWitherSkeletonTitan" : "AnimationSkeletonTitan";
        if (id == 1) {
            return first(className, anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first(className, "Swing");
            case 3 -> first(className, "Attack1");
            case 4 -> first(className, "Swing2");
            case 5 -> first(className, skeletonType == 1 ? "Swept" : "Arrow", "Arrow");
            case 6 -> first(className, "Treadling");
            case 7 -> first(className, "Slash");
            case 8 -> null;
            case 9 -> first(className, "Lightningbolt");
            case 10 -> first(className, "Death");
            case 11 -> first(className, "BigArrow", "Slash2");
            case 12 -> first(className, skeletonType == 1 ? "Lightningsword" : "Lightningarrow", "Lightningarrow");
            case 13 -> first(className, "Spawn");
            default -> null;
        };
    }

	/**
	 * Id 17 is checked first because the skeleton table returns null for it. Every other id reuses
	 * the skeleton table with type 0. SummonIce is used for id 13 only when the skeleton Spawn
	 * field cannot be found.
	 */
	private static @Nullable AnimationDefinition stray(int id, int antiAttack) {
        if (id == 17) {
            return first("AnimationStrayTitan", "SummonIce");
        }

        AnimationDefinition skeletonDefinition = skeleton(id, antiAttack, 0);
        if (skeletonDefinition != null) {
            return skeletonDefinition;
        }
        return id == 13 ? first("AnimationStrayTitan", "SummonIce") : null;
    }

	/**
	 * Ids 9, 11 and 12 have no entry and yield null. Stun falls back to Stunned.
	 */
	private static @Nullable AnimationDefinition creeper(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationCreeperTitan", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first("AnimationCreeperTitan", "Attack1");
            case 3 -> first("AnimationCreeperTitan", "Attack2");
            case 4 -> first("AnimationCreeperTitan", "Attack3");
            case 5 -> first("AnimationCreeperTitan", "Attack4");
            case 6 -> first("AnimationCreeperTitan", "Head");
            case 7 -> first("AnimationCreeperTitan", "Press");
            case 8 -> first("AnimationCreeperTitan", "Stun", "Stunned");
            case 10 -> first("AnimationCreeperTitan", "Death");
            case 13 -> first("AnimationCreeperTitan", "Spawn");
            default -> null;
        };
    }

	/**
	 * Ids 11, 12 and anything above 13 yield null.
	 */
	private static @Nullable AnimationDefinition spider(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationSpiderTitan", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first("AnimationSpiderTitan", "SprayingPoison");
            case 3 -> first("AnimationSpiderTitan", "Press");
            case 4 -> first("AnimationSpiderTitan", "Attack1");
            case 5 -> first("AnimationSpiderTitan", "Swing");
            case 6 -> first("AnimationSpiderTitan", "Web");
            case 7 -> first("AnimationSpiderTitan", "Lightningthunder");
            case 8 -> first("AnimationSpiderTitan", "Stun");
            case 9 -> first("AnimationSpiderTitan", "Strike");
            case 10 -> first("AnimationSpiderTitan", "Death");
            case 13 -> first("AnimationSpiderTitan", "Spawn");
            default -> null;
        };
    }

	/**
	 * Takes no attack variant, and ids 1 to 10 each map to exactly one field.
	 */
	private static @Nullable AnimationDefinition skullBoss(int id) {
        return switch (id) {
            case 1 -> first("AnimationSkullBoss", "ATTACK_CRUSHING_PINCER");
            case 2 -> first("AnimationSkullBoss", "ATTACK_RIGHT_SIDE_SNAP");
            case 3 -> first("AnimationSkullBoss", "ATTACK_FRONT_CLAW_SNAP");
            case 4 -> first("AnimationSkullBoss", "ATTACK_LEFT_SWEEP_HOOK");
            case 5 -> first("AnimationSkullBoss", "ATTACK_HEAVY_GROUND_SLAM");
            case 6 -> first("AnimationSkullBoss", "ATTACK_RIGHT_CLAW_UPPERCUT");
            case 7 -> first("AnimationSkullBoss", "ATTACK_HOOK_GRAB_RIP");
            case 8 -> first("AnimationSkullBoss", "ATTACK_SKULL_BROW_HEADBUTT");
            case 9 -> first("AnimationSkullBoss", "DEFENSE_GUARD_SHELL");
            case 10 -> first("AnimationSkullBoss", "DEATH_COLLAPSE_DECAY_SKULL_REMAINS");
            default -> null;
        };
    }

	/**
	 * Here the attack variant chosen by `anti` sits at id 11, not at id 1 as in most other tables.
	 */
	private static @Nullable AnimationDefinition omegafish(int id, int antiAttack) {
        if (id == 11) {
            return first("AnimationOmegafish", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 1 -> first("AnimationOmegafish", "UndergroundStart");
            case 2 -> first("AnimationOmegafish", "UndergroundEnd");
            case 3 -> first("AnimationOmegafish", "Smash");
            case 4 -> first("AnimationOmegafish", "Attack1");
            case 5 -> first("AnimationOmegafish", "Attack2");
            case 6 -> first("AnimationOmegafish", "Attack3");
            case 7 -> first("AnimationOmegafish", "Thunder");
            case 8 -> first("AnimationOmegafish", "Stun");
            case 9 -> first("AnimationOmegafish", "Dash");
            case 10 -> first("AnimationOmegafish", "Death");
            case 13 -> first("AnimationOmegafish", "Spawn");
            default -> null;
        };
    }

	/**
	 * Ids 9 and 12 try the New class before the older class; the older class's Spawn then falls
	 * back to Titanizion. Id 14 exists only in the New class.
	 */
	private static @Nullable AnimationDefinition endermite(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationEndermiteTitan", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 2 -> first("AnimationEndermiteTitan", "Attack2");
            case 3 -> first("AnimationEndermiteTitan", "Attack3");
            case 4 -> first("AnimationEndermiteTitan", "Attack4");
            case 5 -> first("AnimationEndermiteTitan", "Dash");
            case 6 -> first("AnimationEndermiteTitan", "Slap");
            case 7 -> first("AnimationEndermiteTitan", "Thunder");
            case 8 -> first("AnimationEndermiteTitan", "ReleaseEndPearl");
            case 9 -> first(first("AnimationEndermiteTitanNew", "Laser"), first("AnimationEndermiteTitan", "Laser"));
            case 10 -> first("AnimationEndermiteTitan", "ReleaseClone");
            case 11 -> first("AnimationEndermiteTitan", "Stun");
            case 12 -> first(first("AnimationEndermiteTitanNew", "SPAWN"), first("AnimationEndermiteTitan", "Spawn", "Titanizion"));
            case 13 -> first("AnimationEndermiteTitan", "Death");
            case 14 -> first("AnimationEndermiteTitanNew", "BlinkStrike");
            default -> null;
        };
    }

	/**
	 * Ids 2 and 3 have no entry and yield null. Stun falls back to Stun2.
	 */
	private static @Nullable AnimationDefinition enderColossus(int id, int antiAttack) {
        if (id == 1) {
            return first("AnimationEnderColossus", anti("Attack", antiAttack));
        }
        return switch (id) {
            case 4 -> first("AnimationEnderColossus", "ThunderBall");
            case 5 -> first("AnimationEnderColossus", "Roar");
            case 6 -> first("AnimationEnderColossus", "Press");
            case 7 -> first("AnimationEnderColossus", "Strike");
            case 8 -> first("AnimationEnderColossus", "Stun", "Stun2");
            case 9 -> first("AnimationEnderColossus", "Swing");
            case 10 -> first("AnimationEnderColossus", "Death");
            case 13 -> first("AnimationEnderColossus", "Spawn");
            default -> null;
        };
    }

	private static @Nullable AnimationDefinition creaking(int id) {
        return switch (id) {
            case 1 -> first("AnimationCreakingTitan", "Attack1");
            case 2 -> first("AnimationCreakingTitan", "Attack2");
            case 3 -> first("AnimationCreakingTitan", "Attack3");
            case 4 -> first("AnimationCreakingTitan", "Attack4");
            case 5 -> first("AnimationCreakingTitan", "Swing");
            case 6 -> first("AnimationCreakingTitan", "Treadling");
            case 7 -> first("AnimationCreakingTitan", "Groundboxing");
            case 8 -> first("AnimationCreakingTitan", "Death");
            case 9 -> first("AnimationCreakingTitan", "Spawn");
            case 10 -> first("AnimationCreakingTitan", "Grab");
            case 11 -> first("AnimationCreakingTitan", "Strike");
            case 12 -> first("AnimationCreakingTitan", "WoodSplinter");
            case 13 -> first("AnimationCreakingTitan", "Breakprotection");
            case 14 -> first("AnimationCreakingTitan", "Summon");
            default -> null;
        };
    }

	/**
	 * The elder flag changes only the two laser fields, ids 10 and 11. Every other id is shared by
	 * both guardian kinds.
	 */
	private static @Nullable AnimationDefinition guardian(int id, boolean elder) {
        return switch (id) {
            case 1 -> first("AnimationGuardianTitan", "Attack1");
            case 2 -> first("AnimationGuardianTitan", "Attack2");
            case 3 -> first("AnimationGuardianTitan", "Attack3");
            case 4 -> first("AnimationGuardianTitan", "Attack4");
            case 5 -> first("AnimationGuardianTitan", "Attack5");
            case 6 -> first("AnimationGuardianTitan", "Swing");
            case 7 -> first("AnimationGuardianTitan", "Swing2");
            case 8 -> first("AnimationGuardianTitan", "Strike");
            case 9 -> first("AnimationGuardianTitan", "Dash");
            case 10 -> first("AnimationGuardianTitan", elder ? "Laser0" : "Laser");
            case 11 -> first("AnimationGuardianTitan", elder ? "Laser3" : "Laser2");
            case 12 -> first("AnimationGuardianTitan", "Thunder");
            case 13 -> first("AnimationGuardianTitan", "Thunder2");
            case 14 -> first("AnimationGuardianTitan", "Stun");
            case 15 -> first("AnimationGuardianTitan", "Spawn", "Grow");
            case 16 -> first("AnimationGuardianTitan", "Death", "Death2");
            case 17 -> first("AnimationGuardianTitan", "Mine");
            default -> null;
        };
    }

	/**
	 * Only ids 1, 5, 6 and 7 are mapped.
	 */
	private static @Nullable AnimationDefinition breeze(int id) {
        return switch (id) {
            case 1 -> first("AnimationBreezeTitan", "Shoot");
            case 5 -> first("AnimationBreezeTitan", "Jump");
            case 6 -> first("AnimationBreezeTitan", "Titanization", "Titanization_0");
            case 7 -> first("AnimationBreezeTitan", "Death");
            default -> null;
        };
    }

	/**
	 * Id 13 is listed but yields null, the same as the default.
	 */
	private static @Nullable AnimationDefinition ironGolem(int id) {
        return switch (id) {
            case 1 -> first("AnimationlIronGolemTitan", "Attack");
            case 5 -> first("AnimationlIronGolemTitan", "Ironingot");
            case 6 -> first("AnimationlIronGolemTitan", "Slam");
            case 7 -> first("AnimationlIronGolemTitan", "Press");
            case 8 -> first("AnimationlIronGolemTitan", "Swing");
            case 9 -> first("AnimationlIronGolemTitan", "Strike");
            case 10 -> first("AnimationlIronGolemTitan", "Death");
            case 13 -> null;
            default -> null;
        };
    }

	/**
	 * Turns the attack variant into candidate field names: 1 gives prefix2, 2 gives prefix3 and 3
	 * gives prefix4. Any other value, including the default 0, gives prefix and then prefix1. With
	 * "Attack" and 2 only "Attack3" is tried, so a class without that field yields null rather
	 * than falling back to Attack.
	 */
	private static String[] anti(String prefix, int antiAttack) {
        return switch (antiAttack) {
            case 1 -> new String[]{prefix + "2"};
            case 2 -> new String[]{prefix + "3"};
            case 3 -> new String[]{prefix + "4"};
            default -> new String[]{prefix, prefix + "1"};
        };
    }

	/**
	 * Tries the fields in the given order on one class and returns the first that resolves. It
	 * returns null when none resolve or the list is empty.
	 */
	private static @Nullable AnimationDefinition first(String className, String... fields) {
        for (String field : fields) {
            AnimationDefinition definition = field(className, field);
            if (definition != null) {
                return definition;
            }
        }
        return null;
    }

	/**
	 * Returns the first non-null definition that was already looked up. All arguments have been
	 * evaluated before this runs.
	 */
	private static @Nullable AnimationDefinition first(AnimationDefinition... definitions) {
        for (AnimationDefinition definition : definitions) {
            if (definition != null) {
                return definition;
            }
        }
        return null;
    }

	/**
	 * Each call repeats the class and field lookup. `Class.forName` also initializes the class,
	 * and `get(null)` reads a static field. A value that is not an `AnimationDefinition` yields
	 * null. Lookup failures (class or field absent, access denied) and linkage or initializer
	 * errors also yield null.
	 */
	private static @Nullable AnimationDefinition field(String className, String fieldName) {
        if (className == null || fieldName == null) {
            return null;
        }

        try {
            Object value = Class.forName(ANIMATION_PACKAGE + className).getField(fieldName).get(null);
            return value instanceof AnimationDefinition definition ? definition : null;
        } catch (ReflectiveOperationException | LinkageError ignored) {
            return null;
        }
    }

	/**
	 * Returns null for an empty channel so the caller skips it. A lone keyframe, or a time at or
	 * before the first timestamp, gives the first target. The speed argument scales the sampled
	 * value, not the playback rate.
	 */
	private static @Nullable Vector3f sample(AnimationChannel channel, float time, float speed) {
        Keyframe[] keyframes = channel.keyframes();
        if (keyframes.length == 0) {
            return null;
        }

        if (keyframes.length == 1 || time <= keyframes[0].timestamp()) {
            Vector3f target = keyframes[0].target();
            // The target is copied before `mul`, so the keyframe's own vector is never scaled in
            // place.
            return new Vector3f(target.x(), target.y(), target.z()).mul(speed);
        }

        // Both indices start at the last keyframe. If no pair of neighbouring keyframes brackets
        // the time, which happens once it is past the final timestamp, the last target is held.
        int fromIdx = keyframes.length - 1;
        int toIdx = keyframes.length - 1;
        for (int i = 0; i < keyframes.length - 1; i++) {
            if (time >= keyframes[i].timestamp() && time <= keyframes[i + 1].timestamp()) {
                fromIdx = i;
                toIdx = i + 1;
                break;
            }
        }

        if (fromIdx == toIdx) {
            Vector3f target = keyframes[fromIdx].target();
            return new Vector3f(target.x(), target.y(), target.z()).mul(speed);
        }

        Keyframe from = keyframes[fromIdx];
        Keyframe to = keyframes[toIdx];
        // Progress is the fraction of the way between the two timestamps. Keyframes at 1.0 and 3.0
        // with time 1.5 give 0.25, and equal timestamps give 0 rather than a division by zero.
        float range = to.timestamp() - from.timestamp();
        float progress = range <= 0.0F ? 0.0F : (time - from.timestamp()) / range;
        progress = clamp(progress, 0.0F, 1.0F);

        // The destination keyframe's interpolation decides the curve. It gets a fresh vector, the
        // whole keyframe array and both indices, so it can read neighbours beyond the pair.
        if (to.interpolation() != null) {
            return to.interpolation().apply(new Vector3f(), progress, keyframes, fromIdx, toIdx, speed);
        }

        return linear(from.target(), to.target(), progress, speed);
    }

	/**
	 * Copies `from` so it stays unchanged, blends toward `to` and then scales. From (0,0,0) to
	 * (10,0,0) with progress 0.3 and speed 2 gives (6,0,0).
	 */
	private static Vector3f linear(Vector3f from, Vector3f to, float progress, float speed) {
        return new Vector3f(from.x(), from.y(), from.z()).lerp(to, progress).mul(speed);
    }

	/**
	 * Adds the value onto the part's current rotation, offset or scale with no unit conversion. A
	 * scale value of 0 leaves the scale as it is, and 0.5 on a scale of 1 gives 1.5.
	 */
	private static void applyChannel(ModelPart part, AnimationChannel.Targets target, Vector3f value) {
        if (target == AnimationChannel.Targets.ROTATION) {
            part.xRot += value.x();
            part.yRot += value.y();
            part.zRot += value.z();
        } else if (target == AnimationChannel.Targets.POSITION) {
            part.x += value.x();
            part.y += value.y();
            part.z += value.z();
        } else if (target == AnimationChannel.Targets.SCALE) {
            part.xScale += value.x();
            part.yScale += value.y();
            part.zScale += value.z();
        }
    }

    // Applies a bone missing from the model to a group of parts moved around a shared pivot.
    private static boolean applyVirtualGroup(ModelPart root, @Nullable String entityName, String boneName, AnimationChannel.Targets target, Vector3f value) {
        // The bone name is normalized before the group table is checked. The method returns false
        // when the entity has no group for that bone, or when none of the group's parts exist, so
        // the caller goes on to the alias lookup.
        VirtualGroup group = virtualGroup(entityName, normalize(boneName));
        if (group == null) {
            return false;
        }

        ModelPart[] parts = groupParts(root, group.parts);
        if (parts.length == 0) {
            return false;
        }

        // Every part in the group uses the same pivot, so the parts move as one rigid piece
        // without sharing a parent part.
        for (ModelPart part : parts) {
            applyGroupChannel(part, target, value, group.pivotX, group.pivotY, group.pivotZ);
        }
        return true;
    }

	/**
	 * Keyed on the entity's simple class name and the normalized bone name, so "Zombie_Titan"
	 * matches "zombietitan". The part names stay exact and case-sensitive for `findChildDeep`. A
	 * null entity name, which the public definition overloads always pass, disables every group.
	 */
	private static @Nullable VirtualGroup virtualGroup(
        @Nullable String entityName,
        String boneName
    ) {
        if (entityName == null) {
            return null;
        }

        if ("EntityZombieTitan".equals(entityName)
            || "EntityZombifiedPiglinTitan".equals(entityName)
            || "EntityPiglinTitan".equals(entityName)
            || "EntityPiglinBruteTitan".equals(entityName)) {
            if ("body".equals(boneName)) {
                return new VirtualGroup(0.0F, 12.0F, 0.0F, "torso", "leftThigh", "rightThigh");
            }
            if ("zombietitan".equals(boneName)) {
                return new VirtualGroup(0.0F, 24.0F, 0.0F, "torso", "leftThigh", "rightThigh");
            }
        }

        if ("EntitySkeletonTitan".equals(entityName) || "EntityStrayTitan".equals(entityName)) {
            if ("body".equals(boneName)) {
                return new VirtualGroup(0.0F, 12.0F, 0.0F, "hips", "leftThigh", "rightThigh");
            }
            if ("titan".equals(boneName)) {
                return new VirtualGroup(0.0F, 24.0F, 0.0F, "hips", "leftThigh", "rightThigh");
            }
        }

        if ("EntityCreeperTitan".equals(entityName)) {
            if ("body".equals(boneName)) {
                return new VirtualGroup(0.0F, 18.0F, 0.0F, "bottomBody", "leftfrontupperleg", "leftbackupperleg", "rightfrontupperleg", "rightbackupperleg");
            }
            if ("creepertitan".equals(boneName)) {
                return new VirtualGroup(0.0F, 24.0F, 0.0F, "bottomBody", "leftfrontupperleg", "leftbackupperleg", "rightfrontupperleg", "rightbackupperleg");
            }
        }

        if ("EntityEnderColossus".equals(entityName)) {
            if ("body".equals(boneName)) {
                return new VirtualGroup(0.0F, -6.0F, 0.0F, "bodyBottom", "leftThigh", "rightThigh");
            }
            if ("titan".equals(boneName)) {
                return new VirtualGroup(0.0F, 24.0F, 0.0F, "bodyBottom", "leftThigh", "rightThigh");
            }
        }

        if ("EntitySpiderTitan".equals(entityName) && "titan".equals(boneName)) {
            return new VirtualGroup(0.0F, 24.0F, 0.0F, "thorax");
        }

        if ("EntityOmegafish".equals(entityName) && "titan".equals(boneName)) {
            return new VirtualGroup(0.0F, 24.0F, 0.0F, "bodyCenter");
        }

        if ("EntityEndermiteTitan".equals(entityName) && "titan".equals(boneName)) {
            return new VirtualGroup(0.0F, 24.0F, 0.0F, "BodyCenter");
        }

        if ("EntityIronGolemTitan".equals(entityName) && "titan".equals(boneName)) {
            return new VirtualGroup(0.0F, 24.0F, 0.0F, "torso", "leftLeg1", "rightLeg1");
        }

        return null;
    }

	/**
	 * Skips names that are not in the tree and drops repeats, so a part listed or found twice is
	 * moved only once. The order of the names is kept.
	 */
	private static ModelPart[] groupParts(ModelPart root, String[] names) {
        List<ModelPart> parts = new ArrayList<>();
        for (String name : names) {
            ModelPart part = root.findChildDeep(name);
            if (part != null && !parts.contains(part)) {
                parts.add(part);
            }
        }
        return parts.toArray(new ModelPart[0]);
    }

	/**
	 * For rotation the part's pivot point first orbits the group pivot and then the part's own
	 * angles turn by the same amount. Position is a plain add, the same as in `applyChannel`.
	 */
	private static void applyGroupChannel(ModelPart part, AnimationChannel.Targets target, Vector3f value, float pivotX, float pivotY, float pivotZ) {
        if (target == AnimationChannel.Targets.ROTATION) {
            rotatePartAround(part, pivotX, pivotY, pivotZ, value.x(), value.y(), value.z());
            part.xRot += value.x();
            part.yRot += value.y();
            part.zRot += value.z();
        } else if (target == AnimationChannel.Targets.POSITION) {
            part.x += value.x();
            part.y += value.y();
            part.z += value.z();
        } else if (target == AnimationChannel.Targets.SCALE) {
            // Scaling pushes each part's offset from the group pivot out by (1 + value). With
            // pivot Y 24, part Y 12 and value 0.5, the new Y is 24 + (12 − 24) × 1.5 = 6. The
            // scale fields then grow by the value.
            part.x = pivotX + (part.x - pivotX) * (1.0F + value.x());
            part.y = pivotY + (part.y - pivotY) * (1.0F + value.y());
            part.z = pivotZ + (part.z - pivotZ) * (1.0F + value.z());
            part.xScale += value.x();
            part.yScale += value.y();
            part.zScale += value.z();
        }
    }

    /**
     * Turns the part's offset from the pivot about Z, then Y, then X, and skips any axis whose
     * angle is exactly 0. An offset of (0,−12,0) with zRot π/2 gives nx = −(−12)·1 = 12 and ny =
     * 0, so the part ends up 12 units along X from the pivot.
     */
    private static void rotatePartAround(ModelPart part, float pivotX, float pivotY, float pivotZ, float xRot, float yRot, float zRot) {
        float x = part.x - pivotX;
        float y = part.y - pivotY;
        float z = part.z - pivotZ;

        if (zRot != 0.0F) {
            float cos = (float)Math.cos(zRot);
            float sin = (float)Math.sin(zRot);
            float nx = x * cos - y * sin;
            float ny = x * sin + y * cos;
            x = nx;
            y = ny;
        }
        if (yRot != 0.0F) {
            float cos = (float)Math.cos(yRot);
            float sin = (float)Math.sin(yRot);
            float nx = x * cos + z * sin;
            float nz = z * cos - x * sin;
            x = nx;
            z = nz;
        }
        if (xRot != 0.0F) {
            float cos = (float)Math.cos(xRot);
            float sin = (float)Math.sin(xRot);
            float ny = y * cos - z * sin;
            float nz = y * sin + z * cos;
            y = ny;
            z = nz;
        }

        part.x = pivotX + x;
        part.y = pivotY + y;
        part.z = pivotZ + z;
    }

    /**
     * Fixed pivot point and part names for one virtual bone. The varargs array is kept as passed.
     */
    private static final class VirtualGroup {
        private final float pivotX;
        private final float pivotY;
        private final float pivotZ;
        private final String[] parts;

        private VirtualGroup(float pivotX, float pivotY, float pivotZ, String... parts) {
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            this.pivotZ = pivotZ;
            this.parts = parts;
        }
    }

	/**
	 * An exact child name always wins. After that the normalized bone name picks an alias list,
	 * tried in order; "Left_Leg1", for example, tries leftThigh and then leftLeg1. Names not
	 * listed give null, and the channel is dropped. The body and titan aliases here are reached
	 * only when no virtual group applied.
	 */
	private static @Nullable ModelPart findPart(ModelPart root, String boneName) {
        ModelPart direct = root.findChildDeep(boneName);
        if (direct != null) {
            return direct;
        }

        String normalized = normalize(boneName);
        if ("body".equals(normalized) || "titan".equals(normalized)) {
            return firstPart(root, "torso", "body", "bottomBody", "bottom");
        }
        if ("torso".equals(normalized)) {
            return firstPart(root, "torso", "body", "middleBody");
        }
        if ("leftleg1".equals(normalized)) {
            return firstPart(root, "leftThigh", "leftLeg1");
        }
        if ("rightleg1".equals(normalized)) {
            return firstPart(root, "rightThigh", "rightLeg1");
        }
        if ("leftleg2".equals(normalized)) {
            return firstPart(root, "leftCalf", "leftLeg2");
        }
        if ("rightleg2".equals(normalized)) {
            return firstPart(root, "rightCalf", "rightLeg2");
        }
        if ("bottombody".equals(normalized)) {
            return firstPart(root, "bottomBody", "body", "torso");
        }
        if ("bottommiddle".equals(normalized)) {
            return firstPart(root, "bottomMiddle", "middleBody");
        }
        if ("bottomtop".equals(normalized)) {
            return firstPart(root, "bottomTop", "topBody");
        }
        if ("abdomen".equals(normalized)) {
            return firstPart(root, "abdoman", "abdomen", "body");
        }
        if ("bodycenter".equals(normalized)) {
            return firstPart(root, "BodyCenter", "bodyCenter");
        }
        if ("taill".equals(normalized) || "tail1".equals(normalized)) {
            return firstPart(root, "Tail1", "tail1");
        }
        if ("tailtip".equals(normalized)) {
            return firstPart(root, "TailTip", "tailTip");
        }
        return null;
    }

	/**
	 * Returns the first name found anywhere in the tree, in the order given, or null if none are
	 * found.
	 */
	private static @Nullable ModelPart firstPart(ModelPart root, String... names) {
        for (String name : names) {
            ModelPart part = root.findChildDeep(name);
            if (part != null) {
                return part;
            }
        }
        return null;
    }

	/**
	 * `getMethod` finds only public no-argument methods, inherited ones included. An absent
	 * method, or an exception thrown inside it (wrapped as `InvocationTargetException`), returns
	 * the fallback, as does a result that is not a Number.
	 */
	private static int getInt(Object target, String methodName, int fallback) {
        try {
            Method method = target.getClass().getMethod(methodName);
            Object value = method.invoke(target);
            return value instanceof Number number ? number.intValue() : fallback;
        } catch (ReflectiveOperationException ignored) {
            return fallback;
        }
    }

	/**
	 * Same lookup as `getInt`. Only a Boolean result is used, and anything else returns the
	 * fallback.
	 */
	private static boolean getBoolean(Object target, String methodName, boolean fallback) {
        try {
            Method method = target.getClass().getMethod(methodName);
            Object value = method.invoke(target);
            return value instanceof Boolean bool ? bool : fallback;
        } catch (ReflectiveOperationException ignored) {
            return fallback;
        }
    }

    /**
     * Keeps interpolation progress inside [min, max] before it reaches the curve.
     */
    private static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
    /**
     * Drops underscores and hyphens and lowercases with `Locale.ROOT`, so the default locale
     * cannot change letters. "Body_Center" becomes "bodycenter", and null becomes an empty string
     * that matches no table entry.
     */
    private static String normalize(String name) {
        return name == null ? "" : name.replace("_", "").replace("-", "").toLowerCase(Locale.ROOT);
    }
}
