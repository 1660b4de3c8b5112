// Stand-in for the host (VoxelShape): a block shape as the boxes it is made of, in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }

    /** The box around all the parts; a shape with no parts has none. */
    public AABB m_83215_() {
        if (boxes.isEmpty()) return null;
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.func_111270_a(o);
        return b;
    }
}
