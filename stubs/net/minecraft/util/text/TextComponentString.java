// Stand-in for the host (1.12 TextComponentString): plain chat text, also a 1.17+ Component.
package net.minecraft.util.text;

import net.minecraft.network.chat.Component;

public class TextComponentString implements Component {
    private final String text;
    private final Style style = new Style();

    public TextComponentString(String text) { this.text = text; }

    @Override public String func_150260_c() { return text; }
    @Override public Style func_150256_b() { return style; }
    @Override public String toString() { return text; }
}
