package net.dalmenia.entity.titan;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.loader.TheTitansNeoEntities;
import net.dalmenia.loader.TheTitansNeoSounds;

/**
 * Iron golem titan, made from an iron golem by the growth serum (always player-created then).
 * Piglin titans hunt it. Animation 10 is its death.
 */
public class EntityIronGolemTitan extends EntityTitan {

	private boolean playerCreated;

	public EntityIronGolemTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70728_aV = 300000;
	}

	public EntityIronGolemTitan(World level) {
		this(TheTitansNeoEntities.IRON_GOLEM_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Values without extra power; refreshAttributes() replaces them.
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 100000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 1500.0D)
				.add(SharedMonsterAttributes.field_188791_g, 20.0D)
				.add(SharedMonsterAttributes.field_111266_c, 1.0D);
	}

	@Override
	protected void refreshAttributes() {
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100000.0D + this.getExtraPower() * 5000.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1500.0D + this.getExtraPower() * 150.0D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);
	}

	public boolean isPlayerCreated() {
		return this.playerCreated;
	}

	public void setPlayerCreated(boolean playerCreated) {
		this.playerCreated = playerCreated;
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// An iron golem's 1.4 by 2.7 at the renderers' scale of 16.
		return EntityDimensions.scalable(22.4F, 43.2F);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.GREATER;
	}

	@Override
	public boolean canAttackEntity(Entity entity) {
		// Golem titans never fight each other.
		return super.canAttackEntity(entity) && !(entity instanceof EntityIronGolemTitan) && !(entity instanceof EntitySnowGolemTitan);
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) {
		return TheTitansNeoSounds.TITAN_HIT_METAL.get();
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187599_cE;
	}

	@Override
	public float getVoicePitch() {
		return super.getVoicePitch() * 0.5F;
	}

	@Override
	protected void playStepSound(BlockPos pos, IBlockState state) {
		this.shakeNearbyPlayerCameras(6000.0D);
		this.func_184185_a(TheTitansNeoSounds.TITAN_STEP.get(), 10.0F, 0.9F);
	}

	@Override
	public void tick() {
		super.tick();
		this.checkWaiting(16.0D);
	}

	@Override
	protected int getDeathAnimationID() {
		return 10;
	}

	/**
	 * Removal, with the loot, comes 200 ticks into the death animation.
	 */
	@Override
	public int getThreashHold() {
		return 200;
	}

	@Override
	protected void dropAllItem() {
		EntityItemTitan item = new EntityItemTitan(this.field_70170_p, this.field_70165_t, this.field_70163_u + 4.0D, this.field_70161_v, new ItemStack(Items.field_151042_j), 256);
		item.setPickUpDelay(40);
		this.field_70170_p.func_72838_d(item);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.setPlayerCreated(tag.func_74767_n("PlayerCreated"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74757_a("PlayerCreated", this.isPlayerCreated());
	}
}
