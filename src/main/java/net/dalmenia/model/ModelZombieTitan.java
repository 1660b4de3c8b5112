package net.dalmenia.model;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.dalmenia.entity.titan.EntityZombieTitan;

/**
 * Zombie titan model, shared with the husk titan. grow inflates every cube but the held sword
 * plane, so the 0.1 copy serves as the armor shell.
 */
public class ModelZombieTitan<T extends EntityZombieTitan> extends ModelHumanoidTitan<T> {

    public ModelZombieTitan(float grow) {
        super(createBodyLayer(grow).bakeRoot());
    }

    /**
     * 64x64 sheet in the vanilla zombie layout: head at 0,0, hat at 32,0 and the sword plane's two
     * faces at 32..64, 32..48.
     */
    public static LayerDefinition createBodyLayer(float grow) {
        MeshDefinition meshdefinition = new MeshDefinition();
        CubeDeformation cube = new CubeDeformation(grow);
        CubeListBuilder head = CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube)
                .texOffs(32, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, cube.extend(0.5F));
        createHumanoid(meshdefinition, cube, head, 32, 16);
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * While no animation plays, the arms reach forward.
     */
    @Override
    protected void poseArms(T entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        super.poseArms(entity, limbSwing, limbSwingAmount, ageInTicks);
        if (entity.getAnimationID() == 0) {
            this.reachForward(ageInTicks);
        }
    }
}
