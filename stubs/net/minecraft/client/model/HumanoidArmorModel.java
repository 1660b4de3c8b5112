// Stand-in for the host (HumanoidArmorModel): a humanoid model grown to fit over the body, for worn armour.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.EntityLivingBase;

public class HumanoidArmorModel<T extends EntityLivingBase> extends HumanoidModel<T> {
    public HumanoidArmorModel(ModelPart root) { super(root); }
}
