/*
 * Enum with two targets, the client and the dedicated server.
 */
package net.dalmenia.compat.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
