// Stand-in for the host (RenderType): a named way of drawing; buffers collect vertices per render type.
package net.minecraft.client.renderer;

public class RenderType {
    private final String name;

    protected RenderType(String name) { this.name = name; }

    public static RenderType lightning() { return new RenderType("lightning"); }
    public String name() { return name; }
    @Override public String toString() { return name; }
}
