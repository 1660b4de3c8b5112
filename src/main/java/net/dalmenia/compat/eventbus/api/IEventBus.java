/*
 * Event bus contract for registering objects and listeners, with empty default bodies.
 */
package net.dalmenia.compat.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    default void register(Object object) {
    }

    default <T> void addListener(Consumer<T> listener) {
    }
}
