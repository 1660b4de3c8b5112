/*
 * Builds two static lookup tables from string keys of the form "entity.thetitans.<name>" to minion
 * entity classes, and fills them only when registerMinions runs. MINIONS gives one minion class
 * per key, and several keys often share one class, such as the baby and villager zombie variants.
 * SPECIAL_MINIONS holds a second class for a subset of those same keys, so looking a key up in
 * both maps can give two different classes.
 */
package net.dalmenia.loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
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
import net.dalmenia.entity.minion.EntityWitherMinion;
import net.dalmenia.entity.minion.EntityWitherSkeletonTitanMinion;
import net.dalmenia.entity.minion.EntityWitherzillaMinion;
import net.dalmenia.entity.minion.EntityZombieTitanGiantMinion;
import net.dalmenia.entity.minion.EntityZombieTitanMinion;
import net.dalmenia.entity.minion.EntityZombifiedPiglinTitanMinion;

public class TheTitansNeoMinions
{
	/**
	 * Maps each key to a Class object, not an instance. It stays empty until registerMinions is
	 * called, and a get on a key that was never put returns null.
	 */
	public static final Map<String, Class<? extends Entity>> MINIONS = new HashMap<>();
	/**
	 * Every key put here is also put in MINIONS, so a key found here always has a regular minion
	 * as well; e.g. "entity.thetitans.ender_colossus" gives EntityEnderColossusMinion from MINIONS
	 * and EntityDragonMinion from this map.
	 */
	public static final Map<String, Class<? extends Entity>> SPECIAL_MINIONS = new HashMap<>();
	
	/**
	 * Fills both maps with fixed entries; put replaces the value on an existing key, so calling
	 * this again leaves the same 33 regular and 8 special entries rather than duplicates.
	 */
	public static void registerMinions()
	{
		MINIONS.put("entity.thetitans.omegafish", EntityOmegafishMinion.class);
		
		// Baby and adult variants share one class, so the class alone does not tell which key it
		// came from.
		MINIONS.put("entity.thetitans.endermite_titan", EntityEndermiteMinion.class);
		MINIONS.put("entity.thetitans.baby_endermite_titan", EntityEndermiteMinion.class);
		
		// All four zombie keys land on EntityZombieTitanMinion here and on
		// EntityZombieTitanGiantMinion in SPECIAL_MINIONS.
		MINIONS.put("entity.thetitans.zombie_titan", EntityZombieTitanMinion.class);
		MINIONS.put("entity.thetitans.zombie_baby_titan", EntityZombieTitanMinion.class);
		MINIONS.put("entity.thetitans.zombie_villager_titan", EntityZombieTitanMinion.class);
		MINIONS.put("entity.thetitans.zombie_villager_baby_titan", EntityZombieTitanMinion.class);
		
		MINIONS.put("entity.thetitans.husk_titan", EntityHuskMinion.class);
		MINIONS.put("entity.thetitans.baby_husk_titan", EntityHuskMinion.class);
		
		MINIONS.put("entity.thetitans.stray_titan", EntityStrayMinion.class);
		MINIONS.put("entity.thetitans.baby_stray_titan", EntityStrayMinion.class);
		
		MINIONS.put("entity.thetitans.skeleton_titan", EntitySkeletonTitanMinion.class);
		
		MINIONS.put("entity.thetitans.wither_skeleton_titan", EntityWitherSkeletonTitanMinion.class);
		
		MINIONS.put("entity.thetitans.creeper_titan", EntityCreeperTitanMinion.class);
		MINIONS.put("entity.thetitans.charged_creeper_titan", EntityCreeperTitanMinion.class);
		
		MINIONS.put("entity.thetitans.spider_titan", EntitySpiderTitanMinion.class);
		
		MINIONS.put("entity.thetitans.cave_spider_titan", EntityCaveSpiderTitanMinion.class);
		
		MINIONS.put("entity.thetitans.piglin_titan", EntityPiglinMinion.class);
		MINIONS.put("entity.thetitans.baby_piglin_titan", EntityPiglinMinion.class);
		MINIONS.put("entity.thetitans.piglin_brute_titan", EntityPiglinMinion.class);
		MINIONS.put("entity.thetitans.baby_piglin_brute_titan", EntityPiglinMinion.class);
		
		MINIONS.put("entity.thetitans.zombified_piglin_titan", EntityZombifiedPiglinTitanMinion.class);
		MINIONS.put("entity.thetitans.zombified_piglin_baby_titan", EntityZombifiedPiglinTitanMinion.class);
		
		MINIONS.put("entity.thetitans.blaze_titan", EntityBlazeTitanMinion.class);
		
		MINIONS.put("entity.thetitans.breeze_titan", EntityBreezeMinion.class);
		MINIONS.put("entity.thetitans.baby_breeze_titan", EntityBreezeMinion.class);
		
		MINIONS.put("entity.thetitans.guardian_titan", EntityGuardianMinion.class);
		MINIONS.put("entity.thetitans.baby_guardian_titan", EntityGuardianMinion.class);
		
		MINIONS.put("entity.thetitans.elder_guardian_titan", EntityElderGuardianMinion.class);
		MINIONS.put("entity.thetitans.baby_elder_guardian_titan", EntityElderGuardianMinion.class);
		
		MINIONS.put("entity.thetitans.ender_colossus", EntityEnderColossusMinion.class);
		
		MINIONS.put("entity.thetitans.ghast_titan", EntityGhastTitanMinion.class);
		
		MINIONS.put("entity.thetitans.witherzilla", EntityWitherzillaMinion.class);
		
		// Only these keys get a second class; keys such as omegafish or blaze_titan have no entry
		// here.
		SPECIAL_MINIONS.put("entity.thetitans.zombie_titan", EntityZombieTitanGiantMinion.class);
		SPECIAL_MINIONS.put("entity.thetitans.zombie_baby_titan", EntityZombieTitanGiantMinion.class);
		SPECIAL_MINIONS.put("entity.thetitans.zombie_villager_titan", EntityZombieTitanGiantMinion.class);
		SPECIAL_MINIONS.put("entity.thetitans.zombie_villager_baby_titan", EntityZombieTitanGiantMinion.class);
		
		// The special class need not match the titan's kind: the zombified piglin keys map to
		// EntityGhastGuardMinion here.
		SPECIAL_MINIONS.put("entity.thetitans.zombified_piglin_titan", EntityGhastGuardMinion.class);
		SPECIAL_MINIONS.put("entity.thetitans.zombified_piglin_baby_titan", EntityGhastGuardMinion.class);
		
		SPECIAL_MINIONS.put("entity.thetitans.wither_skeleton_titan", EntityWitherMinion.class);
		
		SPECIAL_MINIONS.put("entity.thetitans.ender_colossus", EntityDragonMinion.class);
	}
}
