/*
 * Builds a titan matching the type of whatever mob the thrown serum strikes, or harms other living
 * targets, and drops the serum back as an item when it strikes a block. On an entity hit,
 * onHitEntity walks one instanceof chain whose order matters, because a subclass must be tested
 * before its parent. An existing EntityTitan gets 50F through func_70691_i and loses 50
 * invulnerability time. Each recognised mob gets a titan at its position and facing, with some mob
 * state copied over. Any other EntityLivingBase takes 2000F of damage. World changes happen only
 * where the world's field_72995_K flag is false, and that is also where the projectile is
 * discarded.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMagmaCube;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.dalmenia.entity.titan.EntityBlazeTitan;
import net.dalmenia.entity.titan.EntityCaveSpiderTitan;
import net.dalmenia.entity.titan.EntityCreeperTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityGhastTitan;
import net.dalmenia.entity.titan.EntityIronGolemTitan;
import net.dalmenia.entity.titan.EntityMagmaCubeTitan;
import net.dalmenia.entity.titan.EntityOmegafish;
import net.dalmenia.entity.titan.EntitySkeletonTitan;
import net.dalmenia.entity.titan.EntitySlimeTitan;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;
import net.dalmenia.entity.titan.EntitySpiderTitan;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.entity.titan.EntityZombifiedPiglinTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Flight and collision detection come from ThrowableItemProjectile; this class supplies only the
 * carried item and the two impact handlers, onHitEntity and onHitBlock.
 */
public class EntityGrowthSerum extends ThrowableItemProjectile {

    /**
     * Takes the entity type explicitly, which is the shape an entity-type factory uses when it
     * creates the projectile from the registered type and a world.
     */
    public EntityGrowthSerum(EntityType<EntityGrowthSerum> entityType, World level) {
        super(entityType, level);
    }

    /**
     * Looks up the registered GROWTH_SERUM entity type itself, so code that throws the serum only
     * needs to supply the world.
     */
    public EntityGrowthSerum(World worldIn) {
        super(TheTitansNeoEntities.GROWTH_SERUM.get(), worldIn);

    }

    /**
     * ThrowableItemProjectile falls back to this item when no stack has been set on the
     * projectile, so the flying serum shows as the GROWTH_SERUM item.
     */
    @Override
    protected Item getDefaultItem() {
        return TheTitansNeoItems.GROWTH_SERUM.get();
    }

    /**
     * Returns element 0 of the list from func_184188_bt, or null when that list is empty, so
     * callers can test for a rider with a null check instead of handling an empty list. The list
     * is fetched once for the emptiness test and again for the element.
     */
    private Entity getFirstPassenger(Entity e)
    {
        return e.func_184188_bt().isEmpty() ? null : e.func_184188_bt().get(0);
    }

    /**
     * Called when the serum hits an entity
     */
    @Override
    protected void onHitEntity(RayTraceResult result) 
    {
        // A result with no entity skips every branch below and reaches only the discard at the
        // end, so the projectile is still used up.
        if(result.field_72308_g != null)
        {
            // Tested first, so a titan struck again is never rebuilt by a mob branch and never
            // reaches the damaging EntityLivingBase branch at the bottom.
            if(result.field_72308_g instanceof EntityTitan)
            {
                EntityTitan titan = (EntityTitan)result.field_72308_g;
                titan.func_70691_i(50F);
                // Invulnerability time drops by a fixed 50 per hit, e.g. 200 becomes 150; unlike
                // the conversions, this branch changes the titan without a field_72995_K check.
                titan.setInvulTime(titan.getInvulTime()-50);
            }
            else if(result.field_72308_g instanceof EntitySnowman)
            {
                // The snowman and iron golem branches play only field_187635_cQ, while every other
                // mob branch plays field_187812_eh and then TITAN_BIRTH; these sound calls sit
                // outside the field_72995_K guard.
                this.func_184185_a(SoundEvents.field_187635_cQ, 10000, 0.5F);
                // The titan is constructed before the field_72995_K check, so it is built on both
                // sides but only handed to func_72838_d where the flag is false.
                EntitySnowGolemTitan snowGolemTitan = new EntitySnowGolemTitan(this.field_70170_p);
                // Coordinates field_70165_t, field_70163_u and field_70161_v are copied from the
                // struck entity, so the titan appears where the mob stood.
                snowGolemTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                snowGolemTitan.setYRot(result.field_72308_g.field_70177_z);
                snowGolemTitan.field_70126_B=result.field_72308_g.field_70126_B;
                // field_70759_as is taken from the struck entity when it is an EntityLivingBase
                // and falls back to its field_70177_z otherwise; every branch repeats this guarded
                // copy.
                snowGolemTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // grow() comes after position, rotation and any type-specific setter in each
                // branch, so whatever it does works on the fully configured titan.
                snowGolemTitan.grow();
                // Only here does the struck entity get func_70106_y and the new titan get
                // func_72838_d; both calls share one guard, so the mob and its titan change
                // together.
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(snowGolemTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityMagmaCube)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                // The last TITAN_BIRTH argument depends on the mob: 1.5F for slimes, 1.25F for
                // silverfish and spiders, 1.0F for zombies, piglins, skeletons, creepers and
                // blazes, 0.875F for endermen and ghasts.
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.5F);            	
                EntityMagmaCubeTitan magmaCubeTitan = new EntityMagmaCubeTitan(this.field_70170_p);
                magmaCubeTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                magmaCubeTitan.setYRot(result.field_72308_g.field_70177_z);
                magmaCubeTitan.field_70126_B=result.field_72308_g.field_70126_B;
                magmaCubeTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // The size from func_70809_q on the struck cube is copied before grow(), so a cube
                // reporting 4 yields a titan set to size 4 first.
                magmaCubeTitan.setSlimeSize(((EntityMagmaCube)result.field_72308_g).func_70809_q());
                magmaCubeTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(magmaCubeTitan);
                }
            }
            else if(result.field_72308_g instanceof EntitySlime)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.5F);            	
                EntitySlimeTitan slimeTitan = new EntitySlimeTitan(this.field_70170_p);
                slimeTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                slimeTitan.setYRot(result.field_72308_g.field_70177_z);
                slimeTitan.field_70126_B=result.field_72308_g.field_70126_B;
                slimeTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // Same size copy as the magma cube branch, applied to ordinary slimes.
                slimeTitan.setSlimeSize(((EntitySlime)result.field_72308_g).func_70809_q());
                slimeTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(slimeTitan);
                }
            }
            else if(result.field_72308_g instanceof EntitySilverfish)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.25F);            	
                // The silverfish gives way to an EntityOmegafish; nothing beyond position and
                // rotation is copied from it.
                EntityOmegafish omegafish = new EntityOmegafish(this.field_70170_p);
                omegafish.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                omegafish.setYRot(result.field_72308_g.field_70177_z);
                omegafish.field_70126_B=result.field_72308_g.field_70126_B;
                omegafish.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                omegafish.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(omegafish);
                }
            }
            else if(result.field_72308_g instanceof ZombifiedPiglin)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.0F);            	
                EntityZombifiedPiglinTitan zombifiedPiglinTitan = new EntityZombifiedPiglinTitan(this.field_70170_p);
                zombifiedPiglinTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                zombifiedPiglinTitan.setYRot(result.field_72308_g.field_70177_z);
                zombifiedPiglinTitan.field_70126_B=result.field_72308_g.field_70126_B;
                zombifiedPiglinTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // The func_70631_g_ flag carries over through setBaby, so a mob reporting true
                // yields a titan with setBaby(true).
                zombifiedPiglinTitan.setBaby(((ZombifiedPiglin)result.field_72308_g).func_70631_g_());
                zombifiedPiglinTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(zombifiedPiglinTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityZombie || result.field_72308_g instanceof ZombieVillager)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.0F);
                EntityZombieTitan zombieTitan = new EntityZombieTitan(this.field_70170_p);
                zombieTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                zombieTitan.setYRot(result.field_72308_g.field_70177_z);
                zombieTitan.field_70126_B=result.field_72308_g.field_70126_B;
                zombieTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                zombieTitan.setBaby(((EntityZombie)result.field_72308_g).func_70631_g_());
                // Runs after setBaby, so one titan can carry both the baby and the villager flag.
                if(result.field_72308_g instanceof ZombieVillager)zombieTitan.setVillager(true);
                zombieTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(zombieTitan);
                }
            }
            else if(result.field_72308_g instanceof EntitySkeleton || result.field_72308_g instanceof EntityWitherSkeleton)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.0F);            	
                EntitySkeletonTitan skeletonTitan = new EntitySkeletonTitan(this.field_70170_p);
                skeletonTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                skeletonTitan.setYRot(result.field_72308_g.field_70177_z);
                skeletonTitan.field_70126_B=result.field_72308_g.field_70126_B;
                skeletonTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                if(result.field_72308_g instanceof EntityWitherSkeleton)
                {
                	skeletonTitan.setSkeletonType(1);
                }
                skeletonTitan.grow();
                // A skeleton riding an EntitySpider, per func_184218_aH and func_184187_bx, brings
                // its mount along: the mount gets its own EntitySpiderTitan, copied from the
                // mount's position and facing.
                if(result.field_72308_g.func_184218_aH() && result.field_72308_g.func_184187_bx() instanceof EntitySpider)
                {
                	EntitySpiderTitan spiderTitan = new EntitySpiderTitan(this.field_70170_p);
                	spiderTitan.func_70107_b(result.field_72308_g.func_184187_bx().field_70165_t,result.field_72308_g.func_184187_bx().field_70163_u,result.field_72308_g.func_184187_bx().field_70161_v);
                	spiderTitan.setYRot(result.field_72308_g.func_184187_bx().field_70177_z);
                	spiderTitan.field_70126_B=result.field_72308_g.func_184187_bx().field_70126_B;
                	spiderTitan.field_70759_as = result.field_72308_g.func_184187_bx() instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g.func_184187_bx()).field_70759_as : result.field_72308_g.func_184187_bx().field_70177_z;
                	spiderTitan.grow();
                	if(!this.field_70170_p.field_72995_K)
                	{
                    	result.field_72308_g.func_184187_bx().func_70106_y();
                    	this.field_70170_p.func_72838_d(spiderTitan);
                    	// Within this guard the spider titan goes to func_72838_d and is then
                    	// linked through skeletonTitan.func_184220_m; the skeleton titan itself
                    	// reaches func_72838_d only in the block below.
                    	skeletonTitan.func_184220_m(spiderTitan);
                	}
                }
                // Runs whether or not a mount was found, so a skeleton without a spider still gets
                // its titan.
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(skeletonTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityCreeper)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.0F);
                EntityCreeperTitan creeperTitan = new EntityCreeperTitan(this.field_70170_p);
                creeperTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                creeperTitan.setYRot(result.field_72308_g.field_70177_z);
                creeperTitan.field_70126_B=result.field_72308_g.field_70126_B;
                creeperTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // The func_70830_n result of the struck creeper is passed to setCharged, so the
                // titan keeps that creeper state.
                creeperTitan.setCharged(((EntityCreeper)result.field_72308_g).func_70830_n());
                creeperTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(creeperTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityCaveSpider)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.25F);
                EntityCaveSpiderTitan caveSpiderTitan = new EntityCaveSpiderTitan(this.field_70170_p);
                caveSpiderTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                caveSpiderTitan.setYRot(result.field_72308_g.field_70177_z);
                caveSpiderTitan.field_70126_B=result.field_72308_g.field_70126_B;
                caveSpiderTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                caveSpiderTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(caveSpiderTitan);
                }
            }
            else if(result.field_72308_g instanceof EntitySpider)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.25F);
                EntitySpiderTitan spiderTitan = new EntitySpiderTitan(this.field_70170_p);
                spiderTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                spiderTitan.setYRot(result.field_72308_g.field_70177_z);
                spiderTitan.field_70126_B=result.field_72308_g.field_70126_B;
                spiderTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                spiderTitan.grow();
                // Mirrors the skeleton branch from the mount's side. When the first passenger is
                // an EntitySkeleton, it also becomes a titan. Only passenger 0 is examined, and no
                // setSkeletonType call is made here.
                if(getFirstPassenger(result.field_72308_g) != null && getFirstPassenger(result.field_72308_g) instanceof EntitySkeleton)
                {
                	EntitySkeletonTitan skeletonTitan = new EntitySkeletonTitan(this.field_70170_p);
                    // getFirstPassenger is called again for each value read; the null test above
                    // guards these later calls.
                    skeletonTitan.func_70107_b(getFirstPassenger(result.field_72308_g).field_70165_t,getFirstPassenger(result.field_72308_g).field_70163_u,getFirstPassenger(result.field_72308_g).field_70161_v);
                    skeletonTitan.setYRot(getFirstPassenger(result.field_72308_g).field_70177_z);
                    skeletonTitan.field_70126_B=getFirstPassenger(result.field_72308_g).field_70126_B;
                    skeletonTitan.field_70759_as = getFirstPassenger(result.field_72308_g) instanceof EntityLivingBase ? ((EntityLivingBase)getFirstPassenger(result.field_72308_g)).field_70759_as : getFirstPassenger(result.field_72308_g).field_70177_z;
                    skeletonTitan.grow();
                    if (!this.field_70170_p.field_72995_K) 
                    {
                    	getFirstPassenger(result.field_72308_g).func_70106_y();
                    	this.field_70170_p.func_72838_d(skeletonTitan);
                    	// Same link order as in the skeleton branch: the skeleton titan goes to
                    	// func_72838_d, then func_184220_m with the spider titan, which reaches
                    	// func_72838_d only in the block below.
                    	skeletonTitan.func_184220_m(spiderTitan);
                    }
                }
                // Runs whether or not a rider was converted, so the spider itself always gets its
                // titan here.
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(spiderTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityBlaze)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 1.0F);
                // Blazes, endermen and ghasts follow the plain pattern: build, copy position and
                // rotation, grow(), then swap under the guard.
                EntityBlazeTitan blazeTitan = new EntityBlazeTitan(this.field_70170_p);
                blazeTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                blazeTitan.setYRot(result.field_72308_g.field_70177_z);
                blazeTitan.field_70126_B=result.field_72308_g.field_70126_B;
                blazeTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                blazeTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(blazeTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityEnderman)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 0.875F);
                // The enderman maps to EntityEnderColossus rather than a class with a Titan
                // suffix, but it follows the same build and swap pattern.
                EntityEnderColossus enderColossus = new EntityEnderColossus(this.field_70170_p);
                enderColossus.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                enderColossus.setYRot(result.field_72308_g.field_70177_z);
                enderColossus.field_70126_B=result.field_72308_g.field_70126_B;
                enderColossus.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                enderColossus.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(enderColossus);
                }
            }
            else if(result.field_72308_g instanceof EntityGhast)
            {
                this.func_184185_a(SoundEvents.field_187812_eh, 10000, 1F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000, 0.875F);
                EntityGhastTitan ghastTitan = new EntityGhastTitan(this.field_70170_p);
                ghastTitan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                ghastTitan.setYRot(result.field_72308_g.field_70177_z);
                ghastTitan.field_70126_B=result.field_72308_g.field_70126_B;
                ghastTitan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                ghastTitan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(ghastTitan);
                }
            }
            else if(result.field_72308_g instanceof EntityIronGolem)
            {
                this.func_184185_a(SoundEvents.field_187635_cQ, 10000, 0.5F);
                // The iron golem branch uses the same sound as the snowman branch and has no
                // TITAN_BIRTH call.
                EntityIronGolemTitan titan = new EntityIronGolemTitan(this.field_70170_p);
                titan.func_70107_b(result.field_72308_g.field_70165_t,result.field_72308_g.field_70163_u,result.field_72308_g.field_70161_v);
                titan.setYRot(result.field_72308_g.field_70177_z);
                titan.field_70126_B=result.field_72308_g.field_70126_B;
                titan.field_70759_as = result.field_72308_g instanceof EntityLivingBase ? ((EntityLivingBase)result.field_72308_g).field_70759_as : result.field_72308_g.field_70177_z;
                // Set to true in every case, whatever the struck golem's own state was.
                titan.setPlayerCreated(true);
                titan.grow();
                if (!this.field_70170_p.field_72995_K) 
                {
                    result.field_72308_g.func_70106_y();
                	this.field_70170_p.func_72838_d(titan);
                }
            }
            else if(result.field_72308_g instanceof EntityLivingBase)
            {
            	if(!this.field_70170_p.field_72995_K)
            	{
            		((EntityLivingBase)result.field_72308_g).func_70015_d(20);
            		result.field_72308_g.func_70097_a(DamageSource.field_76370_b, 2000F);
            	}
            }
        }
        // Runs after every branch, including a hit with no entity, so one serum affects at most
        // one entity; where field_72995_K is true nothing is discarded here.
        if(!field_70170_p.field_72995_K){this.discard();}
    }

    /**
     * Called when the serum hits a block
     */
    @Override
    protected void onHitBlock(RayTraceResult result) {
        // The base handler runs first, then field_187800_eb is played with 2F and 2F, outside the
        // field_72995_K guard.
        super.onHitBlock(result);
        this.func_184185_a(SoundEvents.field_187800_eb, 2F, 2F);
        {
             // A fresh stack of GROWTH_SERUM is placed at the projectile's current coordinates, so
             // a throw that strikes a block gives the serum back.
             EntityItem itementity = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(TheTitansNeoItems.GROWTH_SERUM.get()));
             // 10 is passed to func_174867_a on the dropped item before it is added to the world.
             itementity.func_174867_a(10);
             // Adding the item and discarding the projectile share one guard, so where
             // field_72995_K is false each block hit drops exactly one stack and ends the
             // projectile.
             if (!this.field_70170_p.field_72995_K) {
               this.field_70170_p.func_72838_d(itementity);
               this.discard();
             }
        }
    }
}
