// Stand-in for the host (PoseStack): a stack of poses, each a JOML position matrix with its normal matrix.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.addLast(new Pose(new Matrix4f(), new Matrix3f())); }

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) {
        Pose pose = last();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0F) pose.normal.scale(-1.0F);
            return;
        }
        float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
        // The normal matrix is corrected with an exact cube root here, where Minecraft uses its
        // fast approximate inverse cube root, so normals can differ slightly from Minecraft's.
        float root = (float) (1.0D / Math.cbrt(ix * iy * iz));
        pose.normal.scale(root * ix, root * iy, root * iz);
    }
    public void mulPose(Quaternionf rotation) {
        Pose pose = last();
        pose.pose.rotate(rotation);
        pose.normal.rotate(rotation);
    }
    public void pushPose() {
        Pose pose = last();
        poses.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
    }
    public void popPose() { poses.removeLast(); }
    public Pose last() { return poses.getLast(); }

    public void m_85837_(double x, double y, double z) { translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { scale(x, y, z); }
    public void m_85845_(Quaternionf rotation) { mulPose(rotation); }
    public void m_85836_() { pushPose(); }
    public void m_85849_() { popPose(); }
    public Pose m_85850_() { return last(); }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f pose() { return pose; }
        public Matrix3f normal() { return normal; }
    }
}
