package net.dalmenia.entity.projectile;

/**
 * Marks a projectile of titan size. Titans count hits from such projectiles toward breaking their
 * protection.
 */
public interface IEntityProjectileTitan {
}
