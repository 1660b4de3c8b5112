/*
 * On each model bake event, replaces the inventory model of the blade, the axe and every titan
 * spawn egg in the mod's item registry. The replacement is a TitanSpecialItemPerspectiveModel
 * wrapping the baked original, so drawing those items goes through that wrapper's perspective
 * hook.
 */
package net.dalmenia.render.item;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.dalmenia.compat.registries.RegistryObject;
import net.dalmenia.item.ItemTitanSpawnEgg;
import net.dalmenia.loader.TheTitansNeoItems;

public class TitanSpecialItemModelBakeHandler {

    @SubscribeEvent
    public void onModelBake(ModelBakeEvent event) {
        for (RegistryObject<Item> entry : TheTitansNeoItems.ITEMS.getEntries()) {
            Item item = entry.get();
            if (!isSpecialItem(item)) {
                continue;
            }
            ResourceLocation id = item.getRegistryName();
            // An item without a registry name has no model key to look up, so it is skipped.
            if (id == null) {
                continue;
            }
            ModelResourceLocation modelId = new ModelResourceLocation(id, "inventory");
            IBakedModel model = (IBakedModel) event.getModelRegistry().func_82594_a(modelId);
            // Skips items with no baked model and models that are already wrapped, so a repeated
            // bake never nests wrappers.
            if (model == null || model instanceof TitanSpecialItemPerspectiveModel) {
                continue;
            }
            event.getModelRegistry().func_82595_a(modelId, new TitanSpecialItemPerspectiveModel(model));
        }
    }

    private static boolean isSpecialItem(Item item) {
        // Matches the same items that the getRenderer methods of the item renderers map to a
        // renderer.
        return item == TheTitansNeoItems.ULTIMA_BLADE.get() || item == TheTitansNeoItems.OPTIMA_AXE.get()
                || item instanceof ItemTitanSpawnEgg;
    }
}
