// Stand-in for the host (HumanoidArmorLayer): each worn armour piece, with the inner or outer model posed like the wearer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class HumanoidArmorLayer<T extends EntityLivingBase, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET, EntityEquipmentSlot.HEAD};
    private final A innerModel, outerModel;

    /**
     * The model manager goes unused here; the host takes the armour-trim atlas from it.
     */
    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel, ModelManager modelManager) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EntityEquipmentSlot slot : SLOTS) {
            ItemStack stack = entity.func_184582_a(slot);
            if (stack == null || !(stack.func_77973_b() instanceof ItemArmor armor) || armor.func_185083_B_() != slot) continue;
            A model = slot == EntityEquipmentSlot.LEGS ? innerModel : outerModel;
            getParentModel().copyPropertiesTo(model);
            model.setAllVisible(false);
            switch (slot) {
                case HEAD -> { model.head.visible = true; model.hat.visible = true; }
                case CHEST -> { model.body.visible = true; model.rightArm.visible = true; model.leftArm.visible = true; }
                case LEGS -> { model.body.visible = true; model.rightLeg.visible = true; model.leftLeg.visible = true; }
                default -> { model.rightLeg.visible = true; model.leftLeg.visible = true; }
            }
            ResourceLocation texture = new ResourceLocation("textures/models/armor/" + armor.func_82812_d().func_179242_c() + "_layer_" + (slot == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png");
            // The host tints dyeable armour, draws its overlay and trims, and adds the enchantment
            // glint; here each piece draws once, untinted.
            model.renderToBuffer(poseStack, buffers.getBuffer(RenderType.armorCutoutNoCull(texture)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
