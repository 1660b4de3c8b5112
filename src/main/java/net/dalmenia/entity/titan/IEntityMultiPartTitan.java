/*
 * Lets a titan take damage dealt to one of its EntityTitanPart hitboxes.
 */
package net.dalmenia.entity.titan;

import net.minecraft.util.DamageSource;

public interface IEntityMultiPartTitan {

	boolean attackEntityFromPart(EntityTitanPart part, DamageSource source, float amount);
}
