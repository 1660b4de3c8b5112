// Stand-in for the host (1.12 EntityLiving): a mob with goal and target selectors (one object each under all names),
// move and look helpers, straight-line navigation, senses, the attack target and the 1.12 names of the mob hooks.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;

public abstract class EntityLiving extends LivingEntity {
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    public GoalSelector f_21345_, goalSelector;
    public GoalSelector f_21346_, targetSelector;
    public MoveControl f_21342_;
    protected LookControl lookControl;
    protected PathNavigateGround navigation;
    protected EntitySenses senses;
    public int field_70728_aV;
    protected boolean persistenceRequired, noAi;
    private LivingEntity target;
    public int f_21364_;
    private int twinXp;

    protected EntityLiving(EntityType<? extends EntityLiving> type, World level) { super(type, level); initMob(); }
    protected EntityLiving(World world) { super(world); initMob(); }

    private void initMob() {
        field_70714_bg = f_21345_ = goalSelector = new GoalSelector();
        field_70715_bh = f_21346_ = targetSelector = new GoalSelector();
        f_21342_ = new MoveControl(this);
        lookControl = new LookControl(this);
        navigation = new PathNavigateGround(this, field_70170_p);
        senses = new EntitySenses(this);
        if (field_70170_p != null && !field_70170_p.field_72995_K) func_184651_r();
    }

    /** Every mob follows its targets within the follow range. */
    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        if (func_110148_a(SharedMonsterAttributes.field_111265_b) == null) func_110140_aT(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    /** 1.12 processInitialInteract of a mob: its processInteract, chained on to mobInteract, where a mob takes a player's right-click. */
    @Override public boolean func_184230_a(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) { return func_184645_a(player, hand); }
    /**
     * The game's mob first lets a player tie or untie a lead before this hook; here every
     * right-click goes straight to mobInteract.
     */
    protected boolean func_184645_a(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) { return mobInteract(player, hand) == net.minecraft.util.EnumActionResult.SUCCESS; }
    public net.minecraft.util.EnumActionResult mobInteract(net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand) { return net.minecraft.util.EnumActionResult.PASS; }

    /** 1.12 initEntityAI: chained on to registerGoals. */
    protected void func_184651_r() { m_8099_(); }
    protected void m_8099_() { registerGoals(); }
    protected void registerGoals() { }

    public EntityLivingBase func_70638_az() { return m_5448_(); }
    public LivingEntity m_5448_() { return getTarget(); }
    public LivingEntity getTarget() { return target; }
    public void func_70624_b(EntityLivingBase target) { m_6710_((LivingEntity) target); }
    public void m_6710_(LivingEntity target) { setTarget(target); }
    public void setTarget(LivingEntity target) { this.target = target; }

    public EntityMoveHelper func_70605_aq() { return f_21342_; }
    public EntityLookHelper func_70671_ap() { return lookControl; }
    public PathNavigate func_70661_as() { return navigation; }
    public EntitySenses func_70635_at() { return senses; }
    public int func_70646_bf() { return 40; }

    /** Turns the yaw and pitch towards the entity's eyes by at most the given steps. */
    public void func_70625_a(Entity target, float maxYaw, float maxPitch) {
        double dx = target.field_70165_t - field_70165_t, dz = target.field_70161_v - field_70161_v;
        double dy = target instanceof EntityLivingBase ? target.field_70163_u + target.func_70047_e() - (field_70163_u + func_70047_e())
                : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D - (field_70163_u + func_70047_e());
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
        field_70125_A = turn(field_70125_A, pitch, maxPitch);
        field_70177_z = turn(field_70177_z, yaw, maxYaw);
    }
    protected static float turn(float from, float to, float maxStep) {
        float diff = net.minecraft.util.math.MathHelper.func_76142_g(to - from);
        return from + Math.max(-maxStep, Math.min(maxStep, diff));
    }

    @Override public void syncTwins() {
        super.syncTwins();
        int xp = field_70728_aV != twinXp ? field_70728_aV : f_21364_;
        field_70728_aV = f_21364_ = twinXp = xp;
    }

    /** Walking speed also drives the mob forward, as the move helper sets it. */
    @Override public void setSpeed(float speed) {
        super.setSpeed(speed);
        field_191988_bg = speed;
    }

    /** The mob's AI: target and goal selectors, navigation, then the move and look helpers and the jump. */
    @Override protected void serverAiStep() {
        if (noAi) return;
        syncTwins();
        // Before the selectors the game's 1.12 mob also counts idle time, may despawn and clears
        // the senses' cache; this stub does none of these.
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        navigation.func_75501_e();
        setJumping(false);
        f_21342_.func_75641_c();
        lookControl.func_75649_a();
        syncTwins();
    }

    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }

    public void m_21391_(Entity target, float maxYaw, float maxPitch) { lookAt(target, maxYaw, maxPitch); }
    public void lookAt(Entity target, float maxYaw, float maxPitch) { func_70625_a(target, maxYaw, maxPitch); }
    public int m_21529_() { return getHeadRotSpeed(); }
    /**
     * The game's 1.17+ mob gives 10 here by default; this stub hands back the 1.12 vertical face
     * speed, 40.
     */
    public int getHeadRotSpeed() { return func_70646_bf(); }

    public void func_110163_bv() { persistenceRequired = true; }
    public void m_21530_() { func_110163_bv(); }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21557_(boolean noAi) { func_94061_f(noAi); }
    public boolean m_21525_() { return noAi; }
    public void m_6863_(boolean baby) { setBaby(baby); }
    /** A plain mob has no baby form. */
    public void setBaby(boolean baby) { }
    /** Only clients draw a mob as aggressive; this host has none. */
    public void setAggressive(boolean aggressive) { }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return finalizeSpawn((World) level, difficulty, reason, data, tag);
    }
    public SpawnGroupData finalizeSpawn(World level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, NBTTagCompound tag) {
        // The game's onInitialSpawn also adds a random follow-range bonus and makes about one mob
        // in twenty left-handed; this stub's does neither.
        return (SpawnGroupData) func_180482_a(difficulty, data);
    }
    /** Mobs here never pick items up, so the permission is not kept. */
    public void func_98053_h(boolean canPickUpLoot) { }
    public void func_94061_f(boolean noAi) { this.noAi = noAi; }

    /**
     * The game adds one to three points for each worn or held item whose drop chance is at most 1;
     * here only the base value counts.
     */
    @Override protected int func_70693_a(net.minecraft.entity.player.EntityPlayer player) { return field_70728_aV; }

    /** 1.12 onInitialSpawn: the plain mob keeps the group data it was given. */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) { return data; }

    protected SoundEvent func_184639_G() { return m_7515_(); }
    protected SoundEvent m_7515_() { return null; }
}
