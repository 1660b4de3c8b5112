// Stand-in for the host (BufferBuilder): stores each finished vertex; there is no GPU to upload them to.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) { }

    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, normalX, normalY, normalZ;
    private int red = 255, green = 255, blue = 255, alpha = 255, overlay, light;

    @Override public VertexConsumer vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
    @Override public VertexConsumer color(int red, int green, int blue, int alpha) { this.red = red; this.green = green; this.blue = blue; this.alpha = alpha; return this; }
    @Override public VertexConsumer uv(float u, float v) { this.u = u; this.v = v; return this; }
    @Override public VertexConsumer overlayCoords(int overlay) { this.overlay = overlay; return this; }
    @Override public VertexConsumer uv2(int light) { this.light = light; return this; }
    @Override public VertexConsumer normal(float x, float y, float z) { normalX = x; normalY = y; normalZ = z; return this; }
    /**
     * Each vertex is kept as a record holding every element. Minecraft's BufferBuilder instead
     * writes only its vertex format's elements into a byte buffer.
     */
    @Override public void endVertex() { vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ)); }

    public List<Vertex> vertices() { return vertices; }
}
