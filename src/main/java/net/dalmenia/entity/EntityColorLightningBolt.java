package net.dalmenia.entity;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.world.World;

/**
 * A lightning bolt drawn in one colour. It is only an effect: it neither hurts nor sets fire, so
 * callers deal their damage themselves. The position is set after construction.
 */
public class EntityColorLightningBolt extends EntityLightningBolt {

	public final float red;
	public final float green;
	public final float blue;

	public EntityColorLightningBolt(World world, float red, float green, float blue) {
		super(world, 0.0D, 0.0D, 0.0D, true);
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
