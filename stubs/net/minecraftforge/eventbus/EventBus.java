// Stand-in of the game, for building and running the mod here.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final Set<Method> subscribers = new LinkedHashSet<>();
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    // Subscribes the static @SubscribeEvent methods of a class; a class registered twice adds nothing.
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                subscribers.add(method);
            }
        }
    }

    // A listener takes every event posted on its bus: the mod bus only carries FMLCommonSetupEvent here.
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Object>) listener);
    }

    public void post(Object event) {
        // Subscribers run in registration order, then listeners; Forge orders all handlers by
        // priority instead.
        for (Method method : subscribers) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e);
            }
        }
        listeners.forEach(listener -> listener.accept(event));
    }
}
