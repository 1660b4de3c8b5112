/*
 * Interface with no methods that implementors can declare.
 */
package net.dalmenia.compat.common.world;

public interface BiomeModifier {
}
