// Stand-in for the host (1.12 EntityPlayer): a named player; creative players are not hurt by ordinary damage.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.entity.LivingEntity;

public abstract class EntityPlayer extends LivingEntity {
    private final String name;
    public boolean creative;

    protected EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override public String func_70005_c_() { return name; }
    public boolean func_184812_l_() { return creative; }
    public boolean func_175149_v() { return false; }
    @Override public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        return (!creative || source.func_76357_e()) && super.hurt(source, amount);
    }
}
