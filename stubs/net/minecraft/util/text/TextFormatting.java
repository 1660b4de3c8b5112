// Stand-in for the host (1.12 TextFormatting): the text colours the mod names.
package net.minecraft.util.text;

public enum TextFormatting { WHITE }
