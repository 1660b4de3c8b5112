/*
 * Client-side Forge event handlers that change item tooltips, fog and the camera. Adminium and
 * Ultimate tool tooltips lose their attack-speed lines. Fog turns white while a Witherzilla that
 * is not dying is near the player, turns dark grey in dimension 2, and has its density zeroed and
 * the event canceled in dimensions 0 and 2. Camera setup adds a fading roll and yaw shake from the
 * screen-shake state held in WorldUtil, then asks WorldUtil to decay it.
 */
package net.dalmenia.event;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.dalmenia.entity.titan.EntityWitherzilla;
import net.dalmenia.util.ItemUtils;
import net.garreren.unknown5473lib.util.WorldUtil;

public class TheTitansNeoClientEvent {

	public static long lastTime = System.currentTimeMillis();
	private static final double WITHERZILLA_SKY_EFFECT_RANGE = 4096D;
	private static final int THE_VOID_DIMENSION_ID = 2;

	@SubscribeEvent
	public void onTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		Item item = stack.func_77973_b();

		if (ItemUtils.isAdminiumTool(item) || ItemUtils.isUltimateTool(item)) {
			for (int i = 0; i < event.getToolTip().size(); i++) {
				String line = event.getToolTip().get(i);
				if (line == null) continue;

				// Matches both the untranslated attribute key and the English text.
				if (line.contains("attribute.name.generic.attack_speed") || line.contains("Attack Speed")) {
					event.getToolTip().remove(i);
					// Stepping back re-checks the line that shifted into slot i after the removal.
					i--;
				}
			}
		}
	}

	@SubscribeEvent
	public void onFogColors(EntityViewRenderEvent.FogColors event) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP player = mc.field_71439_g;

		// Checked first and returns, so white Witherzilla fog overrides the dark void fog.
		if (hasLivingWitherzillaNearby(player)) {
			event.setRed(1F);
			event.setGreen(1F);
			event.setBlue(1F);
			return;
		}

		if (isVoidDimension(mc.field_71441_e)) {
			event.setRed(0.09F);
			event.setGreen(0.09F);
			event.setBlue(0.09F);
		}
	}

	@SubscribeEvent
	public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
		Minecraft mc = Minecraft.func_71410_x();

		if (isLegacyFogDimension(mc.field_71441_e)) {
			event.setDensity(0.0F);
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
		Minecraft mc = Minecraft.func_71410_x();

		// Returns early if the client, its settings object or that settings flag is missing or
		// set.
		if (mc == null || mc.field_71474_y == null || mc.field_71474_y.field_74319_N) return;

		double amount = WorldUtil.getIsscreenShakeAmount();

		if (amount <= 0) return;

		EntityPlayerSP player = mc.field_71439_g;
		float partialTicks = mc.func_184121_ak();

		// Shake fades out quadratically over its duration
		float elapsed = Math.max(
				0.0F,
				WorldUtil.getScreenShakeDuration() - WorldUtil.getScreenShakeTicks() + partialTicks
		);

		// A floor of 1 keeps a zero duration from dividing by zero.
		float duration = Math.max(1.0F, WorldUtil.getScreenShakeDuration());
		float progress = elapsed / duration;
		float envelope = Math.max(0.0F, 1.0F - progress);
		// For example, an initial amount of 2.5 gives strength 0.5, and any amount of 5 or more
		// caps it at 1.
		float strength = (float) Math.min(1.0D, WorldUtil.getScreenShakeInitialAmount() / 5.0D);
		// With duration 20 and 10 ticks left, elapsed is 10 and envelope is 0.5, so impact is 0.25
		// and peak roll is 18 × 0.5 × 0.25 = 2.25 degrees.
		float impact = envelope * envelope;
		// The player field is converted from degrees to radians before it is added to the phase.
		float phase = elapsed * 2.25F + (player == null ? 0.0F : player.field_70739_aP * ((float) Math.PI / 180.0F));

		float roll = (float) Math.sin(phase * Math.PI) * 18.0F * strength * impact;
		// Offsetting by 0.35 keeps yaw out of step with roll.
		float yaw = (float) Math.sin((phase + 0.35F) * Math.PI) * 4.5F * strength * impact;
		float pitch = 0.0F;

		event.setRoll(event.getRoll() + roll);
		event.setYaw(event.getYaw() + yaw);
		event.setPitch(event.getPitch() + pitch);

		// Runs after the offsets are applied, on every camera setup that reaches this point.
		WorldUtil.decayScreenShake(0.05);
	}

	private static boolean hasLivingWitherzillaNearby(EntityPlayerSP player) {
		if (player == null || player.field_70170_p == null) {
			return false;
		}

		// Searches the player's bounding box grown by 4096 blocks on every axis, passing the
		// player as the entity to exclude.
		List<Entity> entities = player.field_70170_p.func_72839_b(
				player,
				player.func_174813_aQ().func_72314_b(
						WITHERZILLA_SKY_EFFECT_RANGE,
						WITHERZILLA_SKY_EFFECT_RANGE,
						WITHERZILLA_SKY_EFFECT_RANGE
				)
		);

		for (Entity entity : entities) {
			// A deathTicks value of zero or less marks a Witherzilla that has not started dying.
			if (entity instanceof EntityWitherzilla && ((EntityWitherzilla) entity).deathTicks <= 0) {
				return true;
			}
		}

		return false;
	}

	private static boolean isLegacyFogDimension(World world) {
		return world != null
				&& (world.field_73011_w.getDimension() == 0
				|| world.field_73011_w.getDimension() == THE_VOID_DIMENSION_ID);
	}

	private static boolean isVoidDimension(World world) {
		return world != null && world.field_73011_w.getDimension() == THE_VOID_DIMENSION_ID;
	}

}
