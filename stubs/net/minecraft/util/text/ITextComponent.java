// Stand-in for the host (1.12 ITextComponent): chat text with a style.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
    Style func_150256_b();
}
