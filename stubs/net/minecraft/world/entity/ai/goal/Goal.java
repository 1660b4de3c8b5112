// Stand-in for the host (1.17+ Goal): the same goal under 1.17+ names; the selector calls the 1.12 names, which chain
// on to these; the flags are the 1.12 mutex bits.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.ai.EntityAIBase;

public abstract class Goal extends EntityAIBase {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    @Override public boolean func_75250_a() { return m_8036_(); }
    @Override public boolean func_75253_b() { return m_8045_(); }
    @Override public void func_75249_e() { m_8056_(); }
    @Override public void func_75251_c() { m_8041_(); }
    @Override public void func_75246_d() { tick(); }

    public boolean m_8036_() { return canUse(); }
    public boolean canUse() { return false; }
    public boolean m_8045_() { return canContinueToUse(); }
    public boolean canContinueToUse() { return m_8036_(); }
    public void m_8056_() { start(); }
    public void start() { }
    public void m_8041_() { stop(); }
    public void stop() { }
    public void tick() { }

    public void setFlags(EnumSet<Flag> flags) {
        int bits = 0;
        for (Flag f : flags) bits |= 1 << f.ordinal();
        func_75248_a(bits);
    }
}
