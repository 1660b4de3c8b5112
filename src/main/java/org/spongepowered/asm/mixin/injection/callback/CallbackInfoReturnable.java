/*
 * Adds a stored return value to CallbackInfo, which stays null until setReturnValue is called.
 */
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<T> extends CallbackInfo {
    private T returnValue;
    public void setReturnValue(T value) { this.returnValue = value; }
    public T getReturnValue() { return this.returnValue; }
}
