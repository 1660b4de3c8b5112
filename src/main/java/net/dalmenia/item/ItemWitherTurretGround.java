/*
 * Turret item whose only change is spawning an EntityWitherTurretGround, casting the World to
 * net.minecraft.world.level.Level for that constructor.
 */
package net.dalmenia.item;

import net.minecraft.world.World;
import net.dalmenia.entity.EntityWitherTurret;
import net.dalmenia.entity.EntityWitherTurretGround;

public class ItemWitherTurretGround extends ItemWitherTurret {
    public ItemWitherTurretGround(Properties properties) {
        super(properties);
    }

    @Override
    public EntityWitherTurret getEntity(World level) {
        return new EntityWitherTurretGround((net.minecraft.world.level.Level) level);
    }
}
