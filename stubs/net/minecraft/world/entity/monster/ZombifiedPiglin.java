// Stand-in for the host (1.17+ ZombifiedPiglin): a fire-immune zombie that turns angry at a player who hurts it and
// calms down within 20 to 40 seconds.
package net.minecraft.world.entity.monster;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.entity.EntityType;

public class ZombifiedPiglin extends Zombie {
    private int angerLevel;

    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, World world) { super(type, world); field_70178_ae = true; }

    /** 1.12 isAngry. */
    public boolean func_175457_ck() { return angerLevel > 0; }

    @Override protected boolean hostHurt(DamageSource source, float amount) {
        if (source.func_76346_g() instanceof EntityPlayer player && !func_180431_b(source)) {
            angerLevel = 400 + field_70146_Z.nextInt(400);
            func_70624_b(player);
        }
        return super.hostHurt(source, amount);
    }

    @Override protected void hostTick() {
        super.hostTick();
        if (angerLevel > 0) angerLevel--;
    }
}
