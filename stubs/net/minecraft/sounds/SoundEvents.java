// Stand-in for the host (1.17+ SoundEvents): the vanilla sounds the mod names, registered under their ids.
package net.minecraft.sounds;

import net.minecraft.util.ResourceLocation;

/**
 * Only these twenty vanilla sounds exist here, far fewer than the game defines.
 */
public class SoundEvents {
    public static final SoundEvent f_11675_ = of("item.armor.equip_generic");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_11919_ = of("entity.ghast.ambient");
    public static final SoundEvent f_11920_ = of("entity.ghast.death");
    public static final SoundEvent f_11921_ = of("entity.ghast.hurt");
    public static final SoundEvent f_12008_ = of("block.glass.hit");
    public static final SoundEvent f_12010_ = of("entity.zombie.step");
    public static final SoundEvent f_12059_ = of("block.glass.break");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12382_ = of("entity.splash_potion.throw");
    public static final SoundEvent f_12432_ = of("entity.spider.ambient");
    public static final SoundEvent f_12433_ = of("entity.spider.death");
    public static final SoundEvent f_12434_ = of("entity.spider.hurt");
    public static final SoundEvent f_12554_ = of("entity.wither.ambient");
    public static final SoundEvent f_12556_ = of("entity.wither.death");
    public static final SoundEvent f_12557_ = of("entity.wither.hurt");
    public static final SoundEvent f_12558_ = of("entity.wither.shoot");
    public static final SoundEvent f_12598_ = of("entity.zombie.ambient");
    public static final SoundEvent f_12603_ = of("entity.zombie.death");
    public static final SoundEvent f_12608_ = of("entity.zombie.hurt");

    /**
     * Keeps each sound in a local map by id, where the game puts it in its built-in sound
     * registry.
     */
    static SoundEvent of(String path) { return SoundEvent.register(new ResourceLocation("minecraft", path)); }
}
