/*
 * Reuses the slime titan's behaviour unchanged; only the flag set in the constructor and the one
 * attribute added on top of the slime titan's set differ.
 */
package net.dalmenia.entity.titan;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.dalmenia.loader.TheTitansNeoEntities;

/**
 * Magma cube titan: a slime titan that is armoured and does not burn.
 */
public class EntityMagmaCubeTitan extends EntitySlimeTitan {

	public EntityMagmaCubeTitan(EntityType<? extends EntityTitan> entityType, World level) {
		super(entityType, level);
		this.field_70178_ae = true;
	}

	public EntityMagmaCubeTitan(World level) {
		this(TheTitansNeoEntities.MAGMACUBE_TITAN.get(), level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Adds this attribute at 12 over the inherited slime titan builder.
		return EntitySlimeTitan.createAttributes()
				.add(SharedMonsterAttributes.field_188791_g, 12.0D);
	}
}
