/*
 * Pairs a supplier with a mod id and name, building the value on the first get and keeping it;
 * getId builds a new id from modid and name on every call.
 */
package net.dalmenia.compat.registries;

import java.util.function.Supplier;

/**
 * Compatibility stub matching the RegistryObject API.
 */
public class RegistryObject<T> implements Supplier<T> {

    private final String modid;
    private final String name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String modid, String name, Supplier<? extends T> supplier) {
        this.modid = modid;
        this.name = name;
        this.supplier = supplier;
    }

    @Override
    public T get() {
        // A null result is not kept, so the supplier runs again on the next get.
        if (value == null && supplier != null) {
            value = supplier.get();
        }
        return value;
    }

    /**
     * The entry's id: the modid and the name.
     */
    public net.minecraft.resources.ResourceLocation getId() {
        return new net.minecraft.resources.ResourceLocation(modid, name);
    }

    public String getModid() {
        return modid;
    }
}
