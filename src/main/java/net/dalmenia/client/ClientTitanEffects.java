/*
 * Sets the shared screen-shake amount in WorldUtil and, when a Minecraft instance exists, hands
 * that update and a call on the current player to func_152344_a.
 */
package net.dalmenia.client;

import net.minecraft.client.Minecraft;
import net.garreren.unknown5473lib.util.WorldUtil;

public final class ClientTitanEffects {
	private ClientTitanEffects() {}
	
	public static void addScreenShake(double amount) {
		Minecraft minecraft = Minecraft.func_71410_x();
		// With no instance, the amount is set at once on the calling thread and no player is
		// touched.
		if (minecraft == null) {
			WorldUtil.setIsscreenShakeAmount(amount);
			return;
		}
		
		minecraft.func_152344_a(() -> {
			WorldUtil.setIsscreenShakeAmount(amount);
			if (minecraft.field_71439_g != null)minecraft.field_71439_g.func_70057_ab();
		});
	}
}
