// Stand-in for the host (Forge event bus, both the game bus and the mod bus): delivers a posted event to every
// registered method carrying either SubscribeEvent the mod uses (Forge 1.12's or compat's) whose parameter
// accepts it, and to every listener whose event type does; in registration order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.dalmenia.compat.eventbus.api.IEventBus;
import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Handler(Class<?> type, Object target, Method method, Consumer<Object> listener) { }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    /** An instance registers its annotated instance methods; a Class registers its annotated static methods. */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.isAnnotationPresent(SubscribeEvent.class) || m.isAnnotationPresent(net.dalmenia.compat.eventbus.api.SubscribeEvent.class)) {
                handlers.add(new Handler(m.getParameterTypes()[0], statics ? null : target, m, null));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        handlers.add(new Handler(type, null, null, (Consumer<Object>) listener));
    }

    public boolean hasHandlers(Object target) {
        return handlers.stream().anyMatch(h -> h.target() == target);
    }

    /** Returns true when a cancelable event ends up canceled. */
    public boolean post(Object event) {
        for (Handler h : handlers) {
            if (!h.type().isInstance(event)) continue;
            if (h.listener() != null) {
                h.listener().accept(event);
                continue;
            }
            try {
                h.method().invoke(h.target(), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event instanceof Event e && e.isCanceled();
    }
}
