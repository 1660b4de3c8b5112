// Stand-in for the host (BlockRenderDispatcher): a block's baked model (missing art: a unit cube with a blank sprite) and its renderer.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

public class BlockRenderDispatcher {
    private static final float[][][] FACES = {
            {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}}, {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}},
            {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}}, {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}},
            {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}}, {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}}};
    private static final float[][] UVS = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};

    private final Map<Block, BakedModel> models = new HashMap<>();
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public BakedModel getBlockModel(IBlockState state) { return models.computeIfAbsent(state.func_177230_c(), BlockRenderDispatcher::cube); }
    public BakedModel m_110910_(IBlockState state) { return getBlockModel(state); }
    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }
    public ModelBlockRenderer m_110937_() { return getModelRenderer(); }

    private static BakedModel cube(Block block) {
        net.minecraft.util.ResourceLocation id = block.getRegistryName();
        TextureAtlasSprite sprite = new TextureAtlasSprite(InventoryMenu.f_39692_, id == null ? new ResourceLocation("missingno") : new ResourceLocation(id.getNamespace(), "block/" + id.getPath()));
        BakedModel model = new BakedModel(sprite);
        for (Direction face : Direction.values()) {
            int[] data = new int[32];
            for (int i = 0; i < 4; i++) {
                float[] p = FACES[face.ordinal()][i];
                data[i * 8] = Float.floatToRawIntBits(p[0]);
                data[i * 8 + 1] = Float.floatToRawIntBits(p[1]);
                data[i * 8 + 2] = Float.floatToRawIntBits(p[2]);
                data[i * 8 + 3] = -1;
                data[i * 8 + 4] = Float.floatToRawIntBits(sprite.getU(UVS[i][0] * 16.0F));
                data[i * 8 + 5] = Float.floatToRawIntBits(sprite.getV(UVS[i][1] * 16.0F));
            }
            model.add(new BakedQuad(data, -1, face, sprite, true), face);
        }
        return model;
    }
}
