// Stand-in for the host (1.12 IRegistry): values by key.
package net.minecraft.util.registry;

public interface IRegistry<K, V> {
    V func_82594_a(K key);
    void func_82595_a(K key, V value);
}
