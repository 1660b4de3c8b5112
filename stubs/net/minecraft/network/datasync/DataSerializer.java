// Stand-in for the host (1.12 DataSerializer): the kind of value a synced data key holds; one process, so nothing is written.
package net.minecraft.network.datasync;

public class DataSerializer<T> {
    private final String name;

    public DataSerializer(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
