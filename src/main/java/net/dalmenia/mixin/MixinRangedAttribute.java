/*
 * After each RangedAttribute is built, raises the upper bound to Double.MAX_VALUE when the
 * description id is the max-health or armor key. The two accessors write the bound fields through
 * @Mutable.
 */
package net.dalmenia.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RangedAttribute.class)
public abstract class MixinRangedAttribute {
    @Accessor("minValue")
    @Mutable
    public abstract void setMinValue(double value);

    @Accessor("maxValue")
    @Mutable
    public abstract void setMaxValue(double value);

    @Inject(method = "<init>", at = @At("TAIL"))
    public void injected(CallbackInfo callbackInfo) {
        // The cast goes through Object because, to the compiler, the mixin class is not a
        // RangedAttribute.
        RangedAttribute attribute = (RangedAttribute) (Object) this;
        if ("attribute.name.generic.max_health".equals(attribute.getDescriptionId())){
            setMaxValue(Double.MAX_VALUE);
        } else if ("attribute.name.generic.armor".equals(attribute.getDescriptionId())){
            setMaxValue(Double.MAX_VALUE);
        }
    }
}
