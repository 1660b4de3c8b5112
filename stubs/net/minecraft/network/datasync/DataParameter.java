// Stand-in for the host (1.12 DataParameter): a synced data key, made once per class and value kind.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final DataSerializer<T> serializer;

    public DataParameter(DataSerializer<T> serializer) { this.serializer = serializer; }

    @Override public String toString() { return "data key (" + serializer + ")"; }
}
