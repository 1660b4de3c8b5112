/*
 * Defines an ore block that explodes when harvested with the enchantment level below one, has a
 * collision box slightly smaller than a full cube, and harms and slows any entity passed to
 * func_176199_a. The display method func_180655_c calls the private spawnParticles helper on every
 * call and plays a hum sound on about one call in twenty. Experience drops are a fixed amount.
 */
package net.dalmenia.block;

import java.util.Random;

import net.minecraft.block.BlockOre;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.dalmenia.loader.TheTitansNeoSounds;

public class BlockVoidOre extends BlockOre{


	public BlockVoidOre(Object properties) {
	}



	@Override
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
		// Returns a constant 12000, whatever the fortune, state or position.
		return 12000;
	}


	@Override
	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
		 // Harvesting without Silk Touch makes the ore explode
		 if(EnchantmentHelper.func_77506_a(Enchantments.field_185306_r,player.func_184614_ca()) <= 0 && !world.field_72995_K){
			 // Runs only when the enchantment level on the held item is zero or less and the world
			 // flag is false. The strength-1.0 explosion has no source entity and is created
			 // before super, so the base harvest logic still runs afterwards.
			 world.func_72876_a(null, pos.func_177958_n(), pos.func_177956_o(),
					 pos.func_177952_p(), 1.0F, false);
         }
		super.func_176208_a(world, pos, state, player);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return VOID_AABB;
	}

	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn) {
		if(entityIn != null){
			// Applies 4.0 damage, then cuts both scaled motion fields to a fifth, so a value of
			// 0.5 becomes 0.1.
			entityIn.func_70097_a(DamageSource.field_76380_i, 4.0F);
			entityIn.field_70159_w *= 0.2D;
			entityIn.field_70179_y *= 0.2D;

			if(entityIn instanceof EntityLivingBase){
				EntityLivingBase living = (EntityLivingBase) entityIn;
				// There is one chance in ten per call for func_70015_d(2). The potion below has
				// one chance in sixty and is added only when the world flag is false, lasting 160
				// ticks at amplifier 1.
				if(worldIn.field_73012_v.nextInt(10) == 0)living.func_70015_d(2);
				if(worldIn.field_73012_v.nextInt(60) == 0 && !worldIn.field_72995_K)
					 living.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 160, 1));
			}
		}
	}

    private static void spawnParticles(World worldIn, BlockPos pos)
    {
        // 0.5625 is half a block plus 0.0625, so a face offset of +1 gives 1.0625 and -1 gives
        // -0.0625, placing particles just outside that face.
        double d0 = 0.5625D;
        Random random = worldIn.field_73012_v;

        for (EnumFacing enumfacing : EnumFacing.values())
        {
            BlockPos blockpos = pos.func_177972_a(enumfacing);

            // Faces whose neighbour state returns true from func_185913_b get no particles. On the
            // other faces, the two coordinates off the face's axis are random in [0, 1).
            if (!worldIn.func_180495_p(blockpos).func_185913_b())
            {
                EnumFacing.Axis enumfacing$axis = enumfacing.func_176740_k();
                double d1 = enumfacing$axis == EnumFacing.Axis.X ? 0.5D + d0 * (double)enumfacing.func_82601_c() : (double)random.nextFloat();
                double d2 = enumfacing$axis == EnumFacing.Axis.Y ? 0.5D + d0 * (double)enumfacing.func_96559_d() : (double)random.nextFloat();
                double d3 = enumfacing$axis == EnumFacing.Axis.Z ? 0.5D + d0 * (double)enumfacing.func_82599_e() : (double)random.nextFloat();
                worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0D, 0D, 0D, new int[0]);
                worldIn.func_175688_a(EnumParticleTypes.SMOKE_LARGE, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0D, 0D, 0D, new int[0]);


					// Adds four TOWN_AURA particles at the same point as the two smoke particles.
					for (int x = 0; x < 4; x++)
						worldIn.func_175688_a(EnumParticleTypes.TOWN_AURA, (double)pos.func_177958_n() + d1, (double)pos.func_177956_o() + d2, (double)pos.func_177952_p() + d3, 0D, 0D, 0D, new int[0]);

            }
        }
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // Plays the sound at the block centre with volume and pitch 1.0, while the particles below
        // spawn on every call.
        if (rand.nextInt(20) == 0)
        	worldIn.func_184134_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
    			   pos.func_177952_p() + 0.5D, TheTitansNeoSounds.HARCACADIUM_BLOCK_HUM.get(), SoundCategory.BLOCKS, 1.0F, 1.0F, false);

        spawnParticles(worldIn, pos);
    }
	
	
	/**
	 * Insets every face by 0.00625, so the box runs from 0.00625 to 0.99375 on each axis instead
	 * of filling the block.
	 */
	private static final AxisAlignedBB VOID_AABB = new AxisAlignedBB(0.00625D, 0.00625D, 0.00625D, 1.0D - 0.00625D, 1.0D - 0.00625D, 1.0D - 0.00625D);


	
	


}
