// Stand-in for Otto's com.squareup.otto.Bus (renamed): a reflective bus with Otto's rules that finds handlers
// annotated @com.e.a.h, @com.e.a.Subscribe or @com.squareup.otto.Subscribe. Unlike Otto's Bus it ignores an
// unregister of an object it does not hold, which CustomerListPresenter does before it registers.
package com.lib.cache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyedCache {
    private final Map<Object, List<Method>> handlers = Collections.synchronizedMap(new IdentityHashMap<>());
    private final Map<Class<?>, List<Object>> targetsByType = new ConcurrentHashMap<>();
    private final ThreadLocal<Queue<Object[]>> queue = ThreadLocal.withInitial(ArrayDeque::new);
    private final ThreadLocal<Boolean> dispatching = ThreadLocal.withInitial(() -> false);

    public KeyedCache() {
    }

    /**
     * The defaults are ignored and no thread is checked, while Otto's default ThreadEnforcer.MAIN
     * rejects calls off the main thread.
     */
    public KeyedCache(CacheDefaults defaults) {
    }

    public void a(Object object) {
        register(object);
    }

    /**
     * Only subscriber methods are looked for; there are no producers, so registering never hands
     * over a produced event as Otto's Bus does.
     */
    public synchronized void register(Object object) {
        if (object == null) throw new NullPointerException("Object to register must not be null.");
        List<Method> found = new ArrayList<>();
        for (Method m : object.getClass().getDeclaredMethods()) {
            // Methods with other than one parameter are skipped, and non-public ones are accepted;
            // Otto's Bus throws IllegalArgumentException for both.
            if (m.isBridge() || m.getParameterTypes().length != 1) continue;
            if (m.isAnnotationPresent(com.e.a.h.class) || m.isAnnotationPresent(com.e.a.Subscribe.class)
                    || m.isAnnotationPresent(com.squareup.otto.Subscribe.class)) {
                m.setAccessible(true);
                found.add(m);
            }
        }
        if (found.isEmpty()) return;
        if (handlers.putIfAbsent(object, found) != null) throw new IllegalArgumentException("Object already registered.");
        for (Method m : found) {
            List<Object> targets = targetsByType.computeIfAbsent(m.getParameterTypes()[0], k -> new CopyOnWriteArrayList<>());
            if (targets.stream().noneMatch(t -> t == object)) targets.add(object);
        }
    }

    public void b(Object object) {
        unregister(object);
    }

    public void remove(Object object) {
        unregister(object);
    }

    public synchronized void unregister(Object object) {
        if (object == null) throw new NullPointerException("Object to unregister must not be null.");
        List<Method> found = handlers.remove(object);
        if (found == null) return;
        for (Method m : found) {
            List<Object> targets = targetsByType.get(m.getParameterTypes()[0]);
            if (targets != null) targets.removeIf(t -> t == object);
        }
    }

    public void c(Object event) {
        post(event);
    }

    public void put(Object event) {
        post(event);
    }

    public void post(Object event) {
        if (event == null) throw new NullPointerException("Event to post must not be null.");
        Set<Class<?>> types = new LinkedHashSet<>();
        collectTypes(event.getClass(), types);
        Queue<Object[]> q = queue.get();
        for (Class<?> type : types) {
            List<Object> targets = targetsByType.get(type);
            if (targets != null) for (Object target : targets) q.add(new Object[]{target, type, event});
        }
        // An event that reaches no handler is dropped; Otto would post a DeadEvent instead.
        if (dispatching.get()) return;
        dispatching.set(true);
        try {
            Object[] item;
            while ((item = q.poll()) != null) dispatch(item[0], (Class<?>) item[1], item[2]);
        } finally {
            dispatching.set(false);
        }
    }

    private static void collectTypes(Class<?> c, Set<Class<?>> types) {
        if (c == null || !types.add(c)) return;
        collectTypes(c.getSuperclass(), types);
        for (Class<?> i : c.getInterfaces()) collectTypes(i, types);
    }

    private void dispatch(Object target, Class<?> type, Object event) {
        List<Method> found = handlers.get(target);
        if (found == null) return;
        for (Method m : found) {
            if (m.getParameterTypes()[0] != type) continue;
            try {
                m.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Could not dispatch event: " + event.getClass() + " to handler " + m, cause);
            }
        }
    }
}
