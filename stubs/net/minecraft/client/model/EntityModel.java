// Stand-in for the host (EntityModel): a model posed from an entity, with the renderer's flags; each hook's two names reach each other.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityModel<T extends Entity> extends Model {
    public float attackTime, f_102608_;
    public boolean riding, f_102609_;
    public boolean young = true, f_102610_ = true;
    private boolean posing, preparing;

    protected EntityModel() { this(RenderType::entityCutoutNoCull); }
    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    /** The renderer's flags for this frame, under both names. */
    public void setFlags(float attackTime, boolean riding, boolean young) {
        this.attackTime = f_102608_ = attackTime;
        this.riding = f_102609_ = riding;
        this.young = f_102610_ = young;
    }

    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (posing) { hostSetupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch); return; }
        posing = true;
        try { m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch); } finally { posing = false; }
    }
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (posing) { hostSetupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch); return; }
        posing = true;
        try { setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch); } finally { posing = false; }
    }
    /** The plain posing at the end of the chain, where the host's own models pose; the base keeps its pose. */
    protected void hostSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        if (preparing) return;
        preparing = true;
        try { m_6839_(entity, limbSwing, limbSwingAmount, partialTick); } finally { preparing = false; }
    }
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        if (preparing) return;
        preparing = true;
        try { prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick); } finally { preparing = false; }
    }
    public void copyPropertiesTo(EntityModel<T> other) { other.setFlags(attackTime, riding, young); }
    public void m_102624_(EntityModel<T> other) { copyPropertiesTo(other); }
}
