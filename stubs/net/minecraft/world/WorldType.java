// Stand-in for the host (1.12 WorldType): the terrain kinds a world is made with.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");
    public static final WorldType field_77138_c = new WorldType("flat");

    private final String name;

    private WorldType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
