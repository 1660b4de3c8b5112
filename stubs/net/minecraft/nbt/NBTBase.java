// Stand-in for the host (1.12 NBTBase): a node of the NBT tree; primitives are held by NBTPrimitive.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    public byte getId() { return func_74732_a(); }
}
