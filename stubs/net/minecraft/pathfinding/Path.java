// Stand-in for the host (1.12 Path): the points of a found path, in order.
package net.minecraft.pathfinding;

public class Path {
    private final PathPoint[] points;

    public Path(PathPoint[] points) { this.points = points; }

    public PathPoint func_75870_c() { return points.length > 0 ? points[points.length - 1] : null; }
}
