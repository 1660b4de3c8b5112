/*
 * Turret item whose only change is spawning an EntityWitherTurretMortar, built straight from the
 * World passed in.
 */
package net.dalmenia.item;

import net.minecraft.world.World;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.entity.EntityWitherTurretMortar;

public class ItemWitherTurretMortar extends ItemWitherTurret {
    public ItemWitherTurretMortar(Properties properties) {
        super(properties);
    }

    @Override
    public EntityWitherTurret getEntity(World level) {
        return new EntityWitherTurretMortar(level);
    }
}
