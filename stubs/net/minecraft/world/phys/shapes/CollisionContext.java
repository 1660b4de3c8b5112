// Stand-in for the host (CollisionContext): who a shape is asked for; the shapes here don't depend on it.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return new CollisionContext() { }; }
}
