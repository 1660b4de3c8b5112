/*
 * Subclass of the platform's Arrow entity that adds no behaviour and passes both constructor
 * arguments straight to the parent.
 */
package net.dalmenia.entity.projectile;

import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class Arrow extends net.minecraft.world.entity.projectile.Arrow {
    public Arrow(EntityType<?> entityType, World level) {
        super(entityType, level);
    }
}
