/*
 * Client-side item renderer that picks one of four item renderers from the stack's item and draws
 * the stack with it. It passes along the display view and a left-hand flag derived from that view.
 * createExtensions hands out client extensions whose custom renderer is one instance shared by all
 * of them.
 */
package net.dalmenia.render.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.compat.client.extensions.common.IClientItemExtensions;
import net.dalmenia.item.ItemTitanSpawnEgg;
import net.dalmenia.loader.TheTitansNeoItems;

@OnlyIn(Dist.CLIENT)
public class TitanSpecialItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Built on the first getCustomRenderer call and reused after that.
     */
    private static BlockEntityWithoutLevelRenderer INSTANCE;

    /**
     * One renderer per item kind, created with this renderer and reused for every stack.
     */
    private final RenderUltimaBlade ultimaBlade = new RenderUltimaBlade();
    private final RenderOptimaAxe optimaAxe = new RenderOptimaAxe();
    private final RenderTitanSpawnEgg titanSpawnEgg = new RenderTitanSpawnEgg();
    private final RenderWitherzillaSpawnEgg witherzillaSpawnEgg = new RenderWitherzillaSpawnEgg();

    public TitanSpecialItemRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
    }

    public static IClientItemExtensions createExtensions() {
        return new IClientItemExtensions() {
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (INSTANCE == null) {
                    INSTANCE = new TitanSpecialItemRenderer(new BlockEntityRenderDispatcher(), new EntityModelSet());
                }
                return INSTANCE;
            }
        };
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
            MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        IItemRenderer renderer = getRenderer(stack.func_77973_b());
        // Items outside the four kinds draw nothing.
        if (renderer == null) {
            return;
        }
        // A fresh BakedModel is made for each call.
        BakedModel bakedModel = new BakedModel();
        // True only for the first-person and third-person left-hand views; every other view, NONE
        // included, counts as right hand.
        boolean leftHand = context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        renderer.render(stack, context, leftHand, poseStack, multiBufferSource, packedLight, packedOverlay, bakedModel);
    }

    /**
     * The blade and axe are tested first. Inside the spawn egg branch, SPAWN_EGG_WITHERZILLA
     * yields witherzillaSpawnEgg and any other ItemTitanSpawnEgg yields the shared titanSpawnEgg.
     * Anything else yields null.
     */
    private IItemRenderer getRenderer(Item item) {
        if (item == TheTitansNeoItems.ULTIMA_BLADE.get()) {
            return ultimaBlade;
        }
        if (item == TheTitansNeoItems.OPTIMA_AXE.get()) {
            return optimaAxe;
        }
        if (item instanceof ItemTitanSpawnEgg) {
            return item == TheTitansNeoItems.SPAWN_EGG_WITHERZILLA.get() ? witherzillaSpawnEgg : titanSpawnEgg;
        }
        return null;
    }
}
