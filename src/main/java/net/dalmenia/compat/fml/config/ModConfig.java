/*
 * Holds the Type enum naming the client, common and server configs.
 */
package net.dalmenia.compat.fml.config;

public class ModConfig {

    public enum Type {
        CLIENT,
        COMMON,
        SERVER
    }
}
