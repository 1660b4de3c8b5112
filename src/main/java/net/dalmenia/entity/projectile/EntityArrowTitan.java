/*
 * Defines an arrow whose entity hits, when m_37282_() is an EntityTitan and the target is living,
 * deal a fixed 6000 through the titan, break nearby blocks and explode, while its block hits
 * explode without calling super. Each tick after super's flight it also runs every entity
 * overlapping its box through the same m_5603_ filter and m_5790_ handler.
 */
package net.dalmenia.entity.projectile;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntityArrowTitan extends Arrow
{
    /**
     * Strength used by doKnockback; zero or below disables the push.
     */
    private int knockback;

    public EntityArrowTitan(EntityType<? extends EntityArrowTitan> entityType, Level level)
    {
        super(entityType, level);
    }

    public EntityArrowTitan(Level level)
    {
        this(TheTitansNeoEntities.ARROW_TITAN.get(), level);
    }

    public int m_150123_()
    {
        return knockback;
    }

    public void m_36735_(int knockback)
    {
        this.knockback = knockback;
    }

    @Override
    public void m_7378_(CompoundTag tag) {}

    @Override
    public void m_7380_(CompoundTag tag) {}

    @Override
    protected boolean m_5603_(Entity entity)
    {
        // Excludes the entity returned by m_37282_(), which also keeps the tick sweep from
        // striking it; a null result skips this check.
        if (this.m_37282_() != null && entity == this.m_37282_())
        {
            return false;
        }
        return super.m_5603_(entity);
    }

    protected void doKnockback(LivingEntity livingEntity, DamageSource damageSource)
    {
        if (this.knockback > 0)
        {
            // Resistance cuts the push linearly and is clamped at zero: a value of 0.5 with
            // knockback 2 gives a horizontal length of 2 × 0.6 × 0.5 = 0.6.
            double resistanceFactor = (double)Math.max(0.0D, 1.0D - livingEntity.m_21133_(Attributes.f_22278_));
            Vec3 vec3 = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_().m_82490_((double)this.knockback * 0.6D * resistanceFactor);

            // An arrow moving straight up or down has no horizontal direction, leaving a zero
            // vector, so no push is applied.
            if (vec3.m_82556_() > 0.0D)
            {
                livingEntity.m_5997_(vec3.f_82479_, 0.1D, vec3.f_82481_);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result)
    {
        Entity entity = result.m_82443_();
        // Only a titan-owned arrow striking a living entity gets these effects; any other hit goes
        // to super alone.
        if (entity instanceof LivingEntity && m_37282_() instanceof EntityTitan)
        {
            LivingEntity livingEntity = (LivingEntity) entity;
            EntityTitan titan = (EntityTitan) this.m_37282_();
            float amount = 6000.0F;
            this.m_5496_(TheTitansNeoSounds.SLASH_FLESH.get(), 2.0F, 1.5F);
            titan.attackEntity(livingEntity, amount);
            // Blocks within 5 of the arrow's box on each axis are broken before the explosion.
            titan.destroyBlocksInAABB(this.m_20191_().m_82377_(5, 5, 5));
            // Explosion and removal happen only when m_5776_() is false; super still runs
            // afterwards for every hit.
            if (!this.f_19853_.m_5776_())
            {
                this.f_19853_.m_46518_(titan, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10.0F, false, Explosion.BlockInteraction.DESTROY);
                this.m_146870_();
            }
        }
        super.m_5790_(result);
    }

    @Override
    protected void m_8060_(BlockHitResult result)
    {
        if (!this.f_19853_.m_5776_())
        {
            // Uses the arrow itself as explosion source when m_37282_() is null; super is not
            // called, so block hits end here.
            this.f_19853_.m_46518_(this.m_37282_() != null ? this.m_37282_() : this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10.0F, false, Explosion.BlockInteraction.DESTROY);
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Also hit every entity overlapping the bounding box
        List<Entity> entities = this.f_19853_.m_45933_(this, this.m_20191_());
        for (Entity entity : entities)
        {
            // A hit that removed the arrow, here or in super's flight, ends the scan: it strikes once.
            if (this.m_213877_())
            {
                break;
            }
            if (m_5603_(entity))
            {
                m_5790_(new EntityHitResult(entity));
            }
        }
    }
}
