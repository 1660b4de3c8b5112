package net.dalmenia.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.dalmenia.entity.titan.EntityTitan;

/**
 * Helpers for the renderers: item geometry built outside the item model pipeline, and the titans'
 * drawn size.
 */
public final class RenderUtils {
    /**
     * Ints per vertex in the block format: x, y, z, colour, u, v, light, normal.
     */
    private static final int STRIDE = 8;

    private RenderUtils() {
    }

    /**
     * The quads of a flat item drawn from one sprite: the front face at z 8.5/16 facing south and
     * the back face at z 7.5/16 facing north, over the unit square, as a generated item model
     * lays them out. The sprite's u runs with x and its v runs down from y 1.
     */
    public static List<BakedQuad> bakeItem(TextureAtlasSprite sprite) {
        List<BakedQuad> quads = new ArrayList<>(2);
        // Corners counter-clockwise seen from the south: top left, bottom left, bottom right, top
        // right.
        float[][] corners = {{0.0F, 1.0F}, {0.0F, 0.0F}, {1.0F, 0.0F}, {1.0F, 1.0F}};
        quads.add(quad(sprite, corners, 8.5F / 16.0F, Direction.SOUTH, false));
        quads.add(quad(sprite, corners, 7.5F / 16.0F, Direction.NORTH, true));
        return quads;
    }

    /**
     * A titan's drawn size: its base scale, shrunk in proportion while the growth invulnerability
     * runs (unless it is dying) and grown with each point of extra power. An adult at 440
     * invulnerable ticks with the default getters is 16 - 7.75 = 8.25; four points of power make a
     * grown one 18.
     */
    public static float getTitanRenderScale(EntityTitan titan, float partialTick) {
        float scale = titan.getBaseRenderScale();
        int invul = titan.getInvulTime();
        if (invul > 0 && titan.deathTicks <= 0) {
            scale -= (invul - partialTick) / EntityTitan.GROWTH_INVUL_TIME * titan.getInvulnerableRenderShrink();
        }
        return scale + titan.getExtraPower() * titan.getExtraPowerRenderScale();
    }

    private static BakedQuad quad(TextureAtlasSprite sprite, float[][] corners, float z, Direction face, boolean reversed) {
        int[] vertices = new int[STRIDE * 4];
        for (int i = 0; i < 4; i++) {
            // The back face runs the corners the other way, so it winds counter-clockwise seen
            // from the north.
            float[] corner = corners[reversed ? 3 - i : i];
            int at = i * STRIDE;
            vertices[at] = Float.floatToRawIntBits(corner[0]);
            vertices[at + 1] = Float.floatToRawIntBits(corner[1]);
            vertices[at + 2] = Float.floatToRawIntBits(z);
            vertices[at + 3] = -1;
            vertices[at + 4] = Float.floatToRawIntBits(sprite.getU(corner[0] * 16.0F));
            vertices[at + 5] = Float.floatToRawIntBits(sprite.getV((1.0F - corner[1]) * 16.0F));
            vertices[at + 6] = 0;
            vertices[at + 7] = (face.getStepX() * 127 & 0xFF) | (face.getStepY() * 127 & 0xFF) << 8 | (face.getStepZ() * 127 & 0xFF) << 16;
        }
        return new BakedQuad(vertices, -1, face, sprite, false);
    }
}
