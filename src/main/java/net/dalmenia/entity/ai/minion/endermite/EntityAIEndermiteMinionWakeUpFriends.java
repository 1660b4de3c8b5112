/*
 * Makes an EntityEndermiteMinion break open BlockSilverfish blocks around it and spawn new minions
 * of its own type from them. func_75250_a starts the task only when field_70172_ad equals 1.
 * func_75246_d then scans a 21 × 21 × 21 cube around the minion, nearest offsets first on each
 * axis. For each such block it either removes it or restores its host block, depending on the
 * Forge mob griefing event. It then spawns a minion there on the server, calls func_72876_a at
 * that spot and stops the scan with a 50% chance.
 */
package net.dalmenia.entity.ai.minion.endermite;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.minion.EntityEndermiteMinion;

public class EntityAIEndermiteMinionWakeUpFriends extends EntityAIBase {
    private final EntityEndermiteMinion entity;

    public EntityAIEndermiteMinionWakeUpFriends(EntityEndermiteMinion entity) {
        this.entity = entity;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
	public boolean func_75250_a() {
        return this.entity.field_70172_ad == 1;
    }

    /**
     * Keeps ticking a continuous task that has already been started.
     */
    @Override
	public void func_75246_d() {
        int radius = 10;
        int x = MathHelper.func_76128_c(this.entity.field_70165_t);
        int y = MathHelper.func_76128_c(this.entity.field_70163_u);
        int z = MathHelper.func_76128_c(this.entity.field_70161_v);

        // Offsets run 0, 1, -1, 2, -2, …, 10, -10: from yy ≤ 0 the next is 1 - yy, otherwise -yy,
        // and after -10 the value 11 fails the bound, giving 21 values per axis.
        for (int yy = 0; yy <= radius && yy >= -radius; yy = yy <= 0 ? 1 - yy : 0 - yy) {
            for (int xx = 0; xx <= radius && xx >= -radius; xx = xx <= 0 ? 1 - xx : 0 - xx) {
                for (int zz = 0; zz <= radius && zz >= -radius; zz = zz <= 0 ? 1 - zz : 0 - zz) {
                    BlockPos blockPos = new BlockPos(x + xx, y + yy, z + zz);
                    IBlockState blockState = this.entity.field_70170_p.func_180495_p(blockPos);
                    Block block = blockState.func_177230_c();

                    if ((Object) block instanceof BlockSilverfish) {
                        // When the griefing event allows it the block is removed through
                        // func_175655_b with false; otherwise it is set to the host state from
                        // getHostState with flag 3.
                        if (ForgeEventFactory.getMobGriefingEvent(this.entity.field_70170_p, this.entity))
                            this.entity.field_70170_p.func_175655_b(blockPos, false);
                        else
                            this.entity.field_70170_p.func_180501_a(blockPos, getHostState(blockState), 3);

                        // The new minion copies this minion's type int and sits at the centre of
                        // the block in x and z, at the block's y.
                        EntityEndermiteMinion minion = new EntityEndermiteMinion(this.entity.field_70170_p);
                        minion.func_70107_b(x + xx + 0.5, y + yy, z + zz + 0.5);
                        minion.setMinionType(this.entity.getMinionTypeInt());
                        // Only the side where field_72995_K is false calls func_180482_a and adds
                        // the minion to the world; the func_72876_a call below runs on both sides.
                        if(!this.entity.field_70170_p.field_72995_K){
                        	minion.func_180482_a(this.entity.field_70170_p.func_175649_E(minion.func_180425_c()), null);
                            this.entity.field_70170_p.func_72838_d(minion);
                        }
                        this.entity.field_70170_p.func_72876_a(minion, minion.field_70165_t, minion.field_70163_u, minion.field_70161_v, 2F, false);
                        // When mob griefing is allowed, the position ends as the default state of
                        // Blocks.field_150350_a.
                        if (ForgeEventFactory.getMobGriefingEvent(this.entity.field_70170_p, this.entity))
                            this.entity.field_70170_p.func_180501_a(blockPos, Blocks.field_150350_a.func_176223_P(), 3);

                        // After each spawn there is a 50% chance to end the whole scan, so the
                        // number of blocks opened per run is random; with no BlockSilverfish in
                        // range none are opened.
                        if (this.entity.field_70170_p.field_73012_v.nextBoolean())
                            return;
                    }
                }
            }
        }
    }

    /**
     * Returns the IBlockstate that corresponds to the infested block.
     */
    private static IBlockState getHostState(IBlockState infestedState) {
        // Reads the field_176378_a property and returns that variant's func_176883_d state, so the
        // passed state must carry that property, as the BlockSilverfish states from the caller do.
        return ((BlockSilverfish.EnumType) infestedState.func_177229_b(BlockSilverfish.field_176378_a)).func_176883_d();
    }

}
