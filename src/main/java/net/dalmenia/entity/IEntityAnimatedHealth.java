/*
 * Declares a stored display-health value and a default method that eases it down toward real
 * health.
 */
package net.dalmenia.entity;

public interface IEntityAnimatedHealth {

	float getAnimatedHealth();
	
	void setAnimatedHealth(float value);
	
	// Eases the displayed health down toward the real health
	default void updateAnimatedHealth(float health, float maxHealth) {
		if (getAnimatedHealth() <= maxHealth && getAnimatedHealth() > health) {
			// Example: display 50, health 30 gives a step of 2, so 48. A gap below 1 still steps
			// 0.1, and any undershoot snaps back to health on the next call.
			float factor = (getAnimatedHealth() - health) * 0.1F;
			
			if (factor < 0.1F) factor = 0.1F;
			
			setAnimatedHealth(getAnimatedHealth() - factor);
			
			if (getAnimatedHealth() <= 0) setAnimatedHealth(0);
			
		} else if (getAnimatedHealth() > maxHealth) {
			setAnimatedHealth(maxHealth);
		} else {
			setAnimatedHealth(health);
		}
    }
	
}
