/*
 * Six titan status tiers; declaration order sets each ordinal, with SIMPLE at zero and GOD at
 * five.
 */
package net.dalmenia.entity.titan;

public enum EnumTitanStatus {
    SIMPLE,
    UTILITY,
    LESSER,
    AVERAGE,
    GREATER,
    GOD
}
