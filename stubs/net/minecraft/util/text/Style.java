// Stand-in for the host (1.12 Style): a text component's boldness and colour.
package net.minecraft.util.text;

public class Style {
    private Boolean bold;
    private TextFormatting color;

    public Style func_150227_a(Boolean bold) { this.bold = bold; return this; }
    public Style func_150238_a(TextFormatting color) { this.color = color; return this; }
    public boolean func_150223_b() { return bold == Boolean.TRUE; }
    public TextFormatting func_150215_a() { return color; }
}
