package net.dalmenia.entity;

import net.minecraft.resources.ResourceLocation;

/**
 * How TheTitansBossBarEvent draws an entity's bar. The texture is a 256 x 256 atlas: the
 * background row at v 0, the health fill at height + vOffset and the eased fill at twice that.
 */
public interface IBossBarDisplay {

	/**
	 * Null means the entity gets no bar.
	 */
	ResourceLocation getBossBarTexture();

	int getBossBarWidth();

	int getBossBarHeight();

	/**
	 * Space left below a bar before the next one.
	 */
	int getBossBarInterval();

	int getBossBarVOffset();

	/**
	 * Added to the height when the fill rows are drawn.
	 */
	int getBossBarVHeight();

	/**
	 * The name is drawn this far above the bar's bottom edge, and the health 10 below the name.
	 */
	int getBossBarTextOffset();

	int getBossBarNameColor();

	int getBossBarHealthColor();
}
