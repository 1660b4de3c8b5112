// Stand-in for the host (1.12 EntityDamageSource): damage dealt by an entity, which is both its true and direct source.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class EntityDamageSource extends net.minecraft.world.damagesource.DamageSource {
    public EntityDamageSource(String type, Entity entity) {
        super(type);
        this.directEntity = entity;
        this.attacker = entity;
    }

    @Override public ITextComponent func_151519_b(EntityLivingBase victim) {
        return attacker == null ? super.func_151519_b(victim)
                : new TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_(), attacker.func_145748_c_());
    }
}
