// Stand-in for the host (NodeEvaluator): what a mob's paths may go through; the straight-line navigation here keeps
// the flags only.
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
    protected boolean canPassDoors, canOpenDoors, canFloat;

    public void m_77351_(boolean canPassDoors) { this.canPassDoors = canPassDoors; }
    public void m_77355_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }
    public void m_77358_(boolean canFloat) { this.canFloat = canFloat; }
}
