/*
 * Defines a husk variant of the zombie titan that is kept unvillaged and armed, with attribute
 * values scaled by getExtraPower, its own name keys and sounds, and an extra wave of husk minions.
 * summomMinions runs the parent summoning first. Unless field_72995_K is set or the difficulty is
 * PEACEFUL, it then spawns a fixed set of husk minions once per pass through animation 11 after
 * tick 80. The advancedSummonDone latch guards that wave and is saved to and restored from NBT.
 * Husk minions are excluded from its attack targets, and each spawned minion gets this titan as
 * master.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.minion.EntityHuskMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityHuskTitan extends EntityZombieTitan {

    /**
     * Limits the advanced wave to one per pass through animation 11. summomMinions sets it when
     * the wave spawns and clears it once the animation ID or tick leaves that window. Because it
     * is written to NBT, reloading mid-animation does not spawn the wave again.
     */
    private boolean advancedSummonDone;

    /**
     * Applies the husk flags, then the scaled attributes, and only then sets titan health from
     * func_110138_aP.
     */
    public EntityHuskTitan(EntityType<? extends EntityTitan> entityType, World level) {
        super(entityType, level);
        setVillager(false);
        setArmed(true);
        refreshAttributes();
        setTitanHealth(func_110138_aP());
    }

    public EntityHuskTitan(World level) {
        this(TheTitansNeoEntities.HUSK_TITAN.get(), level);
    }

    /**
     * These are the base values registered for the type; refreshAttributes later overwrites the
     * same three attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityZombieTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 20000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 360.0D)
                .add(SharedMonsterAttributes.field_188791_g, 12.0D);
    }

    @Override
    protected void refreshAttributes() {
        // Values grow with getExtraPower: at extra power 2 this gives 20000 + 2000 = 22000 and 360
        // + 180 = 540, while the third attribute stays fixed at 12.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20000.0D + this.getExtraPower() * 1000.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(360.0D + this.getExtraPower() * 90.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0D);
    }

    @Override
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
        // Reapplies the husk flags and titan health after the parent spawn setup, so these values
        // win over whatever the parent set.
        this.setVillager(false);
        this.setArmed(true);
        this.setTitanHealth(func_110138_aP());
        return groupData;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(isBaby() ? "entity.thetitans.baby_husk_titan" : "entity.thetitans.husk_titan");
    }

    @Override
    public boolean canAttackEntity(Entity entity) {
        // Husk minions are never valid targets, even when the parent check would allow them.
        return super.canAttackEntity(entity) && !(entity instanceof EntityHuskMinion);
    }

    @Override
    protected SoundEvent func_184639_G() {
        // No living sound plays while waiting or during animation 13.
        if (getWaiting() || getAnimationID() == 13) return null;
        return TheTitansNeoSounds.TITAN_HUSK_LIVING.get();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return TheTitansNeoSounds.TITAN_HUSK_HURT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_ZOMBIE_DEATH.get();
    }

    @Override
    public void summomMinions() {
        super.summomMinions();
        // When this returns early, the latch is left unchanged.
        if (field_70170_p.field_72995_K || field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) return;

        // Any other animation, or a tick of 80 or less, resets the latch so the next pass can fire
        // again.
        if (getAnimationID() == 11 && getAnimationTick() > 80) {
            if (!advancedSummonDone) {
                advancedSummonDone = true;
                func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50.0F, 1.0F);
                func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 50.0F, 1.5F);
                // Each wave spawns 17 minions in total: 3 + 6 + 6 + 1 + 1.
                spawnHuskMinions(EnumMinionType.TEMPLAR, 3);
                spawnHuskMinions(EnumMinionType.ARBITRATOR, 6);
                spawnHuskMinions(EnumMinionType.GUARDIAN, 6);
                spawnHuskMinions(EnumMinionType.GRANDMASTER, 1);
                spawnHuskMinions(EnumMinionType.LORD, 1);
            }
        } else {
            advancedSummonDone = false;
        }
    }

    /**
     * Each minion copies this titan's baby state, takes it as master and is filled to its own
     * func_110138_aP before func_72838_d adds it. A count of 0 or less spawns nothing.
     */
    private void spawnHuskMinions(EnumMinionType minionType, int count) {
        for (int i = 0; i < count; i++) {
            EntityHuskMinion minion = new EntityHuskMinion(field_70170_p);
            setRandomSpawnPosition(minion, field_70131_O);
            minion.setYRot(this.field_70146_Z.nextFloat() * 360.0F);
            minion.setBaby(this.isBaby());
            minion.setMinionType(minionType.getId());
            minion.setMaster(this);
            minion.func_70606_j(minion.func_110138_aP());
            field_70170_p.func_72838_d(minion);
        }
    }

    /**
     * Picks a random angle and a horizontal distance in [0, 2 * spread), one block above the
     * titan's position; with spread 4 a minion lands up to 8 blocks away.
     */
    private void setRandomSpawnPosition(EntityLivingBase entity, float spread) {
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2;
        double distance = this.field_70146_Z.nextDouble() * spread * 2;
        double x = this.field_70165_t + Math.cos(angle) * distance;
        double y = this.field_70163_u + 1.0D;
        double z = this.field_70161_v + Math.sin(angle) * distance;
        entity.func_70107_b(x, y, z);
    }

    /**
     * Counts husk minions of the given type among the entities func_72839_b returns for this
     * titan's bounding box grown by radius on every axis.
     */
    public int getHuskMinionQuantity(float radius, EnumMinionType minionType) {
        List<Entity> entityList = new ArrayList<>();
        for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(radius, radius, radius))) {
            if (entity instanceof EntityHuskMinion) {
                entityList.add(entity);
            }
        }
        entityList.sort(Comparator.comparingDouble(entity -> entity.func_70068_e(this)));
        int count = 0;
        for (Entity entity : entityList) {
            if (entity instanceof EntityHuskMinion && ((EntityHuskMinion) entity).getMinionType() == minionType) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Restores the latch that func_70014_b saves under the same key.
        advancedSummonDone = tag.func_74767_n("AdvancedSummonDone");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("AdvancedSummonDone", advancedSummonDone);
    }
}
