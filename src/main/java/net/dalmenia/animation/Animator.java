package net.dalmenia.animation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Poses a model from its entity's animation id and tick. Each frame the model calls update, then
 * names an animation with setAnimationID. An id with keyframe data for the entity's class
 * (NewTitanAnimationPlayer) is played from that data. Otherwise the model lays the animation out
 * as phases: startPhase(length), the rotate and move offsets its parts reach by the end of the
 * phase, then endPhase. During a phase each part eases from the previous phase's offsets to this
 * one's. A stationary phase holds the previous offsets, and a reset phase eases them back to the
 * rest pose. Offsets are added to the pose the model set before, so the model resets its parts
 * first.
 */
public class Animator
{
    private final ModelPart root;
    private IAnimatedEntity entity;
    private int tempTick;
    private int prevTempTick;
    private boolean correctAnimation;
    private boolean keyframesTried;
    private boolean keyframed;
    private Map<ModelPart, Transform> transforms = new HashMap<>();
    private Map<ModelPart, Transform> prevTransforms = new HashMap<>();

    public Animator(ModelPart root)
    {
        this.root = root;
    }

    public void update(IAnimatedEntity entity)
    {
        this.entity = entity;
        this.tempTick = this.prevTempTick = 0;
        this.correctAnimation = false;
        this.keyframesTried = false;
        this.keyframed = false;
        this.transforms.clear();
        this.prevTransforms.clear();
    }

    /**
     * Starts the phases of one animation. They are laid out only while the entity plays that id.
     * The keyframe data is applied at most once per update, so several calls with the entity's id
     * in one frame do not add it twice.
     */
    public void setAnimationID(int animationID)
    {
        this.tempTick = this.prevTempTick = 0;
        this.transforms.clear();
        this.prevTransforms.clear();
        this.correctAnimation = this.entity != null && this.entity.getAnimationID() == animationID;
        if (this.correctAnimation && !this.keyframesTried)
        {
            this.keyframesTried = true;
            this.keyframed = NewTitanAnimationPlayer.apply(this.root, this.entity, animationID, partialTick());
        }
        if (this.keyframed)
        {
            this.correctAnimation = false;
        }
    }

    public void startPhase(int duration)
    {
        if (!this.correctAnimation)
        {
            return;
        }
        this.prevTempTick = this.tempTick;
        this.tempTick += duration;
    }

    public void setStationaryPhase(int duration)
    {
        this.startPhase(duration);
        this.endPhase(true);
    }

    public void resetPhase(int duration)
    {
        this.startPhase(duration);
        this.endPhase(false);
    }

    public void rotate(ModelPart part, float x, float y, float z)
    {
        if (this.correctAnimation)
        {
            this.transforms.computeIfAbsent(part, p -> new Transform()).addRotation(x, y, z);
        }
    }

    public void move(ModelPart part, float x, float y, float z)
    {
        if (this.correctAnimation)
        {
            this.transforms.computeIfAbsent(part, p -> new Transform()).addOffset(x, y, z);
        }
    }

    public void endPhase()
    {
        this.endPhase(false);
    }

    private void endPhase(boolean stationary)
    {
        if (!this.correctAnimation)
        {
            return;
        }
        int animTick = this.entity.getAnimationTick();
        if (animTick >= this.prevTempTick && animTick < this.tempTick)
        {
            if (stationary)
            {
                for (Map.Entry<ModelPart, Transform> entry : this.prevTransforms.entrySet())
                {
                    entry.getValue().apply(entry.getKey(), 1.0F);
                }
            }
            else
            {
                // Eases in along a quarter sine: a 10-tick phase at tick 5 is about 71 % of the
                // way to its keyframe.
                float progress = (animTick - this.prevTempTick + partialTick()) / (this.tempTick - this.prevTempTick);
                float inc = (float)Math.sin(progress * Math.PI / 2.0D);
                float dec = 1.0F - inc;
                for (Map.Entry<ModelPart, Transform> entry : this.prevTransforms.entrySet())
                {
                    entry.getValue().apply(entry.getKey(), dec);
                }
                for (Map.Entry<ModelPart, Transform> entry : this.transforms.entrySet())
                {
                    entry.getValue().apply(entry.getKey(), inc);
                }
            }
        }
        if (!stationary)
        {
            Map<ModelPart, Transform> done = this.prevTransforms;
            this.prevTransforms = this.transforms;
            this.transforms = done;
            this.transforms.clear();
        }
    }

    private static float partialTick()
    {
        return Minecraft.m_91087_().m_91296_();
    }

    private static class Transform
    {
        private float rotX, rotY, rotZ;
        private float offsetX, offsetY, offsetZ;

        private void addRotation(float x, float y, float z)
        {
            this.rotX += x;
            this.rotY += y;
            this.rotZ += z;
        }

        private void addOffset(float x, float y, float z)
        {
            this.offsetX += x;
            this.offsetY += y;
            this.offsetZ += z;
        }

        private void apply(ModelPart part, float weight)
        {
            part.xRot += this.rotX * weight;
            part.yRot += this.rotY * weight;
            part.zRot += this.rotZ * weight;
            part.x += this.offsetX * weight;
            part.y += this.offsetY * weight;
            part.z += this.offsetZ * weight;
        }
    }
}
