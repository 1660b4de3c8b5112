// Stand-in for the host (1.12 BlockSilverfish): the infested block, whose variant names the block it passes for.
package net.minecraft.block;

import java.util.Locale;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockSilverfish extends net.minecraft.world.level.block.Block {
    public static final PropertyEnum<EnumType> field_176378_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockSilverfish(BlockBehaviour.Properties properties) { super(properties); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176378_a); }

    public enum EnumType {
        STONE, COBBLESTONE, STONE_BRICK, MOSSY_BRICK, CRACKED_BRICK, CHISELED_BRICK;

        /** The plain block this variant passes for. */
        public IBlockState func_176883_d() {
            return switch (this) {
                case STONE -> Blocks.field_150348_b.func_176223_P();
                case COBBLESTONE -> Blocks.field_150347_e.func_176223_P();
                // Every brick variant gives plain stone brick here. In 1.12 the mossy, cracked and
                // chiseled variants give the matching stone brick variant.
                default -> Blocks.field_150417_aV.func_176223_P();
            };
        }
        @Override public String toString() { return name().toLowerCase(Locale.ROOT); }
    }
}
