// Stand-in for the host (1.12 PathPoint): one block position of a path.
package net.minecraft.pathfinding;

public class PathPoint {
    public final int field_75839_a, field_75837_b, field_75838_c;

    public PathPoint(int x, int y, int z) { field_75839_a = x; field_75837_b = y; field_75838_c = z; }
}
