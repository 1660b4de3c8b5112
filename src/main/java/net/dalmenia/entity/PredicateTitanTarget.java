/*
 * Decides which living entities titans may target by wrapping another predicate. Minions, wither
 * turrets and EntityEnderColossusCrystal are always refused. When the titanAttackCreateMode config
 * is off and the flag is false, players for which func_184812_l_ is true are also refused. Every
 * other entity goes to the wrapped predicate.
 */
package net.dalmenia.entity;

import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.dalmenia.entity.minion.IMinion;
import net.dalmenia.entity.titan.EntityEnderColossusCrystal;
import net.dalmenia.loader.TheTitansNeoConfigs;

public class PredicateTitanTarget implements Predicate<EntityLivingBase> {
    private Predicate<EntityLivingBase> predicate;
    private boolean canAttackCreateMode;

    public PredicateTitanTarget(Predicate<EntityLivingBase> predicate, boolean canAttackCreateMode) {
        this.predicate = predicate;
        this.canAttackCreateMode = canAttackCreateMode;
    }

    /**
     * The flag defaults to false, so only the config setting lets the players described above
     * through.
     */
    public PredicateTitanTarget(Predicate<EntityLivingBase> predicate) {
        this(predicate, false);
    }

    @Override
    public boolean test(EntityLivingBase entity) {
        if (!(entity instanceof IMinion) && !(entity instanceof EntityWitherTurret)) {
            if (entity instanceof EntityEnderColossusCrystal) return false;

            // When the config reads true, the player check is skipped entirely, whatever the flag
            // says.
            if (!TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanAttackCreateMode, true)) {
                if (!this.canAttackCreateMode) {
                    if (entity instanceof EntityPlayer) {
                        EntityPlayer player = (EntityPlayer) entity;
                        if (player.func_184812_l_()) return false;
                    }
                }
            }

            return this.predicate.test(entity);
        } else {
            return false;
        }
    }
}
