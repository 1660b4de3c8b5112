// Stand-in for the host (CubeDefinition): one box of a part before baking: texture offset, origin, size, growth, mirror.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class CubeDefinition {
    private final int texU, texV;
    private final float originX, originY, originZ, sizeX, sizeY, sizeZ;
    private final CubeDeformation grow;
    private final boolean mirror;

    CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, CubeDeformation grow, boolean mirror) {
        this.texU = texU; this.texV = texV;
        this.originX = originX; this.originY = originY; this.originZ = originZ;
        this.sizeX = sizeX; this.sizeY = sizeY; this.sizeZ = sizeZ;
        this.grow = grow;
        this.mirror = mirror;
    }

    /**
     * Passes the texture size through unchanged; the game's definition first multiplies it by a
     * per-cube texture scale, which this stub does not keep.
     */
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, sizeX, sizeY, sizeZ, grow.growX, grow.growY, grow.growZ, mirror, texWidth, texHeight);
    }
}
