// Stand-in for the host (EndermiteRenderer): the endermite model, flipping over on death.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EndermiteModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.util.ResourceLocation;

public class EndermiteRenderer extends MobRenderer<EntityEndermite, EntityModel<EntityEndermite>> {
    private static final ResourceLocation ENDERMITE_LOCATION = new ResourceLocation("textures/entity/endermite.png");

    public EndermiteRenderer(EntityRendererProvider.Context context) { super(context, new EndermiteModel<>(context.bakeLayer(ModelLayers.ENDERMITE)), 0.3F); }

    @Override protected float m_6441_(EntityEndermite entity) { return 180.0F; }
    @Override public ResourceLocation m_5478_(EntityEndermite entity) { return ENDERMITE_LOCATION; }
}
