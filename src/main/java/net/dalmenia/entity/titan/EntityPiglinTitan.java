/*
 * Runs a giant piglin boss built from six hitbox parts, with two synced flags (baby and crossbow
 * variant), difficulty-scaled stats and a tick-driven attack system. On the server, each tick()
 * counts down cooldowns, places and resizes the parts, and picks an animation ID from the target's
 * distance, size and random rolls, then announces it through AnimationUtils.sendPacket.
 * animationTick() then reads the current animation ID and tick and applies sounds, damage,
 * knockback, lightning, explosions, projectiles or block changes at fixed ticks. The isStunned
 * field is shared across these paths: a ground slam on soft ground sets it, the stun animation
 * clears it at tick 530, and while set it blocks movement, regeneration, part collisions and
 * targeting, and triples incoming damage.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAntiTitanAttack;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack1;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack2;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack3;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack4;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack5;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanAttack6;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanCreation;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanDeath;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanLightningAttack;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanRangedAttack;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanRoar;
import net.dalmenia.entity.ai.piglinTitan.AnimationPiglinTitanStun;
import net.dalmenia.entity.minion.EntityGhastGuardMinion;
import net.dalmenia.entity.minion.EntityPiglinMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityProtoBall;
import net.dalmenia.entity.projectile.EntityTitanArrowSlowing;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

/**
 * The parts array built in the constructor is what the multi-part contract exposes; tick() resizes
 * and moves every part, and damage routed through a part arrives in attackEntityFromPart.
 */
public class EntityPiglinTitan extends EntityTitan implements IEntityMultiPartTitan {

    /**
     * Synced so clients see the same size; defaults to false in func_70088_a, and every write
     * through setBaby also rescales health.
     */
    private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityPiglinTitan.class, DataSerializers.field_187198_h);
    /**
     * Synced flag that switches animation 4 from a ground slam to an arrow volley and lets tick()
     * start that volley from range when the target is visible.
     */
    private static final DataParameter<Boolean> CROSSBOW_VARIANT = EntityDataManager.func_187226_a(EntityPiglinTitan.class, DataSerializers.field_187198_h);

    /**
     * These constructor sizes match the adult layout; from tick 6 on, tick() overwrites every
     * part's size each tick (baby sizes are smaller), so changing these numbers alone has no
     * lasting effect.
     */
    public final EntityTitanPart head = new EntityTitanPart(this, "head", 8.0F, 8.0F);
    public final EntityTitanPart body = new EntityTitanPart(this, "body", 8.0F, 12.0F);
    public final EntityTitanPart leftArm = new EntityTitanPart(this, "leftarm", 4.0F, 4.0F);
    public final EntityTitanPart rightArm = new EntityTitanPart(this, "rightarm", 4.0F, 4.0F);
    public final EntityTitanPart leftLeg = new EntityTitanPart(this, "leftleg", 4.0F, 12.0F);
    public final EntityTitanPart rightLeg = new EntityTitanPart(this, "rightleg", 4.0F, 12.0F);

    /**
     * Not a synced data parameter; it lives only on the side that sets it, but it is saved to and
     * restored from NBT under "IsStunned".
     */
    public boolean isStunned;

    /**
     * Ticks left before tick() may choose another attack animation; set to 35 for melee picks, 70
     * for the ranged crossbow pick and 80 for the rare long-range picks, and not saved to NBT.
     */
    private int attackAnimationCooldown;
    /**
     * Rate limit for the hurt() alert that makes nearby mobs target the attacker; reset to 40
     * ticks on each alert.
     */
    private int hurtAlertCooldown;

    /**
     * The parts order here (head, body, arms, legs) is the order used when parts are removed on
     * death and when each part collides in tick().
     */
    public EntityPiglinTitan(EntityType<? extends EntityTitan> entityType, World level) {
        super(entityType, level);
        this.parts = new EntityTitanPart[]{this.head, this.body, this.leftArm, this.rightArm, this.leftLeg, this.rightLeg};
    }

    /**
     * Shortcut that uses the registered piglin titan type from TheTitansNeoEntities.
     */
    public EntityPiglinTitan(World level) {
        this(TheTitansNeoEntities.PIGLIN_TITAN.get(), level);
    }

    /**
     * These base values equal what refreshAttributes sets for an adult on Hard with zero extra
     * power, so a fresh entity starts at 30000 health and 720 attack.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 30000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 720.0D);
    }

    /**
     * After super, footID is forced to 1, so the first footstep in playStepSound takes the else
     * branch and uses the right leg.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.footID = 1;

        // All animation goals share priority 1; the target goals below use priority 0 in a
        // separate task list.
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanCreation(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanDeath(this));

        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAntiTitanAttack(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack1(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack2(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack3(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack4(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack5(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanAttack6(this));

        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanLightningAttack(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanRangedAttack(this));

        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanRoar(this));
        this.field_70714_bg.func_75776_a(1, new AnimationPiglinTitanStun(this));

        // Snow golem titans and iron golem titans are registered first; the last goal accepts any
        // living entity that the PiglinTitan predicate allows.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntitySnowGolemTitan.class, false));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityIronGolemTitan.class, false));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.PiglinTitan));
    }

    @Override
    public boolean isBaby() {
        return this.field_70180_af.func_187225_a(BABY);
    }

    /**
     * Refreshing attributes right after the flag changes keeps health in step with size; for
     * example, turning an adult into a baby on Hard at zero extra power drops base health from
     * 30000 to 15000.
     */
    public void setBaby(boolean baby) {
        this.field_70180_af.func_187227_b(BABY, baby);
        this.refreshAttributes();
    }

    public boolean isCrossbowVariant() {
        return this.field_70180_af.func_187225_a(CROSSBOW_VARIANT);
    }

    public void setCrossbowVariant(boolean crossbowVariant) {
        this.field_70180_af.func_187227_b(CROSSBOW_VARIANT, crossbowVariant);
    }

    /**
     * Both keys must be registered with the data manager before any getter or setter reads them,
     * and both start as false.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(BABY, false);
        this.field_70180_af.func_187214_a(CROSSBOW_VARIANT, false);
    }

    /**
     * Keys missing from the tag read as false, so older saves load as an adult, unstunned,
     * non-crossbow titan; setBaby here also reruns refreshAttributes.
     */
    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.setBaby(tag.func_74767_n("IsBaby"));
        this.isStunned = tag.func_74767_n("IsStunned");
        this.setCrossbowVariant(tag.func_74767_n("IsCrossbowVariant"));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("IsBaby", this.isBaby());
        tag.func_74757_a("IsStunned", this.isStunned);
        tag.func_74757_a("IsCrossbowVariant", this.isCrossbowVariant());
    }

    /**
     * The spawn tag is not passed to super (null is given instead); waiting is set so tick() later
     * plays the creation animation once checkWaiting(16.0D) ends it, and there is a 5% chance the
     * titan spawns as a baby.
     */
    @Override
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, null);
        this.setWaiting(true);

        if (level.field_73012_v.nextFloat() < 0.05F) {
            this.setBaby(true);
        }

        // An explicit "IsCrossbowVariant" key in the spawn tag wins; without it the variant is a
        // fair coin flip.
        if (tag != null && tag.func_74764_b("IsCrossbowVariant")) {
            this.setCrossbowVariant(tag.func_74767_n("IsCrossbowVariant"));
        } else {
            this.setCrossbowVariant(level.field_73012_v.nextBoolean());
        }

        return groupData;
    }

    /**
     * Returns a translation key, not a display string; func_145748_c_ wraps it in a translation
     * component.
     */
    @Override
    public String func_70005_c_() {
        if (!this.isBaby()) {
            return "entity.thetitans.piglin_titan";
        } else {
            return "entity.thetitans.baby_piglin_titan";
        }
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }

    /**
     * Adult box is 8 wide, 32 tall with eyes at 27.6; baby box is 6 wide, 18 tall with eyes at
     * 14.8; tick() calls refreshDimensions every tick so a baby flag change takes effect at once.
     */
    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        float width = isBaby() ? 6.0F : 8.0F;
        float height = isBaby() ? 18.0F : 32.0F;
        float eyeHeight = isBaby() ? 14.8F : 27.6F;
        return EntityDimensions.scalable(width, height).withEyeHeight(eyeHeight);

    }

    /**
     * Hard uses double the non-Hard values, and babies get half the adult health, while attack
     * depends only on difficulty. Example with extra power 2: Hard adult health is 30000 + 2*1500
     * = 33000 and attack 720 + 2*72 = 864; non-Hard adult health is 15000 + 2*750 = 16500 and
     * attack 360 + 2*36 = 432.
     */
    @Override
    protected void refreshAttributes() {
        if (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
            if (this.isBaby()) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15000.0D + this.getExtraPower() * 750.0D);
            } else {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30000.0D + this.getExtraPower() * 1500.0D);
            }
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(720.0D + this.getExtraPower() * 72.0D);
        } else {
            if (this.isBaby()) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(7500.0D + this.getExtraPower() * 375.0D);
            } else {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15000.0D + this.getExtraPower() * 750.0D);
            }
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(360.0D + this.getExtraPower() * 36.0D);
        }
    }

    @Override
    public boolean canAttack() {
        return true;
    }

    /**
     * Keeps the titan from hitting its own piglin and ghast guard minions, on top of whatever the
     * parent class already excludes.
     */
    @Override
    public boolean canAttackEntity(Entity entity) {
        return super.canAttackEntity(entity) && !(entity instanceof EntityPiglinMinion) && !(entity instanceof EntityGhastGuardMinion);
    }

    @Override
    public boolean canBeHurtByPlayer() {
        return !this.isInvulnerable();
    }

    /**
     * No walking during any animation (ID not 0), while stunned or waiting, or without a target;
     * only then does the parent decide.
     */
    @Override
    public boolean shouldMove() {
        return (this.getAnimationID() != 0 || this.isStunned || this.getWaiting() || (this.func_70638_az() == null)) ? false : super.shouldMove();
    }

    /**
     * Stunned titans do not regenerate, so the stun window lets damage stick.
     */
    @Override
    public boolean canRegen() {
        return !this.isStunned;
    }

    @Override
    public int getRegenTime() {
        return 5;
    }

    /**
     * True only while alive (deathTicks not above 0) and at a quarter of max health or less; with
     * 30000 max health that is 7500 or below. Armored mode doubles outgoing damage, divides
     * incoming damage by three, raises speed and adds extra hits to animation 1.
     */
    @Override
    public boolean isArmored() {
        return this.deathTicks <= 0 && getTitanHealth() <= this.func_110138_aP() / 4.0F;
    }

    @Override
    public EnumParticleTypes getParticles() {
        // Picks cloud particles on a quarter of calls and normal smoke otherwise.
        return (this.field_70170_p.field_73012_v.nextFloat() < 0.25F) ? EnumParticleTypes.CLOUD : EnumParticleTypes.SMOKE_NORMAL;
    }

    @Override
    public int getParticleCount() {
        return 6;
    }

    /**
     * During the roar (animation 11) after its tick 80, the minion and priest caps triple; for
     * example a configured cap of 10 becomes 30.
     */
    @Override
    public int getMinionCap() {
        int spawnCap = TheTitansNeoConfigs.piglinTitanMinionSpawnCap.get();
        if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
            spawnCap *= 3;
        }
        return spawnCap;
    }

    @Override
    public int getPriestCap() {
        int spawnCap = TheTitansNeoConfigs.piglinTitanPriestSpawnCap.get();
        if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
            spawnCap *= 3;
        }
        return spawnCap;
    }

    /**
     * Zealot, bishop and templar caps only double during the late roar, unlike the tripled minion
     * and priest caps.
     */
    @Override
    public int getZealotCap() {
        int spawnCap = TheTitansNeoConfigs.piglinTitanZealotSpawnCap.get();
        if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
            spawnCap *= 2;
        }
        return spawnCap;
    }

    @Override
    public int getBishopCap() {
        int spawnCap = TheTitansNeoConfigs.piglinTitanBishopSpawnCap.get();
        if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
            spawnCap *= 2;
        }
        return spawnCap;
    }

    @Override
    public int getTemplarCap() {
        int spawnCap = TheTitansNeoConfigs.piglinTitanTemplarSpawnCap.get();
        if (this.getAnimationID() == 11 && this.getAnimationTick() > 80) {
            spawnCap *= 2;
        }
        return spawnCap;
    }

    /**
     * The special minion cap is taken straight from config and does not grow during the roar.
     */
    @Override
    public int getSpecialMinionCap() {
        return TheTitansNeoConfigs.piglinTitanSpecialSpawnCap.get();
    }

    /**
     * Each canSpawn method works the same way: a forced spawn on every twentieth tick while
     * invulTime is above 1 or the roar is past tick 80, otherwise a random roll. The roll is a
     * percentage, so a configured rate of 5 gives nextFloat()*100 < 5, a 5% chance per call.
     */
    @Override
    public boolean canSpawnMinion() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonMinionSpawnRate.get();
    }

    @Override
    public boolean canSpawnPriest() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonPriestSpawnRate.get();
    }

    @Override
    public boolean canSpawnZealot() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonZealotSpawnRate.get();
    }

    @Override
    public boolean canSpawnBishop() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonBishopSpawnRate.get();
    }

    @Override
    public boolean canSpawnTemplar() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonTemplarSpawnRate.get();
    }

    @Override
    public boolean canSpawnSpecialMinion() {
        boolean flag = (this.getInvulTime() > 1 || (this.getAnimationID() == 11 && this.getAnimationTick() > 80)) && this.field_70173_aa % 20 == 0;
        float randomRate = this.field_70146_Z.nextFloat() * 100;

        return flag || randomRate < TheTitansNeoConfigs.piglinTitanSummonSpecialMinionSpawnRate.get();
    }

    /**
     * The same AVERAGE status is returned in every state.
     */
    @Override
    public EnumTitanStatus getTitanStatus() {
        return EnumTitanStatus.AVERAGE;
    }

    @Override
    public int getFootStepModifer() {
        return 5;
    }

    /**
     * Baby speed wins over armored speed; each point of extra power adds 0.001. Example: an adult
     * in armored mode with extra power 10 moves at 0.45 + 0.01 = 0.46.
     */
    @Override
    public float getSpeed() {
        return isBaby() ? 0.6F + 0.001F * this.getExtraPower() : isArmored() ? 0.45F + 0.001F * this.getExtraPower() : 0.3F + 0.001F * this.getExtraPower();
    }

    /**
     * No ambient sound while waiting, during the creation animation (13) or while stunned.
     */
    protected SoundEvent func_184639_G() {
        return (this.getWaiting() || this.getAnimationID() == 13 || this.isStunned) ? null : TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_LIVING.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_GRUNT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_ZOMBIFIED_PIGLIN_DEATH.get();
    }

    /**
     * Each footstep shakes cameras and plays the step sound; unless waiting or creating, it
     * alternates legs by toggling footID between 0 and 1. The stepping leg's box is grown by 1 and
     * shifted by 4 times the sine and cosine of the yaw on x and z to collide with entities, and
     * blocks in a box one below the leg are destroyed. The pos and state arguments are not read,
     * which is why animationTick passes a dummy position.
     */
    @Override
    protected void playStepSound(BlockPos pos, IBlockState state) {
        this.shakeNearbyPlayerCameras(4000.0D);

        this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0F, 1.0F);

        if (!this.getWaiting() && this.getAnimationID() != 13) {
            float yawRad = this.getYRot() * 3.1415927F / 180.0F;

            float f = MathHelper.func_76126_a(yawRad);
            float f1 = MathHelper.func_76134_b(yawRad);

            if (this.footID == 0) {
                this.collideWithEntities(this.leftLeg, this.field_70170_p.func_72839_b(this, this.leftLeg.func_174813_aQ().func_72314_b(1, 1, 1).func_72317_d(4.0F * f, 0.0D, 4.0F * f1)));
                this.destroyBlocksInAABB(this.leftLeg.func_174813_aQ().func_72317_d(0, -1, 0));
                ++this.footID;
            } else {
                this.collideWithEntities(this.rightLeg, this.field_70170_p.func_72839_b(this, this.rightLeg.func_174813_aQ().func_72314_b(1, 1, 1).func_72317_d(4.0F * f, 0.0D, 4.0F * f1)));
                this.destroyBlocksInAABB(this.rightLeg.func_174813_aQ().func_72317_d(0, -1, 0));
                this.footID = 0;
            }
        }
    }

    /**
     * In armored mode every hit this titan deals is doubled before the parent applies it.
     */
    @Override
    public void attackEntity(EntityLivingBase entity, float amount) {
        if (this.isArmored()) {
            amount *= 2.0F;
        }

        super.attackEntity(entity, amount);
    }

    /**
     * Hits on any part except the head are cut to a third before hurt() applies its own armor and
     * stun scaling; for example 90 damage to the body in armored mode becomes 30 here and 10 in
     * hurt(). The result of hurt() is ignored and true is always returned.
     */
    @Override
    public boolean attackEntityFromPart(EntityTitanPart entityTitanPart, DamageSource damageSource, float amount) {
        if (entityTitanPart != this.head) {
            amount = amount / 3.0F;
        }

        this.hurt(damageSource, amount);

        return true;
    }

    /**
     * Armor divides by three first and stun then multiplies by three, so a stunned, armored titan
     * takes the raw amount. The alert check uses this scaled amount: only a hit above 25 with the
     * cooldown at zero triggers it.
     */
    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        if (this.isArmored()) {
            amount = amount / 3.0F;
        }
        if (this.isStunned) {
            amount = amount * 3.0F;
        }
        if (amount > 25.0F && this.hurtAlertCooldown <= 0) {
            this.hurtAlertCooldown = 40;

            Entity damageSourceEntity = damageSource.func_76346_g();

            // Within 96 blocks, other piglin titans and any non-titan mob get the attacker as
            // their target; titans of other kinds are left alone.
            if (damageSourceEntity instanceof EntityLivingBase && !this.isInvulnerable()) {
                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(96.0D, 96.0D, 96.0D));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase) {

                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        if (livingEntity instanceof EntityTitan) {
                            if (livingEntity instanceof EntityPiglinTitan) {
                                EntityPiglinTitan titan = (EntityPiglinTitan) livingEntity;
                                titan.func_70624_b((EntityLivingBase) damageSourceEntity);
                            }
                        } else if (livingEntity instanceof EntityLiving) {
                            EntityLiving mob = (EntityLiving) livingEntity;
                            mob.func_70624_b((EntityLivingBase) damageSourceEntity);
                        }
                    }
                }
            }
        }

        // The scaled amount, not the original one, is what the parent hurt() receives.
        return super.hurt(damageSource, amount);
    }

    /**
     * Spawns 24 orbs worth 20000 each, 480000 in total, scattered up to 6 blocks on x and z, 4
     * blocks up, each pushed upward by 1.
     */
    @Override
    protected void dropExperienceOrb() {
        for (int x = 0; x < 24; ++x) {
            EntityExperienceOrbTitan experienceOrbTitan = new EntityExperienceOrbTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), 20000);
            experienceOrbTitan.func_70024_g(0.0D, 1.0D, 0.0D);
            this.field_70170_p.func_72838_d(experienceOrbTitan);
        }
    }

    /**
     * The map holds one entry, so nextInt(1) always picks it and this always drops that one block
     * stack of 64; more entries would make the choice uniform among them.
     */
    @Override
    protected void dropRateItem() {
        Map<ItemStack, Integer> drops = new HashMap<>();
        drops.put(new ItemStack(Blocks.field_150340_R), 64);

        Map.Entry<ItemStack, Integer> entry = new ArrayList<>(drops.entrySet()).get(this.field_70146_Z.nextInt(drops.entrySet().size()));
        ItemStack itemStack = entry.getKey();
        int count = entry.getValue();

        EntityItemTitan itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), itemStack, count);
        itemTitan.setPickUpDelay(40);
        this.field_70170_p.func_72838_d(itemTitan);
    }

    /**
     * Every entry in drops spawns its full count, every entry in rateDrops spawns a random 1 to
     * count (nextInt(count) + 1, so a count of 12 gives 1 to 12), and a final 1-in-5 roll adds one
     * or two of a further block. Spawn order follows HashMap iteration and is unspecified; each
     * stack gets a 40-tick pickup delay.
     */
    @Override
    protected void dropAllItem() {
        EntityItemTitan itemTitan;

        Map<ItemStack, Integer> drops = new HashMap<>();
        Map<ItemStack, Integer> rateDrops = new HashMap<>();

        drops.put(new ItemStack(Items.field_151078_bh), 128);
        drops.put(new ItemStack(Items.field_151074_bl), 128);
        drops.put(new ItemStack(Items.field_151103_aS), 32);
        drops.put(new ItemStack(Items.field_151044_h), 32);
        drops.put(new ItemStack(Items.field_151043_k), 64);
        drops.put(new ItemStack(Items.field_151055_y), 16);
        drops.put(new ItemStack(Items.field_151166_bC), 12);
        drops.put(new ItemStack(Items.field_151045_i), 12);

        rateDrops.put(new ItemStack(Items.field_151078_bh), 128);
        rateDrops.put(new ItemStack(Items.field_151074_bl), 128);
        rateDrops.put(new ItemStack(Items.field_151103_aS), 32);
        rateDrops.put(new ItemStack(Items.field_151044_h), 32);
        rateDrops.put(new ItemStack(Items.field_151043_k), 32);
        rateDrops.put(new ItemStack(Items.field_151166_bC), 12);
        rateDrops.put(new ItemStack(Items.field_151045_i), 12);
        rateDrops.put(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 8);

        for (Map.Entry<ItemStack, Integer> entry : drops.entrySet()) {
            ItemStack itemStack = entry.getKey();
            int count = entry.getValue();

            itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), itemStack, count);
            itemTitan.setPickUpDelay(40);
            this.field_70170_p.func_72838_d(itemTitan);
        }

        for (Map.Entry<ItemStack, Integer> entry : rateDrops.entrySet()) {
            ItemStack itemStack = entry.getKey();
            int count = entry.getValue();
            int randomCount = this.field_70146_Z.nextInt(count) + 1;

            itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), itemStack, randomCount);
            itemTitan.setPickUpDelay(40);
            this.field_70170_p.func_72838_d(itemTitan);
        }

        if (this.field_70146_Z.nextInt(5) == 0) {
            itemTitan = new EntityItemTitan(this.field_70170_p, this.field_70165_t + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), this.field_70163_u + 4.0D, this.field_70161_v + (this.field_70146_Z.nextFloat() * 12.0F - 6.0F), new ItemStack(Blocks.field_150357_h), this.field_70146_Z.nextInt(2) + 1);
            itemTitan.setPickUpDelay(40);
            this.field_70170_p.func_72838_d(itemTitan);
        }
    }

    /**
     * Runs every tick while dying: it keeps announcing animation 10 and clears any stun so the
     * stun animation cannot override the death animation.
     */
    @Override
    protected void tickTitanDeath() {
        super.tickTitanDeath();

        AnimationUtils.sendPacket(this, 10);

        this.isStunned = false;

        // From deathTicks 500 on, invulTime grows by 8 per tick, the animation tick is stepped
        // back by one, and explosion particles appear within 6 blocks on x and z.
        if (this.deathTicks >= 500) {
            this.setInvulTime(this.getInvulTime() + 8);
            this.setAnimationTick(this.getAnimationTick() - 1);

            float offsetX = (this.field_70146_Z.nextFloat() - 0.5F) * 12.0F;
            float offsetY = (this.field_70146_Z.nextFloat() - 0.5F) * 3.0F;
            float offsetZ = (this.field_70146_Z.nextFloat() - 0.5F) * 12.0F;

            this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + offsetX, this.field_70163_u + 2.0D + offsetY, this.field_70161_v + offsetZ, 0.0D, 0.0D, 0.0D, new int[0]);
        }

        // Once invulTime reaches the threshold, onDeath runs; on the server, if the titan is not
        // already dead, each part is removed before the titan itself.
        if (this.getInvulTime() >= this.getThreashHold()) {
            this.onDeath();
            if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                for (EntityTitanPart part : this.parts) {
                    part.func_70106_y();
                }
                this.removeTitan();
            }
        }
    }

    /**
     * Only non-special piglin minions are changed: they copy this titan's baby flag and get a
     * 40-tick effect at amplifier 4 plus an effect lasting Integer.MAX_VALUE ticks, both ambient
     * with particles hidden.
     */
    @Override
    public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
        if (minionType != EnumMinionType.SPECIAL && entity instanceof EntityPiglinMinion) {
            EntityPiglinMinion piglinMinion = (EntityPiglinMinion) entity;
            piglinMinion.setBaby(this.isBaby());
            piglinMinion.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 40, 4, true, false));
            piglinMinion.func_70690_d(new PotionEffect(MobEffects.field_76426_n, Integer.MAX_VALUE, 0, true, false));
        }
    }

    /**
     * Server-only per-tick handler keyed on animation ID and animation tick; each ID block is an
     * independent if, and damage always uses the base attack value set by refreshAttributes. ID 13
     * is creation, 8 is stun, 10 is death; the rest are attacks chosen in tick().
     */
    public void animationTick() {
        if (this.getAnimationID() == 13) {
            this.addDayTime(14000L, 50L);

            // Creation cues: birth sound at tick 1, rumble at 40, getup at 130, roar at 240, and
            // heavy footfalls at 110, 150 and 170.
            if (this.isAnimationTick(1)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 1000.0F, 1.0F);
            }

            if (this.isAnimationTick(40)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), this.func_70599_aP(), 1.0F);
            }

            if (this.isAnimationTick(130)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_GETUP.get(), this.func_70599_aP(), 1.0F);
            }

            if (this.isAnimationTick(240)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), this.func_70599_aP(), 1.0F);
            }

            if (this.isAnimationTick(110) || this.isAnimationTick(150) || this.isAnimationTick(170)) {
                // playStepSound is called here for its leg collision and block breaking; the
                // position and block state passed in are ignored by this class's override.
                this.playStepSound(new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P());

                this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), this.func_70599_aP(), 1.0F);
            }
        }

        // Animation 1 is the pick in tick() against titans, tall targets or targets above; it
        // fires once at tick 12 and needs a live target reference.
        if (this.getAnimationID() == 1 && this.isAnimationTick(12) && this.func_70638_az() != null) {
            this.shakeNearbyPlayerCameras(20000.0D);

            // Armored mode adds three strike sounds at rising pitch and three extra body
            // collisions in a box grown by 26.
            if (this.isArmored()) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.05F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.1F);

                for (int i = 0; i < 3; ++i) {
                    this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(26, 26, 26)));
                }
            }

            // With 720 base attack, the target takes six calls of 720 (each doubled to 1440 in
            // armored mode); every other attackable living entity within 8 blocks of the target
            // takes two calls at double value.
            float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
            int knockbackAmount = this.getKnockbackAmount();

            this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(48, 48, 48)));
            for (int i = 0; i < 6; ++i) {
                this.attackEntity(this.func_70638_az(), amount);
            }
            this.knockbackEntity(this.func_70638_az(), knockbackAmount);

            // The search excludes the target itself, so the target is not hit again by the area
            // loop.
            List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
            for (Entity entity : entities) {
                if (entity != null && entity != this && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;

                    for (int i = 0; i < 2; ++i) {
                        this.attackEntity(livingEntity, amount * 2.0F);
                    }
                    this.knockbackEntity(livingEntity, knockbackAmount);
                }
            }
        }

        // Animation 2: swing sound at tick 24; at 26 the head collides in a small box, the target
        // takes two hits, knockback and a launch of 2, and each attackable entity within 6
        // horizontally and 2 vertically of the target takes one hit, knockback and the same
        // launch.
        if (this.getAnimationID() == 2) {
            if (this.isAnimationTick(24)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 5.0F, 1.25F);
            }
            if (this.isAnimationTick(26) && this.func_70638_az() != null) {
                float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
                int knockbackAmount = this.getKnockbackAmount();

                this.collideWithEntities(this.head, this.field_70170_p.func_72839_b(this, this.head.func_174813_aQ().func_72314_b(4, 2, 4)));
                for (int i = 0; i < 2; ++i) {
                    this.attackEntity(this.func_70638_az(), amount);
                }
                this.knockbackEntity(this.func_70638_az(), knockbackAmount);
                this.addTitanLaunchVelocity(this.func_70638_az(), 2.0D);

                List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(6.0D, 2.0D, 6.0D));
                for (Entity entity : entities) {
                    if (entity != null && entity != this && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        this.attackEntity(livingEntity, amount);
                        this.knockbackEntity(livingEntity, knockbackAmount);
                        this.addTitanLaunchVelocity(livingEntity, 2.0D);
                    }
                }
            }
        }

        // Animation 3: at tick 32, one hit with knockback to each attackable living entity in a
        // flat box grown 32 sideways and 2 up and down, shifted 8 blocks along the look vector and
        // 4 down.
        if (this.getAnimationID() == 3) {
            if (this.isAnimationTick(24)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 5.0F, 1.25F);
            }
            if (this.isAnimationTick(32)) {
                this.shakeNearbyPlayerCameras(20000.0D);

                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);

                // Only the x and z of the look vector are scaled by reach, so looking up or down
                // does not lift or lower the hit box.
                double reach = 8.0D;

                Vec3d vec3 = this.func_70040_Z();
                double dx = vec3.field_72450_a * reach;
                double dz = vec3.field_72449_c * reach;

                float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
                int knockbackAmount = this.getKnockbackAmount();

                this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16, 8, 16)));

                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 2.0D, 32.0D).func_72317_d(dx, -4.0D, dz));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        this.attackEntity(livingEntity, amount);
                        this.knockbackEntity(livingEntity, knockbackAmount);
                    }
                }
            }
        }

        // Animation 4 at tick 54: the crossbow variant fires 3 plus the difficulty id arrows (3 on
        // peaceful up to 6 on Hard); the melee variant repeats the animation 3 slam with triple
        // damage.
        if (this.getAnimationID() == 4 && this.isAnimationTick(54)) {
            if (this.isCrossbowVariant()) {
                this.func_184185_a(SoundEvents.field_187737_v, 20.0F, 0.75F + this.field_70146_Z.nextFloat() * 0.25F);
                this.fireCrossbowVolley(3 + this.field_70170_p.func_175659_aa().func_151525_a());
            } else {
                this.shakeNearbyPlayerCameras(20000.0D);

                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);

                double reach = 8.0D;

                Vec3d vec3 = this.func_70040_Z();
                double dx = vec3.field_72450_a * reach;
                double dz = vec3.field_72449_c * reach;

                float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
                int knockbackAmount = this.getKnockbackAmount();

                this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16, 8, 16)));
                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 2.0D, 32.0D).func_72317_d(dx, -4.0D, dz));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        this.attackEntity(livingEntity, amount * 3.0F);
                        this.knockbackEntity(livingEntity, knockbackAmount);
                    }
                }
            }
        }

        // Animation 5: a charge sound at tick 34, red bolts at both hands every tick from 20 to
        // 50, then a thrown strike at tick 64.
        if (this.getAnimationID() == 5) {
            if (this.isAnimationTick(34)) {
                this.func_184185_a(TheTitansNeoSounds.LIGHTNING_CHARGE.get(), 100.0F, 1.0F);
            }

            // Ticks 20 through 50 are 31 ticks, so 62 bolts are spawned; without a target the
            // titan also heals 50 per tick, up to 1550 over the window. The bolts sit ex blocks to
            // each side, perpendicular to body yaw, at hand height.
            if (this.getAnimationTick() <= 50 && this.getAnimationTick() >= 20) {
                float ex = this.isBaby() ? 4.5F : 9.5F;
                float yawRad = this.yBodyRot * 3.1415927F / 180.0F;

                float f = MathHelper.func_76126_a(yawRad);
                float f1 = MathHelper.func_76134_b(yawRad);

                EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(this.field_70170_p, 1.0F, 0.0F, 0.0F);
                EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(this.field_70170_p, 1.0F, 0.0F, 0.0F);

                colorLightningBolt1.func_70107_b(this.field_70165_t - (f1 * ex), this.field_70163_u + (this.isBaby() ? 13.0D : 26.0D), this.field_70161_v - (f * ex));
                colorLightningBolt2.func_70107_b(this.field_70165_t + (f1 * ex), this.field_70163_u + (this.isBaby() ? 13.0D : 26.0D), this.field_70161_v + (f * ex));

                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(colorLightningBolt1);
                    this.field_70170_p.func_72838_d(colorLightningBolt2);
                }

                if (this.func_70638_az() == null) {
                    this.func_70691_i(50.0F);
                }
            }

            // At tick 64, an explosion at height 26 and a bolt at height 18 (9 for a baby) are
            // placed 12 blocks ahead (6 for a baby); the world-changing calls are made only on the
            // server.
            if (this.isAnimationTick(64)) {
                this.func_184185_a(TheTitansNeoSounds.LIGHTNING_THROW.get(), 100.0F, 1.0F);

                double reach = this.isBaby() ? 6.0D : 12.0D;

                Vec3d vec3 = this.func_70040_Z();
                double dx = vec3.field_72450_a * reach;
                double dz = vec3.field_72449_c * reach;

                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72876_a(this, this.field_70165_t + dx, this.field_70163_u + 26.0D, this.field_70161_v + dz, 1.0F, false);
                }

                EntityColorLightningBolt colorLightningBolt = new EntityColorLightningBolt(this.field_70170_p, 1.0F, 0.0F, 0.0F);
                colorLightningBolt.func_70107_b(this.field_70165_t + dx, this.field_70163_u + (this.isBaby() ? 9.0D : 18.0D), this.field_70161_v + dz);
                if (!this.field_70170_p.field_72995_K) {
                    this.field_70170_p.func_72838_d(colorLightningBolt);
                }

                // The target gets an explosion, a bolt, triple damage, knockback and a launch
                // between 1 and 2; each attackable entity within 12 blocks of the target gets the
                // same, but with single damage.
                if (this.func_70638_az() != null) {
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72876_a(this, this.func_70638_az().field_70165_t, this.func_70638_az().field_70163_u, this.func_70638_az().field_70161_v, 2.0F, false);
                    }

                    EntityColorLightningBolt colorLightningBolt1 = new EntityColorLightningBolt(this.field_70170_p, 1.0F, 0.0F, 0.0F);
                    colorLightningBolt1.func_70107_b(this.func_70638_az().field_70165_t, this.func_70638_az().field_70163_u, this.func_70638_az().field_70161_v);
                    if (!this.field_70170_p.field_72995_K) {
                        this.field_70170_p.func_72838_d(colorLightningBolt1);
                    }

                    float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
                    int knockbackAmount = this.getKnockbackAmount();

                    this.attackEntity(this.func_70638_az(), amount * 3.0F);
                    this.knockbackEntity(this.func_70638_az(), knockbackAmount);
                    this.addTitanLaunchVelocity(this.func_70638_az(), 1.0D + this.field_70146_Z.nextDouble());

                    List<Entity> entities = this.field_70170_p.func_72839_b(this.func_70638_az(), this.func_70638_az().func_174813_aQ().func_72314_b(12.0D, 12.0D, 12.0D));
                    for (Entity entity : entities) {
                        if (entity != null && entity != this && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                            EntityLivingBase livingEntity = (EntityLivingBase) entity;
                            if (!this.field_70170_p.field_72995_K) {
                                this.field_70170_p.func_72876_a(this, livingEntity.field_70165_t, livingEntity.field_70163_u, livingEntity.field_70161_v, 2.0F, false);
                            }

                            EntityColorLightningBolt colorLightningBolt2 = new EntityColorLightningBolt(this.field_70170_p, 1.0F, 0.0F, 0.0F);
                            colorLightningBolt2.func_70107_b(livingEntity.field_70165_t, livingEntity.field_70163_u, livingEntity.field_70161_v);
                            if (!this.field_70170_p.field_72995_K) {
                                this.field_70170_p.func_72838_d(colorLightningBolt2);
                            }

                            this.attackEntity(livingEntity, amount);
                            this.knockbackEntity(livingEntity, knockbackAmount);
                            this.addTitanLaunchVelocity(livingEntity, 1.0D + this.field_70146_Z.nextDouble());
                        }
                    }
                }
            }
        }

        // Animation 6 slams twice, at ticks 60 and 104; each slam hits every attackable entity in
        // a box grown 32 sideways and 2 vertically and launches it by 1 plus two random values, so
        // 1 to 3, with no knockback.
        if (this.getAnimationID() == 6 && (this.isAnimationTick(60) || this.isAnimationTick(104))) {
            this.shakeNearbyPlayerCameras(20000.0D);
            this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0F, 1.0F);

            this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0F, 1.0F);

            float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);

            this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16, 8, 16)));

            List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(32.0D, 2.0D, 32.0D));
            for (Entity entity : entities) {
                if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;
                    this.attackEntity(livingEntity, amount);
                    this.addTitanLaunchVelocity(livingEntity, 1.0D + this.field_70146_Z.nextDouble() + this.field_70146_Z.nextDouble());
                }
            }
        }

        // Animation 7 has two steps: a heavy hit at tick 120 and a ground check at tick 122 that
        // can stun the titan.
        if (this.getAnimationID() == 7) {
            if (this.isAnimationTick(120)) {
                this.shakeNearbyPlayerCameras(20000.0D);

                this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 100.0F, 1.0F);

                this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 100.0F, 1.0F);

                // The hit box is grown 24 sideways and 2 vertically, then shifted 36 blocks ahead
                // and 2 down; each entity in it takes 15 times base attack, 10800 with 720 attack.
                double reach = 36.0D;

                Vec3d vec3 = this.func_70040_Z();
                double dx = vec3.field_72450_a * reach;
                double dz = vec3.field_72449_c * reach;

                float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
                int knockbackAmount = this.getKnockbackAmount();

                this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16, 8, 16)));

                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(24.0D, 2.0D, 24.0D).func_72317_d(dx, -2.0D, dz));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        this.attackEntity(livingEntity, amount * 15.0F);
                        this.knockbackEntity(livingEntity, knockbackAmount);
                    }
                }
            }
            if (this.isAnimationTick(122)) {
                // The ground check is centred 32 blocks ahead (16 for a baby) at the titan's foot
                // height; a strike and slam sound play only when that block is not air.
                double reach = this.isBaby() ? 16.0D : 32.0D;

                Vec3d vec3 = this.func_70040_Z();
                double dx = vec3.field_72450_a * reach;
                double dz = vec3.field_72449_c * reach;

                int x = MathHelper.func_76128_c(this.field_70165_t + dx);
                int y = MathHelper.func_76128_c(this.field_70163_u);
                int z = MathHelper.func_76128_c(this.field_70161_v + dz);

                BlockPos blockPos = new BlockPos(x, y, z);
                this.field_70170_p.func_180495_p(blockPos);
                boolean isBlockAir = this.field_70170_p.func_175623_d(blockPos);

                if (!isBlockAir) {
                    this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 20.0F, 1.0F);
                    this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 20.0F, 1.0F);
                }

                // Scans a 9 by 3 by 9 block area around that point: grass is turned into dirt
                // first.
                for (int rangeX = -4; rangeX <= 4; ++rangeX) {
                    for (int rangeY = -1; rangeY <= 1; ++rangeY) {
                        for (int rangeZ = -4; rangeZ <= 4; ++rangeZ) {
                            int posX = x + rangeX;
                            int posY = y + rangeY;
                            int posZ = z + rangeZ;

                            BlockPos pos = new BlockPos(posX, posY, posZ);
                            IBlockState state = this.field_70170_p.func_180495_p(pos);
                            Block block = state.func_177230_c();

                            if (!this.field_70170_p.func_175623_d(pos) && block == Blocks.field_150349_c) {
                                this.field_70170_p.func_180501_a(pos, Blocks.field_150346_d.func_176223_P(), 3);
                            }

                            // The block type was read before any grass change, so converted grass
                            // is still excluded here; any other non-air block with a func_149638_a
                            // value of 1.5 or less that is not in the five listed types stuns the
                            // titan. Matching blocks are counted one at a time, so animation 8 can
                            // be sent several times in one scan.
                            if (block.func_149638_a(this) <= 1.5F && !this.field_70170_p.func_175623_d(pos) && block != Blocks.field_150424_aL && block != Blocks.field_150346_d && block != Blocks.field_150349_c && block != Blocks.field_150359_w && block != Blocks.field_150410_aZ) {
                                this.func_184185_a(SoundEvents.field_187689_f, 20.0F, 0.5F);

                                AnimationUtils.sendPacket(this, 8); // Stun
                                this.isStunned = true;
                            }
                        }
                    }
                }
            }
        }

        // Animation 8 is the stun: at ticks 140, 300 and 330 the titan deals 1000 damage to its
        // own head (full value, no part reduction), which hurt() then triples to 3000 while
        // stunned unless armored mode cancels it. The roar plays at 400 and the stun ends at 530.
        if (this.getAnimationID() == 8) {
            if (this.isAnimationTick(140) || this.isAnimationTick(300) || this.isAnimationTick(330)) {
                this.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 20.0F, 1.0F);
                this.attackEntityFromPart(this.head, DamageSource.field_76377_j, 1000.0F);
            }

            if (this.isAnimationTick(400)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0F, 0.95F);
            }

            if (this.isAnimationTick(530)) {
                this.isStunned = false;
            }
        }

        // Animation 9 hits on each of ticks 104, 105 and 106, so an entity that stays in the box
        // takes three hits of 4 times base attack; the box is grown 16 sideways and 1 vertically
        // and shifted 24 ahead.
        if (this.getAnimationID() == 9 && (this.getAnimationTick() >= 104 && this.getAnimationTick() <= 106)) {
            this.func_184185_a(TheTitansNeoSounds.SLASH_FLESH.get(), 10.0F, 1.0F);

            double reach = 24.0D;

            Vec3d vec3 = this.func_70040_Z();
            double dx = vec3.field_72450_a * reach;
            double dz = vec3.field_72449_c * reach;

            float amount = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
            int knockbackAmount = this.getKnockbackAmount();

            this.collideWithEntities(this.body, this.field_70170_p.func_72839_b(this, this.body.func_174813_aQ().func_72314_b(16, 8, 16)));

            List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(16.0D, 1.0D, 16.0D).func_72317_d(dx, 0.0D, dz));
            for (Entity entity : entities) {
                if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                    EntityLivingBase livingEntity = (EntityLivingBase) entity;
                    this.attackEntity(livingEntity, amount * 4.0F);
                    this.knockbackEntity(livingEntity, knockbackAmount);
                }
            }
        }

        // Animation 10 is the death fall, restarted each tick by tickTitanDeath: steps at 30 and
        // 70, and at 190 both legs collide twice in boxes grown by 48, followed by a distant sound
        // at 200.
        if (this.getAnimationID() == 10) {
            if ((this.isAnimationTick(30) || this.isAnimationTick(70))) {
                this.playStepSound(new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
            }
            if (this.isAnimationTick(190)) {
                this.shakeNearbyPlayerCameras(10000.0D);
                this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 20.0F, 1.0F);
                this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 20.0F, 1.0F);

                for (int i = 0; i < 2; ++i) {
                    this.collideWithEntities(this.leftLeg, this.field_70170_p.func_72839_b(this, this.leftLeg.func_174813_aQ().func_72314_b(48, 48, 48)));
                    this.collideWithEntities(this.rightLeg, this.field_70170_p.func_72839_b(this, this.rightLeg.func_174813_aQ().func_72314_b(48, 48, 48)));
                }
            }
            if (this.isAnimationTick(200)) {
                this.func_184185_a(TheTitansNeoSounds.DISTANT_LARGE_FALL.get(), 10000.0F, 1.0F);
            }
        }

        // Animation 11 is the roar: at tick 20 it deals a flat 40 to every attackable entity
        // within 64 blocks.
        if (this.getAnimationID() == 11) {
            if (this.isAnimationTick(20)) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_ZOMBIE_ROAR.get(), 1000.0F, 1.0F);
                this.collideWithEntities(this.head, this.field_70170_p.func_72839_b(this, this.head.func_174813_aQ().func_72314_b(64, 64, 64)));

                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(64.0D, 64.0D, 64.0D));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        this.attackEntity(livingEntity, 40.0F);
                    }
                }
            }

            // From tick 20 on, every tick gives each attackable entity within 64 blocks a 20-tick
            // effect at amplifier 4, so it lasts as long as the roar plus one second.
            if (this.getAnimationTick() >= 20) {
                List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(64.0D, 64.0D, 64.0D));
                for (Entity entity : entities) {
                    if (entity != null && entity instanceof EntityLivingBase && this.canAttackEntity(entity)) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        if (!this.field_70170_p.field_72995_K) {
                            livingEntity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20, 4));
                        }
                    }
                }
            }
        }

        // Animation 12 at tick 55 throws 4 plus 2 times the difficulty id proto balls (4 on
        // peaceful up to 10 on Hard), all from 12 blocks ahead of the head.
        if (this.getAnimationID() == 12) {
            if (this.isAnimationTick(55)) {
                EntityLivingBase target = this.func_70638_az();

                if (target != null && target.func_70089_S()) {
                    for (int i = 0; i < (4 + (2 * this.field_70170_p.func_175659_aa().func_151525_a())); ++i) {
                        double reach = 12.0D;

                        Vec3d vec3 = this.func_70040_Z();
                        double dx = vec3.field_72450_a * reach;
                        double dz = vec3.field_72449_c * reach;

                        double x = this.head.field_70165_t + dx;
                        double y = this.head.field_70163_u;
                        double z = this.head.field_70161_v + dz;

                        // The aim uses the target's position plus its motion, 8 below its eye, and
                        // adds the horizontal distance to the vertical part to lob the shot; the
                        // spread is 45 minus 5 times the difficulty id, and the horizontal speed
                        // is then multiplied by 1.5.
                        double dxToTarget = target.field_70165_t + target.field_70159_w - x;
                        double dyToTarget = (target.field_70163_u + target.func_70047_e()) - 8.0D - y;
                        double dzToTarget = target.field_70161_v + target.field_70179_y - z;

                        double horizontal = Math.sqrt((dxToTarget * dxToTarget) + (dzToTarget * dzToTarget));
                        int knockbackAmount = 5;

                        EntityProtoBall entityProtoBall = new EntityProtoBall(this.field_70170_p);
                        entityProtoBall.func_70107_b(x, y, z);
                        entityProtoBall.func_70186_c(dxToTarget, dyToTarget + horizontal, dzToTarget, 0.95F, 45.0F - this.field_70170_p.func_175659_aa().func_151525_a() * 5);
                        entityProtoBall.setDeltaMovement(entityProtoBall.getDeltaMovement().field_72450_a * 1.5D, entityProtoBall.getDeltaMovement().field_72448_b, entityProtoBall.getDeltaMovement().field_72449_c * 1.5D);
                        entityProtoBall.setOwner(this);
                        if (!this.field_70170_p.field_72995_K) {
                            this.field_70170_p.func_72838_d(entityProtoBall);
                        }

                        // This close-range check runs once per ball, so a target within 20 blocks
                        // (squared distance below 400) takes 10 damage and knockback 5 for every
                        // ball thrown.
                        if (this.func_70068_e(target) < 400.0D) {
                            this.attackEntity(target, 10.0F);
                            this.knockbackEntity(target, knockbackAmount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Server-only, and only for a live target this titan may attack; every arrow starts from the
     * same point in front of and below the head and is aimed at the target's eye plus its motion.
     */
    private void fireCrossbowVolley(int count) {
        EntityLivingBase target = this.func_70638_az();

        if (this.field_70170_p.field_72995_K || target == null || !target.func_70089_S() || !this.canAttackEntity(target)) {
            return;
        }

        double reach = this.isBaby() ? 6.0D : 12.0D;
        Vec3d look = this.func_70040_Z();

        double x = this.head.field_70165_t + look.field_72450_a * reach;
        double y = this.head.field_70163_u - (this.isBaby() ? 1.5D : 3.0D);
        double z = this.head.field_70161_v + look.field_72449_c * reach;

        for (int i = 0; i < count; ++i) {
            double dx = target.field_70165_t + target.field_70159_w - x;
            double dy = (target.field_70163_u + target.func_70047_e()) - y;
            double dz = target.field_70161_v + target.field_70179_y - z;
            double horizontal = Math.sqrt(dx * dx + dz * dz);

            EntityTitanArrowSlowing arrow = new EntityTitanArrowSlowing(this.field_70170_p);
            arrow.func_70107_b(x, y, z);
            // The vertical aim adds 12% of the horizontal distance as lift, speed is 3 and spread
            // ranges from 7.5 to 12.5; each arrow carries base damage 90 and knockback 2.
            arrow.func_70186_c(dx, dy + horizontal * 0.12D, dz, 3.0F, 7.5F + this.field_70146_Z.nextFloat() * 5.0F);
            arrow.setOwner(this);
            arrow.setBaseDamage(90.0D);
            arrow.setKnockback(2);
            this.field_70170_p.func_72838_d(arrow);
        }

        // Unlike the proto-ball attack, the close-range hit here happens once per volley, not per
        // arrow.
        if (this.func_70068_e(target) < 400.0D) {
            this.attackEntity(target, 10.0F);
            this.knockbackEntity(target, 5.0F);
        }
    }

    /**
     * Order matters: cooldowns drop first, then size and the waiting state update, then parts
     * move, then target checks and animation choice, and animationTick runs last so a newly chosen
     * animation can act in the same tick.
     */
    @Override
    public void tick() {
        super.tick();
        if (this.attackAnimationCooldown > 0) {
            --this.attackAnimationCooldown;
        }
        if (this.hurtAlertCooldown > 0) {
            --this.hurtAlertCooldown;
        }

        this.refreshDimensions();

        boolean wasWaiting = this.getWaiting();
        this.checkWaiting(16.0D);
        // The creation animation is sent only on the tick waiting turns from true to false.
        if (wasWaiting && !this.getWaiting()) AnimationUtils.sendPacket(this, 13); // Creation

        if (this.getAnimationID() == 0 && !this.func_184218_aH() && !this.getWaiting() && !this.isStunned) {
            // While idle and far from the target, the titan rises to chase it: squared distance
            // must exceed melee range plus 8000 for a target on the ground, or plus only 1000 for
            // an airborne one.
            if (this.func_70638_az() != null && this.func_70068_e(this.func_70638_az()) > this.getMeleeRange() + (!this.func_70638_az().field_70122_E ? 1000.0D : 8000.0D)) {
                // Lift is allowed only while no more than 12 blocks above the target and below
                // height 256 minus the titan's own height; the expression sets vertical motion to
                // 0.9, and field_70143_R is reset to zero.
                if (this.field_70163_u <= this.func_70638_az().field_70163_u + 12.0D && this.field_70163_u < 256.0D - this.field_70131_O) {
                    this.field_70143_R = 0.0F;
                    this.setTitanDeltaMovement(getDeltaMovement().field_72450_a, (this.getDeltaMovement().field_72448_b + 0.9D) - this.getDeltaMovement().field_72448_b, getDeltaMovement().field_72449_c);

                    if (this.getDeltaMovement().field_72448_b < 0.0D) {
                        this.setTitanDeltaMovement(getDeltaMovement().field_72450_a, 0.0D, getDeltaMovement().field_72449_c);
                    }
                }
                // Runs on every far tick, even without lift, so 0.9 becomes 0.54, and any vertical
                // motion decays by 40% a tick while the target stays far.
                this.setTitanDeltaMovement(getDeltaMovement().field_72450_a, getDeltaMovement().field_72448_b * 0.6D, getDeltaMovement().field_72449_c);
            }

            // Explosion particles within 5 blocks on x and z mark the titan while it is airborne
            // and idle.
            if (!this.onGround()) {
                float offX = (this.field_70146_Z.nextFloat() - 0.5F) * 10.0F;
                float offY = (this.field_70146_Z.nextFloat() - 0.5F) * 1.0F;
                float offZ = (this.field_70146_Z.nextFloat() - 0.5F) * 10.0F;

                this.field_70170_p.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, this.field_70165_t + offX, this.field_70163_u + 5.0D + offY, this.field_70161_v + offZ, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }

        // Parts are placed only after the first five ticks; from then on, each tick they are
        // resized for the baby or adult layout and moved relative to the body yaw.
        if (this.field_70173_aa > 5) {
            float yawRad = this.yBodyRot * 3.1415927F / 180.0F;
            float f = MathHelper.func_76126_a(yawRad);
            float f1 = MathHelper.func_76134_b(yawRad);

            if (this.isBaby()) {
                this.head.setPartSize(6.0F, 6.0F);
                this.body.setPartSize(3.5F, 6.0F);
                this.leftArm.setPartSize(2.0F, 2.0F);
                this.rightArm.setPartSize(2.0F, 2.0F);
                this.leftLeg.setPartSize(2.0F, 6.0F);
                this.rightLeg.setPartSize(2.0F, 6.0F);
            } else {
                this.head.setPartSize(8.0F, 8.0F);
                this.body.setPartSize(7.0F, 12.0F);
                this.leftArm.setPartSize(4.0F, 4.0F);
                this.rightArm.setPartSize(4.0F, 4.0F);
                this.leftLeg.setPartSize(4.0F, 12.0F);
                this.rightLeg.setPartSize(4.0F, 12.0F);
            }

            // Adult layout: head at +24, body at +12, arms 6 to each side at +20, legs 2 to each
            // side at foot level; the baby layout halves every offset.
            this.head.moveTo(this.field_70165_t, this.field_70163_u + (this.isBaby() ? 12 : 24), this.field_70161_v);
            this.body.moveTo(this.field_70165_t, this.field_70163_u + (this.isBaby() ? 6 : 12), this.field_70161_v);
            this.leftArm.moveTo(this.field_70165_t - f1 * (this.isBaby() ? 3.0D : 6.0D), this.field_70163_u + (this.isBaby() ? 10 : 20), this.field_70161_v - f * (this.isBaby() ? 3.0D : 6.0D));
            this.rightArm.moveTo(this.field_70165_t + f1 * (this.isBaby() ? 3.0D : 6.0D), this.field_70163_u + (this.isBaby() ? 10 : 20), this.field_70161_v + f * (this.isBaby() ? 3.0D : 6.0D));
            this.leftLeg.moveTo(this.field_70165_t - f1 * (this.isBaby() ? 1.0D : 2.0D), this.field_70163_u, this.field_70161_v - f * (this.isBaby() ? 1.0D : 2.0D));
            this.rightLeg.moveTo(this.field_70165_t + f1 * (this.isBaby() ? 1.0D : 2.0D), this.field_70163_u, this.field_70161_v + f * (this.isBaby() ? 1.0D : 2.0D));

            // Part collisions with entities stop while stunned or dead, but the block breaking
            // below runs in every state; the leg boxes are widened by 1 on x and z.
            if (this.func_70089_S() && !this.isStunned) {
                for (EntityTitanPart part : this.parts) {
                    this.collideWithEntities(part, this.field_70170_p.func_72839_b(this, part.func_174813_aQ().func_72314_b(1.0D, 0.0D, 1.0D)));
                }
            }

            this.destroyBlocksInAABB(this.head.func_174813_aQ());
            this.destroyBlocksInAABB(this.body.func_174813_aQ());
            this.destroyBlocksInAABB(this.leftArm.func_174813_aQ());
            this.destroyBlocksInAABB(this.rightArm.func_174813_aQ());
            this.destroyBlocksInAABB(this.leftLeg.func_174813_aQ().func_72314_b(1.0D, 0.0D, 1.0D));
            this.destroyBlocksInAABB(this.rightLeg.func_174813_aQ().func_72314_b(1.0D, 0.0D, 1.0D));
        }

        // An idle titan drops a target that is dead, removed or no longer attackable before
        // choosing an attack.
        EntityLivingBase target = this.func_70638_az();
        if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isValidAnimationTarget(target)) {
            this.func_70624_b(null);
            target = null;
        }

        // Attack choice runs only on the server, while idle, with a target, not stunned or
        // waiting, and with the cooldown at zero.
        if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && target != null && !this.isStunned && !this.getWaiting() && this.attackAnimationCooldown <= 0) {
            double distSqToTarget = this.func_70068_e(target);
            // Beyond run range (compared squared) the target is dropped instead of attacked.
            if (distSqToTarget > this.getRunRange() * this.getRunRange()) {
                this.func_70624_b(null);
            } else if (this.isCrossbowVariant() && this.func_70635_at().func_75522_a(target) && distSqToTarget > 144.0D) {
                this.attackAnimationCooldown = 70;
                AnimationUtils.sendPacket(this, 4);
            } else if (distSqToTarget < this.getMeleeRange()) {
                this.attackAnimationCooldown = 35;
                if (!(target instanceof EntityTitan) && !(target.field_70131_O >= 6.0F) && !(target.field_70163_u > this.field_70163_u + 6.0D)) {
                    switch (this.field_70146_Z.nextInt(7)) {
                        case 0:
                            AnimationUtils.sendPacket(this, 11);
                            break;
                        case 1:
                            AnimationUtils.sendPacket(this, 3);
                            break;
                        case 2:
                            AnimationUtils.sendPacket(this, 4);
                            break;
                        case 3:
                            AnimationUtils.sendPacket(this, 6);
                            break;
                        case 4:
                            AnimationUtils.sendPacket(this, 7);
                            break;
                        case 5:
                            AnimationUtils.sendPacket(this, 9);
                            break;
                        case 6:
                            AnimationUtils.sendPacket(this, 2);
                            break;
                    }
                } else {
                    AnimationUtils.sendPacket(this, 1);
                }
            } else if (this.field_70146_Z.nextInt(100) == 0) {
                this.attackAnimationCooldown = 80;
                if (this.isCrossbowVariant() && this.func_70635_at().func_75522_a(target)) {
                    AnimationUtils.sendPacket(this, 4);
                    return;
                }
                // Odds for the rest: animation 5 with 1/3 + 1/4 = 7/12, animation 12 with 1/3, and
                // the roar (11) with 1/12.
                switch (this.field_70146_Z.nextInt(3)) {
                    case 0:
                        AnimationUtils.sendPacket(this, 5);
                        break;
                    case 1:
                        AnimationUtils.sendPacket(this, 12);
                        break;
                    case 2:
                        if (this.field_70146_Z.nextInt(4) == 0) {
                            AnimationUtils.sendPacket(this, 11);
                        } else {
                            AnimationUtils.sendPacket(this, 5);
                        }
                        break;
                }
            }
        }

        // While stunned, the target is cleared every tick, and the stun animation starts whenever
        // no animation is playing.
        if (!this.field_70170_p.field_72995_K && this.isStunned) {
            this.func_70624_b(null);

            if (this.getAnimationID() == 0) {
                AnimationUtils.sendPacket(this, 8); // Stun
            }
        }

        // A 1-in-120 chance per idle tick of a hop toward a target farther than about 22.6 blocks
        // (squared 512), only from the ground, preceded by a grunt.
        if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && !this.getWaiting() && this.field_70146_Z.nextInt(120) == 0 && this.func_70638_az() != null && this.func_70068_e(this.func_70638_az()) > 512.0D && this.onGround()) {
            this.func_184185_a(this.func_184601_bQ(null), this.func_70599_aP(), this.getVoicePitch());

            // One time in four, a plain jump plus a horizontal push; the push is hor*unit*hor +
            // motion*hor, so with unit x 1 and motion 0.1 the new x velocity is 4 + 0.2 = 4.2.
            // Otherwise jumpAtEntity handles the leap.
            if (this.field_70146_Z.nextInt(4) == 0) {
                this.jumpFromGround();
                double dxToTarget = this.func_70638_az().field_70165_t - this.field_70165_t;
                double dzToTarget = this.func_70638_az().field_70161_v - this.field_70161_v;
                double horizontalDistance = Math.sqrt(dxToTarget * dxToTarget + dzToTarget * dzToTarget);
                // A target almost straight above or below gives no direction to push in; the early
                // return also skips this tick's animationTick.
                if (horizontalDistance <= 0.0001D) {
                    return;
                }

                double hor = 2.0D;

                this.setTitanDeltaMovement(hor * (dxToTarget / horizontalDistance) * hor + getDeltaMovement().field_72450_a * hor, getDeltaMovement().field_72448_b, hor * (dzToTarget / horizontalDistance) * hor + getDeltaMovement().field_72449_c * hor);
            } else {
                this.jumpAtEntity(this.func_70638_az());
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            this.animationTick();
        }
    }

    /**
     * True only for a live, not-removed target that canAttackEntity accepts.
     */
    private boolean isValidAnimationTarget(EntityLivingBase target) {
        return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
    }
}
