// Stand-in for the host (1.17+ Level): the same world as the 1.12 class it extends, under 1.17+ names.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.entity.Entity;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level extends World implements LevelReader {
    public final boolean f_46443_;
    public final RandomSource f_46441_, random;

    protected Level(boolean isClientSide, WorldProvider provider) {
        super(isClientSide, provider);
        this.f_46443_ = isClientSide;
        this.f_46441_ = this.random = (RandomSource) field_73012_v;
    }

    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public RandomSource getRandom() { return f_46441_; }

    public boolean m_7967_(Entity entity) { return func_72838_d(entity); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AxisAlignedBB box, Predicate<? super T> filter) { return func_175647_a(cls, box, filter); }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AxisAlignedBB box) { return func_72872_a(cls, box); }
    /** The 1.17+ entities within the box (an entity only of the 1.12 kind, such as a titan part, is not one). */
    public List<net.minecraft.world.entity.Entity> m_45933_(Entity except, AxisAlignedBB box) { return func_175647_a(net.minecraft.world.entity.Entity.class, box, e -> e != except); }
    public List<net.minecraft.world.entity.Entity> getEntities(Entity except, AxisAlignedBB box) { return m_45933_(except, box); }
    /** The collision boxes of the entities that have one (as titan parts do) within the box. */
    public List<VoxelShape> m_183134_(Entity except, AxisAlignedBB box) {
        List<VoxelShape> out = new ArrayList<>();
        for (Entity e : func_72839_b(except, box)) {
            AxisAlignedBB b = e.func_70046_E();
            if (b != null && b.func_72326_a(box)) out.add(Shapes.m_83064_(AABB.of(b)));
        }
        return out;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return (BlockState) func_180495_p(pos); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return func_180501_a(pos, state, flags); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return func_175656_a(pos, state); }

    public Explosion m_46518_(Entity source, double x, double y, double z, float size, boolean fire, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, size, fire, interaction);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    public Difficulty m_46791_() { return Difficulty.m_19029_(func_175659_aa().func_151525_a()); }
    public DifficultyInstance m_6436_(BlockPos pos) { return func_175649_E(pos); }
    public GameRules m_46469_() { return (GameRules) func_82736_K(); }
    public boolean m_46461_() { return func_72935_r(); }
    /** Full sky light and no block light: there is no light engine here. */
    public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY ? 15 : 0; }

    public void m_7605_(Entity entity, byte state) { func_72960_a(entity, state); }
    /**
     * Does nothing here; the real method adds a particle that shows on the client.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
    public void m_5898_(Player player, int type, BlockPos pos, int data) { func_180498_a(player, type, pos, data); }
    public void m_6798_(int type, BlockPos pos, int data) { func_175718_b(type, pos, data); }
    /**
     * Plays no sound here; the real method plays it at this spot on the client.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { }
    /**
     * Plays nothing here; the real method plays the sound at the position for nearby players other
     * than the given one.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
