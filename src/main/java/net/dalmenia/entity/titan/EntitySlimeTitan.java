package net.dalmenia.entity.titan;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.entity.ai.EntityAINearestTargetTitan;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * Slime titan. The synced slime size comes from the slime it grew from and sets its box. Like a
 * slime it hunts players and hurts the one it reaches.
 */
public class EntitySlimeTitan extends EntityTitan {

	private static final DataParameter<Integer> SIZE = EntityDataManager.func_187226_a(EntitySlimeTitan.class, DataSerializers.field_187192_b);

	public EntitySlimeTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		// As the endermite titan, the other low titan of 8000 health.
		this.field_70728_aV = 12000;
	}

	public EntitySlimeTitan(World level) {
		this(TheTitansNeoEntities.SLIME_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return EntityTitan.createAttributes()
				.add(SharedMonsterAttributes.field_111267_a, 8000.0D)
				.add(SharedMonsterAttributes.field_111264_e, 60.0D);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.field_70715_bh.func_75776_a(0, new EntityAINearestTargetTitan<>(this, EntityPlayer.class, true));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(SIZE, 1);
	}

	public int getSlimeSize() {
		return this.field_70180_af.func_187225_a(SIZE);
	}

	/**
	 * Sizes below 1 count as 1.
	 */
	public void setSlimeSize(int size) {
		this.field_70180_af.func_187227_b(SIZE, Math.max(1, size));
		this.refreshDimensions();
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		this.setSlimeSize(tag.func_74762_e("Size"));
	}

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74768_a("Size", this.getSlimeSize());
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// A slime's 0.51 per size step at the renderers' scale of 16: size 4 is about 32.6.
		float side = 0.51F * 16.0F * this.getSlimeSize();
		return EntityDimensions.scalable(side, side);
	}

	@Override
	public EnumTitanStatus getTitanStatus() {
		return EnumTitanStatus.LESSER;
	}

	/**
	 * A target within melee range takes the attack value each tick, as a slime hurts what it
	 * touches; its hurt time spaces the hits.
	 */
	@Override
	public void tick() {
		super.tick();
		EntityLivingBase target = this.func_70638_az();
		if (!this.field_70170_p.field_72995_K && this.deathTicks <= 0 && target != null && target.func_70089_S() && this.canAttackEntity(target)
				&& this.func_70068_e(target) < this.getMeleeRange()) {
			this.attackEntity(target, (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
		}
	}
}
