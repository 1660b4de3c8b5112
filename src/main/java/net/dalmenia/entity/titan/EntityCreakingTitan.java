/*
 * Runs a giant multi-part boss whose server-side tick picks timed animations, plays their effects
 * at fixed ticks and drives a spawn intro, a protection-break window and a long death sequence.
 * Each aiStep first moves the five hitbox parts around the body, then, on the server only, counts
 * cooldowns down, chooses a new animation when idle and fires the events for the current animation
 * ID and tick. The spawnComplete flag is shared state: movement, step effects, damage and
 * animation choice all wait for it. Heavy heart hits count towards BREAK_PROTECTION, which drops
 * armor to zero and lifts the 500 damage cap. The heart counter and the spawn and loot flags are
 * saved to and read from NBT.
 */
package net.dalmenia.entity.titan;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.animation.AIAnimation;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.minion.EntityStrengthenCreaking;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.projectile.EntityWoodSplinter;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

public class EntityCreakingTitan extends EntityTitan implements IEntityMultiPartTitan {
    /**
     * Animation IDs shared by the goal tasks, the selection logic and the event timeline. Zero
     * means idle, which is what stopAnimation sends.
     */
    private static final int ATTACK_1 = 1;
    private static final int ATTACK_2 = 2;
    private static final int ATTACK_3 = 3;
    private static final int ATTACK_4 = 4;
    private static final int SWING = 5;
    private static final int TREADLING = 6;
    private static final int GROUNDBOXING = 7;
    private static final int DEATH = 8;
    private static final int SPAWN = 9;
    private static final int GRAB = 10;
    private static final int STRIKE = 11;
    private static final int WOOD_SPLINTER = 12;
    private static final int BREAK_PROTECTION = 13;
    private static final int SUMMON = 14;

    /**
     * Hitbox parts, placed around the body by tickParts each tick and killed together with the
     * titan.
     */
    private final EntityTitanPart head;
    private final EntityTitanPart body;
    private final EntityTitanPart leftLeg;
    private final EntityTitanPart rightLeg;
    private final EntityTitanPart heart;

    /**
     * Counts heart hits of at least 500. It resets to zero on reaching 10 and is saved to NBT.
     */
    private int heartProtectionHits;
    /**
     * Stays false until the SPAWN animation reaches tick 200. It is saved, so a reloaded titan
     * that finished spawning does not stay frozen.
     */
    private boolean spawnComplete;
    /**
     * Guards dropCreakingDeathLoot so the loot drops once, even if the world reloads between tick
     * 680 and removal.
     */
    private boolean deathLootDropped;

    /**
     * Cooldowns in ticks, counted down once per server aiStep. Selection sets them to 6 for melee,
     * 50 for ranged and 160 for summon.
     */
    private int meleeAnimationCooldown;
    private int rangedAnimationCooldown;
    private int summonAnimationCooldown;

    /**
     * The parts array order here is the order used for collision checks and removal. SPAWN starts
     * at once, but readEntity (func_70037_a) can later restore spawnComplete from the tag.
     */
    public EntityCreakingTitan(EntityType<? extends EntityTitan> entityType, World level) {
        super(entityType, level);
        this.func_70105_a(24.0F, 58.0F);
        this.head = new EntityTitanPart(this, "Head", 10.5F, 28.5F);
        this.body = new EntityTitanPart(this, "Body", 10.5F, 16.5F);
        this.leftLeg = new EntityTitanPart(this, "LeftLeg", 5.7F, 28.5F);
        this.rightLeg = new EntityTitanPart(this, "RightLeg", 5.7F, 28.5F);
        this.heart = new EntityTitanPart(this, "Heart", 8.5F, 8.5F);
        this.parts = new EntityTitanPart[]{this.head, this.body, this.leftLeg, this.rightLeg, this.heart};
        this.spawnComplete = false;
        this.playAnimation(SPAWN);
    }

    public EntityCreakingTitan(World level) {
        this(TheTitansNeoEntities.CREAKING_TITAN.get(), level);
    }

    /**
     * These are base values only. refreshAttributes overwrites the same three attributes with
     * difficulty-scaled numbers.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 100000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 900.0D)
                .add(SharedMonsterAttributes.field_188791_g, 30.0D);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // One task per animation, with its length in ticks. Each task keeps running while the
        // animation tick is at most that length. tickAnimationEvents stops SPAWN at 200 and
        // BREAK_PROTECTION at 600, so those lengths must stay at least as long as those stop
        // ticks.
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, ATTACK_1, 35));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, ATTACK_2, 35));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, ATTACK_3, 35));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, ATTACK_4, 35));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, SWING, 60));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, TREADLING, 150));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, GROUNDBOXING, 100));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, DEATH, 720));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, SPAWN, 210));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, GRAB, 55));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, STRIKE, 60));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, WOOD_SPLINTER, 90));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, BREAK_PROTECTION, 600));
        this.field_70714_bg.func_75776_a(1, new CreakingAnimationTask(this, SUMMON, 105));
        // Both target tasks have priority 0. The first takes any living entity that is an IMob or
        // a player, and the second takes other titans that pass the CreakingTitan predicate.
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, entity ->
                entity instanceof IMob || entity instanceof EntityPlayer));
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityTitan.class, 0, false, false,
                TheTitansNeoPredicateTargets.CreakingTitan));
    }

    @Override
    public EnumTitanStatus getTitanStatus() {
        return EnumTitanStatus.GREATER;
    }

    @Override
    public int getArmorValue() {
        // Armor is 30, except during the protection-break window, when it is 0.
        return this.getAnimationID() == BREAK_PROTECTION ? 0 : 30;
    }

    @Override
    public boolean isInvulnerable() {
        // While protection is broken, the titan stays invulnerable only during invul time, while
        // waiting, while dying, or when the base check for that damage source says so. Any other
        // state uses the base rule.
        if (this.getAnimationID() == BREAK_PROTECTION) {
            return this.getInvulTime() >= 1 || this.getWaiting() || this.deathTicks > 0 || super.func_180431_b(DamageSource.field_76377_j);
        }
        return super.isInvulnerable();
    }

    @Override
    protected void refreshAttributes() {
        // On HARD with extra power 2, the first attribute becomes 200000 + 5000 = 205000 and the
        // second 1800 + 180 = 1980. Other difficulties use a multiplier of 1.
        double multiplier = this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 2.0D : 1.0D;
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100000.0D * multiplier + this.getExtraPower() * 2500.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(900.0D * multiplier + this.getExtraPower() * 90.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(30.0D);
    }

    @Override
    public float getBaseRenderScale() {
        // A baby renders at half scale.
        return this.isBaby() ? 12.0F : 24.0F;
    }

    @Override
    public double getMeleeRange() {
        // Gives a squared distance, compared against func_70068_e in tickAnimationSelection. For
        // example, field_70130_N of 24 gives 576 + 1024 = 1600, a 40-block reach.
        return this.field_70130_N * this.field_70130_N + 1024.0D;
    }

    @Override
    public boolean shouldMove() {
        // Any running animation roots the titan, and so does an unfinished spawn.
        return this.spawnComplete && this.getAnimationID() == 0 && super.shouldMove();
    }

    @Override
    public boolean canAttackEntity(Entity entity) {
        // This also filters hitEntitiesNear and isValidAnimationTarget, so area attacks skip other
        // creaking titans and their strengthened minions.
        return super.canAttackEntity(entity) && !(entity instanceof EntityCreakingTitan) && !(entity instanceof EntityStrengthenCreaking);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // These keys must match the ones written in func_70014_b.
        this.heartProtectionHits = tag.func_74762_e("HeartProtectionHits");
        this.spawnComplete = tag.func_74767_n("SpawnComplete");
        this.deathLootDropped = tag.func_74767_n("DeathLootDropped");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("HeartProtectionHits", this.heartProtectionHits);
        tag.func_74757_a("SpawnComplete", this.spawnComplete);
        tag.func_74757_a("DeathLootDropped", this.deathLootDropped);
    }

    protected SoundEvent func_184639_G() {
        return TheTitansNeoSounds.TITAN_CREAKING_LIVING.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return TheTitansNeoSounds.TITAN_CREAKING_HURT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_CREAKING_DEATH.get();
    }

    @Override
    protected int getDeathAnimationID() {
        return DEATH;
    }

    @Override
    protected float func_70599_aP() {
        return 100.0F;
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block blockIn) {
        // Before spawn completes, and during DEATH or SPAWN, steps make no sound, camera shake or
        // block damage.
        if (!this.spawnComplete || this.getAnimationID() == DEATH || this.getAnimationID() == SPAWN) {
            return;
        }
        this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 50.0F, 1.0F);
        this.shakeNearbyPlayerCameras(3.0D);
        // The box grows 3 sideways and 1 vertically, then shifts down 1 so it reaches the ground
        // under the feet.
        this.destroyBlocksInAABB(this.func_174813_aQ().func_72314_b(3.0D, 1.0D, 3.0D).func_72317_d(0.0D, -1.0D, 0.0D));
    }

    /**
     * Ignored before spawn, during DEATH, and when a break is already running, so it cannot
     * restart the 600-tick window.
     */
    public void breakProtection() {
        if (this.spawnComplete && this.getAnimationID() != BREAK_PROTECTION && this.getAnimationID() != DEATH) {
            this.playAnimation(BREAK_PROTECTION);
        }
    }

    @Override
    public boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float amount) {
        // Ten heavy hits on the heart break the titan's protection
        if (part == this.heart && amount >= 500.0F) {
            // Only hits of at least 500 on the heart count. On the tenth, the counter resets even
            // when breakProtection declines, for example during DEATH.
            this.heartProtectionHits++;
            if (this.heartProtectionHits >= 10) {
                this.heartProtectionHits = 0;
                this.breakProtection();
            }
        }
        // Part damage then goes through the normal path, so heart hits are still capped at 500
        // until protection is broken.
        return this.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity direct = source.func_76346_g();
        // Damage is refused from the titan's own kind, from its minions, and from sources IMinion
        // treats as team damage.
        if (direct instanceof EntityCreakingTitan || direct instanceof EntityStrengthenCreaking || IMinion.isTitanTeamDamageSource(source)) {
            return false;
        }
        if (!this.spawnComplete || this.getAnimationID() == DEATH) {
            return false;
        }
        // Damage is capped unless the protection is broken
        if (this.getAnimationID() != BREAK_PROTECTION && amount > 500.0F) {
            amount = 500.0F;
        }
        // Minions are alerted before the base class decides whether the hit lands, so they react
        // even when super rejects it.
        this.alertStrengthenedCreakings(direct);
        return super.func_70097_a(source, amount);
    }

    /**
     * Only minions within the 150-grown box that have no target adopt the attacker. Minions that
     * already have a target keep it, and an attacker that is not living, or is null, is ignored.
     */
    private void alertStrengthenedCreakings(@Nullable Entity attacker) {
        if (!(attacker instanceof EntityLivingBase)) {
            return;
        }
        for (EntityStrengthenCreaking minion : this.field_70170_p.func_72872_a(EntityStrengthenCreaking.class, this.func_174813_aQ().func_186662_g(150.0D))) {
            if (minion.func_70638_az() == null) {
                minion.func_70624_b((EntityLivingBase) attacker);
            }
        }
    }

    @Override
    public void func_70106_y() {
        // Parts are separate entities, so each is killed here as well.
        super.func_70106_y();
        for (EntityTitanPart part : this.parts) {
            part.func_70106_y();
        }
    }

    @Override
    public void aiStep() {
        // Parts move on both sides. Cooldowns count down before selection, so a cooldown reaching
        // zero this tick can be used at once, and events run after a possible new choice.
        super.aiStep();
        this.tickParts();
        if (!this.field_70170_p.field_72995_K) {
            this.tickAnimationCooldowns();
            this.tickAnimationSelection();
            this.tickAnimationEvents();
        }
    }

    /**
     * Health at or below zero forces DEATH once. After that, nothing is chosen until the titan is
     * idle.
     */
    private void tickAnimationSelection() {
        if (this.func_110143_aJ() <= 0.0F && this.getAnimationID() != DEATH) {
            this.playAnimation(DEATH);
            return;
        }

        EntityLivingBase target = this.func_70638_az();
        if (!this.spawnComplete || !this.isValidAnimationTarget(target)) {
            // An invalid target is cleared, even before spawn completes. A valid target is kept
            // while spawning.
            if (target != null && !this.isValidAnimationTarget(target)) {
                this.func_70624_b(null);
            }
            return;
        }

        if (this.getAnimationID() != 0) {
            return;
        }

        double distanceSq = this.func_70068_e(target);
        double meleeRange = this.getMeleeRange();
        // getRunRange is squared here, so it is a linear distance.
        if (distanceSq > this.getRunRange() * this.getRunRange()) {
            return;
        }
        // The branches overlap. With a melee range of 1600 and a squared distance of 2000, the
        // titan fires splinters if ranged is ready. Otherwise it may summon, since 2000 is at most
        // 2400, with a 1-in-12 chance, fewer than 40 minions nearby and the config allowing it.
        // Failing that, it melees, since 2000 is at most 2880.
        if (distanceSq > meleeRange && this.rangedAnimationCooldown <= 0) {
            this.rangedAnimationCooldown = 50;
            this.playAnimation(WOOD_SPLINTER);
        } else if (distanceSq <= meleeRange * 1.5D && this.summonAnimationCooldown <= 0 && this.field_70146_Z.nextInt(12) == 0
                && this.countStrengthenedCreakings() < 40
                && TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.minionCanSpawn, true)) {
            this.summonAnimationCooldown = 160;
            this.playAnimation(SUMMON);
        } else if (distanceSq <= meleeRange * 1.8D && this.meleeAnimationCooldown <= 0) {
            this.meleeAnimationCooldown = 6;
            this.playAnimation(this.randomMeleeAnimation());
        }
    }

    /**
     * Every animation change, including the return to idle with 0, goes through
     * AnimationUtils.sendPacket.
     */
    private void playAnimation(int animationID) {
        AnimationUtils.sendPacket(this, animationID);
    }

    private void stopAnimation() {
        this.playAnimation(0);
    }

    private void tickAnimationCooldowns() {
        if (this.meleeAnimationCooldown > 0) {
            this.meleeAnimationCooldown--;
        }
        if (this.rangedAnimationCooldown > 0) {
            this.rangedAnimationCooldown--;
        }
        if (this.summonAnimationCooldown > 0) {
            this.summonAnimationCooldown--;
        }
    }

    private boolean isValidAnimationTarget(@Nullable EntityLivingBase target) {
        // Target must be non-null, pass func_70089_S, not have field_70128_L set and be attackable
        // by canAttackEntity.
        return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
    }

    /**
     * Picks uniformly among these eight IDs, each with a 1-in-8 chance.
     */
    private int randomMeleeAnimation() {
        int[] ids = new int[]{ATTACK_1, ATTACK_2, ATTACK_3, ATTACK_4, SWING, TREADLING, GROUNDBOXING, STRIKE};
        return ids[this.field_70146_Z.nextInt(ids.length)];
    }

    private int countStrengthenedCreakings() {
        // This counts within a 200-grown box, wider than the 150 used for alerting minions.
        return this.field_70170_p.func_72872_a(EntityStrengthenCreaking.class, this.func_174813_aQ().func_186662_g(200.0D)).size();
    }

    /**
     * Events are keyed on the exact animation tick, so changing an animation's timing means moving
     * these tick numbers together with the task lengths in registerGoals.
     */
    private void tickAnimationEvents() {
        int id = this.getAnimationID();
        int tick = this.getAnimationTick();

        if (id == SPAWN && tick == 1) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 50.0F, 0.5F);
            this.func_184185_a(TheTitansNeoSounds.TITAN_CREAKING_ACTIVATE.get(), 100.0F, 0.6F);
        }
        // Tick 200 ends the intro. From then on the titan can move, take damage and pick
        // animations.
        if (id == SPAWN && tick >= 200) {
            this.spawnComplete = true;
            this.stopAnimation();
            return;
        }
        // func_94061_f(true) is set at tick 1 and undone at tick 600, when the window closes. The
        // return skips all other event checks during the window.
        if (id == BREAK_PROTECTION) {
            if (tick == 1) {
                this.func_94061_f(true);
                this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 50.0F, 0.6F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_CREAKING_AWAY.get(), 100.0F, 0.7F);
            }
            if (tick >= 600) {
                this.func_94061_f(false);
                this.stopAnimation();
            }
            return;
        }
        if (id == DEATH) {
            if (tick == 35) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 100.0F, 0.75F);
            }
            // There are two shockwaves, at 75 and 195. Each hits within 64/16/64 for 3500 and
            // breaks blocks within 24/8/24. The second explosion is 12, against 6 for the first.
            if (tick == 75 || tick == 195) {
                this.shakeNearbyPlayerCameras(20000.0D);
                this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 100.0F, 0.8F);
                this.hitEntitiesNear(this.func_174813_aQ().func_72314_b(64.0D, 16.0D, 64.0D), 3500.0F);
                this.destroyBlocksInAABB(this.func_174813_aQ().func_72314_b(24.0D, 8.0D, 24.0D));
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u + 2.0D, this.field_70161_v, tick == 195 ? 12.0F : 6.0F, true);
            }
            // From tick 220, each tick spawns 80 particles. nextInt(2w+1) - w spreads each axis
            // from -w to w, so a width of 24 gives offsets of -24 to 24.
            if (tick >= 220) {
                for (int i = 0; i < 80; i++) {
                    ((WorldServer) this.field_70170_p).func_175739_a(EnumParticleTypes.EXPLOSION_LARGE,
                            this.field_70165_t + this.field_70146_Z.nextInt((int) this.field_70130_N * 2 + 1) - this.field_70130_N,
                            this.field_70163_u + this.field_70146_Z.nextInt((int) this.field_70130_N * 2 + 1) - this.field_70130_N,
                            this.field_70161_v + this.field_70146_Z.nextInt((int) this.field_70130_N * 2 + 1) - this.field_70130_N,
                            1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }
            if (tick >= 680 && !this.deathLootDropped) {
                this.deathLootDropped = true;
                this.dropCreakingDeathLoot();
            }
            // At tick 720 onDeath runs. The parts are then killed and the titan removed, unless it
            // is already dead.
            if (tick >= 720) {
                this.onDeath();
                if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                    for (EntityTitanPart part : this.parts) {
                        part.func_70106_y();
                    }
                    this.removeTitan();
                }
            }
            return;
        }

        // The four basic attacks hit once at tick 30, at full attack value, in the forward box.
        if ((id == ATTACK_1 || id == ATTACK_2 || id == ATTACK_3 || id == ATTACK_4) && tick == 30) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 100.0F, 0.8F);
            this.hitEntitiesNear(this.getForwardAttackBox(20.0D, 16.0D, 12.0D), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        }
        // Hits at ticks 32, 40, 48 and 56, four hits at 1.15 times attack.
        if (id == SWING && tick >= 32 && tick <= 56 && tick % 8 == 0) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 100.0F, 0.7F);
            this.hitEntitiesNear(this.getForwardAttackBox(26.0D, 22.0D, 14.0D),
                    (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 1.15F);
        }
        // Ticks 70 to 120 in steps of 10 give six stomps at 1.3 times attack, each in a 32-grown
        // box.
        if (id == TREADLING && tick >= 70 && tick <= 120 && tick % 10 == 0) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 100.0F, 0.8F);
            this.func_184185_a(TheTitansNeoSounds.TITAN_SLAM.get(), 50.0F, 0.9F);
            this.shakeNearbyPlayerCameras(3000.0D);
            this.hitEntitiesNear(this.func_174813_aQ().func_186662_g(32.0D), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 1.3F);
            this.destroyBlocksInAABB(this.func_174813_aQ().func_72314_b(12.0D, 4.0D, 12.0D));
        }
        // Hits at 65, 75, 85 and 95, four slams at 1.6 times attack with a wide 40/8/40 reach.
        if (id == GROUNDBOXING && tick >= 65 && tick <= 95 && (tick - 65) % 10 == 0) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 100.0F, 0.8F);
            this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 60.0F, 0.9F);
            this.shakeNearbyPlayerCameras(3000.0D);
            this.hitEntitiesNear(this.func_174813_aQ().func_72314_b(40.0D, 8.0D, 40.0D), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 1.6F);
            this.destroyBlocksInAABB(this.func_174813_aQ().func_72314_b(16.0D, 4.0D, 16.0D));
        }
        if (id == GRAB && tick == 50) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 100.0F, 0.7F);
            this.hitEntitiesNear(this.getForwardAttackBox(24.0D, 16.0D, 12.0D), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 1.15F);
        }
        if (id == STRIKE && tick == 55) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 100.0F, 0.5F);
            this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 100.0F, 0.8F);
            // One blow at 2.5 times attack, so 2250 with an attack of 900, plus a size-5
            // explosion.
            this.hitEntitiesNear(this.func_174813_aQ().func_186662_g(48.0D), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 2.5F);
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 5.0F, true);
        }
        if (id == WOOD_SPLINTER && tick == 45) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 50.0F, 0.5F);
        }
        // Ticks 45 to 70 give 26 rings of 10 splinters. The radius grows by 3 per tick, from
        // field_70130_N at tick 45 to field_70130_N + 75 at tick 70. A target above half that
        // width over the titan's Y counts as flying.
        if (id == WOOD_SPLINTER && tick >= 45 && tick <= 70) {
            this.createWoodSplinterRing(this.field_70130_N + (tick - 45) * 3.0D, 10,
                    this.func_70638_az() != null && this.func_70638_az().field_70163_u > this.field_70163_u + this.field_70130_N / 2.0F);
        }
        if (id == SUMMON && tick == 50) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_STRIKE.get(), 50.0F, 0.5F);
        }
        // Ticks 50, 55 and so on up to 75 give six minions per summon. The config is checked again
        // each time, so turning it off mid-animation stops spawning.
        if (id == SUMMON && tick >= 50 && tick <= 75 && tick % 5 == 0 && TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.minionCanSpawn, true)) {
            this.spawnStrengthenedCreaking();
        }
        // Only these two animations are stopped here. The melee animations are not stopped in this
        // method.
        if (id == WOOD_SPLINTER && tick >= 90) {
            this.stopAnimation();
        }
        if (id == SUMMON && tick >= 105) {
            this.stopAnimation();
        }
    }

    private void hitEntitiesNear(AxisAlignedBB box, float amount) {
        for (Entity entity : this.field_70170_p.func_72839_b(this, box)) {
            // Entities that are not living, and anything canAttackEntity rejects, are skipped.
            if (!(entity instanceof EntityLivingBase) || !this.canAttackEntity(entity)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase) entity;
            // field_70172_ad is set to 0 on each target before attackEntity.
            living.field_70172_ad = 0;
            this.attackEntity(living, amount);
        }
    }

    /**
     * The titan's box is merged with the body part's box and grown. It is then joined with a copy
     * shifted by reach along the look vector's X and Z, which sweeps forward and ignores look
     * pitch. For example, a look of (1, 0, 0) with reach 20 extends the box 20 along +X.
     */
    private AxisAlignedBB getForwardAttackBox(double reach, double growXZ, double growY) {
        Vec3d look = this.func_70040_Z();
        AxisAlignedBB base = this.func_174813_aQ().func_111270_a(this.body.func_174813_aQ()).func_72314_b(growXZ, growY, growXZ);
        return base.func_111270_a(base.func_72317_d(look.field_72450_a * reach, 0.0D, look.field_72449_c * reach));
    }

    private void spawnStrengthenedCreaking() {
        EntityStrengthenCreaking minion = new EntityStrengthenCreaking(this.field_70170_p);
        // Minions land up to 40 blocks away on each horizontal axis, 1 block above the titan's Y.
        double x = this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 80.0D;
        double z = this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 80.0D;
        minion.func_70107_b(x, this.field_70163_u + 1.0D, z);
        // The master is set before the minion is added to the world.
        minion.setMaster(this);
        this.field_70170_p.func_72838_d(minion);
        // There is a 1-in-6 chance of the summon sound per minion.
        if (this.field_70146_Z.nextInt(6) == 3) {
            this.func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50.0F, 0.5F);
        }
    }

    private void createWoodSplinterRing(double radius, int count, boolean flyingTarget) {
        Random random = this.field_70146_Z;
        for (int i = 0; i < count; i++) {
            // Each splinter gets its own random angle on the circle, so a ring is scattered rather
            // than evenly spaced.
            double angle = random.nextDouble() * Math.PI * 2.0D;
            double x = this.field_70165_t + radius * Math.cos(angle);
            double z = this.field_70161_v + radius * Math.sin(angle);
            EntityWoodSplinter splinter = new EntityWoodSplinter(this.field_70170_p, x, this.field_70163_u, z, random.nextFloat() * 360.0F, 0, this);
            // Airborne targets get splinters aimed straight at them
            if (flyingTarget && this.func_70638_az() != null) {
                // Aims from the splinter's spawn point to the target, using the titan's own Y as
                // the start height, normalized to length 1.
                Vec3d direction = new Vec3d(
                        this.func_70638_az().field_70165_t - x,
                        this.func_70638_az().field_70163_u - this.field_70163_u,
                        this.func_70638_az().field_70161_v - z
                ).func_72432_b();
                // Each velocity axis gets up to ±0.075 of jitter before the speed scaling.
                double spread = 0.15D;
                splinter.func_189654_d(true);
                splinter.field_70159_w = direction.field_72450_a + (random.nextDouble() - 0.5D) * spread;
                splinter.field_70181_x = direction.field_72448_b + (random.nextDouble() - 0.5D) * spread;
                splinter.field_70179_y = direction.field_72449_c + (random.nextDouble() - 0.5D) * spread;
                // Speed ranges from 1.5 × 0.75 = 1.125 to 1.5 × 1.25 = 1.875.
                double speed = 1.5D * (0.75D + random.nextDouble() * 0.5D);
                splinter.field_70159_w *= speed;
                splinter.field_70181_x *= speed;
                splinter.field_70179_y *= speed;
                // Yaw and pitch are derived from the final velocity, so the splinter faces its
                // flight direction.
                splinter.field_70177_z = (float) (MathHelper.func_181159_b(splinter.field_70179_y, splinter.field_70159_w) * 180.0D / Math.PI) - 90.0F;
                splinter.field_70125_A = (float) -(MathHelper.func_181159_b(splinter.field_70181_x, MathHelper.func_76133_a(splinter.field_70159_w * splinter.field_70159_w + splinter.field_70179_y * splinter.field_70179_y))
                        * 180.0D / Math.PI);
                // Aimed splinters get 44 life ticks. Ring splinters, below, get 22.
                splinter.setLifeTicks(44);
            } else {
                splinter.setLifeTicks(22);
            }
            this.field_70170_p.func_72838_d(splinter);
        }
    }

    private void dropCreakingDeathLoot() {
        // Returns early on the client side.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        // Spawns 20 orbs, each with value 42000, within ±3 × field_70130_N horizontally and 0 to 5
        // blocks up.
        for (int i = 0; i < 20; i++) {
            EntityExperienceOrbTitan orb = new EntityExperienceOrbTitan(
                    this.field_70170_p,
                    this.field_70165_t + (this.field_70146_Z.nextFloat() * this.field_70130_N * 6.0F - this.field_70130_N * 3.0F),
                    this.field_70163_u + this.field_70146_Z.nextInt(6),
                    this.field_70161_v + (this.field_70146_Z.nextFloat() * this.field_70130_N * 6.0F - this.field_70130_N * 3.0F),
                    42000
            );
            this.field_70170_p.func_72838_d(orb);
        }
        // Each call gives the count per pile, then the number of piles. Some pile counts are
        // random, for example 2 + nextInt(2) gives 2 or 3 piles.
        this.dropTitanItem(new ItemStack(Items.field_151045_i), 64, 2 + this.field_70146_Z.nextInt(2));
        this.dropTitanItem(new ItemStack(Blocks.field_150345_g), 64, 2 + this.field_70146_Z.nextInt(3));
        this.dropTitanItem(new ItemStack(Blocks.field_150364_r), 64, 1 + this.field_70146_Z.nextInt(2));
        this.dropTitanItem(new ItemStack(Blocks.field_150363_s), 64, 4 + this.field_70146_Z.nextInt(5));
        this.dropTitanItem(new ItemStack(Blocks.field_150361_u), 64, 4 + this.field_70146_Z.nextInt(3));
        this.dropTitanItem(new ItemStack(Blocks.field_150329_H), 64, 4);
        this.dropTitanItem(new ItemStack(Blocks.field_150420_aW), 32, 2);
        this.dropTitanItem(new ItemStack(TheTitansNeoItems.VOID.get()), 4, 2);
        this.dropTitanItem(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 4, 4);
        this.dropTitanItem(new ItemStack(Blocks.field_150357_h), 8, 1 + this.field_70146_Z.nextInt(2));
    }

    private void dropTitanItem(ItemStack stack, int count, int piles) {
        // Every pile gets its own position in the same ±3-width area, and is built from
        // func_77946_l of the stack.
        for (int i = 0; i < piles; i++) {
            EntityItemTitan item = new EntityItemTitan(
                    this.field_70170_p,
                    this.field_70165_t + (this.field_70146_Z.nextFloat() * this.field_70130_N * 6.0F - this.field_70130_N * 3.0F),
                    this.field_70163_u + this.field_70146_Z.nextInt(6),
                    this.field_70161_v + (this.field_70146_Z.nextFloat() * this.field_70130_N * 6.0F - this.field_70130_N * 3.0F),
                    stack.func_77946_l(),
                    count
            );
            this.field_70170_p.func_72838_d(item);
        }
    }

    private void tickParts() {
        // The angle is field_70761_aq plus 90 degrees, in radians. fx and fz scale each part's
        // horizontal offset so the parts turn with the body.
        float yaw = (this.field_70761_aq + 90.0F) * 0.017453292F;
        float fx = MathHelper.func_76126_a(yaw);
        float fz = MathHelper.func_76134_b(yaw);
        this.movePart(this.head, fx * -5.7D, 34.5D, -fz * -5.7D);
        this.movePart(this.body, fx * 5.7D, 28.5D, -fz * 5.7D);
        // The heart uses different X and Z factors, 4.8 and 12, so its offset is not a plain
        // rotation of one distance.
        this.movePart(this.heart, fx * 4.8D, 36.0D, -fz * 12.0D);
        this.movePart(this.leftLeg, fx * -2.85D, 0.0D, -fz * -2.85D);
        this.movePart(this.rightLeg, fx * 2.85D, 0.0D, -fz * 2.85D);
        // Only parts without field_70128_L set push entities, using a box grown by 1.
        for (EntityTitanPart part : this.parts) {
            if (!part.field_70128_L) {
                this.collideWithEntities(part, this.field_70170_p.func_72839_b(this, part.func_174813_aQ().func_186662_g(1.0D)));
            }
        }
    }

    private void movePart(EntityTitanPart part, double xOffset, double yOffset, double zOffset) {
        // The size is refreshed before moving, so moveTo places a box of the current scale.
        part.refreshScaledSize();
        part.moveTo(this.field_70165_t + xOffset, this.field_70163_u + yOffset, this.field_70161_v + zOffset);
    }

    /**
     * Each instance covers one animation ID and, being automatic, is set up by the base
     * AIAnimation.
     */
    private static class CreakingAnimationTask extends AIAnimation {
        private final EntityCreakingTitan entity;
        private final int id;
        private final int duration;

        private CreakingAnimationTask(EntityCreakingTitan entity, int id, int duration) {
            super(entity);
            this.entity = entity;
            this.id = id;
            this.duration = duration;
        }

        @Override
        public int getAnimationID() {
            return this.id;
        }

        @Override
        public boolean isAutomatic() {
            return true;
        }

        @Override
        public int getDuration() {
            return this.duration;
        }

        @Override
        public boolean func_75253_b() {
            // The task continues while the animation tick is at most its length and the base
            // condition still holds.
            return this.entity.getAnimationTick() <= this.duration && super.func_75253_b();
        }
    }
}
