// Stand-in for the host (1.17+ NonNullList): a list that refuses nulls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E> {

    @Override public boolean add(E e) { return super.add(Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { super.add(i, Objects.requireNonNull(e)); }
    @Override public E set(int i, E e) { return super.set(i, Objects.requireNonNull(e)); }
}
