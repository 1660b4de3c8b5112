// Stand-in for the host (1.17+ GameRules): the same rules as the 1.12 class it extends, read through typed keys.
package net.minecraft.world.level;

public class GameRules extends net.minecraft.world.GameRules {
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing");
    public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot");

    public boolean m_46207_(Key<BooleanValue> key) { return func_82766_b(key.name); }

    public static final class Key<T> {
        final String name;

        Key(String name) { this.name = name; }

        @Override public String toString() { return name; }
    }

    public static class BooleanValue { }
}
