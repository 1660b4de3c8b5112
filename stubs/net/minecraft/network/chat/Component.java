// Stand-in for the host (1.17+ Component): the same chat text as the 1.12 ITextComponent it extends.
package net.minecraft.network.chat;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public interface Component extends ITextComponent {
    default String getString() { return func_150260_c(); }

    static Component m_237115_(String key) { return new TextComponentTranslation(key); }
}
