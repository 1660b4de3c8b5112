/*
 * Draws stacked boss bars, centred near the top of the screen, for nearby living entities that
 * supply a boss bar texture, and pushes vanilla boss bars down by the same height. After the
 * vanilla boss progress overlay draws, render scans entities within the configured range of the
 * local player. For each one it draws a background, an optional animated fill and a current-health
 * fill from one texture, then the name and a health line. getCustomBossBarOffset repeats the same
 * filtering and stepping without drawing, so the boss progress increment grows by the height
 * render uses. The two loops must stay in step.
 */
package net.dalmenia.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.dalmenia.compat.client.event.CustomizeGuiOverlayEvent;
import net.dalmenia.compat.client.event.RenderGuiOverlayEvent;
import net.dalmenia.compat.client.gui.overlay.VanillaGuiOverlay;
import net.dalmenia.compat.eventbus.api.SubscribeEvent;
import net.dalmenia.entity.IBossBarDisplay;
import net.dalmenia.entity.IEntityAnimatedHealth;
import net.dalmenia.entity.titan.EntityTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;

public class TheTitansBossBarEvent {
	/**
	 * Pattern "#" prints whole numbers only, so a health of 123.6 shows as "124".
	 */
	private static final DecimalFormat HEALTH_FORMAT = new DecimalFormat("#");

	/**
	 * Returns the total vertical pixels used by the drawn bars, or 0 when the GUI is hidden or
	 * there is no player.
	 */
	private int render(PoseStack poseStack, Minecraft mc) {
		LocalPlayer player = mc.player;
		if (mc.options.hideGui || player == null)
			return 0;

		int range = TheTitansNeoConfigs.titanBossBarRange.get();
		int y = 12, renderedHeight = 0;
		// The search box is a cube grown by range on every axis, not a sphere, and the player
		// itself is excluded.
		List<Entity> entities = player.level.getEntities(player, player.getBoundingBox().inflate(range, range, range));
		for (Entity entity : entities) {
			if (!(entity instanceof IBossBarDisplay) || !(entity instanceof LivingEntity))
				continue;
			IBossBarDisplay bossBarDisplay = (IBossBarDisplay) entity;
			LivingEntity livingEntity = (LivingEntity) entity;
			ResourceLocation bossBar = bossBarDisplay.getBossBarTexture();
			if (bossBar == null)
				continue;
			// animatedHealth stays 0 unless the entity supplies one, and 0 makes animatedWidth 0,
			// so that layer is skipped.
			float health = livingEntity.getHealth(), maxHealth = livingEntity.getMaxHealth(), animatedHealth = 0;
			if (entity instanceof EntityTitan)
				health = ((EntityTitan) entity).getTitanHealth();
			if (entity instanceof IEntityAnimatedHealth)
				animatedHealth = ((IEntityAnimatedHealth) entity).getAnimatedHealth();
			int width = bossBarDisplay.getBossBarWidth();
			int height = bossBarDisplay.getBossBarHeight();
			int interval = bossBarDisplay.getBossBarInterval();
			int vOffset = bossBarDisplay.getBossBarVOffset();
			int vHeight = bossBarDisplay.getBossBarVHeight();
			int textOffset = bossBarDisplay.getBossBarTextOffset();
			// Clamped so health above max cannot overrun the bar; health 150, max 200, width 182
			// gives 136.5, truncated to 136.
			int healthWidth = (int) Math.min((health / maxHealth) * width, width);
			int animatedWidth = (int) Math.min((animatedHealth / maxHealth) * width, width);
			// Centres the bar; a scaled width of 400 and a bar width of 182 give x = 200 - 91 =
			// 109.
			int x = mc.getWindow().getGuiScaledWidth() / 2 - width / 2;
			poseStack.pushPose();
			RenderSystem.enableBlend();
			RenderSystem.setShaderTexture(0, bossBar);
			// Texture rows: background at v 0, health strip at height+vOffset, animated strip at
			// twice that, on a 256x256 sheet.
			GuiComponent.blit(poseStack, x, y, 0, 0, 0, width, height, 256, 256);
			// Drawn before the health fill so the current health covers it, leaving only the
			// trailing part visible.
			if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanBossBarAnimated, true) && animatedWidth > 0)
				GuiComponent.blit(poseStack, x, y, 0, 0, (height + vOffset) * 2, animatedWidth, height + vHeight, 256,
						256);
			if (healthWidth > 0)
				GuiComponent.blit(poseStack, x, y, 0, 0, height + vOffset, healthWidth, height + vHeight, 256, 256);
			Component name = livingEntity.hasCustomName() ? livingEntity.getCustomName() : livingEntity.getName();
			String healthText = HEALTH_FORMAT.format(health) + "/" + HEALTH_FORMAT.format(maxHealth);
			// Name is centred with a 1 px nudge; the health line sits 10 px lower.
			mc.font.drawShadow(poseStack, name, x + (width / 2f - mc.font.width(name) / 2f) + 1, y + height
					- textOffset, bossBarDisplay.getBossBarNameColor());
			mc.font.draw(poseStack, healthText, x + (width / 2f - mc.font.width(healthText) / 2f) + 1, y + height
					- textOffset + 10, bossBarDisplay.getBossBarHealthColor());
			RenderSystem.disableBlend();
			poseStack.popPose();
			// The extra 12 px leaves room for the text lines; a height of 10 and an interval of 5
			// advance by 27.
			int increment = height + interval + 12;
			y += increment;
			renderedHeight += increment;
			// The bar that crosses a third of the screen height is still drawn and counted, and
			// later ones are dropped.
			if (y >= mc.getWindow().getGuiScaledHeight() / 3)
				break;
		}
		return renderedHeight;
	}

	// Computes the same vertical space as render() so vanilla boss bars can be pushed below ours
	private int getCustomBossBarOffset(Minecraft mc) {
		LocalPlayer player = mc.player;
		if (player == null)
			return 0;
		int range = TheTitansNeoConfigs.titanBossBarRange.get();
		int y = 12, offset = 0;
		List<Entity> entities = player.level.getEntities(player, player.getBoundingBox().inflate(range, range, range));
		for (Entity entity : entities) {
			if (!(entity instanceof IBossBarDisplay) || !(entity instanceof LivingEntity))
				continue;
			IBossBarDisplay bossBarDisplay = (IBossBarDisplay) entity;
			if (bossBarDisplay.getBossBarTexture() == null)
				continue;
			// Must use the same step as render, or vanilla bars overlap or leave gaps.
			int increment = bossBarDisplay.getBossBarHeight() + bossBarDisplay.getBossBarInterval() + 12;
			y += increment;
			offset += increment;
			if (y >= mc.getWindow().getGuiScaledHeight() / 3)
				break;
		}
		return offset;
	}

	@SubscribeEvent
	public void onBossEventProgress(CustomizeGuiOverlayEvent.BossEventProgress event) {
		int offset = getCustomBossBarOffset(Minecraft.getInstance());
		// Vanilla bars are pushed only when at least one custom bar would be drawn.
		if (offset > 0)
			event.setIncrement(event.getIncrement() + offset);
	}

	@SubscribeEvent
	public void onRenderGuiOverlayPost(RenderGuiOverlayEvent.Post event) {
		// Runs only after the vanilla boss overlay, so the custom bars are layered on top of it.
		if (event.getOverlay().id().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id()))
			render(event.getPoseStack(), Minecraft.getInstance());
	}
}
