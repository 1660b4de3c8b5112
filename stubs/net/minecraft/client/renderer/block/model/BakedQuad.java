// Stand-in for the host (BakedQuad): four vertices packed as ints (position, colour, uv, light, normal) and the face.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad {
    private final int[] vertices;
    private final Direction direction;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade) {
        this.vertices = vertices;
        this.direction = direction;
    }

    public int[] getVertices() { return vertices; }
    public Direction getDirection() { return direction; }
}
