/*
 * Living entity whose movement method applies no gravity, so motion comes only from input and
 * drag. Drag is 0.8 in water, 0.5 in lava, and otherwise 0.91, or the slipperiness of the block
 * below times 0.91 when on ground. After moving it eases the limb-swing animation toward the
 * horizontal distance covered. Ladder climbing is always reported off.
 */
package net.dalmenia.entity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.MoverType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public abstract class EntityFlying extends EntityLiving {

    public EntityFlying(final World worldIn) {
        super(worldIn);
    }


    /**
     * The entity type is ignored; only the world is passed on.
     */
    public EntityFlying(EntityType<? extends EntityFlying> entityType, net.minecraft.world.World level) {
        this(level);
    }

    @Override
    public boolean func_70617_f_() {
        return false;
    }

    public void func_191986_a(final float strafe, final float vertical, final float forward) {
        if (this.func_70090_H()) {
            this.func_191958_b(strafe, vertical, forward, 0.02f);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8;
            this.field_70181_x *= 0.8;
            this.field_70179_y *= 0.8;
        } else if (this.func_180799_ab()) {
            this.func_191958_b(strafe, vertical, forward, 0.02f);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.5;
            this.field_70181_x *= 0.5;
            this.field_70179_y *= 0.5;
        } else {
            float friction = 0.91f;

            if (this.field_70122_E) {
                // Samples the block just under the bottom of the bounding box.
                friction = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, (this.func_174813_aQ().field_72338_b - 1.0), this.field_70161_v)).func_177230_c().field_149765_K * 0.91f;
            }

            // Acceleration scales against friction cubed: on a 0.6-slipperiness block friction is
            // 0.546 and the factor about 1.0, giving acceleration 0.1; on ice (0.98) friction is
            // about 0.892, factor about 0.23 and acceleration about 0.023. In the air it is a flat
            // 0.02.
            final float groundFactor = this.field_70122_E ? (0.16277136f / (friction * friction * friction)) : 0.02f;
            this.func_191958_b(strafe, vertical, forward, this.field_70122_E ? (0.1f * groundFactor) : groundFactor);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= friction;
            this.field_70181_x *= friction;
            this.field_70179_y *= friction;
        }

        this.field_184618_aE = this.field_70721_aZ;
        final double dx = this.field_70165_t - this.field_70169_q;
        final double dz = this.field_70161_v - this.field_70166_s;

        // Horizontal distance this tick is scaled by 4 and capped at 1 as the target swing amount.
        float distance = (float) Math.sqrt(dx * dx + dz * dz) * 4.0f;

        if (distance > 1.0f) {
            distance = 1.0f;
        }

        // Moves the swing amount 40% of the way to the target each tick: from 0 toward 1 it goes
        // 0.4, then 0.64.
        this.field_70721_aZ += (distance - this.field_70721_aZ) * 0.4f;
        this.field_184619_aG += this.field_70721_aZ;

    }

}
