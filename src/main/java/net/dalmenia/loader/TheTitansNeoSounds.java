/*
 * Declares the mod's sound events: one register for the "sound_event" registry under the
 * "thetitans" namespace, and 79 static handles filled from it through the private register helper.
 * Class initialization runs the field initializers top to bottom, so the register exists before
 * the first handle asks it for an entry. Each handle's id is thetitans: followed by the string
 * passed in. The SoundEvent behind a handle is built only when the register calls the supplier the
 * helper hands over.
 */
package net.dalmenia.loader;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;

/**
 * The mod's sounds, each named thetitans:<lower-case field name>.
 */
public class TheTitansNeoSounds
{
	/**
	 * Must stay above every handle: static fields initialize in textual order, so if this moved
	 * below them, register would read SOUNDS as null and class initialization would fail with a
	 * NullPointerException.
	 */
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create("sound_event", "thetitans");

	/**
	 * Each string is the field name in lower case and becomes the path of the id, so
	 * DISTANT_LARGE_FALL resolves to thetitans:distant_large_fall. Renaming a field leaves its id
	 * unchanged; only editing the string changes the id.
	 */
	public static final RegistryObject<SoundEvent> DISTANT_LARGE_FALL = register("distant_large_fall");
	public static final RegistryObject<SoundEvent> GROUND_SMASH = register("ground_smash");
	/**
	 * harcacadium_block_hum and harcacadium_hum are two distinct ids that differ only by the
	 * block_ segment, so each needs its own sound definition.
	 */
	public static final RegistryObject<SoundEvent> HARCACADIUM_BLOCK_HUM = register("harcacadium_block_hum");
	public static final RegistryObject<SoundEvent> HARCACADIUM_HUM = register("harcacadium_hum");
	public static final RegistryObject<SoundEvent> LARGE_FALL = register("large_fall");
	public static final RegistryObject<SoundEvent> LIGHTNING_CHARGE = register("lightning_charge");
	public static final RegistryObject<SoundEvent> LIGHTNING_THROW = register("lightning_throw");
	public static final RegistryObject<SoundEvent> MORTAR_SHOOT = register("mortar_shoot");
	public static final RegistryObject<SoundEvent> NAVAL_MINE_EXPLOSION = register("naval_mine_explosion");
	public static final RegistryObject<SoundEvent> SLASH_FLESH = register("slash_flesh");
	public static final RegistryObject<SoundEvent> SWORD_DRAG = register("sword_drag");
	/**
	 * From here on, the titan_ prefix is part of the id string itself, so TITAN_BIRTH becomes
	 * thetitans:titan_birth, with both the namespace and the prefix present.
	 */
	public static final RegistryObject<SoundEvent> TITAN_BIRTH = register("titan_birth");
	/**
	 * Sounds for one titan kind share a titan_<kind>_ prefix, which keeps them together in this
	 * list, sorted alphabetically by id. Adding a new sound for an existing kind inside its block
	 * keeps that order.
	 */
	public static final RegistryObject<SoundEvent> TITAN_BLAZE_BREATHE = register("titan_blaze_breathe");
	public static final RegistryObject<SoundEvent> TITAN_BLAZE_DEATH = register("titan_blaze_death");
	public static final RegistryObject<SoundEvent> TITAN_BLAZE_GRUNT = register("titan_blaze_grunt");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_DEATH = register("titan_breeze_death");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_DEFLECT = register("titan_breeze_deflect");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_HURT = register("titan_breeze_hurt");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_JUMP = register("titan_breeze_jump");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_LIVING = register("titan_breeze_living");
	public static final RegistryObject<SoundEvent> TITAN_BREEZE_SHOOT = register("titan_breeze_shoot");
	public static final RegistryObject<SoundEvent> TITAN_CREAKING_ACTIVATE = register("titan_creaking_activate");
	public static final RegistryObject<SoundEvent> TITAN_CREAKING_AWAY = register("titan_creaking_away");
	public static final RegistryObject<SoundEvent> TITAN_CREAKING_DEATH = register("titan_creaking_death");
	public static final RegistryObject<SoundEvent> TITAN_CREAKING_HURT = register("titan_creaking_hurt");
	public static final RegistryObject<SoundEvent> TITAN_CREAKING_LIVING = register("titan_creaking_living");
	public static final RegistryObject<SoundEvent> TITAN_CRUSH_WOOD = register("titan_crush_wood");
	public static final RegistryObject<SoundEvent> TITAN_ENDERMITE_DEATH = register("titan_endermite_death");
	public static final RegistryObject<SoundEvent> TITAN_ENDERMITE_GRUNT = register("titan_endermite_grunt");
	public static final RegistryObject<SoundEvent> TITAN_ENDERMITE_LIVING = register("titan_endermite_living");
	/**
	 * titan_fall, large_fall and distant_large_fall are three separate ids; nothing in this class
	 * links them, so each must be defined on its own.
	 */
	public static final RegistryObject<SoundEvent> TITAN_FALL = register("titan_fall");
	public static final RegistryObject<SoundEvent> TITAN_GHAST_DEATH = register("titan_ghast_death");
	public static final RegistryObject<SoundEvent> TITAN_GHAST_FIREBALL = register("titan_ghast_fireball");
	public static final RegistryObject<SoundEvent> TITAN_GHAST_GRUNT = register("titan_ghast_grunt");
	public static final RegistryObject<SoundEvent> TITAN_GHAST_LIVING = register("titan_ghast_living");
	public static final RegistryObject<SoundEvent> TITAN_GUARDIAN_DEATH = register("titan_guardian_death");
	public static final RegistryObject<SoundEvent> TITAN_GUARDIAN_HURT = register("titan_guardian_hurt");
	public static final RegistryObject<SoundEvent> TITAN_GUARDIAN_LASER = register("titan_guardian_laser");
	/**
	 * titan_guardian_laser_loop is a separate event from titan_guardian_laser. The loop suffix is
	 * only part of the name, and registering the event here does not make it repeat.
	 */
	public static final RegistryObject<SoundEvent> TITAN_GUARDIAN_LASER_LOOP = register("titan_guardian_laser_loop");
	public static final RegistryObject<SoundEvent> TITAN_GUARDIAN_LIVING = register("titan_guardian_living");
	public static final RegistryObject<SoundEvent> TITAN_HIT_METAL = register("titan_hit_metal");
	public static final RegistryObject<SoundEvent> TITAN_HUSK_HURT = register("titan_husk_hurt");
	public static final RegistryObject<SoundEvent> TITAN_HUSK_LIVING = register("titan_husk_living");
	public static final RegistryObject<SoundEvent> TITAN_PRESS = register("titan_press");
	public static final RegistryObject<SoundEvent> TITAN_PUNCH = register("titan_punch");
	public static final RegistryObject<SoundEvent> TITAN_RUMBLE = register("titan_rumble");
	public static final RegistryObject<SoundEvent> TITAN_SILVERFISH_DEATH = register("titan_silverfish_death");
	public static final RegistryObject<SoundEvent> TITAN_SILVERFISH_GRUNT = register("titan_silverfish_grunt");
	public static final RegistryObject<SoundEvent> TITAN_SILVERFISH_LIVING = register("titan_silverfish_living");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_BEGIN_MOVE = register("titan_skeleton_begin_move");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_BONE_CRUNCH = register("titan_skeleton_bone_crunch");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_DEATH = register("titan_skeleton_death");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_GETUP = register("titan_skeleton_getup");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_GRUNT = register("titan_skeleton_grunt");
	public static final RegistryObject<SoundEvent> TITAN_SKELETON_LIVING = register("titan_skeleton_living");
	public static final RegistryObject<SoundEvent> TITAN_SLAM = register("titan_slam");
	public static final RegistryObject<SoundEvent> TITAN_SPIDER_DEATH = register("titan_spider_death");
	public static final RegistryObject<SoundEvent> TITAN_SPIDER_GRUNT = register("titan_spider_grunt");
	public static final RegistryObject<SoundEvent> TITAN_SPIDER_LIVING = register("titan_spider_living");
	public static final RegistryObject<SoundEvent> TITAN_STEP = register("titan_step");
	public static final RegistryObject<SoundEvent> TITAN_STRAY_DEATH = register("titan_stray_death");
	public static final RegistryObject<SoundEvent> TITAN_STRAY_GRUNT = register("titan_stray_grunt");
	public static final RegistryObject<SoundEvent> TITAN_STRAY_LIVING = register("titan_stray_living");
	public static final RegistryObject<SoundEvent> TITAN_STRIKE = register("titan_strike");
	public static final RegistryObject<SoundEvent> TITAN_SUMMON_MINION = register("titan_summon_minion");
	public static final RegistryObject<SoundEvent> TITAN_SWING = register("titan_swing");
	public static final RegistryObject<SoundEvent> TITAN_WITHER_SKELETON_DEATH = register("titan_wither_skeleton_death");
	public static final RegistryObject<SoundEvent> TITAN_WITHER_SKELETON_GRUNT = register("titan_wither_skeleton_grunt");
	public static final RegistryObject<SoundEvent> TITAN_WITHER_SKELETON_LIVING = register("titan_wither_skeleton_living");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIE_DEATH = register("titan_zombie_death");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIE_GRUNT = register("titan_zombie_grunt");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIE_LIVING = register("titan_zombie_living");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIE_ROAR = register("titan_zombie_roar");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIFIED_PIGLIN_DEATH = register("titan_zombified_piglin_death");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIFIED_PIGLIN_GRUNT = register("titan_zombified_piglin_grunt");
	public static final RegistryObject<SoundEvent> TITAN_ZOMBIFIED_PIGLIN_LIVING = register("titan_zombified_piglin_living");
	/**
	 * The digit suffix is part of the id, so TURRET_DEATH_2 resolves to thetitans:turret_death_2.
	 */
	public static final RegistryObject<SoundEvent> TURRET_DEATH_2 = register("turret_death_2");
	public static final RegistryObject<SoundEvent> TURRET_DEATH_3 = register("turret_death_3");
	/**
	 * Adding a sound takes only one more line of this form, because the helper derives the whole
	 * id from the string.
	 */
	public static final RegistryObject<SoundEvent> TURRET_SHOOT_2 = register("turret_shoot_2");

	/**
	 * Wraps SOUNDS.register so that each handle needs only its path. The lambda captures name and
	 * does not run here; when it runs, it builds a fresh SoundEvent whose ResourceLocation has the
	 * namespace thetitans and that path, so register("titan_step") yields a supplier for
	 * thetitans:titan_step. The handle returned is the one the register gives back.
	 */
	private static RegistryObject<SoundEvent> register(String name)
	{
		// This "thetitans" literal is separate from the one passed to create above, so changing
		// one does not change the other; keep them equal so the event's id and its registry
		// namespace agree.
		return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("thetitans", name)));
	}
}
