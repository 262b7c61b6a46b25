/*
 * Delivers posted objects to subscriber methods found by reflection. register and unregister keep
 * a copy-on-write list, so a dispatch can iterate while handlers change it. handlersOf scans a
 * class's public methods once and caches the result per class. dispatch filters by parameter type,
 * and invoke calls each match, rethrowing the handler's own exception on the main thread.
 */
package bobo.general.common.busManger;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small event bus. post() hands the event, on the main thread, to every registered object's
 * public @Subscribe methods whose parameter type is the event's class or one of its supertypes.
 * The UI base classes register and unregister themselves.
 */
public class BusManager {
    private static final BusManager sBus = new BusManager();

    /**
     * Copy-on-write: each dispatch walks a snapshot, so a subscriber registered during delivery
     * misses the current event, and no ConcurrentModificationException can occur.
     */
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();
    /**
     * Keyed by concrete class. A subclass gets its own entry, built from getMethods, which already
     * includes inherited public methods.
     */
    private final Map<Class<?>, List<Method>> mMethodCache = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static BusManager getBus() {
        return sBus;
    }

    /**
     * Registering an object twice has no further effect.
     */
    public void register(Object subscriber) {
        // contains uses equals, so two distinct objects that are equal count as a single
        // subscriber.
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * Delivers at once when called on the main thread, otherwise queues the delivery there.
     */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    private void dispatch(Object event) {
        for (Object subscriber : mSubscribers) {
            // A handler may unregister others; those no longer get the event.
            if (!mSubscribers.contains(subscriber)) continue;
            for (Method method : handlersOf(subscriber.getClass())) {
                // isInstance also matches supertypes, so a handler with an Object parameter
                // receives every event. A subscriber with two matching methods gets the event
                // twice.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    invoke(subscriber, method, event);
                }
            }
        }
    }

    private List<Method> handlersOf(Class<?> cls) {
        List<Method> methods = mMethodCache.get(cls);
        // Two threads may both build the list on a miss. Both lists are equal, and the last put
        // wins.
        if (methods == null) {
            methods = new ArrayList<>();
            for (Method method : cls.getMethods()) {
                // Only public methods, including inherited ones, with exactly one parameter
                // qualify. The annotation is visible here only because it has runtime retention.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    methods.add(method);
                }
            }
            mMethodCache.put(cls, methods);
        }
        return methods;
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the handler's own RuntimeException or Error
            // propagates unchanged. A checked exception is wrapped once.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            // Wrapped so that post callers never have to handle a checked exception.
            throw new RuntimeException(e);
        }
    }
}
