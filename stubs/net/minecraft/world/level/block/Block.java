// Stand-in for the host (1.17+ Block): the same block kind as the 1.12 class it extends, built from Properties;
// the 1.12 hooks the host calls chain on to their 1.17+ names.
package net.minecraft.world.level.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.World;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The older-name hooks here turn the old position, state and random into the newer types and call
 * the newer-named methods, so a subclass that overrides only those also answers the older calls;
 * the game's Block has no such older hooks.
 */
public class Block extends net.minecraft.block.Block implements ItemLike {
    protected final BlockBehaviour.Properties properties;

    public Block(BlockBehaviour.Properties properties) {
        super(properties.material);
        this.properties = properties;
        func_149711_c(properties.destroyTime);
        field_149781_w = properties.explosionResistance * 5.0F;
        field_149787_q &= properties.canOcclude && properties.hasCollision;
    }
    /**
     * The game's Block has no constructor without Properties; this one builds from the default
     * Properties.
     */
    public Block() { this(BlockBehaviour.Properties.m_222994_()); }

    public BlockState m_49966_() { return (BlockState) func_176223_P(); }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D); }
    @Override public net.minecraft.item.Item m_5456_() { return net.minecraft.item.Item.func_150898_a(this); }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, net.minecraft.util.math.BlockPos pos) {
        AABB bounds = m_5940_((BlockState) state, source instanceof BlockGetter g ? g : null, pos == null ? null : new BlockPos(pos.getX(), pos.getY(), pos.getZ()), CollisionContext.m_82749_()).m_83215_();
        return bounds != null ? bounds : super.func_185496_a(state, source, pos);
    }
    @Override public boolean func_149653_t() { return properties.isRandomlyTicking; }
    @Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, net.minecraft.util.math.BlockPos pos) { return properties.hasCollision ? super.func_180646_a(state, world, pos) : null; }

    @Override public void func_180634_a(World world, net.minecraft.util.math.BlockPos pos, IBlockState state, net.minecraft.entity.Entity entity) {
        if (entity instanceof Entity e) m_7892_((BlockState) state, (Level) world, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), e);
    }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }
    @Override public void func_180655_c(IBlockState state, World world, net.minecraft.util.math.BlockPos pos, Random random) {
        m_214162_((BlockState) state, (Level) world, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), random instanceof RandomSource r ? r : new LegacyRandomSource(random.nextLong()));
    }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { }
    @Override public boolean func_180639_a(World world, net.minecraft.util.math.BlockPos pos, IBlockState state, net.minecraft.entity.player.EntityPlayer player, net.minecraft.util.EnumHand hand, net.minecraft.util.EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockPos at = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        BlockHitResult hit = new BlockHitResult(new net.minecraft.world.phys.Vec3(pos.getX() + hitX, pos.getY() + hitY, pos.getZ() + hitZ), net.minecraft.core.Direction.values()[facing.ordinal()], at, false);
        return net.minecraft.util.EnumActionResult.of(m_6227_((BlockState) state, (Level) world, at, (Player) player, hand.modern(), hit)) == net.minecraft.util.EnumActionResult.SUCCESS;
    }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    @Override public boolean removedByPlayer(IBlockState state, World world, net.minecraft.util.math.BlockPos pos, net.minecraft.entity.player.EntityPlayer player, boolean willHarvest) {
        return onDestroyedByPlayer((BlockState) state, (Level) world, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), (Player) player, willHarvest, FluidState.EMPTY);
    }
    /** Forge's break by a player: the block's own harvest hook, then the fluid's block (air) takes its place. */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        func_176208_a(level, pos, state, player);
        return level.func_180501_a(pos, fluid.m_76188_(), level.m_5776_() ? 11 : 3);
    }
}
