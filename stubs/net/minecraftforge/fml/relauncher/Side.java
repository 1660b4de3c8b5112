// Stand-in for the host (Forge 1.12 Side): the client and the server end.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
