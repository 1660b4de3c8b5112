// Stand-in for the host (1.17+ LookControl): the same look helper under 1.17+ names.
package net.minecraft.world.entity.ai.control;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityLookHelper;

public class LookControl extends EntityLookHelper {
    public LookControl(EntityLiving mob) { super(mob); }

    public void m_24960_(Entity target, float deltaYaw, float deltaPitch) { func_75651_a(target, deltaYaw, deltaPitch); }
}
