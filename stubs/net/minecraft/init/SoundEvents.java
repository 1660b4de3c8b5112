// Stand-in for the host (1.12 SoundEvents): the vanilla sounds the mod names, the same objects as under 1.17+ names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187521_aK = of("entity.enderdragon.ambient");
    public static final SoundEvent field_187522_aL = of("entity.enderdragon.death");
    public static final SoundEvent field_187526_aP = of("entity.enderdragon.hurt");
    public static final SoundEvent field_187529_aQ = of("entity.endermen.ambient");
    public static final SoundEvent field_187530_aR = of("entity.endermen.death");
    public static final SoundEvent field_187532_aV = of("entity.endermen.hurt");
    public static final SoundEvent field_187533_aW = of("entity.endermen.scream");
    public static final SoundEvent field_187534_aX = of("entity.endermen.teleport");
    public static final SoundEvent field_187539_bB = of("entity.generic.explode");
    public static final SoundEvent field_187568_ap = of("entity.creeper.death");
    public static final SoundEvent field_187570_aq = of("entity.creeper.hurt");
    public static final SoundEvent field_187572_ar = of("entity.creeper.primed");
    public static final SoundEvent field_187594_A = of("entity.blaze.ambient");
    public static final SoundEvent field_187595_bc = of("entity.enderpearl.throw");
    public static final SoundEvent field_187596_cD = of("entity.irongolem.attack");
    public static final SoundEvent field_187599_cE = of("entity.irongolem.death");
    public static final SoundEvent field_187600_C = of("entity.blaze.death");
    public static final SoundEvent field_187603_D = of("entity.blaze.hurt");
    public static final SoundEvent field_187604_bf = of("entity.experience_orb.pickup");
    public static final SoundEvent field_187635_cQ = of("entity.lightning.thunder");
    public static final SoundEvent field_187670_cb = of("entity.guardian.ambient");
    public static final SoundEvent field_187675_cd = of("entity.guardian.attack");
    public static final SoundEvent field_187678_ce = of("entity.guardian.death");
    public static final SoundEvent field_187687_ch = of("entity.guardian.hurt");
    public static final SoundEvent field_187689_f = of("block.anvil.land");
    public static final SoundEvent field_187693_cj = of("item.hoe.till");
    public static final SoundEvent field_187737_v = of("entity.arrow.shoot");
    public static final SoundEvent field_187754_de = of("entity.llama.spit");
    public static final SoundEvent field_187793_eY = of("entity.silverfish.ambient");
    public static final SoundEvent field_187795_eZ = of("entity.silverfish.death");
    public static final SoundEvent field_187799_fB = of("entity.snowman.ambient");
    public static final SoundEvent field_187800_eb = of("entity.zombie_villager.converted");
    public static final SoundEvent field_187801_fC = of("entity.snowman.death");
    public static final SoundEvent field_187803_fD = of("entity.snowman.hurt");
    public static final SoundEvent field_187805_fE = of("entity.snowman.shoot");
    public static final SoundEvent field_187812_eh = of("entity.player.levelup");
    public static final SoundEvent field_187817_fK = of("entity.spider.ambient");
    public static final SoundEvent field_187819_fL = of("entity.spider.death");
    public static final SoundEvent field_187821_fM = of("entity.spider.hurt");
    public static final SoundEvent field_187849_gA = of("entity.wither.death");
    public static final SoundEvent field_187850_fa = of("entity.silverfish.hurt");
    public static final SoundEvent field_187851_gB = of("entity.wither.hurt");
    public static final SoundEvent field_187853_gC = of("entity.wither.shoot");
    public static final SoundEvent field_187854_fc = of("entity.skeleton.ambient");
    public static final SoundEvent field_187856_fd = of("entity.skeleton.death");
    public static final SoundEvent field_187864_fh = of("entity.skeleton.hurt");
    public static final SoundEvent field_187866_fi = of("entity.skeleton.shoot");
    public static final SoundEvent field_187868_fj = of("entity.skeleton.step");
    public static final SoundEvent field_187899_gZ = of("entity.zombie.ambient");
    public static final SoundEvent field_187925_gy = of("entity.wither.ambient");
    public static final SoundEvent field_187930_hd = of("entity.zombie.death");
    public static final SoundEvent field_187934_hh = of("entity.zombie.hurt");
    public static final SoundEvent field_187935_hi = of("entity.zombie_pig.ambient");
    public static final SoundEvent field_187936_hj = of("entity.zombie_pig.angry");
    public static final SoundEvent field_187937_hk = of("entity.zombie_pig.death");
    public static final SoundEvent field_187938_hl = of("entity.zombie_pig.hurt");
    public static final SoundEvent field_190022_cI = of("entity.husk.ambient");
    public static final SoundEvent field_190023_cJ = of("entity.husk.death");
    public static final SoundEvent field_190024_cK = of("entity.husk.hurt");
    public static final SoundEvent field_190032_gu = of("entity.stray.ambient");
    public static final SoundEvent field_190033_gv = of("entity.stray.death");
    public static final SoundEvent field_190034_gw = of("entity.stray.hurt");
    public static final SoundEvent field_190036_ha = of("entity.wither_skeleton.ambient");
    public static final SoundEvent field_190037_hb = of("entity.wither_skeleton.death");
    public static final SoundEvent field_190038_hc = of("entity.wither_skeleton.hurt");

    /**
     * In 1.12, each sound field is read from the sound registry and throws if the bootstrap has
     * not run or the id is missing. This stub makes no such check and passes the path to the 1.17+
     * SoundEvent.register.
     */
    static SoundEvent of(String path) { return net.minecraft.sounds.SoundEvent.register(new ResourceLocation("minecraft", path)); }
}
