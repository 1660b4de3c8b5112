// Stand-in for the host (1.12 EntityFallingBlock): a block state that falls and, where it lands, is placed into air;
// it gives up after 600 ticks in the air.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityFallingBlock extends net.minecraft.world.entity.Entity {
    private final IBlockState state;
    public int field_145812_b;

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
        super(world);
        if (getType() == null) func_70105_a(0.98F, 0.98F);
        this.state = state;
        func_70107_b(x, y + (1.0F - field_70131_O) / 2.0F, z);
    }

    public IBlockState func_175131_l() { return state; }

    @Override protected void hostTick() {
        super.hostTick();
        field_145812_b++;
        if (!func_189652_ae()) field_70181_x -= 0.04D;
        func_70091_d(net.minecraft.entity.MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D; field_70181_x *= 0.98D; field_70179_y *= 0.98D;
        if (field_70170_p.field_72995_K) return;
        BlockPos pos = new BlockPos(field_70165_t, field_70163_u, field_70161_v);
        // The stub drops nothing when the block lands on a spot that isn't air or times out after
        // 600 ticks; 1.12 places it on any replaceable spot and otherwise drops it as an item
        // while entity drops are on.
        if (field_70122_E) {
            if (field_70170_p.func_175623_d(pos)) field_70170_p.func_175656_a(pos, state);
            func_70106_y();
        } else if (field_145812_b > 600) {
            func_70106_y();
        }
    }
}
