// Stand-in for the host (ItemRenderer): an item through its custom renderer if its client extensions give one, else its flat model.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.dalmenia.compat.client.extensions.common.IClientItemExtensions;

public class ItemRenderer {
    private final Map<Item, Optional<IClientItemExtensions>> extensions = new HashMap<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffers, World level, int seed) {
        if (stack == null || stack.func_190926_b()) return;
        // The game uses a custom renderer only when the item's baked model asks for one; here any
        // renderer the extensions give wins.
        BlockEntityWithoutLevelRenderer custom = getCustomRenderer(stack.func_77973_b());
        poseStack.pushPose();
        // The game first applies the model's transform for the display context; here none is
        // applied, and level and seed go unused.
        poseStack.translate(-0.5D, -0.5D, -0.5D);
        if (custom != null) custom.renderByItem(stack, context, poseStack, buffers, packedLight, packedOverlay);
        else renderFlat(sprite(stack.func_77973_b()), poseStack.last(), buffers.getBuffer(Sheets.m_110791_()), packedLight, packedOverlay);
        poseStack.popPose();
    }

    /** The item's own renderer, from the client extensions the item gives when first asked, or null. */
    public BlockEntityWithoutLevelRenderer getCustomRenderer(Item item) {
        return extensions(item).map(IClientItemExtensions::getCustomRenderer).orElse(null);
    }

    private Optional<IClientItemExtensions> extensions(Item item) {
        return extensions.computeIfAbsent(item, i -> {
            IClientItemExtensions[] found = new IClientItemExtensions[1];
            i.initializeClient(extension -> found[0] = extension);
            return Optional.ofNullable(found[0]);
        });
    }

    private static TextureAtlasSprite sprite(Item item) {
        net.minecraft.util.ResourceLocation id = item.getRegistryName();
        return new TextureAtlasSprite(InventoryMenu.f_39692_, id == null ? new ResourceLocation("missingno") : new ResourceLocation(id.getNamespace(), "item/" + id.getPath()));
    }

    /** The sprite's front face at z 8.5/16 facing south and its back face at 7.5/16 facing north, over the unit square. */
    private static void renderFlat(TextureAtlasSprite sprite, PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay) {
        float[][] front = {{0, 1, 0, 0}, {0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}};
        for (int face = 0; face < 2; face++) {
            float z = face == 0 ? 8.5F / 16.0F : 7.5F / 16.0F;
            float normalZ = face == 0 ? 1.0F : -1.0F;
            for (int i = 0; i < 4; i++) {
                float[] c = front[face == 0 ? i : 3 - i];
                consumer.vertex(pose.pose(), c[0], c[1], z).color(255, 255, 255, 255).uv(sprite.getU(c[2] * 16.0F), sprite.getV(c[3] * 16.0F))
                        .overlayCoords(packedOverlay).uv2(packedLight).normal(pose.normal(), 0.0F, 0.0F, normalZ);
                consumer.endVertex();
            }
        }
    }
}
