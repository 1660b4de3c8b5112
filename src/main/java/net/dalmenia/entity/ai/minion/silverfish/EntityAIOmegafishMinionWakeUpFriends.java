/*
 * Frees silverfish-infested blocks around an omegafish minion when its field_70172_ad equals 1.
 * func_75246_d scans a cube of offsets from -10 to 10 on each axis around the floored entity
 * position, nearest offsets first. For each BlockSilverfish it finds, it either breaks the block
 * or restores the host state, depending on the Forge mob-griefing event. It then places a new
 * EntityOmegafishMinion at the block centre with a func_72876_a blast, and it may stop after any
 * find.
 */
package net.dalmenia.entity.ai.minion.silverfish;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.ForgeEventFactory;
import net.dalmenia.entity.minion.EntityOmegafishMinion;

public class EntityAIOmegafishMinionWakeUpFriends extends EntityAIBase
{
    private final EntityOmegafishMinion entity;

    public EntityAIOmegafishMinionWakeUpFriends(EntityOmegafishMinion entity)
    {
        this.entity = entity;
    }

    public boolean func_75250_a()
    {
        // True only when field_70172_ad is exactly 1; any other value, including 0, leaves the
        // task idle.
        return this.entity.field_70172_ad == 1;
    }

    public void func_75246_d()
    {
        int i = MathHelper.func_76128_c(this.entity.field_70165_t);
        int j = MathHelper.func_76128_c(this.entity.field_70163_u);
        int k = MathHelper.func_76128_c(this.entity.field_70161_v);

        // Each loop visits 0, 1, -1, 2, -2 … 10, -10. From -10 the step yields 11, which fails the
        // bound, so there are 21 values per axis and at most 9261 positions. l offsets the
        // vertical coordinate.
        for (int l = 0; l <= 10 && l >= -10; l = l <= 0 ? 1 - l : 0 - l) {
            for (int i1 = 0; i1 <= 10 && i1 >= -10; i1 = i1 <= 0 ? 1 - i1 : 0 - i1) {
                for (int j1 = 0; j1 <= 10 && j1 >= -10; j1 = j1 <= 0 ? 1 - j1 : 0 - j1) {
                    BlockPos blockpos = new BlockPos(i + i1, j + l, k + j1);
                    IBlockState iblockstate = this.entity.field_70170_p.func_180495_p(blockpos);
                    Block block = iblockstate.func_177230_c();

                    if (block instanceof BlockSilverfish) {
                        // The event is asked again for every block found. If it allows griefing,
                        // the block goes through func_175655_b with false; otherwise it is set to
                        // its host state with flag 3.
                        boolean griefing = ForgeEventFactory.getMobGriefingEvent(this.entity.field_70170_p, this.entity);
                        if(griefing)
                            this.entity.field_70170_p.func_175655_b(blockpos, false);
                        else
                            this.entity.field_70170_p.func_180501_a(blockpos, EntityAIOmegafishMinionWakeUpFriends.getHostState(iblockstate), 3);

                        EntityOmegafishMinion omegafishMinion = new EntityOmegafishMinion(this.entity.field_70170_p);
                        omegafishMinion.func_70107_b((double) (i + i1) + 0.5D, (double) (j + l), (double) (k + j1) + 0.5D);

                        // Only when field_72995_K is false does the minion reach func_180482_a and
                        // func_72838_d; the blast below runs either way.
                        if (!this.entity.field_70170_p.field_72995_K) {
                            omegafishMinion.func_180482_a(this.entity.field_70170_p.func_175649_E(omegafishMinion.func_180425_c()), null);
                            this.entity.field_70170_p.func_72838_d(omegafishMinion);
                        }

                        this.entity.field_70170_p.func_72876_a(omegafishMinion,   omegafishMinion.field_70165_t,  omegafishMinion.field_70163_u,   omegafishMinion.field_70161_v, 2.0F, false);

                        if (griefing)
                            this.entity.field_70170_p.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 3);

                        // Each find ends the whole scan with a one-in-two chance.
                        if (this.entity.field_70170_p.field_73012_v.nextBoolean())
                            return;
                    }
                }
            }
        }
    }

    /**
     * Takes the field_176378_a property of the infested state and returns what its func_176883_d
     * gives.
     */
    private static IBlockState getHostState(IBlockState infestedState) {
        return infestedState.func_177229_b(BlockSilverfish.field_176378_a).func_176883_d();
    }
}
