/*
 * Draws a large sword sprite in the zombie titan's right hand, unless the titanWeaponOldModel
 * config flag is set, in which case it only sets the model's heldItem flag f_104207_ to true and
 * returns. When the titan is armed, the flag is set false and the pose is built by applying the
 * torso, middle body, top body, shoulder, forearm and heldItem part transforms in that order, so
 * the sword follows the arm's animation. The sprite is baked into quads on each call and written
 * straight to the buffer.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntityZombieTitan;
import net.dalmenia.loader.TheTitansNeoConfigs;
import net.dalmenia.model.ModelZombieTitan;
import net.dalmenia.util.RenderUtils;

@OnlyIn(Dist.CLIENT)
public class LayerZombieTitanItemInHand<T extends EntityZombieTitan> extends RenderLayer<T, ModelZombieTitan<T>> {

    public LayerZombieTitanItemInHand(RenderLayerParent<T, ModelZombieTitan<T>> rendererIn) {
        super(rendererIn);
    }


    @Override
    public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // The flag defaults to false when unset; the inner check leaves f_104207_ alone when it
        // already holds true.
        if (TheTitansNeoConfigs.getBoolean(TheTitansNeoConfigs.titanWeaponOldModel, false)) {
            if (!m_117386_().heldItem.f_104207_) {
                m_117386_().heldItem.f_104207_ = true;
            }
            return;
        }

        // If the titan is not armed and the config flag is off, f_104207_ keeps whatever value it
        // last had.
        if (entitylivingbaseIn.isArmed()) {

            Minecraft mc = Minecraft.m_91087_();
            TextureAtlas atlas = mc.m_91304_().m_119428_(InventoryMenu.f_39692_);
            VertexConsumer builder = bufferIn.m_6299_(Sheets.m_110791_());

            m_117386_().heldItem.f_104207_ = false;
            // Two nested entries are opened, here and below; the two m_85849_ calls at the end
            // close them, inner first.
            matrixStackIn.m_85836_();
            // When f_102610_ is set, the whole item is shifted by 0.75 and scaled by half before
            // the torso transform is applied.
            if (m_117386_().f_102610_) {
                matrixStackIn.m_85837_(0, 0.75F, 0);
                matrixStackIn.m_85841_(0.5F, 0.5F, 0.5F);
            }

            m_117386_().torso.m_104299_(matrixStackIn);

            matrixStackIn.m_85836_();
            m_117386_().middleBody.m_104299_(matrixStackIn);
            m_117386_().topBody.m_104299_(matrixStackIn);
            m_117386_().rightShoulder.m_104299_(matrixStackIn);
            m_117386_().rightForearm.m_104299_(matrixStackIn);
            m_117386_().heldItem.m_104299_(matrixStackIn);
            // Rotations apply in order, -145 degrees about f_122223_ and then 180 about f_122225_;
            // swapping them changes the final orientation.
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(-145.0F));
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            matrixStackIn.m_85837_(0.425F, -0.5F, 0.0F);
            matrixStackIn.m_85841_(0.85F, 0.85F, 0.85F);

            // The second and third offsets work out to 0.25 and 0.03125.
            matrixStackIn.m_85837_(0F, 1 * 0.25F, 0.25F / 8);
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(-90.0F));
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(55.0F));

            TextureAtlasSprite sprite = atlas.m_118316_(new ResourceLocation("thetitans", "item/iron_sword_256"));
            // Quads are rebuilt from the sprite on every call rather than kept between frames.
            List<BakedQuad> quads = RenderUtils.bakeItem(sprite);

            PoseStack.Pose entry = matrixStackIn.m_85850_();
            for (BakedQuad quad : quads) {
                // Every quad gets white colour factors, full alpha, the light passed to this layer
                // and OverlayTexture.f_118083_, and all share the same pose entry.
                builder.putBulkData(entry, quad, 1.0F, 1.0F, 1.0F, 1.0F, packedLightIn, OverlayTexture.f_118083_, true);
            }

            matrixStackIn.m_85849_();

            matrixStackIn.m_85849_();
        }
    }
}
