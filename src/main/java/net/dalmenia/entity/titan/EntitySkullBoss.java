/*
 * Defines a giant skull titan boss that attacks with one of eight timed melee animations and, when
 * it drops its items, leaves a remains entity in its place. Each update on the side where
 * field_72995_K is clear does four things in turn: it plays step sounds, tries to start an attack
 * every 10 ticks when the target is close enough, advances the current animation and heals. Attack
 * ids 1 to 8 index parallel switch tables for duration, windup and hit ticks, reach, damage scale,
 * sounds and knockback. Hits sweep a box placed ahead of the body yaw. A synced variant, normal or
 * hell, changes the sounds and the heal amount, and it is saved to NBT with the last attack id.
 */
package net.dalmenia.entity.titan;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.ai.skullboss.AnimationSkullBossAction;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

public class EntitySkullBoss extends EntityTitan {
    public static final int VARIANT_NORMAL = 0;
    public static final int VARIANT_HELL = 1;

    /**
     * Synced integer holding the variant. func_70088_a registers it with VARIANT_NORMAL as its
     * default.
     */
    private static final DataParameter<Integer> VARIANT =
            EntityDataManager.func_187226_a(EntitySkullBoss.class, DataSerializers.field_187192_b);

    private static final int ATTACK_MIN = 1;
    private static final int ATTACK_MAX = 8;
    public static final int DEFENSE_ANIMATION_ID = 9;
    public static final int DEATH_ANIMATION_ID = 10;
    private static final float ATTACK_KNOCKBACK_SCALE = 1.6F;
    private static final double ANIMATION_KNOCKBACK_SCALE = 1.45D;
    private static final double ANIMATION_UP_KNOCKBACK_SCALE = 1.25D;

    /**
     * Pool of attack ids not yet drawn in the current round. Only the first meleeAttackBagSize
     * slots are live; later slots hold stale ids. The pool is not saved, so after a reload the
     * size starts at 0 and the next draw refills it.
     */
    private final int[] meleeAttackBag = new int[ATTACK_MAX];
    private int meleeAttackBagSize;
    /**
     * Id last returned by chooseNextMeleeAttack, used to avoid an immediate repeat. A value of 0
     * means no attack yet and matches no attack id.
     */
    private int lastMeleeAttackId;



    public EntitySkullBoss(EntityType<? extends EntityTitan> entityType, World world) {
        super(entityType, world);
        func_70105_a(24.0F, 12.0F);
    }

    public EntitySkullBoss(World world) {
        this(TheTitansNeoEntities.SKULL_BOSS.get(), world);
    }

    /**
     * Builds on the titan base set with 4000 and 70 for the two attributes that refreshAttributes
     * later sets as health and damage by difficulty.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 4000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 70.0D);
    }



    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registering the default here means getSkullBossVariant has a value before finalizeSpawn
        // or NBT loading sets one.
        this.field_70180_af.func_187214_a(VARIANT, Integer.valueOf(VARIANT_NORMAL));
    }

    public int getSkullBossVariant() {
        return this.field_70180_af.func_187225_a(VARIANT);
    }

    public void setSkullBossVariant(int variant) {
        // Any value other than VARIANT_HELL collapses to VARIANT_NORMAL; for example 7 or -1 are
        // stored as 0. Only the two known variants are ever stored.
        this.field_70180_af.func_187227_b(VARIANT, Integer.valueOf(variant == VARIANT_HELL ? VARIANT_HELL : VARIANT_NORMAL));
    }

    public boolean isHellVariant() {
        return getSkullBossVariant() == VARIANT_HELL;
    }


    @Override
    protected void registerGoals() {
        super.registerGoals();





        // Registers one action per attack id 1..8 and passes that attack's duration plus 4 as the
        // length. For id 1 that is 37, while animationTick already resets id 1 to 0 at tick 34.
        for (int id = ATTACK_MIN; id <= ATTACK_MAX; id++) {
            this.field_70714_bg.func_75776_a(1, new AnimationSkullBossAction(this, id, getAttackDuration(id) + 4));
        }
        // Defense is given 110, two past tick 108, after which animationTick resets it. Death is
        // given Integer.MAX_VALUE because animationTick never resets the death animation.
        this.field_70714_bg.func_75776_a(1, new AnimationSkullBossAction(this, DEFENSE_ANIMATION_ID, 110));
        this.field_70714_bg.func_75776_a(1, new AnimationSkullBossAction(this, DEATH_ANIMATION_ID, Integer.MAX_VALUE));
        this.field_70715_bh.func_75776_a(0,
                new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false,
                        TheTitansNeoPredicateTargets.SpiderTitan));
    }


    @Override
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                        @Nullable SpawnGroupData spawnGroupData, @Nullable NBTTagCompound tag) {
        SpawnGroupData groupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData, tag);
        setWaiting(false);

        // Variant precedence works in three steps. An explicit SkullBossVariant in the spawn tag
        // wins. Failing that, a world provider whose func_177495_o is true forces hell. Otherwise
        // a 1-in-5 roll (nextInt(5) == 0) gives hell, and if that fails too the normal default
        // stays.
        if (tag != null && tag.func_74764_b("SkullBossVariant")) {
            setSkullBossVariant(tag.func_74762_e("SkullBossVariant"));
        } else if (level.field_73011_w != null && level.field_73011_w.func_177495_o()) {
            setSkullBossVariant(VARIANT_HELL);
        } else if (this.field_70146_Z.nextInt(5) == 0) {
            setSkullBossVariant(VARIANT_HELL);
        }

        return groupData;
    }



    @Override
    protected void refreshAttributes() {
        // Hard difficulty uses 5200 health and 70 damage, and any other difficulty uses 4000 and
        // 50. Each point of getExtraPower adds 250 health and 4 damage, so hard with extra power 2
        // gives 5700 and 78.
        double health = this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 5200.0D : 4000.0D;
        double damage = this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 70.0D : 50.0D;
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(health + getExtraPower() * 250.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(damage + getExtraPower() * 4.0D);
    }

    @Override
    public EnumTitanStatus getTitanStatus() {
        return EnumTitanStatus.AVERAGE;
    }

    @Override
    public int getThreashHold() {
        return 60;
    }

    @Override
    protected int getDeathAnimationID() {
        return DEATH_ANIMATION_ID;
    }

    @Override
    public boolean canRemove() {
        return false;
    }

    /**
     * Its remains stay where it lay: a giant skull that a pickaxe mines.
     */
    @Override
    protected void dropAllItem() {
        // Places the remains at this entity's position and yaw with zero pitch, then adds it to
        // the world. No item entities are spawned here.
        EntitySkullBossRemains remains = new EntitySkullBossRemains(this.field_70170_p);
        remains.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
        this.field_70170_p.func_72838_d(remains);
    }

    @Override
    public boolean shouldMove() {


        // Moves only while alive, while no animation is running and while it has a target, and
        // then only if the titan base also allows it. Every attack and defense animation therefore
        // holds the boss in place.
        return this.deathTicks <= 0 && getAnimationID() == 0 && func_70638_az() != null && super.shouldMove();
    }

    @Override
    public boolean canRegen() {


        return false;
    }

    @Override
    protected float func_70599_aP() {
        return 80.0F;
    }

    @Nullable
    @Override
    protected SoundEvent func_184639_G() {
        return isHellVariant() ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_LIVING.get() : TheTitansNeoSounds.TITAN_SPIDER_LIVING.get();
    }

    @Nullable
    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return isHellVariant() ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_GRUNT.get() : TheTitansNeoSounds.TITAN_SKELETON_GRUNT.get();
    }

    @Nullable
    @Override
    protected SoundEvent func_184615_bR() {
        return isHellVariant() ? TheTitansNeoSounds.TITAN_WITHER_SKELETON_DEATH.get() : TheTitansNeoSounds.TITAN_SKELETON_DEATH.get();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        boolean damaged = super.func_70097_a(source, amount);

        // Hurt feedback needs all of the following: the base accepted the damage, the boss is not
        // dying, titan health is above zero and no animation is running. So no grunt, metal or
        // strike sound or camera shake plays during attacks, defense or death.
        if (damaged && this.deathTicks <= 0 && getTitanHealth() > 0.0F && getAnimationID() == 0) {
            func_184185_a(func_184601_bQ(source), 12.0F, 0.75F + this.field_70146_Z.nextFloat() * 0.2F);
            func_184185_a(this.field_70146_Z.nextBoolean() ? TheTitansNeoSounds.TITAN_HIT_METAL.get() : TheTitansNeoSounds.TITAN_STRIKE.get(), 8.0F, 0.7F + this.field_70146_Z.nextFloat() * 0.1F);
            shakeNearbyPlayerCameras(80.0D);
        }

        return damaged;
    }


    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // None of the boss logic below runs when the world's field_72995_K flag is set.
        if (this.field_70170_p.field_72995_K) {
            return;
        }

        // While dying, only the animation advances: no steps, attack starts or healing.
        if (this.deathTicks > 0) {
            animationTick();
            return;
        }

        // Both step sounds and attack starts require animation id 0, so they happen only between
        // animations. animationTick then advances whichever animation is current.
        movementAnimationEvents();
        tryStartAttack();
        animationTick();
        regenSlowly();
    }

    private void regenSlowly() {
        // Heals once every 20 ticks and only when below max health: 8 per step for the normal
        // variant, 12 for the hell variant.
        if (this.field_70170_p.field_72995_K || this.deathTicks > 0 || this.field_70173_aa % 20 != 0 || func_110143_aJ() >= func_110138_aP()) {
            return;
        }

        func_70691_i(isHellVariant() ? 12.0F : 8.0F);
    }



    private void tryStartAttack() {
        // Checked only every 10 ticks, only while idle and only with a target, so at most one
        // attack can begin in each 10-tick window.
        if (getAnimationID() != 0 || func_70638_az() == null || this.field_70173_aa % 10 != 0) {
            return;
        }

        EntityLivingBase target = func_70638_az();

        if (!canAttackEntity(target)) {
            return;
        }

        double distanceSq = func_70068_e(target);

        // getMeleeRange is compared against a squared distance after scaling by 1.25. For example,
        // a range value of 400 admits targets up to sqrt(500), about 22.4 blocks away.
        if (distanceSq <= getMeleeRange() * 1.25D) {
            int id = chooseNextMeleeAttack();
            AnimationUtils.sendPacket(this, id);
        }
    }

    // Draws attacks from a shuffled bag, swapping out an immediate repeat of the previous attack when possible.
    private int chooseNextMeleeAttack() {
        // An empty bag is refilled with all eight ids before drawing, so nextInt always gets a
        // positive bound.
        if (this.meleeAttackBagSize <= 0) {
            refillMeleeAttackBag();
        }

        int index = this.field_70146_Z.nextInt(this.meleeAttackBagSize);
        int id = this.meleeAttackBag[index];
        // Removes the drawn id by moving the last live id into its slot and shrinking the size.
        // For example, with bag [1..8] and size 8, index 2 draws 3, slot 2 becomes 8 and the size
        // becomes 7.
        this.meleeAttackBag[index] = this.meleeAttackBag[--this.meleeAttackBagSize];

        // On a repeat, the drawn id goes back into a random live slot and that slot's id is used
        // instead, so the bag still holds every undrawn id. The ids in the bag are distinct, so
        // the alternate never equals the last id. If the repeat was the only id left, it is
        // allowed.
        if (id == this.lastMeleeAttackId && this.meleeAttackBagSize > 0) {
            int alternateIndex = this.field_70146_Z.nextInt(this.meleeAttackBagSize);
            int alternate = this.meleeAttackBag[alternateIndex];
            this.meleeAttackBag[alternateIndex] = id;
            id = alternate;
        }

        this.lastMeleeAttackId = id;
        return id;
    }

    private void refillMeleeAttackBag() {
        // Refills with ids ATTACK_MIN..ATTACK_MAX in order, 1 to 8. The array length ATTACK_MAX
        // equals that count because ATTACK_MIN is 1.
        this.meleeAttackBagSize = this.meleeAttackBag.length;
        for (int i = 0; i < this.meleeAttackBag.length; i++) {
            this.meleeAttackBag[i] = ATTACK_MIN + i;
        }
    }


    /**
     * Dispatches on the current animation id. Attack ids play their events and return to id 0 once
     * the tick passes their duration. Defense returns to 0 after tick 108. Death is never reset
     * here.
     */
    public void animationTick() {
        int id = getAnimationID();
        int tick = getAnimationTick();

        if (id == 0) {
            return;
        }

        if (id >= ATTACK_MIN && id <= ATTACK_MAX) {
            attackAnimationEvents(id, tick);

            // The reset happens at duration + 1; for id 1, with duration 33, id 0 is sent at tick
            // 34. Every hit tick, the latest being 23 for id 7 with duration 35, falls before its
            // reset.
            if (tick > getAttackDuration(id)) {
                AnimationUtils.sendPacket(this, 0);
            }

            return;
        }

        if (id == DEFENSE_ANIMATION_ID) {
            defenseAnimationEvents(tick);

            if (tick > 108) {
                AnimationUtils.sendPacket(this, 0);
            }

            return;
        }

        if (id == DEATH_ANIMATION_ID) {
            deathAnimationEvents();
        }
    }

    private void movementAnimationEvents() {
        // Step effects play only with no animation running and field_70122_E set.
        if (getAnimationID() != 0 || !this.field_70122_E) {
            return;
        }

        double speedSq = this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y;

        // A squared horizontal speed below 0.0025, that is under 0.05 per tick, counts as
        // standing, so no step plays.
        if (speedSq < 0.0025D) {
            return;
        }

        int cycle = 16;
        int phase = this.field_70173_aa % cycle;

        // With a 16-tick cycle, phases 0 and 8 give one step sound and shake every 8 ticks while
        // moving.
        if (phase == 0 || phase == 8) {
            func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 6.0F, 0.72F);
            func_184185_a(SoundEvents.field_187868_fj, 3.0F, 0.38F);
            shakeNearbyPlayerCameras(70.0D);
        }
    }

    private void defenseAnimationEvents(int tick) {





        // Effects are keyed to fixed ticks 1, 18, 56 and 91 of the defense animation, all before
        // its reset after tick 108.
        if (isAnimationTick(1)) {
            func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_BEGIN_MOVE.get(), 10.0F, 0.65F);
        }

        if (isAnimationTick(18)) {
            func_184185_a(TheTitansNeoSounds.TITAN_HIT_METAL.get(), 12.0F, 0.55F);
            func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 8.0F, 0.8F);
            shakeNearbyPlayerCameras(70.0D);
        }

        if (isAnimationTick(56)) {
            func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), 8.0F, 0.72F);
        }

        if (isAnimationTick(91)) {
            func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), 8.0F, 0.85F);
        }
    }

    /**
     * Last tick of each attack before animationTick returns to id 0. Ids outside 1..8 fall back to
     * 30.
     */
    private int getAttackDuration(int id) {
        switch (id) {
            case 1:
                return 33;
            case 2:
                return 26;
            case 3:
                return 24;
            case 4:
                return 23;
            case 5:
                return 29;
            case 6:
                return 26;
            case 7:
                return 35;
            case 8:
                return 28;
            default:
                return 30;
        }
    }

    private void attackAnimationEvents(int id, int tick) {
        // Each listed windup tick plays the sound and pitch chosen for that id and tick.
        for (int windupTick : getWindupTicks(id)) {
            if (isAnimationTick(windupTick)) {
                func_184185_a(getWindupSound(id, windupTick), 8.0F, getWindupPitch(id, windupTick));
            }
        }

        // Attack 7 hits twice, at ticks 13 and 23. The tables below split those two hits at tick
        // 20.
        for (int hitTick : getHitTicks(id)) {
            if (isAnimationTick(hitTick)) {
                doAttackHit(id, hitTick);
            }
        }

        // Attack 5 also fires world event 2001 with the state id of Blocks.field_150348_b one
        // block below its feet, plus a ground smash sound, on its hit tick 15.
        if (id == 5 && isAnimationTick(15)) {
            this.field_70170_p.func_175718_b(2001, new BlockPos(this.field_70165_t, this.field_70163_u - 1.0D, this.field_70161_v),
                    Block.func_176210_f(Blocks.field_150348_b.func_176223_P()));
            func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 12.0F, 0.85F);
        }
    }

    private int[] getWindupTicks(int id) {
        switch (id) {
            case 1:
                return new int[]{6, 9};
            case 2:
            case 3:
            case 4:
                return new int[]{4, 7};
            case 5:
                return new int[]{6, 11};
            case 6:
            case 8:
                return new int[]{4, 8};
            case 7:
                return new int[]{5, 9};
            default:
                return new int[]{4, 8};
        }
    }

    private void doAttackHit(int id, int hitTick) {
        // Damage starts from the attribute base value that refreshAttributes sets, then is scaled
        // per attack; a base of 70 for id 5 (scale 1.8) gives 126.
        float damage = (float) this.getAttributeBaseValue(SharedMonsterAttributes.field_111264_e);
        double range = getAttackRange(id);
        double height = 10.0D;
        hitForwardArea(id, hitTick, range, height, damage * getDamageScale(id, hitTick));

        func_184185_a(getImpactSound(id), 18.0F, 0.75F + this.field_70146_Z.nextFloat() * 0.2F);

        SoundEvent secondary = getSecondaryImpactSound(id, hitTick);
        if (secondary != null) {
            func_184185_a(secondary, 10.0F, 0.65F + this.field_70146_Z.nextFloat() * 0.18F);
        }

        shakeNearbyPlayerCameras(getShakeRange(id));
    }

    private int[] getHitTicks(int id) {
        switch (id) {
            case 1:
                return new int[]{12};
            case 2:
                return new int[]{10};
            case 3:
                return new int[]{10};
            case 4:
                return new int[]{10};
            case 5:
                return new int[]{15};
            case 6:
                return new int[]{12};
            case 7:
                return new int[]{13, 23};
            case 8:
                return new int[]{11};
            default:
                return new int[]{12};
        }
    }

    /**
     * Forward reach sizes and shifts the hit box: 34 for attacks 5 and 8, 30 for attack 7 and 24
     * for the rest.
     */
    private double getAttackRange(int id) {
        switch (id) {
            case 5:
            case 8:
                return 34.0D;
            case 7:
                return 30.0D;
            default:
                return 24.0D;
        }
    }

    /**
     * Attack 7's first hit at tick 13 uses 0.65 and its second at tick 23 uses 1.25. Attacks 5 and
     * 8 use 1.8 and all others 0.9.
     */
    private float getDamageScale(int id, int hitTick) {
        switch (id) {
            case 5:
            case 8:
                return 1.8F;
            case 7:
                return hitTick >= 20 ? 1.25F : 0.65F;
            default:
                return 0.9F;
        }
    }


    private double getShakeRange(int id) {
        // Attacks 5 and 8 shake cameras within 180, others within 120.
        return id == 5 || id == 8 ? 180.0D : 120.0D;
    }

    private SoundEvent getImpactSound(int id) {
        if (id == 1 || id == 6 || id == 8) {
            return TheTitansNeoSounds.TITAN_HIT_METAL.get();
        }

        if (id == 2 || id == 3 || id == 4 || id == 7) {
            return TheTitansNeoSounds.TITAN_STRIKE.get();
        }

        if (id == 5) {
            return TheTitansNeoSounds.TITAN_SLAM.get();
        }

        if (id == 7) {
            return TheTitansNeoSounds.TITAN_CRUSH_WOOD.get();
        }

        return TheTitansNeoSounds.TITAN_STRIKE.get();
    }

    /**
     * Ids outside 1..8 return null, which doAttackHit checks before playing.
     */
    private SoundEvent getSecondaryImpactSound(int id, int hitTick) {
        switch (id) {
            case 1:
            case 6:
            case 8:
                return TheTitansNeoSounds.TITAN_STRIKE.get();
            case 2:
            case 3:
            case 4:
                return TheTitansNeoSounds.SLASH_FLESH.get();
            case 5:
                return TheTitansNeoSounds.GROUND_SMASH.get();
            case 7:
                return hitTick >= 20 ? TheTitansNeoSounds.SWORD_DRAG.get() : TheTitansNeoSounds.TITAN_HIT_METAL.get();
            default:
                return null;
        }
    }

    private SoundEvent getWindupSound(int id, int tick) {
        // The first windup of attacks 5 and 8 plays press. Because that check comes first, id 8
        // gets press rather than the metal sound that ids 1 and 6 play first.
        int firstWindup = getWindupTicks(id)[0];

        if (tick == firstWindup && (id == 5 || id == 8)) {
            return TheTitansNeoSounds.TITAN_PRESS.get();
        }

        if (id == 7) {
            return tick == firstWindup ? TheTitansNeoSounds.SWORD_DRAG.get() : TheTitansNeoSounds.TITAN_SWING.get();
        }

        if (id == 1 || id == 6 || id == 8) {
            return tick == firstWindup ? TheTitansNeoSounds.TITAN_HIT_METAL.get() : TheTitansNeoSounds.TITAN_SWING.get();
        }

        return TheTitansNeoSounds.TITAN_SWING.get();
    }

    private float getWindupPitch(int id, int tick) {
        // The base pitch is random from 0.78 to 0.98. Attacks 5 and 8 drop it by 0.12, attacks 2,
        // 4 and 7 raise it by 0.18, and the last windup adds 0.12. So id 5's last windup with a
        // zero roll gives 0.78.
        float base = 0.78F + this.field_70146_Z.nextFloat() * 0.2F;

        if (id == 5 || id == 8) {
            base -= 0.12F;
        } else if (id == 2 || id == 4 || id == 7) {
            base += 0.18F;
        }

        int[] windupTicks = getWindupTicks(id);
        return tick == windupTicks[windupTicks.length - 1] ? base + 0.12F : base;
    }


    private void hitForwardArea(int id, int hitTick, double forwardDistance, double verticalReach, float damage) {
        // Converts body yaw from degrees to radians. Forward here is (-sin, cos), the same
        // direction applyAttackAnimationKnockback uses.
        float yaw = this.yBodyRot * 3.1415927F / 180.0F;
        float sin = MathHelper.func_76126_a(yaw);
        float cos = MathHelper.func_76134_b(yaw);
        // Grows the bounding box by 55% of the reach on each horizontal side and by verticalReach
        // up and down, then shifts it that 55% forward and 2 down. With reach 24 facing along an
        // axis, the rear edge stays at the boss's own box and the front edge reaches 26.4 past it.
        AxisAlignedBB box = func_174813_aQ()
                .func_72314_b(forwardDistance * 0.55D, verticalReach, forwardDistance * 0.55D)
                .func_72317_d(-(sin * forwardDistance * 0.55D), -2.0D, cos * forwardDistance * 0.55D);

        List<Entity> entities = this.field_70170_p.func_72839_b(this, box);

        for (Entity entity : entities) {
            if (entity instanceof EntityLivingBase && canAttackEntity(entity)) {
                EntityLivingBase living = (EntityLivingBase) entity;
                // Zeroing field_70172_ad before each hit means a recent hit, such as attack 7's
                // first strike ten ticks earlier, does not keep the next one from landing.
                living.field_70172_ad = 0;
                attackEntity(living, damage);
                knockbackEntity(living, getAttackKnockbackAmount(id, hitTick), shouldKeepKnockbackFlat(id, hitTick));
                applyAttackAnimationKnockback(living, id, hitTick);

                // Launch needs more than 300 scaled damage; for slams scaled by 1.8, that means a
                // base above about 166.7.
                if (damage > 300.0F) {
                    addTitanLaunchVelocity(living, 0.7D + this.field_70146_Z.nextDouble() * 0.5D);
                }
            }
        }
    }

    private int getAttackKnockbackAmount(int id, int hitTick) {
        int amount;

        switch (id) {
            case 1:
                amount = getKnockbackAmount() + 4;
                break;
            case 2:
            case 3:
                amount = getKnockbackAmount() + 3;
                break;
            case 4:
                amount = getKnockbackAmount() + 3;
                break;
            case 5:
            case 8:
                amount = getKnockbackAmount() + 7;
                break;
            case 6:
                amount = getKnockbackAmount() + 5;
                break;
            case 7:
                amount = getKnockbackAmount() + (hitTick >= 20 ? 6 : 2);
                break;
            default:
                amount = getKnockbackAmount() + 3;
                break;
        }

        // The amount is scaled by 1.6, rounded and floored at 1. For example, base knockback 2 on
        // id 5 gives (2 + 7) × 1.6 = 14.4, which rounds to 14.
        return Math.max(1, Math.round(amount * ATTACK_KNOCKBACK_SCALE));
    }

    private boolean shouldKeepKnockbackFlat(int id, int hitTick) {
        // True for attacks 2 and 4 and for attack 7's first hit at tick 13. The flag is passed on
        // to knockbackEntity.
        return id == 2 || id == 4 || (id == 7 && hitTick < 20);
    }

    private void applyAttackAnimationKnockback(EntityLivingBase target, int id, int hitTick) {
        float yaw = this.yBodyRot * 3.1415927F / 180.0F;
        // Forward (-sin, cos) and the side vector (cos, sin) are perpendicular unit vectors in the
        // XZ plane. Side impulses are applied along the second one.
        double forwardX = -MathHelper.func_76126_a(yaw);
        double forwardZ = MathHelper.func_76134_b(yaw);
        double rightX = MathHelper.func_76134_b(yaw);
        double rightZ = MathHelper.func_76126_a(yaw);

        // For example, id 8 gives forward 1.45 × 1.45 = 2.1025, no side push and up 0.35 × 1.25 =
        // 0.4375.
        double forward = getForwardImpulse(id, hitTick) * ANIMATION_KNOCKBACK_SCALE;
        double side = getSideImpulse(id, hitTick) * ANIMATION_KNOCKBACK_SCALE;
        double up = getUpImpulse(id, hitTick) * ANIMATION_UP_KNOCKBACK_SCALE;

        addTitanAnimationKnockbackVelocity(target,
                forwardX * forward + rightX * side,
                up,
                forwardZ * forward + rightZ * side);

        // Sets field_70133_I on the target once the combined velocity has been added.
        target.field_70133_I = true;
    }

    private double getForwardImpulse(int id, int hitTick) {
        switch (id) {
            case 1:
                return 0.9D;
            case 2:
            case 3:
            case 4:
                return 0.75D;
            case 5:
                return 1.25D;
            case 6:
                return 0.65D;
            case 7:
                // Attack 7's first hit pulls the target back toward the boss. Its second pushes
                // the target outward.
                return hitTick >= 20 ? 1.05D : -0.35D;
            case 8:
                return 1.45D;
            default:
                return 0.75D;
        }
    }

    private double getSideImpulse(int id, int hitTick) {
        switch (id) {
            case 2:
                // Attacks 2 and 4 push to opposite sides, -0.55 and 0.65 along the side vector.
                return -0.55D;
            case 4:
                return 0.65D;
            case 7:
                return hitTick >= 20 ? -0.45D : 0.0D;
            default:
                return 0.0D;
        }
    }

    private double getUpImpulse(int id, int hitTick) {
        switch (id) {
            case 5:
                return 0.45D;
            case 6:
                return 0.85D;
            case 7:
                return hitTick >= 20 ? 0.4D : 0.05D;
            case 8:
                return 0.35D;
            default:
                return 0.25D;
        }
    }





    /**
     * Runs on every update while the death animation is current, but effects fire only at ticks 1,
     * 7, 17 and 23. Shake ranges peak at 220 on tick 17.
     */
    private void deathAnimationEvents() {
        if (isAnimationTick(1)) {
            func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_GETUP.get(), 16.0F, 0.58F);
            func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), 14.0F, 0.7F);
            shakeNearbyPlayerCameras(180.0D);
        }

        if (isAnimationTick(7)) {
            func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 12.0F, 0.55F);
            func_184185_a(TheTitansNeoSounds.TITAN_RUMBLE.get(), 12.0F, 0.62F);
            shakeNearbyPlayerCameras(160.0D);
        }

        if (isAnimationTick(17)) {
            func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 25.0F, 0.75F);
            func_184185_a(TheTitansNeoSounds.LARGE_FALL.get(), 18.0F, 0.62F);
            func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 14.0F, 0.78F);
            shakeNearbyPlayerCameras(220.0D);
        }

        if (isAnimationTick(23)) {
            func_184185_a(TheTitansNeoSounds.TITAN_HIT_METAL.get(), 8.0F, 0.5F);
            func_184185_a(TheTitansNeoSounds.TITAN_CREAKING_AWAY.get(), 8.0F, 0.45F);
            shakeNearbyPlayerCameras(150.0D);
        }
    }







    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // A missing SkullBossVariant reads as 0 and is stored as normal. A missing
        // LastMeleeAttackId reads as 0, which matches no attack.
        setSkullBossVariant(tag.func_74762_e("SkullBossVariant"));
        this.lastMeleeAttackId = tag.func_74762_e("LastMeleeAttackId");
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        // Uses the same SkullBossVariant key that finalizeSpawn reads from a spawn tag.
        tag.func_74768_a("SkullBossVariant", getSkullBossVariant());
        tag.func_74768_a("LastMeleeAttackId", this.lastMeleeAttackId);
    }
}
