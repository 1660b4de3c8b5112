// Stand-in for the host (1.17+ Entity): the same entity under 1.17+ names; its type and size, the hooks chained
// from the 1.12 names, and the twin fields kept equal.
package net.minecraft.world.entity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.network.chat.Component;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity extends net.minecraft.entity.Entity {
    public enum RemovalReason { KILLED, DISCARDED }
    public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }

    public Level f_19853_;
    public Level level;
    public final RandomSource f_19796_;
    public int f_19797_;
    public int f_19802_;
    public boolean f_19811_;
    public boolean f_19812_, hasImpulse;
    public boolean f_19862_;
    private EntityType<?> type;
    /**
     * Custom name and its visibility are plain fields here, where the game keeps both in synced
     * entity data.
     */
    private Component customName;
    private boolean customNameVisible;
    private int twinInvulnerableTime;
    private boolean twinImpulse, twinCollision;
    private int tickDepth, hurtDepth;
    /** The later name (1: m_6469_, 2: hurt) at which a damage call entered the chain from outside, or 0. */
    private int hurtEntry;

    public Entity(EntityType<?> type, World level) {
        super(level);
        this.f_19796_ = (RandomSource) field_70146_Z;
        setType(type);
        this.f_19853_ = this.level = field_70170_p;
    }

    /** A 1.12 constructor: the type is the one being made by EntityType.create, else the one registered for the class. */
    public Entity(World world) {
        super(world);
        this.f_19796_ = (RandomSource) field_70146_Z;
        setType(madeAs != null ? madeAs : EntityType.byClass(getClass()));
        this.f_19853_ = this.level = field_70170_p;
    }

    @Override protected java.util.Random newRandom() { return (java.util.Random) RandomSource.m_216327_(); }

    void setType(EntityType<?> type) {
        this.type = type;
        if (type != null && type != madeAs) func_70105_a(type.getDimensions().width(), type.getDimensions().height());
    }

    @Override protected void func_70088_a() { m_8097_(); }
    protected void m_8097_() { }
    public SynchedEntityData m_20088_() { return f_19804_; }

    /**
     * The tick chain: the server calls func_70071_h_, which runs m_8119_ and tick; the last holds the host's tick.
     * Called again from inside the chain (an override of a later name calling super.func_70071_h_), it goes
     * straight to the host's tick, so every override runs once.
     */
    @Override public void func_70071_h_() {
        if (tickDepth > 0) { hostTick(); return; }
        tickDepth++;
        try { m_8119_(); } finally { tickDepth--; }
        rideVehicle();
    }
    public void m_8119_() { tick(); }
    public void tick() { hostTick(); }
    /** The host's own tick at this level, below every name the mod can override. */
    protected void hostTick() {
        syncTwins();
        super.func_70030_z();
        syncTwins();
    }

    /**
     * Fields the mod writes under more than one name hold one value: whichever name changed since the last
     * sync wins and is copied to the others.
     */
    public void syncTwins() {
        f_19797_ = field_70173_aa;
        if (field_70170_p != f_19853_) f_19853_ = level = field_70170_p;
        int invul = field_70172_ad != twinInvulnerableTime ? field_70172_ad : f_19802_;
        field_70172_ad = f_19802_ = twinInvulnerableTime = invul;
        boolean impulse = field_70133_I != twinImpulse ? field_70133_I : f_19812_ != twinImpulse ? f_19812_ : hasImpulse;
        field_70133_I = f_19812_ = hasImpulse = twinImpulse = impulse;
        boolean collision = field_70123_F != twinCollision ? field_70123_F : f_19862_;
        field_70123_F = f_19862_ = twinCollision = collision;
    }

    public void setLevel(Level level) { this.field_70170_p = this.f_19853_ = this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public EntityType<?> getType() { return type; }
    public RandomSource getRandom() { return f_19796_; }

    public double m_20185_() { return field_70165_t; }
    public double m_20186_() { return field_70163_u; }
    public double m_20189_() { return field_70161_v; }
    public double m_20227_(double heightFraction) { return field_70163_u + field_70131_O * heightFraction; }
    public double m_20188_() { return field_70163_u + m_20192_(); }
    public float m_20192_() { return func_70047_e(); }
    public Vec3 m_20182_() { return new Vec3(field_70165_t, field_70163_u, field_70161_v); }
    public net.minecraft.core.BlockPos m_20183_() { return new net.minecraft.core.BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    public void m_6034_(double x, double y, double z) { func_70107_b(x, y, z); }
    public void m_20343_(double x, double y, double z) { func_70107_b(x, y, z); }
    public void m_20359_(net.minecraft.entity.Entity other) { func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A); }

    public AABB m_20191_() { return AABB.of(func_174813_aQ()); }
    public AABB getBoundingBox() { return m_20191_(); }
    public float m_20205_() { return field_70130_N; }
    public float m_20206_() { return field_70131_O; }
    protected EntityDimensions getDefaultDimensions(Pose pose) { return type != null ? type.getDimensions() : EntityDimensions.scalable(field_70130_N, field_70131_O); }
    public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose); }
    private Float eyeHeight;
    public void refreshDimensions() {
        EntityDimensions d = getDimensions(Pose.STANDING);
        func_70105_a(d.width(), d.height());
        eyeHeight = d.eyeHeight();
    }
    @Override public float func_70047_e() { return eyeHeight != null ? eyeHeight : super.func_70047_e(); }

    public Vec3d getDeltaMovement() { return m_20184_(); }
    public Vec3 m_20184_() { return new Vec3(field_70159_w, field_70181_x, field_70179_y); }
    public void setDeltaMovement(Vec3d motion) { setDeltaMovement(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c); }
    public void setDeltaMovement(double x, double y, double z) { field_70159_w = x; field_70181_x = y; field_70179_y = z; }
    public void m_20334_(double x, double y, double z) { setDeltaMovement(x, y, z); }
    public void m_5997_(double x, double y, double z) { func_70024_g(x, y, z); }
    public void m_19920_(float friction, Vec3 input) { moveRelative(friction, input); }
    public void moveRelative(float friction, Vec3d input) { func_191958_b((float) input.field_72450_a, (float) input.field_72448_b, (float) input.field_72449_c, friction); }
    public void m_6478_(MoverType type, Vec3 movement) { func_70091_d(net.minecraft.entity.MoverType.valueOf(type.name()), movement.field_72450_a, movement.field_72448_b, movement.field_72449_c); }
    /**
     * partialTicks is ignored and the current look vector is returned; the game blends last tick's
     * and this tick's rotation when partialTicks is other than 1.
     */
    public Vec3 m_20252_(float partialTicks) { return (Vec3) func_70040_Z(); }

    public float m_146908_() { return getYRot(); }
    public void m_146922_(float yaw) { setYRot(yaw); }
    public float getYRot() { return field_70177_z; }
    public void setYRot(float yaw) { field_70177_z = yaw; }
    public float m_146909_() { return getXRot(); }
    public void m_146926_(float pitch) { setXRot(pitch); }
    public float getXRot() { return field_70125_A; }
    public void setXRot(float pitch) { field_70125_A = pitch; }

    public boolean m_20096_() { return onGround(); }
    public boolean isOnGround() { return onGround(); }
    public boolean onGround() { return field_70122_E; }
    public void m_6853_(boolean onGround) { setOnGround(onGround); }
    public void setOnGround(boolean onGround) { field_70122_E = onGround; }
    public boolean isAlive() { return func_70089_S(); }
    public boolean m_6084_() { return isAlive(); }

    public double m_20280_(net.minecraft.entity.Entity o) { return func_70068_e(o); }
    public double m_20275_(double x, double y, double z) { return func_70092_e(x, y, z); }
    public float m_20270_(net.minecraft.entity.Entity o) { return distanceTo(o); }
    public float distanceTo(net.minecraft.entity.Entity o) { return func_70032_d(o); }

    public boolean m_20147_() { return isInvulnerable(); }
    public boolean isInvulnerable() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_20067_() { return isSilent(); }
    public boolean isSilent() { return func_174814_R(); }
    public boolean m_20145_() { return func_82150_aj(); }
    public boolean m_5825_() { return fireImmune(); }
    public boolean m_6060_() { return func_70027_ad(); }
    public void setSecondsOnFire(int seconds) { func_70015_d(seconds); }
    public void m_7311_(int ticks) { fireTicks = ticks; }

    public boolean m_8077_() { return hasCustomName(); }
    public boolean hasCustomName() { return customName != null; }
    public Component m_7770_() { return getCustomName(); }
    public Component getCustomName() { return customName; }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    /** The custom name, else the type's translation key (there are no translations here). */
    public Component getName() { return m_7755_(); }
    public Component m_7755_() { return customName != null ? customName : new TextComponentTranslation(type != null ? type.m_20675_() : "entity." + getClass().getSimpleName()); }
    @Override public String func_70005_c_() { return m_7755_().func_150260_c(); }

    public int m_19879_() { return getId(); }
    public int getId() { return func_145782_y(); }

    /**
     * The reason is ignored: kill and discard both only mark the entity dead, while the game
     * records which reason removed it.
     */
    public void m_142687_(RemovalReason reason) { func_70106_y(); }
    public boolean m_213877_() { return field_70128_L; }
    public void m_146870_() { discard(); }
    public void discard() { m_142687_(RemovalReason.DISCARDED); }
    /** The kill command: 1.12 onKillCommand, chained on to its 1.17+ names. */
    @Override public void func_174812_G() { m_6074_(); }
    public void m_6074_() { kill(); }
    public void kill() { m_142687_(RemovalReason.KILLED); }

    public boolean m_20159_() { return func_184218_aH(); }
    public Entity m_20202_() { return getVehicle(); }
    public Entity getVehicle() { return (Entity) func_184187_bx(); }
    public Entity m_146895_() { return getFirstPassenger(); }
    public Entity getFirstPassenger() { return func_184188_bt().isEmpty() ? null : (Entity) func_184188_bt().get(0); }
    public void m_8127_() { func_184210_p(); }
    public boolean m_20329_(net.minecraft.entity.Entity vehicle) { return func_184220_m(vehicle); }
    /**
     * The force flag is ignored, so this rides exactly as m_20329_ does; in the game, force skips
     * the checks on whether this entity may ride and the vehicle may take it.
     */
    public boolean m_7998_(net.minecraft.entity.Entity vehicle, boolean force) { return func_184220_m(vehicle); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { func_184185_a(sound, volume, pitch); }
    public ItemEntity m_20000_(ItemLike item, int count) { return (ItemEntity) func_145779_a(item.m_5456_(), count); }
    public ItemEntity m_5552_(net.minecraft.item.ItemStack stack, float offsetY) { return (ItemEntity) func_70099_a(stack, offsetY); }

    @Override public void func_180430_e(float distance, float multiplier) {
        m_142535_(distance, multiplier, (net.minecraft.world.damagesource.DamageSource) net.minecraft.util.DamageSource.field_76379_h);
    }
    public boolean m_142535_(float distance, float multiplier, net.minecraft.world.damagesource.DamageSource source) { return causeFallDamage(distance, multiplier, source); }
    /**
     * Does nothing and returns false, whereas the game's base entity passes the fall on to each of
     * its passengers; a 1.12 fall reaches here through func_180430_e with the fall damage source.
     */
    public boolean causeFallDamage(float distance, float multiplier, net.minecraft.util.DamageSource source) { return false; }
    @Override protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) { m_7840_(y, onGround, (BlockState) state, modern(pos)); }
    protected void m_7840_(double y, boolean onGround, BlockState state, net.minecraft.core.BlockPos pos) { super.func_184231_a(y, onGround, state, pos); }
    @Override protected void func_180429_a(BlockPos pos, net.minecraft.block.Block block) { m_7355_(modern(pos), (BlockState) block.func_176223_P()); }
    protected void m_7355_(net.minecraft.core.BlockPos pos, BlockState state) { playStepSound(pos, state); }
    /**
     * Empty, so step sounds come only from overrides, unlike the game, which plays the stepped-on
     * block's step sound.
     */
    protected void playStepSound(BlockPos pos, IBlockState state) { }
    private static net.minecraft.core.BlockPos modern(BlockPos pos) { return pos instanceof net.minecraft.core.BlockPos p ? p : new net.minecraft.core.BlockPos(pos.getX(), pos.getY(), pos.getZ()); }
    protected MovementEmission m_142319_() { return MovementEmission.ALL; }
    @Override protected boolean func_70041_e_() { return m_142319_() != MovementEmission.NONE; }
    /** Far entities are not drawn: the limit is 64 times the box's mean edge. */
    public boolean m_6783_(double distanceSq) {
        double d = (field_70130_N * 2.0D + field_70131_O) / 3.0D * 64.0D;
        return distanceSq < d * d;
    }

    /**
     * The damage chain, entered the same way as the tick chain. A call from outside under a later name
     * (an item calling hurt) goes round from func_70097_a too, past the name it came in by, whose override
     * has run already, so every override runs once.
     */
    @Override public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        if (hurtDepth > 0) return hostHurt(source, amount);
        hurtDepth++;
        try { return hurtEntry == 1 ? hurt(source, amount) : m_6469_(net.minecraft.world.damagesource.DamageSource.of(source), amount); } finally { hurtDepth--; }
    }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (hurtDepth == 0) return enterHurt(1, source, amount);
        hurtDepth++;
        try { return hurtEntry == 2 ? hostHurt(source, amount) : hurt(source, amount); } finally { hurtDepth--; }
    }
    public boolean hurt(net.minecraft.util.DamageSource source, float amount) {
        return hurtDepth == 0 ? enterHurt(2, source, amount) : hostHurt(source, amount);
    }
    private boolean enterHurt(int entry, net.minecraft.util.DamageSource source, float amount) {
        hurtEntry = entry;
        try { return func_70097_a(source, amount); } finally { hurtEntry = 0; }
    }
    /** The host's own damage handling at this level. */
    protected boolean hostHurt(net.minecraft.util.DamageSource source, float amount) { return super.func_70097_a(source, amount); }

    @Override protected void func_70037_a(NBTTagCompound tag) { m_7378_((CompoundTag) tag); }
    public void m_7378_(CompoundTag tag) { }
    @Override protected void func_70014_b(NBTTagCompound tag) { m_7380_((CompoundTag) tag); }
    public void m_7380_(CompoundTag tag) { }
}
