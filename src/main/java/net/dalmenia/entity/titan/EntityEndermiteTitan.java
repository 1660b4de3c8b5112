/*
 * Defines a large endermite boss built from three hit-box parts, with synced clone, friendly and
 * baby flags and a numbered animation state that drives all its attacks. Each tick it updates
 * clone bookkeeping and part positions. On the server it then picks an animation when idle, runs
 * animationTick's effects and ends the animation once getAnimationLength is reached. Damage passes
 * through attackEntityFromPart and func_70097_a, which scale hits and count projectile hits until
 * breakProtection starts animation 11; during that animation a player can make it friendly in
 * mobInteract. A non-clone titan keeps up to two clones that find it by UUID and despawn on their
 * own, and it summons minion batches, while tickTitanDeath plays a timed sequence before removing
 * the entity and its parts.
 */
package net.dalmenia.entity.titan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.damage.DamageSourceTitanAttack;
import net.dalmenia.damage.TitanCombatBalance;
import net.dalmenia.entity.EntityColorLightningBolt;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.entity.minion.EntityEndermiteMinion;
import net.dalmenia.entity.minion.EnumMinionType;
import net.dalmenia.entity.projectile.EntityEnderPearlTitan;
import net.dalmenia.entity.projectile.IEntityProjectileTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoItems;
import net.dalmenia.loader.TheTitansNeoPredicateTargets;
import net.dalmenia.loader.TheTitansNeoSounds;
import net.dalmenia.util.AnimationUtils;

public class EntityEndermiteTitan extends EntityTitan implements IEntityMultiPartTitan {
    /**
     * Three synced boolean flags, registered in func_70088_a with false as the default and written
     * to and read from NBT under the "Endermite*" keys.
     */
    private static final DataParameter<Boolean> IS_CLONE = EntityDataManager.func_187226_a(EntityEndermiteTitan.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> FRIENDLY = EntityDataManager.func_187226_a(EntityEndermiteTitan.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityEndermiteTitan.class, DataSerializers.field_187198_h);

    /**
     * Upper bound on live clones tracked in the clones list; createClones tops the list up to this
     * count, and chooseAttack drops animation 10 from the ranged pool once it is reached.
     */
    private static final int MAX_CLONES = 2;
    /**
     * Clone lifetime in ticks (400); updateCloneState adds one per server tick and removes the
     * clone when it gets here.
     */
    private static final int MAX_CLONE_LIFESPAN = 20 * 20;

    /**
     * Hit-box parts placed each tick by updatePartPositions; a hit on head is doubled in
     * attackEntityFromPart.
     */
    public EntityTitanPart head;
    public EntityTitanPart body;
    public EntityTitanPart tailbase;

    /**
     * Filled only on a non-clone titan by createClones; removed clones are pruned in
     * updateCloneState and createClones, and the whole list is emptied by removeAllClones.
     */
    private final List<EntityEndermiteTitan> clones = new ArrayList<>();
    /**
     * Set only on clones, and saved to NBT so a reloaded clone can find its master again through
     * getMasterTitan.
     */
    @Nullable
    private UUID masterUUID;
    @Nullable
    private EntityEndermiteTitan cachedMaster;
    private int cloneLifespan;
    /**
     * Counts qualifying projectile hits; it resets to zero on the eighth one, when breakProtection
     * runs, and is not saved to NBT.
     */
    private int projectileProtectionHits;
    /**
     * Saved to NBT, so the birth sound of animation 12 plays once per titan even across reloads.
     */
    private boolean spawnMinionsReleased;
    /**
     * One-shot guards for the death sequence in tickTitanDeath; they are not saved to NBT.
     */
    private boolean deathFallOnePlayed;
    private boolean deathFallTwoPlayed;
    private boolean deathGroundSmashPlayed;
    /**
     * Ticks left before chooseAttack may run again; tick() lowers it by one each tick.
     */
    private int attackAnimationCooldown;
    /**
     * Remembered so chooseAttack can re-roll one repeat of the same melee animation.
     */
    private int lastMeleeAnimation;

    /**
     * Every new instance, clones included, sends animation 12 straight away; for a clone that
     * animation lasts only 2 ticks, as set in getAnimationLength.
     */
    public EntityEndermiteTitan(EntityType<? extends EntityTitan> entityType, World level) {
        super(entityType, level);
        this.head = new EntityTitanPart(this, "head", 4.0F, 3.0F);
        this.body = new EntityTitanPart(this, "body", 5.0F, 4.0F);
        this.tailbase = new EntityTitanPart(this, "tailbase", 3.0F, 2.0F);
        // The array order sets the order in which updatePartPositions collides and breaks blocks
        // for each part.
        this.parts = new EntityTitanPart[]{this.head, this.body, this.tailbase};
        this.field_70728_aV = 12000;
        AnimationUtils.sendPacket(this, 12); // EnderMite spawn animation
    }

    public EntityEndermiteTitan(World level) {
        this(TheTitansNeoEntities.ENDERMITE_TITAN.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return EntityTitan.createAttributes()
                .add(SharedMonsterAttributes.field_111267_a, 8000.0D)
                .add(SharedMonsterAttributes.field_111264_e, 75.0D)
                .add(SharedMonsterAttributes.field_111263_d, 0.3D)
                .add(SharedMonsterAttributes.field_188791_g, 8.0D);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(IS_CLONE, false);
        this.field_70180_af.func_187214_a(FRIENDLY, false);
        this.field_70180_af.func_187214_a(BABY, false);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityLivingBase.class, 0, false, false, TheTitansNeoPredicateTargets.Endermite));
    }

    @Override
    protected void refreshAttributes() {
        // Doubles health and attack only on HARD; a null world counts as not HARD. Worked example
        // with getExtraPower() 10 on HARD: field_111267_a = (8000 + 2000) * 2 = 20000, or 5000 for
        // a clone after the 0.25 scale.
        double multiplier = this.field_70170_p == null || this.field_70170_p.func_175659_aa() != EnumDifficulty.HARD ? 1.0D : 2.0D;
        double cloneScale = isClone() ? 0.25D : 1.0D;
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((8000.0D + getExtraPower() * 200.0D) * multiplier * cloneScale);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((75.0D + getExtraPower() * 40.0D) * multiplier * cloneScale);
        // The extra is capped at 0.04, so speed tops out at 0.34 once getExtraPower() reaches 40;
        // clones are not scaled here.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D + Math.min(getExtraPower() * 0.001D, 0.04D));
        // field_188791_g drops to 0 while the death animation 13 plays and is 8 otherwise; it is
        // only updated when this method runs.
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(getAnimationID() == 13 ? 0.0D : 8.0D);
    }

    public boolean isClone() {
        return this.field_70180_af.func_187225_a(IS_CLONE);
    }

    public void setClone(boolean clone) {
        // Recomputes attributes at once so the 0.25 clone scale applies before the caller fills in
        // health, as createClones relies on.
        this.field_70180_af.func_187227_b(IS_CLONE, clone);
        refreshAttributes();
    }

    public boolean isFriendly() {
        return this.field_70180_af.func_187225_a(FRIENDLY);
    }

    public void setFriendly(boolean friendly) {
        this.field_70180_af.func_187227_b(FRIENDLY, friendly);
    }

    @Override
    public boolean isBaby() {
        return this.field_70180_af.func_187225_a(BABY);
    }

    public void setBaby(boolean baby) {
        this.field_70180_af.func_187227_b(BABY, baby);
        // Passes 4.5 and 3.0 for a baby and 9.0 and 6.0 otherwise; createClones copies this flag
        // so a clone matches its master's size.
        this.func_70105_a(baby ? 4.5F : 9.0F, baby ? 3.0F : 6.0F);
    }

    @Override
    public float getBaseRenderScale() {
        float scale = this.isBaby() ? 8.0F : 16.0F;
        // Distinguish normal EnderMite from clones
        return this.isClone() ? scale * 0.92F : scale;
    }

    @Override
    public float getInvulnerableRenderShrink() {
        return 0.0F;
    }

    @Override
    public float getExtraPowerRenderScale() {
        return 0.0F;
    }

    public void setMasterUUID(@Nullable UUID uuid) {
        this.masterUUID = uuid;
        // Clears the cache so the next getMasterTitan call looks up the new UUID instead of
        // returning the old entity.
        this.cachedMaster = null;
    }

    @Nullable
    public EntityEndermiteTitan getMasterTitan() {
        // The cached master is reused while its field_70128_L flag is false; otherwise a UUID
        // lookup is tried, and only on a WorldServer.
        if (this.cachedMaster != null && !this.cachedMaster.field_70128_L) {
            return this.cachedMaster;
        }
        if (this.masterUUID != null && this.field_70170_p instanceof WorldServer) {
            Entity entity = ((WorldServer)this.field_70170_p).func_175733_a(this.masterUUID);
            if (entity instanceof EntityEndermiteTitan) {
                this.cachedMaster = (EntityEndermiteTitan)entity;
            }
        }
        // When the lookup finds nothing, this can still return the previous cached entity with
        // field_70128_L set, which updateCloneState checks for separately.
        return this.cachedMaster;
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // setClone runs refreshAttributes, so the clone scale is applied as soon as the flag is
        // read back.
        setClone(tag.func_74767_n("EndermiteClone"));
        setFriendly(tag.func_74767_n("EndermiteFriendly"));
        setBaby(tag.func_74767_n("EndermiteBaby"));
        this.cloneLifespan = tag.func_74762_e("CloneLifespan");
        this.spawnMinionsReleased = tag.func_74767_n("SpawnMinionsReleased");
        // When the key is absent, masterUUID is left as it was, so a non-clone keeps null.
        if (tag.func_74764_b("MasterUUID")) {
            setMasterUUID(UUID.fromString(tag.func_74779_i("MasterUUID")));
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("EndermiteClone", isClone());
        tag.func_74757_a("EndermiteFriendly", isFriendly());
        tag.func_74757_a("EndermiteBaby", isBaby());
        tag.func_74768_a("CloneLifespan", this.cloneLifespan);
        tag.func_74757_a("SpawnMinionsReleased", this.spawnMinionsReleased);
        if (this.masterUUID != null) {
            tag.func_74778_a("MasterUUID", this.masterUUID.toString());
        }
    }

    @Override
    public EnumTitanStatus getTitanStatus() {
        return EnumTitanStatus.LESSER;
    }

    @Override
    public int getMinionCap() {
        return TheTitansNeoConfigs.omegafishMinionSpawnCap.get();
    }

    @Override
    public int getPriestCap() {
        return TheTitansNeoConfigs.omegafishPriestSpawnCap.get();
    }

    @Override
    public int getZealotCap() {
        return TheTitansNeoConfigs.omegafishZealotSpawnCap.get();
    }

    @Override
    public int getBishopCap() {
        return TheTitansNeoConfigs.omegafishBishopSpawnCap.get();
    }

    @Override
    public int getTemplarCap() {
        return TheTitansNeoConfigs.omegafishTemplarSpawnCap.get();
    }

    @Override
    public boolean canSpawnMinion() {
        // True on every tick where field_70173_aa is a multiple of 50, and otherwise on a 1-in-50
        // roll; summonEndermiteMinions checks this first.
        return this.field_70173_aa % 50 == 0 || this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnPriest() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnZealot() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnBishop() {
        return this.field_70146_Z.nextInt(50) == 0;
    }

    @Override
    public boolean canSpawnTemplar() {
        return false;
    }

    protected SoundEvent func_184639_G() {
        // Returning null during death animation 13 silences the ambient sound for the whole death
        // sequence.
        return this.getAnimationID() == 13 ? null : TheTitansNeoSounds.TITAN_ENDERMITE_LIVING.get();
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return TheTitansNeoSounds.TITAN_ENDERMITE_GRUNT.get();
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return TheTitansNeoSounds.TITAN_ENDERMITE_DEATH.get();
    }

    @Override
    protected int getDeathAnimationID() {
        return 13;
    }

    @Override
    protected void playStepSound(BlockPos pos, IBlockState state) {
    }

    @Override
    public boolean canAttackEntity(Entity entity) {
        // Other endermite titans and minions are never valid, and players stop being valid once
        // the titan is friendly; the same check filters every hitArea and fireLaser victim.
        return super.canAttackEntity(entity)
                && !(entity instanceof EntityEndermiteTitan)
                && !(entity instanceof EntityEndermiteMinion)
                && (!(entity instanceof EntityPlayer) || !isFriendly());
    }

    @Override
    public void func_70624_b(@Nullable EntityLivingBase target) {
        // A friendly titan clears its target when offered a player, rather than keeping the old
        // one.
        if (isFriendly() && target instanceof EntityPlayer) {
            super.func_70624_b(null);
            return;
        }
        // Kin are rejected without clearing the current target; this is why a clone mirroring its
        // master's target never turns on other endermites.
        if (target instanceof EntityEndermiteTitan || target instanceof EntityEndermiteMinion) {
            return;
        }
        super.func_70624_b(target);
    }

    @Override
    public boolean shouldMove() {
        // Movement is allowed only with no animation running (ID 0), not waiting, and with a
        // target.
        return this.getAnimationID() == 0 && !this.getWaiting() && this.func_70638_az() != null;
    }

    /**
     * Returns a squared-distance threshold compared against func_70068_e: field_70130_N squared
     * plus the target's squared plus 100. With field_70130_N 9 and a target's 0.6 that is 81 +
     * 0.36 + 100 = 181.36.
     */
    @Override
    public double getMeleeRange() {
        if (this.func_70638_az() == null) {
            return this.field_70130_N * this.field_70130_N + 100.0D;
        }
        return this.field_70130_N * this.field_70130_N
                + this.func_70638_az().field_70130_N * this.func_70638_az().field_70130_N
                + 100.0D;
    }

    @Override
    public boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float amount) {
        if (part == this.head) {
            // Head hits count double before the usual scaling in func_70097_a.
            amount *= 2.0F;
        }
        return this.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Full immunity for ticks 50 to 60 of animation 14, the window that contains the blink at
        // tick 60.
        if (this.getAnimationID() == 14 && this.getAnimationTick() >= 50 && this.getAnimationTick() <= 60) {
            return false;
        }
        Entity direct = source.func_76364_f();
        Entity trueSource = source.func_76346_g();
        // Damage from any endermite titan or minion, whether as either entity of the source, is
        // dropped, so area attacks and projectiles from kin never hurt it.
        if (direct instanceof EntityEndermiteTitan || direct instanceof EntityEndermiteMinion
                || trueSource instanceof EntityEndermiteTitan || trueSource instanceof EntityEndermiteMinion) {
            return false;
        }
        // Player damage is cut to 20% unless the titan is in animation 11 or is a clone. Worked
        // example: a 10-point player hit becomes 2.0.
        if (source.func_76346_g() instanceof EntityPlayer && this.getAnimationID() != 11 && !this.isClone()) {
            amount *= 0.20F;
        }
        // Counting happens after the player cut, so a player projectile needs at least 5 raw
        // damage (5 * 0.2 = 1.0) to reach the 1.0 minimum in countProjectileProtection.
        countProjectileProtection(source, amount);
        // During the first 40 ticks of animation 11 damage is doubled; with the cut skipped there,
        // a 10-point player hit lands as 20.
        if (this.getAnimationID() == 11 && this.getAnimationTick() < 40) {
            amount *= 2.0F;
        }
        return super.func_70097_a(source, amount);
    }

    private void countProjectileProtection(DamageSource source, float amount) {
        // Hits under 1.0, or with no direct entity on the source, never count toward the break.
        if (amount < 1.0F || source == null || source.func_76364_f() == null) {
            return;
        }
        Entity immediate = source.func_76364_f();
        // The test uses the full class name including its package, lowercased, so a package
        // segment can satisfy either half of the name check.
        String name = immediate.getClass().getName().toLowerCase();
        if (immediate instanceof IEntityProjectileTitan
                || (name.contains("titan") && (name.contains("arrow") || name.contains("projectile") || name.contains("pearl") || name.contains("fireball")))) {
            this.projectileProtectionHits++;
            // The eighth counted hit starts animation 11 through breakProtection and resets the
            // counter.
            if (this.projectileProtectionHits >= 8) {
                breakProtection();
                this.projectileProtectionHits = 0;
            }
        }
    }

    public void breakProtection() {
        // Animation 11 is not restarted while it already runs, during death animation 13, or once
        // func_110143_aJ is zero or below.
        if (this.getAnimationID() != 11 && this.getAnimationID() != 13 && this.func_110143_aJ() > 0.0F) {
            AnimationUtils.sendPacket(this, 11);
        }
    }

    public EnumActionResult mobInteract(EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Taming only works on a non-clone, non-friendly titan during animation 11 with
        // Items.field_151153_ao in the used hand; one item is consumed unless func_184812_l_ is
        // true for the player.
        if (!isClone() && !isFriendly() && this.getAnimationID() == 11 && stack.func_77973_b() == Items.field_151153_ao) {
            setFriendly(true);
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
            player.func_145747_a(new TextComponentTranslation("entity.thetitans.titan.subdued", this.func_145748_c_(), player.func_145748_c_()));
            return EnumActionResult.SUCCESS;
        }
        // Once friendly, any later interaction by a player for whom func_184218_aH is false calls
        // func_184220_m on this titan; clones never accept it.
        if (!isClone() && isFriendly() && !player.func_184218_aH()) {
            player.func_184220_m(this);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    @Override
    protected void dropExperienceOrb() {
        // EndermiteTitan: 20 experience orbs on death
        for (int i = 0; i < 20; i++) {
            EntityExperienceOrbTitan orb = new EntityExperienceOrbTitan(
                    this.field_70170_p,
                    this.field_70165_t + this.field_70146_Z.nextFloat() * 24.0F - 12.0D,
                    this.field_70163_u + this.field_70146_Z.nextInt(6),
                    this.field_70161_v + this.field_70146_Z.nextFloat() * 24.0F - 12.0D,
                    6000
            );
            orb.func_70024_g(0.0D, 1.0D, 0.0D);
            this.field_70170_p.func_72838_d(orb);
        }
    }

    @Override
    protected void dropAllItem() {
        this.dropTitanStack(new ItemStack(Items.field_151121_aF), 256);
        this.dropTitanStack(new ItemStack(Items.field_151079_bi), 128);
        this.dropTitanStack(new ItemStack(Items.field_151061_bv), 64);
        // nextInt(33) yields 0 to 32, so these two stacks hold 32 to 64; the later bounded counts
        // give 4 to 8 and 1 to 2.
        this.dropTitanStack(new ItemStack(Items.field_151045_i), 32 + this.field_70146_Z.nextInt(33));
        this.dropTitanStack(new ItemStack(Items.field_151166_bC), 32 + this.field_70146_Z.nextInt(33));
        this.dropTitanStack(new ItemStack(TheTitansNeoItems.HARCADIUM_NUGGET.get()), 64);
        this.dropTitanStack(new ItemStack(TheTitansNeoItems.HARCADIUM.get()), 4 + this.field_70146_Z.nextInt(5));
        this.dropTitanStack(new ItemStack(TheTitansNeoItems.VOID.get()), 1 + this.field_70146_Z.nextInt(2));
    }

    private void dropTitanStack(ItemStack stack, int count) {
        EntityItemTitan item = new EntityItemTitan(
                this.field_70170_p,
                this.field_70165_t + this.field_70146_Z.nextFloat() * 12.0F - 6.0D,
                this.field_70163_u + 4.0D,
                this.field_70161_v + this.field_70146_Z.nextFloat() * 12.0F - 6.0D,
                stack,
                count
        );
        item.setPickUpDelay(40);
        this.field_70170_p.func_72838_d(item);
    }

    @Override
    protected void tickTitanDeath() {
        super.tickTitanDeath();
        // Re-sent every death tick so the titan stays in animation 13, which
        // finishAnimationWhenReady never ends; clones are removed again each tick as well.
        AnimationUtils.sendPacket(this, 13);
        removeAllClones();

        // Each flag makes its event fire once even though deathTicks keeps rising past the
        // threshold. Timeline: falls at 20 and 60, ground smash with area damage and block
        // breaking at 280, explosion particles every tick from 300, removal at 660.
        if (this.deathTicks >= 20 && !this.deathFallOnePlayed) {
            this.deathFallOnePlayed = true;
            this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 50.0F, 1.0F);
            shakeNearbyPlayerCameras(120.0D);
        }
        if (this.deathTicks >= 60 && !this.deathFallTwoPlayed) {
            this.deathFallTwoPlayed = true;
            this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 50.0F, 0.8F);
            shakeNearbyPlayerCameras(180.0D);
        }
        if (this.deathTicks >= 280 && !this.deathGroundSmashPlayed) {
            this.deathGroundSmashPlayed = true;
            this.func_184185_a(TheTitansNeoSounds.GROUND_SMASH.get(), 50.0F, 1.0F);
            shakeNearbyPlayerCameras(240.0D);
            hitArea(this.func_174813_aQ().func_72314_b(64.0D, 24.0D, 64.0D), 8.0F, 4.0D);
            destroyBlocksInAABB(this.func_174813_aQ().func_72314_b(24.0D, 8.0D, 24.0D));
        }
        if (this.deathTicks >= 300) {
            this.field_70170_p.func_175688_a(
                    EnumParticleTypes.EXPLOSION_NORMAL,
                    this.field_70165_t + this.field_70146_Z.nextFloat() * 8.0F - 4.0D,
                    this.field_70163_u + 2.0D + this.field_70146_Z.nextFloat() * 4.0F,
                    this.field_70161_v + this.field_70146_Z.nextFloat() * 8.0F - 4.0D,
                    0.0D, 0.0D, 0.0D
            );
        }
        if (this.deathTicks >= 660) {
            onDeath();
            // Parts and the titan are removed only on the server and only while field_70128_L is
            // still false.
            if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
                for (EntityTitanPart part : this.parts) {
                    part.func_70106_y();
                }
                removeTitan();
            }
        }
    }

    @Override
    public void finalizeMinionSummon(Entity entity, EnumMinionType minionType) {
        if (entity instanceof EntityEndermiteMinion) {
            EntityEndermiteMinion minion = (EntityEndermiteMinion)entity;
            // Also called from spawnEndermiteMinions, which has already set the master; this adds
            // a PotionEffect of field_76429_m for 40 ticks at amplifier 4.
            minion.setMaster(this);
            minion.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 40, 4, true, false));
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Clone state runs before part placement, so a clone that just expired still has its parts
        // moved for this tick.
        checkWaiting(24.0D);
        updateCloneState();
        updatePartPositions();
        if (this.attackAnimationCooldown > 0) {
            this.attackAnimationCooldown--;
        }

        // A new attack is chosen only when idle, with a live, attackable target, not waiting and
        // off cooldown; chaseTarget shares this gate, so it never moves the titan mid-animation.
        if (!this.field_70170_p.field_72995_K && this.getAnimationID() == 0 && isValidAnimationTarget(this.func_70638_az()) && !this.getWaiting()
                && this.attackAnimationCooldown <= 0) {
            chooseAttack();
            chaseTarget();
        }
        // Effects run before the end check, so the last effect tick of an animation still fires
        // before it resets to 0.
        if (!this.field_70170_p.field_72995_K && this.getAnimationID() != 0) {
            animationTick();
            finishAnimationWhenReady();
        }

        // Only the non-clone titan summons, and not while protection is broken (11), while dying
        // (13) or on PEACEFUL.
        if (!this.field_70170_p.field_72995_K && !isClone() && this.getAnimationID() != 11 && this.getAnimationID() != 13
                && this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL) {
            // EnderMite summons endermite minions
            summonEndermiteMinions();
        }
    }

    private boolean isValidAnimationTarget(@Nullable EntityLivingBase target) {
        // Checked each tick before chooseAttack; canAttackEntity also rules out kin and, while
        // friendly, players.
        return target != null && target.func_70089_S() && !target.field_70128_L && this.canAttackEntity(target);
    }

    private void updateCloneState() {
        if (isClone()) {
            if (this.field_70170_p.field_72995_K) {
                return;
            }
            // Lifespan counts server ticks only; the clone is removed once it reaches 400 ticks,
            // or as soon as its master cannot be found, has field_70128_L set or has no health
            // left.
            this.cloneLifespan++;
            EntityEndermiteTitan master = getMasterTitan();
            if (this.cloneLifespan >= MAX_CLONE_LIFESPAN || master == null || master.field_70128_L || master.func_110143_aJ() <= 0.0F) {
                func_70106_y();
                return;
            }
            // The clone copies its master's target each tick; a null master target leaves the
            // clone's own target unchanged.
            if (master.func_70638_az() != null) {
                this.func_70624_b(master.func_70638_az());
            }
            return;
        }
        // On the master, removed clones are pruned so clones.size() reflects only live ones for
        // chooseAttack's ranged pool.
        Iterator<EntityEndermiteTitan> iterator = this.clones.iterator();
        while (iterator.hasNext()) {
            EntityEndermiteTitan clone = iterator.next();
            if (clone == null || clone.field_70128_L) {
                iterator.remove();
            }
        }
    }

    private void chooseAttack() {
        double distance = this.func_70068_e(this.func_70638_az());
        // Melee is picked within 2.5 times the squared melee range. Worked example: 181.36 * 2.5 =
        // 453.4, so a target about 21 blocks away still counts.
        if (distance < this.getMeleeRange() * 2.5D) {
            // Listing 1 to 4 twice gives a non-clone each of them at 2 in 10 and the dash (5) and
            // spin (6) at 1 in 10 each; clones get 1 to 4 at 1 in 4.
            int[] melee = isClone() ? new int[]{1, 2, 3, 4} : new int[]{1, 2, 3, 4, 1, 2, 3, 4, 5, 6};
            this.attackAnimationCooldown = 2;
            int animation = melee[this.field_70146_Z.nextInt(melee.length)];
            // Only one re-roll is made, so the same melee animation can still repeat.
            if (melee.length > 1 && animation == this.lastMeleeAnimation) {
                animation = melee[this.field_70146_Z.nextInt(melee.length)];
            }
            this.lastMeleeAnimation = animation;
            AnimationUtils.sendPacket(this, animation);
        } else if (!isClone() && this.field_70146_Z.nextInt(20) == 0) {
            // EnderMite long-range ability roll: thunder, pearl, laser, clone creation, blink strike
            int[] ranged = this.clones.size() < MAX_CLONES ? new int[]{7, 8, 9, 10, 14} : new int[]{7, 8, 9, 14};
            this.attackAnimationCooldown = 5;
            AnimationUtils.sendPacket(this, ranged[this.field_70146_Z.nextInt(ranged.length)]);
        } else if (isClone() && this.field_70146_Z.nextInt(15) == 0) {
            this.attackAnimationCooldown = 3;
            AnimationUtils.sendPacket(this, 5);
        }
    }

    private void chaseTarget() {
        EntityLivingBase target = this.func_70638_az();
        if (target == null) {
            return;
        }

        // Chasing starts only past melee range plus 400 in squared distance, such as 181.36 + 400
        // = 581.36, roughly 24 blocks; closer than that the titan does not move itself.
        if (this.func_70068_e(target) > this.getMeleeRange() + 400.0D) {
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            // Normalises the horizontal offset. Worked example: dx 30, dz 40 gives d 50 and, at
            // 0.55, motion (0.33, unchanged, 0.44); d of 0 skips the step to avoid dividing by
            // zero.
            double d = MathHelper.func_76133_a(dx * dx + dz * dz);
            if (d > 0.0D) {
                double speed = isClone() ? 0.8D : 0.55D;
                this.setTitanDeltaMovement(dx / d * speed, this.field_70181_x, dz / d * speed);
            }
            // When the target is more than 6 blocks higher, 0.4 is added to vertical motion,
            // capped at 1.0, and field_70143_R is reset to 0.
            if (this.field_70163_u + 6.0D < target.field_70163_u) {
                this.setTitanDeltaMovement(this.field_70159_w, Math.min(1.0D, this.field_70181_x + 0.4D), this.field_70179_y);
                this.field_70143_R = 0.0F;
            }
        }
    }

    private void updatePartPositions() {
        // Parts stay where they were created for the first five ticks of field_70173_aa.
        if (this.field_70173_aa <= 5) {
            return;
        }
        // Degrees to radians. The head sits 3 blocks out along the head yaw and the tailbase 4
        // blocks out on the opposite side along the body yaw, at 35%, 20% and 15% of
        // field_70131_O.
        float yaw = this.yBodyRot * 3.1415927F / 180.0F;
        float headYaw = this.yHeadRot * 3.1415927F / 180.0F;
        this.head.moveTo(this.field_70165_t - MathHelper.func_76126_a(headYaw) * 3.0F,
                this.field_70163_u + this.field_70131_O * 0.35F,
                this.field_70161_v + MathHelper.func_76134_b(headYaw) * 3.0F);
        this.body.moveTo(this.field_70165_t,
                this.field_70163_u + this.field_70131_O * 0.2F,
                this.field_70161_v);
        this.tailbase.moveTo(this.field_70165_t + MathHelper.func_76126_a(yaw) * 4.0D,
                this.field_70163_u + this.field_70131_O * 0.15F,
                this.field_70161_v - MathHelper.func_76134_b(yaw) * 4.0D);

        // Parts keep following the body, but stop hitting entities and breaking blocks when
        // func_70089_S is false or during animation 11.
        if (!this.func_70089_S() || this.getAnimationID() == 11) {
            return;
        }
        for (EntityTitanPart part : this.parts) {
            // The entity search box is the part's box grown by 1, while blocks are broken in the
            // part's own box.
            collideWithEntities(part, this.field_70170_p.func_72839_b(this, part.func_174813_aQ().func_186662_g(1.0D)));
            destroyBlocksInAABB(part.func_174813_aQ());
        }
    }

    /**
     * Runs the effects of the current attack animation at its key ticks.
     */
    public void animationTick() {
        int id = this.getAnimationID();
        int tick = this.getAnimationTick();

        if (id >= 1 && id <= 4) {
            if (tick == 8) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10.0F, 1.5F);
            }
            if (tick == 12 || tick == 20) {
                // Animations 2 and 3 reach 12 blocks ahead and the others 7; animation 3 hits at
                // 2.5 times base attack, the rest at 1.5, with two hits at ticks 12 and 20.
                hitForward(id == 2 || id == 3 ? 12.0D : 7.0D, id == 3 ? 2.5F : 1.5F);
            }
        } else if (id == 5) {
            if (tick == 4) {
                dashTowardTarget(2.4D);
            }
            // After the dash at tick 4, hits land on ticks 6, 9, 12, 15 and 18, five in all.
            if (tick >= 5 && tick <= 20 && tick % 3 == 0) {
                hitForward(14.0D, 2.0F);
            }
        } else if (id == 6) {
            if (tick == 20 || tick == 26 || tick == 32) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10.0F, 1.75F);
                hitArea(this.func_174813_aQ().func_72314_b(18.0D, 8.0D, 18.0D), 2.0F, 2.0D);
            }
        } else if (id == 7) {
            if (tick == 20) {
                thunderStrike();
            }
        } else if (id == 8) {
            if (tick == 32) {
                releaseEnderPearl();
            }
        } else if (id == 9) {
            // The laser fires on each of 35 ticks, 35 through 69, and fireLaser plays its sound
            // only on the first.
            if (tick >= 35 && tick <= 69) {
                fireLaser();
            }
        } else if (id == 10) {
            if (tick == 20) {
                createClones();
            }
        } else if (id == 11) {
            // Horizontal motion is zeroed on every tick of animation 11 while vertical motion is
            // kept.
            setTitanDeltaMovement(0.0D, this.field_70181_x, 0.0D);
            if (tick == 20) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 10.0F, 1.0F);
                shakeNearbyPlayerCameras(200.0D);
            }
        } else if (id == 12) {
            // Guarded by spawnMinionsReleased so the birth sound plays once per non-clone titan.
            if (!isClone() && !this.spawnMinionsReleased && tick >= 1) {
                this.spawnMinionsReleased = true;
                this.func_184185_a(TheTitansNeoSounds.TITAN_BIRTH.get(), 100.0F, 1.0F);
            }
        } else if (id == 14) {
            if (tick == 50) {
                this.func_184185_a(SoundEvents.field_187534_aX, 10.0F, 0.6F);
            }
            if (tick == 60) {
                blinkToTarget();
                EntityLivingBase target = this.func_70638_az();
                if (target != null) {
                    // Unlike hitArea, this hit uses func_111126_e of the attack attribute,
                    // doubled, and resets the target's field_70172_ad after the attack.
                    attackEntity(target, (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * 2.0F);
                    target.field_70172_ad = 0;
                }
            }
            if (tick == 61) {
                this.func_184185_a(SoundEvents.field_187534_aX, 10.0F, 0.6F);
            }
            // The closing slam at tick 140 covers the titan's box grown 28 by 16 by 28, at 4 times
            // base attack with a launch of 3.
            if (tick == 140) {
                this.func_184185_a(TheTitansNeoSounds.TITAN_FALL.get(), 10.0F, 1.0F);
                this.func_184185_a(TheTitansNeoSounds.TITAN_PRESS.get(), 10.0F, 1.0F);
                shakeNearbyPlayerCameras(200.0D);
                hitArea(this.func_174813_aQ().func_72314_b(28.0D, 16.0D, 28.0D), 4.0F, 3.0D);
            }
        }
    }

    private void finishAnimationWhenReady() {
        int id = this.getAnimationID();
        // Death animation 13 never ends here; it is kept up by tickTitanDeath until removal.
        if (id == 13) {
            return;
        }
        int length = getAnimationLength(id);
        if (this.getAnimationTick() >= length) {
            // Ending animation 11 also calls func_94061_f(false) before returning to idle.
            if (id == 11) {
                this.func_94061_f(false);
            }
            AnimationUtils.sendPacket(this, 0);
        }
    }

    /**
     * Tick counts at which finishAnimationWhenReady returns to 0; unlisted IDs fall back to 35.
     */
    private int getAnimationLength(int id) {
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
                return 30;
            case 5:
                return 22;
            case 6:
                return 58;
            case 7:
                return 70;
            case 8:
                return 70;
            case 9:
                return 80;
            case 10:
                return 33;
            case 11:
                return 500;
            case 12:
                // A clone's spawn animation ends after 2 ticks, so it starts fighting almost at
                // once, while a non-clone stays in it for 210.
                return isClone() ? 2 : 210;
            case 14:
                return 150;
            default:
                return 35;
        }
    }

    private void hitForward(double reach, float damageScale) {
        Vec3d look = this.func_70040_Z();
        // The box is the titan's own box grown 4 on every axis and shifted horizontally by look *
        // reach; look's y is ignored. Worked example: reach 12 with look (0, y, 1) moves it 12
        // along z.
        AxisAlignedBB box = this.func_174813_aQ()
                .func_72314_b(4.0D, 4.0D, 4.0D)
                .func_72317_d(look.field_72450_a * reach, 0.0D, look.field_72449_c * reach);
        hitArea(box, damageScale, 1.0D);
        destroyBlocksInAABB(box);
    }

    private void hitArea(AxisAlignedBB box, float damageScale, double launch) {
        // Damage is field_111264_e's func_111125_b value times the scale, so it follows the value
        // set in refreshAttributes.
        float amount = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b() * damageScale;
        List<Entity> entities = this.field_70170_p.func_72839_b(this, box);
        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase) || !canAttackEntity(entity)) {
                continue;
            }
            EntityLivingBase living = (EntityLivingBase)entity;
            // field_70172_ad is reset before each attack so repeated hits from the same animation
            // are not dropped.
            living.field_70172_ad = 0;
            attackEntity(living, amount);
            knockbackEntity(living, getKnockbackAmount());
            addTitanLaunchVelocity(living, launch);
        }
    }

    private void dashTowardTarget(double speed) {
        EntityLivingBase target = this.func_70638_az();
        // The aim is the normalised vector to the target, or the look vector with no target;
        // vertical speed is at least 0.2. Worked example: a level target straight ahead at speed
        // 2.4 gives (2.4, 0.2, 0).
        Vec3d look = target != null
                ? new Vec3d(target.field_70165_t - this.field_70165_t, target.field_70163_u - this.field_70163_u, target.field_70161_v - this.field_70161_v).func_72432_b()
                : this.func_70040_Z();
        this.setTitanDeltaMovement(look.field_72450_a * speed, Math.max(0.2D, look.field_72448_b * speed), look.field_72449_c * speed);
        this.func_184185_a(TheTitansNeoSounds.TITAN_SWING.get(), 10.0F, 2.0F);
    }

    private void thunderStrike() {
        EntityLivingBase target = this.func_70638_az();
        // With no target the strike lands 16 blocks along the look vector.
        Vec3d point = target == null ? this.func_174791_d().func_178787_e(this.func_70040_Z().func_186678_a(16.0D)) : target.func_174791_d();
        if (!this.field_70170_p.field_72995_K) {
            // The explosion and the bolt are created only on the server; the area hit covers a
            // 16-block cube centred on the point.
            this.field_70170_p.func_72876_a(this, point.field_72450_a, point.field_72448_b, point.field_72449_c, 2.0F, false);
            EntityColorLightningBolt bolt = new EntityColorLightningBolt(this.field_70170_p, 0.25F, 0.25F, 0.45F);
            bolt.func_70107_b(point.field_72450_a, point.field_72448_b, point.field_72449_c);
            this.field_70170_p.func_72838_d(bolt);
        }
        hitArea(new AxisAlignedBB(point.field_72450_a - 8.0D, point.field_72448_b - 8.0D, point.field_72449_c - 8.0D,
                point.field_72450_a + 8.0D, point.field_72448_b + 8.0D, point.field_72449_c + 8.0D), 2.0F, 2.0D);
    }

    private void releaseEnderPearl() {
        EntityLivingBase target = this.func_70638_az();
        EntityEnderPearlTitan pearl = new EntityEnderPearlTitan(this.field_70170_p, this);
        // The pearl starts at 55% of field_70131_O, the same height the laser uses.
        pearl.func_70107_b(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.55D, this.field_70161_v);
        double dx;
        double dy;
        double dz;
        if (target != null) {
            // Aim gets Gaussian spread with standard deviation 2 on x and z, and aims at the
            // target's y plus func_70047_e.
            dx = target.field_70165_t - this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D;
            dy = (target.field_70163_u + target.func_70047_e()) - pearl.field_70163_u;
            dz = target.field_70161_v - this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D;
        } else {
            Vec3d look = this.func_70040_Z();
            dx = look.field_72450_a;
            dy = look.field_72448_b;
            dz = look.field_72449_c;
        }
        pearl.shoot(dx, dy, dz, 1.8F, 1.0F);
        this.func_184185_a(SoundEvents.field_187595_bc, 10.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.4F);
        if (!this.field_70170_p.field_72995_K) {
            // The pearl is added to the world only on the server, while the sound plays on both
            // sides.
            this.field_70170_p.func_72838_d(pearl);
        }
    }

    private void fireLaser() {
        Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u + this.field_70131_O * 0.55D, this.field_70161_v);
        Vec3d look = this.func_70040_Z().func_72432_b();
        float amount = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b() * 0.45F;
        // 80 samples spaced 2 apart reach 160 blocks; particles every 4th sample (every 8 blocks)
        // and block breaking in a 3-block cube every 8th (every 16 blocks).
        for (int i = 1; i <= 80; i++) {
            Vec3d point = start.func_178787_e(look.func_186678_a(i * 2.0D));
            if (i % 4 == 0) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL, point.field_72450_a, point.field_72448_b, point.field_72449_c, 0.0D, 0.0D, 0.0D);
            }
            if (i % 8 == 0) {
                destroyBlocksInAABB(new AxisAlignedBB(point.field_72450_a - 1.5D, point.field_72448_b - 1.5D, point.field_72449_c - 1.5D,
                        point.field_72450_a + 1.5D, point.field_72448_b + 1.5D, point.field_72449_c + 1.5D));
            }
            // Each sample checks a 4-block cube, and neighbouring cubes overlap, so one entity can
            // be hit by several samples in one call.
            AxisAlignedBB box = new AxisAlignedBB(point.field_72450_a - 2.0D, point.field_72448_b - 2.0D, point.field_72449_c - 2.0D,
                    point.field_72450_a + 2.0D, point.field_72448_b + 2.0D, point.field_72449_c + 2.0D);
            List<Entity> entities = this.field_70170_p.func_72839_b(this, box);
            for (Entity entity : entities) {
                if (entity instanceof EntityLivingBase && canAttackEntity(entity)) {
                    EntityLivingBase livingEntity = (EntityLivingBase)entity;
                    // Player damage goes through TitanCombatBalance before it is applied; other
                    // victims take 0.45 times base attack unchanged.
                    float scaledAmount = livingEntity instanceof EntityPlayer
                            ? TitanCombatBalance.scaleTitanDamageToPlayer(this, (EntityPlayer)livingEntity, amount)
                            : amount;
                    livingEntity.func_70097_a(new DamageSourceTitanAttack(this), scaledAmount);
                    addTitanLaunchVelocity(livingEntity, 0.5D);
                }
            }
        }
        if (this.getAnimationTick() == 35) {
            this.func_184185_a(SoundEvents.field_187532_aV, 10.0F, 0.6F);
        }
    }

    private void createClones() {
        // Clones never make clones, and spawning happens only on the server.
        if (isClone() || this.field_70170_p.field_72995_K) {
            return;
        }
        this.clones.removeIf(clone -> clone == null || clone.field_70128_L);
        // Fills up to MAX_CLONES, so with one live clone only one more is made.
        while (this.clones.size() < MAX_CLONES) {
            EntityEndermiteTitan clone = new EntityEndermiteTitan(this.field_70170_p);
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
            // Each clone is placed on a ring 8 to 16 blocks out at a random angle, at the master's
            // height.
            double distance = 8.0D + this.field_70146_Z.nextDouble() * 8.0D;
            clone.func_70107_b(this.field_70165_t + Math.cos(angle) * distance, this.field_70163_u,
                    this.field_70161_v + Math.sin(angle) * distance);
            clone.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
            // setClone runs first so refreshAttributes applies the clone scale before func_70606_j
            // is given func_110138_aP().
            clone.setClone(true);
            clone.setFriendly(isFriendly());
            clone.setBaby(isBaby());
            clone.setMasterUUID(this.func_110124_au());
            clone.func_70606_j(clone.func_110138_aP());
            // The clone starts on the master's target; from then on updateCloneState keeps it in
            // sync.
            clone.func_70624_b(this.func_70638_az());
            AnimationUtils.sendPacket(clone, 12);
            this.field_70170_p.func_72838_d(clone);
            this.clones.add(clone);
        }
    }

    private void removeAllClones() {
        for (EntityEndermiteTitan clone : this.clones) {
            if (clone != null && !clone.field_70128_L) {
                // Called on every death tick; after the first call the list is empty, so later
                // calls do nothing.
                clone.func_70106_y();
            }
        }
        this.clones.clear();
    }

    private void blinkToTarget() {
        EntityLivingBase target = this.func_70638_az();
        if (target == null) {
            return;
        }
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
        // The titan lands at field_70130_N + 4 from the target at a random angle and at the
        // target's height, with 4 as the lowest distance.
        double distance = Math.max(4.0D, target.field_70130_N + 4.0D);
        this.func_70634_a(target.field_70165_t + Math.cos(angle) * distance, target.field_70163_u,
                target.field_70161_v + Math.sin(angle) * distance);
        // Faces the target right after the teleport so the strike at tick 60 is aimed at it.
        this.func_70625_a(target, 180.0F, 90.0F);
        this.func_184185_a(SoundEvents.field_187534_aX, 10.0F, 0.6F);
    }

    // Its minions come from summonEndermiteMinions alone, under its own rules.
    @Override
    public void summomMinions() {
    }

    /**
     * Collects the minion types that are below their per-type cap nearby,
     * selects one at random, and spawns the matching number.
     */
    private void summonEndermiteMinions() {
        if (!canSpawnMinion()) {
            return;
        }
        // The search box is the titan's box grown by 70 on every axis.
        final float range = 70.0F;

        ArrayList<EnumMinionType> available = new ArrayList<>();

        // Each check only decides eligibility; a chosen type then gets its full batch, so 4 nearby
        // loyalists plus 15 new ones makes 19.
        if (getEndermiteMinionQuantity(range, EnumMinionType.LOYALIST) < 5) {
            available.add(EnumMinionType.LOYALIST);
        }

        if (getEndermiteMinionQuantity(range, EnumMinionType.PRIEST) < 5) {
            available.add(EnumMinionType.PRIEST);
        }

        if (getEndermiteMinionQuantity(range, EnumMinionType.ZEALOT) < 5) {
            available.add(EnumMinionType.ZEALOT);
        }

        if (getEndermiteMinionQuantity(range, EnumMinionType.BISHOP) < 5) {
            available.add(EnumMinionType.BISHOP);
        }

        if (available.isEmpty()) {
            return;
        }

        EnumMinionType selected = available.get(this.field_70146_Z.nextInt(available.size()));
        // Priests spawn 30 at a time and every other type 15; the spread is twice field_70130_N.
        int maxspawn = selected == EnumMinionType.PRIEST ? 30 : 15;

        spawnEndermiteMinions(selected, maxspawn, this.field_70130_N * 2.0F);
    }

    private void spawnEndermiteMinions(EnumMinionType type, int count, float spread) {
        // Repeats the PEACEFUL check from tick(), and adds a client-side check, for callers other
        // than tick().
        if (this.field_70170_p.field_72995_K || this.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            return;
        }
        this.func_184185_a(TheTitansNeoSounds.TITAN_SUMMON_MINION.get(), 50.0F, 1.0F);
        for (int i = 0; i < count; i++) {
            EntityEndermiteMinion minion = new EntityEndermiteMinion(this.field_70170_p);
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
            // Distance is uniform from 0 to spread, so minions cluster towards the centre; each
            // one starts 1 block above the titan.
            double distance = this.field_70146_Z.nextDouble() * spread;
            minion.func_70107_b(this.field_70165_t + Math.cos(angle) * distance, this.field_70163_u + 1.0D,
                    this.field_70161_v + Math.sin(angle) * distance);
            minion.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
            minion.setMinionType(type.getId());
            minion.func_70606_j(minion.func_110138_aP());
            minion.setMaster(this);
            this.field_70170_p.func_72838_d(minion);
            // Called after the minion is in the world, so it sets the master again and adds the
            // potion effect.
            finalizeMinionSummon(minion, type);
        }
    }

    /**
     * Counts all EntityEndermiteMinions of the given type within the AABB around this titan.
     */
    public int getEndermiteMinionQuantity(float range, EnumMinionType type) {
        int count = 0;
        // Counting happens inside the grown box, a cuboid rather than a sphere, and only minions
        // whose getMinionType matches are counted.
        for (EntityEndermiteMinion minion : this.field_70170_p.func_72872_a(EntityEndermiteMinion.class, this.func_174813_aQ().func_186662_g(range))) {
            if (minion.getMinionType() == type) {
                count++;
            }
        }
        return count;
    }
}
