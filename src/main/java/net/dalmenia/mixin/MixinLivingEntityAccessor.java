/*
 * Exposes a setter for EntityLivingBase's invulnerableDuration field; @Mutable lets the generated
 * accessor write it even if the field is final.
 */
package net.dalmenia.mixin;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityLivingBase.class)
public interface MixinLivingEntityAccessor {
    @Accessor("invulnerableDuration")
    @Mutable
    void thetitans$setInvulnerableDuration(int invulnerableDuration);
}
