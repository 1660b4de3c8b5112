// Stand-in for the host (1.17+ Level): the same world under 1.17+ names.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.phys.AABB;

public abstract class Level extends World {
    public final boolean f_46443_;

    protected Level(boolean isClientSide) {
        super(isClientSide);
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public boolean isClientSide() { return f_46443_; }
    public boolean m_7967_(Entity entity) { return func_72838_d(entity); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) { return func_175647_a(cls, box, filter); }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return func_72872_a(cls, box); }
}
