// Stand-in for the host (1.12 SoundEvents): the vanilla sounds the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = of("entity.generic.explode");
    public static final SoundEvent field_187800_eb = of("entity.zombie_villager.converted");

    static SoundEvent of(String path) { return new net.minecraft.sounds.SoundEvent(new ResourceLocation("minecraft", path)); }
}
