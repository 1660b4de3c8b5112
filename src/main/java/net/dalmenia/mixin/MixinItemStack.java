/*
 * Stops stacks whose item is in the IMMORTAL item tag from being hurt by damage sources for which
 * func_94541_c is true. It does this by ending canBeHurtBy at its head with a false result.
 */
package net.dalmenia.mixin;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.dalmenia.loader.TheTitansNeoItemTags;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class MixinItemStack {
    @Shadow @Final private Item item;

    @Inject(method = "canBeHurtBy", at = @At("HEAD"), cancellable = true)
    public void canBeHurtBy(DamageSource damageSource, CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
        if (item != null && isImmortalItem(item) && damageSource.func_94541_c()) {
            callbackInfoReturnable.setReturnValue(false);
            callbackInfoReturnable.cancel();
        }
    }

    /**
     * Builds a fresh one-item stack on each call so that m_204117_ can be run against the IMMORTAL
     * tag.
     */
    private static boolean isImmortalItem(Item item) {
        return new ItemStack(item).m_204117_(TheTitansNeoItemTags.IMMORTAL);
    }
}
