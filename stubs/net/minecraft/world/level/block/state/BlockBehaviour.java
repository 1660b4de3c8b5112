// Stand-in for the host (1.17+ BlockBehaviour): only its Properties, the settings a 1.17+ block is built from
// (the block classes themselves extend the 1.12 Block here).
package net.minecraft.world.level.block.state;

import net.minecraft.block.material.Material;

public abstract class BlockBehaviour {
    public static class Properties {
        public Material material = Material.field_151576_e;
        public float destroyTime, explosionResistance;
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking;

        public static Properties m_222994_() { return new Properties(); }
        public static Properties m_60939_(Material material) { Properties p = new Properties(); p.material = material; return p; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = Math.max(0.0F, explosionResistance); return this; }
        public Properties m_60966_() { return m_60913_(0.0F, 0.0F); }
        public Properties m_60910_() { hasCollision = false; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        /** Tool-dependent drops: blocks here always give their item, so the setting is not kept. */
        public Properties m_60999_() { return this; }
    }
}
