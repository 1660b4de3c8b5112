/*
 * Ender dragon minion that serves an ender colossus master. Its minion type is kept in synced
 * entity data and saved to NBT under MinionType. Targeting, attack checks and damage handling skip
 * titan-team entities and defer to the master's rules when a master is set. When an attackable
 * living entity hits it, nearby dragon minions are told to target the attacker. Each living tick
 * it follows the master's target, or, with no master, adopts an ender colossus found nearby. When
 * func_70106_y runs, it asks the master to retract one from its count for this minion type.
 */
package net.dalmenia.entity.minion;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.titan.EntityEnderColossus;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;

public class EntityDragonMinion extends EnderDragon implements IMinion
{
    /**
     * A synced integer registered with default 0 in func_70088_a. setMinionType writes it and
     * refreshes the attributes.
     */
    private static final DataParameter<Integer> MINION_TYPE = EntityDataManager.func_187226_a(EntityDragonMinion.class, DataSerializers.field_187192_b);

    public EntityTitan master;

    public EntityDragonMinion(EntityType<? extends EntityDragonMinion> entityType, World level)
    {
        super(level);
        // Starts at the health given by func_110138_aP, in the phase returned by getById(0).
        this.func_70606_j(this.func_110138_aP());
        this.func_184670_cT().func_188758_a(EnderDragonPhase.getById(0));
    }

    public EntityDragonMinion(World level)
    {
        this(TheTitansNeoEntities.DRAGON_MINION.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // Adds 4000 for attribute field_111267_a on top of the ender dragon defaults.
        return EnderDragon.createAttributes().add(SharedMonsterAttributes.field_111267_a, 4000);
    }

    @Override
    protected void func_184651_r()
    {
        super.func_184651_r();
        
        // A priority 0 target task, limited to entities that match the EnderColossus predicate.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.EnderColossus));
    }

    @Override
    public int getMinionTypeInt()
    {
        return this.field_70180_af.func_187225_a(MINION_TYPE);
    }

    @Override
    public void setMinionType(int minionType)
    {
        this.field_70180_af.func_187227_b(MINION_TYPE, minionType);
        // Attributes are refreshed on every type change, and that includes the call made while
        // reading NBT.
        this.refreshAttributes();
    }

    @Override
    public EntityTitan getMaster()
    {
        return this.master;
    }

    @Override
    public void setMaster(EntityTitan master)
    {
        this.master = master;
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(MINION_TYPE, 0);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag)
    {
        super.func_70037_a(tag);
        this.setMinionType(tag.func_74762_e("MinionType"));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag)
    {
        super.func_70014_b(tag);
        tag.func_74768_a("MinionType", this.getMinionTypeInt());
    }

    @Override
    public EnumMinionType getMinionType()
    {
        // Returns SPECIAL whatever the stored integer is, so the master's count bookkeeping always
        // uses SPECIAL for this minion.
        return EnumMinionType.SPECIAL;
    }

    public boolean canAttack(EntityLivingBase target)
    {
        if(IMinion.isTitanTeamEntity(target)) return false;

        // With a master, the master's canAttack decides. Without one, the target must pass both
        // func_70685_l and canAttackEntity.
        return this.getMaster() != null ? this.getMaster().canAttack(target) : this.func_70685_l(target) && this.canAttackEntity(target);

    }

    public boolean canAttackType(EntityType<?> entityType)
    {
        // Rejects the ender colossus, its minions and other dragon minions, so the group never
        // picks one of its own types.
        return entityType != TheTitansNeoEntities.ENDER_COLOSSUS.get() && entityType != TheTitansNeoEntities.ENDER_COLOSSUS_MINION.get() && entityType != TheTitansNeoEntities.DRAGON_MINION.get();
    }

    public boolean fireImmune()
    {
        return true;
    }

    protected SoundEvent func_184639_G()
    {
        return SoundEvents.field_187521_aK;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource)
    {
        return SoundEvents.field_187526_aP;
    }

    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187522_aL;
    }

    @Override
    public void func_70106_y()
    {
        super.func_70106_y();

        if(this.getMaster() != null) this.getMaster().retractMinionNumFromType(this.getMinionType());
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase target)
    {
        // A rejected target returns early and leaves the current target unchanged.
        if(target == this) return;
        if(IMinion.isTitanTeamEntity(target)) return;

        if(this.getMaster() != null){
            // The master's canAttackEntity with true takes priority. A masterless minion uses its
            // own check instead.
            if(!this.getMaster().canAttackEntity(target, true)) return;
        }else if(!this.canAttackEntity(target, true)) return;

        super.func_70624_b(target);
    }
    
    public boolean hurt(DamageSource damageSource, float amount){
        final Entity entity = damageSource.func_76346_g();
        
        if(IMinion.isTitanTeamDamageSource(damageSource))
            return false;

        if(this.func_180431_b(damageSource))
            return false;

        // Damage from zombie titan minions, ender colossi and any ender dragon is ignored, and
        // this class counts as an ender dragon.
        if(entity instanceof EntityZombieTitanMinion || entity instanceof EntityEnderColossus || entity instanceof EnderDragon || entity instanceof EntityDragonMinion)
            return false;

        if(entity instanceof EntityLivingBase){
            EntityLivingBase livingEntity = (EntityLivingBase) entity;
            if(canAttack(livingEntity)){
                // Scans 256 blocks in every direction from the bounding box, so a single hit turns
                // every dragon minion in that box on the attacker.
                final List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(256, 256, 256));

                for(Entity minionEntity : entities){
                    if(minionEntity instanceof EntityDragonMinion){
                        EntityDragonMinion dragonMinion = (EntityDragonMinion) minionEntity;
                        dragonMinion.func_70624_b(livingEntity);
                    }
                }

                this.func_70624_b(livingEntity);
            }

        }

        // After the filters, the damage goes to the superclass func_70097_a.
        return super.func_70097_a(damageSource, amount);
    }

    /**
     * For each living entity in the list, it bumps field_70988_bD and plays the ambient sound. On
     * the server only, it also deals 200 damage from this mob and sets the entity's field_70172_ad
     * to 0 right after the hit.
     */
    public void hurt(List<Entity> entities){
        for(final Entity entity : entities){
            if(entity instanceof EntityLivingBase){
                this.field_70988_bD++;
                this.func_184185_a(this.func_184639_G(), this.func_70599_aP(), this.func_70647_i());

                final DamageSource damageSource = DamageSource.func_76358_a(this);

                if(!this.field_70170_p.field_72995_K){
                    entity.func_70097_a(damageSource, 200);
                    entity.field_70172_ad = 0;

                }
            }
        }
    }

    
    @Override
    public void func_70636_d(){
        super.func_70636_d();

        if(this.getMaster() != null){
            if(this.getMaster().func_70638_az() != null){
                this.func_70624_b(this.getMaster().func_70638_az());
            }else{
                // A squared distance of 10000 means 100 blocks, so straying farther than that from
                // a master with no target switches this minion to TAKEOFF.
                if(this.func_70068_e(this.getMaster()) > 10000){
                    this.func_184670_cT().func_188758_a(EnderDragonPhase.TAKEOFF);
                }
            }

        }else{
            final List<EntityTitan> entities = this.field_70170_p.func_72872_a(EntityTitan.class, this.func_174813_aQ().func_72314_b(256, 256, 256));

            if(!entities.isEmpty()){
                for(final EntityTitan entity : entities){
                    // Each colossus found in range overwrites the one before, so the last one in
                    // the list becomes the master.
                    if(entity != null && entity instanceof EntityEnderColossus) this.setMaster(entity);
                }
            }
        }
    }

    protected void tickDeath(){
        if(!this.field_70170_p.field_72995_K){
            WorldServer serverLevel = (WorldServer) this.field_70170_p;
            int x = MathHelper.func_76128_c(this.field_70165_t);
            int z = MathHelper.func_76128_c(this.field_70161_v);
            // The height is taken from the server level for the column under the minion before the
            // base death tick runs.
            int y = serverLevel.func_189649_b(x, z);
            BlockPos pos = new BlockPos(x, y, z);
        }
        super.func_70609_aI();
    }
    
}
