/*
 * Declares every entity type of the mod as a static handle, all routed through one deferred
 * register for the "thetitans" namespace. Each field calls the private register helper, which
 * gives the register a supplier that builds the type from a constructor reference, a MobCategory
 * and a hitbox width and height, so each field holds a RegistryObject handle rather than the type
 * itself. Java runs these static initializers top to bottom, so the register must be declared
 * before any field that uses it. TheTitansNeoItems reads these handles to make spawn eggs, and its
 * first access to one of them initializes this class before that egg's field is set.
 */
package net.dalmenia.loader;

import net.minecraft.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.dalmenia.compat.registries.DeferredRegister;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.entity.EntityWitherTurretGround;
import net.dalmenia.entity.EntityWitherTurretMortar;
import net.dalmenia.entity.minion.EntityBlazeTitanMinion;
import net.dalmenia.entity.minion.EntityBreezeMinion;
import net.dalmenia.entity.minion.EntityCaveSpiderTitanMinion;
import net.dalmenia.entity.minion.EntityCreeperTitanMinion;
import net.dalmenia.entity.minion.EntityDragonMinion;
import net.dalmenia.entity.minion.EntityElderGuardianMinion;
import net.dalmenia.entity.minion.EntityEnderColossusMinion;
import net.dalmenia.entity.minion.EntityEndermiteMinion;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.minion.EntityGhastTitanMinion;
import net.dalmenia.entity.minion.EntityGuardianMinion;
import net.dalmenia.entity.minion.EntityHuskMinion;
import net.dalmenia.entity.minion.EntityOmegafishMinion;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.EntitySkeletonTitanMinion;
import net.dalmenia.entity.minion.EntitySpiderTitanMinion;
import net.dalmenia.entity.minion.EntityStrayMinion;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;
import net.dalmenia.entity.minion.EntityWitherMinion;
import net.dalmenia.entity.minion.EntityWitherSkeletonTitanMinion;
import net.dalmenia.entity.minion.EntityWitherzillaMinion;
import net.dalmenia.entity.minion.EntityZombieTitanGiantMinion;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.entity.minion.EntityZombifiedPiglinTitanMinion;
import net.dalmenia.entity.projectile.EntityArrowTitan;
import net.dalmenia.entity.projectile.EntityBlazePowderTitan;
import net.dalmenia.entity.projectile.EntityBlazeTitanMinionSmallFireball;
import net.dalmenia.entity.projectile.EntityEnderPearlTitan;
import net.dalmenia.entity.projectile.EntityFireballTitan;
import net.dalmenia.entity.projectile.EntityGhastTitanMinionFireball;
import net.dalmenia.entity.projectile.EntityGrowthSerum;
import net.dalmenia.entity.projectile.EntityGuardianNavalMine;
import net.dalmenia.entity.projectile.EntityGunpowderTitan;
import net.dalmenia.entity.projectile.EntityHarcadiumArrow;
import net.dalmenia.entity.projectile.EntityIronIngotTitan;
import net.dalmenia.entity.projectile.EntityLightningBall;
import net.dalmenia.entity.projectile.EntityMortarWitherSkull;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.entity.projectile.EntitySnowballTitan;
import net.dalmenia.entity.projectile.EntitySuperGuardianNavalMine;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.entity.projectile.EntityTitanWindCharge;
import net.dalmenia.entity.projectile.EntityWebShot;
import net.dalmenia.entity.projectile.EntityWoodSplinter;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityBreezeTitan;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityCreakingTitan;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityElderGuardianTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityEnderColossusCrystal;
import net.dalmenia.entity.titan.EntityEndermiteTitan;
import net.dalmenia.entity.titan.EntityExperienceOrbTitan;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityGuardianTitan;
import net.dalmenia.entity.titan.EntityHuskTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityItemTitan;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntityPiglinBruteTitan;
import net.dalmenia.entity.titan.EntityPiglinTitan;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySkullBoss;
import net.dalmenia.entity.titan.EntitySkullBossRemains;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityStrayTitan;
import net.dalmenia.entity.titan.EntityTitanSpirit;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;

/**
 * The mod's entity types, each named thetitans:<lower-case field name>. Titans and minions are
 * sized as they size themselves, or as the vanilla mob they are built on; titans are that mob at
 * a scale of 16.
 */
public class TheTitansNeoEntities
{
	/**
	 * Must stay the first field. Each handle below calls ENTITY_TYPES.register while the class is
	 * being initialized, and a declaration placed after them would still be null at that point,
	 * failing with a NullPointerException. The "entity_type" key selects the registry, and
	 * "thetitans" is the same namespace that the register helper writes into each type's build id.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create("entity_type", "thetitans");

	// Titans
	public static final RegistryObject<EntityType<EntityZombieTitan>> ZOMBIE_TITAN = register("zombie_titan", EntityZombieTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	/**
	 * Shares the 8.0 by 32.0 box of the zombie, husk, stray, zombified piglin, piglin and piglin
	 * brute titans; each call passes its own literal numbers, so changing one of these boxes
	 * leaves the others as they are.
	 */
	public static final RegistryObject<EntityType<EntitySkeletonTitan>> SKELETON_TITAN = register("skeleton_titan", EntitySkeletonTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	/**
	 * Worked size: the creeper minion below is 0.6 by 1.7, and 0.6 × 16 = 9.6 and 1.7 × 16 = 27.2,
	 * which are the width and height passed here, in that order.
	 */
	public static final RegistryObject<EntityType<EntityCreeperTitan>> CREEPER_TITAN = register("creeper_titan", EntityCreeperTitan::new, MobCategory.MONSTER, 9.6F, 27.2F);
	/**
	 * Width comes before height, so this titan is wider than it is tall: 22.4 and 14.4 are the
	 * spider minion's 1.4 and 0.9, each multiplied by 16.
	 */
	public static final RegistryObject<EntityType<EntitySpiderTitan>> SPIDER_TITAN = register("spider_titan", EntitySpiderTitan::new, MobCategory.MONSTER, 22.4F, 14.4F);
	public static final RegistryObject<EntityType<EntityCaveSpiderTitan>> CAVE_SPIDER_TITAN = register("cave_spider_titan", EntityCaveSpiderTitan::new, MobCategory.MONSTER, 15.68F, 10.08F);
	/**
	 * The slime and magma cube titans register an identical 8.16 cube, with width equal to height.
	 */
	public static final RegistryObject<EntityType<EntitySlimeTitan>> SLIME_TITAN = register("slime_titan", EntitySlimeTitan::new, MobCategory.MONSTER, 8.16F, 8.16F);
	public static final RegistryObject<EntityType<EntityMagmaCubeTitan>> MAGMACUBE_TITAN = register("magmacube_titan", EntityMagmaCubeTitan::new, MobCategory.MONSTER, 8.16F, 8.16F);
	public static final RegistryObject<EntityType<EntityZombifiedPiglinTitan>> ZOMBIFIED_PIGLIN_TITAN = register("zombified_piglin_titan", EntityZombifiedPiglinTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	/**
	 * 9.6 and 28.8 are the blaze minion's 0.6 by 1.8 times 16.
	 */
	public static final RegistryObject<EntityType<EntityBlazeTitan>> BLAZE_TITAN = register("blaze_titan", EntityBlazeTitan::new, MobCategory.MONSTER, 9.6F, 28.8F);
	/**
	 * 64.0 is the ghast titan minion's 4.0 times 16, which makes this both the widest and the
	 * tallest box in the file.
	 */
	public static final RegistryObject<EntityType<EntityGhastTitan>> GHAST_TITAN = register("ghast_titan", EntityGhastTitan::new, MobCategory.MONSTER, 64.0F, 64.0F);
	/**
	 * 9.6 by 46.4 is the ender colossus minion's 0.6 by 2.9 times 16.
	 */
	public static final RegistryObject<EntityType<EntityEnderColossus>> ENDER_COLOSSUS = register("ender_colossus", EntityEnderColossus::new, MobCategory.MONSTER, 9.6F, 46.4F);
	/**
	 * 6.4 by 4.8 is the omegafish minion's 0.4 by 0.3 times 16, again wider than tall.
	 */
	public static final RegistryObject<EntityType<EntityOmegafish>> OMEGAFISH = register("omegafish", EntityOmegafish::new, MobCategory.MONSTER, 6.4F, 4.8F);
	/**
	 * 14.4 by 56.0 is the witherzilla minion's 0.9 by 3.5 times 16.
	 */
	public static final RegistryObject<EntityType<EntityWitherzilla>> WITHERZILLA = register("witherzilla", EntityWitherzilla::new, MobCategory.MONSTER, 14.4F, 56.0F);
	/**
	 * The two golem titans are filed under MISC rather than the MONSTER category that every other
	 * titan uses, so the game does not class them as hostile mobs.
	 */
	public static final RegistryObject<EntityType<EntitySnowGolemTitan>> SNOW_GOLEM_TITAN = register("snow_golem_titan", EntitySnowGolemTitan::new, MobCategory.MISC, 11.2F, 30.4F);
	public static final RegistryObject<EntityType<EntityIronGolemTitan>> IRON_GOLEM_TITAN = register("iron_golem_titan", EntityIronGolemTitan::new, MobCategory.MISC, 22.4F, 43.2F);
	public static final RegistryObject<EntityType<EntityEndermiteTitan>> ENDERMITE_TITAN = register("endermite_titan", EntityEndermiteTitan::new, MobCategory.MONSTER, 9.0F, 6.0F);
	public static final RegistryObject<EntityType<EntityHuskTitan>> HUSK_TITAN = register("husk_titan", EntityHuskTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	public static final RegistryObject<EntityType<EntityStrayTitan>> STRAY_TITAN = register("stray_titan", EntityStrayTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	/**
	 * One of the few titan boxes wider than tall: the width of 24.0 is twice the height of 12.0.
	 */
	public static final RegistryObject<EntityType<EntitySkullBoss>> SKULL_BOSS = register("skull_boss", EntitySkullBoss::new, MobCategory.MONSTER, 24.0F, 12.0F);
	public static final RegistryObject<EntityType<EntityPiglinTitan>> PIGLIN_TITAN = register("piglin_titan", EntityPiglinTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	public static final RegistryObject<EntityType<EntityPiglinBruteTitan>> PIGLIN_BRUTE_TITAN = register("piglin_brute_titan", EntityPiglinBruteTitan::new, MobCategory.MONSTER, 8.0F, 32.0F);
	/**
	 * 9.6 by 28.32 is the breeze minion's 0.6 by 1.77 times 16.
	 */
	public static final RegistryObject<EntityType<EntityBreezeTitan>> BREEZE_TITAN = register("breeze_titan", EntityBreezeTitan::new, MobCategory.MONSTER, 9.6F, 28.32F);
	/**
	 * 13.6 is the guardian minion's 0.85 cube times 16.
	 */
	public static final RegistryObject<EntityType<EntityGuardianTitan>> GUARDIAN_TITAN = register("guardian_titan", EntityGuardianTitan::new, MobCategory.MONSTER, 13.6F, 13.6F);
	/**
	 * 31.96 is the elder guardian minion's 1.9975 times 16, so this cube is 2.35 times the
	 * guardian titan's.
	 */
	public static final RegistryObject<EntityType<EntityElderGuardianTitan>> ELDER_GUARDIAN_TITAN = register("elder_guardian_titan", EntityElderGuardianTitan::new, MobCategory.MONSTER, 31.96F, 31.96F);
	public static final RegistryObject<EntityType<EntityCreakingTitan>> CREAKING_TITAN = register("creaking_titan", EntityCreakingTitan::new, MobCategory.MONSTER, 24.0F, 58.0F);
	/**
	 * The crystal is a small MISC cube, not a mob-sized box, although it sits among the titans.
	 */
	public static final RegistryObject<EntityType<EntityEnderColossusCrystal>> ENDER_COLOSSUS_CRYSTAL = register("ender_colossus_crystal", EntityEnderColossusCrystal::new, MobCategory.MISC, 2.0F, 2.0F);
	/**
	 * item_titan and skull_boss_remains register the same 0.25 cube, and experience_orb_titan
	 * registers a 0.5 cube. The four entries from the crystal down to here are MISC, and unlike
	 * the titans above them they get no spawn egg in TheTitansNeoItems.
	 */
	public static final RegistryObject<EntityType<EntityItemTitan>> ITEM_TITAN = register("item_titan", EntityItemTitan::new, MobCategory.MISC, 0.25F, 0.25F);
	public static final RegistryObject<EntityType<EntitySkullBossRemains>> SKULL_BOSS_REMAINS = register("skull_boss_remains", EntitySkullBossRemains::new, MobCategory.MISC, 0.25F, 0.25F);
	public static final RegistryObject<EntityType<EntityExperienceOrbTitan>> EXPERIENCE_ORB_TITAN = register("experience_orb_titan", EntityExperienceOrbTitan::new, MobCategory.MISC, 0.5F, 0.5F);

	/** Sized as a plain mob, having no model of its own. */
	public static final RegistryObject<EntityType<EntityTitanSpirit>> TITAN_SPIRIT = register("titan_spirit", EntityTitanSpirit::new, MobCategory.MISC, 0.6F, 1.8F);

	// Wither turrets and effects
	public static final RegistryObject<EntityType<EntityWitherTurret>> WITHER_TURRET = register("wither_turret", EntityWitherTurret::new, MobCategory.MISC, 0.9F, 3.5F);
	/**
	 * The ground turret keeps the wither turret's 0.9 by 3.5 box, which is also the size of the
	 * wither and witherzilla minions.
	 */
	public static final RegistryObject<EntityType<EntityWitherTurretGround>> WITHER_TURRET_GROUND = register("wither_turret_ground", EntityWitherTurretGround::new, MobCategory.MISC, 0.9F, 3.5F);
	/**
	 * The mortar is the turret box scaled by 1.25: 0.9 × 1.25 = 1.125 and 3.5 × 1.25 = 4.375.
	 */
	public static final RegistryObject<EntityType<EntityWitherTurretMortar>> WITHER_TURRET_MORTAR = register("wither_turret_mortar", EntityWitherTurretMortar::new, MobCategory.MISC, 1.125F, 4.375F);
	/** A bolt made by type alone is white; the titans give each bolt its colour. */
	public static final RegistryObject<EntityType<EntityColorLightningBolt>> COLOR_LIGHTNING_BLOT = register("color_lightning_bolt", (type, level) -> new EntityColorLightningBolt(level, 1.0F, 1.0F, 1.0F), MobCategory.MISC, 0.0F, 0.0F);

	// Minions
	public static final RegistryObject<EntityType<EntityOmegafishMinion>> OMEGAFISH_MINION = register("omegafish_minion", EntityOmegafishMinion::new, MobCategory.MONSTER, 0.4F, 0.3F);
	/**
	 * Same 0.4 by 0.3 box as the omegafish minion above.
	 */
	public static final RegistryObject<EntityType<EntityEndermiteMinion>> ENDERMITE_MINION = register("endermite_minion", EntityEndermiteMinion::new, MobCategory.MONSTER, 0.4F, 0.3F);
	/**
	 * The zombie, husk, piglin and zombified piglin minions share 0.6 by 1.95, while the stray and
	 * skeleton minions are 0.04 taller at 1.99.
	 */
	public static final RegistryObject<EntityType<EntityZombieTitanMinion>> ZOMBIE_TITAN_MINION = register("zombie_titan_minion", EntityZombieTitanMinion::new, MobCategory.MONSTER, 0.6F, 1.95F);
	public static final RegistryObject<EntityType<EntityHuskMinion>> HUSK_MINION = register("husk_minion", EntityHuskMinion::new, MobCategory.MONSTER, 0.6F, 1.95F);
	public static final RegistryObject<EntityType<EntityStrayMinion>> STRAY_MINION = register("stray_minion", EntityStrayMinion::new, MobCategory.MONSTER, 0.6F, 1.99F);
	public static final RegistryObject<EntityType<EntitySkeletonTitanMinion>> SKELETON_TITAN_MINION = register("skeleton_titan_minion", EntitySkeletonTitanMinion::new, MobCategory.MONSTER, 0.6F, 1.99F);
	/**
	 * Both wider and taller than the skeleton minion's 0.6 by 1.99.
	 */
	public static final RegistryObject<EntityType<EntityWitherSkeletonTitanMinion>> WITHER_SKELETON_TITAN_MINION = register("wither_skeleton_titan_minion", EntityWitherSkeletonTitanMinion::new, MobCategory.MONSTER, 0.7F, 2.4F);
	public static final RegistryObject<EntityType<EntityCreeperTitanMinion>> CREEPER_TITAN_MINION = register("creeper_titan_minion", EntityCreeperTitanMinion::new, MobCategory.MONSTER, 0.6F, 1.7F);
	/**
	 * This is the box that the spider titan multiplies by 16.
	 */
	public static final RegistryObject<EntityType<EntitySpiderTitanMinion>> SPIDER_TITAN_MINION = register("spider_titan_minion", EntitySpiderTitanMinion::new, MobCategory.MONSTER, 1.4F, 0.9F);
	/**
	 * Half the spider minion's width (1.4 / 2 = 0.7) and a lower height of 0.5.
	 */
	public static final RegistryObject<EntityType<EntityCaveSpiderTitanMinion>> CAVE_SPIDER_TITAN_MINION = register("cave_spider_titan_minion", EntityCaveSpiderTitanMinion::new, MobCategory.MONSTER, 0.7F, 0.5F);
	public static final RegistryObject<EntityType<EntityPiglinMinion>> PIGLIN_MINION = register("piglin_minion", EntityPiglinMinion::new, MobCategory.MONSTER, 0.6F, 1.95F);
	public static final RegistryObject<EntityType<EntityZombifiedPiglinTitanMinion>> ZOMBIFIED_PIGLIN_TITAN_MINION = register("zombified_piglin_titan_minion", EntityZombifiedPiglinTitanMinion::new, MobCategory.MONSTER, 0.6F, 1.95F);
	public static final RegistryObject<EntityType<EntityBlazeTitanMinion>> BLAZE_TITAN_MINION = register("blaze_titan_minion", EntityBlazeTitanMinion::new, MobCategory.MONSTER, 0.6F, 1.8F);
	public static final RegistryObject<EntityType<EntityBreezeMinion>> BREEZE_MINION = register("breeze_minion", EntityBreezeMinion::new, MobCategory.MONSTER, 0.6F, 1.77F);
	/**
	 * The guardian titan's 13.6 cube is this 0.85 cube times 16.
	 */
	public static final RegistryObject<EntityType<EntityGuardianMinion>> GUARDIAN_MINION = register("guardian_minion", EntityGuardianMinion::new, MobCategory.MONSTER, 0.85F, 0.85F);
	/**
	 * 1.9975 is the guardian minion's 0.85 times 2.35, and 16 times this gives the elder guardian
	 * titan's 31.96.
	 */
	public static final RegistryObject<EntityType<EntityElderGuardianMinion>> ELDER_GUARDIAN_MINION = register("elder_guardian_minion", EntityElderGuardianMinion::new, MobCategory.MONSTER, 1.9975F, 1.9975F);
	public static final RegistryObject<EntityType<EntityEnderColossusMinion>> ENDER_COLOSSUS_MINION = register("ender_colossus_minion", EntityEnderColossusMinion::new, MobCategory.MONSTER, 0.6F, 2.9F);
	/**
	 * Both ghast minions share the 4.0 cube, the value the ghast titan multiplies by 16.
	 */
	public static final RegistryObject<EntityType<EntityGhastTitanMinion>> GHAST_TITAN_MINION = register("ghast_titan_minion", EntityGhastTitanMinion::new, MobCategory.MONSTER, 4.0F, 4.0F);
	public static final RegistryObject<EntityType<EntityGhastGuardMinion>> GHAST_GUARD_MINION = register("ghast_guard_minion", EntityGhastGuardMinion::new, MobCategory.MONSTER, 4.0F, 4.0F);
	/**
	 * Shares 0.9 by 3.5 with the witherzilla minion and with both plain wither turrets.
	 */
	public static final RegistryObject<EntityType<EntityWitherMinion>> WITHER_MINION = register("wither_minion", EntityWitherMinion::new, MobCategory.MONSTER, 0.9F, 3.5F);
	public static final RegistryObject<EntityType<EntityWitherzillaMinion>> WITHERZILLA_MINION = register("witherzilla_minion", EntityWitherzillaMinion::new, MobCategory.MONSTER, 0.9F, 3.5F);
	/**
	 * The width of 3.6 is six times the zombie minion's 0.6.
	 */
	public static final RegistryObject<EntityType<EntityZombieTitanGiantMinion>> ZOMBIE_TITAN_GIANT_MINION = register("zombie_titan_giant_minion", EntityZombieTitanGiantMinion::new, MobCategory.MONSTER, 3.6F, 12.0F);
	/**
	 * Twice as wide as it is tall, the largest minion box in the file.
	 */
	public static final RegistryObject<EntityType<EntityDragonMinion>> DRAGON_MINION = register("dragon_minion", EntityDragonMinion::new, MobCategory.MONSTER, 16.0F, 8.0F);
	/**
	 * Narrower and shorter than the creaking titan's 24.0 by 58.0 box.
	 */
	public static final RegistryObject<EntityType<EntityStrengthenCreaking>> STRENGTHEN_CREAKING = register("strengthen_creaking", EntityStrengthenCreaking::new, MobCategory.MONSTER, 0.9F, 2.9F);

	// Projectiles; the thrown items are a snowball's 0.25 at the scale they are drawn at
	public static final RegistryObject<EntityType<EntityHarcadiumArrow>> HARCADIUM_ARROW = register("harcadium_arrow", EntityHarcadiumArrow::new, MobCategory.MISC, 0.5F, 0.5F);
	/**
	 * All three arrow types share the same 0.5 cube.
	 */
	public static final RegistryObject<EntityType<EntityTitanArrowSlowing>> TITAN_ARROW_SLOWING = register("titan_arrow_slowing", EntityTitanArrowSlowing::new, MobCategory.MISC, 0.5F, 0.5F);
	public static final RegistryObject<EntityType<EntityArrowTitan>> ARROW_TITAN = register("arrow_titan", EntityArrowTitan::new, MobCategory.MISC, 0.5F, 0.5F);
	/**
	 * growth_serum and proto_ball keep the plain 0.25 cube unscaled.
	 */
	public static final RegistryObject<EntityType<EntityGrowthSerum>> GROWTH_SERUM = register("growth_serum", EntityGrowthSerum::new, MobCategory.MISC, 0.25F, 0.25F);
	/**
	 * A 4.0 cube, sixteen times the 0.25 base.
	 */
	public static final RegistryObject<EntityType<EntityWebShot>> WEB_SHOT = register("web_shot", EntityWebShot::new, MobCategory.MISC, 4.0F, 4.0F);
	/**
	 * The only projectile here whose width and height differ: 4.0 wide and 14.0 tall.
	 */
	public static final RegistryObject<EntityType<EntityWoodSplinter>> WOOD_SPLINTER = register("wood_splinter", EntityWoodSplinter::new, MobCategory.MISC, 4.0F, 14.0F);
	/**
	 * At 8.0 this is the largest projectile box in the file.
	 */
	public static final RegistryObject<EntityType<EntityTitanWindCharge>> TITAN_WIND_CHARGE = register("titan_wind_charge", EntityTitanWindCharge::new, MobCategory.MISC, 8.0F, 8.0F);
	/**
	 * The super naval mine below uses 2.0, which is 1.6 times this 1.25 cube.
	 */
	public static final RegistryObject<EntityType<EntityGuardianNavalMine>> GUARDIAN_NAVAL_MINE = register("guardian_naval_mine", EntityGuardianNavalMine::new, MobCategory.MISC, 1.25F, 1.25F);
	public static final RegistryObject<EntityType<EntitySuperGuardianNavalMine>> SUPER_GUARDIAN_NAVAL_MINE = register("super_guardian_naval_mine", EntitySuperGuardianNavalMine::new, MobCategory.MISC, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<EntityProtoBall>> PROTO_BALL = register("proto_ball", EntityProtoBall::new, MobCategory.MISC, 0.25F, 0.25F);
	/**
	 * Shares 0.3125 with the mortar wither skull at the end of the list.
	 */
	public static final RegistryObject<EntityType<EntityBlazeTitanMinionSmallFireball>> BLAZE_TITAN_MINION_SMALL_FIREBALL = register("blaze_titan_minion_small_fireball", EntityBlazeTitanMinionSmallFireball::new, MobCategory.MISC, 0.3125F, 0.3125F);
	public static final RegistryObject<EntityType<EntityGhastTitanMinionFireball>> GHAST_TITAN_MINION_FIREBALL = register("ghast_titan_minion_fireball", EntityGhastTitanMinionFireball::new, MobCategory.MISC, 1.0F, 1.0F);
	/**
	 * 1.0 is the 0.25 base times 4, the same as the ender pearl and lightning ball.
	 */
	public static final RegistryObject<EntityType<EntitySnowballTitan>> SNOWBALL_TITAN = register("snowball_titan", EntitySnowballTitan::new, MobCategory.MISC, 1.0F, 1.0F);
	public static final RegistryObject<EntityType<EntityLightningBall>> LIGHTNING_BALL = register("lightning_ball", EntityLightningBall::new, MobCategory.MISC, 1.0F, 1.0F);
	public static final RegistryObject<EntityType<EntityFireballTitan>> FIREBALL_TITAN = register("fireball_titan", EntityFireballTitan::new, MobCategory.MISC, 1.5F, 1.5F);
	/**
	 * 1.5 is the 0.25 base times 6, matching the fireball titan above.
	 */
	public static final RegistryObject<EntityType<EntityIronIngotTitan>> IRON_INGOT_TITAN = register("iron_ingot_titan", EntityIronIngotTitan::new, MobCategory.MISC, 1.5F, 1.5F);
	/**
	 * 0.5 is the 0.25 base times 2.
	 */
	public static final RegistryObject<EntityType<EntityGunpowderTitan>> GUNPOWDER_TITAN = register("gunpowder_titan", EntityGunpowderTitan::new, MobCategory.MISC, 0.5F, 0.5F);
	/**
	 * 0.625 is the 0.25 base times 2.5.
	 */
	public static final RegistryObject<EntityType<EntityBlazePowderTitan>> BLAZE_POWDER_TITAN = register("blaze_powder_titan", EntityBlazePowderTitan::new, MobCategory.MISC, 0.625F, 0.625F);
	public static final RegistryObject<EntityType<EntityEnderPearlTitan>> ENDER_PEARL_TITAN = register("ender_pearl_titan", EntityEnderPearlTitan::new, MobCategory.MISC, 1.0F, 1.0F);
	/**
	 * Uses the same 0.3125 cube as the blaze titan minion's small fireball.
	 */
	public static final RegistryObject<EntityType<EntityMortarWitherSkull>> MORTAR_WITHER_SKULL = register("mortar_wither_skull", EntityMortarWitherSkull::new, MobCategory.MISC, 0.3125F, 0.3125F);

	/**
	 * Registers name with a supplier instead of a built type. The EntityType.Builder steps run
	 * when the register invokes that supplier, not while this method runs, and they use the
	 * factory, category and size captured from this call. The returned RegistryObject is the
	 * handle stored in each field; callers reach the built type through it, as TheTitansNeoItems
	 * does with GUARDIAN_MINION::get.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height)
	{
		// build receives the namespaced id: for example, the name "omegafish" gives
		// "thetitans:omegafish", so the builder's id repeats the name the register stores it
		// under. Builder.of takes the factory and category, then sized takes the width before the
		// height.
		return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, category).sized(width, height).build("thetitans:" + name));
	}
}
