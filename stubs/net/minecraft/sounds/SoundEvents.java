// Stand-in for the host (1.17+ SoundEvents): the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.util.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11675_ = of("item.armor.equip_generic");

    static SoundEvent of(String path) { return new SoundEvent(new ResourceLocation("minecraft", path)); }
}
