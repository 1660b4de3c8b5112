// Stand-in for the host (1.12 ITextComponent): chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
}
