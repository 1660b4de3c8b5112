/*
 * Turns the titan's look toward a chosen entity for a limited time. func_75250_a picks the
 * candidate: the titan's func_70638_az() result if there is one, otherwise the nearest player from
 * the world query, otherwise the closest living entity of lookAtType in the titan's box grown by
 * lookDistance. func_75249_e sets the countdown and func_75246_d aims and counts down.
 * func_75253_b keeps going while the target lives, stays within lookDistance and time remains, and
 * func_75251_c clears lookAt.
 */
package net.dalmenia.entity.ai;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.dalmenia.entity.titan.EntityTitan;

public class EntityAITitanWatchClosest extends EntityAIBase {
    public static final float DEFAULT_PROBABILITY = 0.02F;
    protected final EntityTitan titan;
    @Nullable
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final float probability;
    private final boolean onlyHorizontal;
    protected final Class<? extends EntityLivingBase> lookAtType;

    public EntityAITitanWatchClosest(EntityTitan titan, Class<? extends EntityLivingBase> lookAtType, float lookDistance) {
        this(titan, lookAtType, lookDistance, 0.05F);
    }

    public EntityAITitanWatchClosest(EntityTitan titan, Class<? extends EntityLivingBase> lookAtType, float lookDistance, float probability) {
        this(titan, lookAtType, lookDistance, probability, false);
    }

    public EntityAITitanWatchClosest(EntityTitan titan, Class<? extends EntityLivingBase> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
        this.titan = titan;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        this.onlyHorizontal = onlyHorizontal;
        func_75248_a(2);
    }

    @Override
    public boolean func_75250_a() {
        // The random roll comes first, so at probability 0.05 the entity search below runs on only
        // about one call in twenty.
        if (titan.func_70681_au().nextFloat() >= probability) {
            return false;
        }

        if (titan.func_70638_az() != null) {
            lookAt = titan.func_70638_az();
        } else if (lookAtType == EntityPlayer.class) {
            lookAt = titan.field_70170_p.func_72890_a(titan, lookDistance);
        } else {
            List<? extends EntityLivingBase> entities = titan.field_70170_p.func_72872_a(lookAtType, titan.func_174813_aQ().func_72314_b(lookDistance, lookDistance, lookDistance));
            lookAt = findClosest(entities);
        }

        // When func_70638_az() is non-null, lookAt is still assigned, but the result is false.
        return !titan.getWaiting() && titan.getAnimationID() != 13 && titan.func_70638_az() == null && lookAt != null;
    }

    /**
     * Scans the list once, skipping the titan itself and any entity whose func_70089_S() is false,
     * and keeps the smallest squared distance; a tie keeps the earlier entry, and an empty or
     * fully skipped list gives null.
     */
    @Nullable
    private EntityLivingBase findClosest(List<? extends EntityLivingBase> entities) {
        EntityLivingBase closest = null;
        double bestDistance = Double.MAX_VALUE;
        for (EntityLivingBase entity : entities) {
            if (entity != titan && entity.func_70089_S()) {
                double distance = titan.func_70068_e(entity);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    closest = entity;
                }
            }
        }
        return closest;
    }

    @Override
    public boolean func_75253_b() {
        if (lookAt == null || !lookAt.func_70089_S()) {
            return false;
        }
        // func_70068_e gives a squared distance, so it is compared with lookDistance squared; for
        // example, lookDistance 8 allows up to 64.
        return titan.func_70068_e(lookAt) <= lookDistance * lookDistance && lookTime > 0;
    }

    @Override
    public void func_75249_e() {
        // Gives a countdown of 40 to 79, which only drops on updates where the target is still
        // alive.
        lookTime = 40 + titan.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        // With lookAt cleared, func_75253_b fails at once until func_75250_a picks a new target.
        lookAt = null;
    }

    @Override
    public void func_75246_d() {
        if (lookAt != null && lookAt.func_70089_S()) {
            // With onlyHorizontal the aim height is the titan's own, so the look stays level while
            // following the target's x and z.
            double y = onlyHorizontal
                    ? titan.field_70163_u + titan.func_70047_e()
                    : lookAt.field_70163_u + lookAt.func_70047_e();
            titan.func_70671_ap().func_75650_a(lookAt.field_70165_t, y, lookAt.field_70161_v, 10.0F, (float)titan.func_70646_bf());
            --lookTime;
        }
    }
}
