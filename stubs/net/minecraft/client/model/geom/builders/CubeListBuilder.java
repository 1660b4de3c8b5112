// Stand-in for the host (CubeListBuilder): a part's boxes; texture offset and mirror apply to the boxes added after them.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU, texV;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public static CubeListBuilder m_171558_() { return create(); }

    public CubeListBuilder texOffs(int u, int v) { texU = u; texV = v; return this; }
    public CubeListBuilder m_171514_(int u, int v) { return texOffs(u, v); }
    public CubeListBuilder mirror() { return mirror(true); }
    public CubeListBuilder m_171480_() { return mirror(); }
    public CubeListBuilder mirror(boolean mirror) { this.mirror = mirror; return this; }
    public CubeListBuilder addBox(float x, float y, float z, float sizeX, float sizeY, float sizeZ, CubeDeformation grow) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z, sizeX, sizeY, sizeZ, grow, mirror));
        return this;
    }
    public CubeListBuilder m_171488_(float x, float y, float z, float sizeX, float sizeY, float sizeZ, CubeDeformation grow) { return addBox(x, y, z, sizeX, sizeY, sizeZ, grow); }

    /**
     * Returns the builder's own list, so changes made through it reach later baking; the game
     * returns an immutable copy.
     */
    public List<CubeDefinition> getCubes() { return cubes; }
}
