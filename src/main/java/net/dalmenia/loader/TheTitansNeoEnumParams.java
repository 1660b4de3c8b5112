/*
 * Holds a fixed wrapper around a Rarity: GODLY_RARITY_ENUM_PROXY wraps EPIC, and value() and
 * getValue() both return that one stored field.
 */
package net.dalmenia.loader;

import net.minecraft.world.item.Rarity;

public class TheTitansNeoEnumParams {

    public static final RarityProxy GODLY_RARITY_ENUM_PROXY = new RarityProxy(Rarity.EPIC);

    public static final class RarityProxy {
        private final Rarity value;

        public RarityProxy(Rarity value) {
            this.value = value;
        }

        public Rarity value() {
            return value;
        }

        public Rarity getValue() {
            return value;
        }
    }

}
