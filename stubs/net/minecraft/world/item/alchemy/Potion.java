// Stand-in for the host (1.17+ Potion, the brewed kind): the same potion kind as the 1.12 PotionType it extends.
package net.minecraft.world.item.alchemy;

import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;

public class Potion extends PotionType {
    public Potion(PotionEffect... effects) { super(effects); }
}
