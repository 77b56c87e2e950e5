// Stand-in for AndroidEventBus (not on Maven Central): delivers posted events to @Subscriber methods by tag and type on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final String LOG_TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** Subscriber object -> its annotated methods (identity keys: equals() of subscribers is ignored). */
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(final Object event, String tag) {
        final List<Object[]> targets = new ArrayList<>();   // {subscriber, method}
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag)
                            && accepts(m.getParameterTypes()[0], event)) {
                        targets.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        if (targets.isEmpty()) return;
        Runnable deliver = () -> {
            for (Object[] t : targets) {
                if (isRegistered(t[0])) invoke(t[0], (Method) t[1], event);
            }
        };
        // Each subscriber is reached on the main thread here, synchronously when post is called on
        // the main thread and otherwise through a main-looper Handler, because this stub's
        // @Subscriber has no thread mode. AndroidEventBus's @Subscriber also takes a mode that can
        // run a subscriber on the posting thread or asynchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler().post(deliver);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /** A failing subscriber is logged so the remaining subscribers still get the event. */
    private static void invoke(Object target, Method m, Object event) {
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            Log.e(LOG_TAG, "subscriber " + m + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(LOG_TAG, "cannot call " + m, e);
        }
    }

    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(double.class, Double.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
    }

    private static boolean accepts(Class<?> param, Object event) {
        Class<?> type = param.isPrimitive() ? BOXES.get(param) : param;
        return type != null && type.isInstance(event);
    }
}
