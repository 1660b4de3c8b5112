// Stand-in for the host (ModelPart): a part's pose (SRG twins kept equal), cubes and children; drawing emits each cube's faces.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.Direction;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Keeps each pose value in two fields, the Mojang name and its SRG twin, where the game has a
 * single field. The two are reconciled by sync, which render, translateAndRotate, copyFrom and
 * setRotation run first. A field read after a write to its twin, but before one of those calls, is
 * stale.
 */
public class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true;
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    /**
     * Pose values as of the last sync, in the order x, y, z, xRot, yRot, zRot; pick measures each
     * twin's change against them.
     */
    private final float[] synced = new float[6];
    private boolean syncedVisible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = new LinkedHashMap<>(children);
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }
    public ModelPart m_171324_(String name) { return getChild(name); }
    /** The first part of that name at any depth below this one, or null. */
    public ModelPart findChildDeep(String name) {
        ModelPart direct = children.get(name);
        if (direct != null) return direct;
        for (ModelPart child : children.values()) {
            ModelPart found = child.findChildDeep(name);
            if (found != null) return found;
        }
        return null;
    }
    public Map<String, ModelPart> children() { return children; }

    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public void loadPose(PartPose pose) {
        x = f_104200_ = synced[0] = pose.x;
        y = f_104201_ = synced[1] = pose.y;
        z = f_104202_ = synced[2] = pose.z;
        xRot = f_104203_ = synced[3] = pose.xRot;
        yRot = f_104204_ = synced[4] = pose.yRot;
        zRot = f_104205_ = synced[5] = pose.zRot;
        xScale = yScale = zScale = 1.0F;
    }
    public void resetPose() { loadPose(initialPose); }
    /** Puts this part and every part below it back to its initial pose. */
    public void resetPoseTree() {
        resetPose();
        for (ModelPart child : children.values()) child.resetPoseTree();
    }
    public void copyFrom(ModelPart other) {
        other.sync();
        sync();
        x = f_104200_ = synced[0] = other.x;
        y = f_104201_ = synced[1] = other.y;
        z = f_104202_ = synced[2] = other.z;
        xRot = f_104203_ = synced[3] = other.xRot;
        yRot = f_104204_ = synced[4] = other.yRot;
        zRot = f_104205_ = synced[5] = other.zRot;
        xScale = other.xScale; yScale = other.yScale; zScale = other.zScale;
    }
    public void setRotation(float xRot, float yRot, float zRot) {
        sync();
        this.xRot = f_104203_ = synced[3] = xRot;
        this.yRot = f_104204_ = synced[4] = yRot;
        this.zRot = f_104205_ = synced[5] = zRot;
    }
    public void m_171327_(float xRot, float yRot, float zRot) { setRotation(xRot, yRot, zRot); }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        render(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        sync();
        if (!visible || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        PoseStack.Pose pose = poseStack.last();
        for (Cube cube : cubes) cube.compile(pose, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelPart child : children.values()) child.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.popPose();
    }
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
    public void translateAndRotate(PoseStack poseStack) {
        sync();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) poseStack.scale(xScale, yScale, zScale);
    }
    public void m_104299_(PoseStack poseStack) { translateAndRotate(poseStack); }

    /** Makes each pose field equal to its twin: a twin changed alone wins; two changes since the last use add up. */
    private void sync() {
        x = f_104200_ = pick(0, x, f_104200_);
        y = f_104201_ = pick(1, y, f_104201_);
        z = f_104202_ = pick(2, z, f_104202_);
        xRot = f_104203_ = pick(3, xRot, f_104203_);
        yRot = f_104204_ = pick(4, yRot, f_104204_);
        zRot = f_104205_ = pick(5, zRot, f_104205_);
        // For visibility the Mojang name wins when both changed. For example, if visible was set
        // false and f_104207_ set true since the last sync, the result is false; in the game the
        // later write would stand.
        visible = f_104207_ = syncedVisible = visible != syncedVisible ? visible : f_104207_;
    }
    /**
     * If only one twin moved from the last synced value, that twin wins; if both moved, their
     * changes add. For example, last 1, x set to 3 and the twin set to 2 gives 3 + 2 − 1 = 4,
     * where in the game the later write alone would stand.
     */
    private float pick(int i, float mojang, float srg) {
        float last = synced[i];
        return synced[i] = srg == last ? mojang : mojang == last ? srg : mojang + srg - last;
    }

    public static class Cube {
        private final Polygon[] polygons;

        public Cube(int texU, int texV, float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            float x0 = originX - growX, y0 = originY - growY, z0 = originZ - growZ;
            float x1 = originX + sizeX + growX, y1 = originY + sizeY + growY, z1 = originZ + sizeZ + growZ;
            if (mirror) { float t = x1; x1 = x0; x0 = t; }
            Vertex a = new Vertex(x0, y0, z0, 0, 0), b = new Vertex(x1, y0, z0, 0, 8), c = new Vertex(x1, y1, z0, 8, 8), d = new Vertex(x0, y1, z0, 8, 0);
            Vertex e = new Vertex(x0, y0, z1, 0, 0), f = new Vertex(x1, y0, z1, 0, 8), g = new Vertex(x1, y1, z1, 8, 8), h = new Vertex(x0, y1, z1, 8, 0);
            float u0 = texU, u1 = texU + sizeZ, u2 = texU + sizeZ + sizeX, u3 = texU + sizeZ + sizeX + sizeX, u4 = texU + sizeZ + sizeX + sizeZ, u5 = texU + sizeZ + sizeX + sizeZ + sizeX;
            float v0 = texV, v1 = texV + sizeZ, v2 = texV + sizeZ + sizeY;
            polygons = new Polygon[] {
                    new Polygon(new Vertex[] {f, a, c, g}, u2, v1, u4, v2, texWidth, texHeight, mirror, Direction.EAST),
                    new Polygon(new Vertex[] {a, e, h, d}, u0, v1, u1, v2, texWidth, texHeight, mirror, Direction.WEST),
                    new Polygon(new Vertex[] {f, e, a, b}, u1, v0, u2, v1, texWidth, texHeight, mirror, Direction.DOWN),
                    new Polygon(new Vertex[] {c, d, h, g}, u2, v1, u3, v0, texWidth, texHeight, mirror, Direction.UP),
                    new Polygon(new Vertex[] {b, a, d, c}, u1, v1, u2, v2, texWidth, texHeight, mirror, Direction.NORTH),
                    new Polygon(new Vertex[] {e, f, g, h}, u4, v1, u5, v2, texWidth, texHeight, mirror, Direction.SOUTH)};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.pose();
            Matrix3f normalMatrix = pose.normal();
            for (Polygon polygon : polygons) {
                Vector3f normal = normalMatrix.transform(new Vector3f(polygon.normal));
                for (Vertex vertex : polygon.vertices) {
                    Vector4f position = matrix.transform(new Vector4f(vertex.x / 16.0F, vertex.y / 16.0F, vertex.z / 16.0F, 1.0F));
                    consumer.vertex(position.x(), position.y(), position.z()).color(red, green, blue, alpha).uv(vertex.u, vertex.v)
                            .overlayCoords(packedOverlay).uv2(packedLight).normal(normal.x(), normal.y(), normal.z());
                    consumer.endVertex();
                }
            }
        }
    }

    record Vertex(float x, float y, float z, float u, float v) {
        Vertex remap(float u, float v) { return new Vertex(x, y, z, u, v); }
    }

    record Polygon(Vertex[] vertices, Vector3f normal) {
        Polygon(Vertex[] corners, float u0, float v0, float u1, float v1, float texWidth, float texHeight, boolean mirror, Direction face) {
            this(remap(corners, u0 / texWidth, v0 / texHeight, u1 / texWidth, v1 / texHeight, mirror),
                    new Vector3f(mirror ? -face.getStepX() : face.getStepX(), face.getStepY(), face.getStepZ()));
        }

        private static Vertex[] remap(Vertex[] corners, float u0, float v0, float u1, float v1, boolean mirror) {
            Vertex[] out = {corners[0].remap(u1, v0), corners[1].remap(u0, v0), corners[2].remap(u0, v1), corners[3].remap(u1, v1)};
            if (mirror) return new Vertex[] {out[3], out[2], out[1], out[0]};
            return out;
        }
    }
}
