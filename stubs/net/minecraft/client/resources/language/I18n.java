// Stand-in for the host (I18n): no language file is loaded here, so a key stands for itself, as the host shows an untranslated key.
package net.minecraft.client.resources.language;

public class I18n {
    public static String get(String key) { return key; }
}
