package net.dalmenia.compat.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.dalmenia.compat.network.simple.SimpleChannel;

public class NetworkRegistry {

    /**
     * Every call returns a new channel; the name, version and predicates are not stored, since
     * both ends are this one program.
     */
    public static SimpleChannel newSimpleChannel(
            ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        return new SimpleChannel();
    }
}
