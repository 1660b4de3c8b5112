// Stand-in for the host (1.17+ Entity): the same entity under 1.17+ names; keeps the world twins equal.
package net.minecraft.world.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity extends net.minecraft.entity.Entity {
    public Level f_19853_;
    public Level level;
    public int f_19797_;
    private final EntityType<?> type;

    public Entity(EntityType<?> type, Level level) {
        super(level);
        this.type = type;
        this.f_19853_ = this.level = level;
    }

    /** A 1.12 constructor: the type is the one registered for this class, if any. */
    public Entity(World world) {
        super(world);
        this.type = EntityType.byClass(getClass());
        this.f_19853_ = this.level = (Level) world;
    }

    @Override public void func_70071_h_() { m_8119_(); }
    public void m_8119_() { tick(); }
    public void tick() {
        super.func_70071_h_();
        f_19797_ = field_70173_aa;
        field_70169_q = field_70165_t; field_70167_r = field_70163_u; field_70166_s = field_70161_v;
        if (fireTicks > 0) fireTicks--;
    }

    public void setLevel(Level level) { this.field_70170_p = this.f_19853_ = this.level = level; }
    public Level level() { return f_19853_; }
    public EntityType<?> m_6095_() { return type; }
    public EntityType<?> getType() { return type; }
    public double m_20185_() { return field_70165_t; }
    public double m_20186_() { return field_70163_u; }
    public double m_20189_() { return field_70161_v; }
    public double getX() { return field_70165_t; }
    public double getY() { return field_70163_u; }
    public double getZ() { return field_70161_v; }
    public Vec3 m_20182_() { return new Vec3(field_70165_t, field_70163_u, field_70161_v); }
    public Vec3 position() { return m_20182_(); }
    public BlockPos m_20183_() { return new net.minecraft.core.BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    public void m_6034_(double x, double y, double z) { func_70107_b(x, y, z); }
    public void moveTo(double x, double y, double z, float yaw, float pitch) { func_70012_b(x, y, z, yaw, pitch); }
    public AABB m_20191_() { return AABB.of(func_174813_aQ()); }
    public AABB getBoundingBox() { return m_20191_(); }
    public Vec3 m_20184_() { return new Vec3(field_70159_w, field_70181_x, field_70179_y); }
    public float m_146908_() { return field_70177_z; }
    public void m_146922_(float yaw) { field_70177_z = yaw; }
    public float getYRot() { return field_70177_z; }
    public void setYRot(float yaw) { field_70177_z = yaw; }
    public float m_146909_() { return field_70125_A; }
    public void m_146926_(float pitch) { field_70125_A = pitch; }
    public boolean m_6084_() { return func_70089_S(); }
    public boolean isAlive() { return func_70089_S(); }
    public boolean m_213877_() { return field_70128_L; }
    public void m_146870_() { func_70106_y(); }
    public void discard() { func_70106_y(); }
    public int m_19879_() { return func_145782_y(); }
    public int getId() { return func_145782_y(); }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return hurt(source, amount); }
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    @Override public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        return m_6469_(net.minecraft.world.damagesource.DamageSource.of(source), amount);
    }
}
