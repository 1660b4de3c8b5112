// Stand-in for the host (1.17+ Blocks): the same vanilla block objects as the 1.12 Blocks, under their 1.17+ names.
package net.minecraft.world.level.block;

import static net.minecraft.init.Blocks.*;

public class Blocks {
    public static final Block f_50033_ = (Block) field_150321_G;
    public static final Block f_50074_ = (Block) field_150340_R;
    public static final Block f_50080_ = (Block) field_150343_Z;
    public static final Block f_50090_ = (Block) field_150484_ah;
    public static final Block f_50141_ = (Block) field_150426_aN;
    public static final Block f_50143_ = (Block) field_150423_aK;
    public static final Block f_50144_ = (Block) field_150428_aP;
    public static final Block f_50268_ = (Block) field_150475_bE;
    public static final Block f_50752_ = (Block) field_150357_h;
}
