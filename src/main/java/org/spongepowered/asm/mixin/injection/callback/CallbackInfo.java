/*
 * Callback holder with no state, whose cancel method does nothing.
 */
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    public void cancel() {}
}
