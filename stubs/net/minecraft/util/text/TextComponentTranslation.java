// Stand-in for the host (1.12 TextComponentTranslation): a translation key and its arguments, also a 1.17+
// Component. There is no language table here, so the text is the key.
package net.minecraft.util.text;

import net.minecraft.network.chat.Component;

public class TextComponentTranslation implements Component {
    private final String key;
    private final Object[] args;
    private final Style style = new Style();

    public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }

    public String func_150268_i() { return key; }
    public Object[] func_150271_j() { return args; }
    @Override public String func_150260_c() { return key; }
    @Override public Style func_150256_b() { return style; }
    @Override public String toString() { return key + (args.length == 0 ? "" : java.util.Arrays.toString(args)); }
}
