/*
 * Turns a giant-skull item entity into something a player must mine out with a pickaxe instead of
 * picking up. A pickaxe hit from a player records that player's name. Each server tick, the entity
 * then looks for that player nearby, still holding a pickaxe, and counts mining progress while
 * playing sounds, particles and a crack overlay. If the player is gone, progress decays. Once
 * progress reaches BREAK_TIME, the entity drops a pickable skull item and removes itself. Progress
 * and the miner's name are saved to NBT.
 */
package net.dalmenia.entity.titan;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.entity.EntityType;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

public class EntitySkullBossRemains extends EntityItemTitan
{
	/**
	 * Ticks of continuous mining needed; at 20 ticks per second this is ten seconds.
	 */
	private static final int BREAK_TIME = 200;
	private int miningTicks;
	private int lastBreakStage = -1;
	/**
	 * An empty name means no player has hit the remains yet, so findActiveMiner returns null.
	 */
	private String activeMinerName = "";

	public EntitySkullBossRemains(EntityType<? extends EntityItem> entityType, World world)
	{
		super(entityType, world);
		// Replaces whatever stack the base constructor set, so the entity always carries the
		// tagged giant skull.
		func_92058_a(createGiantSkullStack());
		setNoPickup();
	}

	public EntitySkullBossRemains(World world)
	{
		this(TheTitansNeoEntities.SKULL_BOSS_REMAINS.get(), world);
	}

	public static ItemStack createGiantSkullStack()
	{
		ItemStack stack = new ItemStack(Items.field_151144_bL, 1, 0);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("SkullBossGiant", true);
		tag.func_74778_a("SkullBossDrop", "giant_skull");
		stack.func_77982_d(tag);
		return stack;
	}

	private void setNoPickup()
	{
		// Re-applied every tick after the base tick runs, so the base class's countdown never
		// reaches a pickup.
		setPickUpDelay(32767);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		setNoPickup();
		// Mining progress runs only on the server; clients just see the effects it sends.
		if (field_70170_p.field_72995_K) return;

		EntityPlayer miner = findActiveMiner();
		if (miner != null)
		{
			miningTicks++;
			spawnMiningEffects();
			if (miningTicks >= BREAK_TIME)
			{
				dropGiantSkull();
				// Sends stage -1 to clear the crack overlay before the entity disappears.
				field_70170_p.func_175715_c(func_145782_y(), func_180425_c(), -1);
				func_70106_y();
			}
		}
		else if (miningTicks > 0)
		{
			// Progress fades two ticks per idle tick, so 100 ticks of mining fade out in 50 ticks.
			miningTicks = Math.max(0, miningTicks - 2);
			if (miningTicks == 0) activeMinerName = "";
			updateBreakStage();
		}
	}

	// Só um golpe de picareta de um jogador inicia a mineração; qualquer outro dano é ignorado.
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		Entity entity = source.func_76346_g();
		if (entity instanceof EntityPlayer && isPickaxe(((EntityPlayer)entity).func_184614_ca()))
		{
			activeMinerName = entity.func_70005_c_();
			// Max keeps existing progress and makes it nonzero, so the decay branch still runs if
			// the miner walks off.
			miningTicks = Math.max(miningTicks, 1);
			spawnMiningEffects();
			return true;
		}
		return false;
	}

	// Não deve ser pega como item. Ignora o pickup vanilla.
	public void func_70100_b_(EntityPlayer entityIn) {}

	private EntityPlayer findActiveMiner()
	{
		if (activeMinerName == null || activeMinerName.isEmpty()) return null;

		// Search box is the bounding box grown by 7 horizontally and 5 vertically; the named
		// player must also still hold a pickaxe.
		List<EntityPlayer> players = field_70170_p.func_72872_a(EntityPlayer.class, func_174813_aQ().func_72314_b(7.0D, 5.0D, 7.0D));
		for (EntityPlayer player : players)
		{
			if (player != null && !player.field_70128_L && activeMinerName.equals(player.func_70005_c_()) && isPickaxe(player.func_184614_ca()))
				return player;
		}
		return null;
	}

	private boolean isPickaxe(ItemStack stack)
	{
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ItemPickaxe;
	}

	private void spawnMiningEffects()
	{
		// Sound plays only on ticks where the entity's age is a multiple of 8.
		if ((field_70173_aa % 8) == 0)
			func_184185_a(TheTitansNeoSounds.TITAN_SKELETON_BONE_CRUNCH.get(), 3.0F, 0.75F + field_70146_Z.nextFloat() * 0.2F);

		updateBreakStage();

		BlockPos pos = func_180425_c();
		IBlockState state = Blocks.field_150348_b.func_176223_P();
		field_70170_p.func_175718_b(2001, pos, Block.func_176210_f(state));

		// Particles are spawned only when the world is a WorldServer.
		for (int i = 0; i < 12 && field_70170_p instanceof WorldServer; i++)
		{
			((WorldServer)field_70170_p).func_175739_a(EnumParticleTypes.BLOCK_CRACK,
				field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N,
				field_70163_u + field_70146_Z.nextDouble() * field_70131_O,
				field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N,
				0, 0.0D, 0.1D, 0.0D, 1.0D, Block.func_176210_f(state));
		}
	}

	private void updateBreakStage()
	{
		// Maps progress to stages 0 to 9, for example 100 ticks gives 100*10/200 = 5, and 200
		// gives 10, capped to 9.
		int stage = miningTicks <= 0 ? -1 : Math.min(9, (miningTicks * 10) / BREAK_TIME);
		// Sends only on change, so steady ticks send nothing.
		if (stage != lastBreakStage)
		{
			lastBreakStage = stage;
			field_70170_p.func_175715_c(func_145782_y(), func_180425_c(), stage);
		}
	}

	private void dropGiantSkull()
	{
		// Spawns one block above with upward motion and a short 40-tick pickup delay, unlike the
		// remains themselves.
		EntityItemTitan item = new EntityItemTitan(field_70170_p, field_70165_t, field_70163_u + 1.0D, field_70161_v, createGiantSkullStack());
		item.field_70181_x = 0.35D;
		item.setPickUpDelay(40);
		field_70170_p.func_72838_d(item);
		field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, TheTitansNeoSounds.TITAN_SLAM.get(), SoundCategory.BLOCKS, 8.0F, 0.8F);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		miningTicks = compound.func_74762_e("MiningTicks");
		activeMinerName = compound.func_74779_i("ActiveMinerName");
		// Reinstalls the fixed skull stack rather than trusting the saved item.
		func_92058_a(createGiantSkullStack());
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("MiningTicks", miningTicks);
		// A null name is saved as an empty string, so loading always yields a non-null name.
		compound.func_74778_a("ActiveMinerName", activeMinerName == null ? "" : activeMinerName);
	}
}
