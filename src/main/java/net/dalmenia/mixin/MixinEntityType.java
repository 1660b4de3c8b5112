/*
 * Injects at the start of EntityType.getCategory. For the matching type it sets the return value,
 * which cancels the original method, and every other type runs the original method unchanged.
 */
package net.dalmenia.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityType.class) public class MixinEntityType {

    // Iron golems report the creature category instead of their own.
    @Inject(method="getCategory", at = @At("HEAD"), cancellable = true)
    public void getCategory(CallbackInfoReturnable<MobCategory> cir) {
        // The cast goes through Object because the mixin class is not a subtype of EntityType at
        // compile time.
        EntityType<?> type = (EntityType<?>)(Object)this;
        // The match ignores case.
        if (type.m_20675_().equalsIgnoreCase("entity.minecraft.iron_golem")) {
            cir.setReturnValue(MobCategory.CREATURE);
        }
    }
}
