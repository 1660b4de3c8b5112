// Stand-in for Forge (1.12 EntityViewRenderEvent): one frame's fog colour, fog density and camera angles, which handlers may change.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's events, which also carry the renderer, the viewing entity, the block state at the
 * camera and the partial tick, these carry only the values handlers may change.
 */
public class EntityViewRenderEvent extends Event {
    public static class FogColors extends EntityViewRenderEvent {
        private float red, green, blue;

        public FogColors(float red, float green, float blue) { this.red = red; this.green = green; this.blue = blue; }

        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    /** The density takes effect only when a handler cancels the event. */
    public static class FogDensity extends EntityViewRenderEvent {
        private float density;

        public FogDensity(float density) { this.density = density; }

        public float getDensity() { return density; }
        public void setDensity(float density) { this.density = density; }
    }

    public static class CameraSetup extends EntityViewRenderEvent {
        private float yaw, pitch, roll;

        public CameraSetup(float yaw, float pitch, float roll) { this.yaw = yaw; this.pitch = pitch; this.roll = roll; }

        public float getYaw() { return yaw; }
        public float getPitch() { return pitch; }
        public float getRoll() { return roll; }
        public void setYaw(float yaw) { this.yaw = yaw; }
        public void setPitch(float pitch) { this.pitch = pitch; }
        public void setRoll(float roll) { this.roll = roll; }
    }
}
