/*
 * Draws a block on the head of a snow golem titan while its titan health is above a quarter of
 * m_21233_, picking one of two blocks by whether that health is also above half. The head part's
 * transform is applied to the pose stack first so the block follows the head. The block's baked
 * model is then drawn through the dispatcher passed to the constructor.
 */
package net.dalmenia.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmenia.compat.api.distmarker.Dist;
import net.dalmenia.compat.api.distmarker.OnlyIn;
import net.dalmenia.entity.titan.EntitySnowGolemTitan;

@OnlyIn(Dist.CLIENT)
public class LayerSnowGolemTitanHead extends RenderLayer<EntitySnowGolemTitan, SnowGolemModel<EntitySnowGolemTitan>> {
    /**
     * Supplied by the owning renderer; used both to look up the block's baked model and to get the
     * renderer that emits its quads.
     */
    private final BlockRenderDispatcher blockRenderer;

    public LayerSnowGolemTitanHead(RenderLayerParent<EntitySnowGolemTitan, SnowGolemModel<EntitySnowGolemTitan>> parent, BlockRenderDispatcher blockRenderer) {
        super(parent);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void m_6494_(PoseStack matrix_stack, MultiBufferSource buffer, int packedLight, EntitySnowGolemTitan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch) {
        Minecraft mc = Minecraft.m_91087_();
            // With m_21233_ at 1000, health 600 draws f_50144_, health 400 draws f_50143_, and
            // health 200 draws nothing.
            if(entity.getTitanHealth() > entity.m_21233_() / 4.0F) {
                boolean shouldRender = mc.m_91314_(entity) && entity.m_20145_();
                // When m_20145_ is false the block always draws; when it is true the block draws
                // only if mc.m_91314_ also holds for this entity.
                if (!entity.m_20145_() || shouldRender) {
                    // Opens a pose entry that the m_85849_ call at the end closes, so the head
                    // transforms below do not carry into later layers.
                    matrix_stack.m_85836_();
                    ((SnowGolemModel)this.m_117386_()).m_103851_().m_104299_(matrix_stack);
                    // These offsets and the 180-degree rotation about f_122225_ place the block
                    // relative to the head part; the negative second and third factors flip those
                    // two axes.
                    matrix_stack.m_85837_(0.0D, -0.34375D, 0.0D);
                    matrix_stack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
                    matrix_stack.m_85841_(0.625F, -0.625F, -0.625F);
                    Block block = entity.getTitanHealth() > entity.m_21233_() / 2.0F ? Blocks.f_50144_ : Blocks.f_50143_;
                    BlockState blockstate = block.m_49966_();
                    BakedModel model = this.blockRenderer.m_110910_(blockstate);
                    // Computed with a 0.0F argument and passed as the last value of the draw call.
                    int i = LivingEntityRenderer.m_115338_(entity, 0.0F);
                    // Shifts by half a unit on each axis so the unit block is centred on the
                    // current origin rather than hanging from its corner.
                    matrix_stack.m_85837_(-0.5D, -0.5D, -0.5D);
                    PoseStack.Pose matrixstack$entry = matrix_stack.m_85850_();
                    // Paired with m_109891_ after the draw so the state changed here is restored
                    // for the rest of the frame.
                    mc.f_91063_.m_109154_().m_109896_();
                    // Light is packed from the block state's m_60739_ value and the sky light
                    // level, both sampled at the entity's block position, instead of the
                    // packedLight passed in.
                    this.blockRenderer.m_110937_().m_111067_(matrixstack$entry, buffer.m_6299_(RenderType.m_110470_(TextureAtlas.f_118259_)), blockstate, model, 1.0F, 1.0F, 1.0F, LightTexture.m_109885_(blockstate.m_60739_(entity.f_19853_, entity.m_20183_()), entity.f_19853_.m_45517_(LightLayer.SKY, entity.m_20183_())), i);
                    mc.f_91063_.m_109154_().m_109891_();
                    matrix_stack.m_85849_();
                }
            }
    }
}
