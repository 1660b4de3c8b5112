package net.dalmenia.compat.client.extensions.common;

/**
 * Marker interface with no methods to implement.
 */
public interface IClientItemExtensions {
}
