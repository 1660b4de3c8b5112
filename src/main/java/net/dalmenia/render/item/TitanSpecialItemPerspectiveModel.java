/*
 * Wraps a baked item model and forwards quads, flags, particle sprite and overrides to it. Its
 * perspective hook records the current view in a per-thread slot instead of returning a transform.
 * TitanTileEntityItemStackRenderer reads that slot when it draws the stack and clears it
 * afterwards. handlePerspective must therefore run before the stack renderer, or the stack is
 * drawn with view NONE as a right-hand item.
 */
package net.dalmenia.render.item;

import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.item.ItemDisplayContext;

import org.apache.commons.lang3.tuple.Pair;

public class TitanSpecialItemPerspectiveModel implements IBakedModel {
    /**
     * One slot per thread, starting at NONE, so a view recorded on one thread is not seen by
     * another.
     */
    private static final ThreadLocal<ItemDisplayContext> CURRENT_CONTEXT =
            ThreadLocal.withInitial(() -> ItemDisplayContext.NONE);

    private final IBakedModel delegate;

    public TitanSpecialItemPerspectiveModel(IBakedModel delegate) {
        this.delegate = delegate;
    }

    public static ItemDisplayContext getCurrentContext() {
        return CURRENT_CONTEXT.get();
    }

    public static void clearCurrentContext() {
        CURRENT_CONTEXT.set(ItemDisplayContext.NONE);
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return delegate.func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return delegate.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return delegate.func_177556_c();
    }

    @Override
    public boolean func_188618_c() {
        return delegate.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return delegate.func_177554_e();
    }

    /**
     * Not forwarded: returns the static field_178357_a instead of the wrapped model's transforms.
     */
    public ItemCameraTransforms func_177552_f() {
        return ItemCameraTransforms.field_178357_a;
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return delegate.func_188617_f();
    }

    /**
     * The view is stored as a side effect, and the model itself is returned with a null matrix, so
     * no transform is applied here.
     */
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType transformType) {
        CURRENT_CONTEXT.set(toDisplayContext(transformType));
        return Pair.of(this, null);
    }

    /**
     * Null and any transform type without a matching case map to NONE; each other type maps to the
     * display view of the same name.
     */
    private static ItemDisplayContext toDisplayContext(ItemCameraTransforms.TransformType transformType) {
        if (transformType == null) {
            return ItemDisplayContext.NONE;
        }

        switch (transformType) {
            case THIRD_PERSON_LEFT_HAND:
                return ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
            case THIRD_PERSON_RIGHT_HAND:
                return ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            case FIRST_PERSON_LEFT_HAND:
                return ItemDisplayContext.FIRST_PERSON_LEFT_HAND;
            case FIRST_PERSON_RIGHT_HAND:
                return ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
            case HEAD:
                return ItemDisplayContext.HEAD;
            case GUI:
                return ItemDisplayContext.GUI;
            case GROUND:
                return ItemDisplayContext.GROUND;
            case FIXED:
                return ItemDisplayContext.FIXED;
            default:
                return ItemDisplayContext.NONE;
        }
    }
}
