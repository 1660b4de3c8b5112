package net.dalmenia.entity.titan;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * Slime titan. The synced slime size comes from the slime it grew from and sets its box.
 */
public class EntitySlimeTitan extends EntityTitan {

	private static final DataParameter<Integer> SIZE = EntityDataManager.func_187226_a(EntitySlimeTitan.class, DataSerializers.field_187192_b);

	public EntitySlimeTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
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
}
