/*
 * Declares an empty abstract class, which can only be instantiated through a concrete subclass.
 */
package net.dalmenia.gen;

public abstract class NoiseGenerator
{
}
