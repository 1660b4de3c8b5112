// Stand-in for the host (1.17+ EntityHitResult): a trace that hit an entity (read back as a 1.17+ entity).
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public EntityHitResult(net.minecraft.entity.Entity entity, Vec3 location) { super(entity, location); }
    public EntityHitResult(net.minecraft.entity.Entity entity) { this(entity, new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)); }

    public Entity m_82443_() { return (Entity) field_72308_g; }
    public Entity getEntity() { return m_82443_(); }
}
