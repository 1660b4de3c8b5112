// Stand-in for the host (BakedModel): the same baked model as 1.12 IBakedModel: its quads, the unsided ones under a null face.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.EnumFacing;

public class BakedModel implements IBakedModel {
    private final Map<Direction, List<BakedQuad>> sided = new EnumMap<>(Direction.class);
    private final List<BakedQuad> unsided = new ArrayList<>();
    private final TextureAtlasSprite particle;

    public BakedModel() { this(null); }
    public BakedModel(TextureAtlasSprite particle) { this.particle = particle; }

    public BakedModel add(BakedQuad quad, Direction cullFace) {
        if (cullFace == null) unsided.add(quad);
        else sided.computeIfAbsent(cullFace, d -> new ArrayList<>()).add(quad);
        return this;
    }

    public List<BakedQuad> getQuads(IBlockState state, Direction side) { return side == null ? unsided : sided.getOrDefault(side, List.of()); }
    /**
     * The random seed and block state are ignored, so each call gives the same quads for a face.
     */
    @Override public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return getQuads(state, side == null ? null : Direction.values()[side.ordinal()]); }
    /**
     * These flags are fixed here, whereas host models read them from their model files.
     */
    @Override public boolean func_177555_b() { return true; }
    @Override public boolean func_177556_c() { return false; }
    @Override public boolean func_188618_c() { return false; }
    @Override public TextureAtlasSprite func_177554_e() { return particle; }
    @Override public ItemCameraTransforms func_177552_f() { return ItemCameraTransforms.field_178357_a; }
    @Override public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
