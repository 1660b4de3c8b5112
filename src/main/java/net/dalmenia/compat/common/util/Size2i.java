package net.dalmenia.compat.common.util;

/**
 * A width and a height in whole pixels.
 */
public class Size2i {
    public final int width;
    public final int height;

    public Size2i(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
