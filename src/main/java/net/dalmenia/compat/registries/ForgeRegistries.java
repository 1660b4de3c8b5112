/*
 * Provides one registry key constant, a plain Object equal only to itself.
 */
package net.dalmenia.compat.registries;

/**
 * Compatibility stub for net.minecraftforge.registries.ForgeRegistries.
 */
public class ForgeRegistries {
    public static class Keys {
        public static final Object BIOME_MODIFIER_SERIALIZERS = new Object();
    }
}
